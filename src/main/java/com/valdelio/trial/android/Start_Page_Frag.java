package com.valdelio.trial.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Start_Page_Frag extends Fragment{


	private TextView tv_sms,tv_call,tv_num_of_pic,tv_num_of_vids,tv_lastbackup,tv_workd_set_to,tv_state ;
	private EditText et;
	private Toast toast;
	private Button bt_sms,btcall;
	Fragment someFragment;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		if (container == null) {
			return null ;		
		} else {
		
			View rootView = inflater.inflate(R.layout.start_main_page, container, false);
	
			 et=(EditText)rootView.findViewById(R.id.et_start_serc);
			 tv_sms=(TextView)rootView.findViewById(R.id.tv_sms_new_notice);
			 tv_call=(TextView)rootView.findViewById(R.id.tv_call_new_notice); 
			 bt_sms=(Button)rootView.findViewById(R.id.bt_view_sms);
			 btcall=(Button)rootView.findViewById(R.id.bt_view_call);
			 tv_num_of_pic=(TextView)rootView.findViewById(R.id.tv_num_of_pics);
			 tv_num_of_vids=(TextView)rootView.findViewById(R.id.tv_num_videos);
			 tv_lastbackup=(TextView)rootView.findViewById(R.id.Tv_lastbackup);
			 tv_workd_set_to=(TextView)rootView.findViewById(R.id.Tv_remote_set_to);
			 tv_state=(TextView)rootView.findViewById(R.id.Tv_remote_state);
	
			
			//**on click, this will bring me to SMS tab
			bt_sms.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//set some preferences for fagment that will be loaded
					//some fragment before. **I have set it to SMS section
					SavePreferences( "tab", "Tab4");
					Intent j = new Intent(getActivity(),Tab_Contact_Frag_Activity.class);
		           	   	getActivity().startActivity(j);
					
				}
			});
			
			//**on click, this will bring me to CALLS tab
			btcall.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//set some preferences for fagment that will be loaded
					//some fragment before. **I have set it to CALL section
					SavePreferences( "tab", "Tab3");
					Intent j = new Intent(getActivity(),Tab_Contact_Frag_Activity.class);
		           	   	getActivity().startActivity(j);
					
				}
			});
			
			et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	            @Override
	            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	                //open the browser through go_browser() in
	            	//ViewPagerFragmentActivity.java
	            	//once: a hardware Enter comes as a key down and a key up
	            	ViewPagerFragmentActivity myTabs = (ViewPagerFragmentActivity)getActivity();
	            	if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
	                myTabs.go_browser(v);
	                
	                return true;
	            }
	        });
		return rootView;
		}	
	}
	
	

	/* 
	 * to display number of pictures and videos  as well as the
	 * last backup on
	 * *to update any new texts or files
	 */
	public void onResume() 
	{
		super.onResume();
		et.setText("");
		
		SharedPreferences sp =PreferenceManager.getDefaultSharedPreferences(getActivity());
		String sms_name_for_home=sp.getString("name_from_sms", "");
		String call_name_for_home=sp.getString("name_from_call", "");
		
		//*these in turn will be inflated on update into the home page
		String num_of_v=sp.getString("num_of_video_files", "?");
		String num_of_p=sp.getString("num_of_image_files", "?");
		tv_num_of_vids.setText("You have "+ num_of_v + " private videos");
		tv_num_of_pic.setText("You have "+ num_of_p + " private images");
		String last_back=sp.getString("last_backup_on", "Last backed up on: ");
		tv_lastbackup.setText(last_back);
		
		//* remote wipe word and its state
		String set_to=sp.getString("wipeword", "wipe data");
		String state=sp.getString("activate_remote_wipe", "no");
		tv_workd_set_to.setText("Remote wipe word is: "+ set_to);
		if (state.equals("yes")){tv_state.setText("State: activated");}else 
		{tv_state.setText("State: not activated");}
		
		
		//*to update the texts on the home page
		if (sms_name_for_home.equals("")) {
			tv_sms.setText("No new SMS");
			/*Here I am using getActivity() to find the id of the Button in the 
			* start_main_page.xml, to change it's visibility
			*/
			getActivity().findViewById(R.id.bt_view_sms).setVisibility(View.GONE);
		}else{
			tv_sms.setText(sms_name_for_home);
			getActivity().findViewById(R.id.bt_view_sms).setVisibility(View.VISIBLE);
		}
		
		if (call_name_for_home.equals("")) {
			tv_call.setText("No missed calls");
			getActivity().findViewById(R.id.bt_view_call).setVisibility(View.GONE);
		}else{
			tv_call.setText(call_name_for_home);
			getActivity().findViewById(R.id.bt_view_call).setVisibility(View.VISIBLE);
		}
		
	}
	
	

	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		//go_browser() method is in ViewPagerFragmentActivity.java
		
		return true;
	}
	
	/**
	 * here i am using shared preferences to communicate between activities/fragments
	 */
	private void SavePreferences(String key,String value){
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		 SharedPreferences.Editor editor = sharedPreferences.edit();
		 editor.putString(key, value);
		 editor.commit();
	}
	
	
}
