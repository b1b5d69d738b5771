/*
 * Hosts the bunching screen. It sets up the title bar and finds the FragmentBunching declared in
 * its layout. Back presses go to that fragment first, so the web page can step back through its
 * own history before the activity handles back itself.
 */
package com.cyderix.b2b.activity.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;

public class BunchingActivity extends CustomBaseActivity {
    private FragmentBunching bunchingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bunching);
        setTopLeftItem(1012, null, 0);
        setTopCenterItem(1031, "串车", 0);
        // The fragment comes from the layout by id, so this field is null if the layout has no
        // such fragment, and back handling then skips it.
        bunchingFragment = (FragmentBunching) getSupportFragmentManager().findFragmentById(R.id.bunching_frg);
    }


    @Override
    public void onTopLeftClick() {
        super.onTopLeftClick();
        finish();
    }

    @Override
    public boolean handleBackPressed() {
        boolean isHandle = false;
        // The fragment is asked only while its user-visible hint is true.
        if (bunchingFragment != null && bunchingFragment.getUserVisibleHint()) {
            isHandle = bunchingFragment.handleBackPressed();
        }
        if (isHandle) {
            return isHandle;
        }
        return super.handleBackPressed();
    }


    public static void launch(Context mContext) {
        Intent intent = new Intent();
        // With CLEAR_TOP, if a BunchingActivity already exists in the task, the activities above
        // it are cleared instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mContext, BunchingActivity.class);
        mContext.startActivity(intent);
    }
}
