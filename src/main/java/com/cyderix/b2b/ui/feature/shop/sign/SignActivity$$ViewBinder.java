/*
 * Wires SignActivity's two annotated fields. bind finds the recycler view and the scroll view by
 * id, fails with the quoted field name if either is absent, and casts each into its field. unbind
 * sets both back to null so the activity no longer holds those views.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class SignActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.shop.sign.SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
};
