/*
 * Checks SplashScreen's dialogs and buttons over repeated starts within one test. What
 * SplashScreen keeps between starts carries over to each new activity, and the shown-dialog list
 * keeps growing across starts, so each assertion compares a running total.
 */
package com.calvorix.Charlies1000Jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private SplashScreen start() {
		return Robolectric.setupActivity(SplashScreen.class);
	}

	/**
	 * Counts every dialog shown since the test began, not only those from the latest start.
	 */
	private int dialogs() {
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void whatsNewShowsOnTheFirstStartOnly() {
		start();
		assertEquals(1, dialogs());
		assertEquals("What's new!", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		start();
		// A second start adds no dialog, so the total stays at one.
		assertEquals(1, dialogs());
	}

	@Test
	public void startOpensTheMenuAndCancelFinishes() {
		SplashScreen splash = start();
		splash.findViewById(R.id.btnSplashStart).performClick();
		assertEquals(StartingMenu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		splash.findViewById(R.id.btnSplashCancel).performClick();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void rateUsShowsOnTheTenthStartAndTenStartsAfterLater() {
		// Nine starts: the first shows What's new and the next eight show nothing, so the total is
		// still one.
		for (int i = 1; i < 10; i++) {
			start();
		}
		assertEquals(1, dialogs());
		// The tenth start brings up the rating dialog, raising the total to two.
		start();
		assertEquals(2, dialogs());
		AlertDialog rateUs = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate this app", shadowOf(rateUs).getTitle());
		rateUs.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs the work the button click posted before the next starts
		// begin.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 1; i < 10; i++) {
			start();
		}
		assertEquals(2, dialogs());
		// After nine starts without a dialog, the tenth start after the neutral press shows the
		// rating dialog again, giving three.
		start();
		assertEquals(3, dialogs());
	}
}
