/*
 * Connects the statistics screen to its layout. bind looks up the tab bar, both date arrows, the
 * date text and the pager by resource id in the given source, and assigns each one to the matching
 * field on the target. unbind clears those same five fields. bind must run before the activity
 * touches any of them.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.MViewPager;

public class CarStatisticsDataActivity$$ViewBinder<T extends CarStatisticsDataActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the source, so a layout missing any of these five views stops binding here instead of
        // leaving a null field.
        view = finder
                .findRequiredView(source, R.id.statistics_data_tab_layout, "field 'mTabBar'");
        target.mTabBar = finder
                .castView(view, R.id.statistics_data_tab_layout, "field 'mTabBar'");
        view = finder.findRequiredView(source, R.id.statistics_data_iv_left_arrow, "field 'mIvLeftArrow'");
        target.mIvLeftArrow = finder.castView(view, R.id.statistics_data_iv_left_arrow, "field 'mIvLeftArrow'");
        view = finder
                .findRequiredView(source, R.id.statistics_data_tv_date, "field 'mTvDate'");
        target.mTvDate = finder
                .castView(view, R.id.statistics_data_tv_date, "field 'mTvDate'");
        view = finder
                .findRequiredView(source, R.id.statistics_data_iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = finder.castView(view, R.id.statistics_data_iv_right_arrow, "field 'mIvRightArrow'");
        view = finder
                .findRequiredView(source, R.id.statistics_data_vp, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.statistics_data_vp, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all five references means the target no longer holds the views after unbind;
        // any later use of these fields sees null.
        target.mTabBar = null;
        target.mIvLeftArrow = null;
        target.mTvDate = null;
        target.mIvRightArrow = null;
        target.mPager = null;
    }
}
