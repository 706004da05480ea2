/*
 * Main menu. It colours its root view from the shared preferences, shows an ad banner, and lists
 * the starting_menu string array through an inner adapter that paints each row's text in the
 * preferred colour. A tap on a row strips the spaces from its label and compares it, ignoring
 * case, to two fixed names, then starts the search screen or the add screen; other labels do
 * nothing. getPreferences must run after setContentView because it also looks up and colours the
 * root view.
 */
package com.calvorix.Charlies1000Jokes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartingMenu extends Activity {

	int spBgColor;
	int spTxtColor;

	/**
	 * Cleared by onTouchEvent on a touch-down.
	 */
	protected boolean _active = true;
	int txtColorBk;
	int bgColorBk;

	SplashMenuArrayAdapter viewAdapter;
	private String[] splashMenu;

	private static final String PRIVATE_PREF = "myapp";
	private static final String VERSION_KEY = "version_number";
	private static final String TEST_PHONE_HASH_TAG = "YOUR_TEST_DEVICE_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starting_menu);
		this.getPreferences();
		this.callAdMob();

		// load our array of values that will go into the list view
		splashMenu = this.getResources().getStringArray(R.array.starting_menu);
		viewAdapter = new SplashMenuArrayAdapter(this,
				R.layout.splash_screen_roll, splashMenu);
		final ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(viewAdapter);

		registerForContextMenu(list);

		// Set the listener so that I can have onclick events
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					int position, long id) {

				// get the name of the listview menu item
				// by removing all spaces in the string
				String menuItem = list.getItemAtPosition(position).toString()
						.replaceAll(" ", "");

				// For example, "Find A Joke" becomes "FindAJoke" and takes this branch, while "Add
				// a joke" becomes "Addajoke" and matches the next one because case is ignored.
				if (menuItem.equalsIgnoreCase("FindAJoke")) {
					startActivity(new Intent(getApplicationContext(),
							Search.class));
				} else if (menuItem.equalsIgnoreCase("AddAJoke")) {
					startActivity(new Intent(getApplicationContext(),
							AddItems.class));
				}
			}

		});

	}

	/**
	 * Only touches that no view has consumed reach this method, and returning true marks each of
	 * them as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}

	protected void getPreferences() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String spUserName = preferences.getString("spUserName", " ");
		spBgColor = preferences.getInt("backgroundColor", Color.WHITE);
		spTxtColor = preferences.getInt("txtColor", Color.BLACK);

		// The root view is coloured here rather than in onCreate, which is why this method is
		// called after setContentView.
		View v = findViewById(R.id.viewSplashMenu);
		v.setBackgroundColor(spBgColor);
		v.invalidate();
		

	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// create adapter class to work with listview
	public class SplashMenuArrayAdapter extends ArrayAdapter<String> {

		private final Context context;
		private final String[] values;
		View rowView;
		int LayoutResourceId;

		/**
		 * The row layout given to the superclass is always splash_screen_roll, and values is kept
		 * so that getView can read labels by position.
		 */
		public SplashMenuArrayAdapter(Context context, int LayoutResourceId,
				String[] values) {
			super(context, R.layout.splash_screen_roll, values);
			this.context = context;
			this.values = values;

		}

		// runs through array and add the values to the appropriate views
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused and a new one is inflated only when the list offers none,
			// so text and colour are set on every call to overwrite the old row's values.
			View v = convertView;

			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.splash_screen_roll, null);
			}

			// //// define UI for this row ///////
			TextView textView = (TextView) v
					.findViewById(R.id.tvSplashMenuItem);
			// spTxtColor comes from the enclosing activity, so rows use whatever colour
			// getPreferences loaded.
			textView.setTextColor(spTxtColor);
			textView.setText(values[position]);

			return v;

		}
	}

	// Create AdMob code

	private void callAdMob() {
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Registers the emulator and one more device id as test devices before the banner's
		// request is built.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(TEST_PHONE_HASH_TAG) 
		.build();
		adView.loadAd(adRequest);
	}
}
