/*
 * Shows the bunching tool's web page. The activity sets up its title bar and looks up the
 * FragmentBunching declared in its layout. It routes the back key to that fragment, so in-page
 * history is walked before the screen closes.
 */
package com.cyderix.b2b.ui.feature.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 串车
 */
public class BunchingActivity extends CustomBaseActivity {
	/**
	 * Looked up by id after the layout is set; stays null if the layout holds no fragment with
	 * that id.
	 */
	private FragmentBunching fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_bunching);
		setLeftItem(TitleBarView.LEFT_BACK, null, 0);
		setCenterItem(TitleBarView.CENTER_TEXT, "串车", 0);
		fragment = (FragmentBunching) getSupportFragmentManager().findFragmentById(R.id.bunching_frg);
	}

	@Override
	public void onLeftClick() {
		super.onLeftClick();
		finish();
	}

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(context, BunchingActivity.class);
		context.startActivity(intent);
	}

	@Override
	public boolean isBackKeyIntercepted() {
		// The key is consumed only while the fragment is visible and its isBackBlocked call has
		// just stepped back in its web history; otherwise the base rule decides.
		if (fragment !=null && (fragment.getUserVisibleHint() && fragment.isBackBlocked())) {
			return true;
		}else {
			return super.isBackKeyIntercepted();
		}
	}
}
