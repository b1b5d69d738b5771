/*
 * Connects AdActivity's four view fields to their layout views by id, and sends taps on the submit
 * view to onViewClicked; unbind clears the same four fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class AdActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.evaluate.create.AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ad_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_ad_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.lin_ad_content_latout, "field 'mLinAdContent'");
    target.mLinAdContent = finder.castView(view, R.id.lin_ad_content_latout, "field 'mLinAdContent'");
    // Submit clicks go through DebouncingOnClickListener, which drops a tap that arrives right
    // after the previous one, so a quick double tap calls onViewClicked only once.
    view = finder.findRequiredView(source, R.id.tv_ad_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_ad_submit, "field 'mTvSubmit'");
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
    // Clearing the fields releases the view references, so no bound field should be used after
    // unbind.
    target.mEtContent = null;
    target.mLinAdContent = null;
    target.mTvSubmit = null;
    target.mTvCount = null;
  }
}
