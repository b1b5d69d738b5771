/*
 * Binds the price-setting screen's widgets to fields of a SetPriceActivity and wires up its save
 * button, following ButterKnife's ViewBinder contract. bind looks up each required view by
 * resource id through the Finder, casts it to the field's type and stores it on the target. It
 * also attaches a click listener to the save view that forwards to the target's onViewClicked.
 * unbind clears all eleven fields, so the target no longer holds the view tree.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * The type bound T lets one binder serve SetPriceActivity and any subclass of it, since it only
 * touches fields declared there.
 */
public class SetPriceActivity$$ViewBinder<T extends SetPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field in the error that ButterKnife raises when a required
   * view is missing from source or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds the view, then casts and assigns it, so a missing id fails before
    // any later field is set.
    view = finder.findRequiredView(source, R.id.set_price_tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.set_price_tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.set_price_tv_purchase_price, "field 'mTvPurchasePrice'");
    target.mTvPurchasePrice = finder.castView(view, R.id.set_price_tv_purchase_price, "field 'mTvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.set_price_tv_transfer_price, "field 'mTvTransferPrice'");
    target.mTvTransferPrice = finder.castView(view, R.id.set_price_tv_transfer_price, "field 'mTvTransferPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_network_price, "field 'mCcveNetworkPrice'");
    target.mCcveNetworkPrice = finder.castView(view, R.id.set_price_ccve_network_price, "field 'mCcveNetworkPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    target.mCcveExhibitionPrice = finder.castView(view, R.id.set_price_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    target.mCcveSaleFloorPrice = finder.castView(view, R.id.set_price_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    target.mCcveSaleManagerFloorPrice = finder.castView(view, R.id.set_price_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    target.mCcveWholeSaleFloorPrice = finder.castView(view, R.id.set_price_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_has_transfer_fee, "field 'mCcveHasTransferFee'");
    target.mCcveHasTransferFee = finder.castView(view, R.id.set_price_ccve_has_transfer_fee, "field 'mCcveHasTransferFee'");
    view = finder.findRequiredView(source, R.id.set_price_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    target.mCcveSupportInstalment = finder.castView(view, R.id.set_price_ccve_support_instalment, "field 'mCcveSupportInstalment'");
    // This single lookup feeds both the field assignment and the click listener below, which is
    // why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.set_price_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.set_price_tv_save, "field 'mTvSave'");
    // DebouncingOnClickListener routes clicks through doClick and drops repeat clicks that arrive
    // in quick succession, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are nulled; the click listener set in bind stays on the save view.
   */
  @Override public void unbind(T target) {
    target.mTvTotalPrice = null;
    target.mTvPurchasePrice = null;
    target.mTvTransferPrice = null;
    target.mCcveNetworkPrice = null;
    target.mCcveExhibitionPrice = null;
    target.mCcveSaleFloorPrice = null;
    target.mCcveSaleManagerFloorPrice = null;
    target.mCcveWholeSaleFloorPrice = null;
    target.mCcveHasTransferFee = null;
    target.mCcveSupportInstalment = null;
    target.mTvSave = null;
  }
}
