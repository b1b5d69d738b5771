/*
 * Looks up the start screen's ad image and skip text views by id and stores them in
 * StartActivity's fields, failing if either is absent; unbind sets both fields back to null.
 */
package com.cyderix.b2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class StartActivity$$ViewBinder<T extends com.cyderix.b2b.activity.StartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field descriptions appear in the error reported when a required view cannot be
   * found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_iv_ad, "field 'mIvAd'");
    target.mIvAd = finder.castView(view, R.id.start_iv_ad, "field 'mIvAd'");
    view = finder.findRequiredView(source, R.id.start_tv_jump, "field 'mTvJump'");
    target.mTvJump = finder.castView(view, R.id.start_tv_jump, "field 'mTvJump'");
  }

  @Override public void unbind(T target) {
    target.mIvAd = null;
    target.mTvJump = null;
  }
}
