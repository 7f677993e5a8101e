/*
 * Single-screen activity where pressing the OK button writes true to the boolean "first_time" key
 * of the default shared preferences, then shows a toast. It also registers itself as a change
 * listener on those preferences, so that write fires onSharedPreferenceChanged, which clears the
 * stored prefs reference.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Del_Vault extends Activity implements
		OnSharedPreferenceChangeListener {

	private Button btsave;
	private EditText etpass;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enter transition plays zoom_enter, and 0 means no exit animation for the previous
		// screen.
		overridePendingTransition(R.anim.zoom_enter, 0);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		setContentView(R.layout.delete_vault);
		btsave = (Button) findViewById(R.id.btokay);
		etpass = (EditText) findViewById(R.id.etchangepassword);

		btsave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				SharedPreferences pref1 = PreferenceManager
						.getDefaultSharedPreferences(Del_Vault.this);
				Editor pEdit = pref1.edit();
				pEdit.putBoolean("first_time", true);
				// commit writes synchronously, so the flag is stored before the toast appears.
				pEdit.commit();
				show_toast();

			}
		});
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any preference change, including the "first_time" write above, drops this reference.
		prefs = null;
	}

	/**
	 * Writes one string key with a synchronous commit.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private void show_toast() {
		Toast.makeText(this, "doing somethimg!!!", Toast.LENGTH_LONG).show();
	}

}
