package com.valdelio.trial.android;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

// the bookmarks tab; choosing one opens its address in the private browser
public class TodosOverview extends ListActivity {

	private static final int DELETE_ID = 1;
	private TodoDbAdapter dbHelper;

	TodoDbAdapter adapter() {
		return new TodoDbAdapter(this);
	}

	int[] rowViews() {
		return new int[] { R.id.lab_book_title, R.id.lab_book_address };
	}

	int rowLayout() {
		return R.layout.todo_row;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todo_list);
		dbHelper = adapter().open();
		registerForContextMenu(getListView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Cursor cursor = dbHelper.fetchAllTodos();
		startManagingCursor(cursor);
		setListAdapter(new SimpleCursorAdapter(this, rowLayout(), cursor,
				new String[] { TodoDbAdapter.KEY_SUMMARY, TodoDbAdapter.KEY_DESCRIPTION }, rowViews()));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = (Cursor) l.getItemAtPosition(position);
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("custom_address", c.getString(2)).putString("go_custom", "yes").commit();
		Intent open = new Intent(this, Tab_Browser.class);
		open.putExtra("URL", c.getString(2));
		startActivity(open);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, DELETE_ID, 0, R.string.menu_delete);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == DELETE_ID) {
			dbHelper.deleteTodo(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
			onResume();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
