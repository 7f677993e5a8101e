package com.valdelio.trial.android;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// browses the private media folder and opens the chosen file
public class File_exActivity extends ListActivity {

	static File folder() {
		return new File(Environment.getExternalStorageDirectory() + File.separator + "android_files/data/secure");
	}

	static boolean isVideo(String name) {
		return name.toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|avi)");
	}

	static boolean isImage(String name) {
		return name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)");
	}

	// the files of the private folder; only videos or only images when asked
	static List<File> files(Boolean videos) {
		List<File> list = new ArrayList<File>();
		File[] all = folder().listFiles();
		if (all != null) {
			for (File f : all) {
				if (f.isFile() && (videos == null || (videos ? isVideo(f.getName()) : isImage(f.getName())))) {
					list.add(f);
				}
			}
		}
		return list;
	}

	List<File> shown;

	List<File> list() {
		return files(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		shown = list();
		List<String> names = new ArrayList<String>();
		for (File f : shown) {
			names.add(f.getName());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File f = shown.get(position);
		if (isVideo(f.getName())) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("InputPath_vier", f.getPath()).commit();
			startActivity(new Intent(this, Video.class));
		} else if (isImage(f.getName())) {
			startActivity(new Intent(this, Image_FileViewer.class));
		} else {
			Toast.makeText(this, "Cannot open " + f.getName(), Toast.LENGTH_LONG).show();
		}
	}
}
