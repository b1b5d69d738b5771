/*
 * Wires the six views of the activity-introduction screen into the matching fields of an
 * ActivityIntroduce and clears them again. bind looks up each view by resource id with
 * findRequiredView and casts it to the field's declared type. The description string passed with
 * each lookup names the field, so an error raised for a missing or wrongly typed view points at
 * the field concerned.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ActivityIntroduce$$ViewBinder<T extends com.cyderix.b2b.activity.tool.market.ActivityIntroduce> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_ccev_title, "field 'mCcevTitle'");
    target.mCcevTitle = finder.castView(view, R.id.act_ccev_title, "field 'mCcevTitle'");
    view = finder.findRequiredView(source, R.id.act_ccv_start_time, "field 'mCcvStartTime'");
    target.mCcvStartTime = finder.castView(view, R.id.act_ccv_start_time, "field 'mCcvStartTime'");
    view = finder.findRequiredView(source, R.id.act_ccv_end_time, "field 'mCcvEndTime'");
    target.mCcvEndTime = finder.castView(view, R.id.act_ccv_end_time, "field 'mCcvEndTime'");
    view = finder.findRequiredView(source, R.id.act_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.act_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.act_tv_content_count, "field 'mTvContentCount'");
    target.mTvContentCount = finder.castView(view, R.id.act_tv_content_count, "field 'mTvContentCount'");
    view = finder.findRequiredView(source, R.id.act_btn_finish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.act_btn_finish, "field 'mBtnFinish'");
  }

  /**
   * Nulls every bound field, so the target keeps no view references after unbind; the fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mCcevTitle = null;
    target.mCcvStartTime = null;
    target.mCcvEndTime = null;
    target.mEtContent = null;
    target.mTvContentCount = null;
    target.mBtnFinish = null;
  }
}
