package com.ralbedex.myGuitar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ff0;
import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.android.gms.internal.consent_sdk.e7;
import com.google.android.gms.internal.consent_sdk.h7;

import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Executor;

import adconfig.BannerRequest;
import adconfig.BannerRequestBuilder;
import callbacks.ConsentUpdateListener;
import consent.ConsentParams;
import app.guitar.ui.DialogDismissClickListener;
import app.guitar.ui.PlayTabTask;
import ui.AdInitListener;
import app.guitar.ui.DismissListener;
import app.guitar.ui.ActionClickListener;
import app.guitar.ui.FileLongClickListener;
import app.guitar.ui.MethodItemClickListener;
import ui.ConsentErrorHandler;
import app.guitar.ui.LayoutDialog;

/**
 * Main activity. It reads sensor events, handles touch on the main layout, and keeps every view,
 * setting and event buffer as public fields for the helper classes that receive this instance.
 */
public class myGuitar extends Activity implements SensorEventListener, View.OnTouchListener {

			
			
			// Events storage
			public int[] te = new int[1000];
			public int[] ti = new int[1000];
			public long[] tet = new long[1000];
			public float[] tep = new float[1000];
			public long[] ted = new long[1000];
			public float[] tet1 = new float[1000];
			public final float[] values = new float[7];
			
			// Sensor manager
			public SensorManager sensorManager;
			public Vibrator vibrator;

			// Network
			public DatagramPacket packet;
			public boolean scalled = false;
			public boolean active = false;


			// Layouts			
			public LinearLayout rootLayout;
			public LinearLayout baseLayout;
			public LinearLayout fretPanelI;
			public LinearLayout fretPanelJ;
			public LinearLayout bottomStringRow;
			public LinearLayout fretPanelL;
			public LinearLayout fretPanelM;
			public LinearLayout bottomAltRow;
			public LinearLayout fretPanelO;
			public LinearLayout fingerSlot1;
			public LinearLayout fingerSlot2;
			public LinearLayout fingerSlot3;
			public LinearLayout fingerSlot4;
			public LinearLayout fingerSlot5;
			public LinearLayout fingerSlot6;
			public LinearLayout fingerSlot7;
			public LinearLayout fingerSlot8;
			public LinearLayout fingerSlot9;
			public LinearLayout fingerSlot10;
			public LinearLayout fingerSlot11;
			public LinearLayout chordPanelA;
			public LinearLayout chordPanelB;
			public LinearLayout chordPanelC;
			public LinearLayout chordPanelD;
			public LinearLayout chordPanelE;
			public LinearLayout chordPanelF;
			public LinearLayout chordPanelG;
			public LinearLayout chordPanelH;
			public LinearLayout chordPanelI;
			public LinearLayout chordPanelJ;
			public LinearLayout chordPanelK;
			public LinearLayout chordPanelL;
			public LinearLayout chordPanelM;
			public LinearLayout chordPanelN;
			public LinearLayout chordPanelO;
			public LinearLayout chordPanelP;
			public LinearLayout chordPanelQ;
			public LinearLayout chordPanelR;
			public LinearLayout chordPanelS;
			public LinearLayout chordPanelT;
			public LinearLayout chordPanelU;
			public LinearLayout chordPanelV;
			public LinearLayout chordPanelW;
			public LinearLayout chordPanelX;
			public LinearLayout bannerLayout;
			public LinearLayout chordPanelZ;
			public LinearLayout fingerSlot38;
			public LinearLayout fingerSlot39;
			public LinearLayout fingerSlot40;
			public LinearLayout fingerSlot41;
			public LinearLayout fingerSlot42;
			public LinearLayout fingerSlot43;
			public LinearLayout fingerSlot44;
			public LinearLayout fingerSlot45;
			public LinearLayout fingerSlot46;
			public LinearLayout fingerSlot47;
			public LinearLayout fingerSlot48;
			public LinearLayout fretColumnA;
			public LinearLayout fretColumnB;
			public LinearLayout fretColumnC;
			public LinearLayout fretColumnD;
			public LinearLayout fretColumnE;
			public LinearLayout fretColumnF;
			public LinearLayout fretColumnG;
			public LinearLayout fretColumnH;
			public LinearLayout animationPanel;
			public LinearLayout chordPanel;
			public LinearLayout chordCell1;
			public LinearLayout chordCell2;
			public LinearLayout chordCell3;
			public LinearLayout chordCell4;
			public LinearLayout chordCell4a;
			public LinearLayout chordCell4b;
			public LinearLayout chordCell4c;
			public LinearLayout chordCell5;
			
			public final LinearLayout[] stringRows = new LinearLayout[7];
			public final TextView[] centsLabels = new TextView[8];
			public final int[] stringStates = new int[7];
			
			
			// Controls
			public Button playButton;
			public Button recordButton;
			public TextView statusText;


			public AdView adView;
 
   
			
			public final boolean[] pressed;

			// Dialog handling
			
			public String[] fnu;
			public ProgressBar loadProgress;
			public ListView fileListView;
			public int listIndex;
			

			public String fsName;
			public static int ltype1;
			public String set_type;
			public String set_channel;

			/**
			 * Default until onCreate sets it to the display width in pixels.
			 */
			public float maxPressure = 1024.0F;
			/**
			 * Screen density. It is static and stays 1.0 until onCreate measures it.
			 */
			public static float textScale = 1.0F;

			public static int fretCount2 = 0;
			public static int pressStage = 0;
			public static int playMode = 0;

			public static final int[] chordIndex = new int[8];
			public static HashMap valueMap;

			
			// External storage
		
			public String fsPath;
			
			/**
			 * Static so helper classes can read the same preferences without holding the activity.
			 */
			public static SharedPreferences prefs; 
			public static int scale1;
			public int Ltype1;
			public boolean LFluid;
			public static Uri treeUri;
			public static String songName;

			public long[] eventTimes;
			public final int[] td;
			
 
			
			
			@Override
			public final void onAccuracyChanged(Sensor arg0, int arg1) {
			}
			@Override
			public final void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only results with request code 9999 are handled. A cancelled pick or a null
				// Intent leaves treeUri and the stored preference unchanged.
				if (requestCode == 9999) {
					if(resultCode == RESULT_OK && data != null) {
						// Получаем Uri - обрабатываем результат
						treeUri = data.getData();
						// Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) |
						// FLAG_GRANT_WRITE_URI_PERMISSION (2). Persisting the grant keeps the
						// folder readable and writable after a restart. The URI string saved below
						// is read back in onCreate.
						getContentResolver().takePersistableUriPermission(treeUri, 3);
						Editor editor = prefs.edit();
						editor.putString("treeUri", treeUri.toString());
						editor.apply();
						
						// The list is rebuilt from the current fnu and listIndex so it shows the
						// newly granted folder.
						update_list(0, fnu, listIndex);
					}
				}
			}

			
			
			
			 @Override
			    public final void onCreate(Bundle savedInstanceState) {
			        super.onCreate(savedInstanceState);
			        // requestWindowFeature must run before setContentView, otherwise Android
			        // throws AndroidRuntimeException.
			        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 

			        
			        setContentView(R.layout.main);
			        
			        
			    		// Request a consent information update in the background
			    		ConsentParams params = new ConsentParams();
			    		b3_2 consentInformation = (b3_2) ((e7) d_2.r(this).h).b();
			    		ConsentUpdateListener successListener = new ConsentUpdateListener(this);
			    		ConsentErrorHandler failureListener = new ConsentErrorHandler();
			    		synchronized (consentInformation.c) {
			    			consentInformation.e = true;
			    		}
			    		((Queue) consentInformation.d.f.get()).add(System.currentTimeMillis());
			    		d_2 requestClient = consentInformation.b;
			    		h7 updateTask = new h7(requestClient, this, params, successListener, failureListener);
			    		((Executor) requestClient.c).execute(updateTask);

			    		// The Mobile Ads SDK is initialised before the banner request below is
			    		// issued.
			    		MobileAds.a(this, new AdInitListener());

			    			 	adView = (AdView)this.findViewById(R.id.adView);


			    			            BannerRequestBuilder builder = new BannerRequestBuilder(2);

			    			            BannerRequest adRequest =
			    			                    new BannerRequest(builder);

			    			    		adView.b(adRequest);
			    			    		adView.setAdListener(new ff0(this));

			    			    		// FOCUS_BLOCK_DESCENDANTS stops views inside the banner
			    			    		// from taking focus.
			    			    		adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			    			            
			       

			     
			        // Базовые слои
			        rootLayout = ((LinearLayout) findViewById(R.id.Parent));
			        baseLayout = ((LinearLayout) findViewById(R.id.Osnova));
			        fretPanelI = ((LinearLayout) findViewById(R.id.Prostor));
			        fretPanelJ = ((LinearLayout) findViewById(R.id.Prostor1));
			        bottomStringRow = ((LinearLayout) findViewById(R.id.Prostor2));
			        fretPanelL = ((LinearLayout) findViewById(R.id.Prostorl));
			        fretPanelM = ((LinearLayout) findViewById(R.id.Prostorl1));
			        bottomAltRow = ((LinearLayout) findViewById(R.id.Prostorl2));
			        statusText = ((TextView) findViewById(R.id.VremeTxt));
			        // All touches on the main area go to this activity's onTouch.
			        baseLayout.setOnTouchListener(this);
			        
			        // Меню
			        fretPanelO = (LinearLayout) findViewById(R.id.Menu);
			        fingerSlot1 = (LinearLayout) findViewById(R.id.s1_1);
			        fingerSlot2 = (LinearLayout) findViewById(R.id.s2_1);
			        fingerSlot3 = (LinearLayout) findViewById(R.id.s3_1);
			        fingerSlot4 = (LinearLayout) findViewById(R.id.s4_1);
			        fingerSlot5 = (LinearLayout) findViewById(R.id.s5_1);
			        fingerSlot6 = (LinearLayout) findViewById(R.id.s6_1);
			        fingerSlot7 = (LinearLayout) findViewById(R.id.s1_2);
			        fingerSlot8 = (LinearLayout) findViewById(R.id.s2_2);
			        fingerSlot9 = (LinearLayout) findViewById(R.id.s3_2);
			        fingerSlot10 = (LinearLayout) findViewById(R.id.s4_2);
			        fingerSlot11 = (LinearLayout) findViewById(R.id.s5_2);
			        chordPanelA = (LinearLayout) findViewById(R.id.s6_2);
			        chordPanelB = (LinearLayout) findViewById(R.id.s1_3);
			        chordPanelC = (LinearLayout) findViewById(R.id.s2_3);
			        chordPanelD = (LinearLayout) findViewById(R.id.s3_3);
			        chordPanelE = (LinearLayout) findViewById(R.id.s4_3);
			        chordPanelF = (LinearLayout) findViewById(R.id.s5_3);
			        chordPanelG = (LinearLayout) findViewById(R.id.s6_3);
			        chordPanelH = (LinearLayout) findViewById(R.id.s1_4);
			        chordPanelI = (LinearLayout) findViewById(R.id.s2_4);
			        chordPanelJ = (LinearLayout) findViewById(R.id.s3_4);
			        chordPanelK = (LinearLayout) findViewById(R.id.s4_4);
			        chordPanelL = (LinearLayout) findViewById(R.id.s5_4);
			        chordPanelM = (LinearLayout) findViewById(R.id.s6_4);
			        chordPanelN = (LinearLayout) findViewById(R.id.s1_4_);
			        chordPanelO = (LinearLayout) findViewById(R.id.s2_4_);
			        chordPanelP = (LinearLayout) findViewById(R.id.s3_4_);
			        chordPanelQ = (LinearLayout) findViewById(R.id.s4_4_);
			        chordPanelR = (LinearLayout) findViewById(R.id.s5_4_);
			        chordPanelS = (LinearLayout) findViewById(R.id.s6_4_);
			        chordPanelT = (LinearLayout) findViewById(R.id.s1_4__);
			        chordPanelU = (LinearLayout) findViewById(R.id.s2_4__);
			        chordPanelV = (LinearLayout) findViewById(R.id.s3_4__);
			        chordPanelW = (LinearLayout) findViewById(R.id.s4_4__);
			        chordPanelX = (LinearLayout) findViewById(R.id.s5_4__);
			        bannerLayout = (LinearLayout) findViewById(R.id.s6_4__);
			        chordPanelZ = (LinearLayout) findViewById(R.id.s1_4___);
			        fingerSlot38 = (LinearLayout) findViewById(R.id.s2_4___);
			        fingerSlot39 = (LinearLayout) findViewById(R.id.s3_4___);
			        fingerSlot40 = (LinearLayout) findViewById(R.id.s4_4___);
			        fingerSlot41 = (LinearLayout) findViewById(R.id.s5_4___);
			        fingerSlot42 = (LinearLayout) findViewById(R.id.s6_4___);
			        fingerSlot43 = (LinearLayout) findViewById(R.id.s1_5);
			        fingerSlot44 = (LinearLayout) findViewById(R.id.s2_5);
			        fingerSlot45 = (LinearLayout) findViewById(R.id.s3_5);
			        fingerSlot46 = (LinearLayout) findViewById(R.id.s4_5);
			        fingerSlot47 = (LinearLayout) findViewById(R.id.s5_5);
			        fingerSlot48 = (LinearLayout) findViewById(R.id.s6_5);
			        
			        // Пальцы
			        fretColumnA = (LinearLayout) findViewById(R.id.p1);
			        fretColumnB = (LinearLayout) findViewById(R.id.p2);
			        fretColumnC = (LinearLayout) findViewById(R.id.p3);
			        fretColumnD = (LinearLayout) findViewById(R.id.p4);				
			        fretColumnE = (LinearLayout) findViewById(R.id.p4_);
			        fretColumnF = (LinearLayout) findViewById(R.id.p4__);
			        fretColumnG = (LinearLayout) findViewById(R.id.p4___);
			        fretColumnH = (LinearLayout) findViewById(R.id.p5);
			        
			        // Аккорды
			        chordPanel = (LinearLayout) findViewById(R.id.Chords);
			        chordCell1 = (LinearLayout) findViewById(R.id.c1);
			        chordCell2 = (LinearLayout) findViewById(R.id.c2);
			        chordCell3 = (LinearLayout) findViewById(R.id.c3);
			        chordCell4 = (LinearLayout) findViewById(R.id.c4);
			        chordCell4a = (LinearLayout) findViewById(R.id.c4_);
			        chordCell4b = (LinearLayout) findViewById(R.id.c4__);
			        chordCell4c = (LinearLayout) findViewById(R.id.c4___);
			        chordCell5 = (LinearLayout) findViewById(R.id.c5);
			        
			        // Струны
			        animationPanel = (LinearLayout) findViewById(R.id.Strings);
			        // Index 0 is left empty, so strings are addressed 1..6 directly.
			        stringRows[1] = (LinearLayout) findViewById(R.id.String1);
			        stringRows[2] = (LinearLayout) findViewById(R.id.String2);
			        stringRows[3] = (LinearLayout) findViewById(R.id.String3);
			        stringRows[4] = (LinearLayout) findViewById(R.id.String4);
			        stringRows[5] = (LinearLayout) findViewById(R.id.String5);
			        stringRows[6] = (LinearLayout) findViewById(R.id.String6);
			        // Slot 0 holds cf5, and slots 1..7 hold cf1..cf4___ in order.
			        centsLabels[0] = (TextView) findViewById(R.id.cf5);
			        centsLabels[1] = (TextView) findViewById(R.id.cf1);
			        centsLabels[2] = (TextView) findViewById(R.id.cf2);
			        centsLabels[3] = (TextView) findViewById(R.id.cf3);
			        centsLabels[4] = (TextView) findViewById(R.id.cf4);
			        centsLabels[5] = (TextView) findViewById(R.id.cf4_);
			        centsLabels[6] = (TextView) findViewById(R.id.cf4__);
			        centsLabels[7] = (TextView) findViewById(R.id.cf4___);
			        
			        // Кнопки
			        playButton = (Button) findViewById(R.id.Button_Play);
			        recordButton = (Button) findViewById(R.id.Button_Rec);
			        
			        // Настройки
			         prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			         scale1 = prefs.getInt("source",0);
			         
			         treeUri = Uri.parse(prefs.getString("treeUri",""));

					try {
						// Any positive "source" selects the app's external files dir, and 0
						// selects internal storage. If the external dir is unavailable, the
						// exception is only logged and fsPath keeps its previous value, which is
						// null on a fresh instance.
						fsPath = (scale1>0)?getApplicationContext().getExternalFilesDir(null).getAbsolutePath():getApplicationContext().getFilesDir().getAbsolutePath();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			        LFluid = prefs.getBoolean("set_left",false);
			        set_type = prefs.getString("set_type", "1");
			        // Integer.decode also accepts hex and octal forms: "0x2" gives 2 and "010"
			        // gives 8. A non-numeric or empty value falls back to 1.
			        try{ Ltype1 = Integer.decode(set_type);}catch(Exception e) { Ltype1 = 1; }
			        // ltype1 is static, so it outlives this activity instance and is only
			        // overwritten when the stored setting differs.
			        if(Ltype1 != ltype1) {
			        	ltype1 = Ltype1;
			        }
			        // Keys chord0..chord7 map one-to-one onto the eight slots of chordIndex. A
			        // stored value replaces the built-in default for that slot.
			        chordIndex[0] = prefs.getInt("chord0", 0);
			        chordIndex[1] = prefs.getInt("chord1", 0x69);
			        chordIndex[2] = prefs.getInt("chord2", 0x70);
			        chordIndex[3] = prefs.getInt("chord3", 0x1f6);
			        chordIndex[4] = prefs.getInt("chord4", 0x6e);
			        chordIndex[5] = prefs.getInt("chord5", 0x6B);
			        chordIndex[6] = prefs.getInt("chord6", 0xCB);
			        chordIndex[7] = prefs.getInt("chord7", 0x6c);
			         try {
			        	 vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					} catch (Exception e3) {
						e3.printStackTrace();
					}

			        try {
			        	// If the font asset fails to load, the exception is logged and the status
			        	// text keeps its default typeface.
			        	statusText.setTypeface(Typeface.createFromAsset(getAssets(), "lcd.ttf"));
				        statusText.setShadowLayer(3*textScale, 0, 0, 0xff77ffff);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			        
			        // Настройка окружения
			        setVolumeControlStream(AudioManager.STREAM_MUSIC);
			        initSound(this.getApplicationContext());
			    	// Density is the pixel-per-dp factor, for example 2.0 on an xhdpi screen. That
			    	// gives the dialog caption a shadow radius of 3*2 = 6 px.
			    	textScale=getBaseContext().getResources().getDisplayMetrics().density;
			    	// This replaces the 1024 default with the display width in pixels, for example
			    	// 1080 on a 1080-wide screen.
			    	maxPressure = getWindowManager().getDefaultDisplay().getWidth();
				
			        // Инициализация переменных

			        fretCount2 = 0;
			        pressStage = 0;
			        playMode = 0;
 
			        // Сброс массивов
			        for (int i = 1; i < 49; i++) {
			        	pressed[i] = true; 
			        	td[i] = 0; 
			        }
			        

			        // The bound 1000 must match the length of the six event arrays declared above.
			        for (int i = 0; i < 1000; i++) {
			            tet[i] = 0;
			            ted[i] = 0;
			            tep[i] = 0;
			            te[i] = 0;
			            ti[i] = 0;
			            tet1[i]=0;
			        }
			        
			      
			        new PlayTabTask().execute();
			        

			        initPatternTable();
			        
			    } 
			 /**
			  * Opens the load dialog with the given caption. array and b are passed to the list
			  * refresh and to the click listeners, and method is run when a list item is clicked.
			  */
			 public final void showLoadDialog(String caption, final String[] array, final int b, final Method method){

				
				final LayoutDialog dialog = new LayoutDialog(this, R.style.myDialog, 0);
				// включаем обработчик закрытия!
				dialog.setOnDismissListener(

						new DismissListener(this, 3));

				dialog.show();		

					fileListView = (ListView)dialog.findViewById(R.id.dialog_load_list);
					loadProgress = (ProgressBar)dialog.findViewById(R.id.dialog_load_progress);
					
					// The order is device, storage, downloads, matching the values of scale1 used
					// to pick the checked button.
					RadioButton rb[] = {(RadioButton)dialog.findViewById(R.id.dialog_load_device),(RadioButton)dialog.findViewById(R.id.dialog_load_storage),(RadioButton)dialog.findViewById(R.id.dialog_load_downloads)};
					

					TextView capt = (TextView)dialog.findViewById(R.id.dialog_load_text);
					

					capt.setText(caption);
					// scale1 indexes a three-element array, so it must be 0, 1 or 2. Any other
					// stored "source" value throws ArrayIndexOutOfBoundsException here.
					rb[scale1].setChecked(true);

					
					try {
					capt.setTypeface(Typeface.createFromAsset(getAssets(), "lcd.ttf"));
					capt.setShadowLayer(3*textScale, 0, 0, 0x9977ffff);

							} catch (Exception e) {
								
								e.printStackTrace();
							}		
					
					// обрабатываем нажатие на кнопку закрытия окна!
					dialog.findViewById(R.id.dialog_load_close).setOnClickListener(
							new DialogDismissClickListener(2, dialog	));


					// Fills the list once on open; after that, the radio buttons and listeners
					// drive refreshes.
					update_list(0, array, b);
					

			        rb[0].setOnClickListener(new ActionClickListener(this, array, b, 3));
			        rb[1].setOnClickListener(new ActionClickListener(this, array, b, 4));
			        rb[2].setOnClickListener(new ActionClickListener(this, b, array, 5));
			        fileListView.setOnItemClickListener(new MethodItemClickListener(this, method, dialog));
			        fileListView.setOnItemLongClickListener(new FileLongClickListener(this, array, 1));
			    }
			 
			

}
