package com.valdelio.trial.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The start: does the host's part under Robolectric, launching the main screen as Android would
// and printing what it shows. Run it with the start command in the README.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ViewPagerFragmentActivity activity = Robolectric.buildActivity(ViewPagerFragmentActivity.class)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println((v instanceof android.widget.Button ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
