/*
 * Binds WebViewActivity's web content view and progress bar to its fields by id, and clears both
 * fields on unbind.
 */
package com.cyderix.b2b.activity.web;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the inflated layout, so both views
        // must exist there.
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.wv_content, "field 'mWebView'"), R.id.wv_content, "field 'mWebView'");
        target.mProgress = finder.castView((View) finder.findRequiredView(source, R.id.wv_pb, "field 'mProgress'"), R.id.wv_pb, "field 'mProgress'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mProgress = null;
    }
}
