package com.valdelio.trial.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Binder;
import android.support.v4.app.ListFragment;
import android.telephony.SmsManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import java.io.File;
import com.android.internal.telephony.ISms;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.fakes.RoboMenuItem;
import android.view.inputmethod.EditorInfo;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // clicks the side menu's entry with the given text, as a tap on its row would
    private static void drawer(android.app.Activity a, String entry) {
        ListView menu = views(a.getWindow().getDecorView(), MenuListView.class).get(0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (((TextView) row).getText().toString().equals(entry)) {
                menu.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }

    // long-presses a row and picks the context menu's item with the given title
    private static void contextItem(ListView list, int row, String title) {
        list.showContextMenuForChild(list.getChildAt(row));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(title)) {
                shadowOf(menu).clickOnItem(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String target() {
        Intent i = next();
        return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    // the main screen once started, with the screens that its first start opens set aside
    private ViewPagerFragmentActivity mainScreen() {
        ViewPagerFragmentActivity a = Robolectric.buildActivity(ViewPagerFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (next() != null) { }
        return a;
    }

    @Test
    public void mainScreenMenuEntriesReachTheirTargets() {
        ViewPagerFragmentActivity a = mainScreen();
        a.findViewById(R.id.main_menu_toggle).performClick();
        drawer(a, " Settings");
        assertEquals(Prefs.class.getName(), target());
        drawer(a, " F & Q");
        assertEquals(FAQ.class.getName(), target());
        drawer(a, " Share this app");
        assertEquals(Intent.ACTION_CHOOSER, target());
        a.phone_menu(null);
        String[][] tabs = { { " Contacts", "Tab1" }, { " Open dialer", "Tab2" }, { " Call log", "Tab3" }, { " SMS converstions", "Tab4" } };
        for (String[] tab : tabs) {
            drawer(a, tab[0]);
            assertEquals(Tab_Contact_Frag_Activity.class.getName(), target());
            assertEquals(tab[1], prefs.getString("tab", ""));
        }
        drawer(a, " Add contact");
        assertEquals(ContactsDetails.class.getName(), target());
        a.media(null);
        drawer(a, " Open Media");
        assertEquals(File_exActivity.class.getName(), target());
        drawer(a, " View images");
        assertEquals(Image_FileViewer.class.getName(), target());
        drawer(a, " View videos");
        assertEquals(Video_file_ex.class.getName(), target());
        drawer(a, " Import");
        assertEquals(Image_import_Class.class.getName(), target());
        a.menu_backup(null);
        drawer(a, " Open backup manager");
        assertEquals(Backup_Restore.class.getName(), target());
        drawer(a, " Backup everything");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Backup_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        a.remote_menu(null);
        drawer(a, " Open remote wipe");
        assertEquals(Remote_wipe_options.class.getName(), target());
        a.menu_note(null);
        assertEquals(Notepadbot.class.getName(), target());
        a.open_browser(null);
        assertEquals(Tab_Browser.class.getName(), target());
    }

    @Test
    public void settingsAreSavedAndTheDialerFixDialsZeroOnLock() {
        Prefs p = Robolectric.buildActivity(Prefs.class).setup().get();
        ListView list = p.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == p.findPreference("dialerbug")) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(prefs.getBoolean("dialerbug", false));
        ViewPagerFragmentActivity a = mainScreen();
        a.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0", call.getDataString());
    }

    @Test
    public void trialSetsOverAfterThePeriodAndGatesTheBrowser() {
        A_trial.app_launched(app);
        assertEquals("", prefs.getString("over", ""));
        prefs.edit().putLong("trial_first_launch", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).commit();
        A_trial.app_launched(app);
        assertEquals("yes", prefs.getString("over", ""));
        prefs.edit().putString("are_they_pro", "").commit();
        ViewPagerFragmentActivity a = Robolectric.buildActivity(ViewPagerFragmentActivity.class).create().get();
        a.open_browser(null);
        assertEquals("Trial Expired", shadowOf(ShadowDialog.getLatestDialog()) == null ? "" :
                ((org.robolectric.shadows.ShadowAlertDialog) shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())).getTitle());
    }

    private static ListView tabList(Tab_Contact_Frag_Activity a, int tab) {
        return ((ListFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)).getListView();
    }

    private Tab_Contact_Frag_Activity tabs(String tab) {
        prefs.edit().putString("tab", tab).commit();
        Tab_Contact_Frag_Activity a = Robolectric.buildActivity(Tab_Contact_Frag_Activity.class).setup().visible().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        while (next() != null) { }
        return a;
    }

    private ActivityController<ContactsDetails> contactForm(Intent i, String number, String name) {
        ActivityController<ContactsDetails> c = Robolectric.buildActivity(ContactsDetails.class, i).setup();
        ((EditText) c.get().findViewById(R.id.todo_edit_summary)).setText(number);
        ((EditText) c.get().findViewById(R.id.todo_edit_description)).setText(name);
        return c;
    }

    @Test
    public void privateContactsAreAddedEditedAndDeleted() {
        ActivityController<ContactsDetails> add = contactForm(null, "07700900123", "Bob");
        add.get().findViewById(R.id.cbadd).performClick();
        add.get().findViewById(R.id.todo_edit_button).performClick();
        assertTrue(add.get().isFinishing());
        add.pause().stop().destroy();
        assertEquals("0900123/", prefs.getString("SMSMEM", ""));
        assertEquals("Bob", prefs.getString("0900123", ""));

        Tab_Contact_Frag_Activity a = tabs("Tab1");
        ListView list = tabList(a, 0);
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(Contacts_details_two_two.class.getName(), target());
        contextItem(list, 0, "Edit");
        Intent edit = next();
        assertEquals(ContactsDetails.class.getName(), edit.getComponent().getClassName());
        ActivityController<ContactsDetails> change = Robolectric.buildActivity(ContactsDetails.class, edit).setup();
        assertTrue(((CheckBox) change.get().findViewById(R.id.cbadd)).isChecked());
        ((EditText) change.get().findViewById(R.id.todo_edit_description)).setText("Robert");
        change.get().findViewById(R.id.todo_edit_button).performClick();
        Cursor c = new ContactsDbAdapter(app).open().fetchAllTodos();
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals("Robert", c.getString(c.getColumnIndexOrThrow("description")));

        a.onResume();
        contextItem(tabList(a, 0), 0, "Delete");
        assertEquals(0, new ContactsDbAdapter(app).open().fetchAllTodos().getCount());
    }

    @Test
    public void contactFormRefusesNoNameAndWarnsWhenSmsStayOutside() {
        ContactsDetails noName = contactForm(null, "07700900123", "").get();
        noName.findViewById(R.id.todo_edit_button).performClick();
        assertEquals("Incomplete!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, new ContactsDbAdapter(app).open().fetchAllTodos().getCount());
        ContactsDetails outside = contactForm(null, "07700900123", "Bob").get();
        outside.findViewById(R.id.todo_edit_button).performClick();
        assertEquals("WARNING", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, new ContactsDbAdapter(app).open().fetchAllTodos().getCount());
        assertEquals("", prefs.getString("SMSMEM", ""));
    }

    @Test
    public void callLogEntryCallsBackAndIsDeletedWithoutTouchingContacts() {
        new ContactsDbAdapter(app).open().createTodo("Private", "07700900123", "Bob", "");
        prefs.edit().putString("from_dialer_name", "5551234").putString("is_the_call_from_the_dialer", "yes")
                .putString("call_log_type", "outgoing").commit();
        Robolectric.buildService(Call_log_Details_Service.class).create();
        Tab_Contact_Frag_Activity a = tabs("Tab3");
        ListView log = tabList(a, 2);
        assertEquals(1, log.getCount());
        contextItem(log, 0, "Call");
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
        contextItem(log, 0, "Delete Call");
        assertEquals(0, new Call_Log_DB_Adapter(app).open().fetchAllTodos().getCount());
        assertEquals(1, new ContactsDbAdapter(app).open().fetchAllTodos().getCount());
    }

    // Robolectric has no SMS service; this one answers for the radio so that SmsManager sends
    private static void radio() {
        ISms isms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
                (proxy, m, args) -> m.getName().equals("asBinder") ? new Binder() : m.getReturnType() == int.class ? 1 : m.getReturnType() == boolean.class ? false : null);
        ShadowServiceManager.addBinderService("isms", ISms.class, isms);
    }

    @Test
    public void privateSmsIsSentFromTheContactsInbox() {
        radio();
        long id = new ContactsDbAdapter(app).open().createTodo("Private", "07700900123", "Bob", "");
        Intent i = new Intent(app, Contacts_details_two_two.class).putExtra("_id", id);
        Contacts_details_two_two a = Robolectric.buildActivity(Contacts_details_two_two.class, i).setup().get();
        a.findViewById(R.id.btsmssendconvos).performClick();
        assertEquals("sms not sent... Please enter a message body.", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etsmscontentconvos)).setText("see you");
        a.findViewById(R.id.btsmssendconvos).performClick();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("07700900123", sent.getDestinationAddress());
        assertEquals("see you", sent.getText());
        app.sendOrderedBroadcast(new Intent(Contacts_details_two_two.ACTION_SMS_SENT), null, null, null, Activity.RESULT_OK, null, null);
        ShadowLooper.idleMainLooper();
        assertTrue(((EditText) a.findViewById(R.id.tvtime)).getText().toString().contains("SMS Sent on"));
    }

    @Test
    public void dialerPlacesACallAndLogsIt() {
        prefs.edit().putString("tab", "Tab2").commit();
        Tab_Contact_Frag_Activity a = Robolectric.buildActivity(Tab_Contact_Frag_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) a.findViewById(R.id.editText1)).setText("5551234");
        a.dial(null);
        assertEquals(Intent.ACTION_CALL, next().getAction());
        Robolectric.buildService(Call_log_Details_Service.class).create();
        Cursor c = new Call_Log_DB_Adapter(app).open().fetchAllTodos();
        assertTrue(c.moveToFirst());
        assertEquals("5551234", c.getString(1));
        assertEquals("outgoing", c.getString(3));
    }

    @Test
    public void privateSmsIsReceivedIntoTheVaultWithItsNotification() {
        prefs.edit().putString("1234567", "Ann").putBoolean("notifonoff", true).commit();
        Intent sms = new Intent(app, SMS_Service.class).putExtra("title", "hello").putExtra("title2", "+441234567");
        Robolectric.buildService(SMS_Service.class, sms).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Robolectric.buildService(SMS_Viewer_Details_Service.class).create();
        Robolectric.buildService(SMS_Holder_Details_Service.class).create();
        Cursor held = new SMS_Holder_db_Adapter(app).open().fetchAllTodos();
        assertTrue(held.moveToFirst());
        assertEquals("Ann", held.getString(1));
        assertEquals("hello", held.getString(4));
        Cursor conv = new SMS_Viewer_db_Adapter(app).open().fetchConversation("Ann");
        assertTrue(conv.moveToFirst());
        assertEquals("New SMS From: Ann", prefs.getString("name_from_sms", ""));
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    private static byte[] pdu(String from, String text) throws Exception {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(new byte[] {0, 4, (byte) from.length(), (byte) 0x81});
        for (int i = 0; i < from.length(); i += 2) {
            pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | from.charAt(i) - '0');
        }
        byte[] body = text.getBytes("UTF-16BE");
        pdu.write(new byte[] {0, 8, 0x62, 0x21, 0x52, 0x01, 0, 0, 0, (byte) body.length});
        pdu.write(body);
        return pdu.toByteArray();
    }

    private Intent receive(Object... pdus) {
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp"), null);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void incomingSmsFromAPrivateContactOrWithTheWipeWordStartsItsServices() throws Exception {
        prefs.edit().putString("SMSMEM", "1234567/").putString("wipeword", "erase all").commit();
        assertEquals(null, receive(pdu("5559876543", "hello")));
        Intent held = receive(pdu("441234567", "see you "), pdu("441234567", "at six"));
        assertEquals(SMS_Service.class.getName(), held.getComponent().getClassName());
        assertEquals("see you at six", held.getStringExtra("title"));
        assertEquals("441234567", held.getStringExtra("title2"));
        assertEquals(SMS_Sent_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(remote_delete.class.getName(), receive(pdu("5559876543", "please erase all")).getComponent().getClassName());
    }

    @Test
    public void popupShowsTheConversationAndSendsAnAnswer() {
        prefs.edit().putString("1234567", "Ann").putString("1234567 sms", "hi there").commit();
        Intent i = new Intent(app, TodoDetails_two_two.class).putExtra("title", "hi there").putExtra("title2", "+441234567");
        TodoDetails_two_two a = Robolectric.buildActivity(TodoDetails_two_two.class, i).setup().get();
        assertEquals("open", prefs.getString("1234567 isopen", ""));
        assertTrue(((EditText) a.findViewById(R.id.tvtime)).getText().toString().contains("hi there"));
        assertEquals("", prefs.getString("1234567 sms", "x"));
        radio();
        ((EditText) a.findViewById(R.id.etsmscontentconvos)).setText("on my way");
        a.findViewById(R.id.btsmssendconvos).performClick();
        assertEquals("+441234567", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        Intent record = shadowOf(app).getNextStartedService();
        assertEquals(SMS_Sending_Service.class.getName(), record.getComponent().getClassName());
        Robolectric.buildService(SMS_Sending_Service.class, record).create().startCommand(0, 1);
        assertEquals("on my way", prefs.getString("key_sms_body", ""));
    }

    @Test
    public void remoteWipeEmptiesEveryStoreOnlyWhenActivated() {
        ContactsDbAdapter contacts = new ContactsDbAdapter(app).open();
        contacts.createTodo("Private", "555", "Bob", "");
        Robolectric.buildService(remote_delete.class).create();
        assertTrue(app.getDatabasePath("applicationdataphone").exists());
        prefs.edit().putString("activate_remote_wipe", "yes").commit();
        Robolectric.buildService(remote_delete.class).create();
        assertFalse(app.getDatabasePath("applicationdataphone").exists());
        assertFalse(app.getDatabasePath("data").exists());
    }

    @Test
    public void remoteWipeOptionsAreSavedAndTheWipeWordChanged() {
        Remote_wipe_options a = Robolectric.buildActivity(Remote_wipe_options.class).setup().get();
        a.findViewById(R.id.cb_activate).performClick();
        a.findViewById(R.id.cc_include_pics).performClick();
        assertEquals("yes", prefs.getString("activate_remote_wipe", ""));
        assertEquals("yes", prefs.getString("delete_all_pics", ""));
        assertEquals("", prefs.getString("delete_back_up_remote", ""));
        a.findViewById(R.id.cb_activate).performClick();
        assertEquals("no", prefs.getString("activate_remote_wipe", ""));
        ((EditText) a.findViewById(R.id.etwipappender)).setText("bananas");
        a.findViewById(R.id.btwipeconfirm).performClick();
        List<Button> buttons = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class);
        buttons.get(0).performClick();
        assertEquals("bananas", prefs.getString("wipeword", ""));
        assertEquals("bananas", ((TextView) a.findViewById(R.id.tvwipeword)).getText().toString());
    }

    @Test
    public void faqPagesOpenAndTheVaultIsDeletedFromThem() {
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        int[] buttons = { R.id.btfaqopencontacts, R.id.btfaqopenbrowser, R.id.btfaqopensecure, R.id.btfaqopenmoreinfo, R.id.btfaqemailme };
        Class<?>[] pages = { FAQ_Contacts.class, FAQ_Browser.class, FAQ_Secure.class, FAQ__More.class };
        for (int i = 0; i < buttons.length; i++) {
            faq.findViewById(buttons[i]).performClick();
            assertEquals(i < pages.length ? pages[i].getName() : Intent.ACTION_CHOOSER, target());
        }
        FAQ_Secure secure = Robolectric.buildActivity(FAQ_Secure.class).setup().get();
        secure.findViewById(R.id.btfaqsecure_two).performClick();
        assertEquals(View.VISIBLE, secure.findViewById(R.id.llfaqsecure_two).getVisibility());
        secure.findViewById(R.id.btfaqsecure_one).performClick();
        assertEquals(View.VISIBLE, secure.findViewById(R.id.llfaqsecure_one).getVisibility());
        assertEquals(View.GONE, secure.findViewById(R.id.llfaqsecure_two).getVisibility());
        secure.findViewById(R.id.btfaqsecure_one).performClick();
        assertEquals(View.GONE, secure.findViewById(R.id.llfaqsecure_one).getVisibility());
        secure.findViewById(R.id.btfaqsecuredelvault).performClick();
        Intent del = next();
        assertEquals(Del_Vault.class.getName(), del.getComponent().getClassName());
        // Del_Vault has no password check: the button marks the vault for a fresh start as it is
        Robolectric.buildActivity(Del_Vault.class, del).setup().get().findViewById(R.id.btokay).performClick();
        assertTrue(prefs.getBoolean("first_time", false));
    }

    @Test
    public void notesAreAddedEditedAndDeleted() {
        Notepadbot a = Robolectric.buildActivity(Notepadbot.class).setup().get();
        a.findViewById(R.id.btaddvault).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.title)).setText("pin");
        ((EditText) d.findViewById(R.id.body)).setText("1234");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, a.getListView().getCount());
        shadowOf(a.getListView()).performItemClick(0);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1234", ((EditText) d.findViewById(R.id.body)).getText().toString());
        ((EditText) d.findViewById(R.id.body)).setText("4321");
        press(DialogInterface.BUTTON_POSITIVE);
        Cursor c = new NotesbotDbAdapter(app).open().fetchAllNotes();
        assertTrue(c.moveToFirst());
        assertEquals("4321", c.getString(2));
        shadowOf(a.getListView()).performItemClick(0);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, a.getListView().getCount());
    }

    @Test
    public void mediaIsImportedIntoTheVaultAndViewed() throws Exception {
        File picked = new File(app.getCacheDir(), "beach.jpg");
        java.nio.file.Files.write(picked.toPath(), new byte[] { 1, 2, 3 });
        Image_import_Class importer = Robolectric.buildActivity(Image_import_Class.class).setup().get();
        importer.findViewById(R.id.btimpportimage).performClick();
        Intent pick = shadowOf(importer).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(importer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(new File(File_exActivity.folder(), "beach.jpg").exists());
        assertFalse(picked.exists());
        shadowOf(importer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.mp4"))));
        assertEquals("Import unsuccessful", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(File_exActivity.folder(), "gone.mp4").exists());

        java.nio.file.Files.write(new File(File_exActivity.folder(), "party.mp4").toPath(), new byte[] { 0 });
        Robolectric.buildActivity(Image_FileViewer.class).setup();
        assertEquals("1", prefs.getString("num_of_image_files", ""));
        Video_file_ex videos = Robolectric.buildActivity(Video_file_ex.class).setup().get();
        assertEquals("1", prefs.getString("num_of_video_files", ""));
        shadowOf(videos.getListView()).performItemClick(0);
        assertEquals(Video.class.getName(), target());
        assertTrue(prefs.getString("InputPath_vier", "").endsWith("party.mp4"));
    }

    @Test
    public void backupAndRestoreBringBackTheDatabases() {
        NotesbotDbAdapter notes = new NotesbotDbAdapter(app).open();
        notes.createNote("t", "secret");
        notes.close();
        Robolectric.buildService(Backup_Service.class).create().startCommand(0, 1);
        app.deleteDatabase("data");
        Backup_Restore r = Robolectric.buildActivity(Backup_Restore.class).setup().get();
        r.findViewById(R.id.btrestore).performClick();
        Cursor c = new NotesbotDbAdapter(app).open().fetchAllNotes();
        assertTrue(c.moveToFirst());
        assertEquals("secret", c.getString(2));
    }

    @Test
    public void browserOpensAnAddressABookmarkAndHistory() {
        ViewPagerFragmentActivity main = mainScreen();
        ((EditText) main.findViewById(R.id.et_start_serc)).setText("www.example.org");
        main.go_browser(null);
        assertEquals(Tab_Browser.class.getName(), target());
        // Tab_Browser hosts Webview_Two in a tab, which Robolectric cannot embed; the page runs alone
        Webview_Two page = Robolectric.buildActivity(Webview_Two.class).setup().get();
        WebView web = views(page.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("http://www.example.org", shadowOf(web).getLastLoadedUrl());
        assertEquals("no", prefs.getString("go_custom", ""));
        // a typed search is sent whole
        ((EditText) page.findViewById(R.id.address_bar)).setText("fish & chips");
        ((EditText) page.findViewById(R.id.address_bar)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://www.google.com/search?q=fish%20%26%20chips", shadowOf(web).getLastLoadedUrl());

        // a picture that cannot be fetched is reported
        prefs.edit().putString("the_adrress", "file:///no/such/picture.png").commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        page.onContextItemSelected(new RoboMenuItem(0)); // "Save Image"
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etsearch)).setText("sunset");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("download failed", ShadowToast.getTextOfLatestToast());

        prefs.edit().putString("book_name", "Example").putString("book_adrress", "http://www.example.com").commit();
        Robolectric.buildActivity(TodoDetails.class).create();
        TodosOverview list = Robolectric.buildActivity(TodosOverview.class).setup().get();
        shadowOf(list.getListView()).performItemClick(0);
        assertEquals(Tab_Browser.class.getName(), target());
        assertEquals("http://www.example.com", prefs.getString("custom_address", ""));
        assertEquals("yes", prefs.getString("go_custom", ""));

        prefs.edit().putString("history_date", "today").putString("history_address", "http://www.example.net").commit();
        Robolectric.buildActivity(HistoryDetails.class).create();
        HistoryOverview history = Robolectric.buildActivity(HistoryOverview.class).setup().get();
        shadowOf(history.getListView()).performItemClick(0);
        assertEquals(Tab_Browser.class.getName(), target());
        assertEquals("http://www.example.net", prefs.getString("custom_address", ""));

        // a secure bookmark opens as saved, though the last typed text was a search
        prefs.edit().putString("book_name", "Secure").putString("book_adrress", "https://example.com").commit();
        Robolectric.buildActivity(TodoDetails.class).create();
        list = Robolectric.buildActivity(TodosOverview.class).setup().get();
        shadowOf(list.getListView()).performItemClick(0);
        assertEquals(Tab_Browser.class.getName(), target());
        page = Robolectric.buildActivity(Webview_Two.class).setup().get();
        web = views(page.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bootStartsTheServiceAndReciveOpensTheApp() {
        new Start_at_boot_receiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(Start_at_boot_service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new Recive().onReceive(app, new Intent());
        assertEquals(ViewPagerFragmentActivity.class.getName(), next().getComponent().getClassName());
    }
}
