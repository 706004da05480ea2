/*
 * Lists the jokes whose text contains what is typed and opens a tapped row in DBEditRecord. The
 * list's adapter starts with no cursor; onResume and the Search button both call showResults,
 * which queries the table and swaps a fresh cursor into that adapter. A row click passes the row's
 * _id as the long extra "id". onPause closes the helper, and the next onResume reopens the
 * database through getReadableDatabase.
 */
package com.calvorix.Charlies1000Jokes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Screen that finds the jokes holding the typed text and opens the chosen one in DBEditRecord.
 */
public class Search extends Activity {

	DBHelper logBookDB;
	EditText etSearch;
	SimpleCursorAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		// create a class object
		logBookDB = new DBHelper(this);

		etSearch = (EditText) findViewById(R.id.etSearch);
		// The adapter begins with a null cursor, so the list stays empty until showResults
		// supplies one; the JOKE column is drawn into each row's text1.
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
				new String[] { DBHelper.JOKE }, new int[] { android.R.id.text1 }, 0);
		ListView list = (ListView) findViewById(R.id.lvSearchResults);
		list.setAdapter(adapter);

		Button btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showResults();
			}
		});

		// hand the chosen row's _id on to the edit screen
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), DBEditRecord.class);
				intent.putExtra("id", id);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requerying on every resume, not only in onCreate, makes changes saved in DBEditRecord
		// show when the user comes back.
		showResults();
	}

	@Override
	protected void onPause() {
		logBookDB.close();
		super.onPause();
	}

	// An empty field matches every joke.
	private void showResults() {
		SQLiteDatabase db = logBookDB.getReadableDatabase();
		// "_id" must be selected because a cursor adapter needs that column and hands it to the
		// item listener as id. The text is wrapped in % and bound as an argument, so typing duck
		// gives "%duck%" and matches it anywhere in a joke.
		Cursor cursor = db.query(DBHelper.TABLE_NAME, new String[] { "_id", DBHelper.JOKE },
				DBHelper.JOKE + " like ?", new String[] { "%" + etSearch.getText() + "%" },
				null, null, null);
		// changeCursor also closes the cursor it replaces, so repeated searches don't leave
		// earlier cursors open.
		adapter.changeCursor(cursor);
	}
}
