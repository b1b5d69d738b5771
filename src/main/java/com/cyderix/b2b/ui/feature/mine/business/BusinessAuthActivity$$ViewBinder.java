/*
 * Binds each annotated field of BusinessAuthActivity to its view in the source layout. bind looks
 * up every id with findRequiredView, so a missing view stops binding with an error instead of
 * leaving a null field. It checks each view's type with castView. It routes clicks on the two name
 * views and the submit view to the activity's onViewClicked. unbind clears the same fields, so it
 * must follow a bind on the same target.
 */
package com.cyderix.b2b.ui.feature.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class BusinessAuthActivity$$ViewBinder<T extends BusinessAuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity or a view; all lookups go through it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error message raised when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_business_auth_fail, "field 'mTvBusinessAuthFail'");
    target.mTvBusinessAuthFail = finder.castView(view, R.id.tv_business_auth_fail, "field 'mTvBusinessAuthFail'");
    view = finder.findRequiredView(source, R.id.business_auth_fail_head, "field 'mLlBusinessAuthFailHead'");
    target.mLlBusinessAuthFailHead = finder.castView(view, R.id.business_auth_fail_head, "field 'mLlBusinessAuthFailHead'");
    view = finder.findRequiredView(source, R.id.img_business_auth_icon, "field 'mIvBusinessAuthIcon'");
    target.mIvBusinessAuthIcon = finder.castView(view, R.id.img_business_auth_icon, "field 'mIvBusinessAuthIcon'");
    view = finder.findRequiredView(source, R.id.tv_business_auth_name, "field 'mTvBusinessAuthName' and method 'onViewClicked'");
    target.mTvBusinessAuthName = finder.castView(view, R.id.tv_business_auth_name, "field 'mTvBusinessAuthName'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_auth_name2, "field 'mTvBusinessAuthName2' and method 'onViewClicked'");
    target.mTvBusinessAuthName2 = finder.castView(view, R.id.tv_business_auth_name2, "field 'mTvBusinessAuthName2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_auth_status, "field 'mTvBusinessAuthStatus'");
    target.mTvBusinessAuthStatus = finder.castView(view, R.id.tv_business_auth_status, "field 'mTvBusinessAuthStatus'");
    view = finder.findRequiredView(source, R.id.img_business_auth_pic1, "field 'mIvBusinessAuthPic1'");
    target.mIvBusinessAuthPic1 = finder.castView(view, R.id.img_business_auth_pic1, "field 'mIvBusinessAuthPic1'");
    view = finder.findRequiredView(source, R.id.img_business_auth_pic2, "field 'mIvBusinessAuthPic2'");
    target.mIvBusinessAuthPic2 = finder.castView(view, R.id.img_business_auth_pic2, "field 'mIvBusinessAuthPic2'");
    view = finder.findRequiredView(source, R.id.img_business_auth_pic3, "field 'mIvBusinessAuthPic3'");
    target.mIvBusinessAuthPic3 = finder.castView(view, R.id.img_business_auth_pic3, "field 'mIvBusinessAuthPic3'");
    // The submit view is the third and last view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_business_auth_submit, "field 'mTvBusinessAuthSubmit' and method 'onViewClicked'");
    target.mTvBusinessAuthSubmit = finder.castView(view, R.id.tv_business_auth_submit, "field 'mTvBusinessAuthSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all ten bound fields. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBusinessAuthFail = null;
    target.mLlBusinessAuthFailHead = null;
    target.mIvBusinessAuthIcon = null;
    target.mTvBusinessAuthName = null;
    target.mTvBusinessAuthName2 = null;
    target.mTvBusinessAuthStatus = null;
    target.mIvBusinessAuthPic1 = null;
    target.mIvBusinessAuthPic2 = null;
    target.mIvBusinessAuthPic3 = null;
    target.mTvBusinessAuthSubmit = null;
  }
}
