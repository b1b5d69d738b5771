/*
 * ButterKnife view binder for MyAssetsActivity: bind looks up seven required views in source,
 * casts them and stores them in the activity's fields, and unbind clears the same fields.
 */
package com.cyderix.b2b.ui.feature.shop.assets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.TransBgTitleBarView;

public class MyAssetsActivity$$ViewBinder<T extends MyAssetsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails for a missing id, and the quoted field name is used in the
        // library's error messages; castView checks the view's type.
        target.mAssetsRemaind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_remaind, "field 'mAssetsRemaind'"), R.id.my_assets_remaind, "field 'mAssetsRemaind'");
        target.mAssetsFreeze = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_freeze, "field 'mAssetsFreeze'"), R.id.my_assets_freeze, "field 'mAssetsFreeze'");
        target.mAssetsRefreshTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_refresh_time, "field 'mAssetsRefreshTime'"), R.id.my_assets_refresh_time, "field 'mAssetsRefreshTime'");
        target.mAssetsTopTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_top_time, "field 'mAssetsTopTime'"), R.id.my_assets_top_time, "field 'mAssetsTopTime'");
        target.mAssetsReleaseTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_release_time, "field 'mAssetsReleaseTime'"), R.id.my_assets_release_time, "field 'mAssetsReleaseTime'");
        // The keep-fit field is bound to the my_assets_weibao_time id.
        target.mAssetsKeepFitTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_assets_weibao_time, "field 'mAssetsKeepFitTime'"), R.id.my_assets_weibao_time, "field 'mAssetsKeepFitTime'");
        target.mTitleBarView = (TransBgTitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'mTitleBarView'"), R.id.title_layout, "field 'mTitleBarView'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields lets the views be collected after unbind.
        target.mAssetsRemaind = null;
        target.mAssetsFreeze = null;
        target.mAssetsRefreshTime = null;
        target.mAssetsTopTime = null;
        target.mAssetsReleaseTime = null;
        target.mAssetsKeepFitTime = null;
        target.mTitleBarView = null;
    }
}
