/*
 * Wires an EditEmployeeActivity's views for ButterKnife. bind looks up each required view in the
 * source by resource id, casts it to the target field's type and stores it. For the avatar row,
 * the duty cell and the save button it also attaches a click listener that forwards to
 * target.onViewClicked. unbind clears the same seven fields, and bind must run before any of them
 * is read.
 */
package com.cyderix.b2b.activity.mine.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

public class EditEmployeeActivity$$ViewBinder<T extends EditEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string only labels the field in the error ButterKnife raises when the id is
    // not found in the source.
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_edit_employee_avatar, "field 'mIvAvatar'"), R.id.iv_edit_employee_avatar, "field 'mIvAvatar'");
    View view;
    // One local view is reused, so each listener goes on exactly the view that was just stored in
    // the field.
    view = (View) finder.findRequiredView(source, R.id.lin_edit_employee_avatar, "field 'mLinAvatar' and method 'onViewClicked'");
    target.mLinAvatar = finder.castView(view, R.id.lin_edit_employee_avatar, "field 'mLinAvatar'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_employee_name, "field 'mTvName'"), R.id.tv_edit_employee_name, "field 'mTvName'");
    target.mTvMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_employee_mobile, "field 'mTvMobile'"), R.id.tv_edit_employee_mobile, "field 'mTvMobile'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit_employee_duty, "field 'mTvDuty' and method 'onViewClicked'");
    target.mTvDuty = finder.castView(view, R.id.tv_edit_employee_duty, "field 'mTvDuty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_employee_company, "field 'mTvCompany'"), R.id.tv_edit_employee_company, "field 'mTvCompany'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit_employee_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.tv_edit_employee_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mLinAvatar = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvDuty = null;
    target.mTvCompany = null;
    target.mTvSave = null;
  }
}
