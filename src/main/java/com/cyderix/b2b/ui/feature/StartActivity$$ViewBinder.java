/*
 * Binds the splash layout's ad image and skip text views into the activity's fields by resource
 * id, and clears both fields again on unbind.
 */
package com.cyderix.b2b.ui.feature;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class StartActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.start_iv_ad, "field 'mIvAd'");
    target.mIvAd = (android.widget.ImageView) finder.castView(view, R.id.start_iv_ad, "field 'mIvAd'");
    view = finder.findRequiredView(source, R.id.start_tv_jump, "field 'mTvJump'");
    target.mTvJump = (android.widget.TextView) finder.castView(view, R.id.start_tv_jump, "field 'mTvJump'");
  }

  @Override public void unbind(T target) {
    target.mIvAd = null;
    target.mTvJump = null;
  }
}
