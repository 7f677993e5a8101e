package com.valdelio.trial.android;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

// Replaces Robolectric's own TabHost and TabSpec shadows, which keep the tabs off the TabWidget,
// so that the real TabHost runs as on a device.
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
