/*
 * Connects EvaluateManagerActivity's eight view fields to its layout. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. The four count cells also
 * get click listeners that forward to the target's onViewClicked. unbind nulls all eight fields,
 * after which the activity must not touch those views.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CellInventoryManagerView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class EvaluateManagerActivity$$ViewBinder<T extends EvaluateManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable cell, since the same view receives both the field assignment
        // and the listener.
        View view;
        // The four display-only views are looked up inline with no listener. A missing id or a
        // wrong view type fails here with the quoted field description.
        target.mIvInventoryAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_evaluate_manager_avatar, "field 'mIvInventoryAvatar'"), R.id.iv_evaluate_manager_avatar, "field 'mIvInventoryAvatar'");
        target.mTvBusinessName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate_manager_business_name, "field 'mTvBusinessName'"), R.id.tv_evaluate_manager_business_name, "field 'mTvBusinessName'");
        // The title bar bound here is configured later in the activity's initView.
        target.mTitlebar = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.customer_manager_titlebar, "field 'mTitlebar'"), R.id.customer_manager_titlebar, "field 'mTitlebar'");
        target.mSummaryLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_evaluate_manager_layout, "field 'mSummaryLayout'"), R.id.lin_evaluate_manager_layout, "field 'mSummaryLayout'");
        view = (View) finder.findRequiredView(source, R.id.evaluate_manager_ci_evaluating, "field 'mCiEvaluating' and method 'onViewClicked'");
        target.mCiEvaluating = (CellInventoryManagerView) finder.castView(view, R.id.evaluate_manager_ci_evaluating, "field 'mCiEvaluating'");
        // Debouncing drops rapid repeat taps, so one tap opens one list screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase_book, "field 'mCiBook' and method 'onViewClicked'");
        target.mCiBook = (CellInventoryManagerView) finder.castView(view, R.id.evaluate_manager_ci_purchase_book, "field 'mCiBook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase, "field 'mCiPurchase' and method 'onViewClicked'");
        target.mCiPurchase = (CellInventoryManagerView) finder.castView(view, R.id.evaluate_manager_ci_purchase, "field 'mCiPurchase'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All four cells forward to the same onViewClicked, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase_fail, "field 'mCiFail' and method 'onViewClicked'");
        target.mCiFail = (CellInventoryManagerView) finder.castView(view, R.id.evaluate_manager_ci_purchase_fail, "field 'mCiFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released along with the layout.
        target.mIvInventoryAvatar = null;
        target.mTvBusinessName = null;
        target.mTitlebar = null;
        target.mSummaryLayout = null;
        target.mCiEvaluating = null;
        target.mCiBook = null;
        target.mCiPurchase = null;
        target.mCiFail = null;
    }
}
