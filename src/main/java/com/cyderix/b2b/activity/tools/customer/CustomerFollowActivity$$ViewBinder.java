/*
 * Binds the follow screen's three option cells, remark input, character counter and save button to
 * the activity's fields. Clicks on the three cells and on the save button all go to the activity's
 * single onViewClicked handler. Unbind sets all six fields to null but leaves the click listeners
 * on the views.
 */
package com.cyderix.b2b.activity.tools.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class CustomerFollowActivity$$ViewBinder<T extends CustomerFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay' and method 'onViewClicked'");
    target.mCommunicationWay = finder.castView(view, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay'");
    // DebouncingOnClickListener ignores clicks that arrive before the current frame has finished
    // handling an earlier one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the handler tells its four sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_customer_level, "field 'mCustomerLevel' and method 'onViewClicked'");
    target.mCustomerLevel = finder.castView(view, R.id.customer_follow_ccve_customer_level, "field 'mCustomerLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_result, "field 'mCcveResult' and method 'onViewClicked'");
    target.mCcveResult = finder.castView(view, R.id.customer_follow_ccve_result, "field 'mCcveResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark field and the counter get no listener here. The activity adds its own text
    // watcher to the remark field.
    view = finder.findRequiredView(source, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.customer_follow_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.customer_follow_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.customer_follow_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.customer_follow_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCommunicationWay = null;
    target.mCustomerLevel = null;
    target.mCcveResult = null;
    target.mEtRemark = null;
    target.mTvCount = null;
    target.mTvSave = null;
  }
}
