package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

// the private notes: add, edit and delete
public class Notepadbot extends ListActivity {

	private NotesbotDbAdapter mDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notes_list);
		mDbHelper = new NotesbotDbAdapter(this).open();
		findViewById(R.id.btaddvault).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit(null, "", "");
			}
		});
		fillData();
	}

	private void fillData() {
		Cursor c = mDbHelper.fetchAllNotes();
		startManagingCursor(c);
		setListAdapter(new SimpleCursorAdapter(this, R.layout.notesbot_row, c,
				new String[] { NotesbotDbAdapter.KEY_TITLE }, new int[] { R.id.text1 }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = (Cursor) l.getItemAtPosition(position);
		edit(id, c.getString(1), c.getString(2));
	}

	private void edit(final Long rowId, String title, String body) {
		final View view = getLayoutInflater().inflate(R.layout.note_edit, null);
		final EditText etTitle = (EditText) view.findViewById(R.id.title);
		final EditText etBody = (EditText) view.findViewById(R.id.body);
		etTitle.setText(title);
		etBody.setText(body);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.edit_note).setView(view)
				.setPositiveButton(R.string.menu_save, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (rowId == null) {
							mDbHelper.createNote(etTitle.getText().toString(), etBody.getText().toString());
						} else {
							mDbHelper.updateNote(rowId, etTitle.getText().toString(), etBody.getText().toString());
						}
						fillData();
					}
				});
		if (rowId != null) {
			builder.setNeutralButton(R.string.menu_delete, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mDbHelper.deleteNote(rowId);
					fillData();
				}
			});
		}
		builder.show();
	}
}
