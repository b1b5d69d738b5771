/*
 * Binds the fund details tab bar and pager into an activity of type T. Both are required views
 * with no click handling, and unbind clears the two fields.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class FundDetailsActivity$$ViewBinder<T extends FundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_fund_details, "field 'mTabLayout'"), R.id.tab_fund_details, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_fund_details, "field 'mViewPager'"), R.id.vp_fund_details, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
