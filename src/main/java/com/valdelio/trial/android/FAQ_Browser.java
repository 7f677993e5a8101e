/*
 * Four-section FAQ screen that works as an accordion, where each button toggles its own panel.
 * Tapping a button whose panel is visible hides just that panel. Otherwise its panel is shown with
 * the push_left_in animation and the other three are hidden, so after an opening tap only that
 * panel shows. The four listeners and the four animation helpers differ only in which panel id
 * they touch, so adding a section means extending both sets.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

public class FAQ_Browser extends Activity {
	
	private Button bt1;
	private Button bt2;
	private Button bt3;
	private Button bt4;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the window throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Enter transition plays zoom_enter; 0 gives the previous screen no exit animation.
		overridePendingTransition(R.anim.zoom_enter, 0);
		setContentView(R.layout.faq_browser);
		bt1 = (Button) findViewById(R.id.btfaqbrowser_one);
		bt2 = (Button) findViewById(R.id.btfaqbrowser_two);
		bt3 = (Button) findViewById(R.id.btfaqbrowser_three);
		bt4 = (Button) findViewById(R.id.btfaqbrowser_four);
		
		bt1.setOnClickListener(new View.OnClickListener() {
			
			
			
			public void onClick(View v) {
				// Example: with panel one open, tapping bt1 hides it and leaves all four hidden;
				// with panel two open, tapping bt1 slides one in and hides two, three and four.
				if (findViewById(R.id.llfaqbrowser_one).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqbrowser_one).setVisibility(View.GONE);
				} else {
					con1fade();
					findViewById(R.id.llfaqbrowser_two).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_three).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_four).setVisibility(View.GONE);
				}
				
				
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same toggle as bt1, but for panel two; the closing order of the other panels
				// makes no difference.
				if (findViewById(R.id.llfaqbrowser_two).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqbrowser_two).setVisibility(View.GONE);
				} else {
					con2fade();
					findViewById(R.id.llfaqbrowser_three).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_four).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_one).setVisibility(View.GONE);
				}
			}
		});
		bt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (findViewById(R.id.llfaqbrowser_three).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqbrowser_three).setVisibility(View.GONE);
				} else {
					con3fade();
					findViewById(R.id.llfaqbrowser_four).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_one).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_two).setVisibility(View.GONE);
					
				}
				
			
			}
		});
		
		bt4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (findViewById(R.id.llfaqbrowser_four).getVisibility() == View.VISIBLE) {
					findViewById(R.id.llfaqbrowser_four).setVisibility(View.GONE);
				} else {
					con4fade();
					findViewById(R.id.llfaqbrowser_one).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_two).setVisibility(View.GONE);
					findViewById(R.id.llfaqbrowser_three).setVisibility(View.GONE);
				}
				
				
			}
		});
		
		
	}
	
/**
 * Makes the panel visible before starting the animation, because an animation started on a view
 * that is GONE is not drawn.
 */
private void con1fade() {
		
		findViewById(R.id.llfaqbrowser_one).setVisibility(View.VISIBLE);
		LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqbrowser_one);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		myImageView.startAnimation(myFadeInAnimation);
	
	}

private void con2fade() {
	
	findViewById(R.id.llfaqbrowser_two).setVisibility(View.VISIBLE);
	LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqbrowser_two);
	Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
			R.anim.push_left_in);
	myImageView.startAnimation(myFadeInAnimation);

}

private void con3fade() {
	
	findViewById(R.id.llfaqbrowser_three).setVisibility(View.VISIBLE);
	LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqbrowser_three);
	Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
			R.anim.push_left_in);
	myImageView.startAnimation(myFadeInAnimation);

}

private void con4fade() {
	
	findViewById(R.id.llfaqbrowser_four).setVisibility(View.VISIBLE);
	LinearLayout myImageView = (LinearLayout) findViewById(R.id.llfaqbrowser_four);
	Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
			R.anim.push_left_in);
	// Last of the four helpers; panel four gets the same push_left_in slide as the others.
	myImageView.startAnimation(myFadeInAnimation);

}
}
