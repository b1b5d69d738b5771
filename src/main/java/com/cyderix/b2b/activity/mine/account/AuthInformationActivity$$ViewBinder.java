/*
 * Connects AuthInformationActivity's nine view fields to its layout and hooks four of those views
 * to its click handlers. bind finds each view by id, casts it to the field's type and stores it on
 * the target. The business-type cell calls the no-argument onViewClicked. The submit, cancel and
 * confirm views call the overload that takes the tapped view. unbind clears the same nine fields,
 * so they are only valid between the two calls.
 */
package com.cyderix.b2b.activity.mine.account;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.YCViewPager;

public class AuthInformationActivity$$ViewBinder<T extends AuthInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A missing id makes bind fail with the description string, and a
    // view of the wrong type fails inside castView with the same string.
    view = finder.findRequiredView(source, R.id.tab_auth_information, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tab_auth_information, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.cell_auth_business_name, "field 'cellAuthBusinessName'");
    target.cellAuthBusinessName = (CusCellViewEnhance) finder.castView(view, R.id.cell_auth_business_name, "field 'cellAuthBusinessName'");
    view = finder.findRequiredView(source, R.id.cell_auth_business_type, "field 'cellAuthBusinessType' and method 'onViewClicked'");
    target.cellAuthBusinessType = (CusCellViewEnhance) finder.castView(view, R.id.cell_auth_business_type, "field 'cellAuthBusinessType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here, which selects the no-argument overload meant only for this cell,
        // instead of the switch-based handler.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_auth_business_info, "field 'linAuthBusinessInfo'");
    target.linAuthBusinessInfo = (LinearLayout) finder.castView(view, R.id.lin_auth_business_info, "field 'linAuthBusinessInfo'");
    view = finder.findRequiredView(source, R.id.vp_auth_pic, "field 'vpAuthPic'");
    target.vpAuthPic = (YCViewPager) finder.castView(view, R.id.vp_auth_pic, "field 'vpAuthPic'");
    view = finder.findRequiredView(source, R.id.tv_auth_submit, "field 'tvAuthSubmit' and method 'onViewClicked'");
    target.tvAuthSubmit = (TextView) finder.castView(view, R.id.tv_auth_submit, "field 'tvAuthSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit, cancel and confirm views all share onViewClicked(View), which tells them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auth_info_cacle, "field 'btnAuthInfoCacle' and method 'onViewClicked'");
    target.btnAuthInfoCacle = (TextView) finder.castView(view, R.id.btn_auth_info_cacle, "field 'btnAuthInfoCacle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auth_info_confirm, "field 'btnAuthInfoConfirm' and method 'onViewClicked'");
    target.btnAuthInfoConfirm = (TextView) finder.castView(view, R.id.btn_auth_info_confirm, "field 'btnAuthInfoConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_auth_info, "field 'layoutAuthInfo'");
    target.layoutAuthInfo = (LinearLayout) finder.castView(view, R.id.layout_auth_info, "field 'layoutAuthInfo'");
  }

  /**
   * Only the fields are cleared. Click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.cellAuthBusinessName = null;
    target.cellAuthBusinessType = null;
    target.linAuthBusinessInfo = null;
    target.vpAuthPic = null;
    target.tvAuthSubmit = null;
    target.btnAuthInfoCacle = null;
    target.btnAuthInfoConfirm = null;
    target.layoutAuthInfo = null;
  }
}
