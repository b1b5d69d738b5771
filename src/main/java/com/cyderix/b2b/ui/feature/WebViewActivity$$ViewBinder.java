/*
 * Copies the activity's three annotated views out of the inflated layout into its fields, and
 * unbind sets the same three fields back to null.
 */
package com.cyderix.b2b.ui.feature;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so a layout
    // change must keep all three ids.
    view = finder.findRequiredView(source, R.id.wv_pb, "field 'mProBar'");
    target.mProBar = finder.castView(view, R.id.wv_pb, "field 'mProBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.phone_image, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.phone_image, "field 'mPhoneLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mProBar = null;
    target.mWebView = null;
    target.mPhoneLayout = null;
  }
}
