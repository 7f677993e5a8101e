/*
 * Shows a two-panel FAQ screen with extra buttons to rate the app and to share a trial link. The
 * two panel buttons form an accordion: opening one through its conNfade helper hides the other,
 * and clicking an open panel hides it. The rate button shows a thank-you toast and then opens the
 * market details page for APP_PNAME. The share button sends a plain-text message through the
 * system chooser.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FAQ__More extends Activity {
	private Button bt1;
	private Button bt2;
	private Button btrate;
	private Button btshare;
	/**
	 * Package name that rate() appends to build the market details URI.
	 */
	private static final String APP_PNAME = "com.valdelio.trial.android";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.zoom_enter, 0);
		setContentView(R.layout.faq_more);
		bt1 = (Button) findViewById(R.id.btfaqmore_one);
		bt2 = (Button) findViewById(R.id.btfaqmore_two);
		btrate = (Button) findViewById(R.id.btfaqrate);
		btshare = (Button) findViewById(R.id.btfaqmoreshare);
		bt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing an open panel affects only that panel, while opening one also hides its
				// sibling.
				if (findViewById(R.id.llfaqmore_one).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqmore_one).setVisibility(View.GONE);
				} else {
					con1fade();
					findViewById(R.id.llfaqmore_two).setVisibility(View.GONE);

				}
			}
		});
		bt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqmore_two).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqmore_two).setVisibility(View.GONE);
				} else {
					con2fade();
					findViewById(R.id.llfaqmore_one).setVisibility(View.GONE);
				}
			}
		});

		btrate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rate();
			}
		});

		btshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// Using text/plain with EXTRA_TEXT lets any app that handles ACTION_SEND for text
				// receive the message.
				intent.setType("text/plain");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Try this app out its great!,"
						+ " you can get the free trial version here "
								+ "https://play.google.com/store/apps/details?id=com.valdelio.trial.android&feature=more_from_developer#?t=W251bGwsMSwxLDEwMiwiY29tLnBfcGhvbmVfc2YudHJpYWwuYW5kcm9pZCJd");
				// The chooser makes the user pick the receiving app each time; any exception from
				// starting it is caught with no action, so the screen stays as it was.
				try {
					startActivity(Intent.createChooser(intent, "Sending File..."));
				} catch (Exception e) {
				}
			}
		});

	}

	/**
	 * Made VISIBLE before push_left_in starts so the slide is drawn; the cast requires
	 * llfaqmore_one to be a LinearLayout.
	 */
	private void con1fade() {
		findViewById(R.id.llfaqmore_one).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqmore_one);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con2fade() {
		findViewById(R.id.llfaqmore_two).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqmore_two);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void rate() {
		Toast.makeText(this, "Thank you for your support", Toast.LENGTH_LONG)
				.show();
		// Builds the market details URI from APP_PNAME; the toast above is shown before this
		// launch is attempted.
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +APP_PNAME));
		startActivity(rateIntent);
	}
}
