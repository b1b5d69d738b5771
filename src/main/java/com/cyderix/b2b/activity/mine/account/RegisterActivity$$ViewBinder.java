/*
 * Binds the register screen's views to the matching fields of a RegisterActivity and wires its
 * click handlers. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Two of the views, the area row and the business-type
 * row, also get a click listener that forwards to target.onViewClick. unbind clears those same
 * field references so the activity no longer holds the views.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup writes this one local, so a listener must be attached right after its own
        // lookup, before the next lookup replaces the view.
        View view;
        // The description string is what ButterKnife reports when a required view is missing or
        // has the wrong type, so it names the field being bound.
        view = finder.findRequiredView(source, R.id.register_title_bar, "field 'mRegisterTitleBar'");
        target.mRegisterTitleBar = finder.castView(view, R.id.register_title_bar, "field 'mRegisterTitleBar'");
        view = finder.findRequiredView(source, R.id.register_et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.register_et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.register_et_shop_name, "field 'mEtShopName'");
        target.mEtShopName = finder.castView(view, R.id.register_et_shop_name, "field 'mEtShopName'");
        // This description names both the field and onViewClick, because this view is also given a
        // click listener below.
        view = finder.findRequiredView(source, R.id.register_layout_area, "field 'mLayoutArea' and method 'onViewClick'");
        target.mLayoutArea = finder.castView(view, R.id.register_layout_area, "field 'mLayoutArea'");
        // The debouncing listener drops rapid repeated clicks, and the target's onViewClick then
        // tells the two rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.register_tv_shop_area, "field 'mTvShopArea'");
        target.mTvShopArea = finder.castView(view, R.id.register_tv_shop_area, "field 'mTvShopArea'");
        view = finder.findRequiredView(source, R.id.register_tv_apply, "field 'mTvApply'");
        target.mTvApply = finder.castView(view, R.id.register_tv_apply, "field 'mTvApply'");
        view = finder.findRequiredView(source, R.id.register_et_recommend, "field 'mEtRecommend'");
        target.mEtRecommend = finder.castView(view, R.id.register_et_recommend, "field 'mEtRecommend'");
        view = finder.findRequiredView(source, R.id.register_ll_recommend_container, "field 'mLiRecommendContainer'");
        target.mLiRecommendContainer = finder.castView(view, R.id.register_ll_recommend_container, "field 'mLiRecommendContainer'");
        view = finder.findRequiredView(source, R.id.register_sv, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.register_sv, "field 'mScrollView'");
        // The business-type row is wired the same way as the area row, to the same onViewClick.
        view = finder.findRequiredView(source, R.id.register_layout_business_type, "field 'mLinBustnessType' and method 'onViewClick'");
        target.mLinBustnessType = finder.castView(view, R.id.register_layout_business_type, "field 'mLinBustnessType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.register_tv_business_type, "field 'mTvBusinessType'");
        target.mTvBusinessType = finder.castView(view, R.id.register_tv_business_type, "field 'mTvBusinessType'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eleven fields that bind assigned.
        target.mRegisterTitleBar = null;
        target.mEtName = null;
        target.mEtShopName = null;
        target.mLayoutArea = null;
        target.mTvShopArea = null;
        target.mTvApply = null;
        target.mEtRecommend = null;
        target.mLiRecommendContainer = null;
        target.mScrollView = null;
        target.mLinBustnessType = null;
        target.mTvBusinessType = null;
    }
}
