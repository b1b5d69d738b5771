/*
 * Binds SignActivity's XRecyclerView and its enclosing ScrollView from their layout ids, and fails
 * through findRequiredView if either view is missing. Unbinding sets both fields back to null.
 */
package com.cyderix.b2b.activity.shop.sign;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.sign_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sign_layout, "field 'mScrollView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mScrollView = null;
  }
}
