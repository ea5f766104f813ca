package com.ralbedex.myGuitar;

import a2.k_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdView;

import h2.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

import tasks.ActivityTask;

import app.guitar.ui.ClickListener;
import app.guitar.ui.DialogDismissClickListener;
import app.guitar.ui.DismissListener;
import app.guitar.ui.FileListAdapter;
import ui.FileListLoader;
import ui.FileNameComparator;
import app.guitar.ui.GuitarViewUpdater;
import app.guitar.ui.LayoutDialog;
import app.guitar.ui.MenuActionClickListener;
import app.guitar.ui.TrackListAdapter;
import app.guitar.ui.TrackLoadListener;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {

	public static SharedPreferences prefs;
	public static Context appContext;
	public static HashMap soundPoolMap;
	public static SoundPool soundPool;
	public static int focus_mode = 0;
	public static float scale = 1.0F;
	public static final int[] chord_values = new int[8];
	public static final int[][] chord_table;
	public static int flag_source;
	public static int chord_type;
	public static int set_mode;
	public ArrayAdapter list_adapter;
	public ArrayList list_result;
	public String[] file_list;
	public ListView file_list_view;
	public int list_index;
	public int list_mode;
	public LinearLayout root_layout;
	public AdView adView;
	public Vibrator vibrate;
	public FrameLayout.LayoutParams layout_params;
	public Timer timer;
	public final GuitarViewUpdater view_updater = new GuitarViewUpdater(this, 0);
	public final float[] string_levels = new float[7];
	public boolean recording = false;
	public boolean playing = false;
	/**
	 * Recorded events are kept in parallel arrays indexed by event, with room for 1000 events.
	 */
	public int[] event_notes = new int[1000];
	public int[] event_strings = new int[1000];
	public long[] event_times = new long[1000];
	public float[] event_volumes = new float[1000];
	public long[] event_lengths = new long[1000];
	public float[] event_pitches = new float[1000];
	public int event_count = 0;
	public int play_index = 0;
	public float screen_size = 1024.0F;
	public boolean done = true;
	public final LinearLayout[] string_views = new LinearLayout[7];
	public int[] chord_set = new int[7];
	public int[] chord_options = new int[7];
	public final boolean[] string_flags;
	public final ArrayList doc_names;
	public final ArrayList doc_uris;
	public String data_path;
	public boolean confirm_delete;
	public boolean silent_delete;
	public String last_name;
	public String last_path;
	public String last_type;
	public boolean changed;

	@SuppressWarnings("deprecation")
	static public void show_toast(Context context,String text) {	
		
		try {	
			Toast toast = new Toast(context);			
			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(R.layout.toast, null);
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_SHORT);			
			
			((TextView) toast.getView().findViewById(R.id.toast_text)).setText(text);
			toast.show();		
		} catch (Exception e)  {e.printStackTrace();}			
	}

	static public void load_sound(int sound,int id) {
		
		try {
			// Maps the app's sound key to the SoundPool sample id used by play_sound.
			soundPoolMap.put(sound,soundPool.load(appContext,id,1));
		} catch (Exception e)  {e.printStackTrace();}
	}

	static public void hide_status_bar(Window win) {		
		
		try {
			win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE 
				|View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} catch (Exception e)  {e.printStackTrace();}		
	}	

	/**
	 * Must run before load_sound and play_sound, which use the static pool and map; up to 64
	 * sounds can play at once.
	 */
	static public void init_sound(Context context) {
		appContext=context;		
		soundPoolMap = new HashMap();		
		
		AudioAttributes attribs = new AudioAttributes.Builder().setContentType(
			AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(AudioAttributes.FLAG_LOW_LATENCY)
			.setUsage(AudioAttributes.USAGE_GAME).build();
		soundPool = new SoundPool.Builder().setAudioAttributes(attribs).setMaxStreams(64).build();
	}

	@Keep
	private void update_list(int id,String[] list,int mode) {

		FileListAdapter adapter;
		ArrayList result;
		File folder;
		boolean found;
	
		// A mode of 0 keeps the previous list mode, and a null list reuses the previous
		// extensions.
		if (mode==0) mode=list_mode;
		
		if (list==null) {
			try {
				list=file_list.clone();
			} catch (Exception e) {e.printStackTrace();}
		}
		
		String[] array=list.clone();
		
		// Id 0 rebuilds the whole list, id 1 drops the entry at list_index.
		if (id==0) {
			list_result=new ArrayList<String>();
			try {
				if (flag_source==2) {
					Thread thread=new Thread(new FileListLoader(this,array,mode));
					thread.start();						
				} else {
					folder=new File(data_path); File[] items=folder.listFiles();
					
					for (File item:items) {
						found=false;
						for (String s:list) {
							// Names are lower-cased before the suffix test, so the extensions must
							// be given in lower case.
							if (item.getName().toLowerCase().endsWith(s)) found=true;
						}
						if (found) list_result.add(item.getName());					
					}
				}					
			} catch (Exception e) {show_toast(getApplicationContext(),"Error"); e.printStackTrace();}
			
			Collections.sort(list_result,new FileNameComparator());			
			adapter=new FileListAdapter(this,this,list_result,mode,0);
			list_adapter=adapter;
			try {
				file_list_view.setAdapter(adapter);	
			} catch (Exception e) {e.printStackTrace();}

			// The chosen source is kept for the next start.
			prefs.edit().putInt("source",flag_source).apply();
		}
		if (id==1) {
			list_result.remove(list_index);
			list_adapter.notifyDataSetChanged();				
		}
		
		try {
			file_list=list.clone();
		} catch (Exception e) {e.printStackTrace();}
		
		list_mode=mode;
	}

	static public int play_sound(int sound,float pitch,float left,float right) {
				
		try {
			// Priority 1000, no loop, and pitch as the playback rate; returns 0 when playback
			// fails, including for a sound that was never loaded.
			return soundPool.play((Integer) soundPoolMap.get(sound),left,right,1000,0,pitch);
		} catch (Exception e)  {e.printStackTrace();}
		return 0;
	}	

	@Keep
	public void delete_file(String name) {
		// Null or empty names are ignored.
		if (name!=null && !name.isEmpty()) {
			confirm_delete=false;
			try {
				if (flag_source==2) {
					int index=doc_names.indexOf(name);
					k_2 document=k_2.i(this,(Uri) doc_uris.get(index));
					if (document.n()) {
						// Only the plain files inside a folder are removed before the folder itself
						for (k_2 child:document.o()) {
							if (!child.n()) child.g();
						}
						document.g();
					} else {
						document.g();
					}
					doc_names.remove(index);
					doc_uris.remove(index);
				} else {
					File file=new File(data_path+"/"+name);
					// Only plain files inside the folder are removed before the folder itself.
					if (file.isDirectory()) {
						for (File child:file.listFiles()) {
							if (!child.isDirectory()) child.delete();
						}
						file.delete();
					} else {
						file.delete();
					}
				}
				// A silent delete skips the list update and the toast once, then clears itself.
				if (silent_delete) {
					silent_delete=false;
					return;
				}
				update_list(1,null,0);
				show_toast(getApplicationContext(),"Deleted");
			} catch (Exception e) {show_toast(getApplicationContext(),"Error"); e.printStackTrace();}
		}
	}

	public final void show_dialog(String text,int buttons,Method method) {
		LayoutDialog dialog=new LayoutDialog(this,R.style.myDialog,4);
		dialog.setOnDismissListener(new DismissListener(this,4));
		dialog.show();
		TextView dialog_text=(TextView)dialog.findViewById(R.id.dialog_box_text);
		View dialog_yes=(Button)dialog.findViewById(R.id.dialog_box_yes);
		// A buttons value of 0 hides the yes button, leaving only the dismiss button.
		if (buttons==0) dialog_yes.setVisibility(View.GONE);
		dialog_text.setText(text);
		try {
			dialog_text.setTypeface(Typeface.createFromAsset(getAssets(),"lcd.ttf"));
			dialog_text.setShadowLayer(scale*3.0F,0.0F,0.0F,-1720188929);
		} catch (Exception e) {e.printStackTrace();}
		dialog.findViewById(R.id.dialog_box_no).setOnClickListener(new ClickListener(3,dialog));
		dialog.findViewById(R.id.dialog_box_yes).setOnClickListener(new MenuActionClickListener(this,method,dialog));
	}

	// Opens a stream of saved int, long and float arrays
	private ObjectInputStream open_arrays(InputStream stream) throws IOException {
		// Only int[], long[] and float[] class names resolve, so any other object in the stream
		// fails before its class is loaded.
		return new ObjectInputStream(stream) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException,ClassNotFoundException {
				String type=desc.getName();
				if (!type.equals("[I") && !type.equals("[J") && !type.equals("[F")) throw new InvalidClassException(type);
				return super.resolveClass(desc);
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException,ClassNotFoundException {
				throw new InvalidClassException("proxy");
			}
		};
	}

	// Reads the "_size" column of a document, 0 when it can not be queried
	private long query_size(Uri uri) {
		ContentResolver resolver=getContentResolver();
		long size=0L;
		Cursor cursor=null;
		try {
			cursor=resolver.query(uri,new String[]{"_size"},null,null,null);
			// Also 0 when the cursor is empty or the column is null.
			if (cursor.moveToFirst() && !cursor.isNull(0)) size=cursor.getLong(0);
		} catch (Exception e) {
			Log.w("DocumentFile","Failed query: "+e);
		} finally {
			e_2.g(cursor);
		}
		return size;
	}

	@Keep
	public void load_chords(String name) {
		try {
			InputStream stream;
			if (flag_source==2) {
				Uri uri=(Uri) doc_uris.get(doc_names.indexOf(name));
				// Chord files over 1000 bytes are refused before they are read.
				if (query_size(uri)>1000L) {
					show_toast(getApplicationContext(),"Invalid chords file");
					return;
				}
				stream=getContentResolver().openInputStream(uri);
			} else {
				File file=new File(data_path+"/"+name);
				if (file.length()>1000L) {
					show_toast(getApplicationContext(),"Invalid chords file");
					return;
				}
				stream=new FileInputStream(file);
			}
			// Playback is stopped, and a recording is emptied, before the loaded values replace
			// the current ones.
			if (playing) stop_all();
			if (recording) event_count=0;
			ObjectInputStream input=open_arrays(stream);
			int[] chords=(int[]) input.readObject();
			chord_set=chords;
			// The first array needs at least 7 entries; a shorter one throws and the load fails.
			chord_values[0]=chords[0];
			chord_values[1]=chords[1];
			chord_values[2]=chords[2];
			chord_values[3]=chords[3];
			chord_values[4]=chords[4];
			chord_values[5]=chords[5];
			chord_values[6]=chords[6];
			// The options array is optional; without it the previous chord_options stay and still
			// supply chord_values[7].
			try {
				chord_options=(int[]) input.readObject();
			} catch (Exception e) {e.printStackTrace();}
			chord_values[7]=chord_options[0];
			input.close();
			show_toast(getApplicationContext(),"Loaded");
		} catch (Exception e) {
			e.printStackTrace();
			show_toast(getApplicationContext(),"Load failed");
			return;
		}
		// Reached only after a successful load, since the catch returns; commit writes the mode
		// before the view is redrawn.
		set_mode=3;
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("set_mode","3");
		editor.commit();
		update_chord_view();
		show_toast(getApplicationContext(),"Loaded");
	}

	@Keep
	public void load_midi(String name) {
		int[] track_ends=new int[16];
		int[] track_starts=new int[16];
		String[] track_names=new String[16];
		LayoutDialog dialog=new LayoutDialog(this,R.style.myDialog,1);
		dialog.setOnDismissListener(new DismissListener(this,0));
		dialog.show();
		file_list_view=(ListView)dialog.findViewById(R.id.dialog_tracks_list);
		TextView dialog_text=(TextView)dialog.findViewById(R.id.dialog_tracks_text);
		dialog_text.setText("Select MIDI track");
		try {
			dialog_text.setTypeface(Typeface.createFromAsset(getAssets(),"lcd.ttf"));
			dialog_text.setShadowLayer(scale*3.0F,0.0F,0.0F,-1720188929);
		} catch (Exception e) {e.printStackTrace();}
		dialog.findViewById(R.id.dialog_tracks_close).setOnClickListener(new DialogDismissClickListener(dialog,0));
		ArrayList names=new ArrayList<>();
		byte[] data;
		int tick_ms;
		try {
			InputStream stream;
			long size;
			if (flag_source==2) {
				Uri uri=(Uri) doc_uris.get(doc_names.indexOf(name));
				stream=getContentResolver().openInputStream(uri);
				size=query_size(uri);
			} else {
				File file=new File(data_path+"/"+name);
				stream=new FileInputStream(file);
				size=file.length();
			}
			// A size of 0 from query_size leaves data empty, so the length check below fails the
			// load.
			data=new byte[(int) size];
			stream.read(data);
			stream.close();
			String content=new String(data);
			if (content.length()<12) throw new Exception();
			// Ticks per quarter note from the header, tempo from the set tempo meta event
			int division=((data[12]&0xff)<<8)+(data[13]&0xff)&0x7fff;
			int index=content.indexOf(new String(new byte[]{-1,81,3}));
			int tempo;
			// Without a tempo event the MIDI default of 500000 microseconds per quarter note
			// applies.
			if (index==-1) {
				tempo=500000;
			} else {
				tempo=((data[index+3]&0xff)<<16)+((data[index+4]&0xff)<<8)+(data[index+5]&0xff);
			}
			// Milliseconds per tick; for example 500000/480/1000 is about 1.04, which rounds to 1.
			tick_ms=Math.round((float) tempo/division/1000.0F);
			int track=0;
			int pos=0;
			// Each pass finds the next "MTrk" after the previous one, so only tracks 1 to 14 are
			// kept; index 0 stays unused.
			while (true) {
				int next=track+1;
				pos=content.indexOf("MTrk",pos+1);
				track_starts[next]=pos;
				track_ends[track]=pos-3;
				if (next>14 || pos==-1) {
					// The last track found runs to the end of the content, replacing the -4 set
					// when no further chunk exists.
					track_ends[track]=content.length();
					for (int n=1;n<next;n++) {
						String chunk=content.substring(track_starts[n],track_ends[n]);
						// Track name meta event, its length byte follows the type
						int name_index=chunk.indexOf(new String(new byte[]{-1,3}));
						if (name_index==-1) {
							track_names[n]="Track "+n;
						} else {
							int start=name_index+3;
							// The name length is read as a single byte, so the name is at most 255
							// characters; for example a length of 5 takes the 5 characters after
							// it.
							track_names[n]=chunk.substring(start,chunk.charAt(name_index+2)+start);
						}
						names.add(track_names[n]);
					}
					break;
				}
				track=next;
			}
		} catch (Exception e) {
			dialog.dismiss();
			e.printStackTrace();
			show_toast(getApplicationContext(),"Load failed");
			return;
		}
		TrackListAdapter adapter=new TrackListAdapter(this,this,names,names);
		file_list_view.setAdapter(adapter);
		file_list_view.setOnItemClickListener(new TrackLoadListener(this,track_starts,track_ends,data,tick_ms,dialog));
		dialog.findViewById(R.id.dialog_tracks_close).setOnClickListener(new DialogDismissClickListener(dialog,1));
	}

	@Keep
	public void load_track(String name) {
		try {
			InputStream stream;
			if (flag_source==2) {
				Uri uri=(Uri) doc_uris.get(doc_names.indexOf(name));
				// Track files over 40000 bytes are refused before they are read.
				if (query_size(uri)>40000L) {
					show_toast(getApplicationContext(),"Invalid track file");
					return;
				}
				stream=getContentResolver().openInputStream(uri);
			} else {
				File file=new File(data_path+"/"+name);
				if (file.length()>40000L) {
					show_toast(getApplicationContext(),"Invalid track file");
					return;
				}
				stream=new FileInputStream(file);
			}
			if (playing) stop_all();
			if (recording) event_count=0;
			ObjectInputStream input=open_arrays(stream);
			// The arrays must be read in the order they were written; a failure partway leaves the
			// arrays read so far replaced.
			event_times=(long[]) input.readObject();
			event_lengths=(long[]) input.readObject();
			event_volumes=(float[]) input.readObject();
			event_strings=(int[]) input.readObject();
			event_notes=(int[]) input.readObject();
			event_pitches=(float[]) input.readObject();
			input.close();
			show_toast(getApplicationContext(),"Loaded");
		} catch (Exception e) {
			e.printStackTrace();
			show_toast(getApplicationContext(),"Load failed");
		}
	}

	public void menu_select(View view) {
		// Ignores further taps until done is set back to true.
		if (!done) return;
		done=false;
		// Integer.decode also accepts hex tags such as "0x7".
		switch (Integer.decode(view.getTag().toString())) {
			case 1:
				startActivity(new Intent(getBaseContext(),Settings.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 2:
				startActivity(new Intent(getBaseContext(),myAbout.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 3:
				finish();
				break;
			case 4:
				startActivity(new Intent(getBaseContext(),myType.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 5:
				startActivity(new Intent(getBaseContext(),myMode.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 6:
				startActivity(new Intent(getBaseContext(),myChords.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 7:
				startActivity(new Intent(getBaseContext(),myEffects.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			default:
				break;
		}
		menu_slide(null);
	}

	public void menu_slide(View view) {
		new ActivityTask(2,this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
	}
}
