/*
 * Binds the two views of BusinessInfoEditActivity: bind finds the content EditText and the
 * character-count TextView in source by id and assigns them to the target's fields, failing if
 * either is missing.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class BusinessInfoEditActivity$$ViewBinder<T extends BusinessInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_info_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.business_info_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.business_info_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.business_info_tv_count, "field 'mTvCount'");
  }

  /**
   * Clears both references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvCount = null;
  }
}
