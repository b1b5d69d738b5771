package com.cyderix.b2b.base.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

import java.util.ArrayList;

/**
 * Pager adapter that also supplies page titles and tab views.
 */
public class MFragmentPagerAdapterEnhance extends MFragmentPagerAdapter {

	public MFragmentPagerAdapterEnhance(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Titles are set before the fragments are swapped, so a tab strip that redraws on the swap
	 * reads the new titles.
	 */
	public void replaceFragmentsWithTitles(ArrayList fragments,
			String[] pageTitles) {
		titles = pageTitles;
		replaceFragments(fragments);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are used only when their count equals the fragment count; otherwise every page
		// gets an empty title. Fragments must already be set.
		if (titles == null || titles.length == 0 || titles.length != super.fragments.size()) {
			return "";
		}
		return titles[position];
	}
	
	/**
	 * Inflates a tab view showing the title of the given page.
	 */
	public View createTabView(Context context, int position) {
		// Inflated without a parent; the caller attaches the returned view.
		View v = LayoutInflater.from(context).inflate(
				R.layout.item_tab_layout, null);
		if (v != null) {
			TextView tv = ButterKnife.findById(v,
					R.id.item_tab_layout_tv_title);
			CharSequence content = getPageTitle(position);
			tv.setText(content);
		}
		return v;
	}
}
