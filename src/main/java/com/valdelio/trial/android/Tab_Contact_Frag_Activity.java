/*
 * Shows four fragments (contacts, dialer, call log, SMS) in a ViewPager that is kept in step with
 * a TabHost whose tabs hold only empty placeholder views, all wrapped in a MenuDrawerManager side
 * drawer that cannot be opened by touch. onCreate builds the drawer, opens the call-log database
 * helper, wires the menu toggle, then builds the tabs and afterwards the pager. A tab change posts
 * a delayed step that moves the pager and swaps the header icon, and a page swipe sets the current
 * tab, so each side drives the other. The options menu and drawer rows lead to settings, adding a
 * contact, or a confirmed call-log wipe that restarts the activity. Dialing and adding a contact
 * first check the "are_they_pro" and "over" preferences and may show a trial-expired dialog
 * instead.
 */
package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.simonvt.widget.MenuDrawerManager;

import com.valdelio.trial.android.MenuListView.OnScrollChangedListener;

// Tab_Contact_Frag_Activity
// Main holder for; Contacts, Call log, Dialer and SMS's

//extend fragment activity for setup
//implements click listener for button events
//implements to tab change for change listening for tab events
//implements to view pager for change listening for pager events
public class Tab_Contact_Frag_Activity extends FragmentActivity
implements OnClickListener, OnTabChangeListener, OnPageChangeListener{

	// setup tab holder
	private TabHost mTabHost;
	// Setup view pager for swiping tabs
	private ViewPager  mViewPager;
	Fragment someFragment;
	// set tab adapter for new fragments
	private PagerAdapter  mPagerAdapter;
	// hashmap (dictionary) for co-ordinating tab info 
	private HashMap<String, TabInfo> mapTabInfo = new HashMap<String, TabInfo>();
	// declare menu adapter for drawer menu
	private MenuAdapter mAdapter;
	// Declare buttons for menu (bt_tog) and arrow icon (bt_tog_arrow)
	private Button bt_tog, bt_tog_arrow;
	// Declare final variables
	private static final int ACTIVITY_CREATE=0; 
	private static final int ACTIVITY_EDIT=1;
	// Declare call log database cursor
	private Cursor cursor;
	// Ini call log adapter for use later
	private Call_Log_DB_Adapter dbHelper;
	// Package name of this app
	private static final String APP_PNAME =  "com.valdelio.trial.android";

	// Declare side drawer menu manager
	private MenuDrawerManager mMenuDrawer;
	// Declare list view for drawer
	private MenuListView mList;
	private Button btmenu;
	/**
	 * -1 means no drawer row is active. Item clicks set it, onCreate restores it from a saved
	 * bundle, and getView re-marks the matching row when that row is drawn again.
	 */
	private int mActivePosition = -1;
	/**
	 * Bundle key that onCreate reads to restore mActivePosition on re-creation.
	 */
	private static final String STATE_ACTIVE_POSITION = "net.simonvt.menudrawer.samples.ContentSample.activePosition";
	// Path of the camera pictures folder
	private String getpic = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

	// Declare button 1
	private Button bt1;

	@Override
	// call to load home screen on activity created
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature request below must come before any content is set, and the drawer
		// manager's setContentView call is what sets it, so these two steps must stay in this
		// order.
		super.onCreate(savedInstanceState);
		// remove title bar
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// Create side drawer menu manager
		mMenuDrawer = new MenuDrawerManager(this, 0);
		// set content view
		mMenuDrawer.setContentView(R.layout.swipe_contacts);

		// Ini database and open for writing
		dbHelper = new Call_Log_DB_Adapter(this);
		// The helper stays open for the life of the activity; del() later uses it to delete the
		// call-log database.
		dbHelper.open();

		// onClick reacts to this view's id, R.id.button1.
		bt1 = (Button) findViewById(R.id.button1);


		// A bundle exists only when the activity is re-created, so on first launch the active
		// drawer position stays at -1.
		if(savedInstanceState != null)
		{
			mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
		}
		// find menu button and open the options menu on click
		bt_tog = (Button) findViewById(R.id.contact_menu_toggle);
		bt_tog_arrow = (Button)findViewById(R.id.main_menu_toggle_arrow);
		// Opens the menu that onCreateOptionsMenu inflates, so this button offers the same choices
		// as the menu key.
		bt_tog.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 
			{
			openOptionsMenu(); 
			
			}
		});
		// arrow button does nothing on click
		bt_tog_arrow.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 
			{
			
			}
		});

		// Setup tabs
		initialiseTabHost(savedInstanceState);
		// Setup view-pager paging between tabs
		initialisePaging();
		// Disable opening the drawer menu by touch
		mMenuDrawer.getMenuDrawer().setTouchMode(0);

		}

		// setup view pager
		private void initialisePaging() {
			// Setup fragments in list
			List<Fragment> fragments = new Vector<Fragment>();
			// Load Fragment into pager
			fragments.add(Fragment.instantiate(this, Frag_Contacts.class.getName()));
			// The order of these adds fixes pager positions 0 to 3. It must match the order of
			// tabs Tab1 to Tab4, because onPageSelected and tab() pass indexes straight between
			// the pager and the TabHost.
			fragments.add(Fragment.instantiate(this, Frag_Dialer.class.getName()));
			fragments.add(Fragment.instantiate(this, Frag_Call_Log.class.getName()));
			fragments.add(Fragment.instantiate(this, Frag_SMS_Holder.class.getName()));
			// All four fragments are created once, here, and handed to the adapter as a list.
			this.mPagerAdapter  = new PagerAdapter (super.getSupportFragmentManager(), fragments);
			// Lookup view by ID
			this.mViewPager= (ViewPager)super.findViewById(R.id.viewpager);
			// Set adapter for pager
			this.mViewPager.setAdapter(this.mPagerAdapter);
			// Set change listener for pager
			this.mViewPager.setOnPageChangeListener(this);
		}

		//setup tabs 
		private void initialiseTabHost(Bundle args) 
		{
			// get preferences
			SharedPreferences get_pref = PreferenceManager.getDefaultSharedPreferences(this);
			// read tab preference
			String tabid = get_pref.getString("tab", "Tab1");
			// deal with pixels
			Resources r = getResources();
			// Converts 40 dp to pixels for the tab label height. For example, at density 1.5, 40 ×
			// 1.5 = 60.0 px, which rounds to 60; at density 1.33 it is 53.2 px, which rounds to
			// 53.
			float px = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 
					40, 
					r.getDisplayMetrics()
					);
			// round pixels
			int pixelsInt = Math.round(px);

			// Declare and initialise text view 1
			TextView bt1 = new TextView(this);
			// Set text
			bt1.setText("Contacts");
			// set gravity
			bt1.setGravity(Gravity.CENTER);
			// set text colour
			bt1.setTextColor(Color.parseColor("#696969"));
			// set height
			bt1.setHeight(pixelsInt);		

			// Declare and initialise text view 2
			TextView bt2 = new TextView(this);
			// Set text
			bt2.setText("Dialer");
			// set gravity
			bt2.setGravity(Gravity.CENTER);
			// set text colour
			bt2.setTextColor(Color.parseColor("#696969"));
			// set height
			bt2.setHeight(pixelsInt);	

			// Declare and initialise text view 3
			TextView bt3 = new TextView(this);
			// Set text
			bt3.setText("Call Log");
			// set gravity
			bt3.setGravity(Gravity.CENTER);
			// set text colour
			bt3.setTextColor(Color.parseColor("#696969"));
			// set height
			bt3.setHeight(pixelsInt);
			
			// Declare and initialise text view 4
			TextView bt4 = new TextView(this);
			// Set text
			bt4.setText("SMS");
			// set gravity
			bt4.setGravity(Gravity.CENTER);
			// set text colour
			bt4.setTextColor(Color.parseColor("#696969"));
			// set height
			bt4.setHeight(pixelsInt);
			// Lookup tab host by its id
			this.mTabHost = ((TabHost)findViewById(android.R.id.tabhost));	
			// setup() must run before addTab when the TabHost is found with findViewById rather
			// than supplied by a TabActivity.
			this.mTabHost.setup();

			TabHost.TabSpec tabSpec;
			// The TabSpec tags "Tab1" to "Tab4" are the values that setCurrentTabByTag matches
			// against the stored "tab" preference.
			tabSpec = this.mTabHost.newTabSpec("Tab1").setIndicator(bt1);
			TabInfo tabInfo = new TabInfo("Tab1", Frag_Contacts.class, args);
			Tab_Contact_Frag_Activity.AddTab(this, this.mTabHost, tabSpec, tabInfo);
			this.mapTabInfo.put(tabInfo.tag, tabInfo);

			tabSpec = this.mTabHost.newTabSpec("Tab2").setIndicator(bt2);
			tabInfo = new TabInfo("Tab1", Frag_Dialer.class, args);
			Tab_Contact_Frag_Activity.AddTab(this, this.mTabHost, tabSpec, tabInfo);
			this.mapTabInfo.put(tabInfo.tag, tabInfo);

			tabSpec = this.mTabHost.newTabSpec("Tab3").setIndicator(bt3);
			tabInfo = new TabInfo("Tab1", Frag_Call_Log.class, args);
			Tab_Contact_Frag_Activity.AddTab(this, this.mTabHost, tabSpec, tabInfo);
			this.mapTabInfo.put(tabInfo.tag, tabInfo);
			
			tabSpec = this.mTabHost.newTabSpec("Tab4").setIndicator(bt4);
			tabInfo = new TabInfo("Tab1", Frag_SMS_Holder.class, args);
			Tab_Contact_Frag_Activity.AddTab(this, this.mTabHost, tabSpec, tabInfo);
			this.mapTabInfo.put(tabInfo.tag, tabInfo);

			// Runs the change handler once by hand, before the listener is attached. The tab()
			// step it schedules fires 250 ms later, after initialisePaging has set mViewPager, and
			// it reads the current tab at that time, so it sees the tab selected on the next line.
			onTabChanged(tabid);
			this.mTabHost.setCurrentTabByTag(tabid);

			//listener for tab change
			this.mTabHost.setOnTabChangedListener(this);

			// Loop for tab back ground change
			for(int i=0; i<this.mTabHost.getTabWidget().getChildCount(); i++) {
				// The background pass is repeated here because the current tab changed after the
				// onTabChanged call above.
				this.mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bookmark_not_pressed_right);
			}

			// Only the current tab gets the pressed background; every other tab keeps the
			// not-pressed one set in the loop.
			this.mTabHost.getTabWidget().getChildAt(this.mTabHost.getCurrentTab()).setBackgroundResource(R.drawable.bookmark_pressed_left);

		}

		// Create new tab
		private static void AddTab(Tab_Contact_Frag_Activity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo) {
			// Every tab gets an empty view from TabFactory; the visible content comes from the
			// ViewPager fragments.
			tabSpec.setContent(activity.new TabFactory(activity));
			tabHost.addTab(tabSpec);
		}

		@Override
		// method to change current tab when pressed
		public void onTabChanged(String tag) {

			// The pager move and the header icon are deferred through ontab, while the tab
			// backgrounds below change at once.
			ontab();
			// Loop for tab background change
			for(int i=0; i<this.mTabHost.getTabWidget().getChildCount(); i++) {
				this.mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bookmark_not_pressed_right);
			}

			this.mTabHost.getTabWidget().getChildAt(this.mTabHost.getCurrentTab()).setBackgroundResource(R.drawable.bookmark_pressed_left);
		}
		// stage 1 of 2 tab icon change ** keep in to avoid the ugly flickering icon
		private void ontab() {
			// Schedule something to run in the future on a particular thread
			Handler handler = new Handler();


			//Create runnable method to declare and execute code
			Runnable r = new Runnable() {

				// The Handler was created on the UI thread, so this runs there and tab() may touch
				// views. Each tab change queues its own run, and every run uses whichever tab is
				// current when it fires.
				@Override
				// override run() method
				public void run() {
					// call to tab() method
					tab();

				}
			};
			// put code into task queue after 250 milliseconds
			handler.postDelayed(r, 250);
		}
		// stage 2 of 2 of tab icon change
		private void tab() {

			// Reads the current tab when this runs, not when the change happened.
			int pos = this.mTabHost.getCurrentTab();
			// This fires onPageSelected, which calls setCurrentTab with the same index; TabHost
			// ignores a request for the tab that is already current, so the two listeners do not
			// loop.
			this.mViewPager.setCurrentItem(pos);
			String tabPos = String.valueOf(pos);

			// Index 0 shows the contacts icon, 1 the phone icon, 2 the red phone and 3 the SMS
			// icon; any other index falls through to the phone icon.
			if(tabPos.equals("0")) {
				TextView icon =  (TextView)findViewById(R.id.icon_im);
				icon.setBackgroundResource(R.drawable.contact_cyan);
				
			} else if (tabPos.equals("1")) {
				TextView icon = (TextView) findViewById(R.id.icon_im);
				icon.setBackgroundResource(R.drawable.stat_sys_phone_call);
				
			} else if (tabPos.equals("2")){
				TextView icon = (TextView) findViewById(R.id.icon_im);
				icon.setBackgroundResource(R.drawable.phone_red);
				
			} else if (tabPos.equals("3")){
				TextView icon = (TextView) findViewById(R.id.icon_im);
				icon.setBackgroundResource(R.drawable.sms_bright_green);
				
			} else { 
				TextView icon = (TextView) findViewById(R.id.icon_im);
				icon.setBackgroundResource(R.drawable.stat_sys_phone_call);
			}
		}

		@Override
		// method to implement on page scrolled for setup
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		// method to implement on page selected for setup
		public void onPageSelected(int position) {
			// Update tab index based on viewpager position
			this.mTabHost.setCurrentTab(position);


		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * Per-tab record stored in mapTabInfo under its tag.
		 */
		private class TabInfo
		{
			private String tag;
			private Class<?> clss;
			private Bundle args;
			private Fragment fragment;
			TabInfo(String tag, Class<?> clazz, Bundle args) {
				this.tag = tag;
				this.clss = clazz;
				this.args = args;
			}

		}

		/**
		 * Inner, non-static class, so AddTab has to create it through an activity instance with
		 * activity.new.
		 */
		class TabFactory implements TabContentFactory {

			private final Context mContext;

			public TabFactory(Context context) {
				mContext = context;
			}

			// Empty view as content, the pager shows the fragments
			public View createTabContent(String tag) {
				// Zero minimum size keeps the placeholder from taking space in the tab content
				// area.
				View v = new View(mContext);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}

		}



		//onclick for drawer menu and menu items
		public void onClick(View v)
		{
			// Only R.id.button1 is handled; clicks on any other view are ignored.
			switch(v.getId())
			{
			case R.id.button1 :
				toast_works();	
				break;
			}
		}
		private void toast_works() {
			
			Toast.makeText(Tab_Contact_Frag_Activity.this, "works!!!!!!!!!!", Toast.LENGTH_LONG).show();
		}
		

		//The implement onItemClickListener for the list view
		private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The position is stored so that getView marks this row again if it is recycled
				// while scrolling.
				mActivePosition = position;
				mMenuDrawer.setActiveView(view, position);

				// Get clicked menu item view
				TextView row  = (TextView) view;
				// Get title of the clicked menu item
				String title = (String) row.getText();

				// Start preference screen if preference is pressed
				if(title.equals(" Settings")) 
				{
					// Rows are matched by their displayed text, leading space included, so these
					// strings must stay identical to the Item titles built in
					// default_menu.
					Intent b = new Intent(Tab_Contact_Frag_Activity.this, Prefs.class);
					startActivity(b);
				}

				// Start add contact screen based if add contact is pressed
				if(title.equals(" Add contact")) 
				{

					Intent b = new Intent(Tab_Contact_Frag_Activity.this, ContactsDetails.class);
					startActivity(b);	
				}

				// Ask to delete the call log if delete call log is pressed
				if(title.equals(" Delete call log")) 
				{

					delete_call_log_dio();	
				}
			}
		};


		/*------------------- Delete_call_from menu -------------------*/
		private void delete_call_log_dio() 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Delete Call Log") ;
			builder.setMessage("Are you sure you want to delete call your entire call log?");
			// Being cancelable, back or an outside touch dismisses the dialog with no change, the
			// same as Cancel.
			builder.setCancelable(true);
			builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) 
				{
					// Only this button deletes anything.
					del();
				}

			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) 
				{

				}

			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	/**
	 * The database is removed through the helper, then a new instance of this activity starts and
	 * this one finishes, so the new instance opens a fresh helper.
	 */
	private void del( )
	{
		// Clear database
		dbHelper.deleteDatabase(this);
		// restart this activity
		Intent main_acti=new Intent(Tab_Contact_Frag_Activity.this, Tab_Contact_Frag_Activity.class);
		startActivity(main_acti);
		finish();
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}
		
		/*-----------------------------------*/
	// Method to call number
	public void dial(View v) 
	{ 
		// get preferences
		SharedPreferences get_pref = PreferenceManager.getDefaultSharedPreferences(this);
		// read free pref
		String overpref = get_pref.getString("over", "");
		// find pro installed
		String installed = get_pref.getString("are_they_pro", "App");
		
		// The call goes ahead when "are_they_pro" is unset or "App", or when "over" is empty. The
		// trial dialog appears only when both hold other values; with default preferences,
		// installed is "App" and go_dial runs.
		if(installed.equals("App")) {
			go_dial();
		} else if (overpref.equals("")) {
			go_dial();
		} else {dio_over();}

		

	}
	/**
	 * Writes three preferences before the call starts; if the call attempt below throws, the
	 * dialer mark is taken back.
	 */
	private void go_dial() {
		// setup edit text for the number
		EditText edittext_name = (EditText)findViewById(R.id.editText1);
		// change to string so the text can be used as the name
		String from_dialer_name = edittext_name.getText().toString();

		SavePreferences("call_log_type", "outgoing");

		SavePreferences("is_the_call_from_the_dialer", "yes");
		

		SavePreferences("from_dialer_name", from_dialer_name);

		if (edittext_name != null) {
			try {
				// start call intent
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+edittext_name.getText()));
				startActivity(intent);

				// Turn on call del preference for tag to get caller details
				SavePreferences("turn_on_call_del", "on");

				// start call log service
				Intent ser = new Intent(Tab_Contact_Frag_Activity.this, Call_log_Details_Service.class);
				startService(ser);
			} 
			// catch exception
			catch (Exception e) {
				e.printStackTrace();
				Log.e("secret phone ", String.valueOf(e));
				// no call was placed, so the next logged call is not taken for this one
				SavePreferences("is_the_call_from_the_dialer", "no");
				Toast.makeText(this, "Call failed", Toast.LENGTH_LONG).show();
			}

		}
	}
	/*---------------- Save preferences ----------------------*/
	private void SavePreferences(String key, String value)
	{
		// Each call opens its own editor and commits synchronously, so go_dial's three saves are
		// three separate writes. The boolean result of commit is not checked.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	/*----------------  Declare and initialise drawer menu ----------------*/
	private void  default_menu()
	{
		List<Object> items = new ArrayList<Object>();
		// An icon resource of 0 makes setCompoundDrawablesWithIntrinsicBounds draw no icon on the
		// row.
		items.add(new Item(" Settings", 0));
		items.add(new Item(" Add contact", 0));
		items.add(new Item(" Delete call log", 0));	

		// setup menu drawer
		mList = new MenuListView(this);
		mAdapter = new MenuAdapter(items);
		mList.setAdapter(mAdapter);
		mList.setDividerHeight(1);
		mList.setCacheColorHint(0);
		mList.setOnItemClickListener(mItemClickListener);
		mList.setOnScrollChangedListener(new OnScrollChangedListener() {
			public void onScrollChanged() {
				// Invalidates the drawer so it redraws while the list scrolls.
				mMenuDrawer.getMenuDrawer().invalidate();
			}
		});
		mMenuDrawer.setMenuView(mList);
		// Touch mode 0 is applied again after the menu view is set, matching the setting in
		// onCreate.
		mMenuDrawer.getMenuDrawer().setTouchMode(0);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed()
	{
		// For an open or opening (4) drawer the back key closes the menu; for every other state the
		// activity finishes. super.onBackPressed is never called.
		int drawerState = this.mMenuDrawer.getDrawerState();

		if ((drawerState != MenuDrawerManager.STATE_OPEN) && (drawerState != 4))
			finish();
		else {
			this.mMenuDrawer.closeMenu();
			return;
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.tab_contacts_menu, menu);
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item)
    {
      // Settings returns true at once; the add and delete cases break and fall through to the
      // superclass result.
      switch (item.getItemId())
      {
      case R.id.menu_tab_settings:
      {

    	  
        Intent b = new Intent(Tab_Contact_Frag_Activity.this, Prefs.class);
        startActivity(b);
        return true;
      
      }
      case R.id.menu_tab_add:
      {
      	
    	  // get preferences
          SharedPreferences get_pref = PreferenceManager.getDefaultSharedPreferences(this);
          // read free pref
          String overpref = get_pref.getString("over", "");
          // find pro installed
          String installed = get_pref.getString("are_they_pro", "App");

          // Same trial check as dial(): when the check fails, the trial dialog replaces the
          // contact screen.
          if(installed.equals("App")) {
        	  Intent v = new Intent(Tab_Contact_Frag_Activity.this, ContactsDetails.class);
      	    startActivity(v);	
          } else if (overpref.equals("")) {
        	  Intent v = new Intent(Tab_Contact_Frag_Activity.this, ContactsDetails.class);
       	    startActivity(v);	
          } else {dio_over();}

      	  
      	  
         break;
        
      }
      
      case R.id.menu_tab_delete_call:
      {

    	  delete_call_log_dio();
    	  break;
    	  
      }
      
      }
      return super.onOptionsItemSelected(item);
    }

    private void dio_over() {
    	// create/initialise a builder object
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

		// set title and other stuff about dialog
		// "Trial Expired" is title for dialog
		builder1.setTitle("Trial Expired") ;
		// description for dialog
		builder1.setMessage("To continue using this app you must install the trail unlocker");
		// Cancel and dismissal both leave the user on the current screen without any action.
		builder1.setCancelable(true);

		// setup button handler
		builder1.setPositiveButton("Get it now", new DialogInterface.OnClickListener() {

			// setup action for button click
			public void onClick(DialogInterface dialog, int id) {
				// Setup starter for market
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdelio.android")));

			}

		});
		// setup cancel button
		// set cancel button handler
		builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			// set click action listener
			public void onClick(DialogInterface dialog, int id) {
				// do nothing
			}

		});

		// display the dialog box
		AlertDialog alert11 = builder1.create();
		alert11.show();
	}

	// menu drawer classes
	private static final class Category
	{
		/**
		 * Category rows use the category layout and are reported as disabled, so they cannot be
		 * clicked.
		 */
		String mTitle;

		Category(String title)
		{
			this.mTitle = title;
		}
	}

	private static final class Item
	{
		String mTitle;
		/**
		 * Drawable resource id shown to the left of the title; 0 means no icon.
		 */
		int mIconRes;

		Item(String title, int iconRes)
		{
			this.mTitle = title;
			this.mIconRes = iconRes;
		}
	}

	// adapter for menu items
	private class MenuAdapter extends BaseAdapter
	{
		/**
		 * May mix Item and Category objects; getView, getItemViewType and isEnabled tell them
		 * apart with instanceof.
		 */
		private List<Object> mItems;

		public MenuAdapter(String[] items)
		{
		}

		MenuAdapter(List<Object> items)
		{
			this.mItems = items;
		}

		/**
		 * Returning false makes the ListView ask isEnabled for each row.
		 */
		public boolean areAllItemsEnabled()
		{
			return false;
		}

		public int getCount()
		{
			return this.mItems.size();
		}

		public Object getItem(int position)
		{
			return this.mItems.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Item rows are type 0 and everything else is type 1, matching getViewTypeCount of 2, so a
		 * recycled convertView always has the layout of its own type.
		 */
		public int getItemViewType(int position)
		{
			return getItem(position) instanceof Item ? 0 : 1;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view = convertView;
			Object item = getItem(position);
			TextView tv;
			// Anything that is not a Category takes the second branch and is cast to Item.
			if (item instanceof Category) {
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.menu_row_category, parent, false);
				}
				tv = (TextView)view;
				tv.setText(((Category)item).mTitle);
			} else {
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
				}
				tv = (TextView)view;
				// 150 is set in raw pixels, not dp, so row height changes with screen density.
				tv.getLayoutParams().height = 150;
				tv.setText(((Item)item).mTitle);
				tv.setTextColor( Color.parseColor("#eee9e9"));
				tv.setPadding(10, 35, 35, 0);
				tv.setCompoundDrawablesWithIntrinsicBounds(((Item)item).mIconRes, 0, 0, 0);
			}

			// Tags the view with its position under R.id.mdActiveViewPosition, the id passed with
			// the view to the drawer's setActiveView.
			view.setTag(R.id.mdActiveViewPosition, position);

			// Re-applies the active marker when the active row's view is rebuilt.
			if (position == mActivePosition) {
				mMenuDrawer.setActiveView(view, position);
			}

			return view;
		}

		public int getViewTypeCount()
		{
			return 2;
		}

		public boolean isEnabled(int position)
		{
			return getItem(position) instanceof Item;
		}
	}
}
