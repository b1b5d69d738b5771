/*
 * Binds the follow-record fragment's recycler view and empty-state view by id, and sets both
 * fields to null on unbind.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;

public class CustomerDetailFollowRecordFragment$$ViewBinder<T extends CustomerDetailFollowRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required. A layout that lacks either one makes binding fail instead of leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.base_frg_refresh_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.base_frg_refresh_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.base_frg_refresh_layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.base_frg_refresh_layout_empty, "field 'mEmptyLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
