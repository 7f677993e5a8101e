/*
 * Hosts a tabbed browser: each tab's content is a Webview_Two activity given the address stored
 * under "myhome", and the tabs sit in a horizontally scrolling TabWidget inside a panel that the
 * menu button slides open and shut. State is shared through default SharedPreferences strings such
 * as "have_we_got_page", "allow_change", "my_web_url" and "wv_title", written with SavePreferences
 * and read back in the click and tab-change handlers. onCreate binds the views, wires the handlers
 * and opens the first tab, and tabCount tracks the index addMethod fills next.
 */
package com.valdelio.trial.android;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;

public class Tab_Browser extends TabActivity{
	
	private TabHost tabHost;
	private EditText addressBar;
	private Button btmenu;
	private Button btbacktocurrent;
	/**
	 * Index the next added tab will take; addMethod reads the new tab's view at this index, so it
	 * has to stay in step with the number of tabs added.
	 */
	private int tabCount = 0;
	private static final String DEFAULT_URL = "http://www.google.co.uk";
	TextView mSearchText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mSearchText = new TextView(this);
		
		// API 16 and above hide the action bar; older versions request no title bar, which has to
		// happen before setContentView below or requestFeature throws.
		if (android.os.Build.VERSION.SDK_INT >= 16) 
		{
		    action();
		} else 
		{
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		
		
		
		setContentView(R.layout.tab);
		
	
		// *check whiteh orientation we are  at
		getScreenOrientation();
	
		
		//* create and initialize the tabHost obj
		tabHost = getTabHost();
		//*create and add a container for editText,
		//*and button to control the tabs
		addressBar = (EditText) findViewById(R.id.et_sett);
		// Starts empty; addMethod reads this text only to build the new tab's tag.
		addressBar.setText("");
		
		btmenu=(Button)findViewById(R.id.btmenu);
		btbacktocurrent=(Button)findViewById(R.id.btbacktocurrenttab);
		
		Button addBtn = (Button) findViewById(R.id.btaddnewpage);
		addBtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				//*create a new tab for the home page
				addMethod();
				
				
				//*to animate the collapsable menu for the tabs 
				ScrollView layout = (ScrollView) findViewById(R.id.lltab);
				// Slides the panel down by its own height, the same collapse motion the other
				// buttons use; collapseListener does nothing, so the panel's visibility stays as
				// it is.
				TranslateAnimation anim = new  TranslateAnimation(0, 0, 0, layout.getHeight());
				
				anim.setAnimationListener(collapseListener);
				anim.setDuration(300);
				anim.setInterpolator(new AccelerateInterpolator(1.0f));
			    
				layout.startAnimation(anim);
				findViewById(R.id.btmenu).setBackgroundResource(R.drawable.up);
				
			}
		});
		
		ScrollView layout = (ScrollView) findViewById(R.id.lltab);
		// The panel starts hidden, which the menu button's handler reads as collapsed.
		layout.setVisibility(View.GONE);
		findViewById(R.id.btmenu).setBackgroundResource(R.drawable.up);
		btmenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				ScrollView layout = (ScrollView) findViewById(R.id.lltab);
				TranslateAnimation anim ;
				
				// GONE means collapsed: show the panel and slide it from one panel height below up
				// into place.
				if(findViewById(R.id.lltab).getVisibility() == View.GONE){
					layout.setVisibility(View.VISIBLE);
					
					
					anim = new  TranslateAnimation(0, 0, layout.getHeight(), 0);
					
					findViewById(R.id.btmenu).setBackgroundResource(R.drawable.revert_small);
					
				}
				else{
					//if this preference is set other, it means
					//i am not working on the current page
					//so i want to chane the tab back to the current
					//
					///reset the tabs to using the have_we_got_page
					//obj
					SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
					// The delete dialog writes "no" after hiding a tab, so the next collapse
					// returns to tab 0; addMethod resets it to "yes".
					String around=sp.getString("have_we_got_page", "yes");
					
					if (around.equals("no")){
						
						tabHost.setCurrentTab(0);
					}
					
					anim = new  TranslateAnimation(0, 0, 0, layout.getHeight());
					anim.setAnimationListener(collapseListener);
					findViewById(R.id.btmenu).setBackgroundResource(R.drawable.up);
				}
					
				anim.setDuration(300);
				anim.setInterpolator(new AccelerateInterpolator(1.0f));
			    
	
				layout.startAnimation(anim);
				// Each open or close also retitles the current tab from the "wv_title" preference.
				update_url_tab();
			}
		});
		
		btbacktocurrent.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				ScrollView layout = (ScrollView) findViewById(R.id.lltab);
				// Only plays the collapse slide; it neither changes the tab nor hides the panel.
				TranslateAnimation anim = new  TranslateAnimation(0, 0, 0, layout.getHeight());
				anim.setAnimationListener(collapseListener);
				
				anim.setDuration(300);
				anim.setInterpolator(new AccelerateInterpolator(1.0f));
			    
				layout.startAnimation(anim);
				
			}
		});
		
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
	        @Override
	        public void onTabChanged(String ft) {
	        	// Captured as final so the long-click listener below acts on the tab that was
	        	// current when it was attached.
	        	final	int i =getTabHost().getCurrentTab();
	        	
	          	// Re-attached on every tab change, so each tab that has been selected keeps a
	          	// long-click listener bound to its own index.
	          	tabHost.getTabWidget().getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						
						// Flags are written before the dialog opens: "del" records the index,
						// "allow_change" set to "no" keeps this handler from re-centring while the
						// dialog is up, and "updateutl" is cleared.
						SavePreferences("del", String.valueOf(i));
						SavePreferences("allow_change", "no");
						SavePreferences("updateutl", "no");
						tabHost.setCurrentTab(i);
						del_dio();
						
						return false;
					}
				});
	        	
	        	
	        	//to show the selection on the tabs
	        	for (int b=0; b<tabHost.getTabWidget().getChildCount(); b++) {
	        		
			    	// Every tab is reset to the unselected background first, so only the current
			    	// one shows tab_xxx.
			    	tabHost.getTabWidget().getChildAt(b).setBackgroundResource(R.drawable.tub_un);
					}
	        	//to create selection
	        	tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.tab_xxx);
	        	
	        	SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
	        	String allow_change=sp.getString("allow_change", "yes");
	    		
	    		// A missing key counts as "yes"; only the long-click delete flow sets "no", and
	    		// both dialog buttons set it back.
	    		if (allow_change.equals("yes")) {
	    			
	    			centerTabItem();
		    		
	    			
	    			
				}//allow_change
	        	
	        }	
		});
		

		//this part checked if the url was inputted correctly and try to handle it
		SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
		String address=sp.getString("myhome", "http://www.google.com");
		if (address.startsWith("http://www.")) {
			SavePreferences("myhome", address);
			addMethod();
		} else if(address.startsWith("www."))
		{
			SavePreferences("myhome", "http://"+address);
			addMethod();
		}else if(address.startsWith("HTTP://WWW."))
		{
			SavePreferences("myhome", address);
			addMethod();
		}else if(address.startsWith("WWW."))
		{
			SavePreferences("myhome", "http://"+address);
			addMethod();
		}else if(address.startsWith("http://WWW."))
		{
			SavePreferences("myhome", address);
			addMethod();
		}else if(address.startsWith("HTTP://www."))
		{
			SavePreferences("myhome", address);
			addMethod();
		}else{
			
			SavePreferences("myhome",address.contains("://") ? address : "http://www."+address);
			addMethod();
		}
	
		
		

	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void action()
	{
		// Called only on API 16 and up; getActionBar needs API 11, which the annotation declares.
		this.getActionBar().hide();
	}
	
	private void addMethod() {
		
		//* getting the sub strings of the inputted address
		String url = validateURL(addressBar.getText().toString().trim());
		// The address bar text only names the tab spec; the page loaded comes from "myhome". The
		// tag gets tabCount appended, so two tabs for one host stay distinct, e.g. "example0" and
		// "example1".
		String subtabName = getHost(url);
		
		
		Intent openBrowser = new Intent();
		
		openBrowser.setClass(Tab_Browser.this, Webview_Two.class);
		SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
		String address=sp.getString("myhome", "http://www.google.com");
		// The address travels as the "URL" extra of the activity intent that becomes the tab's
		// content.
		openBrowser.putExtra("URL", address);
		
		if (Build.VERSION.SDK_INT >= 14) {
			tabHost.getTabWidget().setDividerDrawable(R.drawable.empty);
		}
	
		// An empty indicator leaves the tab untitled until update_url_tab fills it.
		tabHost.addTab(tabHost.newTabSpec(subtabName + Integer.toString(tabCount)).setIndicator("").setContent(openBrowser));
		
		tabHost.getTabWidget().setOrientation(TabWidget.HORIZONTAL);
		tabHost.getTabWidget().setGravity(Gravity.BOTTOM);
	
		 
		 Resources r = getResources();
	     // Tabs get a fixed 120 by 40 dp size converted to pixels for the screen density, e.g. at
	     // density 2.0 they are 240 by 80 px; Math.round keeps fractional pixels from being
	     // truncated.
	     float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
	    		            40, r.getDisplayMetrics());
	     
	     int dp=Math.round(px);
	     
	     	float wd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
		            120, r.getDisplayMetrics());
	     	
	     	int iwd=Math.round(wd);
		 // tabCount still holds the new tab's index here, so getChildAt returns the view addTab
		 // just created.
		 tabHost.getTabWidget().getChildAt(tabCount).getLayoutParams().width=iwd ;
		 tabHost.getTabWidget().getChildAt(tabCount).getLayoutParams().height=dp ;

		tabHost.setCurrentTab(tabCount);
		
		// Incremented only after the new child is sized and selected; the flags below then undo
		// what the delete flow sets, so collapsing the panel no longer jumps to tab 0.
		tabCount = tabCount + 1;
		
		//*reset this savedpreferenc that I used to tell the browser 
		// to chanage the tab back to the current or not
		SavePreferences("have_we_got_page", "yes");
		SavePreferences("new_page", "yes");
		// centre() waits 500 ms before centring, giving the new tab time to be laid out; centring
		// at once could read a zero left and width.
		centre();
		
		final HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
    	// Posted to run after the current layout pass; it scrolls near the start, and the delayed
    	// centring then moves to the new tab.
    	hsv.post(new Runnable() {
    		public void run() {

    		hsv.scrollTo(5, 10);
    		}
    		});
	}
	

	private void centre()
	{
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable() {
		    public void run() {
		    	centerTabItem();
		    }
		};

		
		// The Handler belongs to the thread that called centre, the UI thread for addMethod, so
		// centerTabItem runs there 500 ms later.
		handler.postDelayed(r, 500);
		
	}
	
	private void centerTabItem()
	{
		final HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
		
		//** simple program using math to center
		//* the current tab
		
		int position=tabHost.getCurrentTab();
		tabHost.setCurrentTab(position);
		TabWidget tabWidget = tabHost.getTabWidget();
		
		Display display = getWindowManager().getDefaultDisplay(); 
		int screenwidth=display.getWidth();
		
		int left = tabWidget.getChildAt(position).getLeft();
		int w=tabWidget.getChildAt(position).getWidth();
		
		// Offset that puts the tab's middle at the screen's middle: left 600, width 240 and screen
		// 480 give 600 + 120 - 240 = 480. Tabs near the start give a negative value, which is
		// clamped to 0.
		int i=left+w/2 - screenwidth/2;
		
		if (i<0) {
			i=0;
		}
		
		hsv.smoothScrollTo(i, 0);
		
	}
	
	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
	 }
	 
	 @Override
	 public boolean onContextItemSelected(MenuItem item){
	      return false;
	 }
	
	/**
	 * Like addMethod, but shows the scroll view, loads the validated address bar text rather than
	 * "myhome", labels the tab "Tab" and sets a fixed 300 px width with no dp conversion.
	 */
	private void addMethod_search() {
		
		//*for this i want to change the visibility
		//*of the horizontal scroll view  
		//*from gone to visible to show the tab
		findViewById(R.id.horizontalScrollView1).setVisibility(View.VISIBLE);
		
		String url = validateURL(addressBar.getText().toString().trim());
		String subtabName = getHost(url);
	
		Intent openBrowser = new Intent();
		
		openBrowser.setClass(Tab_Browser.this, Webview_Two.class);
		openBrowser.putExtra("URL", url);
		
		tabHost.addTab(tabHost.newTabSpec(subtabName + Integer.toString(tabCount)).setIndicator("Tab").setContent(openBrowser));
		
	
		tabHost.getTabWidget().getChildAt(tabCount).getLayoutParams().width=300 ;
	
		
		tabCount = tabCount + 1;
		
		tabHost.setCurrentTab(tabCount);
		
	}
	
	/**
	 * Binds a long-click delete only to the tab current at call time; its index is fixed when the
	 * listener is made.
	 */
	private void refresh_delete()
	{
		//*to ensure that ony the current tab allows delete
		 final int position =tabHost.getCurrentTab();
		 tabHost.getTabWidget().getChildAt(position).setOnLongClickListener(new View.OnLongClickListener() {
			 @Override
			 public boolean onLongClick(View v) {
				 
				 Toast.makeText(Tab_Browser.this, "long click rf del", position).show();
				 
				 deleteMethod();
				 
				 return true;
			 }
		 });
				 
	
		
	}

	/**
	 * Tab 0 is never removed. Any other tab stays in the TabHost: its indicator is only hidden and
	 * selection moves to tab 0, so tabCount and child indexes do not change.
	 */
	private void deleteMethod()
	{
	
		
		//* get the current tab and close it
		int poss= tabHost.getCurrentTab();
		if (poss==0) {
		}else{

		tabHost.getCurrentTabView().setVisibility(View.GONE);
		tabHost.setCurrentTab(0);
		}
		
		
		
		
	}
	
	
	private void getaddress()
	{
		
		Display display = getWindowManager().getDefaultDisplay(); 
		int screenwidth=display.getWidth();
		
		//*get the current url
		SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
		String url=sp.getString("my_web_url", "Tab");
		
		
		
		//*find the currentposition of the current tab(i.e new tab)
		int current_tab= tabHost.getCurrentTab();
		View tabView = tabHost.getTabWidget().getChildAt(current_tab);
	    TextView title = (TextView) tabView.findViewById(android.R.id.title); 
	    title.setSingleLine(true);
	    
	    //* strip the "http://www." prefix for the tab title
		if (url.startsWith("http://www.")) {
			url=url.replace("http://www.", "");
		}
		title.setText(url);
		title.setWidth(50);
		
	}
	
	/**
	 * Titles the current tab from "wv_title", or "New Tab" when unset, as a 40 px high grey single
	 * line at the bottom, then stores "updateutl" as "no".
	 */
	public void  update_url_tab()
	{
		//*get the current url
		SharedPreferences sp  =PreferenceManager.getDefaultSharedPreferences(Tab_Browser.this);
		String url=sp.getString("my_web_url", "Tab");
		
		String get_w_title=sp.getString("updateutl", "yes");
		
		//*here I want to update the title of the search page text
		//*i.e when I dont have a title, I can avoid using url as just enter what I click
		//*which will be coming from my sharedpreference
		String St_title=sp.getString("wv_title", "New Tab");
		
		//*find the currentposition of the current tab(i.e new tab)
		int current_tab= tabHost.getCurrentTab();
		
		View tabView = tabHost.getTabWidget().getChildAt(current_tab);
		
	    TextView title = (TextView) tabView.findViewById(android.R.id.title); 
	    title.setGravity(Gravity.BOTTOM);
	    title.setHeight(40);
	    title.setSingleLine(true);
	    title.setTextColor(Color.parseColor("#696969"));
		title.setText(St_title);
		
		SavePreferences("updateutl", "no");
	
	}
	
	/**
	 * Hides the tab panel half a second later, on the thread that called it.
	 */
	private void hidetabs(){
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable() {
		    public void run() {
		    	findViewById(R.id.lltab).setVisibility(View.GONE);
		    }
		};

		
		handler.postDelayed(r, 500);
		
	}
	

	private void SavePreferences(String key,String value){
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		 SharedPreferences.Editor editor = sharedPreferences.edit();
		 editor.putString(key, value);
		 editor.commit();
	}
	
	/**
	 * Public with a single View parameter, the shape an android:onClick handler needs; hides the
	 * panel at once.
	 */
	public void hidetab(View v){
		
		findViewById(R.id.lltab).setVisibility(View.GONE);
		
	}
	
	/**
	 * All callbacks are empty, so the animations that use it change no visibility when they end.
	 */
	Animation.AnimationListener collapseListener = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
        }
        public void onAnimationRepeat(Animation animation) {
        }
        public void onAnimationStart(Animation animation) {
        }
  };
  
	
	private String validateURL(String url){
	  	StringBuffer urlB = new StringBuffer();
	  	if (url.startsWith("http://")) {
	  		urlB.append(url);
	  	} else {
	  		urlB.append("http://");
	  		urlB.append(url);
	  	}
	  	try {
			new URL(urlB.toString());
			url = urlB.toString();
			
		} catch (MalformedURLException e) {
			url = "http://www.google.com/";
		}
	  	return url;
	}
	
	private String getHost(String url){
	  	String subTabName = "Browser";
	  	URL urlTry;
		try {
			urlTry = new URL(url);
			subTabName = urlTry.getHost().replace("www.", "");
			subTabName = subTabName.replace(".com", "");
			subTabName = subTabName.replace(".org", "");
			subTabName = subTabName.replace(".net", "");
		} catch (MalformedURLException e) {
			//DO NOTHING - Already set subTabName
		}
	  	return subTabName;
	}
	
	/**
	 * Toggles the rr_tab bar between visible and gone.
	 */
	public void tabs()
	{
		//* controls tab visibility
				if(findViewById(R.id.rr_tab).getVisibility() == View.VISIBLE)
				{
					findViewById(R.id.rr_tab).setVisibility(View.GONE);
				}
				else
				{
					findViewById(R.id.rr_tab).setVisibility(View.VISIBLE);
					
				}
				
	}


	/**
	 * Only called when the activity is declared to handle orientation changes itself; otherwise it
	 * is recreated and onCreate's getScreenOrientation applies. Landscape hides rr_tab and goes
	 * fullscreen, portrait shows it and leaves fullscreen, and other values change nothing.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	    
	    switch(newConfig.orientation)
	    {
	    case Configuration.ORIENTATION_LANDSCAPE:
	    {
	    	
			findViewById(R.id.rr_tab).setVisibility(View.GONE);
			
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// OR sets only the fullscreen bit, and the AND with its complement below clears only
			// that bit, keeping the other window flags.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
	    	
	    	
	        
	        break;
	    }
	    case Configuration.ORIENTATION_PORTRAIT:
	    {
	    	findViewById(R.id.rr_tab).setVisibility(View.VISIBLE);
	    	WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
	    	
	    	
	        
	        break;
	    }
	    }
	}
	
	private void showClickToast()
	{
		Toast.makeText(this, "click", Toast.LENGTH_LONG).show();
		
	}

	/**
	 * Not cancelable, so it closes only through a button, and each button sets "allow_change" back
	 * to "yes". Delete also sets "have_we_got_page" to "no", hides the tab through deleteMethod
	 * and retitles the now current tab.
	 */
	private void del_dio(){
		
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
				builder1.setTitle("Delete this tab");
		        builder1.setCancelable(false);
		        builder1.setPositiveButton("Delete",
		                new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		                    	
		                    	SavePreferences("allow_change", "yes");
		                    	SavePreferences("have_we_got_page", "no");
		                   	deleteMethod();
		                   	update_url_tab();
		                   	
		                      
		                    }
		                });
		        builder1.setNegativeButton("Cancel",
		                new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		                   
		                  SavePreferences("allow_change", "yes");
		                   
		                    }
		                });
		       AlertDialog dialog = builder1.create();
		       dialog.show();
		
		
		
		
	}
	
	
		/**
		 * Treats a display wider than tall as landscape and hides the rr_tab bar; square and
		 * portrait leave the layout as inflated.
		 */
		public void getScreenOrientation()
		{
		    Display getOrient = getWindowManager().getDefaultDisplay();
		    if(getOrient.getWidth()==getOrient.getHeight()){
		    } else{ 
		        if(getOrient.getWidth() < getOrient.getHeight()){
		        }else { 
		          //* landscape: hide the tab bar
		          findViewById(R.id.rr_tab).setVisibility(View.GONE);
		        	
		        }
		    }
		  
		   
		}
	
	
}
