/*
 * Binds the wallet header's views into a HeaderViewHolder and sends taps from six of them to the
 * holder's single onViewClicked(View). Each listener passes the tapped view through, so the holder
 * tells the sources apart by id. The available, freeing, withdrawaling and cost entries each bind
 * a text field and then its enclosing row, with the row taking the clicks. These are preceded by
 * the balance text, which has no listener, and followed by the recharge and withdrawal buttons and
 * finally the tip text. unbind sets all twelve fields back to null.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class MyWalletActivity$HeaderViewHolder$$ViewBinder<T extends com.cyderix.b2b.activity.mine.MyWalletActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error naming the field from this description, and every
    // view after it stays unset.
    view = finder.findRequiredView(source, R.id.tv_my_wallet_balance, "field 'mTvMyWalletBalance'");
    target.mTvMyWalletBalance = finder.castView(view, R.id.tv_my_wallet_balance, "field 'mTvMyWalletBalance'");
    view = finder.findRequiredView(source, R.id.tv_my_wallet_available, "field 'mTvMyWalletAvailable'");
    target.mTvMyWalletAvailable = finder.castView(view, R.id.tv_my_wallet_available, "field 'mTvMyWalletAvailable'");
    // The row rather than the text inside it gets the listener, so a tap anywhere on the row
    // reaches onViewClicked with the row as the view.
    view = finder.findRequiredView(source, R.id.lin_my_wallet_available, "field 'mLinMyWalletAvailable' and method 'onViewClicked'");
    target.mLinMyWalletAvailable = finder.castView(view, R.id.lin_my_wallet_available, "field 'mLinMyWalletAvailable'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Debouncing drops a quick repeat tap, so one press on a row opens one detail screen.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_freeing, "field 'mTvMyWalletFreeing'");
    target.mTvMyWalletFreeing = finder.castView(view, R.id.tv_my_wallet_freeing, "field 'mTvMyWalletFreeing'");
    view = finder.findRequiredView(source, R.id.lin_my_wallet_freeing, "field 'mLinMyWalletFreeing' and method 'onViewClicked'");
    target.mLinMyWalletFreeing = finder.castView(view, R.id.lin_my_wallet_freeing, "field 'mLinMyWalletFreeing'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_withdrawaling, "field 'mTvMyWalletWithdrawaling'");
    target.mTvMyWalletWithdrawaling = finder.castView(view, R.id.tv_my_wallet_withdrawaling, "field 'mTvMyWalletWithdrawaling'");
    view = finder.findRequiredView(source, R.id.lin_my_wallet_withdrawaling, "field 'mLinMyWalletWithdrawaling' and method 'onViewClicked'");
    target.mLinMyWalletWithdrawaling = finder.castView(view, R.id.lin_my_wallet_withdrawaling, "field 'mLinMyWalletWithdrawaling'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_cost, "field 'mTvMyWalletCost'");
    target.mTvMyWalletCost = finder.castView(view, R.id.tv_my_wallet_cost, "field 'mTvMyWalletCost'");
    view = finder.findRequiredView(source, R.id.lin_my_wallet_cost, "field 'mLinMyWalletCost' and method 'onViewClicked'");
    target.mLinMyWalletCost = finder.castView(view, R.id.lin_my_wallet_cost, "field 'mLinMyWalletCost'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Recharge and withdrawal bind the text views themselves as click targets, with no enclosing
    // row. The same debounced listener passes them through to the shared handler.
    view = finder.findRequiredView(source, R.id.tv_my_wallet_recharge, "field 'mTvMyWalletRecharge' and method 'onViewClicked'");
    target.mTvMyWalletRecharge = finder.castView(view, R.id.tv_my_wallet_recharge, "field 'mTvMyWalletRecharge'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_withdrawal, "field 'mTvMyWalletWithdrawal' and method 'onViewClicked'");
    target.mTvMyWalletWithdrawal = finder.castView(view, R.id.tv_my_wallet_withdrawal, "field 'mTvMyWalletWithdrawal'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The tip text gets no listener; only its visibility changes, set by the activity after each
    // wallet load.
    view = finder.findRequiredView(source, R.id.tv_my_wallet_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_my_wallet_tips, "field 'mTvTips'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the header views. Listeners already set
    // on those views are not removed here.
    target.mTvMyWalletBalance = null;
    target.mTvMyWalletAvailable = null;
    target.mLinMyWalletAvailable = null;
    target.mTvMyWalletFreeing = null;
    target.mLinMyWalletFreeing = null;
    target.mTvMyWalletWithdrawaling = null;
    target.mLinMyWalletWithdrawaling = null;
    target.mTvMyWalletCost = null;
    target.mLinMyWalletCost = null;
    target.mTvMyWalletRecharge = null;
    target.mTvMyWalletWithdrawal = null;
    target.mTvTips = null;
  }
}
