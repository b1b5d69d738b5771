/*
 * Connects MineFragment's fields and clicks to its layout. bind looks up each view by id in source
 * and casts it into the matching field. For the clickable views it also attaches a listener that
 * forwards to target.onViewClicked, so all eight clickable ids share one handler. unbind later
 * clears the eleven field references that bind set.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CustomCellView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so a layout lacking any of these ids fails here, with the quoted
	 * text naming the field or method in the error.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvMineAvatar'");
		target.mIvMineAvatar = finder.castView(view, R.id.iv_mine_avatar, "field 'mIvMineAvatar'");
		view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName'");
		target.mTvMineName = finder.castView(view, R.id.tv_mine_name, "field 'mTvMineName'");
		view = finder.findRequiredView(source, R.id.tv_mine_phone, "field 'mTvMinePhone'");
		target.mTvMinePhone = finder.castView(view, R.id.tv_mine_phone, "field 'mTvMinePhone'");
		view = finder.findRequiredView(source, R.id.mine_frg_layout_order, "field 'mLayoutOrder'");
		target.mLayoutOrder = finder.castView(view, R.id.mine_frg_layout_order, "field 'mLayoutOrder'");
		// For this id one lookup both fills the field and receives the click forwarder, and the
		// description names both uses.
		view = finder.findRequiredView(source, R.id.custom_cell_my_wallet, "field 'mCcvWallet' and method 'onViewClicked'");
		target.mCcvWallet = finder.castView(view, R.id.custom_cell_my_wallet, "field 'mCcvWallet'");
		// DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so a
		// fast double tap opens only one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.lin_mine_info_layout, "field 'mMineInfoLayout' and method 'onViewClicked'");
		target.mMineInfoLayout = finder.castView(view, R.id.lin_mine_info_layout, "field 'mMineInfoLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.frg_mine_layout_auth_manager, "field 'mLayoutAuthManager'");
		target.mLayoutAuthManager = finder.castView(view, R.id.frg_mine_layout_auth_manager, "field 'mLayoutAuthManager'");
		view = finder.findRequiredView(source, R.id.custom_cell_business_auth, "field 'mBusinessAuth' and method 'onViewClicked'");
		target.mBusinessAuth = finder.castView(view, R.id.custom_cell_business_auth, "field 'mBusinessAuth'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.custom_cell_employee_manager, "field 'mEmployeeManager' and method 'onViewClicked'");
		target.mEmployeeManager = finder.castView(view, R.id.custom_cell_employee_manager, "field 'mEmployeeManager'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.custom_cell_mine_evaluation, "field 'mEvaluation' and method 'onViewClicked'");
		target.mEvaluation = finder.castView(view, R.id.custom_cell_mine_evaluation, "field 'mEvaluation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.custom_cell_setting, "field 'mSetting' and method 'onViewClicked'");
		target.mSetting = finder.castView(view, R.id.custom_cell_setting, "field 'mSetting'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The focus and feedback cells have no field, and only their click is wired, so unbind has
		// nothing to clear for them.
		view = finder.findRequiredView(source, R.id.frg_mine_ccv_focus, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.frg_mine_ccv_feedback, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Only the eleven field references are nulled. The click listeners set in bind stay on the
	 * views and still hold target.
	 */
	@Override public void unbind(T target) {
		target.mIvMineAvatar = null;
		target.mTvMineName = null;
		target.mTvMinePhone = null;
		target.mLayoutOrder = null;
		target.mCcvWallet = null;
		target.mMineInfoLayout = null;
		target.mLayoutAuthManager = null;
		target.mBusinessAuth = null;
		target.mEmployeeManager = null;
		target.mEvaluation = null;
		target.mSetting = null;
	}
}
