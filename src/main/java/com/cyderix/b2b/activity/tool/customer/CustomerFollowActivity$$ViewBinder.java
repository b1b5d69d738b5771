/*
 * Binds the follow form's three option cells, remark field, character counter and save button.
 * Clicks on the three cells and on the save button are routed to the activity's single
 * onViewClicked method.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

public class CustomerFollowActivity$$ViewBinder<T extends CustomerFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view produces an
    // error message that points at both uses.
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay' and method 'onViewClicked'");
    target.mCommunicationWay = finder.castView(view, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap has been
    // dispatched, so a quick double tap opens only one dialog. Every clickable view here funnels
    // into the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_customer_level, "field 'mCustomerLevel' and method 'onViewClicked'");
    target.mCustomerLevel = finder.castView(view, R.id.customer_follow_ccve_customer_level, "field 'mCustomerLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_result, "field 'mCcveResult' and method 'onViewClicked'");
    target.mCcveResult = finder.castView(view, R.id.customer_follow_ccve_result, "field 'mCcveResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field and the counter get no click listener. The activity attaches its own
    // TextWatcher to the remark field.
    view = finder.findRequiredView(source, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.customer_follow_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.customer_follow_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.customer_follow_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.customer_follow_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields; the click listeners set in bind remain on the views.
    target.mCommunicationWay = null;
    target.mCustomerLevel = null;
    target.mCcveResult = null;
    target.mEtRemark = null;
    target.mTvCount = null;
    target.mTvSave = null;
  }
}
