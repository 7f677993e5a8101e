/*
 * Hosts the app's home screen: a sliding menu drawer wraps a single-tab TabHost kept in step with
 * a ViewPager. The drawer's contents are rebuilt by several menu builders, and one click listener
 * dispatches on the tapped row's text to start activities or show dialogs. Most feature entries
 * first check the "are_they_pro" and "over" shared preferences and show a trial-expired dialog
 * instead when both gates fail. onResume refreshes "are_they_pro" from whether the unlocker
 * package is installed, and it runs one-time helper and trial prompts. Leaving through the back
 * key asks for confirmation, then opens the dialer and later the home screen.
 */
package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.simonvt.widget.MenuDrawerManager;

public class ViewPagerFragmentActivity extends FragmentActivity implements TabHost.OnTabChangeListener,ViewPager.OnPageChangeListener
{
	private TabHost mTabHost;
	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;
	/**
	 * Tab descriptions keyed by tag; initialiseTabHost adds the single "Tab1" entry.
	 */
	private HashMap<String,TabInfo> mapTabInfo = new HashMap<String,TabInfo>();
	private Call_Log_DB_Adapter dbHelper;
	private Cursor cursor;
	private String getpic = Environment.getExternalStorageDirectory() +"/DCIM/Camera/";
	private MenuDrawerManager mMenuDrawer;
    private MenuAdapter mAdapter;
    private MenuListView mList;
    /**
     * Index of the highlighted drawer row, or -1 for none. It is shared by every menu the drawer
     * shows, so after a menu swap the same index is highlighted in the new list. It survives
     * recreation through onSaveInstanceState and onCreate.
     */
    private int mActivePosition = -1;

    Fragment someFragment; 
    
    private Button bt_tog;
    private Button bt_tog_arrow;
    private Button bt1;
    private Button btltcon;
    private static final String APP_PNAME = "com.valdelio.trial.android";
    /**
     * Bundle key under which mActivePosition is saved and restored.
     */
    private static final String STATE_ACTIVE_POSITION = "net.simonvt.menudrawer.samples.ContentSample.activePosition";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so this precedes the
        // drawer's setContentView below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        A_whats_new.app_launched(this);
        mMenuDrawer = new MenuDrawerManager(this, 0);
        // The drawer manager owns the content layout, so the views looked up below come from
        // R.layout.swipe.
        mMenuDrawer.setContentView(R.layout.swipe);
        // On the very first launch this immediately starts the contacts activity on top of this
        // one.
        checkif_its_first_time();
        bt1 = (Button) findViewById(R.id.button1);
       
        
        if (savedInstanceState != null) {
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
        }
        
        
        
       
        

        bt_tog = (Button) findViewById(R.id.main_menu_toggle);
        bt_tog_arrow = (Button) findViewById(R.id.main_menu_toggle_arrow);
        bt_tog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	// Resets the drawer to the main menu before opening it, since the other buttons
            	// swap in feature-specific lists.
            	default_menu();
                mMenuDrawer.toggleMenu();
               
            }
        });
        
        bt_tog_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
              // Toggles without rebuilding, so whichever menu was last installed is shown.
              mMenuDrawer.toggleMenu();
               
            }
        });
   
        
    	// Installs the main menu so the drawer has content before any button is pressed.
    	default_menu();
    	
    
        
    	// The tab host must exist first: it calls onTabChanged, whose delayed runnable uses
    	// mViewPager. That runnable runs only after onCreate returns, by which time
    	// initialisePaging has assigned the pager.
    	initialiseTabHost(savedInstanceState);
    	initialisePaging();
  
  		// getDir creates the private directory if it does not exist yet and returns it.
  		File mydir = this.getDir("p_pic" , Context.MODE_PRIVATE ); //Creating an internal dir;
  		try {
  			            mydir.createNewFile();
  			        
  		} catch (IOException e) {
  			            e.printStackTrace();
  			        }
  		
  		
		File mydir1 = this.getDir("p_pic_tempPic" , Context.MODE_PRIVATE ); //Creating an internal dir;
  		try {
  			            mydir1.createNewFile();
  			        
  		} catch (IOException e) {
  			            e.printStackTrace();
  			        }
  		
  		// Only when external storage is mounted read-write is the export folder created; otherwise
  		// the user is warned by toast.
  		boolean checkPersistance = Environment.getExternalStorageState().equals(
  				Environment.MEDIA_MOUNTED);
  		if (!checkPersistance) {
  			Toast.makeText(this, "no sd card pestent, video will not be saved!! if you have your device pluged into a pc unplug it now",
  					Toast.LENGTH_LONG).show();
  		} else {
  			// make folder for video to be saved to...
  			final File folder = new File(Environment.getExternalStorageDirectory()
  					+ File.separator + "android_files/data/secure" + File.separator);
  			// mkdirs creates any missing parent folders and does nothing if the folder already
  			// exists.
  			folder.mkdirs();
  		}
		
  		
    }
    
    /**
     * Builds one start-page fragment, so the pager holds a single page matching the single tab. It
     * registers this activity for page changes so swiping updates the tab.
     */
    private void initialisePaging(){
    	
    	List<Fragment> fragments = new Vector<Fragment>();
    	fragments.add(Fragment.instantiate(this, Start_Page_Frag.class.getName()));
    	this.mPagerAdapter  = new PagerAdapter(super.getSupportFragmentManager(), fragments);
    	this.mViewPager = (ViewPager)super.findViewById(R.id.viewpager);
    	this.mViewPager.setAdapter(this.mPagerAdapter);
    	this.mViewPager.setOnPageChangeListener(this);
    }
    
   
    private void initialiseTabHost(Bundle args)
    {
    	// Converts 45dp to pixels for the current screen density, e.g. density 1.5 gives 67.5,
    	// which rounds to 68 pixels; density 2.0 gives 90.
    	float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, this.getResources().getDisplayMetrics());
    	int height = Math.round(pixels);
    	
    	// Custom indicator views replace the default tab labels; only the first one is attached to
    	// a tab below.
    	TextView extract_textView1 = new TextView(this);
    	extract_textView1.setText("Phone");
    	extract_textView1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	extract_textView1.setTextColor(Color.parseColor("#ffffff"));
    	extract_textView1.setHeight(height);
    	
    	TextView extract_textView2 = new TextView(this);
    	extract_textView2.setText("Browser");
    	extract_textView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	extract_textView2.setTextColor(Color.parseColor("#ffffff"));
    	extract_textView2.setHeight(height);
    	
    	TextView extract_textView3 = new TextView(this);
    	extract_textView3.setText("Secure");
    	extract_textView3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	extract_textView3.setTextColor(Color.parseColor("#ffffff"));
    	extract_textView3.setHeight(height);
    	
    	
    	
		this.mTabHost = (TabHost)findViewById(android.R.id.tabhost);
    	this.mTabHost.setup();
    	
    	TabInfo tabInfo = null;
    	// The assignment inside the argument list lets the same TabInfo be registered in
    	// mapTabInfo on the next line.
    	ViewPagerFragmentActivity.AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Tab1").setIndicator(extract_textView1), (tabInfo = new TabInfo("Tab1", Start_Page_Frag.class, args)));
    	this.mapTabInfo.put(tabInfo.tag, tabInfo);
    	
    	// Default to first tab
    	this.onTabChanged("Tab1");
    	this.mTabHost.setOnTabChangedListener(this);
    	
    	
    
    	// Every tab gets the unselected border first, then only the current one is repainted as
    	// selected.
    	for(int i=0;i<mTabHost.getTabWidget().getChildCount();i++) 
    	{
    	    mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.boader_small); // unselected
    	}
    	mTabHost.getTabWidget().getChildAt(mTabHost.getCurrentTab()).setBackgroundResource(R.drawable.boarder); // selected
    	
    	
    }
    
    private static void AddTab(ViewPagerFragmentActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo)
    {
    	// Attach a Tab view factory to the spec
    	tabSpec.setContent(activity.new TabFactory(activity));
    	tabHost.addTab(tabSpec);
    }

	@Override
	public void onTabChanged(String tag)
	{
		// The pager is switched after a delay, while the borders below are updated at once.
		ontab();
		
		for(int i=0;i<mTabHost.getTabWidget().getChildCount();i++) 
    	{
    	    mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.boader_small); // unselected
    	}
    	// getCurrentTab already holds the new index when this listener runs.
    	mTabHost.getTabWidget().getChildAt(mTabHost.getCurrentTab()).setBackgroundResource(R.drawable.boarder); // selected
			 
		
	}
	
	// switches the pager to the current tab after a short delay
	private void ontab()
	{
		Handler handle = new Handler();
		   Runnable r = new Runnable() {
		@Override
		public void run() {

				tab();
				
			}
		};
		// new Handler() here binds to the calling thread's looper, the UI thread, so tab() runs
		// there 250 ms later.
		handle.postDelayed(r, 250);
	}
	
	private void tab()
	{
		int pos = this.mTabHost.getCurrentTab();
		// Tab index and page index are assumed to line up one to one.
		this.mViewPager.setCurrentItem(pos);
		
	}
    
    /**
     * Holds a tab's tag, fragment class and creation arguments.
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
     * Supplies each tab with a zero-sized placeholder view, keeping the tab host's content area
     * empty.
     */
    class TabFactory implements TabHost.TabContentFactory
    {
    	private final Context mContext;

    	public TabFactory(Context context)
    	{
    		mContext = context;
    	}

    	@Override
    	public View createTabContent(String tag)
    	{
    		View v = new View(mContext);
    		v.setMinimumWidth(0);
    		v.setMinimumHeight(0);
    		return v;
    	}

    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position)
	{
		// Completes the two-way sync: swiping a page selects the matching tab, and onTabChanged
		// moves the pager to the matching page.
		this.mTabHost.setCurrentTab(position);
		
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}
    
	 
	private void dio_backup()
    {
    	// The timestamp is taken when the dialog is built, not when Backup is tapped, so the
    	// stored text records when the prompt opened.
    	final String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Backup?");
    builder.setMessage("*Warning* This will replace you old backup! including passwords!!");
    builder.setCancelable(true);
    builder.setPositiveButton("Backup",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
 	       // Starts the backup as a service, so the work continues after the dialog closes.
 	       Intent i = new Intent(ViewPagerFragmentActivity.this, Backup_Service.class);
 	       ViewPagerFragmentActivity.this.startService(i);
 	       // The same "Last backed up on:" text is persisted and shown, so both stay in step.
 	       SavePreferences("last_backup_on","Last backed up on: " +currentDateTimeString);
 	       TextView tv = (TextView) findViewById(R.id.Tv_lastbackup);
 	       tv.setText("Last backed up on: " +currentDateTimeString);
            }
        });
    builder.setNegativeButton("Cancel",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
    AlertDialog alert11 = builder.create();
    alert11.show();
}

    /**
     * Each menu builder creates a fresh list view and adapter and hands it to the drawer,
     * replacing the previous menu. The labels, leading space included, must match the strings
     * tested in mItemClickListener exactly, or the rows do nothing.
     */
    private void default_menu()
    {

        List<Object> items = new ArrayList<Object>();
        
        // Icon resource 0 means no drawable is attached to the row.
        items.add(new Item(" Settings", 0));
        items.add(new Item(" Share this app", 0));
        items.add(new Item(" Rate this app", 0));
        items.add(new Item(" Contact / Report a bug", 0));
        items.add(new Item(" F & Q", 0));
        items.add(new Item(" More from Example Apps", 0));
   

        // mList and mAdapter always point at the most recently installed menu.
        mList = new MenuListView(this);
        mAdapter = new MenuAdapter(items);
        mList.setAdapter(mAdapter);
        mList.setDividerHeight(1);
        mList.setCacheColorHint(0);
        mList.setOnItemClickListener(mItemClickListener);
        // Redraws the drawer while the list scrolls; see mScrollChangedListener.
        mList.setOnScrollChangedListener(mScrollChangedListener);
        mMenuDrawer.setMenuView(mList);
       
    }
    /**
     * Phone entries; four of them open the same contacts activity with a different stored tab tag.
     */
    private void open_phone_menu()
    {

        List<Object> items = new ArrayList<Object>();

        items.add(new Item(" Contacts", 0));
        items.add(new Item(" SMS converstions", 0));
        items.add(new Item(" Call log", 0));
        items.add(new Item(" Open dialer", 0));
        items.add(new Item(" Add contact", 0));

        mList = new MenuListView(this);
        mAdapter = new MenuAdapter(items);
        mList.setAdapter(mAdapter);
        mList.setDividerHeight(1);
        mList.setCacheColorHint(0);
        mList.setOnItemClickListener(mItemClickListener);
        mList.setOnScrollChangedListener(mScrollChangedListener);
        mMenuDrawer.setMenuView(mList);
    }
    
    private void media_menu()
    {

        List<Object> items = new ArrayList<Object>();
        
        items.add(new Item(" Open Media", 0));
        items.add(new Item(" View images", 0));
        items.add(new Item(" View videos", 0));
        items.add(new Item(" Import", 0));
   

        mList = new MenuListView(this);
        mAdapter = new MenuAdapter(items);
        mList.setAdapter(mAdapter);
        mList.setDividerHeight(1);
        mList.setCacheColorHint(0);
        mList.setOnItemClickListener(mItemClickListener);
        mList.setOnScrollChangedListener(mScrollChangedListener);
        mMenuDrawer.setMenuView(mList);
    }
    
    /**
     * Backup entries; the first opens a confirmation dialog rather than starting an activity.
     */
    private void open_backup_menu()
    {

        List<Object> items = new ArrayList<Object>();

        items.add(new Item(" Backup everything", 0));
        items.add(new Item(" Open backup manager", 0));
        

        mList = new MenuListView(this);
        mAdapter = new MenuAdapter(items);
        mList.setAdapter(mAdapter);
        mList.setDividerHeight(1);
        mList.setCacheColorHint(0);
        mList.setOnItemClickListener(mItemClickListener);
        mList.setOnScrollChangedListener(mScrollChangedListener);
        mMenuDrawer.setMenuView(mList);
    }
    
private void open_remote_menu()
{

    List<Object> items = new ArrayList<Object>();

    items.add(new Item(" Open remote wipe", 0));
    

    mList = new MenuListView(this);
    mAdapter = new MenuAdapter(items);
    mList.setAdapter(mAdapter);
    mList.setDividerHeight(1);
    mList.setCacheColorHint(0);
    mList.setOnItemClickListener(mItemClickListener);
    mList.setOnScrollChangedListener(mScrollChangedListener);
    mMenuDrawer.setMenuView(mList);
}
    
    
    /**
     * Section header row type; MenuAdapter inflates a category layout for it and disables it for
     * clicks.
     */
    private static final class Category {
        String mTitle;

        Category(String title) {
            mTitle = title;
        }
    }

    /**
     * Clickable menu row: display text plus an optional left icon resource.
     */
    private static final class Item {
        String mTitle;
        int mIconRes;

        Item(String title, int iconRes) {
            mTitle = title;
            mIconRes = iconRes;
        }
    }

    /**
     * Renders a mixed list of Item and Category objects as drawer rows and marks the active row.
     */
    private class MenuAdapter extends BaseAdapter {

        private List<Object> mItems;

        MenuAdapter(List<Object> items) {
            mItems = items;
        }

        public MenuAdapter(String[] items) {
		}

		@Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Two view types keep recycled views apart, so a category layout is never reused for
            // an item row and the casts in getView hold.
            return getItem(position) instanceof Item ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only Item rows react to taps; Category headers are not clickable.
            return getItem(position) instanceof Item;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            final Object item = getItem(position);
            
            if (item instanceof Category) {
                if (v == null) {
                    v = getLayoutInflater().inflate(R.layout.menu_row_category, parent, false);
                }
                ((TextView) v).setText(((Category) item).mTitle);

            } else {
                if (v == null) {
                    v = getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
                }
                TextView tv = (TextView) v;
                // Fixes each item row to 150 pixels high, independent of screen density.
                tv.getLayoutParams().height = 150;
                tv.setText(((Item) item).mTitle);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#eee9e9"));
                tv.setPadding(10, 10,10, 10);
                tv.setCompoundDrawablesWithIntrinsicBounds(((Item) item).mIconRes, 0, 0, 0);
                
               

            }
            // Tags the row with its position so the drawer can locate the active view.
            v.setTag(R.id.mdActiveViewPosition, position);
            // Re-marks the active row whenever its view is (re)bound, so the highlight survives
            // scrolling and recycling.
            if (position == mActivePosition) {
                mMenuDrawer.setActiveView(v, position);
            }

            return v;
        }
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// Remembered so getView can restore the highlight after recycling.
			mActivePosition = position;
            mMenuDrawer.setActiveView(view, position);
   		    // Dispatch is by exact label text. The checks are separate ifs rather than else-if,
   		    // but since all labels differ, at most one matches per click.
   		    String text = (String) ((TextView) view).getText();
   		    
   		    
   			
   		    
   		    if (text.equals(" Settings"))
   			{
   				Intent intent = new Intent(ViewPagerFragmentActivity.this, Prefs.class);
   				startActivity(intent);
   			}
   		    if (text.equals(" Contacts"))
   			{
   		    	
   				// Stores which tab tag to use before starting the contacts activity; Contacts,
   				// Dialer, Call log and SMS differ only in this value (Tab1, Tab2, Tab3, Tab4).
   				SavePreferences("tab","Tab1");
   		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Contact_Frag_Activity.class);
				startActivity(intent);
  
   			}
   		    if (text.equals(" Add contact"))
 			{
 		    
 		    	// Gate shared by several entries: an "are_they_pro" value of "App" opens the
 		    	// feature; otherwise an empty "over" value still opens it; any other "over" value
 		    	// shows the trial-expired dialog. The "App" default applies only when the
 		    	// preference has never been written, since onResume stores it on every resume.
 		    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
 		    	String overpref = mb.getString("over", "");
   				String are_they_pro = mb.getString("are_they_pro", "App");
   				if (are_they_pro.equals("App"))
   				{
   				Intent intent = new Intent(ViewPagerFragmentActivity.this, ContactsDetails.class);
 				startActivity(intent);
   				} else if (overpref.equals(""))
   			    {
   				Intent intent = new Intent(ViewPagerFragmentActivity.this, ContactsDetails.class);
 				startActivity(intent);
   			    }else
   			    {
   				 dio_over();
   			    }
 			}
   		    if (text.equals(" Call log"))
 			{
  		    	SavePreferences("tab","Tab3");
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Contact_Frag_Activity.class);
				startActivity(intent);
 			}
   		    if (text.equals(" SMS converstions"))
 			{
 		    	SavePreferences("tab","Tab4");
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Contact_Frag_Activity.class);
				startActivity(intent);
 			}
   		    
   		    if (text.equals(" Open dialer"))
 			{
   		    	SavePreferences("tab","Tab2");
  		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Contact_Frag_Activity.class);
 				startActivity(intent);
 			}
   		    
   		    if (text.equals(" Open Media"))
 			{
   		    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
 		    	String overpref = mb.getString("over", "");
   				String are_they_pro = mb.getString("are_they_pro", "App");
   				if (are_they_pro.equals("App"))
   				{
   					Intent intent = new Intent(ViewPagerFragmentActivity.this, File_exActivity.class);
 					startActivity(intent);
   				} else if (overpref.equals(""))
   			    {
   					Intent intent = new Intent(ViewPagerFragmentActivity.this, File_exActivity.class);
 					startActivity(intent);
   			    }else
   			    {
   				 dio_over();
   			    }
 				
 			}
   		    if (text.equals(" View videos"))
 			{
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Video_file_ex.class);
				startActivity(intent);
 			}
   		    if (text.equals(" View images"))
 			{
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Image_FileViewer.class);
				startActivity(intent);
 			}
   		    
   		    if (text.equals(" Import"))
 			{
 		    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
 		    	String overpref = mb.getString("over", "");
   				String are_they_pro = mb.getString("are_they_pro", "App");
   				if (are_they_pro.equals("App"))
   				{
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Image_import_Class.class);
				startActivity(intent);
   				} else if (overpref.equals(""))
   			    {
   					Intent intent = new Intent(ViewPagerFragmentActivity.this, Image_import_Class.class);
 					startActivity(intent);
   			    }else
   			    {
   				 dio_over();
   			    }
 			}
   		    
   		    if (text.equals(" Backup everything"))
 			{
 		    	dio_backup();
 			}
   		    
   		    if (text.equals(" Open backup manager"))
 			{
 		    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Backup_Restore.class);
				startActivity(intent);
 			}
   		    
   		    if (text.equals(" Open remote wipe"))
 			{
   		    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
   				String overpref = mb.getString("over", "");
   				String are_they_pro = mb.getString("are_they_pro", "App");
				if (are_they_pro.equals("App"))
				{
				Intent intent = new Intent(ViewPagerFragmentActivity.this, Remote_wipe_options.class);
	    		startActivity(intent);
				} else if (overpref.equals(""))
			    {
					Intent intent = new Intent(ViewPagerFragmentActivity.this, Remote_wipe_options.class);
		    		startActivity(intent);
			    }else
			    {
				 dio_over();
			    }
 				
 			}
   		    
   		    
   		    if (text.equals(" F & Q"))
 			{
 				Intent intent = new Intent(ViewPagerFragmentActivity.this, FAQ.class);
				startActivity(intent);
 			}
   		    
   		    if (text.equals(" Share this app"))
 			{
 				Intent sendIntent = new Intent();
  				sendIntent.setAction(Intent.ACTION_SEND);
  				sendIntent.setType("text/plain");
  				 sendIntent.putExtra(Intent.EXTRA_SUBJECT,
  						    "Secret Phone");
  				 sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.valdelio.trial.android");
  				 startActivity(Intent.createChooser(sendIntent, "Tell a friend, post to Facebook, Google+ or Twitter"));
 			}
   		    
   		    
   		    
   		    // The thank-you toast shows only if startActivity returned without throwing; a device
   		    // with no handler for the store URI gets the "No app store found" toast instead.
   		    if (text.equals(" Rate this app"))
 			{
   		    	try {
   		    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdelio.trial.android")));
   		    		String msg = "Thank you for your support";
   		    		Toast.makeText(ViewPagerFragmentActivity.this, msg, Toast.LENGTH_LONG).show();
   		    	} catch (ActivityNotFoundException e) {
   		    		Toast.makeText(ViewPagerFragmentActivity.this, "No app store found", Toast.LENGTH_LONG).show();
   		    	}
 			}
   		    
   		    
   		    if (text.equals(" Contact / Report a bug")) {
   		    	
   		    	//get android version
   		    	final String A_verion = Build.VERSION.RELEASE;
   		    	
   		    	//get app version
   		    	PackageInfo pInfo = null;
				try {
					// Looks up this app's own package to read its version name for the report.
					pInfo = ViewPagerFragmentActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
   		    	final  String version = pInfo.versionName;
   		    	
   		    	
   		    	
   		    	 
   		    	
   		    	
   		    	//get make device pro or trial
   		    	SharedPreferences chb = PreferenceManager.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
   		    	 final String device = Build.DEVICE;
   		    	 // Empty unless the unlocker was found on the last resume, when it is "App".
   		    	 final String pro = chb.getString("are_they_pro", "");
   		    	String model = Build.MODEL;
   		    	String product = Build.PRODUCT;
   		    	String Manf = Build.MANUFACTURER;
   		    	final String make = model + ", " + product +", " + Manf;
   		    	
   		    	
   		    	
   		    // Subject line packs app status, Android release, model, product, manufacturer, device
   		    // name and app version into one string.
   		    final String message = ("Secret Phone "+pro+" running "+A_verion+" "+make+", "+device+", app version "+version);
   			final String emailAddress ="developer@mail.example";
   			String[] emailAddressList = { emailAddress };
   			Intent send = new Intent(Intent.ACTION_SEND);
   			send.putExtra(Intent.EXTRA_SUBJECT, message);
   			send.setType("plain/text");
   			send.putExtra(Intent.EXTRA_EMAIL, emailAddressList);
   			// The chooser lets the user pick which installed app sends the message.
   			startActivity(Intent.createChooser(send, "Choose App to send email"));
   		    }
   		    

   		 if (text.equals(" More from Example Apps"))
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);
			}
        }
    };

    private MenuListView.OnScrollChangedListener mScrollChangedListener = new MenuListView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Forces the drawer to redraw while the menu list scrolls.
            mMenuDrawer.getMenuDrawer().invalidate();
        }
    };
   
  
    
    /**
     * The public method taking a single View matches what an android:onClick layout attribute
     * calls; it installs the media menu, then opens or closes the drawer.
     */
    public void media(View v)
    {
    	
    	media_menu();
    	  mMenuDrawer.toggleMenu();
    	
    }
    
    public void phone_menu(View v)
    {
    	open_phone_menu();
    	  mMenuDrawer.toggleMenu();
    	
    }
    
    /**
     * Opens the browser activity behind the same "are_they_pro" / "over" gate as the drawer
     * entries.
     */
    public void open_browser(View v)
    {
    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(this);
 		String overpref = mb.getString("over", "");
 		String are_they_pro = mb.getString("are_they_pro", "App");
			if (are_they_pro.equals("App"))
			{
 				Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
 				startActivity(intent);
			} else if (overpref.equals(""))
		    {
				Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
 				startActivity(intent);
		    }else
		    {
			 dio_over();
		    }
    }
    
    /**
     * Same gate as open_browser, with identical logic in both allowed branches. An empty search
     * box opens the browser plainly; otherwise the typed address and a "go_custom" flag are stored
     * in preferences before the browser starts.
     */
    public void go_browser(View v)
    {
    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(this);
 		String overpref = mb.getString("over", "");
 		String are_they_pro = mb.getString("are_they_pro", "App");
			if (are_they_pro.equals("App"))
			{
			EditText et_ser = (EditText) findViewById(R.id.et_start_serc);
			String address = et_ser.getText().toString();
		
			if (address.equals(""))
				{
				 Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
				 startActivity(intent);
				}else
				{
				
					// Both preferences are committed before startActivity, so they are on disk
					// when the browser activity is created.
					SavePreferences("custom_address",address);
					SavePreferences("go_custom","yes");
					Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
				 	startActivity(intent);
				}
							
			} else if (overpref.equals(""))
		    {
			EditText et_ser = (EditText) findViewById(R.id.et_start_serc);
			String address = et_ser.getText().toString();
		
			if (address.equals(""))
				{
				 Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
				 startActivity(intent);
				}else
				{
				
					SavePreferences("custom_address",address);
					SavePreferences("go_custom","yes");
					Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Browser.class);
				 	startActivity(intent);
				}
							
		    }else
		    {
			 dio_over();
		    }
    }
    
    public void menu_note(View v)
    {
    	Intent intent = new Intent(ViewPagerFragmentActivity.this, Notepadbot.class);
		startActivity(intent);
    }
    
    public void menu_backup(View v)
    {
    	open_backup_menu();
	  mMenuDrawer.toggleMenu();
    }
    
    public void remote_menu(View v)
    {
    	open_remote_menu();
  	  mMenuDrawer.toggleMenu();
    }
    
    
    /**
     * Writes one string into the default shared preferences; commit is synchronous and returns
     * only after the write, so a following startActivity sees the value.
     */
    private void SavePreferences(String key, String value){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
}
    
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        // Id 11 is the lock-and-exit confirmation requested by onBackPressed. The dialog is built
        // and shown here directly, and the method still returns the superclass result.
        case 11:

     
     AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
     builder1.setTitle("Lock and Exit? ");
     builder1.setMessage("Always exit this way!!");
     builder1.setCancelable(true);
     builder1.setPositiveButton("Lock",
             new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int id) {
                	 // Confirming starts the dialer, then the home screen; see dialerfix.
                	 dialerfix();
                 }
             });
     builder1.setNegativeButton("Cancel",
             new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int id) {
                     
                 }
             });
     AlertDialog alert11 = builder1.create();
     alert11.show();
 }
        return super.onCreateDialog(id);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the highlighted drawer row so onCreate can restore it after recreation.
        outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
    }

    @Override
    protected void onResume() {
         

            
            super.onResume();
            // Shows the one-time update notice on the first resume after its flag is unset.
            check_if_its_update();
            final boolean app_installed;
            // Called for its side effect: it rewrites "are_they_pro" on every resume, so the gates
            // follow whether the unlocker is currently installed.
            app_installed = isAppInstalled("com.valdelio.android");
            // Returning to this screen always starts with the drawer closed.
            mMenuDrawer.closeMenu();
            SharedPreferences dd = PreferenceManager
					.getDefaultSharedPreferences(ViewPagerFragmentActivity.this);
			String are_they_pro = dd.getString("are_they_pro", "");
			// Without the unlocker installed, the trial handler runs on each resume.
			if (are_they_pro.equals(""))
			{
				A_trial.app_launched(this);
			}
    }
    
    private boolean isAppInstalled(String uri) {
    PackageManager pm = getPackageManager();
    boolean app_installed;
    try 
    {
        // Succeeds only if the named package is installed; otherwise NameNotFoundException selects
        // the branch below.
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        app_installed = true;
        // "App" unlocks every gated feature; the empty string sends the gates on to check "over".
        SavePreferences("are_they_pro","App");
    }
    catch (PackageManager.NameNotFoundException e)
    {
        app_installed = false;
        SavePreferences("are_they_pro","");
    }
    return app_installed ;
    }
    
    /**
     * With the "dialerbug" setting on, a call to "tel:0" is started and the home screen follows a
     * second later. Otherwise the home-screen timer starts first and an empty dialer opens; both
     * paths end in gotohome.
     */
    private void dialerfix()
    {
    	SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(this);
		if (mb.getBoolean("dialerbug", false) ) 
		{
			String msg = "Dialer Bug Fix is enabled..... If this causes your phone to run mmi / ussd code please dissable in settings";
    		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
			String uri = "tel:0";   
	        // ACTION_CALL dials immediately without user confirmation, unlike the ACTION_DIAL
	        // branch below.
	        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
	        startActivity(intent);
	        twosec();
		}else
		{
			twosec();
			Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
	        startActivity(dial);
		}
	
    }
    
    private void twosec()
	 {
		 Handler handle = new Handler();
	        Runnable r = new Runnable() {
	    @Override
	    public void run() 
	    {
	    		gotohome();
	        }
	      };
	     // Fires once, 1000 ms later, on the UI thread's looper.
	     handle.postDelayed(r, 1000);
	 }
    
    private void gotohome()
    {
    	   Intent i = new Intent();     
           i.setAction(Intent.ACTION_MAIN);
           i.addCategory(Intent.CATEGORY_HOME);
           // NEW_TASK brings up the launcher as its own task; finish then removes this activity
           // from the back stack.
           i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(i);
           finish();
           
    }
    

	@Override
	public void onBackPressed() {
	    final int drawerState = mMenuDrawer.getDrawerState();
	    // 4 = drawer opening
	    if (drawerState == MenuDrawerManager.STATE_OPEN || drawerState == 4) {
	        mMenuDrawer.closeMenu();
	        return;
	    }
	    showDialog(11);
	}
	
	private void checkif_its_first_time()
	 {
		//check if it's first time
		 SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(this);
	    	// A missing preference reads as "yes", so a fresh install takes the first-launch path
	    	// exactly once, after which "no" is stored.
	    	String true_item_st = mb.getString("is_it_first_time", "yes");
	    	
	    	if (true_item_st.equals("yes"))
	    	{
	    		//open contacts menu
	    		Intent intent = new Intent(ViewPagerFragmentActivity.this, Tab_Contact_Frag_Activity.class);
				startActivity(intent);
				//now set it to no so dosent do it agian.
				SavePreferences("is_it_first_time", "no");
	    	}
	 }
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Pressing the menu key rebuilds the main menu and toggles the drawer, like the main
		// toggle button.
		default_menu();
	  mMenuDrawer.toggleMenu();
	  return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Shown when a gated feature is refused; "Get it now" opens the unlocker's store page.
	 */
	private void dio_over()
    {
    	
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle("Trial Expired");
		builder1.setMessage("To continue using this app you must install the trail unlocker");
		builder1.setCancelable(true);
		builder1.setPositiveButton("Get it now",
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valdelio.android"));
		startActivity(intent);
		 }
		 });
		builder1.setNegativeButton("Cancel",
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int id) {
		  
		 }
		 });
		AlertDialog alert11 = builder1.create();
		alert11.show();
    }
	
	private void check_if_its_update()
	{
		SharedPreferences mb = PreferenceManager.getDefaultSharedPreferences(this);
    	// Missing value means "yes": the notice is shown once, then the flag is stored as "no" so
    	// later resumes skip it.
    	String true_item_st = mb.getString("show_helper_for_contacts", "yes");
    	if (true_item_st.equals("yes") ) 
		{
    		show_con_helper();
    		SavePreferences("show_helper_for_contacts", "no");
		}
	}
	
/**
 * Plain one-button notice; the button only dismisses it.
 */
private void show_con_helper()
{
	AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
	builder1.setTitle("**Please Read**");
	builder1.setMessage("Secret phone has had a major update, please take a moment to check if all your contacts are still set to receive all sms in your private inbox... click on a contact.. click edit... save..do this for all contacts. Thank you.");
	builder1.setCancelable(true);
	builder1.setPositiveButton("ok got it!",
	 new DialogInterface.OnClickListener() {
	 public void onClick(DialogInterface dialog, int id) {
		 
	 }
	 });
	AlertDialog alert11 = builder1.create();
	alert11.show();
}
    
}
