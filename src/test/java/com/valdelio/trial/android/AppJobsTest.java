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
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

    @Test
    public void mainScreenMenuEntriesReachTheirTargets() {
        ViewPagerFragmentActivity a = Robolectric.buildActivity(ViewPagerFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (next() != null) { }
        a.findViewById(R.id.main_menu_toggle).performClick();
        a.menu_note(null);
        assertEquals(Notepadbot.class.getName(), next().getComponent().getClassName());
        a.open_browser(null);
        assertEquals(Tab_Browser.class.getName(), next().getComponent().getClassName());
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

    @Test
    public void popupShowsTheConversationAndSendsAnAnswer() {
        prefs.edit().putString("1234567", "Ann").putString("1234567 sms", "hi there").commit();
        Intent i = new Intent(app, TodoDetails_two_two.class).putExtra("title", "hi there").putExtra("title2", "+441234567");
        TodoDetails_two_two a = Robolectric.buildActivity(TodoDetails_two_two.class, i).setup().get();
        assertEquals("open", prefs.getString("1234567 isopen", ""));
        assertTrue(((EditText) a.findViewById(R.id.tvtime)).getText().toString().contains("hi there"));
        assertEquals("", prefs.getString("1234567 sms", "x"));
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
    public void bookmarkAndHistoryAreSavedAndOpenTheBrowser() {
        prefs.edit().putString("book_name", "Example").putString("book_adrress", "http://www.example.com").commit();
        Robolectric.buildActivity(TodoDetails.class).create();
        TodosOverview list = Robolectric.buildActivity(TodosOverview.class).setup().get();
        shadowOf(list.getListView()).performItemClick(0);
        assertEquals(Tab_Browser.class.getName(), next().getComponent().getClassName());
        assertEquals("http://www.example.com", prefs.getString("custom_address", ""));
        assertEquals("yes", prefs.getString("go_custom", ""));
    }

    @Test
    public void bootStartsTheServiceAndReciveOpensTheApp() {
        new Start_at_boot_receiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(Start_at_boot_service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new Recive().onReceive(app, new Intent());
        assertEquals(ViewPagerFragmentActivity.class.getName(), next().getComponent().getClassName());
    }
}
