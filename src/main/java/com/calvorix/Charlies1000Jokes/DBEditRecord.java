/*
 * Lets the user change one stored joke. It takes a row id from the launching intent, loads that
 * row from the jokes table, shows its joke text in an editable field, and on the update click
 * writes the edited text back to the same row and closes. itemId, set once in onCreate, is the key
 * for both the read in getACursor and the write in UpdateRecords, so it must be set before either
 * runs. The helper is closed in onDestroy, and the cursor is handed to the activity through
 * startManagingCursor.
 */
package com.calvorix.Charlies1000Jokes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DBEditRecord extends Activity {

	protected static final String[] String = null;
	private static final String TEST_PHONE_HASH_TAG = "YOUR_TEST_DEVICE_ID";

	DBHelper LogBookDB;

	private int spBgColor;
	private int spTxtColor;
	EditText etJoke;
	Spinner spinner;

	private Cursor mCursor;
	private int itemId;
	
	String label = "misc";
	public static String TAG = "MyTag";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.db_edit_record);
		this.getPreferences();
		this.callAdMob();
		
		LinearLayout lv = (LinearLayout) findViewById(R.id.layoutEditItems);
		lv.setBackgroundColor(spBgColor);

		// pull the id from the bundle
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The id arrives as a long and is narrowed to int; without extras it keeps its default
			// of 0.
			itemId = (int) extras.getLong("id");
		}
		// create an instance of the class
		LogBookDB = new DBHelper(this);
		mCursor = getACursor();
		// At most one row can match, because _id is the table's primary key.
		mCursor.moveToPosition(0);
		
		// column 6 holds the joke text
		etJoke = (EditText) findViewById(R.id.dbEditJoke);
		// The query asks for every column, so the indexes follow the create-table order in
		// DBHelper: _id 0, time_stamp 1, control_field 2, rating 3, category 4, source 5, joke 6.
		etJoke.setText(mCursor.getString(6));
		
		SetUpButtons();
		
	}

	// ======================================================================
	@Override
	protected void onDestroy() {
		LogBookDB.close();
		super.onDestroy();
	}

	private void UpdateRecords(String updatedJoke) {
		
		SQLiteDatabase db = LogBookDB.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DBHelper.JOKE, updatedJoke);
		// Only the row whose _id equals itemId changes. Unlike the add screen, no blank check is
		// made, so an empty field stores an empty joke.
		db.update(DBHelper.TABLE_NAME, values, "_id=" + itemId, null);
	}

	private Cursor getACursor() {

		SQLiteDatabase db = LogBookDB.getReadableDatabase();

		String tableName = DBHelper.TABLE_NAME;
		// Null selects every column, which is what makes the position-based read in onCreate line
		// up with the table layout.
		String[] tableColumns = null;
		String whereClause = "_id=" + itemId;
		String[] whereArgs = null;
		String groupBy = null;
		String having = null;
		String order = null;

		mCursor = db.query(tableName, tableColumns, whereClause, whereArgs, groupBy, having,
				order);

		// The activity takes over the cursor's lifecycle, so it is not closed in this class.
		startManagingCursor(mCursor);
		return mCursor;
	}

	private void SetUpButtons() {
			
		// add buttons and set their listeners
		Button button1 = (Button) findViewById(R.id.dbEditRecord_Update);
		button1.setTextColor(spTxtColor);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				String updatedJoke = etJoke.getText().toString();
				UpdateRecords(updatedJoke);

				Toast t = Toast.makeText(DBEditRecord.this, "Updating Joke",
						Toast.LENGTH_SHORT);
				t.show();
				finish();
			}
		});
		
	}

	private void getPreferences() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		spBgColor = preferences.getInt("backgroundColor", Color.WHITE);
		spTxtColor = preferences.getInt("txtColor", Color.BLACK);
		
	}
	
	private void callAdMob() {
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice(TEST_PHONE_HASH_TAG) 
        .build();
		adView.loadAd(adRequest);
	}


}
