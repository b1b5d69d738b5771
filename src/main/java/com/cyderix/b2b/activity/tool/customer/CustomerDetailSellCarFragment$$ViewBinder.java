/*
 * Binds the sell-car fragment's XRecyclerView and empty-state view by id and clears both fields on
 * unbind, the same two views and ids as the follow-record binder.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;

public class CustomerDetailSellCarFragment$$ViewBinder<T extends CustomerDetailSellCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_frg_refresh_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.base_frg_refresh_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.base_frg_refresh_layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.base_frg_refresh_layout_empty, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's onDestroyView calls ButterKnife.unbind, which reaches this method and
    // releases the views once the hierarchy is gone.
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
