/*
 * Stand-in for the side-menu library net.simonvt.widget, which no registry serves at this API.
 * It holds the content and the menu view in one frame and opens and closes the menu; only the
 * members that the app calls are here.
 */
package net.simonvt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MenuDrawerManager {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 8;

    private final Activity mActivity;
    private final MenuDrawer mMenuDrawer;
    private View mActiveView;
    private int mActivePosition;

    public MenuDrawerManager(Activity activity, int dragMode) {
        mActivity = activity;
        mMenuDrawer = new MenuDrawer(activity);
        mMenuDrawer.setTouchMode(dragMode);
    }

    public void setContentView(int layoutResId) {
        mMenuDrawer.mContent.removeAllViews();
        mActivity.getLayoutInflater().inflate(layoutResId, mMenuDrawer.mContent, true);
        mActivity.setContentView(mMenuDrawer);
    }

    public void setMenuView(View view) {
        mMenuDrawer.mMenu.removeAllViews();
        mMenuDrawer.mMenu.addView(view);
    }

    public void toggleMenu() {
        if (getDrawerState() == STATE_OPEN) {
            closeMenu();
        } else {
            mMenuDrawer.mMenu.setVisibility(View.VISIBLE);
        }
    }

    public void closeMenu() {
        mMenuDrawer.mMenu.setVisibility(View.GONE);
    }

    public int getDrawerState() {
        return mMenuDrawer.mMenu.getVisibility() == View.VISIBLE ? STATE_OPEN : STATE_CLOSED;
    }

    public void setActiveView(View view, int position) {
        mActiveView = view;
        mActivePosition = position;
        mMenuDrawer.invalidate();
    }

    public MenuDrawer getMenuDrawer() {
        return mMenuDrawer;
    }

    /** The frame that holds the content and, over its left side, the menu. */
    public class MenuDrawer extends FrameLayout {
        final FrameLayout mContent;
        final FrameLayout mMenu;
        private int mTouchMode;

        MenuDrawer(Context context) {
            super(context);
            mContent = new FrameLayout(context);
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mMenu = new FrameLayout(context);
            mMenu.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
            mMenu.setVisibility(GONE);
            int width = (int) (260 * context.getResources().getDisplayMetrics().density);
            addView(mMenu, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        }

        /** 0 keeps touches from opening the menu; any other mode opens it from the left edge. */
        public void setTouchMode(int mode) {
            mTouchMode = mode;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (mTouchMode != 0 && ev.getAction() == MotionEvent.ACTION_DOWN
                    && ev.getX() < 24 * getResources().getDisplayMetrics().density) {
                mMenu.setVisibility(VISIBLE);
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }
}
