/*
 * Connects AuthInformationActivity's layout views to its fields and click handlers through
 * ButterKnife's ViewBinder contract. bind finds each view by id in source, casts it into the
 * matching field on target, and attaches debounced click listeners that call one of target's two
 * onViewClicked overloads. unbind later clears the fields again. bind needs every listed id to be
 * present in source, so it can only run once the layout holding them is in place.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.YCViewPager;

public class AuthInformationActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.mine.account.AuthInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws an exception naming the quoted field or
   * method when an id is missing. A layout without any one of these ids therefore stops binding at
   * that point instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = null;
    view = finder.findRequiredView(source, R.id.tab_auth_information, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_auth_information, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.cell_auth_business_name, "field 'mCellAuthBusinessName'");
    target.mCellAuthBusinessName = finder.castView(view, R.id.cell_auth_business_name, "field 'mCellAuthBusinessName'");
    view = finder.findRequiredView(source, R.id.cell_auth_business_type, "field 'mCellAuthBusinessType' and method 'onViewClicked'");
    target.mCellAuthBusinessType = finder.castView(view, R.id.cell_auth_business_type, "field 'mCellAuthBusinessType'");
    // The business type cell calls the no-argument onViewClicked, which opens the type picker. The
    // other three listeners pass the clicked view to the overload that switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_auth_business_info, "field 'mLlAuthBusinessInfo'");
    target.mLlAuthBusinessInfo = finder.castView(view, R.id.lin_auth_business_info, "field 'mLlAuthBusinessInfo'");
    view = finder.findRequiredView(source, R.id.vp_auth_pic, "field 'mVpAuthPic'");
    target.mVpAuthPic = finder.castView(view, R.id.vp_auth_pic, "field 'mVpAuthPic'");
    view = finder.findRequiredView(source, R.id.tv_auth_submit, "field 'mTvAuthSubmit' and method 'onViewClicked'");
    target.mTvAuthSubmit = finder.castView(view, R.id.tv_auth_submit, "field 'mTvAuthSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_auth_info, "field 'mLlAuthInfo'");
    target.mLlAuthInfo = finder.castView(view, R.id.layout_auth_info, "field 'mLlAuthInfo'");
    // The cancel and confirm buttons are looked up only to attach listeners; target has no fields
    // for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.btn_auth_info_cacle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auth_info_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven bound fields are set back to null; the click listeners attached in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mCellAuthBusinessName = null;
    target.mCellAuthBusinessType = null;
    target.mLlAuthBusinessInfo = null;
    target.mVpAuthPic = null;
    target.mTvAuthSubmit = null;
    target.mLlAuthInfo = null;
  }
}
