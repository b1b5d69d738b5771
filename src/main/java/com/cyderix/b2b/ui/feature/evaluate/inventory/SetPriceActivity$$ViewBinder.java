/*
 * Binds SetPriceActivity's three summary labels, seven input cells and save button to its fields,
 * and routes save clicks to onViewClicked. bind finds each view by id, casts it to the field type
 * and assigns it. For the save button it also attaches a debouncing click listener. unbind nulls
 * all eleven fields but does not detach that listener.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class SetPriceActivity$$ViewBinder<T extends SetPriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.set_price_tv_total_price, "field 'mTvTotalPrice'");
        // castView fails with the quoted description if the view under this id is not a TextView,
        // so the layout and field types must agree.
        target.mTvTotalPrice = finder.castView(view, R.id.set_price_tv_total_price, "field 'mTvTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_tv_purchase_price, "field 'mTvPurchasePrice'");
        target.mTvPurchasePrice = finder.castView(view, R.id.set_price_tv_purchase_price, "field 'mTvPurchasePrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_tv_transfer_price, "field 'mTvTransferPrice'");
        target.mTvTransferPrice = finder.castView(view, R.id.set_price_tv_transfer_price, "field 'mTvTransferPrice'");
        // The seven cells from here on are CusCellViewEnhance fields and must be that type in the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_network_price, "field 'mCcveNetworkPrice'");
        target.mCcveNetworkPrice = finder.castView(view, R.id.set_price_ccve_network_price, "field 'mCcveNetworkPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
        target.mCcveExhibitionPrice = finder.castView(view, R.id.set_price_ccve_exhibition_price, "field 'mCcveExhibitionPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
        target.mCcveSaleFloorPrice = finder.castView(view, R.id.set_price_ccve_sale_floor_price, "field 'mCcveSaleFloorPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
        target.mCcveSaleManagerFloorPrice = finder.castView(view, R.id.set_price_ccve_sale_manager_floor_price, "field 'mCcveSaleManagerFloorPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
        target.mCcveWholeSaleFloorPrice = finder.castView(view, R.id.set_price_ccve_whole_sale_floor_price, "field 'mCcveWholeSaleFloorPrice'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_has_transfer_fee, "field 'mCcveHasTransferFee'");
        target.mCcveHasTransferFee = finder.castView(view, R.id.set_price_ccve_has_transfer_fee, "field 'mCcveHasTransferFee'");
        view = (View) finder.findRequiredView(source, R.id.set_price_ccve_support_instalment, "field 'mCcveSupportInstalment'");
        target.mCcveSupportInstalment = finder.castView(view, R.id.set_price_ccve_support_instalment, "field 'mCcveSupportInstalment'");
        // The description names both the field and the click method, so a missing save view is
        // reported against both.
        view = (View) finder.findRequiredView(source, R.id.set_price_tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.set_price_tv_save, "field 'mTvSave'");
        // ButterKnife's DebouncingOnClickListener ignores clicks until the main thread re-enables
        // it after the previous one, so a fast double tap on save triggers a single submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener keeps the target captured at bind time, and nothing in unbind
                // removes it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All eleven fields bound above are cleared here; the click listener on the save view
        // stays attached.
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
