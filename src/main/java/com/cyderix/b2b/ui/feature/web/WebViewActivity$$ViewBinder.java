/*
 * Wires WebViewActivity's web view and progress bar to the layout ids wv_content and wv_pb on
 * bind, and nulls both fields on unbind so the activity stops referencing them.
 */
package com.cyderix.b2b.ui.feature.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * WebViewActivity view binding.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent, then castView casts
    // to the field's type.
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_content, "field 'mWebView'"), R.id.wv_content, "field 'mWebView'");
    target.mProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.wv_pb, "field 'mProgress'"), R.id.wv_pb, "field 'mProgress'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgress = null;
  }
}
