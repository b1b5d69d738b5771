/*
 * Wires the cancel-order dialog's views into its fields and sends clicks on its cancel and confirm
 * views to the dialog's onViewClicked. bind looks up each required view by id in the source, casts
 * it to the field's type and assigns it. unbind nulls the same seven fields so the dialog stops
 * holding the views.
 */
package com.cyderix.b2b.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CancelOrderDia$$ViewBinder<T extends CancelOrderDia> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field in that error, so a layout missing any of these ids fails at bind time
    // instead of later.
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.cancel_order_dia_tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_change, "field 'mRbChange'");
    target.mRbChange = finder.castView(view, R.id.cancel_order_dia_tv_change, "field 'mRbChange'");
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_retired, "field 'mRbRetired'");
    target.mRbRetired = finder.castView(view, R.id.cancel_order_dia_tv_retired, "field 'mRbRetired'");
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_other, "field 'mRbOther'");
    target.mRbOther = finder.castView(view, R.id.cancel_order_dia_tv_other, "field 'mRbOther'");
    view = finder.findRequiredView(source, R.id.cancel_order_dia_et_reason, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, R.id.cancel_order_dia_et_reason, "field 'mEtReason'");
    // The same view becomes both the mTvCancel field and a click target, so the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.cancel_order_dia_tv_cancel, "field 'mTvCancel'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap on
    // cancel or confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_order_dia_tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.cancel_order_dia_tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.mTvDesc = null;
    target.mRbChange = null;
    target.mRbRetired = null;
    target.mRbOther = null;
    target.mEtReason = null;
    target.mTvCancel = null;
    target.mTvOk = null;
  }
}
