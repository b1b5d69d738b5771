/*
 * Binds the nine views of the batch order refresh screen, eight cell views and the confirm button,
 * onto the target by id, and nulls them on unbind. It implements ViewBinder directly, so no parent
 * binding runs before or after.
 */
package com.cyderix.b2b.activity.car.batch;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CustomCellView;

public class BatchOrderRefreshActivity$$ViewBinder<T extends com.cyderix.b2b.activity.car.batch.BatchOrderRefreshActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted field name appears in the
    // error.
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_tips, "field 'mCcvTips'");
    target.mCcvTips = finder.castView(view, R.id.batch_order_refresh_ccv_tips, "field 'mCcvTips'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_days, "field 'mCcvDays'");
    target.mCcvDays = finder.castView(view, R.id.batch_order_refresh_ccv_days, "field 'mCcvDays'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_time, "field 'mCcvTime'");
    target.mCcvTime = finder.castView(view, R.id.batch_order_refresh_ccv_time, "field 'mCcvTime'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_date, "field 'mCcvDate'");
    target.mCcvDate = finder.castView(view, R.id.batch_order_refresh_ccv_date, "field 'mCcvDate'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_count, "field 'mCcvCount'");
    target.mCcvCount = finder.castView(view, R.id.batch_order_refresh_ccv_count, "field 'mCcvCount'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_need_pay, "field 'mCcvNeedPay'");
    target.mCcvNeedPay = finder.castView(view, R.id.batch_order_refresh_ccv_need_pay, "field 'mCcvNeedPay'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_discount, "field 'mCcvDiscount'");
    target.mCcvDiscount = finder.castView(view, R.id.batch_order_refresh_ccv_discount, "field 'mCcvDiscount'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_ccv_accual_pay, "field 'mCcvAccualPay'");
    target.mCcvAccualPay = finder.castView(view, R.id.batch_order_refresh_ccv_accual_pay, "field 'mCcvAccualPay'");
    view = finder.findRequiredView(source, R.id.batch_order_refresh_btn_generalize, "field 'mBtnGeneralize'");
    target.mBtnGeneralize = finder.castView(view, R.id.batch_order_refresh_btn_generalize, "field 'mBtnGeneralize'");
  }

  @Override public void unbind(T target) {
    // Unbinding leaves every bound field null, so the activity must not use them afterwards.
    target.mCcvTips = null;
    target.mCcvDays = null;
    target.mCcvTime = null;
    target.mCcvDate = null;
    target.mCcvCount = null;
    target.mCcvNeedPay = null;
    target.mCcvDiscount = null;
    target.mCcvAccualPay = null;
    target.mBtnGeneralize = null;
  }
}
