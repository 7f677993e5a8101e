package com.valdelio.trial.android;

import android.preference.PreferenceManager;

import java.io.File;
import java.util.List;

// the private videos; the chosen one plays in Video
public class Video_file_ex extends File_exActivity {

	@Override
	List<File> list() {
		List<File> videos = files(true);
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("num_of_video_files", String.valueOf(videos.size())).commit();
		return videos;
	}
}
