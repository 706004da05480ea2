/*
 * Lets the user type a new joke and store it. The layout and save button take their colours from
 * the shared preferences, an ad banner is loaded, and a save click inserts the text as a new row
 * of the jokes table and closes the screen. Only the joke column is filled, so the new row gets an
 * autoincremented _id and null in every other column. The database helper is closed in onPause,
 * and the category label is read on creation and written back on pause.
 */
package com.calvorix.Charlies1000Jokes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class AddItems extends Activity {

	protected static final String[] String = null;

	/**
	 * Created in onCreate and closed in onPause; addItem gets its writable database from it.
	 */
	DBHelper logBookDB;

	int spBgColor;
	int spTxtColor;
	Spinner spinner;
	View v;
	
	// default setting for spinner
	int spinnerDefault = 0;
	/**
	 * Kept only when no lastCategoryUsed preference exists. getPreferences reads it,
	 * savePreferences writes it back, and nothing else here changes it.
	 */
	String label = "misc";
	private static final String TEST_PHONE_HASH_TAG = "YOUR_TEST_DEVICE_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logbook_additems);
		// Must run before the views below are coloured, because spBgColor and spTxtColor hold 0
		// until it does.
		this.getPreferences();
		this.callAdMob();

		// create a class object
		logBookDB = new DBHelper(this);

		LinearLayout lvAdd = (LinearLayout) findViewById(R.id.layoutAddItems);
		lvAdd.setBackgroundColor(spBgColor);

		// add buttons and set their listeners
		Button button1 = (Button) findViewById(R.id.SaveNewJoke);
		button1.setTextColor(spTxtColor);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText etNewJoke = (EditText) findViewById(R.id.etAddNewJoke);
				String newJoke = etNewJoke.getText().toString();
				
				// The length is checked without trimming, so a joke of only spaces is saved, while
				// an empty field just shows the toast and leaves the screen open.
				if (newJoke.length() > 0) {
					addItem(newJoke);
					Toast t = Toast.makeText(AddItems.this, "Adding Joke", Toast.LENGTH_SHORT);
					t.show();
					// finish only requests the close; the rest of this handler still runs, so the
					// keyboard is hidden afterwards.
					finish();

					// close the soft keyboard
					InputMethodManager inputManager = (InputMethodManager) AddItems.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(AddItems.this.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					Toast t = Toast.makeText(AddItems.this, "Joke cannot be blank.",
							Toast.LENGTH_SHORT);
					t.show();

				}
			}
		});
	}

	@Override
	protected void onPause() {
		this.savePreferences();
		logBookDB.close();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// method to add an item to sqlite db
	private void addItem(String joke) {
		Calendar cal = Calendar.getInstance();
		cal.getTimeInMillis();

		SQLiteDatabase db = logBookDB.getWritableDatabase();

		// create ContentValues object to hold data
		ContentValues values = new ContentValues();
		values.put(DBHelper.JOKE, joke);
		// The null second argument is the null-column hack, which is not needed here because
		// values always holds the joke column.
		db.insert(DBHelper.TABLE_NAME, null, values);	
	}
	
	private void getPreferences() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		spBgColor = preferences.getInt("backgroundColor", Color.WHITE);
		spTxtColor = preferences.getInt("txtColor", Color.BLACK);
		label = preferences.getString("lastCategoryUsed", label);
	}
		
	private void savePreferences() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("lastCategoryUsed", label);
		edit.commit();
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
