/*
 * Wires the statistics screen's views into CarStatisticsDataActivity. bind looks up each required
 * view by resource id through the finder, casts it to the field's declared type and assigns it to
 * the target. unbind sets the same five fields back to null so the activity stops holding them.
 * bind must run before the activity touches any of these fields.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.MViewPager;

public class CarStatisticsDataActivity$$ViewBinder<T extends CarStatisticsDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup and cast is given a text naming the field, which ButterKnife uses in its
        // error when the id is missing or the view has the wrong type.
        View view = (View)finder.findRequiredView(source, R.id.statistics_data_tab_layout, "field 'mTabBar'");
        target.mTabBar = (TabLayout)finder.castView(view, R.id.statistics_data_tab_layout, "field 'mTabBar'");

        view = (View)finder.findRequiredView(source, R.id.statistics_data_iv_left_arrow, "field 'mIvLeftArrow'");
        target.mIvLeftArrow = (ImageView)finder.castView(view, R.id.statistics_data_iv_left_arrow, "field 'mIvLeftArrow'");

        view = (View)finder.findRequiredView(source, R.id.statistics_data_tv_date, "field 'mTvDate'");
        target.mTvDate = (TextView)finder.castView(view, R.id.statistics_data_tv_date, "field 'mTvDate'");

        view = (View)finder.findRequiredView(source, R.id.statistics_data_iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = (ImageView)finder.castView(view, R.id.statistics_data_iv_right_arrow, "field 'mIvRightArrow'");
        
        view = (View)finder.findRequiredView(source, R.id.statistics_data_vp, "field 'mPager'");
        target.mPager = (MViewPager)finder.castView(view, R.id.statistics_data_vp, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTabBar = null;
        target.mIvLeftArrow = null;
        target.mTvDate = null;
        target.mIvRightArrow = null;
        target.mPager = null;
    }
}
