/*
 * Connects the complaint screen's reason text box and its three picture slots to the activity's
 * fields by resource ID, each lookup being required so a missing view ends binding with an error;
 * unbind sets the four fields back to null.
 */
package com.cyderix.b2b.activity.car;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtReason = finder.castView(finder.findRequiredView(source, R.id.complain_et_reason, "field 'mEtReason'"), R.id.complain_et_reason, "field 'mEtReason'");
    target.mIvReason = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason, "field 'mIvReason'"), R.id.complain_iv_reason, "field 'mIvReason'");
    target.mIvReason2 = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason2, "field 'mIvReason2'"), R.id.complain_iv_reason2, "field 'mIvReason2'");
    target.mIvReason3 = finder.castView(finder.findRequiredView(source, R.id.complain_iv_reason3, "field 'mIvReason3'"), R.id.complain_iv_reason3, "field 'mIvReason3'");
  }

  @Override
  public void unbind(T target) {
    target.mEtReason = null;
    target.mIvReason = null;
    target.mIvReason2 = null;
    target.mIvReason3 = null;
  }
}
