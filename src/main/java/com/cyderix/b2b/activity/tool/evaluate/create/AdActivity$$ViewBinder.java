/*
 * Binds AdActivity's four views by id onto its fields and routes taps on the submit view to
 * onViewClicked through a debouncing listener; unbind clears the same four fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so that layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.et_ad_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_ad_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.lin_ad_content_latout, "field 'mLinAdContent'");
    target.mLinAdContent = finder.castView(view, R.id.lin_ad_content_latout, "field 'mLinAdContent'");
    view = finder.findRequiredView(source, R.id.tv_ad_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_ad_submit, "field 'mTvSubmit'");
    // The listener passes on the tapped view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_text_count, "field 'mTvCount'");
  }

  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.mLinAdContent = null;
    target.mTvSubmit = null;
    target.mTvCount = null;
  }
}
