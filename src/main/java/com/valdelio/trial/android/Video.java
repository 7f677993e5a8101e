/*
 * Runs a screen that plays a video and manages the files kept under a folder on external storage.
 * On creation it plays the path stored under the preference key "InputPath_vier" and wires four
 * buttons. Choosing a file goes through loadFileListmypath, which fills fileList and adapter, and
 * then onCreateDialog, which shows them as a list. Picking a file puts its full path in tv2 and
 * the same path with ".fff" removed in tv, and unhide then copies the first to the second on a
 * worker thread. Restore copies the file named by tv into DCIM, and handler2 then offers to delete
 * the private file. The two text views carry paths between these steps, and onStop deletes
 * whatever file tv names.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Video extends Activity {
private static final String TAG = "F_PATH";

protected Button start;
final String mimeType = "text/html";
final String encoding = "utf-8";
private Button btmyfiles;
private Button btvidhide;
protected TextView tv;
protected static ImageView bmImage;
protected static TextView textView;
private static final String vvpath3 = "/data/data/com.file.android/app_p_vid/";
private static final String vvpath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
private static final String vvpath2 = Environment.getRootDirectory()+"/com.file.android/app_p_vid/";

private String chosenFile;
/**
 * Request id for the file chooser in onCreateDialog; id 13 selects the delete confirmation.
 */
private static final int DIALOG_LOAD_FILE = 1000;
private Button btdel;
private Button btvidrestore;
 
ListAdapter adapter;
 
private Button btimport;
/**
 * Stack of directory names entered from the chooser; going up pops the last one and cuts it off
 * mypath.
 */
ArrayList<String> dirHistory = new ArrayList<String>();
		/**
		 * Becomes false once the user enters a subdirectory, which makes loadFileListmypath put a
		 * "<<Go Back" entry at index 0.
		 */
		private boolean firstLvl = true;
		private Item[] fileList;
		private File path = new File(Environment.getExternalStorageDirectory() +"");
		/**
		 * Directory the chooser currently lists; replaced whenever the user moves down or up a
		 * level.
		 */
		private File mypath = new File(Environment.getExternalStorageDirectory() +"/android_files/data/secure");
		ProgressDialog myProgressDialog = null;
		private TextView tv2;
		private VideoView videoView;
		File sd = Environment.getExternalStorageDirectory();
		InputStream myInput;
		OutputStream myOutput;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// requestFeature must run before setContentView, or the window throws an
	// AndroidRuntimeException.
	getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
	setContentView(R.layout.video);
	

	btmyfiles=(Button) findViewById(R.id.btmyvid);
	 videoView = (VideoView)findViewById (R.id.videoView1);
	 tv = (TextView)findViewById(R.id.tvvid1);
	 tv2 = (TextView)findViewById(R.id.tvvid2);
	 
	
	 btvidhide=(Button) findViewById(R.id.btvidhide);
	 btdel=(Button) findViewById(R.id.btdelvid);	
	 btvidrestore=(Button) findViewById(R.id.btvideorestore);	
	 // Starts playback at once and shows the player layout while hiding llvidch.
	 displayvideo();	
	 
	
	 btmyfiles.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try{
			// The list must be loaded before showDialog, because onCreateDialog reads fileList and
			// adapter and returns an empty dialog while fileList is null.
			loadFileListmypath();
			showDialog(DIALOG_LOAD_FILE);
			Log.d(TAG, path.getAbsolutePath());
			// Deletes the file tv names, the plain copy from an earlier pick, before a new one is
			// chosen.
			String unlocked_file=tv.getText().toString();
			 File file = new File(unlocked_file); 
			 file.delete();                  
			
			 findViewById(R.id.llvideomenu).setVisibility(View.GONE);
			
			}
			catch(Exception e){ 
				e.printStackTrace();
				 Toast.makeText(Video.this, "cannot open Choose video.. you may not have sd card present", Toast.LENGTH_LONG).show();
			}
		}
	});
	 

	 btvidhide.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Relaunches the activity; onStop on this instance then deletes the file tv names.
			restart();
			 findViewById(R.id.llvideomenu).setVisibility(View.GONE);
		}
	});
	 
	 
	 // Opens dialog 13, whose message is built from chosenFile, so it follows a pick from the
	 // chooser.
	 btdel.setOnClickListener(new View.OnClickListener() {
			
		@Override
		public void onClick(View v) {
			// delete video button
			showDialog(13);  
			 findViewById(R.id.llvideomenu).setVisibility(View.GONE);
		}
	});
	 
	 
	 btvidrestore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				diovidrestore();
				findViewById(R.id.llvideomenu).setVisibility(View.GONE);
			}
		});
 }




private void loadFileListmypath() {     
	try{
		// mkdirs reports failure by returning false rather than throwing, so the exists check
		// below decides what happens next.
		mypath.mkdirs();
	}
	catch(SecurityException e){
		
		Log.e(TAG, "unable to write on the sd card " );
	}
	
	if(mypath.exists()){
		FilenameFilter filter = new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String filename) {
				File sel = new File(dir, filename);
				
				// Keeps files and directories that are not hidden.
				return (sel.isFile()||sel.isDirectory())&& !sel.isHidden();
				
			}
		};
		
		String[] fList =mypath.list(filter);
		fileList = new Item[fList.length];
		for (int i = 0; i < fList.length; i++) {
			
			// Every entry starts with the add icon; directories are switched to ic_launcher below.
			fileList[i] =new Item(fList[i], R.drawable.add);
			File sel = new File(mypath,fList[i]);
			if(sel.isDirectory()){
				fileList[i].icon=R.drawable.ic_launcher;
				Log.d("DIRECTORY", fileList[i].file);
			}else
			{
				Log.d("FILE", fileList[i].file);
		}
		}
		
		
		if(!firstLvl){
			// Shifts every entry one slot to make room for the back entry; three entries become
			// four, with the back entry at index 0.
			Item temp[] = new Item[fileList.length + 1];
			
			for (int i = 0; i < fileList.length; i++) {
				temp[i+1]=fileList[i];
				
			}
			temp[0] = new Item("<<Go Back", R.drawable.ic_launcher);
			fileList=temp;
		}
		
	}else {
		Log.e(TAG, "path does not exist");
	}
	
	// ArrayAdapter labels each row with Item.toString, the file name, and getView adds the icon by
	// reading fileList at the same position.
	adapter = new ArrayAdapter<Item>(this,
			android.R.layout.select_dialog_item,android.R.id.text1, fileList){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
			// creates view
			View view = super.getView(position, convertView, parent);
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			// put the image on the text view
			textView.setCompoundDrawablesWithIntrinsicBounds(fileList[position].icon, 0, 0, 0);
			
			// add margin between image and text (support various screen densities)
			int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
			// At a density of 2.0, dp5 is (int)(10 + 0.5) = 10 pixels.
			textView.setCompoundDrawablePadding(dp5);
			
			
			return view;
			}
			};
}


@Override 
protected Dialog onCreateDialog(int id) {
	// Activity calls this once per id and keeps the result, so later showDialog calls reuse it
	// until removeDialog drops it.
	Dialog dialog = null;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			if(fileList== null){
					Log.e(TAG, "No files loaded");
					dialog = builder.create();
					return dialog;
			}
			
			switch(id){
			case 13:
				// Strips ".fff" only for the message; the file deleted is the one tv2 names.
				String fileName = chosenFile.replace(".fff", "");
				AlertDialog.Builder confirmBuilder4 = new AlertDialog.Builder(this);
				confirmBuilder4.setTitle("Delete This Video?");
				confirmBuilder4.setMessage("Are you sure you want to delete this video?? "+fileName);
				confirmBuilder4.setCancelable(true);
				confirmBuilder4.setPositiveButton("Delete",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Deletes the chosen private file, then relaunches the screen.
								String private_file=tv2.getText().toString();
								 File file = new File(private_file); 
								 file.delete();	 
								 restart_after_delete();
								
								}});
				confirmBuilder4.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
					// This case shows its own dialog and leaves dialog null.
					AlertDialog confirmDialog = confirmBuilder4.create();
					confirmDialog.show();
					
				
				break;
	case DIALOG_LOAD_FILE:
		
					builder.setTitle("Choose Your Video");
					
					builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// which indexes fileList as it stands, so index 0 is the back entry
							// when one was added.
							chosenFile = fileList[which].file;
							
							File sel = new File(mypath+"/"+ chosenFile);
							if (sel.isDirectory())
							{
								firstLvl = false;
								
								dirHistory.add(chosenFile);
								fileList = null;
								mypath = new File(sel+"");
								loadFileListmypath();
								// Drops the cached dialog so the next showDialog builds a new one
								// from the new adapter.
								removeDialog(DIALOG_LOAD_FILE);
								showDialog(DIALOG_LOAD_FILE);
								Log.d(TAG, path.getAbsolutePath());
								
							}
							
							else if(chosenFile.equalsIgnoreCase("up") && !sel.exists())
							{
								
								String s = dirHistory.remove(dirHistory.size()-1);
								// With mypath "/sd/secure/a/b" and s "b", lastIndexOf finds the
								// final "b", giving "/sd/secure/a/".
								mypath = new File(mypath.toString().substring(0,mypath.toString().lastIndexOf(s)));
								fileList = null;
								if(dirHistory.isEmpty()){
								firstLvl = true;}
							loadFileListmypath();
							removeDialog(DIALOG_LOAD_FILE);
							showDialog(DIALOG_LOAD_FILE);
							Log.d(TAG,path.getAbsolutePath());
						
						}
							else
						{
							
							open_chosen_file();
							
						}}
		
					});
					
					// show both creates and displays the dialog; the returned object is what
					// Activity caches for this id.
					dialog = builder.show();
					
	}	
			
	return dialog;
}
/**
 * Uses the full chosen path as the copy source in tv2 and as the base of the target in tv.
 */
private void open_chosen_file(){
	String file_path=mypath.getAbsolutePath();
	file_path = file_path+ "/" + chosenFile;
	tv2.setText(file_path );
	tv.setText(file_path);
	changeText();
	
}


private void changeText() {
	// Removes every ".fff", so "/sd/secure/clip.mp4.fff" becomes "/sd/secure/clip.mp4".
	String s = tv.getText().toString().replace(".fff", "");
	tv.setText( s);
	// Must run after tv and tv2 are both set, since the copy thread reads both.
	unhide(); 
	 
	
}
 

private void displayvideo() {
    SharedPreferences settings2 = PreferenceManager .getDefaultSharedPreferences(this);
    // Falls back to the given default when the key has never been stored.
    String play = settings2.getString("InputPath_vier", "");
	// This local shadows the field of the same name and is looked up again from the layout.
	VideoView videoView = (VideoView) findViewById(R.id.videoView1);
    MediaController mediaController = new MediaController(this);
    mediaController.setAnchorView(videoView);
    videoView.setMediaController(mediaController);
    videoView.setVideoPath(play);
   
    videoView.start();
	
		findViewById(R.id.relativeLayoutvid).setVisibility(View.VISIBLE);
		findViewById(R.id.llvidch).setVisibility(View.GONE);
	
}

/**
 * Built on the main thread with the activity, so handleMessage runs there; the worker in unhide
 * uses it to close the progress dialog and restart playback.
 */
private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
    	
    	myProgressDialog.dismiss();
    	Toast.makeText(Video.this, "Video unlocked!", Toast.LENGTH_LONG).show();
        displayvideo();
        
    }};
    /**
     * Same as handler, but signals that restorevid has finished and then asks whether to delete
     * the private copy.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	
        	myProgressDialog.dismiss();
        	Toast.makeText(Video.this, "Video Restored!", Toast.LENGTH_LONG).show();
            deleteprivate();
            
        }};

protected void unhide() {

	// Indeterminate spinner that stays up until handler dismisses it.
	myProgressDialog = ProgressDialog.show(this, "Please wait...","Unlocking video... this may take some time if the file is BIG!!", true);
 // The byte copy runs off the UI thread so large files do not block the screen.
 new Thread() {
          public void run() {
        	  String unlocked_file=tv.getText().toString();
     		
        	  String path=tv2.getText().toString();
        		try {
        			myInput = new FileInputStream(path);
        		    
        			String s = Environment.getExternalStorageDirectory()+ "/android_files/data/secure";
        			File v = new File(s);
        			if (!v.exists()) {
        				v.mkdirs();
        			}
        			
        			// Creates or truncates the target named in tv, the chosen path without ".fff".
        			OutputStream myOutput = new FileOutputStream(unlocked_file);
        			byte[] buffer = new byte[1024];
        			int length;
        			// read returns -1 at end of stream, ending the loop; each pass writes only the
        			// bytes just read, at most 1024.
        			while ((length = myInput.read(buffer)) > 0) {
        				myOutput.write(buffer, 0, length);
        			}

        			myOutput.flush();
        			myOutput.close();
        			myInput.close();

        			Toast.makeText(Video.this, "Loading file!",
        					Toast.LENGTH_SHORT).show();
        			displayvideo();
        		} catch (FileNotFoundException e) {
        			Toast.makeText(Video.this, "File not found!",
        					Toast.LENGTH_LONG).show();
        			e.printStackTrace();
        		} catch (IOException e) {
        			Toast.makeText(Video.this, "File load unsuccesfull!",
        					Toast.LENGTH_LONG).show();
        			e.printStackTrace();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
                 
              // Sent after the try block, so the dialog is dismissed whichever catch ran.
              handler.sendEmptyMessage(0);
          }
      }.start();

}






/**
 * Runs whenever the screen leaves the foreground, so the plain copy is kept only while the
 * activity is visible.
 */
@Override
protected void onStop() {
	super.onStop();
	
		String unlocked_file=tv.getText().toString();
		 File file = new File(unlocked_file); 
		 file.delete();  
	
}

/**
 * Starts a fresh instance and finishes this one, which resets all fields and dialogs.
 */
private void restart(){
	Intent i = new Intent(this, Video.class);
	startActivity(i);
finish();
	
	}



@Override
public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Landscape goes fullscreen and portrait clears it; other orientations leave the flag
    // unchanged.
    switch (newConfig.orientation) {
    case Configuration.ORIENTATION_LANDSCAPE:
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
    case Configuration.ORIENTATION_PORTRAIT:
        getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
    default:
        break;
    }
}

/**
 * Same relaunch as restart, followed by a confirmation toast.
 */
private void restart_after_delete(){
	Intent i = new Intent(this, Video.class);
	startActivity(i);
	finish();
	
	Toast.makeText(Video.this, "Video deleted",
			Toast.LENGTH_LONG).show();
	
	}

private void menuhidewords() {
// When tv reads "nofff" only the choose button shows; otherwise the hide, delete and restore
// buttons show instead.
if(tv.getText().toString().equals("nofff")){
	findViewById(R.id.btmyvid).setVisibility(View.VISIBLE);
	findViewById(R.id.btvidhide).setVisibility(View.GONE);
	findViewById(R.id.btdelvid).setVisibility(View.GONE);
	findViewById(R.id.btvideorestore).setVisibility(View.GONE);
	
}
else{
	findViewById(R.id.btmyvid).setVisibility(View.GONE);
	findViewById(R.id.btvidhide).setVisibility(View.VISIBLE);
	findViewById(R.id.btdelvid).setVisibility(View.VISIBLE);
	findViewById(R.id.btvideorestore).setVisibility(View.VISIBLE);}
	
}

protected void restorevid() {
	
	String path=tv.getText().toString();
    // StatFs measures the filesystem that holds path; the long cast stops the multiply from
    // overflowing int, and 262144 blocks of 4096 bytes give 1024, shown as "1024mb".
    StatFs stat = new StatFs(path);
    long Free = ((long) stat.getAvailableBlocks() * stat.getBlockSize()/1048576);
    String AvaliblestorageSdcard=Long.toString(Free)+"mb";
    
	myProgressDialog = ProgressDialog.show(this, "Please wait...","Restoring video... this may take some time if the file is BIG!! Your file size is "+AvaliblestorageSdcard, true);
 new Thread() {
          public void run() {
        	  // Reads tv again on the worker thread and copies that file.
        	  String path=tv.getText().toString();
    			
        		try {
        			myInput = new FileInputStream(path);
        		    
        			String s = Environment.getExternalStorageDirectory()+ "/DCIM";
        			File v = new File(s);
        			if (!v.exists()) {
        				v.mkdirs();
        			}
        			
        			// Names the copy after the current time in milliseconds with an .mp4
        			// extension, so two restores give different names unless they start in the
        			// same millisecond.
        			OutputStream myOutput = new FileOutputStream(s+"/" + System.currentTimeMillis() + ".mp4");
        			byte[] buffer = new byte[1024];
        			int length;
        			while ((length = myInput.read(buffer)) > 0) {
        				myOutput.write(buffer, 0, length);
        			}

        			myOutput.flush();
        			myOutput.close();
        			myInput.close();

        			Toast.makeText(Video.this, "Loading file!",
        					Toast.LENGTH_SHORT).show();
        		} catch (FileNotFoundException e) {
        			Toast.makeText(Video.this, "File not found!",
        					Toast.LENGTH_LONG).show();
        			e.printStackTrace();
        		} catch (IOException e) {
        			Toast.makeText(Video.this, "File load unsuccesfull!",
        					Toast.LENGTH_LONG).show();
        			e.printStackTrace();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
                 
              // Sent after the try block whatever its outcome; handler2 then offers to delete the
              // private file.
              handler2.sendEmptyMessage(0);
          }
      }.start();

}



/**
 * Asks for confirmation before restorevid copies the file out to DCIM; Cancel does nothing.
 */
private void diovidrestore(){
	
	String fileName = chosenFile.replace(".fff", "");
	AlertDialog.Builder confirmBuilder4 = new AlertDialog.Builder(this);
	confirmBuilder4.setTitle("Restore This Video?");
	confirmBuilder4.setMessage("Are you sure you want to restore this video? this will make this video visible to gallery ect... "+fileName);
	confirmBuilder4.setCancelable(true);
	confirmBuilder4.setPositiveButton("Restore",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				restorevid();
					
					}});
	confirmBuilder4.setNegativeButton("Cancel",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		AlertDialog confirmDialog = confirmBuilder4.create();
		confirmDialog.show();
	
}

/**
 * Deletes the path in tv2, the private file, and relaunches; the other button leaves it in place.
 */
private void deleteprivate(){
	
	String fileName = chosenFile.replace(".fff", "");
	AlertDialog.Builder confirmBuilder4 = new AlertDialog.Builder(this);
	confirmBuilder4.setTitle("Delete private Video?");
	confirmBuilder4.setMessage("Are you sure you want to Delete this video? this will delete from private only!! "+fileName);
	confirmBuilder4.setCancelable(true);
	confirmBuilder4.setPositiveButton("delete",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
					String private_file=tv2.getText().toString();
					 File file = new File(private_file); 
					 file.delete();	 
					 restart_after_delete();
					
					}});
	confirmBuilder4.setNegativeButton("I'll do it myself!",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		AlertDialog confirmDialog = confirmBuilder4.create();
		confirmDialog.show();
	
}



/**
 * One chooser row: a name relative to mypath and a drawable id; toString gives ArrayAdapter its
 * label.
 */
private class Item {
public String file;
public int icon;

public Item(String file, Integer icon) {
super();
this.file = file;
this.icon = icon;
}

@Override
public String toString() {
return file;
}
 
}

}
