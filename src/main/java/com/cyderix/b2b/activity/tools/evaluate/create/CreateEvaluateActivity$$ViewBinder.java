/*
 * Binds the create-evaluation screen's views to fields on its activity, using ButterKnife's
 * view-binding contract. bind looks up each view by resource id in the given source, casts it into
 * the matching target field and, for the tappable rows, attaches a listener that forwards the
 * click to the target's single onViewClicked handler. unbind later clears every field again. The
 * two methods share no state of their own: everything lives on the target, so bind must run before
 * any field is read, and unbind only after the target no longer needs the views.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.GradationScrollView;

/**
 * Binder for CreateEvaluateActivity or any subclass of it, since T is bounded by that type. It
 * keeps no fields, so one instance can bind and unbind any number of targets. It writes straight
 * into the target's fields, so each bound field must be visible from this package.
 */
public class CreateEvaluateActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tools.evaluate.create.CreateEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field in one pass, top to bottom, and stops at the first view that is missing or
   * of the wrong type, because the finder throws rather than returning null. A failure partway
   * leaves the earlier fields set and the later ones null. The source is whatever the finder
   * expects, such as an activity or a root view. This keeps the lookup the same whether the layout
   * hangs off a window or an inflated view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds the current view for every binding in turn. Each step must finish using it,
    // including setOnClickListener, before the next lookup overwrites it. Otherwise a listener
    // would land on the wrong view.
    View view;
    // findRequiredView fails with an exception instead of returning null, and the quoted text is
    // put into its message. So a layout that lacks this id, for example after a rename in the XML,
    // is caught at bind time rather than as a null later. The root is bound first, but no later
    // step depends on it.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    // castView takes its result type from the field it is assigned to, so the field's declared
    // type decides what the view must be. A view in the layout that does not match that type fails
    // here with an exception naming the field.
    target.mScrollContent = finder.castView(view, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    // The description names both the field and the handler method, so an error message points at
    // every binding that uses this id. If the field or handler is renamed, these strings must be
    // kept in step by hand, because nothing checks them.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic' and method 'onViewClicked'");
    target.mLayoutCarPic = finder.castView(view, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been let through. This stops a quick double tap from running onViewClicked twice, which
    // would for example open two pickers. The anonymous class holds on to target through the final
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable row forwards to this same method with the tapped view. The view passed
        // in is the only thing that tells the handler which row fired, so a new clickable row
        // needs a matching case there as well as a listener here.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the car picture row: lookup, cast, then a debounced listener. The listener
    // is attached to the local view before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_config, "field 'mCcveConfig' and method 'onViewClicked'");
    target.mCcveConfig = finder.castView(view, R.id.create_evaluate_ccve_config, "field 'mCcveConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The car picture image itself gets no listener. The tappable area for this photo is the
    // mLayoutCarPic row bound above, and the image is only kept as a field so its content can be
    // set.
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    target.mIvDrivePic = finder.castView(view, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    // Drive picture row, handled like the car picture row. The image field was bound just before
    // it and the container is bound here with the click listener, so the order of image and
    // container does not matter between the two lookups.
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
    // VIN is bound as a field only, with no click listener, unlike the picker-style rows around
    // it. Any input or handling for it must come from the view itself or from code on the target.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    target.mCcveVin = finder.castView(view, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_car_type, "field 'mCcveCarType' and method 'onViewClicked'");
    target.mCcveCarType = finder.castView(view, R.id.create_evaluate_ccve_car_type, "field 'mCcveCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_key_count, "field 'mCcveKeyCount'");
    target.mCcveKeyCount = finder.castView(view, R.id.create_evaluate_ccve_key_count, "field 'mCcveKeyCount'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_license_no, "field 'mCcveLicenseNo'");
    target.mCcveLicenseNo = finder.castView(view, R.id.create_evaluate_ccve_license_no, "field 'mCcveLicenseNo'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_factory_date, "field 'mCcveFactoryDate' and method 'onViewClicked'");
    target.mCcveFactoryDate = finder.castView(view, R.id.create_evaluate_ccve_factory_date, "field 'mCcveFactoryDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    target.mCcveNewCarPrice = finder.castView(view, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    target.mCcveAddDecoration = finder.castView(view, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    target.mCcveEvaluatePrice = finder.castView(view, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    // The id here is create_evaluate_ccve_overhaul_price, but the field is mCcveHostlingPrice. A
    // search by one name will not find the other, and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_overhaul_price, "field 'mCcveHostlingPrice'");
    target.mCcveHostlingPrice = finder.castView(view, R.id.create_evaluate_ccve_overhaul_price, "field 'mCcveHostlingPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_shop, "field 'mCcveShop' and method 'onViewClicked'");
    target.mCcveShop = finder.castView(view, R.id.create_evaluate_ccve_shop, "field 'mCcveShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Evaluate state, visit state and visit date each get their own debounced listener. All three
    // still reach the one shared handler, which must tell them apart by the view.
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
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_name, "field 'mCcveName'");
    target.mCcveName = finder.castView(view, R.id.create_evaluate_ccve_name, "field 'mCcveName'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_phone, "field 'mCcvePhone'");
    target.mCcvePhone = finder.castView(view, R.id.create_evaluate_ccve_phone, "field 'mCcvePhone'");
    // The minimum and maximum price inputs are bound as plain fields. Nothing here checks or links
    // the two values, so any rule between them, such as the minimum not being above the maximum,
    // has to live on the target.
    view = finder.findRequiredView(source, R.id.create_evaluate_et_min_price, "field 'mEtMinPrice'");
    target.mEtMinPrice = finder.castView(view, R.id.create_evaluate_et_min_price, "field 'mEtMinPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_et_max_price, "field 'mEtMaxPrice'");
    target.mEtMaxPrice = finder.castView(view, R.id.create_evaluate_et_max_price, "field 'mEtMaxPrice'");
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
    // The save view is bound without a click listener. A tap on it does nothing through this
    // binder, so its handler, if any, must be wired on the target after bind has run.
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
    // The region and belong-region rows both forward to onViewClicked. They are bound in layout
    // order, which also fixes where a bind failure would stop.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_region, "field 'mCcveRegion' and method 'onViewClicked'");
    target.mCcveRegion = finder.castView(view, R.id.create_evaluate_ccve_region, "field 'mCcveRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_belong_region, "field 'mCcveBelongRegion' and method 'onViewClicked'");
    target.mCcveBelongRegion = finder.castView(view, R.id.create_evaluate_ccve_belong_region, "field 'mCcveBelongRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    target.mCcveNetworkPrice = finder.castView(view, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    target.mCcveExhibitionPrice = finder.castView(view, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    target.mCcveSaleFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    target.mCcveSaleManagerFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    target.mCcveWholeSaleFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_is_include_transfer_fee, "field 'mCcveIsIncludeTransferFee'");
    target.mCcveIsIncludeTransferFee = finder.castView(view, R.id.create_evaluate_ccve_is_include_transfer_fee, "field 'mCcveIsIncludeTransferFee'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    target.mCcveSupportInstalment = finder.castView(view, R.id.create_evaluate_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_official_telephone, "field 'mCcveOfficialTelephone'");
    target.mCcveOfficialTelephone = finder.castView(view, R.id.create_evaluate_ccve_official_telephone, "field 'mCcveOfficialTelephone'");
    // Advertisement and car description are clickable rows like the pickers. Other nearby price
    // and contact rows, such as the official telephone, are plain fields without listeners.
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
    // This is the last lookup. Its id contains ccve while the field is named mLayoutPublish, so
    // the id and the field name differ in form. If bind returns normally, every field from
    // mScrollContent down to here is non-null.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
    target.mLayoutPublish = finder.castView(view, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
  }

  /**
   * Sets each field back to null in the same order bind filled them, so the target stops holding
   * references to the views. The click listeners stay attached to the views and still point at
   * target. A field added to bind must also be cleared here, or it will keep its view.
   */
  @Override
  public void unbind(T target) {
    // Clearing starts with the scroll root and follows the bind order, so the two lists can be
    // checked side by side.
    target.mScrollContent = null;
    target.mLayoutCarPic = null;
    target.mCcveConfig = null;
    target.mCcveCarColor = null;
    target.mCcveTrimColor = null;
    target.mCcveProcedure = null;
    target.mCcveRemark = null;
    target.mIvCarPic = null;
    target.mIvDrivePic = null;
    target.mLayoutDrivePic = null;
    target.mIvOtherPic = null;
    target.mLayoutOtherPic = null;
    target.mCcveVin = null;
    target.mCcveCarType = null;
    target.mCcveMileage = null;
    target.mCcveFirstLicense = null;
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
    target.mCcveRegion = null;
    target.mCcveBelongRegion = null;
    target.mCcveCarProperty = null;
    target.mCcveUseProperty = null;
    target.mCcveNetworkPrice = null;
    target.mCcveExhibitionPrice = null;
    target.mCcveSaleFloorPrice = null;
    target.mCcveSaleManagerFloorPrice = null;
    target.mCcveWholeSaleFloorPrice = null;
    target.mCcveIsIncludeTransferFee = null;
    target.mCcveSupportInstalment = null;
    target.mCcveOfficialTelephone = null;
    target.mCcveAdvertisement = null;
    target.mCcveCarDesc = null;
    // Last field cleared. After this returns, any code on the target that touches these fields
    // without a null check will throw.
    target.mLayoutPublish = null;
  }
}
