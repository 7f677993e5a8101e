package com.valdelio.trial.android;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

// shows the private images
public class Image_FileViewer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
		List<File> images = File_exActivity.files(false);
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("num_of_image_files", String.valueOf(images.size())).commit();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		for (File f : images) {
			TextView name = new TextView(this);
			name.setText(f.getName());
			linear.addView(name);
			ImageView image = new ImageView(this);
			image.setAdjustViewBounds(true);
			image.setImageBitmap(BitmapFactory.decodeFile(f.getPath(), options));
			linear.addView(image);
		}
	}
}
