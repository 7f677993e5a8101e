package com.valdelio.trial.android;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

// ListView of the side menu; tells its listener when it scrolls so the drawer can redraw
public class MenuListView extends ListView {

	public interface OnScrollChangedListener {
		void onScrollChanged();
	}

	private OnScrollChangedListener mOnScrollChangedListener;

	public MenuListView(Context context) {
		super(context);
		setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (mOnScrollChangedListener != null) {
					mOnScrollChangedListener.onScrollChanged();
				}
			}
		});
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		mOnScrollChangedListener = listener;
	}
}
