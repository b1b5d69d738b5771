/*
 * Binds the appeal screen's reason edit box and its three picture slots, found by ID in the
 * source, into the activity's fields; unbind clears the same four fields.
 */
package com.cyderix.b2b.ui.feature.car;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If a view is missing or has the wrong type, the description string appears in ButterKnife's
    // error, so the layout must define all four IDs.
    target.mEtReason = finder.castView(finder.findRequiredView(source, R.id.complain_et_reason, "field 'mEtReason'"), R.id.complain_et_reason, "field 'mEtReason'");
    target.mIvReason = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason, "field 'mIvReason'"), R.id.complain_iv_reason, "field 'mIvReason'");
    target.mIvReason2 = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason2, "field 'mIvReason2'"), R.id.complain_iv_reason2, "field 'mIvReason2'");
    target.mIvReason3 = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason3, "field 'mIvReason3'"), R.id.complain_iv_reason3, "field 'mIvReason3'");
  }

  /**
   * Nulling the fields drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.mEtReason = null;
    target.mIvReason = null;
    target.mIvReason2 = null;
    target.mIvReason3 = null;
  }
}
