/*
 * Connects each of WithdrawalsActivity's nine view fields to its view in the layout. The "all
 * amount" text and the submit button are both routed to the single onViewClicked(View), which
 * tells them apart by id. unbind clears every field.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, so the layout and the fields must stay in step.
        view = finder.findRequiredView(source, R.id.et_withdrawals_amount, "field 'mEtWithdrawalsAmount'");
        target.mEtWithdrawalsAmount = finder.castView(view, R.id.et_withdrawals_amount, "field 'mEtWithdrawalsAmount'");
        // The first of the two clickable views; the whole view is passed on so the activity can
        // switch on its id.
        view = finder.findRequiredView(source, R.id.tv_withdrawals_all, "field 'mTvWithdrawalsAll' and method 'onViewClicked'");
        target.mTvWithdrawalsAll = finder.castView(view, R.id.tv_withdrawals_all, "field 'mTvWithdrawalsAll'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap fills the amount
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_withdrawals_reason, "field 'mEtWithdrawalsReason'");
        target.mEtWithdrawalsReason = finder.castView(view, R.id.et_withdrawals_reason, "field 'mEtWithdrawalsReason'");
        // The second clickable view shares the same handler; debouncing here keeps a double tap
        // from sending two withdrawal requests.
        view = finder.findRequiredView(source, R.id.tv_withdrawals_btn, "field 'mTvWithdrawalsBtn' and method 'onViewClicked'");
        target.mTvWithdrawalsBtn = finder.castView(view, R.id.tv_withdrawals_btn, "field 'mTvWithdrawalsBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound without listeners; they only display the available amount
        // and the bank card details.
        view = finder.findRequiredView(source, R.id.tv_withdrawals_tips, "field 'mTvWithdrawalsTips'");
        target.mTvWithdrawalsTips = finder.castView(view, R.id.tv_withdrawals_tips, "field 'mTvWithdrawalsTips'");
        view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'");
        target.mTvCardType = finder.castView(view, R.id.tv_card_type, "field 'mTvCardType'");
        view = finder.findRequiredView(source, R.id.iv_card, "field 'mIvCard'");
        target.mIvCard = finder.castView(view, R.id.iv_card, "field 'mIvCard'");
        view = finder.findRequiredView(source, R.id.tv_card_name, "field 'mTvCardName'");
        target.mTvCardName = finder.castView(view, R.id.tv_card_name, "field 'mTvCardName'");
        view = finder.findRequiredView(source, R.id.tv_card_no, "field 'mTvCardNo'");
        target.mTvCardNo = finder.castView(view, R.id.tv_card_no, "field 'mTvCardNo'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is nulled so the activity holds no views after unbinding.
        target.mEtWithdrawalsAmount = null;
        target.mTvWithdrawalsAll = null;
        target.mEtWithdrawalsReason = null;
        target.mTvWithdrawalsBtn = null;
        target.mTvWithdrawalsTips = null;
        target.mTvCardType = null;
        target.mIvCard = null;
        target.mTvCardName = null;
        target.mTvCardNo = null;
    }
}
