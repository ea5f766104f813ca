package com.ralbedex.myGuitar;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.View;

/**
 * Activity that also receives touch and sensor callbacks. The part shown here holds only the
 * static lookup table and the method that fills it.
 */
public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener{
	
	/**
	 * Rows are addressed as block * 100 + entry, with blocks 1 to 27 and entries 1 to 12, plus row
	 * 0. The largest index written is 27 * 100 + 12 = 2712, so 2713 is the smallest length that
	 * fits. Writing a row such as 2801 would throw ArrayIndexOutOfBoundsException. Only 27 * 12 +
	 * 1 = 325 of the 2713 rows are ever assigned. Every other row stays all zeros, including each
	 * row ending in 00 and in 13 to 99. Column 0 is never assigned and stays 0, so the used
	 * columns start at 1. The array is static and public, so every instance shares it, and until
	 * initPatternTable has run every cell reads 0.
	 */
	public static final int[][] fretTable = new int[2713][7];
	
	/************************************************
	 * 
	 * PATTERN TABLE ENTRIES
	 * 
	 *************************************************/
	// Fills the rows of fretTable; columns 1 to 6 hold one value per string.
	public static void initPatternTable() {
		// Row 0 is set to all zeros, the value Java already gives every int cell. After this
		// method it therefore reads the same as any row that is never assigned, and a lookup
		// cannot tell an unassigned index from row 0 by content. Each cell is assigned exactly
		// once and no statement reads the table, so the statements can be reordered, and a second
		// call writes the same values again.
		fretTable[0][1] = 0;
		fretTable[0][2] = 0;
		fretTable[0][3] = 0;
		fretTable[0][4] = 0;
		fretTable[0][5] = 0;
		fretTable[0][6] = 0;
		
		// Stored values are 0 to 8. Neighbouring rows in a block are often the row above with
		// every value except 8 raised by one. For example, 101 is 8,3,2,0,1,0 and 102 is
		// 8,4,3,1,2,1, with column 1 still 8. Nothing derives one row from another, so changing a
		// row does not change the rows that follow its pattern.
		fretTable[101][1] = 8;
		fretTable[101][2] = 3;
		fretTable[101][3] = 2;
		fretTable[101][4] = 0;
		fretTable[101][5] = 1;
		fretTable[101][6] = 0;
		
		fretTable[102][1] = 8;
		fretTable[102][2] = 4;
		fretTable[102][3] = 3;
		fretTable[102][4] = 1;
		fretTable[102][5] = 2;
		fretTable[102][6] = 1;
		
		fretTable[103][1] = 8;
		fretTable[103][2] = 8;
		fretTable[103][3] = 0;
		fretTable[103][4] = 2;
		fretTable[103][5] = 3;
		fretTable[103][6] = 2;
		
		fretTable[104][1] = 8;
		fretTable[104][2] = 8;
		fretTable[104][3] = 1;
		fretTable[104][4] = 3;
		fretTable[104][5] = 4;
		fretTable[104][6] = 3;
		
		fretTable[105][1] = 0;
		fretTable[105][2] = 2;
		fretTable[105][3] = 2;
		fretTable[105][4] = 1;
		fretTable[105][5] = 0;
		fretTable[105][6] = 0;
		
		fretTable[106][1] = 1;
		fretTable[106][2] = 3;
		fretTable[106][3] = 3;
		fretTable[106][4] = 2;
		fretTable[106][5] = 1;
		fretTable[106][6] = 1;
		
		fretTable[107][1] = 2;
		fretTable[107][2] = 4;
		fretTable[107][3] = 4;
		fretTable[107][4] = 3;
		fretTable[107][5] = 2;
		fretTable[107][6] = 2;
		
		fretTable[108][1] = 3;
		fretTable[108][2] = 2;
		fretTable[108][3] = 0;
		fretTable[108][4] = 0;
		fretTable[108][5] = 0;
		fretTable[108][6] = 3;
		
		// Row 109 breaks the raise-by-one run from 108. Columns 1 to 5 go from 3,2,0,0,0 to
		// 4,3,1,1,1, but column 6 goes from 3 to 8.
		fretTable[109][1] = 4;
		fretTable[109][2] = 3;
		fretTable[109][3] = 1;
		fretTable[109][4] = 1;
		fretTable[109][5] = 1;
		fretTable[109][6] = 8;
		
		// Rows 110, 111 and 112 form a run: 8,0,2,2,2,0 plus 0, 1 and 2 on each value other than
		// 8.
		fretTable[110][1] = 8;
		fretTable[110][2] = 0;
		fretTable[110][3] = 2;
		fretTable[110][4] = 2;
		fretTable[110][5] = 2;
		fretTable[110][6] = 0;
		
		fretTable[111][1] = 8;
		fretTable[111][2] = 1;
		fretTable[111][3] = 3;
		fretTable[111][4] = 3;
		fretTable[111][5] = 3;
		fretTable[111][6] = 1;
		
		fretTable[112][1] = 8;
		fretTable[112][2] = 2;
		fretTable[112][3] = 4;
		fretTable[112][4] = 4;
		fretTable[112][5] = 4;
		fretTable[112][6] = 2;
		
		// Block 2 opens with a three-row run. Row 201 is 8,3,2,0,0,0, and 202 and 203 add 1 and 2
		// to every column but column 1.
		fretTable[201][1] = 8;
		fretTable[201][2] = 3;
		fretTable[201][3] = 2;
		fretTable[201][4] = 0;
		fretTable[201][5] = 0;
		fretTable[201][6] = 0;
		
		fretTable[202][1] = 8;
		fretTable[202][2] = 4;
		fretTable[202][3] = 3;
		fretTable[202][4] = 1;
		fretTable[202][5] = 1;
		fretTable[202][6] = 1;
		
		fretTable[203][1] = 8;
		fretTable[203][2] = 5;
		fretTable[203][3] = 4;
		fretTable[203][4] = 2;
		fretTable[203][5] = 2;
		fretTable[203][6] = 2;
		
		fretTable[204][1] = 8;
		fretTable[204][2] = 8;
		fretTable[204][3] = 1;
		fretTable[204][4] = 3;
		fretTable[204][5] = 3;
		fretTable[204][6] = 3;
		
		fretTable[205][1] = 0;
		fretTable[205][2] = 2;
		fretTable[205][3] = 1;
		fretTable[205][4] = 1;
		fretTable[205][5] = 0;
		fretTable[205][6] = 0;
		
		fretTable[206][1] = 1;
		fretTable[206][2] = 8;
		fretTable[206][3] = 2;
		fretTable[206][4] = 2;
		fretTable[206][5] = 1;
		fretTable[206][6] = 8;
		
		fretTable[207][1] = 8;
		fretTable[207][2] = 8;
		fretTable[207][3] = 4;
		fretTable[207][4] = 3;
		fretTable[207][5] = 2;
		fretTable[207][6] = 1;
		
		fretTable[208][1] = 3;
		fretTable[208][2] = 2;
		fretTable[208][3] = 0;
		fretTable[208][4] = 0;
		fretTable[208][5] = 0;
		fretTable[208][6] = 2;
		
		fretTable[209][1] = 8;
		fretTable[209][2] = 8;
		fretTable[209][3] = 1;
		fretTable[209][4] = 1;
		fretTable[209][5] = 1;
		fretTable[209][6] = 3;
		
		fretTable[210][1] = 8;
		fretTable[210][2] = 0;
		fretTable[210][3] = 2;
		fretTable[210][4] = 1;
		fretTable[210][5] = 2;
		fretTable[210][6] = 0;
		
		fretTable[211][1] = 8;
		fretTable[211][2] = 1;
		fretTable[211][3] = 3;
		fretTable[211][4] = 2;
		fretTable[211][5] = 3;
		fretTable[211][6] = 1;
		
		// Row 212 is not a raise of 211 (8,1,3,2,3,1); its values are set on their own.
		fretTable[212][1] = 2; 
		fretTable[212][2] = 2;
		fretTable[212][3] = 1;
		fretTable[212][4] = 3;
		fretTable[212][5] = 0;
		fretTable[212][6] = 8;  
		
		fretTable[301][1] = 8;
		fretTable[301][2] = 3;
		fretTable[301][3] = 5;
		fretTable[301][4] = 4;
		fretTable[301][5] = 3;
		fretTable[301][6] = 0;
		
		// Rows 302 and 303 are a run, 8,4,1,1,1,1 then 8,5,2,2,2,2. Row 302 is not a raise of 301,
		// whose columns 3 to 6 are 5,4,3,0.
		fretTable[302][1] = 8;
		fretTable[302][2] = 4;
		fretTable[302][3] = 1;
		fretTable[302][4] = 1;
		fretTable[302][5] = 1;
		fretTable[302][6] = 1;
		
		fretTable[303][1] = 8;
		fretTable[303][2] = 5;
		fretTable[303][3] = 2;
		fretTable[303][4] = 2;
		fretTable[303][5] = 2;
		fretTable[303][6] = 2;
		
		fretTable[304][1] = 8;
		fretTable[304][2] = 8;
		fretTable[304][3] = 1;
		fretTable[304][4] = 0;
		fretTable[304][5] = 3;
		fretTable[304][6] = 1; 
		
		fretTable[305][1] = 0;
		fretTable[305][2] = 2;
		fretTable[305][3] = 4;
		fretTable[305][4] = 4;
		fretTable[305][5] = 4;
		fretTable[305][6] = 4;
		
		fretTable[306][1] = 1;
		fretTable[306][2] = 0;
		fretTable[306][3] = 2;
		fretTable[306][4] = 0;
		fretTable[306][5] = 1;
		fretTable[306][6] = 8;
		
		fretTable[307][1] = 2;
		fretTable[307][2] = 8;
		fretTable[307][3] = 3;
		fretTable[307][4] = 3;
		fretTable[307][5] = 8;
		fretTable[307][6] = 4;
		
		fretTable[308][1] = 3;
		fretTable[308][2] = 8;
		fretTable[308][3] = 0;
		fretTable[308][4] = 2;
		fretTable[308][5] = 0;
		fretTable[308][6] = 2;
		
		fretTable[309][1] = 4;
		fretTable[309][2] = 3;
		fretTable[309][3] = 5;
		fretTable[309][4] = 3;
		fretTable[309][5] = 4;
		fretTable[309][6] = 8;
		
		fretTable[310][1] = 8;
		fretTable[310][2] = 0;
		fretTable[310][3] = 2;
		fretTable[310][4] = 4;
		fretTable[310][5] = 2;
		fretTable[310][6] = 4;
		
		fretTable[311][1] = 8;
		fretTable[311][2] = 1;
		fretTable[311][3] = 0;
		fretTable[311][4] = 2;
		fretTable[311][5] = 1;
		fretTable[311][6] = 1;

		fretTable[312][1] = 8;
		fretTable[312][2] = 2;
		fretTable[312][3] = 1;
		fretTable[312][4] = 3;
		fretTable[312][5] = 2;
		fretTable[312][6] = 2;
		
		// Rows 401 to 403 keep 8 in both column 1 and column 3, while the other four columns rise
		// by one per row. Column 6, for example, goes 5, 6, 7.
		fretTable[401][1] = 8;
		fretTable[401][2] = 3;
		fretTable[401][3] = 8;
		fretTable[401][4] = 4;
		fretTable[401][5] = 5;
		fretTable[401][6] = 5;
		
		fretTable[402][1] = 8;
		fretTable[402][2] = 4;
		fretTable[402][3] = 8;
		fretTable[402][4] = 5;
		fretTable[402][5] = 6;
		fretTable[402][6] = 6;
		
		fretTable[403][1] = 8;
		fretTable[403][2] = 5;
		fretTable[403][3] = 8;
		fretTable[403][4] = 6;
		fretTable[403][5] = 7;
		fretTable[403][6] = 7;
		
		fretTable[404][1] = 8;
		fretTable[404][2] = 2;
		fretTable[404][3] = 1;
		fretTable[404][4] = 3;
		fretTable[404][5] = 4;
		fretTable[404][6] = 4;
		
		fretTable[405][1] = 0;
		fretTable[405][2] = 2;
		fretTable[405][3] = 1;
		fretTable[405][4] = 1;
		fretTable[405][5] = 2;
		fretTable[405][6] = 2;
		
		fretTable[406][1] = 1;
		fretTable[406][2] = 8;
		fretTable[406][3] = 2;
		fretTable[406][4] = 2;
		fretTable[406][5] = 3;
		fretTable[406][6] = 8;
		
		// Rows 407 to 409 run from 2,1,1,1,2,1 to 4,3,3,3,4,3.
		fretTable[407][1] = 2;
		fretTable[407][2] = 1;
		fretTable[407][3] = 1;
		fretTable[407][4] = 1;
		fretTable[407][5] = 2;
		fretTable[407][6] = 1;
		
		fretTable[408][1] = 3;
		fretTable[408][2] = 2;
		fretTable[408][3] = 2;
		fretTable[408][4] = 2;
		fretTable[408][5] = 3;
		fretTable[408][6] = 2;
		
		fretTable[409][1] = 4;
		fretTable[409][2] = 3;
		fretTable[409][3] = 3;
		fretTable[409][4] = 3;
		fretTable[409][5] = 4;
		fretTable[409][6] = 3;
		
		fretTable[410][1] = 8;
		fretTable[410][2] = 0;
		fretTable[410][3] = 2;
		fretTable[410][4] = 1;
		fretTable[410][5] = 2;
		fretTable[410][6] = 2;
		
		fretTable[411][1] = 8;
		fretTable[411][2] = 1;
		fretTable[411][3] = 8;
		fretTable[411][4] = 2;
		fretTable[411][5] = 3;
		fretTable[411][6] = 3;
		
		fretTable[412][1] = 8;
		fretTable[412][2] = 2;
		fretTable[412][3] = 8;
		fretTable[412][4] = 3;
		fretTable[412][5] = 4;
		fretTable[412][6] = 4;
		
		fretTable[501][1] = 8;
		fretTable[501][2] = 3;
		fretTable[501][3] = 1;
		fretTable[501][4] = 0;
		fretTable[501][5] = 1;
		fretTable[501][6] = 8;
		
		fretTable[502][1] = 8;
		fretTable[502][2] = 4;
		fretTable[502][3] = 6;
		fretTable[502][4] = 6;
		fretTable[502][5] = 5;
		fretTable[502][6] = 4;
		
		fretTable[503][1] = 8;
		fretTable[503][2] = 8;
		fretTable[503][3] = 0;
		fretTable[503][4] = 2;
		fretTable[503][5] = 3;
		fretTable[503][6] = 1;

		fretTable[504][1] = 2;
		fretTable[504][2] = 8;
		fretTable[504][3] = 1;
		fretTable[504][4] = 3;
		fretTable[504][5] = 4;
		fretTable[504][6] = 8;

		// Rows 505 to 507 and rows 510 to 512 are each three-row runs. For example, 505 is
		// 0,2,2,0,0,0 and 507 is 2,4,4,2,2,2.
		fretTable[505][1] = 0;
		fretTable[505][2] = 2;
		fretTable[505][3] = 2;
		fretTable[505][4] = 0;
		fretTable[505][5] = 0;
		fretTable[505][6] = 0;

		fretTable[506][1] = 1;
		fretTable[506][2] = 3;
		fretTable[506][3] = 3;
		fretTable[506][4] = 1;
		fretTable[506][5] = 1;
		fretTable[506][6] = 1;
		
		fretTable[507][1] = 2;
		fretTable[507][2] = 4;
		fretTable[507][3] = 4;
		fretTable[507][4] = 2;
		fretTable[507][5] = 2;
		fretTable[507][6] = 2;

		fretTable[508][1] = 3;
		fretTable[508][2] = 1;
		fretTable[508][3] = 0;
		fretTable[508][4] = 0;
		fretTable[508][5] = 3;
		fretTable[508][6] = 3;

		fretTable[509][1] = 8;
		fretTable[509][2] = 2;
		fretTable[509][3] = 1;
		fretTable[509][4] = 1;
		fretTable[509][5] = 4;
		fretTable[509][6] = 4;

		fretTable[510][1] = 8;
		fretTable[510][2] = 0;
		fretTable[510][3] = 2;
		fretTable[510][4] = 2;
		fretTable[510][5] = 1;
		fretTable[510][6] = 0;

		fretTable[511][1] = 8;
		fretTable[511][2] = 1;
		fretTable[511][3] = 3;
		fretTable[511][4] = 3;
		fretTable[511][5] = 2;
		fretTable[511][6] = 1;

		fretTable[512][1] = 8;
		fretTable[512][2] = 2;
		fretTable[512][3] = 4;
		fretTable[512][4] = 4;
		fretTable[512][5] = 3;
		fretTable[512][6] = 2;

		fretTable[601][1] = 8;
		fretTable[601][2] = 0;
		fretTable[601][3] = 1;
		fretTable[601][4] = 0;
		fretTable[601][5] = 1;
		fretTable[601][6] = 3;
		
		fretTable[602][1] = 8;
		fretTable[602][2] = 4;
		fretTable[602][3] = 8;
		fretTable[602][4] = 3; 
		fretTable[602][5] = 5;
		fretTable[602][6] = 4;
		
		fretTable[603][1] = 8;
		fretTable[603][2] = 8;
		fretTable[603][3] = 0;
		fretTable[603][4] = 2; 
		fretTable[603][5] = 0;
		fretTable[603][6] = 1;
		
		fretTable[604][1] = 8;
		fretTable[604][2] = 8;
		fretTable[604][3] = 1;
		fretTable[604][4] = 3; 
		fretTable[604][5] = 1;
		fretTable[604][6] = 2;
		
		fretTable[605][1] = 0;
		fretTable[605][2] = 2;
		fretTable[605][3] = 2;
		fretTable[605][4] = 0; 
		fretTable[605][5] = 2;
		fretTable[605][6] = 0;
		
		fretTable[606][1] = 8;
		fretTable[606][2] = 8;
		fretTable[606][3] = 0;
		fretTable[606][4] = 1; 
		fretTable[606][5] = 1;
		fretTable[606][6] = 1;
		
		fretTable[607][1] = 2;
		fretTable[607][2] = 8; 
		fretTable[607][3] = 1;
		fretTable[607][4] = 2; 
		fretTable[607][5] = 2;
		fretTable[607][6] = 2;
		
		fretTable[608][1] = 8;
		fretTable[608][2] = 8;
		fretTable[608][3] = 2;
		fretTable[608][4] = 3; 
		fretTable[608][5] = 3;
		fretTable[608][6] = 3;
		
		fretTable[609][1] = 4;
		fretTable[609][2] = 8; 
		fretTable[609][3] = 3;
		fretTable[609][4] = 4; 
		fretTable[609][5] = 4;
		fretTable[609][6] = 8;
		
		fretTable[610][1] = 8;
		fretTable[610][2] = 0;
		fretTable[610][3] = 2;
		fretTable[610][4] = 2; 
		fretTable[610][5] = 1;
		fretTable[610][6] = 2;
		
		fretTable[611][1] = 8;
		fretTable[611][2] = 1;
		fretTable[611][3] = 3;
		fretTable[611][4] = 0; 
		fretTable[611][5] = 2;
		fretTable[611][6] = 8;
		
		fretTable[612][1] = 8;
		fretTable[612][2] = 2;
		fretTable[612][3] = 8;
		fretTable[612][4] = 1; 
		fretTable[612][5] = 3;
		fretTable[612][6] = 2;
		  
		fretTable[701][1] = 8;
		fretTable[701][2] = 8;
		fretTable[701][3] = 1;
		fretTable[701][4] = 3; 
		fretTable[701][5] = 1;
		fretTable[701][6] = 3;
		
		fretTable[702][1] = 8;
		fretTable[702][2] = 4;
		fretTable[702][3] = 2;
		fretTable[702][4] = 1; 
		fretTable[702][5] = 0;
		fretTable[702][6] = 0;

		fretTable[703][1] = 8;
		fretTable[703][2] = 8;
		fretTable[703][3] = 0;
		fretTable[703][4] = 2; 
		fretTable[703][5] = 1;
		fretTable[703][6] = 1;

		fretTable[704][1] = 8;
		fretTable[704][2] = 8;
		fretTable[704][3] = 1;
		fretTable[704][4] = 3; 
		fretTable[704][5] = 2;
		fretTable[704][6] = 2;

		fretTable[705][1] = 0;
		fretTable[705][2] = 2;
		fretTable[705][3] = 2;
		fretTable[705][4] = 0; 
		fretTable[705][5] = 3;
		fretTable[705][6] = 0;

		fretTable[706][1] = 1;
		fretTable[706][2] = 3;
		fretTable[706][3] = 3;
		fretTable[706][4] = 1; 
		fretTable[706][5] = 4;
		fretTable[706][6] = 1;

		fretTable[707][1] = 2;
		fretTable[707][2] = 8; 
		fretTable[707][3] = 2;
		fretTable[707][4] = 2; 
		fretTable[707][5] = 2;
		fretTable[707][6] = 8;

		fretTable[708][1] = 8;
		fretTable[708][2] = 1;
		fretTable[708][3] = 3;
		fretTable[708][4] = 0; 
		fretTable[708][5] = 3;
		fretTable[708][6] = 8;
		
		fretTable[709][1] = 4;
		fretTable[709][2] = 6;
		fretTable[709][3] = 4;
		fretTable[709][4] = 4; 
		fretTable[709][5] = 7;
		fretTable[709][6] = 4;
		
		fretTable[710][1] = 8;
		fretTable[710][2] = 0;
		fretTable[710][3] = 2;
		fretTable[710][4] = 0; 
		fretTable[710][5] = 1;
		fretTable[710][6] = 0;
		
		fretTable[711][1] = 8;
		fretTable[711][2] = 1;
		fretTable[711][3] = 3;
		fretTable[711][4] = 1; 
		fretTable[711][5] = 2;
		fretTable[711][6] = 1;
		
		// Row 712 is not a raise of 711 (8,1,3,1,2,1). Its columns 3 and 5 drop to 0, while
		// columns 2, 4 and 6 rise to 2.
		fretTable[712][1] = 8;
		fretTable[712][2] = 2;
		fretTable[712][3] = 0;
		fretTable[712][4] = 2; 
		fretTable[712][5] = 0;
		fretTable[712][6] = 2;
		
		// Rows 801 to 803 keep 8 in columns 1 and 6 and raise the middle four values by one per
		// row, from 3,1,3,3 to 5,3,5,5.
		fretTable[801][1] = 8;
		fretTable[801][2] = 3;
		fretTable[801][3] = 1;
		fretTable[801][4] = 3; 
		fretTable[801][5] = 3;
		fretTable[801][6] = 8;
		
		fretTable[802][1] = 8;
		fretTable[802][2] = 4;
		fretTable[802][3] = 2;
		fretTable[802][4] = 4; 
		fretTable[802][5] = 4;
		fretTable[802][6] = 8;

		fretTable[803][1] = 8;
		fretTable[803][2] = 5;
		fretTable[803][3] = 3;
		fretTable[803][4] = 5; 
		fretTable[803][5] = 5;
		fretTable[803][6] = 8;

		fretTable[804][1] = 2;
		fretTable[804][2] = 8; 
		fretTable[804][3] = 1;
		fretTable[804][4] = 3; 
		fretTable[804][5] = 2;
		fretTable[804][6] = 1;

		fretTable[805][1] = 0;
		fretTable[805][2] = 2;
		fretTable[805][3] = 0;
		fretTable[805][4] = 0; 
		fretTable[805][5] = 0;
		fretTable[805][6] = 2;

		fretTable[806][1] = 1;
		fretTable[806][2] = 8; 
		fretTable[806][3] = 1;
		fretTable[806][4] = 1; 
		fretTable[806][5] = 1;
		fretTable[806][6] = 3;

		fretTable[807][1] = 2;
		fretTable[807][2] = 0;
		fretTable[807][3] = 2;
		fretTable[807][4] = 1; 
		fretTable[807][5] = 2;
		fretTable[807][6] = 8;

		fretTable[808][1] = 3;
		fretTable[808][2] = 8; 
		fretTable[808][3] = 3;
		fretTable[808][4] = 3; 
		fretTable[808][5] = 3;
		fretTable[808][6] = 5;

		fretTable[809][1] = 8;
		fretTable[809][2] = 2;
		fretTable[809][3] = 4;
		fretTable[809][4] = 3; 
		fretTable[809][5] = 4;
		fretTable[809][6] = 4;

		fretTable[810][1] = 5;
		fretTable[810][2] = 3;
		fretTable[810][3] = 2;
		fretTable[810][4] = 0; 
		fretTable[810][5] = 0;
		fretTable[810][6] = 0;

		fretTable[811][1] = 6;
		fretTable[811][2] = 8; 
		fretTable[811][3] = 6;
		fretTable[811][4] = 6; 
		fretTable[811][5] = 6;
		fretTable[811][6] = 8;

		fretTable[812][1] = 8;
		fretTable[812][2] = 2;
		fretTable[812][3] = 0;
		fretTable[812][4] = 2; 
		fretTable[812][5] = 2;
		fretTable[812][6] = 2;

		fretTable[901][1] = 8;
		fretTable[901][2] = 3;
		fretTable[901][3] = 3;
		fretTable[901][4] = 3; 
		fretTable[901][5] = 4;
		fretTable[901][6] = 3;

		fretTable[902][1] = 8;
		fretTable[902][2] = 4;
		fretTable[902][3] = 1;
		fretTable[902][4] = 4; 
		fretTable[902][5] = 4;
		fretTable[902][6] = 1;
		
		fretTable[903][1] = 8;
		fretTable[903][2] = 8;
		fretTable[903][3] = 0;
		fretTable[903][4] = 0; 
		fretTable[903][5] = 1;
		fretTable[903][6] = 1;

		fretTable[904][1] = 8;
		fretTable[904][2] = 1;
		fretTable[904][3] = 1;
		fretTable[904][4] = 1; 
		fretTable[904][5] = 2;
		fretTable[904][6] = 2;

		// Rows 905 to 909 hold one value in all six columns, from 0 for 905 up to 4 for 909. Row
		// 905 is therefore identical to row 0 and to every row this method leaves unassigned.
		fretTable[905][1] = 0;
		fretTable[905][2] = 0;
		fretTable[905][3] = 0;
		fretTable[905][4] = 0; 
		fretTable[905][5] = 0;
		fretTable[905][6] = 0;

		fretTable[906][1] = 1;
		fretTable[906][2] = 1;
		fretTable[906][3] = 1;
		fretTable[906][4] = 1;
		fretTable[906][5] = 1;
		fretTable[906][6] = 1;

		fretTable[907][1] = 2;
		fretTable[907][2] = 2;
		fretTable[907][3] = 2;
		fretTable[907][4] = 2; 
		fretTable[907][5] = 2;
		fretTable[907][6] = 2;

		fretTable[908][1] = 3;
		fretTable[908][2] = 3;
		fretTable[908][3] = 3;
		fretTable[908][4] = 3; 
		fretTable[908][5] = 3;
		fretTable[908][6] = 3;

		fretTable[909][1] = 4;
		fretTable[909][2] = 4;
		fretTable[909][3] = 4;
		fretTable[909][4] = 4;
		fretTable[909][5] = 4;
		fretTable[909][6] = 4;
		
		// Rows 910 to 912 run from 8,0,0,0,1,0 to 8,2,2,2,3,2.
		fretTable[910][1] = 8;
		fretTable[910][2] = 0;
		fretTable[910][3] = 0;
		fretTable[910][4] = 0;
		fretTable[910][5] = 1;
		fretTable[910][6] = 0;
		
		fretTable[911][1] = 8;
		fretTable[911][2] = 1;
		fretTable[911][3] = 1;
		fretTable[911][4] = 1;
		fretTable[911][5] = 2;
		fretTable[911][6] = 1;
		
		fretTable[912][1] = 8;
		fretTable[912][2] = 2;
		fretTable[912][3] = 2;
		fretTable[912][4] = 2;
		fretTable[912][5] = 3;
		fretTable[912][6] = 2;

		fretTable[1001][1] = 8;
		fretTable[1001][2] = 3;
		fretTable[1001][3] = 8;
		fretTable[1001][4] = 3; 
		fretTable[1001][5] = 4;
		fretTable[1001][6] = 5;
		
		fretTable[1002][1] = 8;
		fretTable[1002][2] = 1;
		fretTable[1002][3] = 8;
		fretTable[1002][4] = 1; 
		fretTable[1002][5] = 2;
		fretTable[1002][6] = 3;

		fretTable[1003][1] = 8;
		fretTable[1003][2] = 8;
		fretTable[1003][3] = 0;
		fretTable[1003][4] = 4; 
		fretTable[1003][5] = 1;
		fretTable[1003][6] = 1;
		
		fretTable[1004][1] = 8;
		fretTable[1004][2] = 6;
		fretTable[1004][3] = 8;
		fretTable[1004][4] = 6; 
		fretTable[1004][5] = 7;
		fretTable[1004][6] = 8;
		
		fretTable[1005][1] = 0;
		fretTable[1005][2] = 2;
		fretTable[1005][3] = 0;
		fretTable[1005][4] = 0; 
		fretTable[1005][5] = 2;
		fretTable[1005][6] = 2;

		// Rows 1006 to 1008 run from 1,3,1,1,3,1 to 3,5,3,3,5,3. Row 1005 (0,2,0,0,2,2) is not
		// part of the run, because its column 6 is 2, not 0.
		fretTable[1006][1] = 1;
		fretTable[1006][2] = 3;
		fretTable[1006][3] = 1;
		fretTable[1006][4] = 1;
		fretTable[1006][5] = 3;
		fretTable[1006][6] = 1;

		fretTable[1007][1] = 2;
		fretTable[1007][2] = 4;
		fretTable[1007][3] = 2;
		fretTable[1007][4] = 2; 
		fretTable[1007][5] = 4;
		fretTable[1007][6] = 2;

		fretTable[1008][1] = 3;
		fretTable[1008][2] = 5;
		fretTable[1008][3] = 3;
		fretTable[1008][4] = 3; 
		fretTable[1008][5] = 5;
		fretTable[1008][6] = 3;

		fretTable[1009][1] = 4;
		fretTable[1009][2] = 8; 
		fretTable[1009][3] = 4;
		fretTable[1009][4] = 4; 
		fretTable[1009][5] = 6;
		fretTable[1009][6] = 8;

		fretTable[1010][1] = 8;
		fretTable[1010][2] = 0;
		fretTable[1010][3] = 2;
		fretTable[1010][4] = 0; 
		fretTable[1010][5] = 1;
		fretTable[1010][6] = 2;
		
		fretTable[1011][1] = 8;
		fretTable[1011][2] = 1;
		fretTable[1011][3] = 8;
		fretTable[1011][4] = 1; 
		fretTable[1011][5] = 2;
		fretTable[1011][6] = 3;
		
		fretTable[1012][1] = 8;
		fretTable[1012][2] = 2;
		fretTable[1012][3] = 8;
		fretTable[1012][4] = 2; 
		fretTable[1012][5] = 3;
		fretTable[1012][6] = 4;
		
		fretTable[1101][1] = 8;
		fretTable[1101][2] = 3;
		fretTable[1101][3] = 5;
		fretTable[1101][4] = 4; 
		fretTable[1101][5] = 4;
		fretTable[1101][6] = 3;
		
		fretTable[1102][1] = 8;
		fretTable[1102][2] = 4;
		fretTable[1102][3] = 6;
		fretTable[1102][4] = 5; 
		fretTable[1102][5] = 5;
		fretTable[1102][6] = 4;
		
		fretTable[1103][1] = 8;
		fretTable[1103][2] = 8;
		fretTable[1103][3] = 0;
		fretTable[1103][4] = 2; 
		fretTable[1103][5] = 2;
		fretTable[1103][6] = 1;
		
		fretTable[1104][1] = 8;
		fretTable[1104][2] = 8;
		fretTable[1104][3] = 1;
		fretTable[1104][4] = 3; 
		fretTable[1104][5] = 3;
		fretTable[1104][6] = 2;

		// Rows 1105 to 1109 are a five-row run. Row 1105 is 0,2,1,0,0,0, and 1109 adds 4 to each
		// value, giving 4,6,5,4,4,4.
		fretTable[1105][1] = 0;
		fretTable[1105][2] = 2;
		fretTable[1105][3] = 1;
		fretTable[1105][4] = 0; 
		fretTable[1105][5] = 0;
		fretTable[1105][6] = 0;

		fretTable[1106][1] = 1;
		fretTable[1106][2] = 3;
		fretTable[1106][3] = 2;
		fretTable[1106][4] = 1;
		fretTable[1106][5] = 1;
		fretTable[1106][6] = 1;

		fretTable[1107][1] = 2;
		fretTable[1107][2] = 4;
		fretTable[1107][3] = 3;
		fretTable[1107][4] = 2; 
		fretTable[1107][5] = 2;
		fretTable[1107][6] = 2;

		fretTable[1108][1] = 3;
		fretTable[1108][2] = 5;
		fretTable[1108][3] = 4;
		fretTable[1108][4] = 3; 
		fretTable[1108][5] = 3;
		fretTable[1108][6] = 3;

		fretTable[1109][1] = 4;
		fretTable[1109][2] = 6;
		fretTable[1109][3] = 5;
		fretTable[1109][4] = 4;
		fretTable[1109][5] = 4;
		fretTable[1109][6] = 4;
		
		fretTable[1110][1] = 8;
		fretTable[1110][2] = 0;
		fretTable[1110][3] = 2;
		fretTable[1110][4] = 2;
		fretTable[1110][5] = 1;
		fretTable[1110][6] = 4;
		
		fretTable[1111][1] = 8;
		fretTable[1111][2] = 1;
		fretTable[1111][3] = 3;
		fretTable[1111][4] = 2;
		fretTable[1111][5] = 2;
		fretTable[1111][6] = 1;
		
		fretTable[1112][1] = 8;
		fretTable[1112][2] = 2;
		fretTable[1112][3] = 8;
		fretTable[1112][4] = 3;
		fretTable[1112][5] = 3;
		fretTable[1112][6] = 2;
		
		fretTable[1201][1] = 8;
		fretTable[1201][2] = 3;
		fretTable[1201][3] = 2;
		fretTable[1201][4] = 1;  
		fretTable[1201][5] = 1;
		fretTable[1201][6] = 8;
		
		fretTable[1202][1] = 8;
		fretTable[1202][2] = 4;
		fretTable[1202][3] = 3;
		fretTable[1202][4] = 2;  
		fretTable[1202][5] = 2;
		fretTable[1202][6] = 8;
		
		fretTable[1203][1] = 8;
		fretTable[1203][2] = 8;
		fretTable[1203][3] = 0;
		fretTable[1203][4] = 3;  
		fretTable[1203][5] = 3;
		fretTable[1203][6] = 2;
		
		fretTable[1204][1] = 8;
		fretTable[1204][2] = 8;
		fretTable[1204][3] = 1;
		fretTable[1204][4] = 0;  
		fretTable[1204][5] = 0;
		fretTable[1204][6] = 3;
		
		fretTable[1205][1] = 8;
		fretTable[1205][2] = 8;
		fretTable[1205][3] = 2;
		fretTable[1205][4] = 1;  
		fretTable[1205][5] = 1;
		fretTable[1205][6] = 0;
		
		fretTable[1206][1] = 8;
		fretTable[1206][2] = 8;
		fretTable[1206][3] = 3;
		fretTable[1206][4] = 2;  
		fretTable[1206][5] = 2;
		fretTable[1206][6] = 1;

		fretTable[1207][1] = 8;
		fretTable[1207][2] = 8;
		fretTable[1207][3] = 0;
		fretTable[1207][4] = 3;  
		fretTable[1207][5] = 3;
		fretTable[1207][6] = 2;
		
		fretTable[1208][1] = 3;
		fretTable[1208][2] = 2;
		fretTable[1208][3] = 1;
		fretTable[1208][4] = 0;  
		fretTable[1208][5] = 0;
		fretTable[1208][6] = 3;
		
		fretTable[1209][1] = 0;
		fretTable[1209][2] = 3;
		fretTable[1209][3] = 2;
		fretTable[1209][4] = 1;  
		fretTable[1209][5] = 1;
		fretTable[1209][6] = 0;
		
		fretTable[1210][1] = 8;
		fretTable[1210][2] = 0;
		fretTable[1210][3] = 3;
		fretTable[1210][4] = 2;  
		fretTable[1210][5] = 2;
		fretTable[1210][6] = 1;
		
		fretTable[1211][1] = 8;
		fretTable[1211][2] = 1;
		fretTable[1211][3] = 0;
		fretTable[1211][4] = 3;  
		fretTable[1211][5] = 3;
		fretTable[1211][6] = 2;
		
		fretTable[1212][1] = 8;
		fretTable[1212][2] = 2;
		fretTable[1212][3] = 1;
		fretTable[1212][4] = 0;  
		fretTable[1212][5] = 0;
		fretTable[1212][6] = 3;

		fretTable[1301][1] = 0;
		fretTable[1301][2] = 1;
		fretTable[1301][3] = 0;
		fretTable[1301][4] = 1;  
		fretTable[1301][5] = 1;
		fretTable[1301][6] = 0;
		
		fretTable[1302][1] = 8;
		fretTable[1302][2] = 4;
		fretTable[1302][3] = 3;
		fretTable[1302][4] = 4;  
		fretTable[1302][5] = 4;
		fretTable[1302][6] = 5;
		
		// Rows 1303 and 1304 differ by one in every column: 2,3,2,3,3,2 and 3,4,3,4,4,3.
		fretTable[1303][1] = 2;
		fretTable[1303][2] = 3;
		fretTable[1303][3] = 2;
		fretTable[1303][4] = 3;  
		fretTable[1303][5] = 3;
		fretTable[1303][6] = 2;

		fretTable[1304][1] = 3;
		fretTable[1304][2] = 4;
		fretTable[1304][3] = 3;
		fretTable[1304][4] = 4;  
		fretTable[1304][5] = 4;
		fretTable[1304][6] = 3;

		fretTable[1305][1] = 0;
		fretTable[1305][2] = 3;
		fretTable[1305][3] = 0;
		fretTable[1305][4] = 1;  
		fretTable[1305][5] = 1;
		fretTable[1305][6] = 2;

		fretTable[1306][1] = 1;
		fretTable[1306][2] = 8;
		fretTable[1306][3] = 1;
		fretTable[1306][4] = 2;  
		fretTable[1306][5] = 2;
		fretTable[1306][6] = 3;

		fretTable[1307][1] = 2;
		fretTable[1307][2] = 8;
		fretTable[1307][3] = 2;
		fretTable[1307][4] = 3;  
		fretTable[1307][5] = 3;
		fretTable[1307][6] = 4;

		fretTable[1308][1] = 3;
		fretTable[1308][2] = 0;
		fretTable[1308][3] = 3;
		fretTable[1308][4] = 4;  
		fretTable[1308][5] = 4;
		fretTable[1308][6] = 5;
		
		fretTable[1309][1] = 4;
		fretTable[1309][2] = 3;
		fretTable[1309][3] = 4;
		fretTable[1309][4] = 3;  
		fretTable[1309][5] = 5;
		fretTable[1309][6] = 8;
		
		fretTable[1310][1] = 5;
		fretTable[1310][2] = 8;
		fretTable[1310][3] = 5;
		fretTable[1310][4] = 6;  
		fretTable[1310][5] = 6;
		fretTable[1310][6] = 7;
		
		fretTable[1311][1] = 8;
		fretTable[1311][2] = 1;
		fretTable[1311][3] = 0;
		fretTable[1311][4] = 1;  
		fretTable[1311][5] = 1;
		fretTable[1311][6] = 2;
		
		fretTable[1312][1] = 8;
		fretTable[1312][2] = 2;
		fretTable[1312][3] = 1;
		fretTable[1312][4] = 2;  
		fretTable[1312][5] = 2;
		fretTable[1312][6] = 3;

		fretTable[1401][1] = 0;
		fretTable[1401][2] = 3;
		fretTable[1401][3] = 2;
		fretTable[1401][4] = 0;  
		fretTable[1401][5] = 3;
		fretTable[1401][6] = 3;
		
		fretTable[1402][1] = 8;
		fretTable[1402][2] = 4;
		fretTable[1402][3] = 3;
		fretTable[1402][4] = 1;  
		fretTable[1402][5] = 4;
		fretTable[1402][6] = 8;

		fretTable[1403][1] = 8;
		fretTable[1403][2] = 8;
		fretTable[1403][3] = 4;
		fretTable[1403][4] = 2;  
		fretTable[1403][5] = 3;
		fretTable[1403][6] = 0;

		fretTable[1404][1] = 8;
		fretTable[1404][2] = 8;
		fretTable[1404][3] = 3;
		fretTable[1404][4] = 3;  
		fretTable[1404][5] = 4;
		fretTable[1404][6] = 3;

		fretTable[1405][1] = 8;
		fretTable[1405][2] = 8;
		fretTable[1405][3] = 4;
		fretTable[1405][4] = 4;  
		fretTable[1405][5] = 5;
		fretTable[1405][6] = 4;

		fretTable[1406][1] = 8;
		fretTable[1406][2] = 8;
		fretTable[1406][3] = 3;
		fretTable[1406][4] = 2;  
		fretTable[1406][5] = 1;
		fretTable[1406][6] = 3;

		fretTable[1407][1] = 8;
		fretTable[1407][2] = 8;
		fretTable[1407][3] = 4;
		fretTable[1407][4] = 3;  
		fretTable[1407][5] = 2;
		fretTable[1407][6] = 4;

		fretTable[1408][1] = 3;
		fretTable[1408][2] = 0;
		fretTable[1408][3] = 0;
		fretTable[1408][4] = 2;  
		fretTable[1408][5] = 0;
		fretTable[1408][6] = 3;
		
		fretTable[1409][1] = 4;
		fretTable[1409][2] = 3;
		fretTable[1409][3] = 1;
		fretTable[1409][4] = 3;  
		fretTable[1409][5] = 1;
		fretTable[1409][6] = 8;
		
		fretTable[1410][1] = 8;
		fretTable[1410][2] = 0;
		fretTable[1410][3] = 2;
		fretTable[1410][4] = 4;  
		fretTable[1410][5] = 2;
		fretTable[1410][6] = 0;
		
		fretTable[1411][1] = 8;
		fretTable[1411][2] = 1;
		fretTable[1411][3] = 1;
		fretTable[1411][4] = 1;  
		fretTable[1411][5] = 1;
		fretTable[1411][6] = 8;
		
		fretTable[1412][1] = 8;
		fretTable[1412][2] = 4;
		fretTable[1412][3] = 4;
		fretTable[1412][4] = 4;  
		fretTable[1412][5] = 4;
		fretTable[1412][6] = 8;

		fretTable[1501][1] = 8;
		fretTable[1501][2] = 3;
		fretTable[1501][3] = 0;
		fretTable[1501][4] = 0;  
		fretTable[1501][5] = 1;
		fretTable[1501][6] = 3;
		
		fretTable[1502][1] = 8;
		fretTable[1502][2] = 8;
		fretTable[1502][3] = 1;
		fretTable[1502][4] = 1;  
		fretTable[1502][5] = 2;
		fretTable[1502][6] = 8;

		fretTable[1503][1] = 8;
		fretTable[1503][2] = 8;
		fretTable[1503][3] = 0;
		fretTable[1503][4] = 2;  
		fretTable[1503][5] = 3;
		fretTable[1503][6] = 0;

		fretTable[1504][1] = 8;
		fretTable[1504][2] = 8;
		fretTable[1504][3] = 1;
		fretTable[1504][4] = 3;  
		fretTable[1504][5] = 4;
		fretTable[1504][6] = 1;

		fretTable[1505][1] = 8;
		fretTable[1505][2] = 8;
		fretTable[1505][3] = 2;
		fretTable[1505][4] = 4;  
		fretTable[1505][5] = 5;
		fretTable[1505][6] = 2;

		fretTable[1506][1] = 8;
		fretTable[1506][2] = 8;
		fretTable[1506][3] = 3;
		fretTable[1506][4] = 0;  
		fretTable[1506][5] = 1;
		fretTable[1506][6] = 1;

		fretTable[1507][1] = 2;
		fretTable[1507][2] = 8;
		fretTable[1507][3] = 8;
		fretTable[1507][4] = 1;  
		fretTable[1507][5] = 2;
		fretTable[1507][6] = 2;

		fretTable[1508][1] = 3;
		fretTable[1508][2] = 0;
		fretTable[1508][3] = 0;
		fretTable[1508][4] = 2;  
		fretTable[1508][5] = 3;
		fretTable[1508][6] = 3;
		
		fretTable[1509][1] = 8;
		fretTable[1509][2] = 1;
		fretTable[1509][3] = 1;
		fretTable[1509][4] = 1;  
		fretTable[1509][5] = 4;
		fretTable[1509][6] = 4;
		
		fretTable[1510][1] = 8;
		fretTable[1510][2] = 0;
		fretTable[1510][3] = 2;
		fretTable[1510][4] = 2;  
		fretTable[1510][5] = 0;
		fretTable[1510][6] = 0;
		
		fretTable[1511][1] = 8;
		fretTable[1511][2] = 1;
		fretTable[1511][3] = 3;
		fretTable[1511][4] = 3;  
		fretTable[1511][5] = 1;
		fretTable[1511][6] = 1;
		
		fretTable[1512][1] = 8;
		fretTable[1512][2] = 2;
		fretTable[1512][3] = 4;
		fretTable[1512][4] = 4;  
		fretTable[1512][5] = 2;
		fretTable[1512][6] = 2;
		
		fretTable[1601][1] = 8;
		fretTable[1601][2] = 3;
		fretTable[1601][3] = 3;
		fretTable[1601][4] = 0;  
		fretTable[1601][5] = 1;
		fretTable[1601][6] = 8;

		fretTable[1602][1] = 8;
		fretTable[1602][2] = 4;
		fretTable[1602][3] = 6;
		fretTable[1602][4] = 6;  
		fretTable[1602][5] = 7;
		fretTable[1602][6] = 4;

		fretTable[1603][1] = 8;
		fretTable[1603][2] = 8;
		fretTable[1603][3] = 0;
		fretTable[1603][4] = 2;  
		fretTable[1603][5] = 3;
		fretTable[1603][6] = 3;

		fretTable[1604][1] = 8;
		fretTable[1604][2] = 8;
		fretTable[1604][3] = 1;
		fretTable[1604][4] = 3;  
		fretTable[1604][5] = 4;
		fretTable[1604][6] = 4;

		// Rows 1605 to 1608 are a four-row run, from 0,2,2,2,0,0 to 3,5,5,5,3,3.
		fretTable[1605][1] = 0;
		fretTable[1605][2] = 2;
		fretTable[1605][3] = 2;
		fretTable[1605][4] = 2;  
		fretTable[1605][5] = 0;
		fretTable[1605][6] = 0;

		fretTable[1606][1] = 1;
		fretTable[1606][2] = 3;
		fretTable[1606][3] = 3;
		fretTable[1606][4] = 3;  
		fretTable[1606][5] = 1;
		fretTable[1606][6] = 1;

		fretTable[1607][1] = 2;
		fretTable[1607][2] = 4;
		fretTable[1607][3] = 4;
		fretTable[1607][4] = 4;  
		fretTable[1607][5] = 2;
		fretTable[1607][6] = 2;

		fretTable[1608][1] = 3;
		fretTable[1608][2] = 5;
		fretTable[1608][3] = 5;
		fretTable[1608][4] = 5;  
		fretTable[1608][5] = 3;
		fretTable[1608][6] = 3;

		fretTable[1609][1] = 8;
		fretTable[1609][2] = 8;
		fretTable[1609][3] = 1;
		fretTable[1609][4] = 1;  
		fretTable[1609][5] = 2;
		fretTable[1609][6] = 4;

		fretTable[1610][1] = 8;
		fretTable[1610][2] = 0;
		fretTable[1610][3] = 2;
		fretTable[1610][4] = 2;  
		fretTable[1610][5] = 3;
		fretTable[1610][6] = 0;

		fretTable[1611][1] = 8;
		fretTable[1611][2] = 1;
		fretTable[1611][3] = 1;
		fretTable[1611][4] = 3;  
		fretTable[1611][5] = 4;
		fretTable[1611][6] = 1;
		
		fretTable[1612][1] = 8;
		fretTable[1612][2] = 2;
		fretTable[1612][3] = 4;
		fretTable[1612][4] = 4;  
		fretTable[1612][5] = 5;
		fretTable[1612][6] = 2;

		fretTable[1701][1] = 8;
		fretTable[1701][2] = 3;
		fretTable[1701][3] = 5;
		fretTable[1701][4] = 5;  
		fretTable[1701][5] = 8;
		fretTable[1701][6] = 8;
		
		fretTable[1702][1] = 8;
		fretTable[1702][2] = 8;
		fretTable[1702][3] = 8;
		fretTable[1702][4] = 1;  
		fretTable[1702][5] = 2;
		fretTable[1702][6] = 4;

		fretTable[1703][1] = 8;
		fretTable[1703][2] = 8;
		fretTable[1703][3] = 0;
		fretTable[1703][4] = 2;  
		fretTable[1703][5] = 3;
		fretTable[1703][6] = 8;

		fretTable[1704][1] = 8;
		fretTable[1704][2] = 8;
		fretTable[1704][3] = 1;
		fretTable[1704][4] = 3;  
		fretTable[1704][5] = 4;
		fretTable[1704][6] = 8;

		// Rows 1705 to 1707 have 8 in columns 4 to 6 and raise columns 1 to 3 by one per row, from
		// 0,2,2 to 2,4,4. Rows 1710 to 1712 do the same with 8 in columns 1, 5 and 6.
		fretTable[1705][1] = 0;
		fretTable[1705][2] = 2;
		fretTable[1705][3] = 2;
		fretTable[1705][4] = 8;  
		fretTable[1705][5] = 8;
		fretTable[1705][6] = 8;

		fretTable[1706][1] = 1;
		fretTable[1706][2] = 3;
		fretTable[1706][3] = 3;
		fretTable[1706][4] = 8;  
		fretTable[1706][5] = 8;
		fretTable[1706][6] = 8;

		fretTable[1707][1] = 2;
		fretTable[1707][2] = 4;
		fretTable[1707][3] = 4;
		fretTable[1707][4] = 8;  
		fretTable[1707][5] = 8;
		fretTable[1707][6] = 8;

		fretTable[1708][1] = 8;
		fretTable[1708][2] = 8;
		fretTable[1708][3] = 0;
		fretTable[1708][4] = 0;  
		fretTable[1708][5] = 3;
		fretTable[1708][6] = 3;

		fretTable[1709][1] = 8;
		fretTable[1709][2] = 8;
		fretTable[1709][3] = 1;
		fretTable[1709][4] = 1;  
		fretTable[1709][5] = 4;
		fretTable[1709][6] = 4;
		
		fretTable[1710][1] = 8;
		fretTable[1710][2] = 0;
		fretTable[1710][3] = 2;
		fretTable[1710][4] = 2;  
		fretTable[1710][5] = 8;
		fretTable[1710][6] = 8;
		
		fretTable[1711][1] = 8;
		fretTable[1711][2] = 1;
		fretTable[1711][3] = 3;
		fretTable[1711][4] = 3;  
		fretTable[1711][5] = 8;
		fretTable[1711][6] = 8;
		
		fretTable[1712][1] = 8;
		fretTable[1712][2] = 2;
		fretTable[1712][3] = 4;
		fretTable[1712][4] = 4;  
		fretTable[1712][5] = 8;
		fretTable[1712][6] = 8;
		
		fretTable[1801][1] = 3;
		fretTable[1801][2] = 8;
		fretTable[1801][3] = 2;
		fretTable[1801][4] = 2;  
		fretTable[1801][5] = 1;
		fretTable[1801][6] = 8;
		
		fretTable[1802][1] = 8;
		fretTable[1802][2] = 8;
		fretTable[1802][3] = 3;
		fretTable[1802][4] = 3;  
		fretTable[1802][5] = 2;
		fretTable[1802][6] = 4;

		fretTable[1803][1] = 8;
		fretTable[1803][2] = 8;
		fretTable[1803][3] = 0;
		fretTable[1803][4] = 2;  
		fretTable[1803][5] = 0;
		fretTable[1803][6] = 2;

		fretTable[1804][1] = 8;
		fretTable[1804][2] = 8;
		fretTable[1804][3] = 1;
		fretTable[1804][4] = 3;  
		fretTable[1804][5] = 1;
		fretTable[1804][6] = 3;

		fretTable[1805][1] = 0;
		fretTable[1805][2] = 2;
		fretTable[1805][3] = 2;
		fretTable[1805][4] = 1;  
		fretTable[1805][5] = 2;
		fretTable[1805][6] = 0;

		fretTable[1806][1] = 1;
		fretTable[1806][2] = 3;
		fretTable[1806][3] = 8;
		fretTable[1806][4] = 2;  
		fretTable[1806][5] = 3;
		fretTable[1806][6] = 8;

		fretTable[1807][1] = 2;
		fretTable[1807][2] = 8;
		fretTable[1807][3] = 1;
		fretTable[1807][4] = 3;  
		fretTable[1807][5] = 2;
		fretTable[1807][6] = 8;

		fretTable[1808][1] = 3;
		fretTable[1808][2] = 2;
		fretTable[1808][3] = 0;
		fretTable[1808][4] = 0;  
		fretTable[1808][5] = 0;
		fretTable[1808][6] = 0;

		// Rows 1809 to 1811 are not one run. Row 1810 (8,0,2,2,2,2) changes column 2 from 8 to 0,
		// and only 1811 is a raise of 1810 by one.
		fretTable[1809][1] = 8;
		fretTable[1809][2] = 8;
		fretTable[1809][3] = 1;
		fretTable[1809][4] = 1;  
		fretTable[1809][5] = 1;
		fretTable[1809][6] = 1;
		
		fretTable[1810][1] = 8;
		fretTable[1810][2] = 0;
		fretTable[1810][3] = 2;
		fretTable[1810][4] = 2;  
		fretTable[1810][5] = 2;
		fretTable[1810][6] = 2;
		
		fretTable[1811][1] = 8;
		fretTable[1811][2] = 1;
		fretTable[1811][3] = 3;
		fretTable[1811][4] = 3;  
		fretTable[1811][5] = 3;
		fretTable[1811][6] = 3;
		
		fretTable[1812][1] = 2;
		fretTable[1812][2] = 2;
		fretTable[1812][3] = 1;
		fretTable[1812][4] = 1;  
		fretTable[1812][5] = 0;
		fretTable[1812][6] = 8;
		
		fretTable[1901][1] = 8;
		fretTable[1901][2] = 3;
		fretTable[1901][3] = 2;
		fretTable[1901][4] = 2;  
		fretTable[1901][5] = 3;
		fretTable[1901][6] = 3;
		
		fretTable[1902][1] = 8;
		fretTable[1902][2] = 1;
		fretTable[1902][3] = 1;
		fretTable[1902][4] = 1;  
		fretTable[1902][5] = 2;
		fretTable[1902][6] = 1;

		fretTable[1903][1] = 8;
		fretTable[1903][2] = 5;
		fretTable[1903][3] = 4;
		fretTable[1903][4] = 2;  
		fretTable[1903][5] = 0;
		fretTable[1903][6] = 0;

		fretTable[1904][1] = 8;
		fretTable[1904][2] = 3;
		fretTable[1904][3] = 3;
		fretTable[1904][4] = 3;  
		fretTable[1904][5] = 4;
		fretTable[1904][6] = 3;

		fretTable[1905][1] = 0;
		fretTable[1905][2] = 2;
		fretTable[1905][3] = 8;
		fretTable[1905][4] = 1;  
		fretTable[1905][5] = 2;
		fretTable[1905][6] = 2;

		fretTable[1906][1] = 1;
		fretTable[1906][2] = 3;
		fretTable[1906][3] = 8;
		fretTable[1906][4] = 2;  
		fretTable[1906][5] = 3;
		fretTable[1906][6] = 3;

		fretTable[1907][1] = 2;
		fretTable[1907][2] = 1;
		fretTable[1907][3] = 1;
		fretTable[1907][4] = 1;  
		fretTable[1907][5] = 2;
		fretTable[1907][6] = 2;

		fretTable[1908][1] = 3;
		fretTable[1908][2] = 2;
		fretTable[1908][3] = 2;
		fretTable[1908][4] = 2;  
		fretTable[1908][5] = 3;
		fretTable[1908][6] = 3;

		fretTable[1909][1] = 4;
		fretTable[1909][2] = 3;
		fretTable[1909][3] = 3;
		fretTable[1909][4] = 3;  
		fretTable[1909][5] = 4;
		fretTable[1909][6] = 8;

		fretTable[1910][1] = 8;
		fretTable[1910][2] = 0;
		fretTable[1910][3] = 4;
		fretTable[1910][4] = 4;  
		fretTable[1910][5] = 2;
		fretTable[1910][6] = 0;
		
		fretTable[1911][1] = 8;
		fretTable[1911][2] = 1;
		fretTable[1911][3] = 0;
		fretTable[1911][4] = 0;  
		fretTable[1911][5] = 1;
		fretTable[1911][6] = 1;
		
		fretTable[1912][1] = 8;
		fretTable[1912][2] = 2;
		fretTable[1912][3] = 1;
		fretTable[1912][4] = 1;  
		fretTable[1912][5] = 2;
		fretTable[1912][6] = 2;

		fretTable[2001][1] = 8;
		fretTable[2001][2] = 3;
		fretTable[2001][3] = 2;
		fretTable[2001][4] = 3;  
		fretTable[2001][5] = 1;
		fretTable[2001][6] = 0;
		
		fretTable[2002][1] = 8;
		fretTable[2002][2] = 4;
		fretTable[2002][3] = 3;
		fretTable[2002][4] = 4;  
		fretTable[2002][5] = 2;
		fretTable[2002][6] = 8;

		fretTable[2003][1] = 8;
		fretTable[2003][2] = 8;
		fretTable[2003][3] = 0;
		fretTable[2003][4] = 2;  
		fretTable[2003][5] = 1;
		fretTable[2003][6] = 2;
		
		fretTable[2004][1] = 8;
		fretTable[2004][2] = 8;
		fretTable[2004][3] = 1;
		fretTable[2004][4] = 3;  
		fretTable[2004][5] = 2;
		fretTable[2004][6] = 3;

		fretTable[2005][1] = 0;
		fretTable[2005][2] = 2;
		fretTable[2005][3] = 0;
		fretTable[2005][4] = 1;  
		fretTable[2005][5] = 0;
		fretTable[2005][6] = 0;
		
		fretTable[2006][1] = 1;
		fretTable[2006][2] = 3;
		fretTable[2006][3] = 1;
		fretTable[2006][4] = 2;  
		fretTable[2006][5] = 1;
		fretTable[2006][6] = 1;

		fretTable[2007][1] = 8;
		fretTable[2007][2] = 8;
		fretTable[2007][3] = 4;
		fretTable[2007][4] = 3;  
		fretTable[2007][5] = 2;
		fretTable[2007][6] = 0;
		
		fretTable[2008][1] = 3;
		fretTable[2008][2] = 2;
		fretTable[2008][3] = 0;
		fretTable[2008][4] = 0;  
		fretTable[2008][5] = 0;
		fretTable[2008][6] = 1;

		fretTable[2009][1] = 8;
		fretTable[2009][2] = 8;
		fretTable[2009][3] = 1;
		fretTable[2009][4] = 1;  
		fretTable[2009][5] = 1;
		fretTable[2009][6] = 2;
		
		fretTable[2010][1] = 8;
		fretTable[2010][2] = 0;
		fretTable[2010][3] = 2;
		fretTable[2010][4] = 0;  
		fretTable[2010][5] = 2;
		fretTable[2010][6] = 0;

		fretTable[2011][1] = 8;
		fretTable[2011][2] = 1;
		fretTable[2011][3] = 3;
		fretTable[2011][4] = 1;  
		fretTable[2011][5] = 3;
		fretTable[2011][6] = 1;
		
		fretTable[2012][1] = 8;
		fretTable[2012][2] = 2;
		fretTable[2012][3] = 1;
		fretTable[2012][4] = 2;  
		fretTable[2012][5] = 0;
		fretTable[2012][6] = 2;
		
		fretTable[2101][1] = 3;
		fretTable[2101][2] = 8;
		fretTable[2101][3] = 3;
		fretTable[2101][4] = 3;  
		fretTable[2101][5] = 1;
		fretTable[2101][6] = 8;
		
		fretTable[2102][1] = 4;
		fretTable[2102][2] = 8;
		fretTable[2102][3] = 4;
		fretTable[2102][4] = 4;  
		fretTable[2102][5] = 2;
		fretTable[2102][6] = 8;

		fretTable[2103][1] = 8;
		fretTable[2103][2] = 8;
		fretTable[2103][3] = 0;
		fretTable[2103][4] = 2;  
		fretTable[2103][5] = 1;
		fretTable[2103][6] = 3;
		
		fretTable[2104][1] = 8;
		fretTable[2104][2] = 8;
		fretTable[2104][3] = 1;
		fretTable[2104][4] = 1;  
		fretTable[2104][5] = 2;
		fretTable[2104][6] = 8;

		fretTable[2105][1] = 8;
		fretTable[2105][2] = 2;
		fretTable[2105][3] = 2;
		fretTable[2105][4] = 2;  
		fretTable[2105][5] = 3;
		fretTable[2105][6] = 8;
		
		// Rows 2106 to 2108 and rows 2110 to 2112 are three-row runs. For example, 2106 is
		// 1,3,1,3,1,1 and 2108 is 3,5,3,5,3,3.
		fretTable[2106][1] = 1;
		fretTable[2106][2] = 3;
		fretTable[2106][3] = 1;
		fretTable[2106][4] = 3;  
		fretTable[2106][5] = 1;
		fretTable[2106][6] = 1;

		fretTable[2107][1] = 2;
		fretTable[2107][2] = 4;
		fretTable[2107][3] = 2;
		fretTable[2107][4] = 4;  
		fretTable[2107][5] = 2;
		fretTable[2107][6] = 2;
		
		fretTable[2108][1] = 3;
		fretTable[2108][2] = 5;
		fretTable[2108][3] = 3;
		fretTable[2108][4] = 5;  
		fretTable[2108][5] = 3;
		fretTable[2108][6] = 3;
		
		fretTable[2109][1] = 8;
		fretTable[2109][2] = 8;
		fretTable[2109][3] = 1;
		fretTable[2109][4] = 1;  
		fretTable[2109][5] = 2;
		fretTable[2109][6] = 2;
		
		fretTable[2110][1] = 8;
		fretTable[2110][2] = 0;
		fretTable[2110][3] = 2;
		fretTable[2110][4] = 0;  
		fretTable[2110][5] = 3;
		fretTable[2110][6] = 0;

		fretTable[2111][1] = 8;
		fretTable[2111][2] = 1;
		fretTable[2111][3] = 3;
		fretTable[2111][4] = 1;  
		fretTable[2111][5] = 4;
		fretTable[2111][6] = 1;
		
		fretTable[2112][1] = 8;
		fretTable[2112][2] = 2;
		fretTable[2112][3] = 4;
		fretTable[2112][4] = 2;  
		fretTable[2112][5] = 5;
		fretTable[2112][6] = 2;

		fretTable[2201][1] = 8;
		fretTable[2201][2] = 3;
		fretTable[2201][3] = 4;
		fretTable[2201][4] = 3;  
		fretTable[2201][5] = 5;
		fretTable[2201][6] = 8;
		
		fretTable[2202][1] = 3;
		fretTable[2202][2] = 8;
		fretTable[2202][3] = 3;
		fretTable[2202][4] = 4;  
		fretTable[2202][5] = 2;
		fretTable[2202][6] = 8;

		fretTable[2203][1] = 8;
		fretTable[2203][2] = 8;
		fretTable[2203][3] = 0;
		fretTable[2203][4] = 1;  
		fretTable[2203][5] = 1;
		fretTable[2203][6] = 2;
		
		fretTable[2204][1] = 8;
		fretTable[2204][2] = 8;
		fretTable[2204][3] = 1;
		fretTable[2204][4] = 2;  
		fretTable[2204][5] = 2;
		fretTable[2204][6] = 3;

		fretTable[2205][1] = 8;
		fretTable[2205][2] = 8;
		fretTable[2205][3] = 2;
		fretTable[2205][4] = 3;  
		fretTable[2205][5] = 3;
		fretTable[2205][6] = 4;
		
		fretTable[2206][1] = 1;
		fretTable[2206][2] = 8;
		fretTable[2206][3] = 1;
		fretTable[2206][4] = 2;  
		fretTable[2206][5] = 0;
		fretTable[2206][6] = 8;

		fretTable[2207][1] = 2;
		fretTable[2207][2] = 8;
		fretTable[2207][3] = 2;
		fretTable[2207][4] = 3;  
		fretTable[2207][5] = 1;
		fretTable[2207][6] = 8;
		
		fretTable[2208][1] = 3;
		fretTable[2208][2] = 8;
		fretTable[2208][3] = 3;
		fretTable[2208][4] = 4;  
		fretTable[2208][5] = 2;
		fretTable[2208][6] = 8;
		
		fretTable[2209][1] = 4;
		fretTable[2209][2] = 8;
		fretTable[2209][3] = 4;
		fretTable[2209][4] = 5;  
		fretTable[2209][5] = 3;
		fretTable[2209][6] = 8;
		
		fretTable[2210][1] = 8;
		fretTable[2210][2] = 0;
		fretTable[2210][3] = 1;
		fretTable[2210][4] = 2;  
		fretTable[2210][5] = 2;
		fretTable[2210][6] = 3;

		fretTable[2211][1] = 8;
		fretTable[2211][2] = 1;
		fretTable[2211][3] = 0;
		fretTable[2211][4] = 1;  
		fretTable[2211][5] = 3;
		fretTable[2211][6] = 0;
		
		fretTable[2212][1] = 8;
		fretTable[2212][2] = 2;
		fretTable[2212][3] = 3;
		fretTable[2212][4] = 2;  
		fretTable[2212][5] = 4;
		fretTable[2212][6] = 8;

		fretTable[2301][1] = 8;
		fretTable[2301][2] = 3;
		fretTable[2301][3] = 2;
		fretTable[2301][4] = 3;  
		fretTable[2301][5] = 2;
		fretTable[2301][6] = 0;
		
		fretTable[2302][1] = 8;
		fretTable[2302][2] = 4;
		fretTable[2302][3] = 8;
		fretTable[2302][4] = 4;  
		fretTable[2302][5] = 3;
		fretTable[2302][6] = 1;

		fretTable[2303][1] = 8;
		fretTable[2303][2] = 8;
		fretTable[2303][3] = 0;
		fretTable[2303][4] = 5;  
		fretTable[2303][5] = 4;
		fretTable[2303][6] = 2;
		
		fretTable[2304][1] = 8;
		fretTable[2304][2] = 6;
		fretTable[2304][3] = 8;
		fretTable[2304][4] = 6;  
		fretTable[2304][5] = 5;
		fretTable[2304][6] = 3;

		fretTable[2305][1] = 0;
		fretTable[2305][2] = 2;
		fretTable[2305][3] = 3;
		fretTable[2305][4] = 1;  
		fretTable[2305][5] = 3;
		fretTable[2305][6] = 8;
		
		fretTable[2306][1] = 1;
		fretTable[2306][2] = 3;
		fretTable[2306][3] = 4;
		fretTable[2306][4] = 2;  
		fretTable[2306][5] = 1;
		fretTable[2306][6] = 1;

		fretTable[2307][1] = 2;
		fretTable[2307][2] = 4;
		fretTable[2307][3] = 5;
		fretTable[2307][4] = 3;  
		fretTable[2307][5] = 2;
		fretTable[2307][6] = 2;
		
		// Rows 2308 to 2310 keep 8 in column 3 and raise the other five values by one per row,
		// from 3,2,1,3,1 to 5,4,3,5,3.
		fretTable[2308][1] = 3;
		fretTable[2308][2] = 2;
		fretTable[2308][3] = 8;
		fretTable[2308][4] = 1;  
		fretTable[2308][5] = 3;
		fretTable[2308][6] = 1;
		
		fretTable[2309][1] = 4;
		fretTable[2309][2] = 3;
		fretTable[2309][3] = 8;
		fretTable[2309][4] = 2;  
		fretTable[2309][5] = 4;
		fretTable[2309][6] = 2;
		
		fretTable[2310][1] = 5;
		fretTable[2310][2] = 4;
		fretTable[2310][3] = 8;
		fretTable[2310][4] = 3;  
		fretTable[2310][5] = 5;
		fretTable[2310][6] = 3;

		fretTable[2311][1] = 8;
		fretTable[2311][2] = 1;
		fretTable[2311][3] = 0;
		fretTable[2311][4] = 1;  
		fretTable[2311][5] = 0;
		fretTable[2311][6] = 1;
		
		fretTable[2312][1] = 8;
		fretTable[2312][2] = 2;
		fretTable[2312][3] = 1;
		fretTable[2312][4] = 2;  
		fretTable[2312][5] = 1;
		fretTable[2312][6] = 2;

		fretTable[2401][1] = 8;
		fretTable[2401][2] = 3;
		fretTable[2401][3] = 2;
		fretTable[2401][4] = 3;  
		fretTable[2401][5] = 3;
		fretTable[2401][6] = 3;
		
		fretTable[2402][1] = 8;
		fretTable[2402][2] = 4;
		fretTable[2402][3] = 3;
		fretTable[2402][4] = 4;  
		fretTable[2402][5] = 4;
		fretTable[2402][6] = 4;

		fretTable[2403][1] = 8;
		fretTable[2403][2] = 5;
		fretTable[2403][3] = 4;
		fretTable[2403][4] = 2;  
		fretTable[2403][5] = 1;
		fretTable[2403][6] = 0;
		
		fretTable[2404][1] = 8;
		fretTable[2404][2] = 8;
		fretTable[2404][3] = 1;
		fretTable[2404][4] = 0;  
		fretTable[2404][5] = 2;
		fretTable[2404][6] = 1;

		fretTable[2405][1] = 0;
		fretTable[2405][2] = 2;
		fretTable[2405][3] = 0;
		fretTable[2405][4] = 1;  
		fretTable[2405][5] = 0;
		fretTable[2405][6] = 2;
		
		fretTable[2406][1] = 1;
		fretTable[2406][2] = 3;
		fretTable[2406][3] = 1;
		fretTable[2406][4] = 2;  
		fretTable[2406][5] = 1;
		fretTable[2406][6] = 3;

		fretTable[2407][1] = 8;
		fretTable[2407][2] = 1;
		fretTable[2407][3] = 2;
		fretTable[2407][4] = 1;  
		fretTable[2407][5] = 2;
		fretTable[2407][6] = 2;
		
		fretTable[2408][1] = 3;
		fretTable[2408][2] = 8;
		fretTable[2408][3] = 0;
		fretTable[2408][4] = 2;  
		fretTable[2408][5] = 0;
		fretTable[2408][6] = 1;
		
		fretTable[2409][1] = 4;
		fretTable[2409][2] = 8;
		fretTable[2409][3] = 4;
		fretTable[2409][4] = 3;  
		fretTable[2409][5] = 1;
		fretTable[2409][6] = 8;
		
		fretTable[2410][1] = 8;
		fretTable[2410][2] = 0;
		fretTable[2410][3] = 2;
		fretTable[2410][4] = 4;  
		fretTable[2410][5] = 2;
		fretTable[2410][6] = 3;

		fretTable[2411][1] = 8;
		fretTable[2411][2] = 1;
		fretTable[2411][3] = 0;
		fretTable[2411][4] = 1;  
		fretTable[2411][5] = 1;
		fretTable[2411][6] = 1;
		
		fretTable[2412][1] = 8;
		fretTable[2412][2] = 2;
		fretTable[2412][3] = 1;
		fretTable[2412][4] = 2;  
		fretTable[2412][5] = 2;
		fretTable[2412][6] = 2;

		fretTable[2501][1] = 8;
		fretTable[2501][2] = 3;
		fretTable[2501][3] = 8;
		fretTable[2501][4] = 3;  
		fretTable[2501][5] = 3;
		fretTable[2501][6] = 1;
		
		fretTable[2502][1] = 8;
		fretTable[2502][2] = 4;
		fretTable[2502][3] = 8;
		fretTable[2502][4] = 4;  
		fretTable[2502][5] = 4;
		fretTable[2502][6] = 2;

		fretTable[2503][1] = 8;
		fretTable[2503][2] = 6;
		fretTable[2503][3] = 8;
		fretTable[2503][4] = 6;  
		fretTable[2503][5] = 6;
		fretTable[2503][6] = 3;
		
		fretTable[2504][1] = 8;
		fretTable[2504][2] = 8;
		fretTable[2504][3] = 1;
		fretTable[2504][4] = 1;  
		fretTable[2504][5] = 2;
		fretTable[2504][6] = 1;

		fretTable[2505][1] = 8;
		fretTable[2505][2] = 2;
		fretTable[2505][3] = 2;
		fretTable[2505][4] = 2;  
		fretTable[2505][5] = 3;
		fretTable[2505][6] = 2;
		
		fretTable[2506][1] = 8;
		fretTable[2506][2] = 3;
		fretTable[2506][3] = 3;
		fretTable[2506][4] = 3;  
		fretTable[2506][5] = 4;
		fretTable[2506][6] = 3;

		fretTable[2507][1] = 8;
		fretTable[2507][2] = 4;
		fretTable[2507][3] = 4;
		fretTable[2507][4] = 4;  
		fretTable[2507][5] = 5;
		fretTable[2507][6] = 4;
		
		// Row 2509 is not a raise of 2508 (3,8,3,2,1,1), because its column 6 is 8. Row 2510
		// (5,8,5,4,3,8) is a raise of 2509 by one.
		fretTable[2508][1] = 3;
		fretTable[2508][2] = 8;
		fretTable[2508][3] = 3;
		fretTable[2508][4] = 2;  
		fretTable[2508][5] = 1;
		fretTable[2508][6] = 1;
		
		fretTable[2509][1] = 4;
		fretTable[2509][2] = 8;
		fretTable[2509][3] = 4;
		fretTable[2509][4] = 3;  
		fretTable[2509][5] = 2;
		fretTable[2509][6] = 8;
		
		fretTable[2510][1] = 5;
		fretTable[2510][2] = 8;
		fretTable[2510][3] = 5;
		fretTable[2510][4] = 4;  
		fretTable[2510][5] = 3;
		fretTable[2510][6] = 8;
		
		fretTable[2511][1] = 8;
		fretTable[2511][2] = 1;
		fretTable[2511][3] = 1;
		fretTable[2511][4] = 1;  
		fretTable[2511][5] = 1;
		fretTable[2511][6] = 1;
		
		fretTable[2512][1] = 8;
		fretTable[2512][2] = 2;
		fretTable[2512][3] = 2;
		fretTable[2512][4] = 2;  
		fretTable[2512][5] = 2;
		fretTable[2512][6] = 2;

		fretTable[2601][1] = 8;
		fretTable[2601][2] = 3;
		fretTable[2601][3] = 2;
		fretTable[2601][4] = 3;  
		fretTable[2601][5] = 1;
		fretTable[2601][6] = 1;
		
		fretTable[2602][1] = 8;
		fretTable[2602][2] = 4;
		fretTable[2602][3] = 3;
		fretTable[2602][4] = 4;  
		fretTable[2602][5] = 2;
		fretTable[2602][6] = 2;

		fretTable[2603][1] = 8;
		fretTable[2603][2] = 8;
		fretTable[2603][3] = 0;
		fretTable[2603][4] = 0;  
		fretTable[2603][5] = 1;
		fretTable[2603][6] = 2;
		
		fretTable[2604][1] = 8;
		fretTable[2604][2] = 8;
		fretTable[2604][3] = 1;
		fretTable[2604][4] = 1;  
		fretTable[2604][5] = 2;
		fretTable[2604][6] = 3;
		
		fretTable[2605][1] = 0;
		fretTable[2605][2] = 0;
		fretTable[2605][3] = 2;
		fretTable[2605][4] = 1;  
		fretTable[2605][5] = 3;
		fretTable[2605][6] = 2;
		
		fretTable[2606][1] = 1;
		fretTable[2606][2] = 1;
		fretTable[2606][3] = 1;
		fretTable[2606][4] = 2;  
		fretTable[2606][5] = 1;
		fretTable[2606][6] = 3;
		
		fretTable[2607][1] = 2;
		fretTable[2607][2] = 2;
		fretTable[2607][3] = 2;
		fretTable[2607][4] = 3;  
		fretTable[2607][5] = 2;
		fretTable[2607][6] = 4;
		
		fretTable[2608][1] = 3;
		fretTable[2608][2] = 2;
		fretTable[2608][3] = 0;
		fretTable[2608][4] = 2;  
		fretTable[2608][5] = 1;
		fretTable[2608][6] = 1;
		
		fretTable[2609][1] = 8;
		fretTable[2609][2] = 3;
		fretTable[2609][3] = 1;
		fretTable[2609][4] = 1;  
		fretTable[2609][5] = 2;
		fretTable[2609][6] = 2;
		
		fretTable[2610][1] = 8;
		fretTable[2610][2] = 0;
		fretTable[2610][3] = 0;
		fretTable[2610][4] = 0;  
		fretTable[2610][5] = 2;
		fretTable[2610][6] = 0;
		
		fretTable[2611][1] = 8;
		fretTable[2611][2] = 1;
		fretTable[2611][3] = 1;
		fretTable[2611][4] = 1;  
		fretTable[2611][5] = 3;
		fretTable[2611][6] = 1;
		
		fretTable[2612][1] = 8;
		fretTable[2612][2] = 2;
		fretTable[2612][3] = 1;
		fretTable[2612][4] = 2;  
		fretTable[2612][5] = 2;
		fretTable[2612][6] = 0;
		
		fretTable[2701][1] = 8;
		fretTable[2701][2] = 1;
		fretTable[2701][3] = 2;
		fretTable[2701][4] = 2;  
		fretTable[2701][5] = 1;
		fretTable[2701][6] = 8;
		
		fretTable[2702][1] = 8;
		fretTable[2702][2] = 4;
		fretTable[2702][3] = 3;
		fretTable[2702][4] = 4;  
		fretTable[2702][5] = 4;
		fretTable[2702][6] = 6;

		fretTable[2703][1] = 8;
		fretTable[2703][2] = 3;
		fretTable[2703][3] = 4;
		fretTable[2703][4] = 4;  
		fretTable[2703][5] = 3;
		fretTable[2703][6] = 8;
		
		fretTable[2704][1] = 8;
		fretTable[2704][2] = 4;
		fretTable[2704][3] = 5;
		fretTable[2704][4] = 5;  
		fretTable[2704][5] = 4;
		fretTable[2704][6] = 8;

		fretTable[2705][1] = 0;
		fretTable[2705][2] = 2;
		fretTable[2705][3] = 0;
		fretTable[2705][4] = 1;  
		fretTable[2705][5] = 2;
		fretTable[2705][6] = 2;
		
		fretTable[2706][1] = 8;
		fretTable[2706][2] = 8;
		fretTable[2706][3] = 2;
		fretTable[2706][4] = 3;  
		fretTable[2706][5] = 4;
		fretTable[2706][6] = 2;

		fretTable[2707][1] = 0;
		fretTable[2707][2] = 0;
		fretTable[2707][3] = 2;
		fretTable[2707][4] = 3;  
		fretTable[2707][5] = 4;
		fretTable[2707][6] = 2;
		
		fretTable[2708][1] = 8;
		fretTable[2708][2] = 8;
		fretTable[2708][3] = 3;
		fretTable[2708][4] = 0;  
		fretTable[2708][5] = 0;
		fretTable[2708][6] = 0;

		fretTable[2709][1] = 4;
		fretTable[2709][2] = 8;
		fretTable[2709][3] = 4;
		fretTable[2709][4] = 3;  
		fretTable[2709][5] = 1;
		fretTable[2709][6] = 1;
		
		fretTable[2710][1] = 8;
		fretTable[2710][2] = 0;
		fretTable[2710][3] = 2;
		fretTable[2710][4] = 0;  
		fretTable[2710][5] = 2;
		fretTable[2710][6] = 2;

		fretTable[2711][1] = 8;
		fretTable[2711][2] = 1;
		fretTable[2711][3] = 8;
		fretTable[2711][4] = 1;  
		fretTable[2711][5] = 3;
		fretTable[2711][6] = 3;
		
		// Row 2712 is the largest index written, and it sets the table length of 2713.
		fretTable[2712][1] = 8;
		fretTable[2712][2] = 2;
		fretTable[2712][3] = 1;
		fretTable[2712][4] = 2;  
		fretTable[2712][5] = 2;
		fretTable[2712][6] = 4;

	} // END OF initPatternTable
}
