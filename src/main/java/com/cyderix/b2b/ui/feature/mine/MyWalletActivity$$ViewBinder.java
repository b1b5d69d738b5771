/*
 * Binds the wallet screen's title bar and three text views to fields. It attaches one debouncing
 * listener each to the withdrawal and recharge views, and both call onViewClicked with the tapped
 * view so the activity can switch on its id. The two buttons are not stored as fields, so unbind
 * clears only the four bound fields.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'mTitleBar'");
        target.mTitleBar = (TitleBarView) finder.castView(view, R.id.title_layout, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_balance, "field 'mTvBalance'");
        target.mTvBalance = (TextView) finder.castView(view, R.id.tv_my_wallet_balance, "field 'mTvBalance'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_withdrawaling, "field 'mTvWithdrawaling'");
        target.mTvWithdrawaling = (TextView) finder.castView(view, R.id.tv_my_wallet_withdrawaling, "field 'mTvWithdrawaling'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_tips, "field 'mTvTips'");
        target.mTvTips = (TextView) finder.castView(view, R.id.tv_my_wallet_tips, "field 'mTvTips'");
        // The description names only the method because no field is bound for this view.
        view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_withdrawal, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed along so the shared handler can tell withdrawal from
                // recharge by id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_recharge, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on their views; only the field references are dropped.
        target.mTitleBar = null;
        target.mTvBalance = null;
        target.mTvWithdrawaling = null;
        target.mTvTips = null;
    }
}
