package com.valdelio.trial.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;

// picks an image or a video and moves it into the private media folder
public class Image_import_Class extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_importer_main);
		findViewById(R.id.btimpportimage).setOnClickListener(this);
		findViewById(R.id.btimportvid).setOnClickListener(this);
	}

	public void onClick(View v) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType(v.getId() == R.id.btimportvid ? "video/*" : "image/*");
		startActivityForResult(pick, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		File folder = File_exActivity.folder();
		folder.mkdirs();
		try {
			Backup_Service.copy(getContentResolver().openInputStream(uri), new File(folder, uri.getLastPathSegment()));
			if ("file".equals(uri.getScheme())) {
				new File(uri.getPath()).delete();
			} else {
				getContentResolver().delete(uri, null, null);
			}
			Toast.makeText(this, "Imported " + uri.getLastPathSegment(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, "Import unsuccessful", Toast.LENGTH_LONG).show();
		}
	}
}
