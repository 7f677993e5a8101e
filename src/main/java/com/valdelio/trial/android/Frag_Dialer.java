/*
 * A phone keypad fragment: each key appends a digit or symbol to one text field after a short
 * vibration. The delete key removes the last character, and a long press on it clears the field. A
 * long press on the zero key appends "+" instead of "0". When the fragment stops, the typed text
 * is saved under "dialpagecall" in the default preferences. The instance is retained across
 * activity re-creation.
 */
package com.valdelio.trial.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Frag_Dialer extends Fragment implements View.OnClickListener {

	private EditText edittext;
	private Button button;
	private Button buttondel;
	private LinearLayout linback;
	private GestureDetector gestureDetector;
	private static final int SWIPE_MIN_DISTANCE = 10;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Vibrator vibrator;
	/**
	 * Bound to the same editText1 view as edittext; onStop reads the text from here.
	 */
	private EditText mSaved;
	SharedPreferences prefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setRetainInstance(true);
		View v = (container == null) ? null : inflater.inflate(
				R.layout.new_dialer, container, false);
		// With no container there is no view, so no listeners are set.
		if (v == null) {
			return null;
		}

		edittext = (EditText) v.findViewById(R.id.editText1);
		buttondel = (Button) v.findViewById(R.id.button15);
		linback = (LinearLayout) v.findViewById(R.id.dialview);
		v.findViewById(R.id.button1).setOnClickListener(this);
		v.findViewById(R.id.button2).setOnClickListener(this);
		v.findViewById(R.id.button3).setOnClickListener(this);
		v.findViewById(R.id.button4).setOnClickListener(this);
		v.findViewById(R.id.button5).setOnClickListener(this);
		v.findViewById(R.id.button6).setOnClickListener(this);
		v.findViewById(R.id.button7).setOnClickListener(this);
		v.findViewById(R.id.button8).setOnClickListener(this);
		v.findViewById(R.id.button9).setOnClickListener(this);
		v.findViewById(R.id.button10).setOnClickListener(this);
		v.findViewById(R.id.button11).setOnClickListener(this);
		v.findViewById(R.id.button12).setOnClickListener(this);
		v.findViewById(R.id.button13).setOnClickListener(this);
		v.findViewById(R.id.button15).setOnClickListener(this);

		vibrator = (Vibrator) getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);

		mSaved = (EditText) v.findViewById(R.id.editText1);

		// Returning false leaves the event unconsumed, so the ordinary click may still run on
		// release; on the now-empty field the trailing-character removal throws and the catch
		// ignores it.
		buttondel.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				edittext.setText("");
				return false;
			}
		});

		button = (Button) v.findViewById(R.id.button11);
		button.setOnLongClickListener(new View.OnLongClickListener() {

			// Returning true consumes the event, so a long press yields only "+" without the click
			// also appending "0".
			public boolean onLongClick(View v) {
				edittext.append("+");
				return true;
			}
		});

		return v;

	}

	public void onStop() {
		super.onStop();

		// The saved text is left for other code to read under this preference key.
		SavePreferences("dialpagecall", mSaved.getText().toString());
	}

	@Override
	public void onClick(View v) {

		// Keys 1 to 9 append their digits, button10 "*", button11 "0", button12 "#", and button15
		// deletes; button13 is registered but has no case, so clicking it does nothing.
		switch (v.getId()) {

		case R.id.button2:
			vibrator.vibrate(30);
			edittext.append("2");
			break;
		case R.id.button1:
			vibrator.vibrate(30);
			edittext.append("1");
			break;
		case R.id.button5:
			vibrator.vibrate(30);
			edittext.append("5");
			break;
		case R.id.button6:
			vibrator.vibrate(30);
			edittext.append("6");
			break;
		case R.id.button9:
			vibrator.vibrate(30);
			edittext.append("9");
			break;
		case R.id.button8:
			vibrator.vibrate(30);
			edittext.append("8");
			break;
		case R.id.button3:
			vibrator.vibrate(30);
			edittext.append("3");
			break;
		case R.id.button4:
			vibrator.vibrate(30);
			edittext.append("4");
			break;
		case R.id.button7:
			vibrator.vibrate(30);
			edittext.append("7");
			break;
		case R.id.button10:
			vibrator.vibrate(30);
			edittext.append("*");
			break;
		case R.id.button11:
			vibrator.vibrate(30);
			edittext.append("0");
			break;
		case R.id.button12:
			vibrator.vibrate(30);
			edittext.append("#");
			break;
		case R.id.button15:
			vibrator.vibrate(30);
			try {
				String number = edittext.getText().toString();
				// "123" becomes "12"; on an empty field the end index is -1, substring throws, and
				// the catch leaves the text as it was.
				String newString = number.substring(0, number.length() - 1);

				edittext.setText(newString);
			} catch (Exception e) {

			}

			break;

		}

	}

	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is on disk before onStop returns.
		editor.commit();
	}

}
