/*
 * Shows a security FAQ screen with three collapsible answer panels and a fourth button that opens
 * the Del_Vault screen. Each panel button hides its panel when it is open; when it is closed, the
 * matching conNfade helper shows and slides it in and the other two panels are hidden. This leaves
 * at most one panel open after an opening click. The intent for Del_Vault is built once in
 * onCreate and reused on every click.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

public class FAQ_Secure extends Activity {
	/**
	 * bt1 to bt3 toggle the panels, while bt4 launches Del_Vault instead of toggling a panel.
	 */
	private Button bt1;
	private Button bt2;
	private Button bt3;
	private Button bt4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android does not accept window features
		// once content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.zoom_enter, 0);
		setContentView(R.layout.faq_secure);

		bt1 = (Button) findViewById(R.id.btfaqsecure_one);
		bt2 = (Button) findViewById(R.id.btfaqsecure_two);
		bt3 = (Button) findViewById(R.id.btfaqsecure_three);
		bt4 = (Button) findViewById(R.id.btfaqsecuredelvault);
		
		// Declared final so the anonymous listener below can capture it; the same Intent instance
		// is started on every bt4 click.
		final Intent testIntent=new Intent(this,Del_Vault.class);

		bt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A panel that is not VISIBLE, whether GONE or INVISIBLE, is treated as closed and
				// gets opened.
				if (findViewById(R.id.llfaqsecure_one).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqsecure_one).setVisibility(View.GONE);
				} else {
					con1fade();
					findViewById(R.id.llfaqsecure_two).setVisibility(View.GONE);

					findViewById(R.id.llfaqsecure_three)
							.setVisibility(View.GONE);

				}
			}
		});
		bt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqsecure_two).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqsecure_two).setVisibility(View.GONE);
				} else {
					con2fade();
					findViewById(R.id.llfaqsecure_three)
							.setVisibility(View.GONE);

					findViewById(R.id.llfaqsecure_one).setVisibility(View.GONE);
				}
			}
		});
		bt3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqsecure_three).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqsecure_three).setVisibility(
							View.GONE);
				} else {
					con3fade();
					findViewById(R.id.llfaqsecure_one).setVisibility(View.GONE);

					findViewById(R.id.llfaqsecure_two).setVisibility(View.GONE);
				}
			}
		});
		bt4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Each click starts Del_Vault again, and this code does not finish the current
				// screen.
				startActivity(testIntent);
			}
		});
	}

	/**
	 * Sets the panel to VISIBLE before starting push_left_in so the slide plays on a drawn view;
	 * the LinearLayout cast depends on the faq_secure layout.
	 */
	private void con1fade() {
		findViewById(R.id.llfaqsecure_one).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqsecure_one);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con2fade() {
		findViewById(R.id.llfaqsecure_two).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqsecure_two);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con3fade() {
		findViewById(R.id.llfaqsecure_three).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqsecure_three);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

}
