/*
 * Binds the activity's view fields to views looked up by resource id in the supplied source, and
 * clears them again on unbind. The finder's required lookup is used for every field, and all but
 * one are also cast to the field's declared type. After unbind, the activity no longer holds
 * references to the list, root layout, web view or loading views.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.HorizontalListView;

public class ShareStyleSelectActivity$$ViewBinder<T extends ShareStyleSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mShareStyleListView =  finder.castView((View) finder.findRequiredView(source, R.id.share_style_listview, "field 'mShareStyleListView'"), R.id.share_style_listview, "field 'mShareStyleListView'");
        target.mRootLayout =  finder.castView((View) finder.findRequiredView(source, R.id.share_style_root_layout, "field 'mRootLayout'"), R.id.share_style_root_layout, "field 'mRootLayout'");
        target.mWebView =  finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        // The loading container is stored as a plain View, so no cast step is needed here, unlike
        // the other fields.
        target.mLoadingInfo = (View) finder.findRequiredView(source, R.id.loading_info, "field 'mLoadingInfo'");
        target.mLoadingImg =  finder.castView((View) finder.findRequiredView(source, R.id.loading_iv_progress, "field 'mLoadingImg'"), R.id.loading_iv_progress, "field 'mLoadingImg'");
        target.mLoadingText =  finder.castView((View) finder.findRequiredView(source, R.id.loading_text, "field 'mLoadingText'"), R.id.loading_text, "field 'mLoadingText'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is reset to null here, so the activity keeps no views alive once
        // it is unbound.
        target.mShareStyleListView = null;
        target.mRootLayout = null;
        target.mWebView = null;
        target.mLoadingInfo = null;
        target.mLoadingImg = null;
        target.mLoadingText = null;
    }
}
