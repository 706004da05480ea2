/*
 * Checks that the starting menu lists two labelled rows and that clicking each starts its screen:
 * the first opens Search and the second opens AddItems.
 */
package com.calvorix.Charlies1000Jokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartingMenuTest {

	@Test
	public void listShowsBothEntriesAndEachOpensItsScreen() {
		StartingMenu menu = Robolectric.setupActivity(StartingMenu.class);
		ListView list = (ListView) menu.findViewById(R.id.list);
		// Idling lets the list lay out its rows, so getChildCount counts the two drawn entries.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getChildCount());
		String[] screens = { Search.class.getName(), AddItems.class.getName() };
		String[] labels = { "Find A Joke", "Add A Joke" };
		for (int i = 0; i < 2; i++) {
			TextView row = (TextView) list.getChildAt(i).findViewById(R.id.tvSplashMenuItem);
			assertEquals(labels[i], row.getText().toString());
			// The position is also passed as the id; getNextStartedActivity removes the intent it
			// returns, so each pass checks only its own click.
			list.performItemClick(row, i, i);
			assertEquals(screens[i],
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
