/*
 * Lets the user set remote-wipe options and a wipe word, keeping each as a string in the default
 * shared preferences. Each of the three checkboxes writes "yes" or "no" under its own key on every
 * click, through SavePreferences. onResume reads those keys back to tick the boxes and show the
 * saved word. The confirm button opens managed dialog 10; its Confirm button saves the typed word
 * and shows a toast, and both dialog buttons remove the dialog afterwards.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Remote_wipe_options extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

	SharedPreferences prefs;
	private CheckBox cb_activate;
	private CheckBox cb_wipe_pics;
	private CheckBox cb_wipe_backup;
	private Button btwipewordconfirm;
	private TextView tvwipeword;
	private EditText etwipewordappender;
	private LinearLayout linback;
	/**
	 * Views must be looked up after setContentView, since findViewById searches the layout that
	 * call inflates.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs= PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		setContentView(R.layout.remote_wipe);
		tvwipeword = (TextView) findViewById(R.id.tvwipeword);
		etwipewordappender = (EditText)  findViewById(R.id.etwipappender);
		btwipewordconfirm = (Button)  findViewById(R.id.btwipeconfirm);
		linback = (LinearLayout) findViewById(R.id.remotewipebackround);
		cb_activate = (CheckBox) findViewById(R.id.cb_activate);
		cb_wipe_backup = (CheckBox) findViewById(R.id.cb_include_backups);
		cb_wipe_pics = (CheckBox) findViewById(R.id.cc_include_pics);
		// This finds the same view as cb_activate, so the listener set here is the one on the
		// activate box.
		CheckBox cb = (CheckBox) findViewById(R.id.cb_activate);
		cb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean checked = ((CheckBox) v).isChecked();
				if(checked){
					SavePreferences("activate_remote_wipe", "yes");
				}else{
					SavePreferences("activate_remote_wipe", "no");
				}
			} 

		});
		CheckBox cb1 = (CheckBox) findViewById(R.id.cb_include_backups);
		cb1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean checked = ((CheckBox) v).isChecked();
				if(checked){
					SavePreferences("delete_back_up_remote", "yes");
				}else{
					SavePreferences("delete_back_up_remote", "no");
				}
			} 

		});
		CheckBox cb2 = (CheckBox) findViewById(R.id.cc_include_pics);
		cb2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean checked = ((CheckBox) v).isChecked();
				if(checked){
					SavePreferences("delete_all_pics", "yes");
				}else{
					SavePreferences("delete_all_pics", "no");
				}
			} 

		});
		btwipewordconfirm.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Dialog id 10 is the case that onCreateDialog builds; any other id falls through
				// to the superclass.
				showDialog(10);
			}
		});
	}

	/**
	 * Runs after onCreate and on every return to the screen. A box is only ever ticked here, so a
	 * stored "no" leaves the box in whatever state it already had. A missing wipe word shows as
	 * "wipe data".
	 */
	protected void onResume(){
		super.onResume();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String cb_set_activate = sharedPreferences.getString("activate_remote_wipe", "no");
		String cb_set_del_pic = sharedPreferences.getString("delete_all_pics", "no");
		String cb_set_del_backup = sharedPreferences.getString("delete_back_up_remote", "no");
		String wipe_word = sharedPreferences.getString("wipeword","wipe data");
		tvwipeword.setText(wipe_word);
		if(cb_set_activate.equals("yes")){
			cb_activate.setChecked(true);
		}
		if(cb_set_del_pic.equals("yes")){
			cb_wipe_pics.setChecked(true);
		}
		if(cb_set_del_backup.equals("yes")){
			cb_wipe_backup.setChecked(true);
		}
	}
	/**
	 * commit writes synchronously, so the value is stored before the click handler returns.
	 */
	private void SavePreferences(String key, String value) {

		SharedPreferences sharedPreferences;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(key, value);
		edit.commit();
	}
	/**
	 * Shows the saved wipe word, or "wipe data" when none is stored, the same read that onResume
	 * does.
	 */
	private void LoadPreferences(){
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String strSavedMem1 = prefs.getString("wipeword",
				"wipe data"); 
		tvwipeword.setText(strSavedMem1);
	}
	protected Dialog onCreateDialog(int id) {
		switch(id){
		case 10:
			// Read once when the dialog is built, so the message quotes whatever was typed at the
			// moment the button was tapped.
			final String ch = etwipewordappender.getText().toString();
			final Dialog dialog = new Dialog(this);
			// set the dialog title
			dialog.setTitle("Change wipe word?");
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);                            
			TextView tv = new TextView(this);
			tv.setScrollContainer(true);
			tv.setText("Change your remote wipe word to '"+ch+"' try not to make it a well used word like 'hello', 'hi' or somthing like that as your data will get wiped by accident! ");
			tv.setPadding(4, 0,4, 10);
			ll.addView(tv);
			Button b1 = new Button(this);
			b1.setText("Confirm");
			b1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The dialog must be removed after saving; otherwise the next showDialog(10)
					// would reuse it with the old text.
					changewipeword();
					removeDialog(10);
				}
			});
			ll.addView(b1);
			Button b2 = new Button(this);
			b2.setText("cancel");
			b2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					removeDialog(10);
				}
			});
			ll.addView(b2);
			dialog.setContentView(ll);
			// shown and kept by showDialog; removed on each answer so the next one shows the new word
			return dialog;
		}
		return super.onCreateDialog(id);
	}
	/**
	 * Reads the edit field again at confirm time, so text edited while the dialog was open is what
	 * gets shown, saved under "wipeword" and quoted in the toast.
	 */
	private void changewipeword() {

		String wipe_word = etwipewordappender.getText().toString();
		tvwipeword.setText(wipe_word);
		SavePreferences("wipeword", etwipewordappender.getText().toString());
		showWipeWordToast();
	}

	private void showWipeWordToast() {
		final String ch = etwipewordappender.getText().toString();
		Toast.makeText(Remote_wipe_options.this, "new remote wipe word has been set...."+ch, Toast.LENGTH_LONG).show();
	}
	/**
	 * Any change to any default preference, including this screen's own saves, clears the stored
	 * reference. Nothing here reads prefs after onCreate.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		prefs = null;
	}
}
