/*
 * Fragment pager adapter backed by a list of BaseFragment pages that can be swapped as a whole.
 * replaceFragments removes the old fragments from the FragmentManager, then setFragments installs
 * the new list and calls notifyDataSetChanged. getItemPosition's POSITION_NONE then makes the
 * pager rebuild its pages. instantiateItem can also swap a restored fragment for the list's own
 * one at positions flagged in dirtyPositions.
 */
package com.cyderix.b2b.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.cyderix.b2b.base.BaseFragment;

import java.util.ArrayList;

public class MFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private boolean needsRefresh = true;
	private boolean[] dirtyPositions;
	private FragmentManager fragmentManager;

	public ArrayList<BaseFragment> fragments;

	public String[] titles;

	public MFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = null;
	}

	public MFragmentPagerAdapter(FragmentManager fm,
			ArrayList<BaseFragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		setFragments(fragments);
	}

	private void setFragments(ArrayList<BaseFragment> fragments) {
		// Null or empty input returns without touching the fields or notifying.
		if (fragments == null || fragments.size() == 0) {
			return;
		}

		this.fragments = fragments;
		// One flag per page, each starting false.
		dirtyPositions = new boolean[fragments.size()];
		needsRefresh = true;

		notifyDataSetChanged();
	}

	public void replaceFragments(ArrayList<BaseFragment> fragments) {
		if (this.fragments != null) {

			// The removals go in one transaction. executePendingTransactions runs it at once
			// instead of later, so the old fragments are gone before setFragments triggers the
			// rebuild.
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (ft != null) {
				for (Fragment f : this.fragments) {
					ft.remove(f);
				}
				ft.commit();
				fragmentManager.executePendingTransactions();
			}
		}

		setFragments(fragments);
	}

	@Override
	public int getCount() {
		return (fragments != null && !fragments.isEmpty()) ? fragments.size()
				: 0;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions wrap by modulo; for example, position 5 with 3 fragments returns index 2.
		return (fragments != null && !fragments.isEmpty()) ? fragments
				.get(position % fragments.size()) : null;
	}

	@Override
	public int getItemPosition(Object object) {
		// needsRefresh starts true and setFragments sets it true, and while it holds every page
		// reports POSITION_NONE, so notifyDataSetChanged destroys and re-creates them.
		return needsRefresh ?POSITION_NONE:POSITION_UNCHANGED;
	}

	/*
	 * For a position marked dirty, the restored fragment is swapped for the
	 * current one from the list, reusing the same tag.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass returns the fragment it restored or created, and its tag is kept so the
		// replacement can be added under the same tag.
		Fragment result = (Fragment) super.instantiateItem(container, position);
		String tag = result.getTag();

		if (dirtyPositions[(position % dirtyPositions.length)]) {
			FragmentTransaction ft = this.fragmentManager.beginTransaction();
			ft.remove(result);
			result = this.fragments.get(position % this.fragments.size());
			ft.add(container.getId(), result, tag);
			ft.attach(result);
			ft.commit();
			// Clearing the flag makes the swap happen once per flagged position.
			dirtyPositions[(position % this.dirtyPositions.length)] = false;
		}
		return result;
	}
}
