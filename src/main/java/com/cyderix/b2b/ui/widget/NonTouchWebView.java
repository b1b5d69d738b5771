/*
 * A WebView whose onTouchEvent always returns false, so it never consumes a touch itself and each
 * event is left to its parent views; loadData only delegates.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * <p>
 * Summary:本类为一个不处理触摸事件的WEBVIEW
 * </p>
 */
public class NonTouchWebView extends WebView {
    public NonTouchWebView(Context context) {
        super(context);
    }

    public NonTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonTouchWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event means the later events of that gesture are not
        // delivered here.
        return false;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }

}
