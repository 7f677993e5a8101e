/*
 * Runs a TabActivity with two tabs, Bookmarks and History, and each tab hosts its own activity
 * started from an intent. onCreate opens the history database helper, attaches a listener that
 * repaints tab backgrounds, wires the menu button and then adds the tabs in addmethod. The options
 * menu has a clear action that asks for confirmation, deletes the database through the helper and
 * relaunches this activity.
 */
package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

public class Tab_contacts extends TabActivity {
	
	private Button bt;
	private TabHost tabHost;
	private HistoryDbAdapter dbHelper;

	 @Override
	    public void onCreate(final Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	
	    	//remove title bar
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// Applies the fade-in animation as this activity enters.
			overridePendingTransition( R.anim.fadein, 0 );
			setContentView(R.layout.tab_contacts);
			
			// Call and open database
			dbHelper = new HistoryDbAdapter(this);
			
			// The helper stays open so that del() can delete the database later.
			dbHelper.open();
			
			bt = (Button) findViewById(R.id.bt_tab_bookmarks_menu);
			
			
			 tabHost = getTabHost();
			 
			 // On each change, every tab is reset to the not-pressed background and then the
			 // current one gets the pressed background.
			 tabHost.setOnTabChangedListener(new OnTabChangeListener() {
					@Override
					public void onTabChanged(String tabId) {
						// Loop for tab back ground change
						int pos = getTabHost().getCurrentTab();

						int numberOfTabs = tabHost.getTabWidget().getChildCount();

						for(int i=0; i<numberOfTabs; i++) {
							tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bookmark_not_pressed_right);
						}

						tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.bookmark_pressed_left);
						
					}
	 	        });
			 // Opens the menu that onCreateOptionsMenu inflates from R.menu.history_menu.
			 bt.setOnClickListener(new OnClickListener(){

					public void onClick(View v) 
					{
						openOptionsMenu(); 
					}
				});
			 // Tabs are added after the listener is attached, so it also hears the initial
			 // selection that adding the first tab makes.
			 addmethod();

		}
	 
	 private void addmethod() {
		 	// method for adding the bookmarks and history tabs
		 	// deal with pixels
		 	Resources r = getResources();
		 	// 45 dp in pixels for the label height; for example, at density 2.0 this is 90.0 px,
		 	// which rounds to 90.
		 	float px = TypedValue.applyDimension(
		 	TypedValue.COMPLEX_UNIT_DIP, 
		 	45, 
		 	r.getDisplayMetrics()
		 	);
		 	

		 	
		 	// round pixels
		 	int pixelsInt = Math.round(px);
		 	// Declare and initialise text view 1
		 	TextView bt1 = new TextView(this);
		 	// Set text
		 	bt1.setText("Bookmarks");
		 	// set gravity
		 	bt1.setGravity(Gravity.CENTER);
		 	// set text colour
		 	bt1.setTextColor(Color.parseColor("#696969"));
		 	// set height
		 	bt1.setHeight(pixelsInt);
		 	
			// Declare and initialise text view 2
			TextView bt2 = new TextView(this);
			// Set text
			bt2.setText("History");
			// set gravity
			bt2.setGravity(Gravity.CENTER);
			// set text colour
			bt2.setTextColor(Color.parseColor("#696969"));
			// set height
			bt2.setHeight(pixelsInt);
	        
	        // Each tab's content is the activity named in its intent, run inside the tab rather
	        // than as a separate screen.
	        tabHost.addTab(tabHost.newTabSpec("one")
		            .setIndicator(bt1)
		            .setContent(new Intent(this, TodosOverview.class)));

	        tabHost.addTab(tabHost.newTabSpec("two").setIndicator(bt2)
		            .setContent(new Intent(this, HistoryOverview.class)));
	        
	        
	        // Bookmarks is selected first; the background pass below is repeated so the selected
	        // tab shows as pressed.
	        tabHost.setCurrentTab(0);
	        
	        
	        
	     // Loop for tab back ground change
			int pos = getTabHost().getCurrentTab();

			int numberOfTabs = tabHost.getTabWidget().getChildCount();

			for(int i=0; i<numberOfTabs; i++) {
				tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bookmark_not_pressed_right);
			}

			tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.bookmark_pressed_left);
	 }
	 
	 public boolean onCreateOptionsMenu(Menu menu) {
		 MenuInflater inflate_whatever = getMenuInflater();
		 inflate_whatever.inflate(R.menu.history_menu, menu);
		 return true;
	 }
	 
	 /**
	  * The clear action is handled here instead of in onOptionsItemSelected, and every item is
	  * still passed on to the superclass.
	  */
	 public boolean onMenuItemSelected(int featureId, MenuItem item) {
		 switch(item.getItemId()) {
		 case R.id.menu_item_del:
		 {
			 del_dio();
			 break;
		 }
		 
		 }
		 return super.onMenuItemSelected(featureId, item);
		 
	 
	 }
	 
	 private void del_dio() {
		 // The dialog has a title but no message, and only the Delete button does anything.
		 new AlertDialog.Builder(this)
	        .setTitle("Clear history?")
	       
	        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                /* User clicked OK so clear the history */
	            	
	            	del();
	            }
	        })
	        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                /* User clicked Cancel */
	            }
	        })
	        .create()
	        .show();
	 
	 }
	 
	 /**
	  * Deletes the database through the helper, then starts a new instance of this activity and
	  * finishes this one, so the new instance opens a fresh helper.
	  */
	 private void del( ) {
			// Clear database
			dbHelper.deleteDatabase(this);
			// restart this activity
			Intent main_acti=new Intent(this, Tab_contacts.class);
			startActivity(main_acti);
			finish();
			
		}

	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 dbHelper.close();
	 }
}
