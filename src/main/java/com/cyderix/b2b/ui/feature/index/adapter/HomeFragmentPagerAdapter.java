/*
 * Pages through a list of fragments supplied by the caller, returning the fragment at each
 * position; a null list gives zero pages.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyderix.b2b.base.BaseFragment;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 生成ViewPager中Fragment的标签
     */
    public static String makeFragmentTag(int viewId, int index) {
        // Matches the tag FragmentPagerAdapter gives the fragments it adds, so findFragmentByTag
        // can find one that is already attached. For example, view id 100 and index 2 give
        // "android:switcher:100:2".
        final String FRAGMENT_TAG_PREFIX = "android:switcher:";
        return FRAGMENT_TAG_PREFIX + viewId + ":" + index;
    }
}
