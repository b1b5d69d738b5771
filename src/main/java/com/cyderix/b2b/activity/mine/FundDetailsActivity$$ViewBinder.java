/*
 * Looks up the tab strip and the pager of FundDetailsActivity, stores them on the target, and
 * clears both fields again in unbind.
 */
package com.cyderix.b2b.activity.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.YCViewPager;

// Generated code from Butter Knife. Do not modify!
public class FundDetailsActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.FundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing tab strip fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.tab_fund_details, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_fund_details, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_fund_details, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_fund_details, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields are cleared.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
