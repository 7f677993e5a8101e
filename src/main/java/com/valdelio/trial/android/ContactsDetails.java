package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class ContactsDetails extends Activity implements OnClickListener, OnSharedPreferenceChangeListener
{
	private EditText mTitleText;
	private EditText mBodyText;
	private EditText mEmail;
	private EditText et,et2;
	private EditText etpref,etcalls;
	private Long mRowId;
	private ContactsDbAdapter mDbHelper;
	SharedPreferences prefs;
	private Button menu_button,bt2,btshow,btdebug,btimport;
	private ScrollView linback;
	private TextView tvconnam;

	private Spinner mCategory;
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		mDbHelper = new ContactsDbAdapter(this);
		mDbHelper.open();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs .registerOnSharedPreferenceChangeListener(this);

		setContentView(R.layout.contacts_edit);
		linback = (ScrollView) findViewById(R.id.contactdetailsbackround);

		View buttoncancel = findViewById(R.id.buttoncancel);
		buttoncancel.setOnClickListener(this);
		tvconnam=(TextView) findViewById(R.id.tvconname);
		btimport=(Button) findViewById(R.id.btimportcon);
		etcalls=(EditText)findViewById(R.id.eteditcallerase);
		btdebug=(Button) findViewById(R.id.btcontactdebug);
		bt2=(Button) findViewById(R.id.btsmsappend);
		etpref=(EditText) findViewById(R.id.etprefsmsnum);
		et2=(EditText) findViewById(R.id.etpreffappender);
		btshow=(Button) findViewById(R.id.btshowdialcode);
		mCategory = (Spinner) findViewById(R.id.category);
		mTitleText = (EditText) findViewById(R.id.todo_edit_summary);
		mBodyText = (EditText) findViewById(R.id.todo_edit_description);
		mEmail = (EditText) findViewById(R.id.etaddconemail);
		menu_button = (Button) findViewById(R.id.contacts_add_menu_toggle);
		et=(EditText)findViewById(R.id.etaddsmsnumber);

		Button confirmButton = (Button) findViewById(R.id.todo_edit_button);

		mRowId = null;
		Bundle extras = getIntent().getExtras();
		mRowId = (savedInstanceState == null) ? null :
			(Long) savedInstanceState.getSerializable("_id");
			if (extras != null) {
				mRowId = extras.getLong("_id");
			}

			populateFields();

			confirmButton.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					check_for_duplicate();
				}
			});

			menu_button.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					openOptionsMenu();
				}
			});

			bt2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					String dial_code=et2.getText().toString();
					String name=mBodyText.getText().toString();
					if(dial_code.startsWith("+"))
					{
						etpref.append("/ "+name+" = "+dial_code+"  /");
						toast_dial_code_added();
					}
					else
					{toast_invalid_dial_code();
					}
				}}
			);
			btshow.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					findViewById(R.id.rlukusdialcodes).setVisibility(View.VISIBLE);
				}
			});
			btdebug.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View view) {
					mDialog();
					return false;
				}
			});

			btimport.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(
							Intent.ACTION_PICK,
							ContactsContract.Contacts.CONTENT_URI);

					startActivityForResult(intent, 0);
				}
			});
			final CheckBox checkBox = (CheckBox) findViewById(R.id.cbadd);
			checkBox.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					if(((CheckBox)v).isChecked())
					{
						String name=mBodyText.getText().toString();
						String number1=mTitleText.getText().toString();

						if (number1.equals(""))
						{
							Toast.makeText(ContactsDetails.this, "please enter number first",Toast.LENGTH_SHORT).show() ;
							CheckBox checkBox = (CheckBox)findViewById(R.id.cbadd);
							checkBox.setChecked(false);
						}
						else
						{
							final String numbers = number1.substring(Math.max(0, number1.length() - 7));
							et.append(numbers+"/");
							Toast.makeText(ContactsDetails.this, "SMS from '"+name+" "+number1+"' will be received here", Toast.LENGTH_SHORT).show();
						}
					}
					else 
					{
						String name=mBodyText.getText().toString();
						String mem=et.getText().toString();
						String number1=mTitleText.getText().toString();
						final String numbers = number1.substring(Math.max(0, number1.length() - 7));
						if (mem.contains(numbers))
						{
							mem=mem.replace(numbers, "");
							et.setText(mem);
							Toast.makeText(ContactsDetails.this, "SMS from '"+name+" "+number1+"' will NOT be received here", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
			final CheckBox cbeditconcallerase = (CheckBox) findViewById(R.id.cbeditconcallerase);
			cbeditconcallerase.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					if(((CheckBox)v).isChecked())
					{
						String number1=mTitleText.getText().toString();

						if (number1.equals(""))
						{
							Toast.makeText(ContactsDetails.this, "please enter number first",Toast.LENGTH_SHORT).show() ;
							CheckBox checkBox = (CheckBox)findViewById(R.id.cbeditconcallerase);
							checkBox.setChecked(false);
						}
						else
						{
							etcalls.append(number1+" ");
							Toast.makeText(ContactsDetails.this, "Calls made to and calls received from this contact will be erased from your call log", Toast.LENGTH_LONG).show();
						}
					}
					else 
					{
						String number1=mTitleText.getText().toString();
						String mem=etcalls.getText().toString();
						if (mem.contains(number1))
						{
							mem=mem.replace(number1+" ", "");
							etcalls.setText(mem);
							Toast.makeText(ContactsDetails.this, "Calls made to and calls received from this contact will NOT be erased from your call log", Toast.LENGTH_LONG).show();
							Log.v("contacts saved", mem);
						}
					}
				}
			});
	}

	private void populateFields() {
		if (mRowId != null) {
			Cursor todo = mDbHelper.fetchTodo(mRowId);
			startManagingCursor(todo);
			String category = todo.getString(todo.getColumnIndexOrThrow("category"));
			
			for(int i=0; i<mCategory.getCount(); i++){
			    String s = (String)mCategory.getItemAtPosition(i);
			    Log.e(null, s +" "+ category);
			    if(s.equalsIgnoreCase(category)){
			        mCategory.setSelection(i);
			    }
			}
			
			mTitleText.setText(todo.getString(todo.getColumnIndexOrThrow("summary")));
			mBodyText.setText(todo.getString(todo
					.getColumnIndexOrThrow("description")));
			mEmail.setText(todo.getString(todo.getColumnIndexOrThrow("email")));
		}
	}
	@Override

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
		outState.putSerializable("_id", mRowId);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SavePreferences("SMSMEM",et.getText().toString());
		SavePreferences("callerase",etcalls.getText().toString());
		SavePreferences(mBodyText.getText().toString()+"call",mTitleText.getText().toString());
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		populateFields();
		LoadPreferences();
		boxticked();
		boxtickedcall();
		String color=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("color", false) ? "gold" : "";

		if(color.equals("gold"))
			linback.setBackgroundColor(Color.rgb(0, 0, 0));
		

	}
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	private void saveState() 
	{
		String category = (String) mCategory.getSelectedItem();
		String summary = mTitleText.getText().toString();
		String description = mBodyText.getText().toString();
		String email = mEmail.getText().toString();
        final String numbers = summary.substring(Math.max(0, summary.length() - 7));

        // Remember the contact name under the last seven digits of its number
        SavePreferences(numbers, description);
				if (mRowId == null) {
			long id = mDbHelper.createTodo(category, summary, description, email);
			if (id > 0) {
				mRowId = id;
			}
		} else {
			mDbHelper.updateTodo(mRowId, category, summary, description, email);
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttoncancel:
			Toast t = Toast.makeText(this, "Discarded", Toast.LENGTH_SHORT);
			t.show();
			android.os.Process.killProcess(android.os.Process.myPid());
			finish();
		break;
	}

	}
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.contact_edit_menu, menu);
	    return true;
	  }
	/* Handles item selections */
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.menucontactssave:
	    	check_for_duplicate();
	      return super.onOptionsItemSelected(item);
	      
	    case R.id.menucontactcancel:
	    	android.os.Process.killProcess(android.os.Process.myPid());
			finish();
			return true;
	      
	    }

	    return super.onOptionsItemSelected(item);
	  }
	  private void check_for_duplicate() {
			String editing=PreferenceManager.getDefaultSharedPreferences(this).getString("is_contact_editing", "yes");
			if(editing.equals("yes"))
			{
				check_checkbox();
			}
			else
			{
				Toast.makeText(ContactsDetails.this, "Saving...",Toast.LENGTH_LONG).show();
				SavePreferences("check_if_duplicate_contact_num",mTitleText.getText().toString());
				SavePreferences("check_if_duplicate_contact_name",mBodyText.getText().toString());

				// The duplicate check writes its result to the preferences; read it back after a delay
				Handler handler = new Handler();
				Runnable r = new Runnable() {
				 public void run() {
					 stall();
					 cursor = mDbHelper.checkdupnum();
						startManagingCursor(cursor);

				    
				 }
				};

				handler.postDelayed(r, 500);
			      
			}
		}
	  private void stall() 
	  {
		  
			Handler handler = new Handler();
			Runnable r = new Runnable() {
			 public void run() {
			        get_result();
			 }
			};

			handler.postDelayed(r, 500);
		}
	private void get_result() 
	{
		String rslt=PreferenceManager.getDefaultSharedPreferences(this).getString("check_if_duplicate_contact", "yes");
		if(rslt.equals("no"))
		{
			check_checkbox();
		}
		else
		{
			Toast.makeText(ContactsDetails.this, "Dupicate contacts are not allowed",Toast.LENGTH_LONG).show();
		}
	}
	private void check_checkbox()
	{
			final CheckBox checkBox = (CheckBox) findViewById(R.id.cbadd);
		
			String name=mBodyText.getText().toString();
		
			if(name.equals(""))
			{
				showDialog(11);
			}
		     else if (checkBox.isChecked()==true)
					{
						 setResult(RESULT_OK);
						 Toast.makeText(this, "Contact Saved", Toast.LENGTH_SHORT).show();
						 saveState();
						 finish();
					}
		     else
		     {warn_sms_not_enabled();
		     }
	}
	private void SavePreferences(String key, String value) {
	
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	private void LoadPreferences() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String strSavedMem1 = sharedPreferences.getString("SMSMEM", null);
		String strSavedMem = sharedPreferences.getString("callerase", null);

		et.setText(strSavedMem1);
		etcalls.setText(strSavedMem);
	}
	private void toast_dial_code_added() {
		String dial_code=et2.getText().toString();
		
		Toast.makeText(this, "All sms from "+dial_code+" will go to your private inbox", Toast.LENGTH_LONG).show();
	}
	private void toast_invalid_dial_code() {
		Toast.makeText(this, "Please enter a valid dial code first, eg +1 for usa, +44 for uk", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		prefs = null;
		}
	
	
	public int mDialog() {
		showDialog(10);
		return 0;

	}
	@Override
	protected Dialog onCreateDialog(int id)
	{

	   
	   switch(id)
	   {
	   case 10:
		   AlertDialog.Builder delbuilder = new AlertDialog.Builder(this);
			delbuilder.setTitle("DO NOT MODIFY");
			delbuilder.setMessage("Do not modify this file unless instructed to.. you have been warned!!");
			delbuilder.setCancelable(true);
			delbuilder.setPositiveButton("open", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					findViewById(R.id.etprefsmsnum).setVisibility(View.VISIBLE);
					
				}
			});
				
			
			delbuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}});
			AlertDialog delalert = delbuilder.create();
			delalert.show();
			
					
			
		   break;
	   case 11 :
		   AlertDialog.Builder jbuilder = new AlertDialog.Builder(this);
			jbuilder.setTitle("Incomplete!!");
			jbuilder.setMessage("You have not completed the contact details");
			jbuilder.setCancelable(true);
			jbuilder.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					
					
				}
			});
				
			
			jbuilder.setNegativeButton("Discard", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					android.os.Process.killProcess(android.os.Process.myPid());
					finish();
				}});
			AlertDialog alert = jbuilder.create();
			alert.show(); 
			
		   break;  
	   }
	   return super.onCreateDialog(id);
	}
	// Back is disabled; the screen is left through save, cancel or discard
	@Override
	public void onBackPressed() 
	{
	}
	private void checktick() 
	{
		String sms_numbers=et.getText().toString();
String number1=mTitleText.getText().toString();
		
		final String numbers = number1.substring(Math.max(0, number1.length() - 7));
		if(sms_numbers.contains(numbers))
		{
			((CheckBox)findViewById(R.id.cbadd)).setChecked(true);
		}
		else 
		{
			final CheckBox checkBox = (CheckBox) findViewById(R.id.cbadd);
			checkBox.setChecked(false);
		}
		
	}
	

	private void boxticked() {
		
			final CheckBox checkBox = (CheckBox) findViewById(R.id.cbadd);
		
			checkBox.setChecked(true);
			
			String num=mTitleText.getText().toString();
			if(num.equals(""))
			{
				checkBox.setChecked(false);
			}
			else
			{
			checktick();
			}
		
		
	}
	private void checkticedcall() 
	{
		String erase_numbers=etcalls.getText().toString();
		String number=mTitleText.getText().toString();
		if(erase_numbers.contains(number))
		{
			((CheckBox)findViewById(R.id.cbeditconcallerase)).setChecked(true);
		}
		else 
		{
			((CheckBox)findViewById(R.id.cbeditconcallerase)).setChecked(false);
		}
		
	}
	

	private void boxtickedcall() {
		
			final CheckBox checkBox = (CheckBox) findViewById(R.id.cbeditconcallerase);
		
			checkBox.setChecked(true);
			
			String num=mTitleText.getText().toString();
			if(num.equals(""))
			{
				checkBox.setChecked(false);
			}
			else
			{
				checkticedcall();
			}
		
		
	}
	private void checkfortext() 
	{
		String number1=mTitleText.getText().toString();
		if (number1.equals(""))
		{
			
			((CheckBox)findViewById(R.id.cbadd)).setVisibility(View.GONE);
			
		}
		else
		{
			((CheckBox)findViewById(R.id.cbadd)).setVisibility(View.VISIBLE);
		}
	}
	private void warn_sms_not_enabled() 
	{
		AlertDialog.Builder delbuilder = new AlertDialog.Builder(this);
		delbuilder.setTitle("WARNING");
		delbuilder.setMessage("You have not enabled this contact to receive SMS in your private inbox");
		delbuilder.setCancelable(true);
		delbuilder.setPositiveButton("ok, i'll do it now", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
			
				
			}
		});
			
		
		delbuilder.setNegativeButton("I didn't want to", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				saveState();
				setResult(RESULT_OK);
				Toast.makeText(ContactsDetails.this, "Contact Saved", Toast.LENGTH_SHORT).show();
				saveState();
				finish();
			}});
		AlertDialog delalert = delbuilder.create();
		delalert.show();
	}
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode) {
		case (0):
			if (resultCode == Activity.RESULT_OK) {

				Uri contactData = data.getData();
				Cursor c = managedQuery(contactData, null, null, null, null);
				
				if (c.moveToFirst()) {
					String name = c
							.getString(c
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					Toast.makeText(this, "Auto filling....", Toast.LENGTH_SHORT).show();
					tvconnam.setText(name);
			
					wait_two_sec();
				}
			}
			break;
		}
	}
	private void wait_two_sec()
	{
		Handler handler = new Handler();
		Runnable r = new Runnable() {
		 public void run() {
		        checkforspaces();
		 }
		};

		handler.postDelayed(r, 2000);
	}
	private void checkforspaces() 
	
	{
		String name=tvconnam.getText().toString();
		if(name.equals(""))
		{
			Toast.makeText(this, "No contact found with ' "+name+" '", Toast.LENGTH_LONG).show();
			
		}
		 else if(name.equals(" "))
		{
			 Toast.makeText(this, "No contact found with ' "+name+" '", Toast.LENGTH_LONG).show();
		}
		
		else if(name.endsWith(" "))
		{
			tvconnam.setText(name.substring(0, name.length() - 1));
			fillimportedcontact();
		}
		else
		{
			fillimportedcontact();
		}
		
	}

	private void fillimportedcontact() 
	{
		Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null,null,null, null);
				while (phones.moveToNext())
				{
					final String picked_name=tvconnam.getText().toString();
				 
				String name=phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				String number1 = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				String numnospace=number1.replace(" ", "");

				if(picked_name.equalsIgnoreCase(name))
					{
					mBodyText.setText(picked_name);
					mTitleText.setText(numnospace);
					Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
					
					}
				
				    
				
				  } 
				phones.close();
	}
}
