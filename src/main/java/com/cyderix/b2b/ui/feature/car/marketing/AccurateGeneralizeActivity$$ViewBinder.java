/*
 * Connects the fifteen view fields of AccurateGeneralizeActivity to views in its layout and later
 * drops those references. ButterKnife calls bind with a Finder and a source. Each assignment looks
 * a view up in that source by resource id, then casts it to the field's declared type. unbind sets
 * the same fields back to null so the activity stops referencing its old views.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.FlowLayout;

public class AccurateGeneralizeActivity$$ViewBinder<T extends AccurateGeneralizeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required. findRequiredView reports a missing id using the quoted field
     * description instead of returning null, so a layout lacking any of these ids fails at bind
     * time rather than later inside the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The View cast only fixes the argument type. castView then casts to the field type
        // inferred from the assignment, so an id that points at a different widget class fails
        // here with the same field description.
        target.mTvPrice =
                finder.castView((View) finder.findRequiredView(source, R.id.accurate_generalize_tv_price,
                        "field 'mTvPrice'"), R.id.accurate_generalize_tv_price, "field 'mTvPrice'");
        target.mEtTotalPrice =
                finder.castView((View) finder.findRequiredView(source, R.id.accurate_generalize_ev_total_price,
                        "field 'mEtTotalPrice'"), R.id.accurate_generalize_ev_total_price, "field 'mEtTotalPrice'");
        target.mCbxReaded = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_cbx_readed, "field 'mCbxReaded'"), R.id.accurate_generalize_cbx_readed, "field " +
                "'mCbxReaded'");
        target.mTvProtocol = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_tv_protocol, "field 'mTvProtocol'"), R.id.accurate_generalize_tv_protocol, "field " +
                "'mTvProtocol'");
        target.mBtnCancel = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_btn_cancel, "field 'mBtnCancel'"), R.id.accurate_generalize_btn_cancel, "field 'm" +
                "BtnCancel'");
        target.mBtnModify = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_btn_modify, "field 'mBtnModify'"), R.id.accurate_generalize_btn_modify, "field 'm" +
                "BtnModify'");
        // The time cell must be a CustomCellView in the layout, since the activity calls its arrow
        // method.
        target.mGeneralizeTimeLayout =
                finder.castView((View) finder.findRequiredView(source, R.id.accurate_generalize_cell_time,
                        "field 'mGeneralizeTimeLayout'"), R.id.accurate_generalize_cell_time, "field 'mGeneralizeTimeLayout" +
                        "'");
        target.mRootView =
                finder.castView((View) finder.findRequiredView(source, R.id.accurate_generalize_layout, "field 'mRootView'")
                        , R.id.accurate_generalize_layout, "field 'mRootView'");
        // The flow layout receives one inflated chip per time range. The linear layout that wraps
        // it is what the activity hides when no range is shown.
        target.mFitSelectedTimeLayout =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.fit_accurate_generalize_selected_time_layout, "field 'mFitSelectedTimeLayout'"),
                        R.id.fit_accurate_generalize_selected_time_layout, "field 'mFitSelectedTimeLayout'");
        target.mLinSelectedTimeLayout =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.lin_accurate_generalize_selected_time_layout, "field 'mLinSelectedTimeLayout'"),
                        R.id.lin_accurate_generalize_selected_time_layout, "field 'mLinSelectedTimeLayout'");
        // mTvIsFirst/mCbIsFirst and, below, mCbIsContain/mTvIsContain are bound in pairs. The
        // activity shows the checkboxes while editing and the text views while read-only, so both
        // members of each pair must exist in the layout.
        target.mTvIsFirst = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_tv_first_cost, "field 'mTvIsFirst'"), R.id.accurate_generalize_tv_first_cost, "field" +
                " 'mTvIsFirst'");
        target.mCbIsFirst = finder.castView((View) finder.findRequiredView(source,
                R.id.accurate_generalize_cb_first_cost, "field 'mCbIsFirst'"), R.id.accurate_generalize_cb_first_cost, "field" +
                " 'mCbIsFirst'");
        target.mIvHelp =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.accurate_generalize_contain_buycar_channel_index_help, "field 'mIvHelp'"),
                        R.id.accurate_generalize_contain_buycar_channel_index_help, "field 'mIvHelp'");
        target.mCbIsContain =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.accurate_generalize_cb_contain_buycar_channel_index, "field 'mCbIsContain'"),
                        R.id.accurate_generalize_cb_contain_buycar_channel_index, "field 'mCbIsContain'");
        target.mTvIsContain =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.accurate_generalize_tv_is_contain_buycar_channel_index, "field 'mTvIsContain'"),
                        R.id.accurate_generalize_tv_is_contain_buycar_channel_index, "field 'mTvIsContain'");
    }

    /**
     * Must mirror bind field for field. A field bound above but left out here would keep its old
     * view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTvPrice = null;
        target.mEtTotalPrice = null;
        target.mCbxReaded = null;
        target.mTvProtocol = null;
        target.mBtnCancel = null;
        target.mBtnModify = null;
        target.mGeneralizeTimeLayout = null;
        target.mRootView = null;
        target.mFitSelectedTimeLayout = null;
        target.mLinSelectedTimeLayout = null;
        target.mTvIsFirst = null;
        target.mCbIsFirst = null;
        target.mIvHelp = null;
        target.mCbIsContain = null;
        target.mTvIsContain = null;
    }
}
