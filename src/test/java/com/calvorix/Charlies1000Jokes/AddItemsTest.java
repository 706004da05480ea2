/*
 * Checks the add-joke screen through its Save button: saved text becomes rows and the screen
 * finishes, while blank text is refused with a toast. Each save runs on a freshly set-up activity,
 * and the stored rows are read back straight from the database.
 */
package com.calvorix.Charlies1000Jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {

	/**
	 * The field is made the activity's current focus before Save is clicked, so the screen acts as
	 * if the user had typed there.
	 */
	private AddItems save(String joke) {
		AddItems screen = Robolectric.setupActivity(AddItems.class);
		EditText field = (EditText) screen.findViewById(R.id.etAddNewJoke);
		field.setText(joke);
		shadowOf(screen).setCurrentFocus(field);
		screen.findViewById(R.id.SaveNewJoke).performClick();
		return screen;
	}

	/**
	 * Rows are ordered by _id so they come back in the order they were saved.
	 */
	private Cursor jokes() {
		return new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("select joke from jokes order by _id", null);
	}

	@Test
	public void savedJokesAreRowsAndTheScreenCloses() {
		// Each save builds its own activity, so two saves give exactly two rows in total.
		assertTrue(save("First joke").isFinishing());
		save("Second joke");
		Cursor c = jokes();
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("First joke", c.getString(0));
		c.moveToNext();
		assertEquals("Second joke", c.getString(0));
	}

	@Test
	public void emptyJokeIsRefused() {
		// The blank case must show the toast, store nothing and leave the screen open.
		AddItems screen = save("");
		assertEquals("Joke cannot be blank.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, jokes().getCount());
		assertFalse(screen.isFinishing());
	}
}
