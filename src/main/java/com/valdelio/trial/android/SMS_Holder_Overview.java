/*
 * List screen over the SMS holder database, shown without a title bar and with a zoom-in entry
 * animation. onCreate opens the database adapter, registers the activity as a listener on the
 * default shared preferences and attaches a long-press menu to the list. The menu's delete entry
 * removes the pressed row by its id and shows a toast, and the other entry is consumed without
 * action. onDestroy closes the adapter.
 */
package com.valdelio.trial.android;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

public class SMS_Holder_Overview extends ListActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	
	 private static final int ACTIVITY_CREATE=0;
	 private static final int ACTIVITY_EDIT=1;
	 private static final int ACTIVITY_CREATEq=0;
	/**
	 * Menu.FIRST is 1, so DELETE_ID is 2 and VIEW_ID is 3; the same ids are used when adding the
	 * items and in the switch.
	 */
	private static final int DELETE_ID = Menu.FIRST + 1;
	 private static final int VIEW_ID = Menu.FIRST + 2;
	private SMS_Holder_db_Adapter dbHelper;
    private Cursor cursor;
    private ListView myListView;
    SharedPreferences prefs;
    
    private Button btnew;
    private LinearLayout  linback;
	private Toast toast;

	
	private long lastBackPressTime = 0;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			 // Must come before setContentView, or requesting the feature throws.
			 getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				 overridePendingTransition(R.anim.zoom_enter, 0);
			 prefs = PreferenceManager.getDefaultSharedPreferences(this);
			 prefs.registerOnSharedPreferenceChangeListener(this);
			 setContentView(R.layout.sms_holder_list);
			 this.getListView().setDividerHeight(2);
			 dbHelper = new SMS_Holder_db_Adapter(this);
			 dbHelper.open();
			 
			 registerForContextMenu(getListView());
 	
	}
	 @Override
	    public boolean onContextItemSelected(MenuItem item) {
	        switch(item.getItemId()) {
	            case DELETE_ID:
	                // info.id is the row id the list adapter reports for the pressed item, passed
	                // to deleteTodo as the database key.
	                AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
	                dbHelper.deleteTodo(info.id);
	        		Toast.makeText(SMS_Holder_Overview.this, "Deleted",
			   				Toast.LENGTH_SHORT).show();
	                // After break the result comes from the superclass, while VIEW_ID returns true
	                // to mark the selection handled.
	                break;
	            case VIEW_ID:
	                AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
	                return true;
	        }
	        
	        return super.onContextItemSelected(item);
	    }
	@Override	
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        
    }

	
	@Override	       
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {           
	     super.onActivityResult(requestCode, resultCode, data);
	 }   


	 @Override
	    public void onCreateContextMenu(ContextMenu menu, View v,
	            ContextMenuInfo menuInfo) {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        menu.add(0, DELETE_ID, 0, R.string.menu_delete);
	        menu.add(0, VIEW_ID, 0, "View Call Log");
	    }
      
	@Override
	  protected void onDestroy() {
		super.onDestroy();
		// dbHelper stays null only if onCreate never reached the adapter creation, and the check
		// skips closing in that case.
		if (dbHelper != null){
			dbHelper.close();
		}
	}

	public int are_u_sure_restore_bookmarks() {

	    // Requests managed dialog id 11 from the activity; the returned 0 is constant.
	    showDialog(11);
		return 0;

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		       String num = PreferenceManager.getDefaultSharedPreferences(this).getString("misscallname", "");
		if(num.equals("")){
			
		}
	    }


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Runs for every changed key and sets the prefs field to null whatever the key.
		prefs= null;
		
	} 
	
}
