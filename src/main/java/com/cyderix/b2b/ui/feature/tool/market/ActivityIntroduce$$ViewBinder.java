/*
 * Binds the six views of ActivityIntroduce's layout to its fields, and clears them again on
 * unbind. bind looks up each id with findRequiredView, and castView then assigns the view to the
 * matching field. The quoted field name goes with each call, so a missing or wrongly typed view
 * can be reported by field name.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ActivityIntroduce$$ViewBinder<T extends ActivityIntroduce> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id and field-name pair here must match an @Bind annotation in ActivityIntroduce.
        view = finder.findRequiredView(source, R.id.act_ccev_title, "field 'mCcevTitle'");
        target.mCcevTitle = finder.castView(view,R.id.act_ccev_title, "field 'mCcevTitle'");
        view = finder.findRequiredView(source, R.id.act_ccv_start_time, "field 'mCcvStartTime'");
        target.mCcvStartTime = finder.castView(view,R.id.act_ccv_start_time, "field 'mCcvStartTime'");
        view = finder.findRequiredView(source, R.id.act_ccv_end_time, "field 'mCcvEndTime'");
        target.mCcvEndTime = finder.castView(view,R.id.act_ccv_end_time, "field 'mCcvEndTime'");
        view = finder.findRequiredView(source, R.id.act_et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view,R.id.act_et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.act_tv_content_count, "field 'mTvContentCount'");
        target.mTvContentCount = finder.castView(view,R.id.act_tv_content_count, "field 'mTvContentCount'");
        view = finder.findRequiredView(source, R.id.act_btn_finish, "field 'mBtnFinish'");
        target.mBtnFinish = finder.castView(view,R.id.act_btn_finish, "field 'mBtnFinish'");
    }

    /**
     * Nulls every field that bind assigned, so the target holds no view references after
     * unbinding; any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mCcevTitle = null;
        target.mCcvStartTime = null;
        target.mCcvEndTime = null;
        target.mEtContent = null;
        target.mTvContentCount = null;
        target.mBtnFinish = null;
    }
}
