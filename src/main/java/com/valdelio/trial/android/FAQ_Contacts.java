/*
 * Shows a question-and-answer screen with four collapsible answer panels, each toggled by its own
 * button. onCreate looks up the buttons and attaches a listener to each. Clicking a closed panel
 * calls the matching conNfade helper to show it and slide it in, then hides the other three, so at
 * most one panel stays open. Clicking an open panel only hides it. The only state the handlers
 * share is the visibility of the panels in the view tree.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

public class FAQ_Contacts extends Activity {
	/**
	 * These buttons open or close the four panels; they are read only in onCreate, where the
	 * listeners are attached.
	 */
	private Button bt1;
	private Button bt2;
	private Button bt3;
	private Button bt4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removing the title bar must happen before setContentView, because Android rejects window
		// feature requests once content has been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Plays zoom_enter as this screen's entry animation; the 0 means the screen being left
		// gets no exit animation.
		overridePendingTransition(R.anim.zoom_enter, 0);
		setContentView(R.layout.faq_contacts);

		bt1 = (Button) findViewById(R.id.btfaqcontacts_one);
		bt2 = (Button) findViewById(R.id.btfaqcontact_two);
		bt3 = (Button) findViewById(R.id.btfaqcontact_three);
		bt4 = (Button) findViewById(R.id.btfaqcontact_four);

		bt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggle rule: an open panel is simply hidden, while a panel that is GONE or
				// INVISIBLE counts as closed and goes to the else branch.
				if (findViewById(R.id.llfaqcontacts_one).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqcontacts_one).setVisibility(
							View.GONE);
				} else {
					// Shows panel one first and then closes the other three, which leaves it as
					// the only open panel.
					con1fade();
					findViewById(R.id.llfaqcontact_two).setVisibility(View.GONE);

					findViewById(R.id.llfaqcontact_three).setVisibility(
							View.GONE);
					findViewById(R.id.llfaqcontact_four).setVisibility(
							View.GONE);
					

				}
			}
		});
		bt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqcontact_two).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqcontact_two).setVisibility(
							View.GONE);
				} else {
					con2fade();
					findViewById(R.id.llfaqcontact_three).setVisibility(
							View.GONE);
					findViewById(R.id.llfaqcontact_four).setVisibility(
							View.GONE);
					findViewById(R.id.llfaqcontacts_one).setVisibility(
							View.GONE);
				}
			}
		});
		bt3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqcontact_three).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqcontact_three).setVisibility(
							View.GONE);
				} else {
					con3fade();
					findViewById(R.id.llfaqcontact_four).setVisibility(
							View.GONE);
					findViewById(R.id.llfaqcontacts_one).setVisibility(
							View.GONE);
					findViewById(R.id.llfaqcontact_two).setVisibility(View.GONE);
				}
			}
		});
		bt4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (findViewById(R.id.llfaqcontact_four).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqcontact_four).setVisibility(
							View.GONE);
				} else {
					con4fade();
					findViewById(R.id.llfaqcontacts_one).setVisibility(
							View.GONE);

					findViewById(R.id.llfaqcontact_two).setVisibility(View.GONE);
					findViewById(R.id.llfaqcontact_three).setVisibility(
							View.GONE);
				}
			}
		});
	}

	/**
	 * Makes panel one visible before animating it, so the push_left_in slide is drawn on a shown
	 * view; the cast requires that id to be a LinearLayout in faq_contacts.
	 */
	private void con1fade() {
		findViewById(R.id.llfaqcontacts_one).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqcontacts_one);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con2fade() {
		findViewById(R.id.llfaqcontact_two).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqcontact_two);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con3fade() {
		findViewById(R.id.llfaqcontact_three).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqcontact_three);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

	private void con4fade() {
		findViewById(R.id.llfaqcontact_four).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqcontact_four);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	}

}
