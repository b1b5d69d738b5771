/*
 * Connects PersonalInfoActivity's six annotated fields to the views with the same ids in its
 * layout and sends clicks on each view to the activity's onViewClicked. Each view is looked up as
 * required, cast to the field's type and stored, then given a click listener. The activity
 * switches on the clicked view's id to choose the action. After unbind every field is null again,
 * and showAvatar checks for that before it touches the image view.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar image and the row that holds it both forward to the same handler, so a click on
    // either one opens the avatar picker.
    view = finder.findRequiredView(source, R.id.iv_personal_info_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = finder.castView(view, R.id.iv_personal_info_avatar, "field 'mIvAvatar'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_personal_info_avatar, "field 'mLinAvatar' and method 'onViewClicked'");
    target.mLinAvatar = finder.castView(view, R.id.lin_personal_info_avatar, "field 'mLinAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four cell rows follow the same pattern: find, cast, store, then route the click to
    // onViewClicked, where the view's id picks the edit to start.
    view = finder.findRequiredView(source, R.id.cell_personal_info_name, "field 'mCellName' and method 'onViewClicked'");
    target.mCellName = finder.castView(view, R.id.cell_personal_info_name, "field 'mCellName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_personal_info_sex, "field 'mCellSex' and method 'onViewClicked'");
    target.mCellSex = finder.castView(view, R.id.cell_personal_info_sex, "field 'mCellSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_personal_info_location, "field 'mCellLocation' and method 'onViewClicked'");
    target.mCellLocation = finder.castView(view, R.id.cell_personal_info_location, "field 'mCellLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cell_personal_info_business_name, "field 'mCellBusinessName' and method 'onViewClicked'");
    target.mCellBusinessName = finder.castView(view, R.id.cell_personal_info_business_name, "field 'mCellBusinessName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds its views. Code that reads these
   * fields after this point sees null.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mLinAvatar = null;
    target.mCellName = null;
    target.mCellSex = null;
    target.mCellLocation = null;
    target.mCellBusinessName = null;
  }
}
