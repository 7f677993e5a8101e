package com.valdelio.trial.android;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// the backup manager: lists the backup on the memory card, restores it or deletes it
public class Backup_Restore extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backup);
		findViewById(R.id.btrestore).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				restore();
			}
		});
		findViewById(R.id.btdelsdcardbackup).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (File f : backupFiles()) {
					f.delete();
				}
				Toast.makeText(Backup_Restore.this, "Backup deleted", Toast.LENGTH_LONG).show();
				fill();
			}
		});
		fill();
	}

	private List<File> backupFiles() {
		List<File> files = new ArrayList<File>();
		File[] all = Backup_Service.folder().listFiles();
		if (all != null) {
			for (File f : all) {
				if (f.getName().endsWith(".backup")) {
					files.add(f);
				}
			}
		}
		return files;
	}

	private void fill() {
		List<String> names = new ArrayList<String>();
		for (File f : backupFiles()) {
			names.add(f.getName());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		String last = PreferenceManager.getDefaultSharedPreferences(this).getString("last_backup_on", "");
		((TextView) findViewById(R.id.v_last_backup_time)).setText(names.isEmpty() ? "No backup found" : last);
	}

	@SuppressWarnings("unchecked")
	private void restore() {
		File folder = Backup_Service.folder();
		try {
			for (String[] f : Backup_Service.FILES) {
				File src = new File(folder, f[1]);
				if (src.exists()) {
					File db = getDatabasePath(f[0]);
					db.getParentFile().mkdirs();
					Backup_Service.copy(src, db);
				}
			}
			File prefs = new File(folder, Backup_Service.PREFS_BACKUP);
			if (prefs.exists()) {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(prefs));
				Map<String, Object> values = (Map<String, Object>) in.readObject();
				in.close();
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
				for (Map.Entry<String, Object> e : values.entrySet()) {
					Object v = e.getValue();
					if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
					else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
					else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
					else if (v instanceof String) editor.putString(e.getKey(), (String) v);
				}
				editor.commit();
			}
			Toast.makeText(this, "Backup restored", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, "Restore unsuccessful", Toast.LENGTH_LONG).show();
		}
	}
}
