/*
 * ButterKnife binder that finds the WebView and progress bar by id in the given source, casts them
 * into WebViewActivity's fields on bind, and nulls those fields on unbind; a missing id makes
 * findRequiredView fail.
 */
package com.cyderix.b2b.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_content, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.wv_pb, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.wv_pb, "field 'mProgress'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mProgress = null;
  }
}
