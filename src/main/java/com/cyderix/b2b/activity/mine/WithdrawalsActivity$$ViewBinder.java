/*
 * Binds WithdrawalsActivity's amount and reason inputs, the withdraw-all and submit buttons and
 * the tips label by view id. Each of the two buttons gets its own debouncing listener, which
 * passes the tapped view to onViewClicked so it can tell them apart by id; unbind nulls all five
 * fields.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import com.cyderix.b2b.R;

public class WithdrawalsActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.WithdrawalsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any id missing from the inflated layout makes findRequiredView fail, naming the quoted
        // field, so the ids here must match that layout.
        view = finder.findRequiredView(source, R.id.et_withdrawals_amount, "field 'mEtWithdrawalsAmount'");
        target.mEtWithdrawalsAmount = finder.castView(view, R.id.et_withdrawals_amount, "field 'mEtWithdrawalsAmount'");
        view = finder.findRequiredView(source, R.id.tv_withdrawals_all, "field 'mTvWithdrawalsAll' and method 'onViewClicked'");
        target.mTvWithdrawalsAll = finder.castView(view, R.id.tv_withdrawals_all, "field 'mTvWithdrawalsAll'");
        // The debouncing listener ignores a further tap until the main thread has moved on, which
        // limits repeated requests from rapid taps.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.et_withdrawals_reason, "field 'mEtWithdrawalsReason'");
        target.mEtWithdrawalsReason = finder.castView(view, R.id.et_withdrawals_reason, "field 'mEtWithdrawalsReason'");
        view = finder.findRequiredView(source, R.id.tv_withdrawals_btn, "field 'mEvWithdrawalsBtn' and method 'onViewClicked'");
        target.mEvWithdrawalsBtn = finder.castView(view, R.id.tv_withdrawals_btn, "field 'mEvWithdrawalsBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_withdrawals_tips, "field 'mTvWithdrawalsTips'");
        target.mTvWithdrawalsTips = finder.castView(view, R.id.tv_withdrawals_tips, "field 'mTvWithdrawalsTips'");
    }

    /**
     * Clearing the fields lets the activity drop its view references once the views are no longer
     * used.
     */
    @Override public void unbind(T target) {
        target.mEtWithdrawalsAmount = null;
        target.mTvWithdrawalsAll = null;
        target.mEtWithdrawalsReason = null;
        target.mEvWithdrawalsBtn = null;
        target.mTvWithdrawalsTips = null;
    }
}
