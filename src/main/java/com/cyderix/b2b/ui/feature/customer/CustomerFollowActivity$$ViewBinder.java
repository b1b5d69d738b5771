/*
 * Connects the follow-up screen's views to the fields of a CustomerFollowActivity and sends their
 * clicks to its onViewClicked method. bind looks up each view by id in the source, casts it and
 * stores it in the matching target field. It puts a debouncing click listener on the three option
 * cells and on the save button. The save button gets a listener but no field. unbind clears the
 * five fields and leaves the listeners on the views.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class CustomerFollowActivity$$ViewBinder<T extends CustomerFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the description string
    // names the field and method in that error, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay' and method 'onViewClicked'");
    target.mCommunicationWay = finder.castView(view, R.id.customer_follow_ccve_communication_way, "field 'mCommunicationWay'");
    // DebouncingOnClickListener drops a repeated tap that arrives before it re-enables itself, so
    // a quick double tap opens one picker, not two.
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
    view = finder.findRequiredView(source, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.customer_follow_et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.customer_follow_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.customer_follow_tv_count, "field 'mTvCount'");
    // The save button is only clicked, never read, so it gets a listener but no target field.
    view = finder.findRequiredView(source, R.id.customer_follow_tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay attached to the views
    // and still point at the target.
    target.mCommunicationWay = null;
    target.mCustomerLevel = null;
    target.mCcveResult = null;
    target.mEtRemark = null;
    target.mTvCount = null;
  }
}
