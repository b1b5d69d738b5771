/*
 * Pager adapter that takes its fragments and tab titles together and shows a title only when the
 * two lists line up.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.support.v4.app.FragmentManager;

import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;

import java.util.ArrayList;

public class BaseInfoTabPagerAdapter extends MFragmentPagerAdapter {
    public BaseInfoTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsAndTitles(ArrayList fragments, String[] strTitles){
        replaceFragments(fragments);
        titles = strTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are shown only when there is exactly one per fragment; a null, empty or
        // mismatched array gives every tab an empty title.
        return titles == null || titles.length == 0 ? "" : (titles.length == fragments.size() ? titles[position]: "");
    }
}
