/*
 * Exercises searching and editing against three jokes inserted before each test. The search test
 * checks the full list, the list filtered by a word, and that a row click starts DBEditRecord with
 * that row's id. The edit test opens DBEditRecord on the second joke, takes it through a
 * leave-and-return cycle, changes the text and checks that only that row changed.
 */
package com.calvorix.Charlies1000Jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding and editing stored jokes. */
@RunWith(RobolectricTestRunner.class)
public class JokesTest {

	private SQLiteDatabase db;
	/**
	 * Holds the row ids returned by insert, in the order the jokes were inserted.
	 */
	private final long[] ids = new long[3];

	@Before
	public void storeJokes() {
		db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		String[] jokes = { "A duck walks into a bar", "Knock knock", "A bar walks into a duck" };
		for (int i = 0; i < 3; i++) {
			ContentValues values = new ContentValues();
			values.put(DBHelper.JOKE, jokes[i]);
			ids[i] = db.insert(DBHelper.TABLE_NAME, null, values);
		}
	}

	private String joke(long id) {
		// Reads a joke straight from the database, bypassing the screens, so the check doesn't
		// depend on what they show.
		Cursor c = db.rawQuery("select joke from jokes where _id = ?", new String[] { "" + id });
		c.moveToFirst();
		return c.getString(0);
	}

	@Test
	public void searchListsMatchesAndOpensTheChosenJoke() {
		Search search = Robolectric.setupActivity(Search.class);
		ListView list = (ListView) search.findViewById(R.id.lvSearchResults);
		// Setup runs onResume while the field is empty, so all three jokes are listed.
		assertEquals(3, list.getAdapter().getCount());
		((EditText) search.findViewById(R.id.etSearch)).setText("duck");
		search.findViewById(R.id.btnSearch).performClick();
		// "duck" matches the first and third jokes and not "Knock knock", leaving two rows; the
		// test expects the third joke at position 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(ids[2], list.getAdapter().getItemId(1));
		// The id given to the click is the one the adapter reports, which Search passes on as the
		// "id" extra.
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals(DBEditRecord.class.getName(), started.getComponent().getClassName());
		assertEquals(ids[2], started.getLongExtra("id", -1));
	}

	@Test
	public void editShowsTheJokeAndUpdatesOnlyItsRow() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DBEditRecord.class)
				.putExtra("id", ids[1]);
		// leave the screen and come back to it before editing; Android then requeries the
		// managed cursor
		DBEditRecord edit = Robolectric.buildActivity(DBEditRecord.class, intent).setup()
				.pause().stop().restart().start().resume().get();
		// The managed cursor must still requery after the restart.
		assertTrue(shadowOf(edit).getManagedCursors().get(0).requery());
		EditText field = (EditText) edit.findViewById(R.id.dbEditJoke);
		assertEquals("Knock knock", field.getText().toString());
		field.setText("Who's there?");
		edit.findViewById(R.id.dbEditRecord_Update).performClick();
		assertEquals("Who's there?", joke(ids[1]));
		// The first joke must keep its text, showing the update touched only the edited row.
		assertEquals("A duck walks into a bar", joke(ids[0]));
	}
}
