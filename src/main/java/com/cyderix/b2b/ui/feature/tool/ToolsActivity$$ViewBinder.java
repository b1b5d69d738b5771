/*
 * Binds ToolsActivity's mRecyclerView from the rv_fragment_tool view and clears it on unbind;
 * findRequiredView fails with a message naming the field when the view is absent.
 */
package com.cyderix.b2b.ui.feature.tool;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ToolsActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.tool.ToolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_fragment_tool, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_fragment_tool, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
