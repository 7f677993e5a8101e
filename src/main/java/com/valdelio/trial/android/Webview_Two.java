/*
 * Runs a one-page web browser inside a parent tab activity: a WebView with an address bar, toolbar
 * buttons, an options menu and a long-press context menu. Most state moves through the default
 * SharedPreferences. One step writes a string key with SavePreferences (the typed address, a
 * long-pressed link, a bookmark, a history entry) and a later step or another activity reads it
 * back, so the order of those writes matters. Typed text goes from search_save through
 * search_check and serch_with_dot to search, which picks a web search or a URL; a start address
 * written elsewhere takes the parallel check_where_we_started path. Page progress drives the
 * loading UI, the parent tab's URL and a history entry. Images are fetched on an AsyncTask, and
 * onResume reapplies the browser settings from preferences.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself both as the preference listener and as the address bar's editor-action
 * listener, so one instance handles both callbacks.
 */
public class Webview_Two extends Activity implements
		SharedPreferences.OnSharedPreferenceChangeListener,TextView.OnEditorActionListener{

	private WebView webview;
	/**
	 * Set by the JsonSearchTask constructor to the URL-encoded query, then read by ParseResult for
	 * the result heading.
	 */
	String search_item;
	/**
	 * Item ids for the long-press menu. The values 0 to 3 are distinct, so onContextItemSelected
	 * can switch on them directly.
	 */
	private static final int SAVE_IMAGE = 0;
	private static final int VIEW_IMAGE = 1;
	private static final int OPEN_LINK = 2;
	private static final int SAVE_LINK = 3;
	private Button btmybook;
	/**
	 * Assigned in onCreate and set to null by onSharedPreferenceChanged after any key change;
	 * methods in this class fetch the default preferences fresh each time.
	 */
	SharedPreferences prefs;
	
	private Button btback, btforward, btrefresh, bthome,bthideon, btsearch, btbook;
	/**
	 * Passed as the name under which JavaScriptInterface is added in getWebView.
	 */
	private String URL;
	private ImageView imV;
	private EditText et;
	/**
	 * pb and progresss are both shown while a page loads and both hidden once progress passes 85;
	 * only progresss receives the numeric progress.
	 */
	private ProgressBar pb,progresss;
	/**
	 * Lets anonymous listeners and the inner AsyncTask refer to the activity, where "this" would
	 * mean the inner object.
	 */
	Activity activity = this;

	/**
	 * Wires every view and listener before calling getWebView, because getWebView starts the first
	 * page load and its callbacks use pb, progresss, imV and et.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs=PreferenceManager.getDefaultSharedPreferences(this);
		 // From here on, every SavePreferences call in this class also triggers
		 // onSharedPreferenceChanged.
		 prefs.registerOnSharedPreferenceChangeListener(this);

		int sdkVersion = Build.VERSION.SDK_INT;

		setContentView(R.layout.activity_main);

		btback = (Button) findViewById(R.id.bt_web_back);
		btforward = (Button) findViewById(R.id.bt_web_forward);
		btrefresh = (Button) findViewById(R.id.bt_web_refresh);
		bthome = (Button) findViewById(R.id.bt_web_home);
		bthideon = (Button) findViewById(R.id.bthide_on);
		btsearch = (Button) findViewById(R.id.bt_web_show_hide);
		btbook = (Button) findViewById(R.id.btbookmarknew);
		btmybook = (Button) findViewById(R.id.btmybook);
		webview = (WebView) findViewById(R.id.webview);
		// Needed for onCreateContextMenu to run when the page is long-pressed.
		registerForContextMenu(webview);
		imV = (ImageView) findViewById(R.id.add_btn);
		et = (EditText) findViewById(R.id.address_bar);

		pb = (ProgressBar) findViewById(R.id.pb1);
		// Stays hidden until onProgressChanged reports a load.
		pb.setVisibility(ProgressBar.GONE);
		
		this.getWindow().setSoftInputMode(3);
		 // The address bar selects all of its text when it gains focus, so typing replaces the
		 // shown URL instead of appending to it; it is kept to a single line.
		 et.setFocusableInTouchMode(true);
         et.setSelectAllOnFocus(true);
         et.setFocusable(true);
         et.selectAll();
        et.setSingleLine(true);
		progresss = (ProgressBar) findViewById(R.id.progressbar2);

		// The add_btn image acts as the Go button. onProgressChanged hides it during a load and
		// shows it again above 85 percent.
		imV.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				search_save();
			}

		});
	
		 bthideon.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
					openOptionsMenu();
					
		    	}
		});
		  
		 btsearch.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
					dio_search();
					
		    	}
		});
		
		
		 btbook.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
					dio_book();
					
		    	}
		});
			
		 btmybook.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
					openmybook();
					
		    	}
		});
			 // Downloads are not fetched here; the URL is passed to whatever app handles
			 // ACTION_VIEW for it.
			 webview.setDownloadListener(new DownloadListener() {
	                public void onDownloadStart(String url, String userAgent,
	                        String contentDisposition, String mimetype,
	                        long contentLength) {
	                    Intent i = new Intent(Intent.ACTION_VIEW);
	                    i.setData(Uri.parse(url));
	                    startActivity(i);
	                }
	            });
			 
			 // Gives the WebView focus on touch down and up so page input fields can get keyboard
			 // input; returning false leaves the event for the WebView's own scrolling and link
			 // handling.
			 webview.setOnTouchListener(new View.OnTouchListener() {
			     @Override
			     public boolean onTouch(View v, MotionEvent event) {
			         switch (event.getAction()) {
			         case MotionEvent.ACTION_DOWN:
			         case MotionEvent.ACTION_UP:
			         if (!v.hasFocus()) {
			         v.requestFocus();
			         }
			         break;
			         }
			         return false;
			     }
			 });
		
         // With this set, pressing Enter or the IME action in the address bar reaches
         // onEditorAction.
         et.setOnEditorActionListener(this);
		 getWebView();

	}

	/**
	 * Applies the base settings and starts the first load through check_where_we_started, then
	 * installs the progress and error callbacks.
	 */
	public void getWebView() {
		
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setSupportZoom(true);
		// Keeps link navigation inside this WebView. The error-handling client set at the end of
		// this method replaces it.
		webview.setWebViewClient(new WebViewClient());
		// Exposes JavaScriptInterface to page scripts under the name held in the URL field.
		webview.addJavascriptInterface(new JavaScriptInterface(this),URL);
		check_where_we_started();


		
		// ********** WEB CHROME CLIENT SECTION ***************** 

		webview.setWebChromeClient(new FullscreenableChromeClient (this) {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Runs on every progress tick. Each tick rewrites wv_title and my_web_url and
				// refreshes the parent tab's URL, so the tab follows redirects during the load.
				progresss.setVisibility(ProgressBar.VISIBLE);
				SavePreferences("wv_title", view.getTitle());
				urlchange();
				progresss.setProgress(0);
				imV.setVisibility(ImageView.GONE);
				pb.setVisibility(ProgressBar.VISIBLE);

				// The title stays "Loading..." until a tick reports 100, even after the bars hide
				// above 85.
				activity.setTitle("Loading...");
				progresss.setProgress(progress);
				// Activity.setProgress uses a 0 to 10000 scale, so a WebView progress of 42
				// becomes 4200.
				activity.setProgress(progress * 100);

				// Treats more than 85 percent as done enough to hide both bars and show the Go
				// button again; for example, 90 hides them while the page is still finishing.
				if (progress > 85) {
					progresss.setVisibility(ProgressBar.GONE);
					pb.setVisibility(ProgressBar.GONE);
					imV.setVisibility(ImageView.VISIBLE);
				}

				// Only a full 100 restores the app name, writes the final URL into the address bar
				// and records history. Each report of 100 starts HistoryDetails through
				// send_history.
				if (progress == 100) {
				
					activity.setTitle(R.string.app_name);

					String str = webview.getUrl();
					et.setText(str);
					send_history();

				}
			}
		});
	

///************ web view Client section ***************/
		
		webview.setWebViewClient(new WebViewClient() {
			@Override
	        public void onReceivedError(WebView view, int errorCode,
	        String description, String failingUrl) {
	        // Error path: current_page holds the last text typed into the address bar, and
	        // current_page_allowed is the one-shot flag. Setting the flag to "no" means a failing
	        // search page cannot set off another fallback. home, load_custom_address and search
	        // set the flag back to "yes" before they load.
	        Log.i("WEB_VIEW_TEST", "error code:" + errorCode);	        
	        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Webview_Two.this);    
	        String address = sp.getString("current_page", ""); 
	        String currenturl = sp.getString("current_page_allowed", "yes");
	        // Fall back to a web search once after a load error
	        if (currenturl.equals("yes")){
	        	 webview.loadUrl("http://www.google.com/search?q="+Uri.encode(address));
	        	 SavePreferences("current_page_allowed", "no");
	        }
	 }
			});
	
	}

	///******* URL CHANGE**********////
	
	private void urlchange(){
		
		// Stores the live URL under my_web_url, which dio_search uses to prefill its field. The
		// parent must be a Tab_Browser, so this activity has to run inside that tab host.
		String str = webview.getUrl();
		SavePreferences("my_web_url", str);
		Tab_Browser myTabs = (Tab_Browser) getParent();
		myTabs.update_url_tab();
	}
   
	public void get_name() {

	}

	// Controls for web view back button
	public void Back(View v) {

		if (webview.canGoBack() == true) {
			webview.goBack();
		}
	}

	// Controls for web view reload button
	public void refresh(View v) {
		webview.reload();

	}

	// Controls for web view forward button
	public void forward(View v) {

		webview.goForward();

	}
///************************ website focus ***************************//////
	
	private void check_where_we_started (){
	

		 // go_custom is a one-shot request from another screen to open custom_address. It is reset
		 // to "no" right after use, so later starts fall back to home().
		 SharedPreferences sharedPref = PreferenceManager
         .getDefaultSharedPreferences(Webview_Two.this);     
		 String s = sharedPref.getString("go_custom", "no");

		 if (s.equals("yes")){
			 serch_check_cus();
			 SavePreferences("go_custom", "no");
		 }else{	 
		 home();
		 }
	}
	private void serch_check_cus() {

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		
		String search_text = sharedPref.getString("custom_address",
				"");

		// A dot marks the text as a possible address; "weather today" has none and becomes a
		// search with the query "weather%20today".
		if (search_text.contains(".")) {
			serch_with_dot_cus();
		} else {
			webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));
		}

	}

	/**
	 * Every dotted text first starts a search load; the load that follows replaces it. Text with a
	 * space stays a search (for example "v1.2 notes"), and text without one goes to
	 * load_custom_address (for example "example.com").
	 */
	private void serch_with_dot_cus() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);

		String search_text = sharedPref.getString("custom_address",
				"");
		webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));

		if (search_text.contains(" ")) {
			webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));
		} else {
			load_custom_address();	
		}

	}
	private void load_custom_address() {	          
       
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		// The default applies only when the key is absent; a stored empty string loads nothing.
		String address = sharedPref.getString("custom_address",
				"http://www.google.com");
		// Re-arms the one-time search fallback in onReceivedError for the load that follows.
		SavePreferences("current_page_allowed", "yes");
		
		
		if (!address.equals("")) {// check if empty
			if (address.startsWith("http://www.")) {
				webview.loadUrl(address);

			} else if (address.startsWith("www.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("HTTP://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("WWW.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("http://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("HTTP://www.")) {
				webview.loadUrl(address);
			} else {
				webview.loadUrl(address.contains("://") ? address : "http://www." + address);
			}

		}
	}

	/**
	 * Loads the "home" preference with the same prefix rules as load_custom_address, defaulting
	 * only when the key is absent, and re-arms the error fallback first.
	 */
	private void home() {

		SharedPreferences mKeySharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		String address = mKeySharedPreferences.getString("home",
				"http://www.google.com");
		SavePreferences("current_page_allowed", "yes");
		if (!address.equals("")) {// check if empty
			if (address.startsWith("http://www.")) {
				webview.loadUrl(address);

			} else if (address.startsWith("www.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("HTTP://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("WWW.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("http://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("HTTP://www.")) {
				webview.loadUrl(address);
			} else {
				webview.loadUrl(address.contains("://") ? address : "http://www." + address);
			}
		}
	}


	/**
	 * Called from the Go image and from onEditorAction. The text is committed to current_page
	 * before search_check reads it back, and onReceivedError later reads the same key for its
	 * fallback search.
	 */
	private void search_save() {
		// get the address bar text
		String address = et.getText().toString();
		// Save the value to be searched to preferences

		SavePreferences("current_page", address);
		search_check();
	
	}
	private void search_check() {

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		
		String search_text = sharedPref.getString("current_page",
				"");

		// "cats" has no dot and goes straight to a search; "cats.com" goes on to serch_with_dot.
		if (search_text.contains(".")) {
			serch_with_dot();
		} else {
			webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));
		}

	}

	private void serch_with_dot() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);

		String search_text = sharedPref.getString("current_page",
				"");
		// Mirrors serch_with_dot_cus but reads current_page: text with a space stays a search, and
		// anything else is handed to search() as an address.
		webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));

		if (search_text.contains(" ")) {
			webview.loadUrl("http://www.google.com/search?q=" + Uri.encode(search_text));
		} else {
			search();
			
		}

	}

	/**
	 * event is null for soft-keyboard actions, so those also search. Returning true in every case
	 * marks the action as handled.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// a hardware Enter comes as a key down and a key up; search once
		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
		 search_save();
		return true;
	}




	/**
	 * Loads current_page as an address using the prefix rules of load_custom_address.
	 */
	private void search() {
		
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInputFromWindow switches the keyboard state: it hides the keyboard if it is
		// shown and shows it otherwise.
		imm.toggleSoftInputFromWindow (et.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		
		
		// Re-arms the one-time error fallback before the load it guards.
		SavePreferences("current_page_allowed", "yes");
		String address = sharedPref.getString("current_page", "");

		if (!address.equals("")) {// check if empty
			if (address.startsWith("http://www.")) {
				webview.loadUrl(address);

			} else if (address.startsWith("www.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("HTTP://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("WWW.")) {
				webview.loadUrl("http://" + address);
			}

			else if (address.startsWith("http://WWW.")) {
				webview.loadUrl(address);
			} else if (address.startsWith("HTTP://www.")) {
				webview.loadUrl(address);
			} else {
				webview.loadUrl(address.contains("://") ? address : "http://www." + address);
			}

		}
	}

	/**
	 * Uses the clicked view's checked state. The reload fetches the page again so the server sees
	 * the new user agent.
	 */
	public void cbdesktop(View view) {

		CheckBox cb = (CheckBox) findViewById(R.id.cbuser);
		boolean cbchecked = ((CheckBox) view).isChecked();
		if (cbchecked == true) {
			webview.getSettings()
					.setUserAgentString(
							"Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.11) Gecko/20101019 Firefox/3.6.11");
			webview.reload();

			Toast.makeText(getBaseContext(), "switching to desktop",
					Toast.LENGTH_SHORT).show();
		} else {

			webview.getSettings()
					.setUserAgentString(
							"Mozilla/5.0 (Linux; U; Android 2.2; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
			webview.reload();
			Toast.makeText(getBaseContext(), "switching to mobile",
					Toast.LENGTH_SHORT).show();

		}

	}

///******* ON PAUSE**** ///

	@Override
	public void onPause() {
		// pauseTimers pauses JavaScript timers for every WebView in the process, and the
		// reflective onPause pauses this view; onResume reverses both.
		super.onPause();
		callHiddenWebViewMethod("onPause");
		webview.pauseTimers();

	}

	/*
	 * Invokes a WebView method by name through reflection
	 */
	private void callHiddenWebViewMethod(String name) {
		// getMethod finds only public no-argument methods. Any failure is logged and ignored, so
		// the lifecycle call continues either way.
		if (webview != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webview);
			} catch (NoSuchMethodException e) {
				Log.d("No such method: " + name + e, name);
			} catch (IllegalAccessException e) {
				Log.d("Illegal Access: " + name + e, name);
			} catch (InvocationTargetException e) {
				Log.d("Invocation Target Exception: " + name + e, name);
			}
		}

	}

	private void callPluginFullScreenHolder(String name) {
	}

///***** ON RESUME*****//////  on resume ******************************///// after on pause **********
	@Override
	public void onResume() {
		// Reapplies each setting from preferences on every resume, so changes made in Prefs take
		// effect when the user returns. The defaults apply when a key is absent: "java", "wide",
		// "zoom" and "user" default to true and "full" to false.
		super.onResume();
		webview.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		callHiddenWebViewMethod("onResume");
		webview.resumeTimers();
		// Runs before the settings below, so a pending bookmark may start loading with the
		// previous settings.
		gobook();
		
		 final SharedPreferences javaPref=PreferenceManager.getDefaultSharedPreferences(Webview_Two.this);  
		    javaPref.registerOnSharedPreferenceChangeListener(this); 
		    if (javaPref.getBoolean("java", true)) {
		    	webview.getSettings().setJavaScriptEnabled(true);	
		    }else {
		    	webview.getSettings().setJavaScriptEnabled(false);
		    }
			
		if (PreferenceManager.getDefaultSharedPreferences(Webview_Two.this).getBoolean("wide", true)) {

			webview.getSettings().setLoadWithOverviewMode(true);
		} else {

			webview.getSettings().setLoadWithOverviewMode(false);
		}
		if (PreferenceManager.getDefaultSharedPreferences(Webview_Two.this).getBoolean("zoom", true)) {
			webview.getSettings().setBuiltInZoomControls(true);
		} else {
			webview.getSettings().setBuiltInZoomControls(false);
		}

		if (PreferenceManager.getDefaultSharedPreferences(Webview_Two.this).getBoolean("full", false)) {

			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// Adds or clears only the fullscreen bit and leaves the other window flags as they
			// were.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
		} else {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);

		}
		
		// With "user" true or absent, the desktop user agent is used; otherwise the mobile one.
		if (PreferenceManager.getDefaultSharedPreferences(Webview_Two.this).getBoolean("user", true)) {
			webview.getSettings().setUserAgentString(
					"Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.11) Gecko/20101019 Firefox/3.6.11");
		} else {
			webview.getSettings()
			.setUserAgentString
			("Mozilla/5.0 (Linux; U; Android 4.0.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		}
		
	}
	///**************** SHARED PREFERENCES*******************/////////////
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any key change, including each SavePreferences write from this class, sets the field to
		// null.
		prefs = null;
	}

	/**
	 * Lets page scripts close this activity: closeMyActivity calls the outer activity's finish.
	 */
	public class JavaScriptInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		JavaScriptInterface(Context c) {
			mContext = c;
		}

		public void closeMyActivity() {
			finish();
		}
	}

	/**
	 * Confirmation before finishing. Cancel and the back key only dismiss the dialog.
	 */
	private void exitdio() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Close Browser?");
		builder.setCancelable(true);
		builder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						finish();

					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		AlertDialog alert = builder.create();

		// popup the alert
		alert.show();

	}

	@Override
	public void onBackPressed() {

		// Back walks the page history first and asks to close only when there is no earlier page.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			exitdio();
		}
	}


	/**
	 * Prefills the field with my_web_url, which urlchange keeps up to date.
	 */
	private void dio_search() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		String address = sharedPref.getString("my_web_url", "");

		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.et_search, null);

		EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);

		etsearch.setText(address);

		etsearch.requestFocus();
		etsearch.setSelectAllOnFocus(true);
		etsearch.setFocusable(true);
		etsearch.setFocusableInTouchMode(true);
		etsearch.selectAll();
		etsearch.requestFocus();
		// The focus request is repeated 500 ms later, once the dialog is showing, so the field
		// holds focus after the dialog is laid out.
		Handler handler = new Handler(); 
		 Runnable r = new Runnable()
		 { 
		 public void run() { 
			 EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
		    etsearch.requestFocus();     
		    } }; 
                     handler.postDelayed(r, 500);	
		AlertDialog dio = new AlertDialog.Builder(this)
				.setTitle("Enter Address").setView(textEntryView)
				.setPositiveButton("Go", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						// get the text from the EditText

						EditText etsearch = (EditText) textEntryView
								.findViewById(R.id.etsearch);
						String address;
						address = etsearch.getText().toString();
						if (!address.equals("")) {// check if empty
							if (address.startsWith("http://www.")) {
								webview.loadUrl(address);

							} else if (address.startsWith("www.")) {
								webview.loadUrl("http://" + address);
							}

							else if (address.startsWith("HTTP://WWW.")) {
								webview.loadUrl(address);
							} else if (address.startsWith("WWW.")) {
								webview.loadUrl("http://" + address);
							}

							else if (address.startsWith("http://WWW.")) {
								webview.loadUrl(address);
							} else if (address.startsWith("HTTP://www.")) {
								webview.loadUrl(address);
							} else {
								webview.loadUrl(address.contains("://") ? address : "http://www." + address);
							}
						}
					}
				})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Passes the window's soft-input mode to setSoftInputMode when the
								// dialog is cancelled.
								getWindow().setSoftInputMode(3);
							}
						}).create();

		dio.show();
	}

	/**
	 * The dialog message shows the URL at the time the dialog opens, while Save reads
	 * webview.getUrl() again, so the stored address is the page that is open when Save is pressed.
	 */
	private void dio_book() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.et_search, null);
		EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
		String str = webview.getUrl();
		// prefill the name with the page title
		etsearch.setText(webview.getTitle());
		etsearch.requestFocus();
		etsearch.setSelectAllOnFocus(true);
		etsearch.setFocusable(true);
		etsearch.setFocusableInTouchMode(true);
		etsearch.selectAll();
		etsearch.requestFocus();
		Handler handler = new Handler(); 
		 Runnable r = new Runnable()
		 { 
		 public void run() { 
			 EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
		    etsearch.requestFocus();     
		    } }; 
                   handler.postDelayed(r, 500);
		AlertDialog dio = new AlertDialog.Builder(this)
				.setTitle("Save to Bookmarks").setView(textEntryView).setMessage(str)
				
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						// get the text from the EditText
					
						EditText etsearch = (EditText) textEntryView	.findViewById(R.id.etsearch);
												
						// A blank name shows a toast and opens a new dialog; each retry builds a
						// fresh dialog.
						if (etsearch.getText().toString().equals("")){
							Toast.makeText(Webview_Two.this,
      							      "Name cannot be blank", Toast.LENGTH_LONG).show();
							dio_book();
						}else{
						String address = etsearch.getText().toString();
						String str = webview.getUrl();
						
						SavePreferences("book_name", address);
						SavePreferences("book_adrress", str);
						
						send_bookmark();
						}

					}
				})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();

		dio.show();

	}
	/**
	 * Opened from the long-press "Save Link" item. The message shows the link stored in
	 * the_adrress, and the name field starts empty.
	 */
	private void dio_book_context() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInputFromWindow (et.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		
		
		String str = PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this).getString("the_adrress",
				"");
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.et_search, null);
		EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
		etsearch.setText("");
		etsearch.requestFocus();
		etsearch.setSelectAllOnFocus(true);
		etsearch.setFocusable(true);
		etsearch.setFocusableInTouchMode(true);
		etsearch.selectAll();
		etsearch.requestFocus();
		Handler handler = new Handler(); 
		 Runnable r = new Runnable()
		 { 
		 public void run() { 
			 EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
		    etsearch.requestFocus();     
		    } }; 
                  handler.postDelayed(r, 500);	
		AlertDialog dio = new AlertDialog.Builder(this)
				.setTitle("Save to Bookmarks").setView(textEntryView).setMessage(str)
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						
						EditText etsearch = (EditText) textEntryView	.findViewById(R.id.etsearch);
	
						// A blank name shows a toast and reopens this dialog, the same as
						// dio_book.
						if (etsearch.getText().toString().equals("")){
							Toast.makeText(Webview_Two.this,
      							      "Name cannot be blank", Toast.LENGTH_LONG).show();
							dio_book_context();
						}else{
						String address = etsearch.getText().toString();
						String str = webview.getUrl();
						
						SavePreferences("book_name", address);
						SavePreferences("book_adrress", str);
						
						send_bookmark();
						}

					}
				})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();

		dio.show();

	}

	///***************************  Options Menu ***************************//////////
	
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Builds the options menu, which bthideon also opens through openOptionsMenu.
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.tab_browser_menu, menu);
			return true;
		}

		/**
		 * Returns true for every item, including unknown ids.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {

			    
	        case R.id.menu_brotab_back:
	        	
	        	if (webview.canGoBack()) {
					webview.goBack();
				}
	        	
	            break;
	            
	        case R.id.menu_item_brotab_forward:
	        	
	        	webview.goForward();
	            break;
	            
	        case R.id.menu_item_brotab_refresh:
	        	
	        	webview.reload();
	            break;
	        
	        // Loads the home preference with the same prefix rules as home(), but does not re-arm
	        // the error fallback flag.
	        case R.id.menu_item_browtab_home:
	        	
	        	SharedPreferences mKeySharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(Webview_Two.this);
				String address = mKeySharedPreferences.getString("home",
						"http://www.google.com");

				if (!address.equals("")) {// check if empty
					if (address.startsWith("http://www.")) {
						webview.loadUrl(address);

					} else if (address.startsWith("www.")) {
						webview.loadUrl("http://" + address);
					}

					else if (address.startsWith("HTTP://WWW.")) {
						webview.loadUrl(address);
					} else if (address.startsWith("WWW.")) {
						webview.loadUrl("http://" + address);
					}

					else if (address.startsWith("http://WWW.")) {
						webview.loadUrl(address);
					} else if (address.startsWith("HTTP://www.")) {
						webview.loadUrl(address);
					} else {
						webview.loadUrl(address.contains("://") ? address : "http://www." + address);
					}
				}
	        	
	            break;
	        
	       
	       
	        case R.id.menu_item_brotab_desktop:
	        	
	        	// Only the exact desktop string counts as desktop. Any other agent, including the
	        	// WebView default, is switched to desktop.
	        	String sdk_ = webview.getSettings().getUserAgentString();
	        	if (sdk_.equals("Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.11) Gecko/20101019 Firefox/3.6.11")) {
					
		        	webview.getSettings()
					.setUserAgentString
					("Mozilla/5.0 (Linux; U; Android 4.0.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
					webview.reload();
					Toast.makeText(getBaseContext(), "switching to mobile",
							Toast.LENGTH_SHORT).show();

				} else {

					webview.getSettings().setUserAgentString(
							"Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.11) Gecko/20101019 Firefox/3.6.11");
					webview.reload();

					Toast.makeText(getBaseContext(), "switching to desktop",
							Toast.LENGTH_SHORT).show();
				}
	        	
	           
	            break;
	            
	        case R.id.menu_item_brotab_book:
	        	
	        	dio_book();
	        	
	        	// The keyboard is toggled right after the bookmark dialog opens.
	        	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInputFromWindow (et.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	            break;
	            
	        case R.id.menu_item_brotab_mybook:
	        	
	        	openmybook();
	        	
	            break;
	        
	        
	 
	        case R.id.menu_item_brotab_seach:
	        	 // Hands the search item to the parent Tab_Browser; this needs the same parent as
	        	 // urlchange.
	        	 Tab_Browser mTtabs = (Tab_Browser) getParent();
	     		 mTtabs.tabs();
	            break;
	            
	        case R.id.menu_item_browser_settings:
	        	// The new settings are applied in onResume when the user comes back from Prefs.
	        	Intent i = new Intent(this, Prefs.class);           
	        	startActivity(i);
	            break;
	        case R.id.menu_item_browser_close:
	        	exitdio();
	            break;
			}
			return true;
		}

		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenu.ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);

			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) 
		      menuInfo;

			// The hit type decides the items. Images, including images inside links, get Save/View
			// Image, and links get Open/Save Link. For image types getExtra gives the image URL,
			// and that value is committed to the_adrress for the item handlers and startDownload.
			try {
				WebView.HitTestResult hr = ((WebView) v).getHitTestResult();

				String link = hr.getExtra();

				if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE
						|| hr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					SavePreferences("the_adrress", link);

					menu.setHeaderTitle(hr.getExtra());
					menu.add(0, SAVE_IMAGE, 0, "Save Image");
					menu.add(0, VIEW_IMAGE, 0, "View Image");
				} else if (hr.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE
						|| hr.getType() == WebView.HitTestResult.ANCHOR_TYPE) {
					SavePreferences("the_adrress", link);
					menu.setHeaderTitle(hr.getExtra());
					menu.add(0, OPEN_LINK, 0, "Open Link");
					menu.add(0, SAVE_LINK, 0, "Save Link");

				}

			} catch (Exception e) {
				// Any failure during the hit test is shown as a toast with the exception text.
				Toast.makeText(activity, e + "", Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		public boolean onContextItemSelected(MenuItem item) {
			// the_adrress was committed when the menu was built, so it holds the long-pressed
			// image or link.
			String address = PreferenceManager
					.getDefaultSharedPreferences(Webview_Two.this).getString("the_adrress",
					"");
			switch (item.getItemId()) {

			case SAVE_IMAGE:
				dio_image();
				break;

			case VIEW_IMAGE:
				webview.loadUrl(address);

				break;

			case OPEN_LINK:
				webview.loadUrl(address);

				break;

			case SAVE_LINK:
				dio_book_context();
				// Returns true directly instead of passing the item to the superclass like the
				// other cases.
				return true;

			default:
				break;
			}
			return super.onContextItemSelected(item);

		}

		private void openmybook() {
		
			Intent i = new Intent(this, Tab_contacts.class);        
    	    startActivity(i);

		}

		private void send_bookmark() {
			
			SharedPreferences sharedPref= PreferenceManager
					.getDefaultSharedPreferences(Webview_Two.this);
			
			String book_name = sharedPref.getString("book_name", null);
			String book_adrress = sharedPref.getString("book_adrress", null);
		
			 Intent i = new Intent(this, TodoDetails.class);           
			 startActivity(i);	
		}
		
		/**
		 * Writes the URL and a day-month-year date followed by the page title in parentheses, then
		 * starts HistoryDetails, which receives them only through those keys.
		 */
		private void send_history() {
			
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());
			
			String current_page = webview.getTitle();
		
			String current_adress = webview.getUrl();
			
			String name = webview.getTitle();
			
			SavePreferences("history_address", current_adress);
			
			SavePreferences("history_date", formattedDate + " ("+name + ")");
			
			
			 Intent i = new Intent(this, HistoryDetails.class);           
			 startActivity(i);
				
		}
		
		
		private void powerbar_void() {
			
	
			// With "powerbar" on, the bar's visibility toggles on each call. With it off or
			// absent, a visible bar is hidden and a hidden one stays hidden.
			if (PreferenceManager.getDefaultSharedPreferences(Webview_Two.this).getBoolean("powerbar", false)) {
				
			
				if (findViewById(R.id.rl_web_show_hide).getVisibility() == View.VISIBLE) {
					findViewById(R.id.rl_web_show_hide).setVisibility(View.GONE);
				} else {
					findViewById(R.id.rl_web_show_hide).setVisibility(View.VISIBLE);
				}
				
			} else  {

				if (findViewById(R.id.rl_web_show_hide).getVisibility() == View.VISIBLE) {
					findViewById(R.id.rl_web_show_hide).setVisibility(View.GONE);
				} 
				
			}
		
		}
private void mysettings() {
			
			 SharedPreferences mKeySharedPreferences = PreferenceManager.getDefaultSharedPreferences(Webview_Two.this);
			}

	/**
	 * go_book_on_resume is a one-shot request set elsewhere. It is reset to "no" whether or not a
	 * load happened, so a bookmark opens on one resume only.
	 */
	private void gobook() {
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(Webview_Two.this);
	      String adres = preferences.getString("bookadrress", null);
	      
	      
	      String gomybook = preferences.getString("go_book_on_resume","no");
	      
	  	
				if (gomybook.equals("yes")) {
					webview.loadUrl(adres);	
					}
				
			
				SavePreferences("go_book_on_resume", "no");
				
	    }
	
	/**
	 * commit writes synchronously on the calling thread, so the value is stored before the caller
	 * moves on to a read, a load or starting another activity. Each call also fires
	 * onSharedPreferenceChanged.
	 */
	private void SavePreferences(String key, String value) {	
		
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
		
	}
	///*******  CHECKWHATISIT ************///
	
	private void checkwhatitis() {
		
		SharedPreferences sharedPref= PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		String the_adrress = sharedPref.getString("the_adrress", null);
		
		try{
		if (the_adrress.contains("png")){
			dio_image();
		}
		 if (the_adrress.contains("jpeg")){
			dio_image();
		}
         if (the_adrress.contains("jpg")){
        	 dio_image();
		}
		}catch (Exception e){
			
		}
		
		
		
	}
	/**
	 * Asks for a file name. A blank name shows a toast and reopens the dialog. Otherwise the name
	 * is committed to image_name_tab before startDownload, because the background task reads it
	 * from there.
	 */
	private void dio_image() {
		
		SharedPreferences sharedPref= PreferenceManager
				.getDefaultSharedPreferences(Webview_Two.this);
		
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.et_search, null);
		EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
	    
		 AlertDialog dio = new AlertDialog.Builder(this)
         .setTitle("Name this image").setView(textEntryView)
         .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int whichButton) {
                   
                     // get the text from the EditText
                     EditText etsearch = (EditText) textEntryView.findViewById(R.id.etsearch);
                     String address;
                     address = etsearch.getText().toString();
                     
                     if (address.equals("")){
                     	Toast.makeText(activity, "please enter a name...", Toast.LENGTH_LONG).show();
                     	dio_image();
                     }else{
                 		
                 		SavePreferences("image_name_tab", address); 
                 		
                     	startDownload();
                       
                     }
                                          
                 }
         })

         .setNegativeButton("Cancel",
                 new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog,
                                 int whichButton) {
                         }
                 })
                 .create();

 dio.show();
}
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	private ProgressDialog mProgressDialog;

	   public int mDialog()
	    {
	     	showDialog(10);
	    	return 0;
	    }


	 /**
	  * onPreExecute shows the managed progress dialog, which creates mProgressDialog through
	  * onCreateDialog. That must happen before onProgressUpdate uses the dialog.
	  */
	 class DownloadFileAsync extends AsyncTask<String, String, String> implements
	SharedPreferences.OnSharedPreferenceChangeListener{

	 @Override
	 protected void onPreExecute() {
	     super.onPreExecute();
	     showDialog(DIALOG_DOWNLOAD_PROGRESS);
	 }

	 @Override
	 protected String doInBackground(String... aurl) {
	     int count;

	     try {
		    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
		    	String name = sharedPref.getString("image_name_tab", null);  

	        // The name is checked against the directory by canonical path. "cat" gives
	        // app_p_pic/cat.png.fff, while "../x" resolves outside it and throws, which ends in
	        // the "download failed" toast.
	        File picDir = new File("data/data/com.valdelio.trial.android/app_p_pic/");
	        File picFile = new File(picDir, name + ".png.fff");
	        if (!picFile.getCanonicalPath().startsWith(picDir.getCanonicalPath() + File.separator)) {
	            throw new IOException("Invalid image name");
	        }

	        URL url = new URL(aurl[0]);
	        // This first connection only reads the content length; openStream opens a second
	        // connection for the bytes.
	        URLConnection conexion = url.openConnection();
	        conexion.connect();
	        
	        int lenghtOfFile = conexion.getContentLength();
	        Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

	        try (InputStream input = new BufferedInputStream(url.openStream());
	        OutputStream output = new FileOutputStream(picFile)) {

	        byte data[] = new byte[1024];
	        long total = 0;
	      while ((count = input.read(data)) != -1) {
	          // total is a long, so total*100 does not overflow on large files. With 512 of 2048
	          // bytes read, it publishes "25". Without a known length, no progress is published.
	          total += count;
	          // publishing the progress, when the server gives the length
	          if (lenghtOfFile > 0) publishProgress(""+(int)((total*100)/lenghtOfFile));
	          output.write(data, 0, count);
	      }

	      output.flush();
	      output.close();
	      input.close();
	        }
	      
	      // doInBackground runs off the UI thread, so the toasts are posted with runOnUiThread.
	      runOnUiThread(new Runnable() {

	    	     public void run() {

	    	         Toast.makeText(Webview_Two.this, "done",Toast.LENGTH_SHORT).show();

	    	     }

	    	 });
	      
	    } catch (Exception e) {
	      runOnUiThread(new Runnable() {
	    	     public void run() {
	    	         Toast.makeText(Webview_Two.this, "download failed",Toast.LENGTH_SHORT).show();
	    	     }
	    	 });
	    }
	       return null;

	   }
	 /**
	  * Runs on the UI thread and parses the percent string made in doInBackground.
	  */
	 protected void onProgressUpdate(String... progress) {
	     Log.d("ANDRO_ASYNC",progress[0]);
	     mProgressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	/**
	 * doInBackground returns null on success and on failure, so the dialog is dismissed in both
	 * cases.
	 */
	@Override
	protected void onPostExecute(String unused) {
	      dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

	  }

		@Override
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			
		}
	}

	    /**
	     * Only DIALOG_DOWNLOAD_PROGRESS builds a dialog; any other id returns null.
	     */
	    @Override
	    protected Dialog onCreateDialog(int id) {
	    switch(id) {
	    case DIALOG_DOWNLOAD_PROGRESS:
	        mProgressDialog = new ProgressDialog(this);
	        mProgressDialog.setMessage("Downloading file..");
	        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        mProgressDialog.setCancelable(true);
	        mProgressDialog.show();
	        return mProgressDialog;
	    default:
	        return null;
	    }
	    }
	    /**
	     * Downloads from the_adrress, which onCreateContextMenu wrote when the image was
	     * long-pressed.
	     */
	    private void startDownload() {
	    	
	    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

	    	 String url = sharedPref.getString("the_adrress", null);  
	
	       new DownloadFileAsync().execute(url);
	    }
	    
	  public class MyWebChromeClient extends WebChromeClient {

	    private String LOG_TAG = "AndroidWebViewActivity";

	
	    /**
	     * Shows the alert text in a dialog but confirms at once, so page script goes on without
	     * waiting for the user. Returning true tells the WebView the alert was handled.
	     */
	    @Override
	    public boolean onJsAlert(WebView view, String url, String message,
	            final JsResult result) {
	        Log.d(LOG_TAG, message);
	        new AlertDialog.Builder(view.getContext())
	                .setMessage(message)
	                .setCancelable(true)
	                .show();
	        result.confirm();
	        return true;
	    }
	}
	  
///*********** Search Post***************/////
	  
	  private class JsonSearchTask extends AsyncTask<Void, Void, Void>{

		    String search_query;
		    String searchResult="";
		    String search_url = "http://ajax.googleapis.com/ajax/services/search/web?v=1.0&q=";
		     
		    /**
		     * The encoded query is stored in the outer search_item, so ParseResult's heading shows
		     * the encoded form; for example, "red cars" shows as "red+cars".
		     */
		    JsonSearchTask(String item){
		        try {
					search_item = URLEncoder.encode(item, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
		        search_query = search_url + search_item;
		                   
		    }
		    @Override
		    protected Void doInBackground(Void... arg0) {
		        // On a network or JSON error, the trace is printed and searchResult stays empty,
		        // so onPostExecute loads an empty page.
		        try {
		            searchResult =  ParseResult(sendQuery(search_query));
		        } catch (JSONException e) {
		            e.printStackTrace();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		        return null;
		    }
		    @Override
		    protected void onPreExecute() {
		      super.onPreExecute();
		    }

		    @Override
		    protected void onPostExecute(Void result) {
		    	// Runs on the UI thread, where the WebView may be touched.
		    	webview.loadData(searchResult, "text/html", "UTF-8");
		        super.onPostExecute(result);
		    }
		     
		}
		 
	  private String sendQuery(String query) throws IOException{
			String result = "";
		 
			URL searchURL = new URL(query);
		 
			HttpURLConnection httpURLConnection = (HttpURLConnection)searchURL.openConnection();
 
			// Only a 200 response is read. Any other status returns "", and ParseResult then
			// throws a JSONException that doInBackground catches.
			if (httpURLConnection.getResponseCode() == 200) {
 
				InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
				String line = null;
				// Lines are joined without separators, which does not change the meaning of JSON.
				while((line = bufferedReader.readLine()) != null){
					result += line;
				}
				bufferedReader.close();
			}
		 
			return result;
		}
	  /**
	   * Expects responseData.results to be an array whose items each have title, content and url.
	   * A missing key throws JSONException, and each item becomes a link followed by its content.
	   */
	  private String ParseResult(String json) throws JSONException{
			String parsed_result = "";
			JSONObject jsonResponeObject = new JSONObject(json);
			JSONObject responseObject = jsonResponeObject.getJSONObject("responseData");
			JSONArray jsonArray_results = responseObject.getJSONArray("results");
 
			parsed_result += "Google Search APIs (JSON) for : " + "<b>" + search_item + "</b>" + "<br/>";
			parsed_result += "Number of results returned = " + "<b>" + jsonArray_results.length() + "</b>" + "<br/><br/>";
 
			for(int i=0; i<jsonArray_results.length(); i++){
				JSONObject jsonObject_i = jsonArray_results.getJSONObject(i);
 
				String iTitle = jsonObject_i.getString("title");
				String iContent = jsonObject_i.getString("content");
				String iUrl = jsonObject_i.getString("url");
			    parsed_result += "<a href='" + iUrl + "'>" + iTitle + "</a><br/>";
	        	parsed_result += iContent + "<br/><br/>";
      
			}
			return parsed_result;
		}

}
