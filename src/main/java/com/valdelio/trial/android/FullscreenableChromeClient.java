package com.valdelio.trial.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

// lets a page's video go full screen over the activity, and back
public class FullscreenableChromeClient extends WebChromeClient {

	private final Activity mActivity;
	private View mCustomView;
	private CustomViewCallback mCustomViewCallback;

	public FullscreenableChromeClient(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (mCustomView != null) {
			callback.onCustomViewHidden();
			return;
		}
		mCustomView = view;
		mCustomViewCallback = callback;
		decor().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void onHideCustomView() {
		if (mCustomView == null) {
			return;
		}
		decor().removeView(mCustomView);
		mCustomView = null;
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mCustomViewCallback.onCustomViewHidden();
	}

	private FrameLayout decor() {
		return (FrameLayout) mActivity.getWindow().getDecorView();
	}
}
