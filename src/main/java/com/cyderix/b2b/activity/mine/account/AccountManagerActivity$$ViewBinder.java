/*
 * Connects AccountManagerActivity's nine view fields to the views in its layout and sends clicks
 * to its onViewClicked handler. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. Five of those views also get a debouncing click
 * listener that passes the clicked view on, so the activity can tell them apart by id. unbind
 * clears the same nine fields, so the fields are only usable between bind and unbind.
 */
package com.cyderix.b2b.activity.mine.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and castView fails when the view
   * has the wrong type. The description string passed with each call names the field or method, so
   * the failure shows which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target and not view, so
    // reassigning view does not change listeners set earlier.
    View view;
    view = finder.findRequiredView(source, R.id.iv_account_manager_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_account_manager_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_account_manager_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_account_manager_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_account_manager_sex, "field 'mIvSex'");
    target.mIvSex = (ImageView) finder.castView(view, R.id.iv_account_manager_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_account_manager_city, "field 'mTvCity'");
    target.mTvCity = (TextView) finder.castView(view, R.id.tv_account_manager_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.cell_account_manager_upadte_mobile, "field 'mCellUpadteMobile' and method 'onViewClicked'");
    target.mCellUpadteMobile = (CustomCellViewPai) finder.castView(view, R.id.cell_account_manager_upadte_mobile, "field 'mCellUpadteMobile'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap usually reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged because a single handler serves all five
        // clickable views and switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_account_manager_clear_cache, "field 'mCellClearCache' and method 'onViewClicked'");
    target.mCellClearCache = (CustomCellViewPai) finder.castView(view, R.id.cell_account_manager_clear_cache, "field 'mCellClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_account_manager_about, "field 'mCellAbout' and method 'onViewClicked'");
    target.mCellAbout = (CustomCellViewPai) finder.castView(view, R.id.cell_account_manager_about, "field 'mCellAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_manager_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = (TextView) finder.castView(view, R.id.tv_account_manager_logout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_account_manager_info_layout, "field 'mLinInfoLayout' and method 'onViewClicked'");
    target.mLinInfoLayout = (LinearLayout) finder.castView(view, R.id.lin_account_manager_info_layout, "field 'mLinInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the nine fields bind set, in the same order. The click listeners stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvCity = null;
    target.mCellUpadteMobile = null;
    target.mCellClearCache = null;
    target.mCellAbout = null;
    target.mTvLogout = null;
    target.mLinInfoLayout = null;
  }
}
