/*
 * Connects BaseRefreshActivity's list and empty-state fields to their views by id, and clears them
 * again on unbind.
 */
package com.cyderix.b2b.base;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;

public class BaseRefreshActivity$$ViewBinder<T extends BaseRefreshActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source; the quoted field name only
    // labels that error message.
    view = finder.findRequiredView(source, R.id.base_refresh_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.base_refresh_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.base_refresh_layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.base_refresh_layout_empty, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, mRecyclerView is null, and that is the state updateList and dismissLoadingDialog
    // check for.
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
