/*
 * Creates and opens the local SQLite database that holds the jokes table, whose column names the
 * other screens use through these constants. onCreate builds the table on first open. onUpgrade is
 * empty, so raising DATABASE_VERSION would leave an existing table unchanged.
 */
package com.calvorix.Charlies1000Jokes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	// The name of our database
	private static final String DATABASE_NAME = "OneLiners.db";

	// The version of the database that this class understands.
	private static final int DATABASE_VERSION = 1;

	// These are the columns that we need.
	public static final String TABLE_NAME = "jokes";

	public static final String TIME_STAMP = "time_stamp";

	public static final String CONTROL_FIELD = "control_field";

	public static final String RATING = "rating";
	public static final String CATEGORY = "category";
	public static final String SOURCE = "source";
	public static final String JOKE = "joke";

	private String TAG = "myLog";

	// Constructor
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The columns come out in the order _id, time_stamp, control_field, rating, category,
		// source, joke. DBEditRecord reads the joke at position 6, so adding a column before it
		// shifts that index.
		String sql = "create table "
				+ TABLE_NAME
				+ "( _id integer primary key autoincrement, " + 
						TIME_STAMP +
				" long, " + 
						CONTROL_FIELD + " text, " + 
						RATING + 
						" text, " + CATEGORY + " text, " + SOURCE + 
						" text, " + JOKE + 
						" text " 
				+

				" ) ";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
