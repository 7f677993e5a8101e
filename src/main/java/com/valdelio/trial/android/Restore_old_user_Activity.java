/*
 * Restores the app's private data from backup copies on external storage and then restarts the
 * app. The first button copies four backup files over database files in the app's data directory,
 * one restore method per file, and then copies a folder of pictures recursively. The second button
 * deletes the contents of a temporary picture folder on external storage and turns the fourth
 * button into a finish button. Once the checkbox is ticked, the fourth button calls restart, which
 * schedules the main pager screen with an alarm and kills the process. The restore methods write
 * through the shared myOutput field, one copy at a time on the main thread.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Restore_old_user_Activity extends Activity {
    /**
     * bt1 starts the restore, bt2 the clean-up and bt3 an immediate restart; bt4 closes the screen
     * while its label reads Cancel, and after bt2 relabels it, it becomes the finish-and-restart
     * button.
     */
    private Button bt1,bt2,bt3,bt4;
    private CheckBox cb;
    /**
     * Holds the output stream of whichever restore method ran last; each restore reassigns it to a
     * new target file.
     */
    OutputStream myOutput;
    InputStream myInput;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first;
        // requesting later throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.restore_old);
    	bt1 = (Button)this.findViewById(R.id.button1old); 
    	bt2 = (Button)this.findViewById(R.id.button2old); 
    	bt3 = (Button)this.findViewById(R.id.button3old); 
    	bt4 = (Button)this.findViewById(R.id.buttoncanold); 
    	cb = (CheckBox)this.findViewById(R.id.cb_ive_read); 
   	   
         // All four listeners are attached here, and their clicks run on the main thread.
         bt1.setOnClickListener(new OnClickListener()
		    		{
							public void onClick(View v)
		    					{
		    						// Hides the fourth button; it stays hidden until the clean-up
		    						// button shows it again, so the finish step is only reachable
		    						// after cleaning.
		    						bt4.setVisibility(View.GONE);
		    						Toast.makeText(Restore_old_user_Activity.this, "Restoring your data...... be patient!",
				   							Toast.LENGTH_LONG).show();
		     						// Each restore catches its own exceptions and reports them
		     						// with a toast, so a missing or broken backup file does not
		     						// stop the ones after it.
		     						Restore_contacts();
		     						Restore_history();
		     						Restore_browser();
		     						Restore_note();
		     						// Pictures are copied last, from the temporary picture folder
		     						// into the app's private picture directory.
		     						statrtpicback2();
		    					}
		    		});
         
         
         bt2.setOnClickListener(new OnClickListener()
		    		{
							public void onClick(View v)
		    					{
		    						Toast.makeText(Restore_old_user_Activity.this, "Cleaning..",
				   							Toast.LENGTH_LONG).show();
		    						
		    						// wipeMemoryCard reports errors by toast instead of throwing,
		    						// so bt4 is shown and relabelled even when deletion fails.
		    						wipeMemoryCard();	
		    						
		    						bt4.setVisibility(View.VISIBLE);
		    						// Any label other than Cancel sends the next bt4 click to the
		    						// checkbox branch below.
		    						bt4.setText("finshed");
		    					}


		    		});
         bt3.setOnClickListener(new OnClickListener()
		    		{
							public void onClick(View v)
		    					{
		    						// restart only posts the kill three seconds ahead, so this
		    						// toast is queued before the process ends.
		    						restart();
		    						Toast.makeText(Restore_old_user_Activity.this, "Restarting your device...",
				   							Toast.LENGTH_LONG).show();
		    					}
		    		});
         
         bt4.setOnClickListener(new OnClickListener()
		    		{
							public void onClick(View v)
		    					{
								// Compared by exact text, so this branch depends on the label set
								// in the layout or by bt2.
								if(bt4.getText().toString().equals("Cancel")){
		    						finish();
		    					}else{
		    						
		    						if(cb.isChecked()){
			    						// The kill is posted to the main looper to run three
			    						// seconds later, so calling finish next does not cancel
			    						// it.
			    						restart();
			    						Toast.makeText(Restore_old_user_Activity.this, "Restarting app..... ",
					    					Toast.LENGTH_LONG).show();
			    						finish();
		    						}else{
		    							// Without the checkbox ticked, only a reminder dialog is
		    							// shown and nothing restarts.
		    							dio_over();
		    						}
								}
		    					}
		    		});
    	
        
    } //end oncreate
    
    /**
     * Overwrites databases/applicationdataphone in the app's data directory with
     * applicationdataphone.backup. That backup is read from the external storage root followed by
     * /sdcard/papers/phone. FileOutputStream truncates the target, so an empty backup leaves an
     * empty file. The other restore methods follow the same steps with different source and target
     * names.
     */
    private void Restore_contacts() 
    {
        
    	try { 
    	
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/applicationdataphone.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/applicationdataphone");
            // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte file
            // takes three reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
     
            Toast.makeText(Restore_old_user_Activity.this, "Contacts Import Done Succesfully!",Toast.LENGTH_SHORT).show();
    	}

        catch (FileNotFoundException e) {

            // Reached when the backup file is absent or the target cannot be opened;
            // FileNotFoundException is caught ahead of IOException because it is a subclass, and
            // the reverse order would not compile.
            Toast.makeText(Restore_old_user_Activity.this, "Contacts Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Contacts Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    }
    
    /**
     * Replaces the app's default shared preferences XML file with android_preferences.xml.backup,
     * read from the literal path /sdcard/papers/pref. It uses the same chunked copy as the
     * database restores. Being protected, it can be reached from the package and subclasses.
     */
    protected void restore_settings() 
    {
        
    	
        try { 
            
            //Get the sd-card directory and get the destination
            File sd = new File("/sdcard/papers/pref");

                InputStream myInput = new FileInputStream(sd.getPath()	
                        +"/android_preferences.xml.backup");
                myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/shared_prefs/com.valdelio.trial.android_preferences.xml");
            
                
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
                }
                //Close your streams
                myOutput.flush();
                myOutput.close();
                myInput.close();
                
                Toast.makeText(Restore_old_user_Activity.this, "Setting Import Done Succesfully!",
                    Toast.LENGTH_SHORT).show();

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Setting Import Unsuccesfull!",Toast.LENGTH_LONG).show();
                        e.printStackTrace();

        }

        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Setting Import Unsuccesfull!",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        

        }
    	
    }
    
    /**
     * Posts a task to this thread's looper to run three seconds later. The task sets a one-shot
     * RTC alarm one second ahead that starts ViewPagerFragmentActivity, then sends signal 9
     * (SIGKILL) to its own process. The app therefore ends and the alarm relaunches it about a
     * second later.
     */
    private void restart(){
    	Handler handler = new Handler();
        Runnable r = new Runnable(){
      @Override
      public void run(){
  		AlarmManager alm = (AlarmManager)getSystemService(ALARM_SERVICE);
  		alm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
  				PendingIntent.getActivity(Restore_old_user_Activity.this, 0, 
  						new Intent(Restore_old_user_Activity.this, ViewPagerFragmentActivity.class), PendingIntent.FLAG_IMMUTABLE));
     
  		// The alarm has to be set before this line, because nothing in the process runs after the
  		// kill.
  		android.os.Process.sendSignal(android.os.Process.myPid(), 9);
      }};

      handler.postDelayed(r, 3000);
    }
    /**
     * Same copy as Restore_contacts, from call_log.backup in the phone backup folder to
     * databases/call_log_db; a missing backup gets its own no-file-found message.
     */
    private void Restore_call_log() 
    {
        
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/call_log.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/call_log_db");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
                        
            Toast.makeText(Restore_old_user_Activity.this, "Call log Import Done Succesfully!",Toast.LENGTH_SHORT).show();
    	

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Call log Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Call log Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    
    
    /**
     * Same copy, from sms_holder.backup to databases/sms_holder_db_name.
     */
    private void Restore_sms_holder() 
    {
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/sms_holder.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/sms_holder_db_name");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
                        
            Toast.makeText(Restore_old_user_Activity.this, "SMS Overview Import Done Succesfully!",Toast.LENGTH_SHORT).show();
    	

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "SMS Overview Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "SMS Overview Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    
    
    /**
     * Same copy, from sms.backup to databases/lunchlist.db.
     */
    private void Restore_sms() 
    {
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/sms.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/lunchlist.db");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
                        
            Toast.makeText(Restore_old_user_Activity.this, "SMS Import Done Succesfully!",Toast.LENGTH_SHORT).show();
    	

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "SMS Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "SMS Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    
    /**
     * Same copy, from history.backup to databases/applicationdatahistory, reported to the user as
     * browser history.
     */
    private void Restore_history() 
    {
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/history.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/applicationdatahistory");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
           
             Toast.makeText(Restore_old_user_Activity.this, "Browser History Import Done Succesfully!",Toast.LENGTH_SHORT).show();
   

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Browser History Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Browser History Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    

    /**
     * Same copy, from browser.backup to databases/applicationdata.
     */
    private void Restore_browser() 
    {
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/browser.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/applicationdata");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
           
             Toast.makeText(Restore_old_user_Activity.this, "Browser Import Done Succesfully!",Toast.LENGTH_SHORT).show();
   

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Browser Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Browser Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    
    
    /**
     * Same copy, from note.backup to databases/data.
     */
    private void Restore_note() 
    {
    	
        try { 
    		
            //Get the sd-card directory and get the destination
            File sd = new File(Environment.getExternalStorageDirectory()+"/sdcard/papers/phone");
            InputStream myInput = new FileInputStream(sd.getPath()	
                    +"/note.backup");
            myOutput = new FileOutputStream("/data/data/com.valdelio.trial.android/databases/data");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
            }
            //Close your streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
           
             Toast.makeText(Restore_old_user_Activity.this, "Note Import Done Succesfully!",Toast.LENGTH_SHORT).show();
   

    	}

        catch (FileNotFoundException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Note Import Unsuccesfull! .. no file found",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        catch (IOException e) {

            Toast.makeText(Restore_old_user_Activity.this, "Note Import Unsuccesfull!",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    	
    	
    }
    

    /**
     * Copies the literal folder /sdcard/papers/browser/temppic into the app's app_p_pic directory.
     * A missing source folder only prints a message and returns. An IOException from the copy is
     * printed and stops the walk at the failing file, leaving the files already copied in place.
     */
    private void statrtpicback2() 
    {
    	File destFolder = new File("/data/data/com.valdelio.trial.android/app_p_pic/");//folder to copy to
        File srcFolder   = new File("/sdcard/papers/browser/temppic/");// folder to copy
        if(!srcFolder.exists()){
           System.out.println("Directory does not exist.");
           //just exit
           return;
        }else{
           try{ /*Copy file Method*/
              copyFolder2(srcFolder,destFolder);
           }catch(IOException e){
              e.printStackTrace();
              return;
           }
        }
        System.out.println("Done");
     }
    
    
    /**
     * Recursively mirrors src into dest. Directories are created with mkdir, which makes only the
     * last path level, so dest's parent has to exist. Each plain file is copied byte for byte,
     * overwriting any existing target, and announced in a toast. Any IOException propagates to the
     * caller and ends the rest of the walk.
     */
    public void copyFolder2(File src, File dest)
    throws IOException{


     if(src.isDirectory()){

     //if directory not exists, create it
     if(!dest.exists()){
        dest.mkdir();
        System.out.println("Directory copied from "
                          + src + "  too " + dest);
     }

     //list all the directory contents
     String files[] = src.list();

     // Each entry maps to the same name under dest, so the folder tree keeps its shape.
     for (String file : files) {
        //construct the src and dest file structure
        File srcFile = new File(src, file);
        File destFile = new File(dest, file);
        //recursive copy
        copyFolder2(srcFile,destFile);
     }

    }else{
     //if file, then copy it
     //Use bytes stream to support all file types
     try (InputStream in = new FileInputStream(src);
         OutputStream out = new FileOutputStream(dest)) {

         // The enclosing try-with-resources closes both streams even if a read or write throws.
         byte[] buffer = new byte[1024];

         int length;
         //copy the file content in bytes
         while ((length = in.read(buffer)) > 0){
           out.write(buffer, 0, length);
         }

         in.close();
         out.close();
     }
         System.out.println("File copied from " + src + " to "+ dest);
         
         // Derives the display name from the path: /sdcard/papers/browser/temppic/cat.fff becomes
         // cat.fff and then cat, while a file in a subfolder keeps its prefix, giving sub/cat.
         String s = String.valueOf(src).replace("/sdcard/papers/browser/temppic/", "");
		 String image_name = s.replace(".fff", "");
	
	Toast.makeText(Restore_old_user_Activity.this, "Image '"+image_name+"' Restored",Toast.LENGTH_LONG).show();

     }

    }
    
    /**
     * Empties the temppic folder under the external storage root. Subfolders are emptied by
     * wipeDirectory and then deleted, and plain files are deleted. If the folder is empty, absent
     * or unreadable, so that listFiles gives nothing, the folder itself is deleted instead. A
     * non-empty folder is only emptied and stays in place. Exceptions are shown as a toast rather
     * than thrown.
     */
    private void wipeMemoryCard() {
    	File deleteMatchingFile = new File(Environment.getExternalStorageDirectory().toString()+"/papers/browser/temppic");
	    try {
	        File[] filenames = deleteMatchingFile.listFiles();
	        if (filenames != null && filenames.length > 0) {
	            for (File tempFile : filenames) {
	                if (tempFile.isDirectory()) {
	                    wipeDirectory(tempFile.toString());
	                    // File.delete fails on a non-empty directory, so its contents are removed
	                    // first.
	                    tempFile.delete();
	                } else {
	                    tempFile.delete();
	                    // Shown once per deleted plain file, so cleaning five files queues five
	                    // toasts.
	                    Toast.makeText(Restore_old_user_Activity.this, "Old files cleaned up!!",Toast.LENGTH_LONG).show();

	                }
	            }
	        } else {
	            deleteMatchingFile.delete();
	        }
	        
	    } catch (Exception e) {
	        Toast.makeText(Restore_old_user_Activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
	
	    }
	}
	
	/**
	 * Deletes everything below name, depth first. A directory that is already empty is deleted
	 * here. One with contents is only emptied and its own deletion is left to the caller, which is
	 * why both callers call delete right after.
	 */
	private static void wipeDirectory(String name) {
	    File directoryFile = new File(name);
	    File[] filenames = directoryFile.listFiles();
	    if (filenames != null && filenames.length > 0) {
	        for (File tempFile : filenames) {
	            if (tempFile.isDirectory()) {
	                wipeDirectory(tempFile.toString());
	                tempFile.delete();
	            } else {
	                tempFile.delete();
	            }
	        }
	    } else {
	        directoryFile.delete();
	    }
	}
    
    
    /**
     * Shows a cancelable Confirm dialog asking for the checkbox; its OK listener is empty, so OK
     * just dismisses the dialog and the user stays on this screen.
     */
    private void dio_over() {

 	    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
 		builder1.setTitle("Confirm");
 		builder1.setMessage("Please tick the box to confirm that you understand you have to what to do");
 		builder1.setCancelable(true);
 		builder1.setPositiveButton("OK",
 			new DialogInterface.OnClickListener() {
 				public void onClick(DialogInterface dialog, int id) {}});		    	
 		AlertDialog dialog = builder1.create();
 		dialog.show();
 	    	  
 	    }
    
}
