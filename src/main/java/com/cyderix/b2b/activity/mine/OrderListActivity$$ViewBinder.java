/*
 * Looks up the order tab strip and the pager of an OrderListActivity by resource id and stores
 * them in its fields, so they must be bound before initData uses them; unbind sets both back to
 * null.
 */
package com.cyderix.b2b.activity.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order_list, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_order_list, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_order_list, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_order_list, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
