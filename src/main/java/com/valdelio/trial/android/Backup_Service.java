package com.valdelio.trial.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

// copies the app's databases and preferences to the backup folder, under the names
// that Restore_old_user_Activity reads back
public class Backup_Service extends Service {

	static final String[][] FILES = {
		{ "applicationdataphone", "applicationdataphone.backup" },
		{ "call_log_db", "call_log.backup" },
		{ "sms_holder_db_name", "sms_holder.backup" },
		{ "lunchlist.db", "sms.backup" },
		{ "applicationdatahistory", "history.backup" },
		{ "applicationdata", "browser.backup" },
		{ "data", "note.backup" },
	};
	static final String PREFS_BACKUP = "android_preferences.backup";

	static File folder() {
		return new File(Environment.getExternalStorageDirectory() + "/sdcard/papers/phone");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		backup(this);
		stopSelf();
		return START_NOT_STICKY;
	}

	static void backup(Context context) {
		File folder = folder();
		folder.mkdirs();
		try {
			for (String[] f : FILES) {
				File db = context.getDatabasePath(f[0]);
				if (db.exists()) {
					copy(db, new File(folder, f[1]));
				}
			}
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, PREFS_BACKUP)));
			out.writeObject(new HashMap<String, Object>(PreferenceManager.getDefaultSharedPreferences(context).getAll()));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static void copy(File src, File dest) throws IOException {
		copy(new FileInputStream(src), dest);
	}

	static void copy(InputStream in, File dest) throws IOException {
		OutputStream out = new FileOutputStream(dest);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		in.close();
		out.close();
	}
}
