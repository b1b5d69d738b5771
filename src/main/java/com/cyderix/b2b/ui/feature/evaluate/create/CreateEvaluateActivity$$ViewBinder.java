/*
 * Connects an already inflated create-evaluate screen to its activity. bind looks up each required
 * view by resource ID in the source, casts it to the type of the matching field on the target and
 * stores it there. For the views that act as buttons, it also attaches a debounced click listener
 * that forwards to the target's onViewClicked. Lookups run one after another in a fixed order and
 * share one local variable, so a missing or mistyped view stops binding at that point, with
 * earlier fields set and later ones still null. unbind nulls each field bind assigned. bind must
 * run after the layout holding all these IDs is in place and before any code reads the fields.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * The bound T extends CreateEvaluateActivity lets bind write the activity's fields directly, so
 * each of those fields must be visible from this package; making one private would stop this class
 * compiling.
 */
public class CreateEvaluateActivity$$ViewBinder<T extends CreateEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, for example an activity or a view. target is final
   * because every anonymous click listener below captures it and calls back into it after bind has
   * returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. After each find it holds the view just resolved, which is why each
    // setOnClickListener call sits right after its find-and-cast pair, before the next find
    // overwrites view.
    View view;
    // The third argument only labels the failure. If no view with this ID exists under source,
    // findRequiredView throws with this text in the message and nothing after this line runs. For
    // example, a layout without create_evaluate_layout_root fails here with every field still
    // null.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    // castView hands back the same view typed as the field's declared type. The ID and label are
    // repeated only to build a message if the view's class does not fit that field, which shows up
    // at runtime rather than at compile time.
    target.mScrollContent = finder.castView(view, R.id.create_evaluate_layout_root, "field 'mScrollContent'");
    view = finder.findRequiredView(source, R.id.ll_linearlout_include_pic, "field 'mLayoutIncludeCPic'");
    target.mLayoutIncludeCPic = finder.castView(view, R.id.ll_linearlout_include_pic, "field 'mLayoutIncludeCPic'");
    // For views that also take clicks, the lookup label names both the field and the handler, so a
    // missing-view error points at both bindings; the cast below still uses the field-only label.
    view = finder.findRequiredView(source, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic' and method 'onViewClicked'");
    target.mLayoutCarPic = finder.castView(view, R.id.create_evaluate_layout_car_pic, "field 'mLayoutCarPic'");
    // DebouncingOnClickListener ignores a further click until the current one has been handled and
    // the main thread has run its pending work. Its on/off flag is shared by all its instances, so
    // a tap on a different bound view inside that same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method forwards to this one handler. The View argument is the
        // only thing that tells the sources apart, so any branching in onViewClicked has to be
        // done on v, typically its ID, and a newly clickable ID needs a branch there as well.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, listen sequence as the block above. The listener is attached to the local
    // view, not read back from the field, so keeping the three steps together is what ties the
    // right listener to the right control.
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
    // By this point the listeners already set stay attached even if this lookup throws, so a
    // partly bound screen can still deliver some taps to a target whose later fields are null.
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
    // The image and its title are looked up for display only and get no listener; taps are handled
    // through the enclosing layout fields that do get one.
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.create_evaluate_iv_car_pic, "field 'mIvCarPic'");
    view = finder.findRequiredView(source, R.id.tv_car_pic_title, "field 'mTvCarPicTitle'");
    target.mTvCarPicTitle = finder.castView(view, R.id.tv_car_pic_title, "field 'mTvCarPicTitle'");
    view = finder.findRequiredView(source, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    target.mIvDrivePic = finder.castView(view, R.id.create_evaluate_iv_drive_pic, "field 'mIvDrivePic'");
    view = finder.findRequiredView(source, R.id.tv_drive_pic_title, "field 'mTvDriverPicTitle'");
    target.mTvDriverPicTitle = finder.castView(view, R.id.tv_drive_pic_title, "field 'mTvDriverPicTitle'");
    // Here the layout, not the image bound just above, takes the tap, so the v that reaches
    // onViewClicked is this layout view.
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
    // mCcveVin is bound without a listener, so any input or click behaviour it has comes from the
    // view itself or is set up by the target after bind.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    target.mCcveVin = finder.castView(view, R.id.create_evaluate_ccve_vin, "field 'mCcveVin'");
    // This ID carries an edit_release_car prefix rather than create_evaluate. The lookup searches
    // only by ID under source, so the view must still be present in this screen's hierarchy or
    // binding stops here.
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
    // Fields bound without a listener, like this one, are plain references. Their contents are
    // read or written by the target later, which is why all of them must be resolved before the
    // target uses them.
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
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_select_seller, "field 'mCcveSelectSeller' and method 'onViewClicked'");
    target.mCcveSelectSeller = finder.castView(view, R.id.create_evaluate_ccve_select_seller, "field 'mCcveSelectSeller'");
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
    // The field name and the ID name differ here and on the insurance entry that follows, so
    // searching the layout by field name alone will not find these views.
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
    // Each of these non-clickable lookups is still required. Removing one of them from the layout
    // makes bind throw, even though no handler depends on it.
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
    // A run of value fields with no listeners. One of them, mCcveHostlingPrice, is bound from the
    // overhaul_price ID, so changes to it must follow the ID rather than the field name.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    target.mCcveNewCarPrice = finder.castView(view, R.id.create_evaluate_ccve_new_car_price, "field 'mCcveNewCarPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    target.mCcveAddDecoration = finder.castView(view, R.id.create_evaluate_ccve_add_decoration, "field 'mCcveAddDecoration'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
    target.mCcveEvaluatePrice = finder.castView(view, R.id.create_evaluate_ccve_evaluate_price, "field 'mCcveEvaluatePrice'");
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
    // mCcveEvaluateState and the visit fields that follow are clickable. Each one reaches the same
    // handler with its own view as v.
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
    // The local view now refers to the visit-date view, so the listener below attaches to it and
    // not to the visit-state view bound just before.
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
    // The two price bounds are separate required lookups. This binder sets no relation between
    // them; any comparison of their values happens in the target.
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
    // mTvSave gets no listener here, unlike most controls on this screen, so any action on it has
    // to be attached outside this binder.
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
    // The purchase-type and purchase-time fields take taps, while the purchase and reserve price
    // fields after them do not. Only the clickable ones need a branch in onViewClicked.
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
    // From here the pattern continues: entry-style fields are bound bare, and selector-style
    // fields get a listener. Making a bare field clickable means adding a listener block here as
    // well as handling its ID in the target.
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
    // mCcveCarProperty, mCcveUseProperty and mCcveKeepFit each get their own listener instance.
    // They share only the debounce flag and the handler they forward to.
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
    // None of the price and flag fields in this run gets a listener. Each is bound independently,
    // so this binder creates no link between related fields.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    target.mCcveNetworkPrice = finder.castView(view, R.id.create_evaluate_ccve_network_price, "field 'mCcveNetworkPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    target.mCcveExhibitionPrice = finder.castView(view, R.id.create_evaluate_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    target.mCcveSaleFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    target.mCcveSaleManagerFloorPrice = finder.castView(view, R.id.create_evaluate_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    // mCcveIsIncludeWholeSale and mCcveWholeSaleFloorPrice are stored as unrelated fields. Any
    // coupling between them, such as showing one based on the other, lives in the target.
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
    // The advertisement and description entries are clickable, unlike the telephone field above
    // them, so a tap on either reaches onViewClicked with that view as v.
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
    // mLayoutPublish is bound for the target to read or change and gets no listener of its own.
    view = finder.findRequiredView(source, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
    target.mLayoutPublish = finder.castView(view, R.id.create_evaluate_ccve_layout_publish, "field 'mLayoutPublish'");
    // Each hide button is clickable and is followed by the layout bound after it. The binder only
    // stores both; what a tap on a button does to its layout is decided by the handler.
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
    // The bottom pair repeats the top pair's pattern, so the handler sees two distinct button
    // views and has to treat each one separately.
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
    // The mCtcv fields close bind, and none has a listener. Because they come last, a missing one
    // still leaves every field above assigned and every listener above attached.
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
    // After this last assignment every field is non-null. bind returns nothing, and the binder
    // itself has no fields, so it keeps no reference to the views.
    target.mCtcvOwnerInfo = finder.castView(view, R.id.create_evaluate_ctcv_car_owner_info, "field 'mCtcvOwnerInfo'");
  }

  /**
   * Clears each field bind set, in the same order, so the activity stops holding these views.
   * Listeners attached in bind are left on the views; only the target's fields change. Code that
   * reads a field after this gets null.
   */
  @Override public void unbind(T target) {
    // Each step only writes null, so calling unbind a second time, or on a target whose bind
    // stopped partway, leaves the same result.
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
    target.mCcveSelectSeller = null;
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
    // Last of the cleared fields. A field added to bind needs a matching line here, or the target
    // keeps that view after unbind.
    target.mCtcvOwnerInfo = null;
  }
}
