/*
 * Connects the views of the evaluation-creation layout to fields of a CreateEvaluateActivity and
 * routes their clicks, in the shape ButterKnife expects from a ViewBinder. bind looks up each view
 * by resource id under source, casts it to the type of the field it fills, and stores it on
 * target. For the clickable views it also installs a debouncing listener that forwards the tap to
 * target.onViewClicked. Every listener calls that one method with the clicked view, so the
 * activity tells the taps apart by the view's id. unbind later nulls the same fields in the same
 * order, so target's fields are the only state the two methods share.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.CustomTitleCellView;
import com.cyderix.b2b.widget.GradationScrollView;

/**
 * The type bound lets this binder serve CreateEvaluateActivity or any subclass of it. Because it
 * writes target's fields directly, those fields cannot be private, and the binder must stay in the
 * activity's package for package-level access to compile.
 */
public class CreateEvaluateActivity$$ViewBinder<T extends CreateEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. findRequiredView throws when an id is absent under source, so one
   * missing view aborts bind partway: the fields before it are set and the fields after it stay as
   * they were. The finder decides how source is searched, so the same code works whether source is
   * the activity or a view root.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block must finish with it, both the cast and any
    // listener, before the next findRequiredView overwrites it.
    View view;
    // The quoted text only goes into the error raised when the id is missing; it plays no part in
    // finding the view. For example, if create_evaluate_layout_root is absent, the failure names
    // field 'mScrollContent'.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    // castView's result type is inferred from the field being assigned. If the layout puts a view
    // of another class under this id, binding fails here with the description, not later where the
    // field is used.
    target.mScrollContent = finder.castView(view, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    view = finder.findRequiredView(source, R.id.ll_linearlout_include_pic, "field 'mLayoutIncludeCPic'");
    target.mLayoutIncludeCPic = finder.castView(view, R.id.ll_linearlout_include_pic, "field 'mLayoutIncludeCPic'");
    // For views that also take a click, the lookup description names both the field and
    // onViewClicked. A missing id therefore reports that the click route is lost too.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic' and method 'onViewClicked'");
    target.mLayoutCarPic = finder.castView(view, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap on this layout reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler passes v, the view whose listener fired, not the outer local. That local is
        // reassigned by every later lookup and is not final, so it could not be captured here
        // anyway.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_config, "field 'mCcveConfig' and method 'onViewClicked'");
    target.mCcveConfig = finder.castView(view, R.id.create_evaluate_ccve_config, "field 'mCcveConfig'");
    // ButterKnife's debounce flag is shared by all DebouncingOnClickListener instances. A tap on
    // this view and a tap on another debounced view in the same instant result in only the first
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car colour and trim colour cells are separate ids but share the single handler.
    // onViewClicked sees create_evaluate_ccve_car_color or create_evaluate_ccve_trim_color as v's
    // id and must branch on that.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_color, "field 'mCcveCarColor' and method 'onViewClicked'");
    target.mCcveCarColor = finder.castView(view, R.id.create_evaluate_ccve_car_color, "field 'mCcveCarColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_trim_color, "field 'mCcveTrimColor' and method 'onViewClicked'");
    target.mCcveTrimColor = finder.castView(view, R.id.create_evaluate_ccve_trim_color, "field 'mCcveTrimColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The blocks do not depend on one another. Reordering them changes nothing except which
    // missing id is reported first when the layout lacks several.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_procedure, "field 'mCcveProcedure' and method 'onViewClicked'");
    target.mCcveProcedure = finder.castView(view, R.id.create_evaluate_ccve_procedure, "field 'mCcveProcedure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_remark, "field 'mCcveRemark' and method 'onViewClicked'");
    target.mCcveRemark = finder.castView(view, R.id.create_evaluate_ccve_remark, "field 'mCcveRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is looked up and stored but gets no listener. Taps on it are not forwarded to
    // onViewClicked by this code.
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    // The title beside the car picture is bound as a plain field, just like the picture above it.
    view = finder.findRequiredView(source, R.id.tv_car_pic_title, "field 'mTvCarPicTitle'");
    target.mTvCarPicTitle = finder.castView(view, R.id.tv_car_pic_title, "field 'mTvCarPicTitle'");
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    target.mIvDrivePic = finder.castView(view, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    view = finder.findRequiredView(source, R.id.tv_drive_pic_title, "field 'mTvDriverPicTitle'");
    target.mTvDriverPicTitle = finder.castView(view, R.id.tv_drive_pic_title, "field 'mTvDriverPicTitle'");
    // Here the drive picture's container takes the click, while its picture at
    // create_evaluate_iv_drive_pic was bound without one. The car picture (container at
    // create_evaluate_layout_car_pic) and the other picture (container at
    // create_evaluate_layout_other_pic) follow the same split.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_drive_pic, "field 'mLayoutDrivePic' and method 'onViewClicked'");
    target.mLayoutDrivePic = finder.castView(view, R.id.create_evaluate_layout_drive_pic, "field 'mLayoutDrivePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_other_pic, "field 'mIvOtherPic'");
    target.mIvOtherPic = finder.castView(view, R.id.create_evaluate_iv_other_pic, "field 'mIvOtherPic'");
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_other_pic, "field 'mLayoutOtherPic' and method 'onViewClicked'");
    target.mLayoutOtherPic = finder.castView(view, R.id.create_evaluate_layout_other_pic, "field 'mLayoutOtherPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mCcveVin is stored without a listener, unlike the cells around it. Its taps are not routed
    // to onViewClicked here.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    target.mCcveVin = finder.castView(view, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    // The id's prefix differs from its neighbours. The only link between this id and mCcveAssist
    // is this pair of lines, so renaming either one in the layout or the activity means editing
    // both calls here.
    view = finder.findRequiredView(source, R.id.edit_release_car_ccv_assist_data, "field 'mCcveAssist' and method 'onViewClicked'");
    target.mCcveAssist = finder.castView(view, R.id.edit_release_car_ccv_assist_data, "field 'mCcveAssist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_type, "field 'mCcveCarType' and method 'onViewClicked'");
    target.mCcveCarType = finder.castView(view, R.id.create_evaluate_ccve_car_type, "field 'mCcveCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Mileage is a plain field; only the cells between here and the next plain field forward
    // clicks.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_mileage, "field 'mCcveMileage'");
    target.mCcveMileage = finder.castView(view, R.id.create_evaluate_ccve_mileage, "field 'mCcveMileage'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_first_license, "field 'mCcveFirstLicense' and method 'onViewClicked'");
    target.mCcveFirstLicense = finder.castView(view, R.id.create_evaluate_ccve_first_license, "field 'mCcveFirstLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_region, "field 'mCcveRegion' and method 'onViewClicked'");
    target.mCcveRegion = finder.castView(view, R.id.create_evaluate_ccve_region, "field 'mCcveRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the assist cell, this id and the insurance id below use a different prefix. The field
    // pairing exists only in these lookups.
    view = finder.findRequiredView(source, R.id.edit_release_car_ccv_year_check_validate, "field 'mCcveAnnualInspectionDueDate' and method 'onViewClicked'");
    target.mCcveAnnualInspectionDueDate = finder.castView(view, R.id.edit_release_car_ccv_year_check_validate, "field 'mCcveAnnualInspectionDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_release_car_ccv_insurance_validite, "field 'mCcvInsureVali' and method 'onViewClicked'");
    target.mCcvInsureVali = finder.castView(view, R.id.edit_release_car_ccv_insurance_validite, "field 'mCcvInsureVali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key count and licence number are stored without listeners. Any value they show is read or
    // written through the fields alone.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_key_count, "field 'mCcveKeyCount'");
    target.mCcveKeyCount = finder.castView(view, R.id.create_evaluate_ccve_key_count, "field 'mCcveKeyCount'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_license_no, "field 'mCcveLicenseNo'");
    target.mCcveLicenseNo = finder.castView(view, R.id.create_evaluate_ccve_license_no, "field 'mCcveLicenseNo'");
    // The factory date cell forwards taps, as the first-licence, annual-inspection and insurance
    // cells above do.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_factory_date, "field 'mCcveFactoryDate' and method 'onViewClicked'");
    target.mCcveFactoryDate = finder.castView(view, R.id.create_evaluate_ccve_factory_date, "field 'mCcveFactoryDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four consecutive price fields follow with no listeners: new car, added decoration, evaluate
    // and the one bound to the overhaul_price id.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    target.mCcveNewCarPrice = finder.castView(view, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    target.mCcveAddDecoration = finder.castView(view, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    target.mCcveEvaluatePrice = finder.castView(view, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    // mCcveHostlingPrice is tied to create_evaluate_ccve_overhaul_price. The pairing between field
    // name and id lives only in these two lines.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_overhaul_price, "field 'mCcveHostlingPrice'");
    target.mCcveHostlingPrice = finder.castView(view, R.id.create_evaluate_ccve_overhaul_price, "field 'mCcveHostlingPrice'");
    // A run of four clickable cells starts here: shop, evaluate state, visit state and visit date.
    // All go through the same forwarding.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_shop, "field 'mCcveShop' and method 'onViewClicked'");
    target.mCcveShop = finder.castView(view, R.id.create_evaluate_ccve_shop, "field 'mCcveShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_evaluate_state, "field 'mCcveEvaluateState' and method 'onViewClicked'");
    target.mCcveEvaluateState = finder.castView(view, R.id.create_evaluate_ccve_evaluate_state, "field 'mCcveEvaluateState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_visit_state, "field 'mCcveVisitState' and method 'onViewClicked'");
    target.mCcveVisitState = finder.castView(view, R.id.create_evaluate_ccve_visit_state, "field 'mCcveVisitState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_visit_date, "field 'mCcveVisitDate' and method 'onViewClicked'");
    target.mCcveVisitDate = finder.castView(view, R.id.create_evaluate_ccve_visit_date, "field 'mCcveVisitDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Name and phone are plain fields, as are the min and max price views after them.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_name, "field 'mCcveName'");
    target.mCcveName = finder.castView(view, R.id.create_evaluate_ccve_name, "field 'mCcveName'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_phone, "field 'mCcvePhone'");
    target.mCcvePhone = finder.castView(view, R.id.create_evaluate_ccve_phone, "field 'mCcvePhone'");
    view = finder.findRequiredView(source, R.id.create_evaluate_et_min_price, "field 'mEtMinPrice'");
    target.mEtMinPrice = finder.castView(view, R.id.create_evaluate_et_min_price, "field 'mEtMinPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_et_max_price, "field 'mEtMaxPrice'");
    target.mEtMaxPrice = finder.castView(view, R.id.create_evaluate_et_max_price, "field 'mEtMaxPrice'");
    // Car level and car source forward taps; the save view after them does not.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_level, "field 'mCcveCarLevel' and method 'onViewClicked'");
    target.mCcveCarLevel = finder.castView(view, R.id.create_evaluate_ccve_car_level, "field 'mCcveCarLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_source, "field 'mCcveCarSource' and method 'onViewClicked'");
    target.mCcveCarSource = finder.castView(view, R.id.create_evaluate_ccve_car_source, "field 'mCcveCarSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click forwarding is installed for mTvSave by this binder. Tapping it does not reach
    // onViewClicked through this code.
    view = finder.findRequiredView(source, R.id.create_evaluate_tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.create_evaluate_tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_staff_name, "field 'mCcveStaffName' and method 'onViewClicked'");
    target.mCcveStaffName = finder.castView(view, R.id.create_evaluate_ccve_staff_name, "field 'mCcveStaffName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Purchase type and purchase time forward taps. Purchase price and reserve price, bound next,
    // do not.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_purchase_type, "field 'mCcvePurchaseType' and method 'onViewClicked'");
    target.mCcvePurchaseType = finder.castView(view, R.id.create_evaluate_ccve_purchase_type, "field 'mCcvePurchaseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_purchase_time, "field 'mCcvePurchaseTime' and method 'onViewClicked'");
    target.mCcvePurchaseTime = finder.castView(view, R.id.create_evaluate_ccve_purchase_time, "field 'mCcvePurchaseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_purchase_price, "field 'mCcvePurchasePrice'");
    target.mCcvePurchasePrice = finder.castView(view, R.id.create_evaluate_ccve_purchase_price, "field 'mCcvePurchasePrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_reserve_price, "field 'mCcveReservePrice'");
    target.mCcveReservePrice = finder.castView(view, R.id.create_evaluate_ccve_reserve_price, "field 'mCcveReservePrice'");
    // Car use type, sale type and inventory state are three clickable cells in a row, each with
    // its own listener instance.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_use_type, "field 'mCcveCarUseType' and method 'onViewClicked'");
    target.mCcveCarUseType = finder.castView(view, R.id.create_evaluate_ccve_car_use_type, "field 'mCcveCarUseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_type, "field 'mCcveSaleType' and method 'onViewClicked'");
    target.mCcveSaleType = finder.castView(view, R.id.create_evaluate_ccve_sale_type, "field 'mCcveSaleType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_inventory_state, "field 'mCcveInventoryState' and method 'onViewClicked'");
    target.mCcveInventoryState = finder.castView(view, R.id.create_evaluate_ccve_inventory_state, "field 'mCcveInventoryState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Five plain fields follow: warning day, maintain record, vendor cer, warranty time and
    // warranty mileage.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_warning_day, "field 'mCcveWarningDay'");
    target.mCcveWarningDay = finder.castView(view, R.id.create_evaluate_ccve_warning_day, "field 'mCcveWarningDay'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_maintain_record, "field 'mCcveMaintainRecord'");
    target.mCcveMaintainRecord = finder.castView(view, R.id.create_evaluate_ccve_maintain_record, "field 'mCcveMaintainRecord'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_vendor_cer, "field 'mCcveVendorCer'");
    target.mCcveVendorCer = finder.castView(view, R.id.create_evaluate_ccve_vendor_cer, "field 'mCcveVendorCer'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_warranty_time, "field 'mCcveWarrantyTime'");
    target.mCcveWarrantyTime = finder.castView(view, R.id.create_evaluate_ccve_warranty_time, "field 'mCcveWarrantyTime'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_warranty_mileage, "field 'mCcveWarrantyMileage'");
    target.mCcveWarrantyMileage = finder.castView(view, R.id.create_evaluate_ccve_warranty_mileage, "field 'mCcveWarrantyMileage'");
    // Car property, use property and keep fit forward taps. They are the last clickable run before
    // the price block.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_property, "field 'mCcveCarProperty' and method 'onViewClicked'");
    target.mCcveCarProperty = finder.castView(view, R.id.create_evaluate_ccve_car_property, "field 'mCcveCarProperty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_use_property, "field 'mCcveUseProperty' and method 'onViewClicked'");
    target.mCcveUseProperty = finder.castView(view, R.id.create_evaluate_ccve_use_property, "field 'mCcveUseProperty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_keep_fit, "field 'mCcveKeepFit' and method 'onViewClicked'");
    target.mCcveKeepFit = finder.castView(view, R.id.create_evaluate_ccve_keep_fit, "field 'mCcveKeepFit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Nine plain fields follow, from network price through official telephone, and none of them
    // receives a listener.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    target.mCcveNetworkPrice = finder.castView(view, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    target.mCcveExhibitionPrice = finder.castView(view, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    target.mCcveSaleFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    target.mCcveSaleManagerFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_is_include_wholesale, "field 'mCcveIsIncludeWholeSale'");
    target.mCcveIsIncludeWholeSale = finder.castView(view, R.id.create_evaluate_ccve_is_include_wholesale, "field 'mCcveIsIncludeWholeSale'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    target.mCcveWholeSaleFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_is_include_transfer_fee, "field 'mCcveIsIncludeTransferFee'");
    target.mCcveIsIncludeTransferFee = finder.castView(view, R.id.create_evaluate_ccve_is_include_transfer_fee, "field 'mCcveIsIncludeTransferFee'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    target.mCcveSupportInstalment = finder.castView(view, R.id.create_evaluate_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_official_telephone, "field 'mCcveOfficialTelephone'");
    target.mCcveOfficialTelephone = finder.castView(view, R.id.create_evaluate_ccve_official_telephone, "field 'mCcveOfficialTelephone'");
    // Advertisement and car description take taps again, just as the cells near the top do.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_advertisement, "field 'mCcveAdvertisement' and method 'onViewClicked'");
    target.mCcveAdvertisement = finder.castView(view, R.id.create_evaluate_ccve_advertisement, "field 'mCcveAdvertisement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_desc, "field 'mCcveCarDesc' and method 'onViewClicked'");
    target.mCcveCarDesc = finder.castView(view, R.id.create_evaluate_ccve_car_desc, "field 'mCcveCarDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The publish layout is stored without a listener. Only its field reference is available to
    // the activity.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
    target.mLayoutPublish = finder.castView(view, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
    // The top hide button forwards taps, while the layout it sits beside is bound as a plain field
    // at create_evaluate_lin_hide_layout_top. onViewClicked receives the button and must reach the
    // layout through mHideLayoutTop.
    view = finder.findRequiredView(source, R.id.lin_hide_button_top, "field 'mHideBtnTop' and method 'onViewClicked'");
    target.mHideBtnTop = finder.castView(view, R.id.lin_hide_button_top, "field 'mHideBtnTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_hide_layout_top, "field 'mHideLayoutTop'");
    target.mHideLayoutTop = finder.castView(view, R.id.lin_hide_layout_top, "field 'mHideLayoutTop'");
    // The bottom pair mirrors the top one: a clickable button plus a layout stored as a plain
    // field.
    view = finder.findRequiredView(source, R.id.lin_hide_button_bottom, "field 'mHideBtnBottom' and method 'onViewClicked'");
    target.mHideBtnBottom = finder.castView(view, R.id.lin_hide_button_bottom, "field 'mHideBtnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_hide_layout_bottom, "field 'mHideLayoutBottom'");
    target.mHideLayoutBottom = finder.castView(view, R.id.lin_hide_layout_bottom, "field 'mHideLayoutBottom'");
    // The remaining seven views are bound without listeners. The final lookup,
    // create_evaluate_ctcv_car_owner_info, is therefore the last point at which a missing id can
    // abort binding.
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_car_pic_des, "field 'mCtcvCarPicDes'");
    target.mCtcvCarPicDes = finder.castView(view, R.id.create_evaluate_ctcv_car_pic_des, "field 'mCtcvCarPicDes'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_base_info, "field 'mCtcvBaseInfo'");
    target.mCtcvBaseInfo = finder.castView(view, R.id.create_evaluate_ctcv_base_info, "field 'mCtcvBaseInfo'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_assessment, "field 'mCtcvAssessment'");
    target.mCtcvAssessment = finder.castView(view, R.id.create_evaluate_ctcv_assessment, "field 'mCtcvAssessment'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_inventory_base_info, "field 'mCtcvInventoryBaseInfo'");
    target.mCtcvInventoryBaseInfo = finder.castView(view, R.id.create_evaluate_ctcv_inventory_base_info, "field 'mCtcvInventoryBaseInfo'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_price_info, "field 'mCtcvPriceInfo'");
    target.mCtcvPriceInfo = finder.castView(view, R.id.create_evaluate_ctcv_price_info, "field 'mCtcvPriceInfo'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_car_sell_point_des, "field 'mCtcvSellPointDes'");
    target.mCtcvSellPointDes = finder.castView(view, R.id.create_evaluate_ctcv_car_sell_point_des, "field 'mCtcvSellPointDes'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ctcv_car_owner_info, "field 'mCtcvOwnerInfo'");
    target.mCtcvOwnerInfo = finder.castView(view, R.id.create_evaluate_ctcv_car_owner_info, "field 'mCtcvOwnerInfo'");
  }

  /**
   * Reverses bind only for the field references. It sets each field bind assigned back to null, in
   * bind's order, and does not touch the views or their listeners. Code on target that runs after
   * this reads null from every one of these fields, so any such code must check first.
   */
  @Override
  public void unbind(T target) {
    // Plain assignments cannot fail, so unbind clears every field even when bind had stopped early
    // at a missing view.
    target.mScrollContent = null;
    target.mLayoutIncludeCPic = null;
    target.mLayoutCarPic = null;
    target.mCcveConfig = null;
    target.mCcveCarColor = null;
    target.mCcveTrimColor = null;
    target.mCcveProcedure = null;
    target.mCcveRemark = null;
    target.mIvCarPic = null;
    target.mTvCarPicTitle = null;
    target.mIvDrivePic = null;
    target.mTvDriverPicTitle = null;
    target.mLayoutDrivePic = null;
    target.mIvOtherPic = null;
    target.mLayoutOtherPic = null;
    target.mCcveVin = null;
    target.mCcveAssist = null;
    target.mCcveCarType = null;
    target.mCcveMileage = null;
    target.mCcveFirstLicense = null;
    target.mCcveRegion = null;
    target.mCcveAnnualInspectionDueDate = null;
    target.mCcvInsureVali = null;
    target.mCcveKeyCount = null;
    target.mCcveLicenseNo = null;
    target.mCcveFactoryDate = null;
    target.mCcveNewCarPrice = null;
    target.mCcveAddDecoration = null;
    target.mCcveEvaluatePrice = null;
    target.mCcveHostlingPrice = null;
    target.mCcveShop = null;
    target.mCcveEvaluateState = null;
    target.mCcveVisitState = null;
    target.mCcveVisitDate = null;
    target.mCcveName = null;
    target.mCcvePhone = null;
    target.mEtMinPrice = null;
    target.mEtMaxPrice = null;
    target.mCcveCarLevel = null;
    target.mCcveCarSource = null;
    // The save view is cleared like the rest, even though bind gave it no listener.
    target.mTvSave = null;
    target.mCcveStaffName = null;
    target.mCcvePurchaseType = null;
    target.mCcvePurchaseTime = null;
    target.mCcvePurchasePrice = null;
    target.mCcveReservePrice = null;
    target.mCcveCarUseType = null;
    target.mCcveSaleType = null;
    target.mCcveInventoryState = null;
    target.mCcveWarningDay = null;
    target.mCcveMaintainRecord = null;
    target.mCcveVendorCer = null;
    target.mCcveWarrantyTime = null;
    target.mCcveWarrantyMileage = null;
    target.mCcveCarProperty = null;
    target.mCcveUseProperty = null;
    target.mCcveKeepFit = null;
    target.mCcveNetworkPrice = null;
    target.mCcveExhibitionPrice = null;
    target.mCcveSaleFloorPrice = null;
    target.mCcveSaleManagerFloorPrice = null;
    target.mCcveIsIncludeWholeSale = null;
    target.mCcveWholeSaleFloorPrice = null;
    target.mCcveIsIncludeTransferFee = null;
    target.mCcveSupportInstalment = null;
    target.mCcveOfficialTelephone = null;
    target.mCcveAdvertisement = null;
    target.mCcveCarDesc = null;
    target.mLayoutPublish = null;
    target.mHideBtnTop = null;
    target.mHideLayoutTop = null;
    target.mHideBtnBottom = null;
    target.mHideLayoutBottom = null;
    target.mCtcvCarPicDes = null;
    target.mCtcvBaseInfo = null;
    target.mCtcvAssessment = null;
    target.mCtcvInventoryBaseInfo = null;
    target.mCtcvPriceInfo = null;
    target.mCtcvSellPointDes = null;
    // This is the last field cleared. Keep this list in step with bind's lookups when adding a
    // view, or a field set in bind will keep its value after unbind.
    target.mCtcvOwnerInfo = null;
  }
}
