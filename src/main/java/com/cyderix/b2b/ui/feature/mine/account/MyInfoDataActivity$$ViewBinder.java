/*
 * Connects the profile screen's activity to its layout. bind looks up twenty-four views by
 * resource id in the given source and stores each in the matching package-visible field of the
 * target. Ten of them also get a debouncing click listener that forwards every click to the
 * target's single onViewClicked(View) handler. unbind clears the same twenty-four fields. The ids
 * given listeners here match the ids in the activity's @OnClick list, and the types cast to must
 * match the activity's field declarations, so a change on either side needs the same change here.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class MyInfoDataActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, after the layout is set. findRequiredView fails with an error naming
   * the field when an id is missing from the layout, so an id removed from the layout must also be
   * removed here and from the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener is attached right after its lookup, while view still
    // holds that cell.
    View view;
    // The description string only feeds the error message; the lookup itself is by id.
    view = finder.findRequiredView(source, R.id.cell_my_info_avatar, "field 'mAvatar' and method 'onViewClicked'");
    // castView converts to the declared type of mAvatar, so the field type and the layout's widget
    // class must agree or binding fails here.
    target.mAvatar = finder.castView(view, R.id.cell_my_info_avatar, "field 'mAvatar'");
    // Rapid repeated clicks are filtered before onViewClicked runs, and that handler then tells
    // the ten cells apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.cell_my_info_data_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_job, "field 'mJob' and method 'onViewClicked'");
    target.mJob = finder.castView(view, R.id.cell_my_info_data_job, "field 'mJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.cell_my_info_data_account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.view_gray_area_shop, "field 'mShopAreaView'");
    // The field is declared as a plain View, so no cast is needed.
    target.mShopAreaView = view;
    view = finder.findRequiredView(source, R.id.txt_admin_shop_info, "field 'mAdminShopInfo'");
    target.mAdminShopInfo = finder.castView(view, R.id.txt_admin_shop_info, "field 'mAdminShopInfo'");
    view = finder.findRequiredView(source, R.id.cell_shop_info_avatar, "field 'mShopAvatar' and method 'onViewClicked'");
    target.mShopAvatar = finder.castView(view, R.id.cell_shop_info_avatar, "field 'mShopAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_name, "field 'mBusinessName'");
    target.mBusinessName = finder.castView(view, R.id.cell_my_info_data_business_name, "field 'mBusinessName'");
    view = finder.findRequiredView(source, R.id.lin_business_info, "field 'linBusinessInfo'");
    target.linBusinessInfo = finder.castView(view, R.id.lin_business_info, "field 'linBusinessInfo'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_location, "field 'mBusinessLocation'");
    target.mBusinessLocation = finder.castView(view, R.id.cell_my_info_data_business_location, "field 'mBusinessLocation'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_type, "field 'mBusinessType' and method 'onViewClicked'");
    target.mBusinessType = finder.castView(view, R.id.cell_my_info_data_business_type, "field 'mBusinessType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_area, "field 'mBusinessArea' and method 'onViewClicked'");
    target.mBusinessArea = finder.castView(view, R.id.cell_my_info_data_business_area, "field 'mBusinessArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_car_count, "field 'mCarCount'");
    target.mCarCount = finder.castView(view, R.id.cell_my_info_data_car_count, "field 'mCarCount'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_employee_count, "field 'mEmployeeCount'");
    target.mEmployeeCount = finder.castView(view, R.id.cell_my_info_data_employee_count, "field 'mEmployeeCount'");
    view = finder.findRequiredView(source, R.id.cell_shop_short_name, "field 'mShopShortName'");
    target.mShopShortName = finder.castView(view, R.id.cell_shop_short_name, "field 'mShopShortName'");
    view = finder.findRequiredView(source, R.id.cell_shop_qr_code, "field 'mShopQRCode' and method 'onViewClicked'");
    target.mShopQRCode = finder.castView(view, R.id.cell_shop_qr_code, "field 'mShopQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_phone, "field 'mBusinessPhone'");
    target.mBusinessPhone = finder.castView(view, R.id.cell_my_info_data_business_phone, "field 'mBusinessPhone'");
    view = finder.findRequiredView(source, R.id.cell_shop_company_introduce, "field 'mShopIntroduce' and method 'onViewClicked'");
    target.mShopIntroduce = finder.castView(view, R.id.cell_shop_company_introduce, "field 'mShopIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_business_job, "field 'mBusinessJob' and method 'onViewClicked'");
    target.mBusinessJob = finder.castView(view, R.id.cell_my_info_data_business_job, "field 'mBusinessJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_my_info_data_unbind, "field 'mUnBind' and method 'onViewClicked'");
    target.mUnBind = finder.castView(view, R.id.cell_my_info_data_unbind, "field 'mUnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_contact_info, "field 'linContactInfo'");
    target.linContactInfo = finder.castView(view, R.id.lin_contact_info, "field 'linContactInfo'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_charge_person_name, "field 'mChargePersonName'");
    target.mChargePersonName = finder.castView(view, R.id.cell_my_info_data_charge_person_name, "field 'mChargePersonName'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_contact_phone, "field 'mContactPhone'");
    target.mContactPhone = finder.castView(view, R.id.cell_my_info_data_contact_phone, "field 'mContactPhone'");
    view = finder.findRequiredView(source, R.id.cell_my_info_data_charge_person_card, "field 'mChargePersonCard' and method 'onViewClicked'");
    target.mChargePersonCard = finder.castView(view, R.id.cell_my_info_data_charge_person_card, "field 'mChargePersonCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bound above so the activity stops holding its views; activity code that
   * reads these fields must run only while bound.
   */
  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mJob = null;
    target.mAccount = null;
    target.mShopAreaView = null;
    target.mAdminShopInfo = null;
    target.mShopAvatar = null;
    target.mBusinessName = null;
    target.linBusinessInfo = null;
    target.mBusinessLocation = null;
    target.mBusinessType = null;
    target.mBusinessArea = null;
    target.mCarCount = null;
    target.mEmployeeCount = null;
    target.mShopShortName = null;
    target.mShopQRCode = null;
    target.mBusinessPhone = null;
    target.mShopIntroduce = null;
    target.mBusinessJob = null;
    target.mUnBind = null;
    target.linContactInfo = null;
    target.mChargePersonName = null;
    target.mContactPhone = null;
    target.mChargePersonCard = null;
  }
}
