/*
 * Connects BusinessAuthActivity's view fields to the inflated layout and later detaches them. bind
 * looks up each required view by resource id in source and casts it into the matching field of
 * target. For the two name texts, the three pictures and the submit text, it also attaches a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. unbind sets
 * the same ten fields back to null so the activity no longer refers to the views.
 */
package com.cyderix.b2b.activity.mine.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The type parameter lets one binder serve BusinessAuthActivity or any subclass of it, since it
 * only touches fields and the one method declared there.
 */
public class BusinessAuthActivity$$ViewBinder<T extends BusinessAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView/castView pair must use the same
    // id; the description string only labels the error raised when a view is missing or has the
    // wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_business_auth_fail, "field 'tvBusinessAuthFail'");
    target.tvBusinessAuthFail = finder.castView(view, R.id.tv_business_auth_fail, "field 'tvBusinessAuthFail'");
    view = finder.findRequiredView(source, R.id.business_auth_fail_head, "field 'businessAuthFailHead'");
    target.businessAuthFailHead = finder.castView(view, R.id.business_auth_fail_head, "field 'businessAuthFailHead'");
    view = finder.findRequiredView(source, R.id.img_business_auth_icon, "field 'imgBusinessAuthIcon'");
    target.imgBusinessAuthIcon = finder.castView(view, R.id.img_business_auth_icon, "field 'imgBusinessAuthIcon'");
    // The description names both the field and the method here because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_business_auth_name, "field 'tvBusinessAuthName' and method 'onViewClicked'");
    target.tvBusinessAuthName = finder.castView(view, R.id.tv_business_auth_name, "field 'tvBusinessAuthName'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with an earlier one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share one handler, and the activity tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_auth_name2, "field 'tvBusinessAuthName2' and method 'onViewClicked'");
    target.tvBusinessAuthName2 = finder.castView(view, R.id.tv_business_auth_name2, "field 'tvBusinessAuthName2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_auth_status, "field 'tvBusinessAuthStatus'");
    target.tvBusinessAuthStatus = finder.castView(view, R.id.tv_business_auth_status, "field 'tvBusinessAuthStatus'");
    view = finder.findRequiredView(source, R.id.img_business_auth_pic1, "field 'imgBusinessAuthPic1' and method 'onViewClicked'");
    target.imgBusinessAuthPic1 = finder.castView(view, R.id.img_business_auth_pic1, "field 'imgBusinessAuthPic1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_business_auth_pic2, "field 'imgBusinessAuthPic2' and method 'onViewClicked'");
    target.imgBusinessAuthPic2 = finder.castView(view, R.id.img_business_auth_pic2, "field 'imgBusinessAuthPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_business_auth_pic3, "field 'imgBusinessAuthPic3' and method 'onViewClicked'");
    target.imgBusinessAuthPic3 = finder.castView(view, R.id.img_business_auth_pic3, "field 'imgBusinessAuthPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_auth_submit, "field 'tvBusinessAuthSubmit' and method 'onViewClicked'");
    target.tvBusinessAuthSubmit = finder.castView(view, R.id.tv_business_auth_submit, "field 'tvBusinessAuthSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind. The listeners are not removed from the views; only the
   * activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvBusinessAuthFail = null;
    target.businessAuthFailHead = null;
    target.imgBusinessAuthIcon = null;
    target.tvBusinessAuthName = null;
    target.tvBusinessAuthName2 = null;
    target.tvBusinessAuthStatus = null;
    target.imgBusinessAuthPic1 = null;
    target.imgBusinessAuthPic2 = null;
    target.imgBusinessAuthPic3 = null;
    target.tvBusinessAuthSubmit = null;
  }
}
