/*
 * Entry screen that colours itself from the shared preferences. It offers a start button leading
 * to StartingMenu and a cancel button that closes it. A what's-new dialog appears once for each
 * rise in the installed version code, and a rate-us dialog appears when a stored launch counter
 * reaches ten. Both dialogs keep their state in the default shared preferences, and the colours
 * are read first so that setButtons can use them.
 */
package com.calvorix.Charlies1000Jokes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class SplashScreen extends Activity {

	int spBgColor;
	int spTxtColor;
	int usageCounter;

	/**
	 * Local copies of the dialog button identifiers that rateUs passes to AlertDialog.setButton.
	 */
	int POSITIVE_BUTTON = DialogInterface.BUTTON_POSITIVE;
	int NEUTRAL_BUTTON = DialogInterface.BUTTON_NEUTRAL;
	int NEGATIVE_BUTTON = DialogInterface.BUTTON_NEGATIVE;

	private static final String USAGE_COUNTER = "usageCounter";
	private static final String VERSION_KEY = "version_number";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		
		
		getPreferences();
		this.setButtons();
		// When both conditions hold, both dialogs are opened during this same creation.
		whatsNew();
		rateUs();

		FrameLayout iv = (FrameLayout) findViewById(R.id.splashScreenParentLayout);
		iv.setBackgroundColor(spBgColor);
	}

	private void setButtons() {
		Button btnStart = (Button) findViewById(R.id.btnSplashStart);
		btnStart.setTextColor(spTxtColor);
		btnStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						StartingMenu.class));

			}
		});

		Button btnCancel = (Button) findViewById(R.id.btnSplashCancel);
		btnCancel.setTextColor(spTxtColor);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}

	// ALERT DIALOG TO NOTIFY USER OF UPDATE CHANGES
	private void whatsNew() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// If the package lookup throws, this stays 0, and 0 > saved fails for the default saved
		// value, so no dialog appears.
		int currentVersionNumber = 0;
		int savedVersionNumber = sharedPref.getInt(VERSION_KEY, 0);

		try {
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			currentVersionNumber = pi.versionCode;
		} catch (Exception e) {
		}

		// For example, a first install with version code 3 has saved 0, so 3 > 0 shows the dialog
		// and stores 3; the next launch compares 3 > 3 and skips it.
		if (currentVersionNumber > savedVersionNumber) {

			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setTitle("What's new!")
					.setMessage(getResources().getString(R.string.whatsNew))
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Do nothing

								}
							}).show();

			// set the saved number to the current version
			SharedPreferences.Editor editor = sharedPref.edit();
			// Stored right after show() without waiting for OK, so the dialog appears once per
			// version however it is dismissed.
			editor.putInt(VERSION_KEY, currentVersionNumber);
			editor.commit();
		}

	}

	private void rateUs() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		this.usageCounter = sharedPref.getInt(SplashScreen.USAGE_COUNTER, 0);
		// Raised on every creation of this screen and saved at the end of the method, whether or
		// not the dialog shows.
		this.usageCounter++;

		// after app has been used 10 times, then ask user to rate the app
		if (this.usageCounter == 10) {

			// The test is equality, so the prompt appears on the tenth count. The neutral button
			// resets the count, so it appears again ten counts later.
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle(getResources().getString(R.string.rateUsTitle));
			alert.setIcon(R.drawable.icon);
			alert.setMessage(getResources().getString(R.string.rateUsMessage));
			alert.setButton(POSITIVE_BUTTON,
					getResources().getString(R.string.rateUsButtonPositive),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// Uses ACTION_VIEW to open a market search URI built from this app's
							// package name.
							intent.setData(Uri.parse("market://search?q="
									+ getApplicationContext()
											.getPackageName()));
							startActivity(intent);

						}
					});

			alert.setButton(NEUTRAL_BUTTON,
					getResources().getString(R.string.rateUsButtonNeutral),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							usageCounter = 0;
							// The click runs after rateUs has already stored 10, so this write
							// replaces that value with 0.
							sharedPref.edit().putInt(SplashScreen.USAGE_COUNTER, usageCounter).commit();
						}
					});

			alert.setButton(NEGATIVE_BUTTON,
					getResources().getString(R.string.rateUsButtonNegative),
					new DialogInterface.OnClickListener() {
						// The negative choice changes nothing, so the counter keeps climbing past
						// ten.
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					});

			alert.show();

		}

		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(SplashScreen.USAGE_COUNTER, usageCounter);
		editor.commit();

	}

	private void getPreferences() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		spBgColor = preferences.getInt("backgroundColor", Color.WHITE);
		spTxtColor = preferences.getInt("txtColor", Color.BLACK);

	}
}
