/*
 * Connects a CarDetailActivity to the views of its layout through the ButterKnife ViewBinder
 * contract, and later detaches them. bind looks up each view by resource ID in the given source.
 * It casts each view to the type of its field and stores it on the target. Three of these views
 * also get click listeners that forward to target.onViewClick. unbind sets every field that bind
 * assigned back to null, so bind must run after the source's layout is in place, and unbind only
 * after bind.
 */
package com.cyderix.b2b.ui.feature.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * T may be CarDetailActivity or any subclass of it, because the binder only touches fields and the
 * onViewClick method that T inherits.
 */
public class CarDetailActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.index.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in a fixed sequence, and findRequiredView throws as soon as an ID is
   * absent. A layout that lacks one view therefore leaves every field after it unset. The quoted
   * strings are used only in that exception's message, to name the field that failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before it is read.
    View view;
    // mVStatusBar is stored directly, without castView, because its field is a plain View and any
    // found view fits it.
    view = finder.findRequiredView(source, R.id.car_detail_v_status_bar, "field 'mVStatusBar'");
    target.mVStatusBar = view;
    view = finder.findRequiredView(source, R.id.car_detail_layout_title_bar, "field 'mCarDetailTitleBar'");
    // castView checks the found view against the field's declared type. A layout element of
    // another class fails here, with the field named, instead of failing later as a bare
    // ClassCastException.
    target.mCarDetailTitleBar = finder.castView(view, R.id.car_detail_layout_title_bar, "field 'mCarDetailTitleBar'");
    view = finder.findRequiredView(source, R.id.car_detail_layout_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.car_detail_layout_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_package_status, "field 'mTvPackageStatus'");
    target.mTvPackageStatus = finder.castView(view, R.id.car_detail_tv_package_status, "field 'mTvPackageStatus'");
    view = finder.findRequiredView(source, R.id.car_detail_gallery_head, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.car_detail_gallery_head, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.car_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_promotion_cars, "field 'mTvPromotionCars'");
    target.mTvPromotionCars = finder.castView(view, R.id.car_detail_tv_promotion_cars, "field 'mTvPromotionCars'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_promotion, "field 'mTvPromotion'");
    target.mTvPromotion = finder.castView(view, R.id.car_detail_tv_promotion, "field 'mTvPromotion'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_promotion_desc, "field 'mTvPromotionDesc'");
    target.mTvPromotionDesc = finder.castView(view, R.id.car_detail_tv_promotion_desc, "field 'mTvPromotionDesc'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_count, "field 'mTvCarCount'");
    target.mTvCarCount = finder.castView(view, R.id.car_detail_tv_car_count, "field 'mTvCarCount'");
    view = finder.findRequiredView(source, R.id.car_detail_vp, "field 'mVpCars'");
    // The pager's adapter, transformer and page listener are set later by the activity; this
    // binding only supplies the reference.
    target.mVpCars = finder.castView(view, R.id.car_detail_vp, "field 'mVpCars'");
    view = finder.findRequiredView(source, R.id.car_detail_siv_base, "field 'mSivBase'");
    target.mSivBase = finder.castView(view, R.id.car_detail_siv_base, "field 'mSivBase'");
    view = finder.findRequiredView(source, R.id.car_detail_siv_shou_xu, "field 'mSivShouXu'");
    target.mSivShouXu = finder.castView(view, R.id.car_detail_siv_shou_xu, "field 'mSivShouXu'");
    view = finder.findRequiredView(source, R.id.car_detail_siv_config, "field 'mSivConfig'");
    target.mSivConfig = finder.castView(view, R.id.car_detail_siv_config, "field 'mSivConfig'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_colligate_car_status, "field 'mTvCarStatus'");
    target.mTvCarStatus = finder.castView(view, R.id.car_detail_tv_colligate_car_status, "field 'mTvCarStatus'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_status_level, "field 'mTvCarLevel'");
    target.mTvCarLevel = finder.castView(view, R.id.car_detail_tv_car_status_level, "field 'mTvCarLevel'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_purpose, "field 'mTvCarPurpose'");
    target.mTvCarPurpose = finder.castView(view, R.id.car_detail_tv_car_purpose, "field 'mTvCarPurpose'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_body, "field 'mTvCarBody'");
    target.mTvCarBody = finder.castView(view, R.id.car_detail_tv_car_body, "field 'mTvCarBody'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_decorate, "field 'mTvCarDecorate'");
    target.mTvCarDecorate = finder.castView(view, R.id.car_detail_tv_car_decorate, "field 'mTvCarDecorate'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_performance, "field 'mTvCarPerformance'");
    target.mTvCarPerformance = finder.castView(view, R.id.car_detail_tv_car_performance, "field 'mTvCarPerformance'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_test_drive, "field 'mTvCarTestDrive'");
    target.mTvCarTestDrive = finder.castView(view, R.id.car_detail_tv_test_drive, "field 'mTvCarTestDrive'");
    view = finder.findRequiredView(source, R.id.car_detail_layout_car_detail_pic, "field 'mLayoutCarDetailPic'");
    target.mLayoutCarDetailPic = finder.castView(view, R.id.car_detail_layout_car_detail_pic, "field 'mLayoutCarDetailPic'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_car_detail_pic, "field 'mTvCarDetailPic'");
    target.mTvCarDetailPic = finder.castView(view, R.id.car_detail_tv_car_detail_pic, "field 'mTvCarDetailPic'");
    view = finder.findRequiredView(source, R.id.car_detail_gallery_foot, "field 'mGalleryFoot'");
    target.mGalleryFoot = finder.castView(view, R.id.car_detail_gallery_foot, "field 'mGalleryFoot'");
    // The description names both the field and the handler, so a missing view reports that both
    // bindings depend on this ID.
    view = finder.findRequiredView(source, R.id.car_detail_tv_evaluation, "field 'mTvEvaluation' and method 'onViewClick'");
    target.mTvEvaluation = finder.castView(view, R.id.car_detail_tv_evaluation, "field 'mTvEvaluation'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables clicks, so
    // a rapid double tap does not call onViewClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed through unchanged; onViewClick tells its three sources
          // apart only by the view's ID.
          target.onViewClick(v);
        }
      });
    // Same pattern as the evaluation view: the field is assigned first, then the view gets its own
    // debounced listener.
    view = finder.findRequiredView(source, R.id.car_detail_tv_keep_fit, "field 'mTvKeepFit' and method 'onViewClick'");
    target.mTvKeepFit = finder.castView(view, R.id.car_detail_tv_keep_fit, "field 'mTvKeepFit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClick(v);
        }
      });
    // The auction area is a ViewGroup, yet it takes clicks like the two text views, so tapping
    // anywhere inside it reaches onViewClick.
    view = finder.findRequiredView(source, R.id.car_detail_layout_auction, "field 'mLayoutAuction' and method 'onViewClick'");
    target.mLayoutAuction = finder.castView(view, R.id.car_detail_layout_auction, "field 'mLayoutAuction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClick(v);
        }
      });
    // The remaining auction fields get no click handlers; the activity only writes text and
    // visibility to them.
    view = finder.findRequiredView(source, R.id.car_detail_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.car_detail_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_auction_count, "field 'mTvAuctionCount'");
    target.mTvAuctionCount = finder.castView(view, R.id.car_detail_tv_auction_count, "field 'mTvAuctionCount'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.car_detail_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.car_detail_tv_auction_date, "field 'mTvAuctionDate'");
    target.mTvAuctionDate = finder.castView(view, R.id.car_detail_tv_auction_date, "field 'mTvAuctionDate'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target holds no view references after the
   * call. The click listeners that bind set stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mVStatusBar = null;
    target.mCarDetailTitleBar = null;
    target.mSvContent = null;
    target.mTvPackageStatus = null;
    target.mGallery = null;
    target.mTvTitle = null;
    target.mTvPromotionCars = null;
    target.mTvPromotion = null;
    target.mTvPromotionDesc = null;
    target.mTvCarCount = null;
    target.mVpCars = null;
    target.mSivBase = null;
    target.mSivShouXu = null;
    target.mSivConfig = null;
    target.mTvCarStatus = null;
    target.mTvCarLevel = null;
    target.mTvCarPurpose = null;
    target.mTvCarBody = null;
    target.mTvCarDecorate = null;
    target.mTvCarPerformance = null;
    target.mTvCarTestDrive = null;
    target.mLayoutCarDetailPic = null;
    target.mTvCarDetailPic = null;
    target.mGalleryFoot = null;
    target.mTvEvaluation = null;
    target.mTvKeepFit = null;
    target.mLayoutAuction = null;
    target.mTvPrice = null;
    target.mTvAuctionCount = null;
    target.mTvPhone = null;
    target.mTvAuctionDate = null;
  }
}
