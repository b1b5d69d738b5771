package com.cyderix.b2b.ui.feature.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.ui.feature.view2.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-way bridge between a page in a WebView and the native screen that hosts it.
 * The page calls {@code window.JsBridge.callHandler(name, data, callback)}, which reaches the native
 * handler registered under that name (or the default handler); the handler may answer through its
 * JsResponder. Native code calls the page's handlers with callHandler/notifyJs and its global
 * functions with callJs. Calls made before the page has finished loading wait and are sent then.
 */
public class JsBridgeWebView {

    /** Name of the native object the page script talks to. */
    public static final String NATIVE_NAME = "JsBridgeNative";
    /** localStorage key under which the chosen auction cities are handed to the pages. */
    public static final String CITY_STORAGE_KEY = "cityInfo";

    /** Defines window.JsBridge in the page: handler registry, callHandler into native, callbacks. */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.JsBridge)return;var h={},c={},n=0;"
            + "window.JsBridge={registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,d,f){var id='';if(f){id='cb_'+(++n);c[id]=f;}"
            + JsBridgeWebView.NATIVE_NAME + ".send(k,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "_fromNative:function(k,d){if(h[k])h[k](d);},"
            + "_callback:function(id,d){var f=c[id];delete c[id];if(f)f(d);}};"
            + "document.dispatchEvent(new Event('JsBridgeReady'));})();";

    public interface JsHandler {
        void handle(String data, JsResponder responder);
    }

    /** Answers one call of the page; an answer without a page callback is dropped. */
    public class JsResponder {
        private final WebView webView;
        private final String callbackId;

        JsResponder(WebView webView, String callbackId) {
            this.webView = webView;
            this.callbackId = callbackId;
        }

        public void respond(Object data) {
            if (callbackId == null || callbackId.length() == 0) {
                return;
            }
            String value = data == null ? "null" : JSONObject.quote(String.valueOf(data));
            runScript(webView, "window.JsBridge._callback(" + JSONObject.quote(callbackId) + "," + value + ")");
        }
    }

    private WebView webView;
    private final JsHandler defaultHandler;
    private final LoadingView loadingView;
    private final Map<String, JsHandler> handlers = new HashMap<>();
    private final Map<WebView, List<String>> pending = new HashMap<>();
    private final List<WebView> readyViews = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridgeWebView(Context context, WebView webView, JsHandler defaultHandler, LoadingView loadingView) {
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        this.loadingView = loadingView;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new NativeInterface(webView), NATIVE_NAME);
        }
    }

    /**
     * Lets the bridge follow the page's loading itself: it reports start (setLoadingState(true)), progress,
     * a failed load (setLoadingState(false)) and the finish (onComplete) to the LoadingView, and sends the
     * waiting calls when the page has finished.
     */
    public void bindWebView(final WebView view) {
        this.webView = view;
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                super.onPageStarted(v, url, favicon);
                readyViews.remove(v);
                if (loadingView != null) {
                    loadingView.setLoadingState(true);
                }
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                if (loadingView != null) {
                    loadingView.setLoadingState(false);
                }
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                JsBridgeWebView.this.onPageFinished(v);
                if (loadingView != null) {
                    loadingView.onComplete();
                }
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                super.onProgressChanged(v, newProgress);
                if (loadingView != null) {
                    loadingView.updateProgress(newProgress);
                }
            }
        });
    }

    /** The page in view has loaded: installs the page side of the bridge and sends what waited. */
    public void onPageFinished(WebView view) {
        if (view == null) {
            return;
        }
        if (!readyViews.contains(view)) {
            readyViews.add(view);
        }
        view.evaluateJavascript(BRIDGE_SCRIPT, null);
        List<String> scripts = pending.remove(view);
        if (scripts != null) {
            for (String script : scripts) {
                view.evaluateJavascript(script, null);
            }
        }
    }

    public void registerHandler(String name, JsHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the handler that the page registered under name, with data (a JSON text or null). */
    public void callHandler(String name, String data) {
        runScript(webView, "window.JsBridge._fromNative(" + JSONObject.quote(name) + ","
                + (data == null ? "null" : JSONObject.quote(data)) + ")");
    }

    /** Tells the page that event happened (the page's handler of that name gets no data). */
    public void notifyJs(String event) {
        callHandler(event, null);
    }

    /** Calls the page's global function with params, a JSON object text. */
    public void callJs(String function, String params) {
        runScript(webView, function + "(" + (params == null || params.length() == 0 ? "" : params) + ")");
    }

    /** Writes the chosen cities into the page's localStorage, where the auction pages read them. */
    public void updateCity(WebView view, LocalStorageCityModel city) {
        if (city == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("region", toArray(city.getRegion()));
            json.put("text", toArray(city.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        runScript(view, "localStorage.setItem(" + JSONObject.quote(CITY_STORAGE_KEY) + ","
                + JSONObject.quote(json.toString()) + ")");
    }

    private static JSONArray toArray(String[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        return array;
    }

    private void runScript(WebView view, String script) {
        if (view == null) {
            return;
        }
        if (readyViews.contains(view)) {
            view.evaluateJavascript(script, null);
        } else {
            List<String> scripts = pending.get(view);
            if (scripts == null) {
                scripts = new ArrayList<>();
                pending.put(view, scripts);
            }
            scripts.add(script);
        }
    }

    /** Called by the page on a WebView thread; the handler runs on the main thread. */
    public class NativeInterface {
        private final WebView view;

        NativeInterface(WebView view) {
            this.view = view;
        }

        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JsHandler handler = handlers.get(name);
                    if (handler == null) {
                        handler = defaultHandler;
                    }
                    if (handler != null) {
                        handler.handle(data, new JsResponder(view, callbackId));
                    }
                }
            });
        }
    }
}
