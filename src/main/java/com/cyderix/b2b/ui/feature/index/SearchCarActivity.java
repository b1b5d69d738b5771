/*
 * Shows a search box with saved search history over a WebView page and runs each search either
 * inside that page or back in the calling screen. Page settings arrive as JSON through two
 * JsBridgeWebView handlers, which switch the header between a title bar and the search bar and may
 * turn on a share button. doSearch first saves the query, which feeds the history chips. It then
 * either returns the query as an activity result or, after a 500 ms delay, calls the page's
 * refreshAuctionSearch script. Sharing takes two steps: ShareCarPresenter loads the share data,
 * then showShareCar opens ShareBoardPopup and onShareSelected shares it.
 */
package com.cyderix.b2b.ui.feature.index;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.CookieHelper;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.JsCallBackModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.ui.feature.upload.ShareCarPresenter;
import com.cyderix.b2b.ui.feature.view2.LoadingView;
import com.cyderix.b2b.ui.feature.view2.ShareView;
import com.cyderix.b2b.ui.feature.web.JsBridgeWebView;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.FlowLayout;
import com.cyderix.b2b.ui.widget.ShareBoardPopup;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.commonlib.util.CustomToast;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * 搜索界面
 */
public class SearchCarActivity extends BaseActivity implements
        View.OnClickListener, ShareView, LoadingView, ShareBoardPopup.ShareBoardListener {

    /**
     * Intent extra keys read in onCreate; KEY_TYPE is also written into the result intent that
     * doSearch returns.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_PAGE_URL = "pageUrl";
    //搜索类型(homepage-首页)
    private String searchType;

    /**
     * searchTitleLayout and titleBar take turns: applyPageConfig makes one visible and hides the
     * other, depending on the page's isSearch flag.
     */
    LinearLayout searchTitleLayout;
    TitleBarView titleBar;
    private EditText searchEditText;//搜索input框
    private TextView cancelView;//取消按钮
    /**
     * Made visible when the search box is touched and when history loads or saves; only doSearch
     * hides it, just before the in-page search.
     */
    private LinearLayout searchContainer;//浮动在webview上的可交互view
    private RelativeLayout historyLayout;//搜索历史项
    private WebView webView;
    //历史搜索词容器
    private FlowLayout historyContainer;
    //清空历史搜索词按钮
    private TextView clearView;
    //历史搜索词
    private List<String> historyList;
    /**
     * Read from the starting intent to prefill the search box, and also used as the key for the
     * query in the result intent.
     */
    public static final String KEY_SEARCH_TEXT = "search_text";
    private String pageUrl;//访问链接
    private String searchText;
    /**
     * Created in initWebView and set to null in onDestroy, which is why the delayed search in
     * doSearch checks it for null.
     */
    private JsBridgeWebView webViewHelper;
    /**
     * Last config parsed from changeTitleAction; the same object is stored in
     * JsCallBackModel.getInstance(), which the share button reads.
     */
    private JsCallBackModel jsCallBackModel;//页面配置信息

    //分享
    private ShareCarPresenter shareHelper;
    /**
     * Created on the first showShareCar and reused after that.
     */
    private ShareBoardPopup shareDialog;


    /**
     * Standalone entry: the page at pageUrl is loaded, and searches run inside it through the JS
     * bridge.
     */
    public static void start(Context context, String type, String pageUrl) {
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PAGE_URL, pageUrl);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because it is cast to start for a result. No page is
     * loaded: a search closes the screen and hands the type and the query (KEY_TYPE,
     * KEY_SEARCH_TEXT) back to the caller, which searches its own page.
     */
    public static void startForResult(Context context, String type, int requestCode) {
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra(KEY_TYPE, type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's search type (homepage, timing, longtime, preview) goes with each search.
        searchType = getIntent().getStringExtra(KEY_TYPE);
        pageUrl = getIntent().getStringExtra(KEY_PAGE_URL);
        searchText = getIntent().getStringExtra(KEY_SEARCH_TEXT);
        // historyList must be set before the user can touch the search box, because the touch
        // listener calls historyList.size().
        loadSearchHistory();
        initWebView();
        // setText fires the TextWatcher, so a prefilled query shows the clear icon; the cursor
        // goes to the end of the text.
        if (!TextUtils.isEmpty(searchText)) {
            searchEditText.setText(searchText);
            searchEditText.setSelection(searchText.length());
        }
    }


    private void initWebView() {
        webView.loadUrl(pageUrl);
        CookieHelper.syncCookies(this, pageUrl, EngineUtils.buildHeaders((ConcurrentMap) null));
        // The helper is bound to the WebView and then gets two named handlers the page can call:
        // changeTitleAction carries the page config JSON, and goToNativePageAction carries a JSON
        // JsAction.
        webViewHelper = new JsBridgeWebView(this, webView, new MarkerClickLogger(),this);
        webViewHelper.bindWebView(webView);
        webViewHelper.registerHandler(AppConstants.changeTitleAction,new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                applyPageConfig(data);
            }
        });
        webViewHelper.registerHandler(AppConstants.goToNativePageAction, new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                try {
                    // Malformed JSON is caught and only printed, so a bad action is dropped.
                    JsCallBackModel.JsAction jsAction = new Gson().fromJson(data, JsCallBackModel.JsAction.class);
                    handleJsAction(jsAction);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the webViewName action with params does anything: it opens params.url in a new web page
     * with an empty title. A null action, null name, other name or null params all return with
     * nothing done.
     */
    private void handleJsAction(JsCallBackModel.JsAction action) {
        if (action == null || action.getName() == null) {
            return;
        }
        String name = action.getName();
        if (AppConstants.webViewName.equals(name) && action.getParams() != null) {
            WebViewEnhanceActivity.startWebPageWithTitle(this, action.getParams().getUrl(), "");
        }
    }


    /**
     * Handler given to JsBridgeWebView's constructor; handle builds a string from the data and
     * sends no response.
     */
    class MarkerClickLogger implements JsBridgeWebView.JsHandler {

        @Override
        public void handle(String data, JsBridgeWebView.JsResponder responder) {
            String message = "user click marker: " + data;
        }
    }

    /**
     * Empty data keeps the current config and header as they are. Otherwise the parsed model
     * replaces both the field and the shared instance, so a later share tap reads this page's
     * settings.
     */
    private void applyPageConfig(String data) {
        if (!TextUtils.isEmpty(data)) {
            jsCallBackModel = new Gson().fromJson(data, JsCallBackModel.class);
            JsCallBackModel.getInstance().setmInstance(jsCallBackModel);
            if (jsCallBackModel != null && jsCallBackModel.isSearch()) {
                titleBar.setVisibility(View.GONE);
                searchTitleLayout.setVisibility(View.VISIBLE);
            } else {
                titleBar.setVisibility(View.VISIBLE);
                searchTitleLayout.setVisibility(View.GONE);
            }
            // The title is set only when non-empty, so an empty title keeps whatever the center of
            // the bar showed before.
            if (!TextUtils.isEmpty(jsCallBackModel.getTitle())) {
                titleBar.setCenterStyle(TitleBarView.CENTER_TEXT, jsCallBackModel.getTitle(), -1);
            }
            if (jsCallBackModel.isBackIcon()) {
                titleBar.setLeftStyle(TitleBarView.LEFT_BACK, "", 0);
            } else {
                titleBar.hideLeftViews();
            }
            // Both right slots are first set with style 1099, no text and -1, so the second slot
            // gets the share image only when this config asks for it.
            titleBar.setRightStyle(1099, null, -1);
            titleBar.setRightSecondStyle(1099, null, -1);
            if (jsCallBackModel.getShowsharebaritem() != null) {
                // Any share value other than 1 leaves the second right slot as set just above.
                if (jsCallBackModel.getShowsharebaritem().getShare() == 1) {//分享功能
                    titleBar.setRightSecondStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_share);
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_webview;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initLayout() {
        searchTitleLayout = ButterKnife.findById(this, R.id.search_car_wb_search_title);
        titleBar = ButterKnife.findById(this, R.id.search_car_wb_title);
        searchEditText = ButterKnife.findById(this, R.id.search_car_wb_et_search);
        cancelView = ButterKnife.findById(this, R.id.search_car_wb_tv_cancel);
        searchContainer = ButterKnife.findById(this, R.id.search_car_wb_ll);
        historyLayout = ButterKnife.findById(this, R.id.search_car_wb_history_rl);
        webView = ButterKnife.findById(this, R.id.search_car_wb_webview);
        historyContainer = ButterKnife.findById(this, R.id.search_car_wb_history_container);
        clearView = ButterKnife.findById(this, R.id.search_car_wb_tv_clear);
        titleBar.setOnTitleBtnClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void onLeftClick() {
                if (!isBackKeyIntercepted()) {
                    finish();
                }
            }

            @Override
            public void onLeftBtnClick(View view) {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightSecondClick() {
                // Reads the shared instance stored by applyPageConfig rather than the
                // jsCallBackModel field.
                JsCallBackModel storedConfig = JsCallBackModel.getInstance();
                if (storedConfig.getShowsharebaritem().getShare() == 1) {//分享功能
                    // The presenter is created once, with this activity as its view, and reused;
                    // onShareSelected later reads the loaded data from it.
                    if (shareHelper == null) {
                        shareHelper = new ShareCarPresenter(SearchCarActivity.this);
                    }
                    JsCallBackModel.ShowShareModel shareModel = storedConfig.getShowsharebaritem();


                    // A request is sent only when params is present and its value is non-empty;
                    // otherwise tapping share does nothing.
                    if (shareModel.getParams() != null) {
                        if (!TextUtils.isEmpty(shareModel.getParams().getValue())) {//如果有值

                            shareHelper.loadShareCar("c2b",
                                    shareModel.getParams().getValue(), SearchCarActivity.this);

                        }
                    }
                }
            }
        });
        // An ACTION_UP whose raw X lies within the right drawable's width of the box's right edge
        // clears the text. For example, with right = 1000 px and a 48 px icon, touches at x >= 952
        // clear. The text check comes first, and && stops the check there, so drawable slot 2 is
        // read only while the TextWatcher has put the clear icon in it. Returning false lets the
        // EditText still take focus and place the cursor.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击清空按钮
                if (!TextUtils.isEmpty(searchEditText.getText().toString())
                        && event.getAction() == MotionEvent.ACTION_UP
                        && event.getRawX() >= (searchEditText.getRight() - searchEditText
                        .getCompoundDrawables()[2].getBounds().width())) {
                    searchEditText.setText("");
                } else {
                    if (historyList.size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                    }
                    searchContainer.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });
        // Returning true consumes touches that reach the container itself, so taps on its empty
        // area do not pass through to the views behind it.
        searchContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //屏蔽触摸事件
                return true;
            }
        });
        // On the keyboard's search action the keyboard is hidden, and an empty query only shows a
        // warning toast. Returning true claims every editor action, not just search.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮
                    hideInputMethod(searchEditText);
                    String content = v.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        doSearch(content);
                    } else {
                        ToastUtils.showToast(SearchCarActivity.this, "搜索内容不能为空", R.mipmap.ic_warnning);
                    }
                }
                return true;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the right drawable in step with the text: the clear icon while there is text,
            // none when empty. The left search icon stays in both cases, and the touch hit test
            // depends on this.
            @Override
            public void afterTextChanged(Editable s) {
                Drawable searchIcon = getResources().getDrawable(R.mipmap.icon_search_black);
                Drawable clearIcon = getResources().getDrawable(R.mipmap.btn_delete);
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
                } else {
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
                }
            }
        });
        cancelView.setOnClickListener(this);
        clearView.setOnClickListener(this);
    }


    /**
     * The query is saved to history on both paths. With a calling activity, the type and query go
     * back as RESULT_OK and the screen closes, so the page is not searched here.
     */
    private void doSearch(String content) {
        saveSearchHistory(content);
        // Opened for a result: the caller searches its own page with the query.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_TYPE, searchType).putExtra(KEY_SEARCH_TEXT, content));
            finish();
            return;
        }
        // saveSearchHistory has just made the container visible; it is hidden here so the page
        // results can be seen.
        searchContainer.setVisibility(View.GONE);
        //转义搜索内容,保证JSON格式正确
        String escapedContent = content.replace("\\", "\\\\").replace("\"", "\\\"");
        // For the input abc from the home page this builds {"type":"homepage","value":"abc"}: the
        // type is the caller's searchType.
        final String script = "{\"type\":" + "\"" + searchType + "\"" + "," + "\"value\":" + "\"" + escapedContent + "\"" + "}";
        //延迟调用页面搜索
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webViewHelper != null) {
                    webViewHelper.callJs("refreshAuctionSearch", script);
                }
            }
        }, 500);


    }

    /**
     * 保存历史搜索词
     */
    private void saveSearchHistory(String content) {
        // Removing and then adding moves a repeated query to the end: [a,b,c] plus b gives
        // [a,c,b].
        historyList.remove(content);//如果之前有记录,只是位置置前
        historyList.add(content);
        // The size is checked after the add, and only the newest 10 are kept. At 11 entries
        // subList(1, 11) drops the oldest; at exactly 10 the list stays the same.
        if (historyList.size() >= 10) {//最多保存10条
            historyList = historyList.subList(historyList.size() - 10, historyList.size());
        }
        refreshHistoryViews();
        searchContainer.setVisibility(View.VISIBLE);
        //保存最近输入历史记录
        PreferenceUtil.putString(this, "search", "history", new Gson().toJson(historyList));
    }

    /**
     * 刷新历史搜索词view
     */
    private void refreshHistoryViews() {
        historyContainer.removeAllViews();
        // The loop runs from the end, so the newest query appears first: [a,c,b] shows b, c, a.
        for (int i = historyList.size() - 1; i >= 0; i--) {//最新输入的附近靠前显示
            final TextView historyView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.toPx(this, 20f);
            historyView.setLayoutParams(params);
            historyView.setText(historyList.get(i));
            historyView.setGravity(Gravity.CENTER);
            historyView.setPadding(DensityUtil.toPx(this, 12f), DensityUtil.toPx(this, 4f),
                    DensityUtil.toPx(this, 12f), DensityUtil.toPx(this, 6f));
            historyView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_search_history_gray_line));
            historyView.setTextSize(12f);
            historyView.setTextColor(getResources().getColor(R.color.black_1));
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the chip's own text; doSearch then moves it to the end of the list, so
                    // after the refresh it shows first.
                    final String searchKey = historyView.getText().toString();//搜索内容
                    searchEditText.setText(searchKey);
                    hideInputMethod(searchEditText);
                    searchEditText.setSelection(searchKey.length());
                    doSearch(searchKey);
                }
            });
            historyContainer.addView(historyView);
        }
    }

    /**
     * 清空历史搜索词
     */
    private void clearHistory() {
        historyContainer.removeAllViews();
        historyLayout.setVisibility(View.GONE);
        historyList.clear();
        // An empty string is written rather than an empty array; loadSearchHistory treats empty as
        // no history and starts a new list.
        PreferenceUtil.putString(this, "search", "history", "");
    }

    /**
     * load历史搜索词
     */
    private void loadSearchHistory() {
        String history = PreferenceUtil.getString(this, "search", "history", "");
        if (!TextUtils.isEmpty(history)) {
            // Gson parses the stored JSON array back into the list, keeping the oldest-first order
            // that saveSearchHistory wrote.
            historyList = (List<String>) new Gson().fromJson(history, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
        } else {
            historyList = new ArrayList<>();
        }
        // The history panel is shown only when there are entries; the container is shown in every
        // case.
        if (historyList.size() > 0) {
            refreshHistoryViews();
            historyLayout.setVisibility(View.VISIBLE);
        }
        searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Handles cancel, which closes the screen, and clear, which wipes the history; clicks from
        // any other view are ignored.
        switch (v.getId()) {
            case R.id.search_car_wb_tv_cancel://取消
                finish();
                break;
            case R.id.search_car_wb_tv_clear://清空
                clearHistory();
                break;
            default:
                break;
        }
    }

    /**
     * LoadingView callbacks that this screen leaves empty.
     */
    @Override
    public void updateProgress(int progress) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    //分享车辆信息
    @Override
    public void showShareCar(final ShareCarModel carmodel) {
        // A null model does nothing. The listener is set again on each show, so it stays attached
        // even when the dialog is reused.
        if (carmodel != null) {
            if (shareDialog == null) {
                shareDialog = new ShareBoardPopup(this);
            }
            shareDialog.setShareListener(this);
            shareDialog.showInActivity(this);
        }
    }

    @Override
    public void onRequestStart() {
        // Called when the share request starts; shows the loading dialog.
        showLoadingDialog();
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Uses the share data the presenter loaded last; if there is none, nothing is shared. Each
        // share callback below only shows a toast.
        final ShareCarModel carShareModel = shareHelper.getShareCar();
        if (carShareModel != null) {
            shareDialog.shareWeb(this, carShareModel.getName(), carShareModel.getContent(), "", carShareModel.getLinkurl(),
                    carShareModel.getPic(), share_media, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showMessage("正在分享", R.mipmap.ic_success);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showMessage("分享成功", R.mipmap.ic_success);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showMessage("分享失败", R.mipmap.ic_warnning);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showMessage("分享取消", R.mipmap.ic_warnning);
                        }
                    });
        }
    }

    private void showMessage(final String message, final int iconId) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it there
        // otherwise, so share callbacks from any thread can call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.getInstance(SearchCarActivity.this).showToast(message, iconId);
            }
        });
    }

    @Override
    public void onShareCancelled(SHARE_MEDIA share_media) {

    }


    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy. Both fields are set to null so
        // the delayed search callback finds no helper and skips the script.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            webViewHelper = null;
        }
        super.onDestroy();
    }

    /**
     * 拦截退出界面
     */
    @Override
    public boolean isBackKeyIntercepted() {
        // Back first steps through the WebView's history and closes the screen only when there is
        // no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.isBackKeyIntercepted();
        }
    }
}
