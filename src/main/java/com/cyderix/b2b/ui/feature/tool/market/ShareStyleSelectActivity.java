/*
 * Lets the user pick a cover style for a car, contact or shop, preview it in a WebView, capture
 * the rendered page as an image, then share it or save it to the album. loadData fetches the style
 * list and auto-selects the first style. loadSelectedStyle downloads that style's HTML, and
 * loadHtmlContent shows it in the WebView while PageWebViewClient toggles between the loading and
 * failure views. The title bar's right button calls handleScreenshot: the first call captures the
 * page and opens SharePopup, and a second call while the popup is open saves the image. Share
 * selections and share results post a count log, and shareChannel is reset to -1 afterwards so the
 * same share is not logged twice.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.CacheUtils;
import com.cyderix.b2b.engine.util.ImageGalleryHelper;
import com.cyderix.b2b.engine.util.ShareHelper;
import com.cyderix.b2b.engine.util.ShareHelper2;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityShareStyle;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarDetail;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.net.entity.resp.RespGetShareStyleList;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.tool.adapter.ShareStylePicAdapter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.BasePopupWindow;
import com.cyderix.b2b.ui.widget.HorizontalListView;
import com.cyderix.b2b.ui.widget.SharePopup;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.b2b.uploadimage.task.UploadExecutor;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.UrlCodec;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareStyleSelectActivity extends CustomBaseActivity
        implements ShareHelper.ShareCallback,PermissionCallback,SharePopup.ShareSelectListener {

    /**
     * Page states come from the "selected_sub_page_state" intent extra. They choose the log type
     * (1, 2 or 3), which id is sent when requesting styles, and the screenshot file-name prefix.
     */
    public final static int STATE_CAR = 0;
    public final static int STATE_LINKMAN = 1;
    public final static int STATE_SHOP = 2;

    @Bind(R.id.share_style_listview)
    HorizontalListView mShareStyleListView;
    @Bind(R.id.share_style_root_layout)
    FrameLayout mRootLayout;
    @Bind(R.id.webView)
    WebView mWebView;
    //增加加载图
    @Bind(R.id.loading_info)
    View mLoadingInfo;
    @Bind(R.id.loading_iv_progress)
    ImageView mLoadingImg;
    @Bind(R.id.loading_text)
    TextView mLoadingText;
    //传进来的参数
    private String targetId;

    private String shareTitle;
    private String shareSubtitle;
    private String shareH5Url;

    String shareContent;
    String shareUrl;

    private ShareStylePicAdapter styleAdapter;
    private EntityShareStyle selectedStyle;
    private int selectedPosition;

    private SharePopup sharePopup;
    private File cacheDir;
    private File screenshotFile;
    private String screenshotName;
    private File albumDir;
    private BasePopupWindow menuPopup;

    private PermissionView presenter;
    private String carId = null;

    //当前状态
    private int pageState = STATE_CAR;

    //加载失败
    private boolean loadFailed;

    /**
     * Intent data is read and logType is set before super.onCreate, so both are ready by the time
     * the base class calls initView and loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //得到数据
        targetId = getIntent().getStringExtra("selected_sub_page_param");
        pageState = getIntent().getIntExtra("selected_sub_page_state", STATE_CAR);
        if (pageState == STATE_CAR) {
            logType = 1;
        } else if (pageState == STATE_LINKMAN) {
            logType = 2;
        } else if (pageState == STATE_SHOP) {
            logType = 3;
            // For a shop, the passed id is replaced by the logged-in account's id whenever login
            // info and account content exist. Otherwise the intent value is kept.
            EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
            if (entityLoginInfo != null && entityLoginInfo.getAccountContent() != null) {
                targetId = entityLoginInfo.getAccountContent().getDVAId();
            }
        }

        shareSource = getIntent().getIntExtra("selected_sub_page_share_source", 1);
        super.onCreate(savedInstanceState);
        // The platform requires this call before any WebView is created, so it has to come before
        // setContentLayout. It lets the whole page, not only the visible part, be drawn when the
        // page is captured as an image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        setContentLayout(R.layout.activity_share_style);
        cacheDir = new File(AppConstants.screenShotDirPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // The album directory may be nested, so mkdirs creates any missing parents. The cache
        // directory uses mkdir and relies on its parent already existing.
        albumDir = new File(AppConstants.screenshotsDirPath);
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "选择封皮样式", 0);
    }

    /**
     * Keeps the title bar in step with the share popup. While the popup is open, the right button
     * reads as a save action, except for no-cover styles, where hideLoading is called instead.
     * Once the popup is gone, the button goes back to share.
     */
    private void refreshShareMenu() {
        if (sharePopup != null && sharePopup.isShowing()) {
            if (selectedStyle.getNocover() == 1) {
                hideLoading();
            } else {
                setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
            }
            setCenterItem(TitleBarView.CENTER_TEXT, "选择分享样式", 0);
        } else {
            setRightItem(TitleBarView.RIGHT_TEXT, "分享", 0);
            setCenterItem(TitleBarView.CENTER_TEXT, "选择封皮样式", 0);
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        styleAdapter = new ShareStylePicAdapter(this, R.layout.item_lv_share_style);
        mShareStyleListView.setAdapter(styleAdapter);
        // A click on the style that is already selected does nothing except update
        // selectedPosition. A new style is marked selected, the previous one is cleared, and the
        // new style is reloaded. Only one style is flagged as selected at a time.
        mShareStyleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;

                EntityShareStyle style = (EntityShareStyle) parent.getAdapter().getItem(position);
                if (!style.isSelect() && selectedStyle != style) {
                    style.setSelect(true);
                    if (selectedStyle != null && selectedStyle.isSelect()) {
                        selectedStyle.setSelect(false);
                    }
                    selectedStyle = style;
                    styleAdapter.setItemAt(position, selectedStyle);

                    loadSelectedStyle();
                }



            }
        });

        //加载loading
        mLoadingImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadingText.setVisibility(View.GONE);

        mWebView.setWebViewClient(new PageWebViewClient());
        WebSettings settings = mWebView.getSettings();
        // Wide viewport together with overview mode makes the page fit the WebView's width, which
        // also sets the size of the captured screenshot.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setDisplayZoomControls(false);

        initSharePopup();
    }


    /**
     * The storage-write request starts a permission chain, and onPermissionResult follows it with
     * a read request. The style request is skipped if the activity is already finishing.
     */
    @Override
    public void loadData() {
        String linkManId = null;
        presenter = new PermissionPresenter(null);
        presenter.requestStorageWrite(this);

        if (isFinishing()) {
            return;
        }
        showLoadingDialog();
        // Only one of carId and linkManId is set, depending on the state. In the shop state both
        // stay null. carId is kept in a field because the car-detail request reuses it.
        if (pageState == STATE_CAR) {
            carId = targetId;
        } else if (pageState == STATE_LINKMAN) {
            linkManId = targetId;
        }

        ReqManager.getInstance().reqGetShareStyleList(carId, linkManId, new HttpCallbacks.ResponseCallback<RespGetShareStyleList>() {
            @Override
            public void onSuccess(RespGetShareStyleList response) {
                dismissLoadingDialog();

                if (response != null && response.getResult() != null) {
                    List<EntityShareStyle> list = response.getResult().getList();
                    // With an empty or missing list, nothing is selected, so the share and save
                    // paths never get a selectedStyle.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    selectedStyle = list.get(0);
                    selectedStyle.setSelect(true);

                    shareTitle = response.getResult().getTitle();
                    shareSubtitle = response.getResult().getSubtitle();
                    shareH5Url = response.getResult().getShareh5();

                    // The list view's current height is passed to the adapter, and the first style
                    // is loaded only while the views still exist and the activity is not
                    // finishing.
                    if (styleAdapter != null && mShareStyleListView != null && !isFinishing()) {
                        styleAdapter.setItems(list, mShareStyleListView.getHeight());
                        loadSelectedStyle();
                    }
                }
            }

            @Override
            public void onFailure(RespGetShareStyleList response) {
                dismissLoadingDialog();
                onReject(response);
            }
        });
    }

    /**
     * Before loading, the previous page is cleared by loading empty data and the WebView is hidden
     * behind the loading image, so no old style stays visible while the new HTML downloads.
     */
    private void loadSelectedStyle() {
        if (selectedStyle == null || !selectedStyle.isSelect()) {
            return;
        }

        mLoadingInfo.setVisibility(View.VISIBLE);
        mLoadingImg.setImageResource(R.mipmap.icon_loading);
        if (mWebView != null) {
            mWebView.loadData("","text/html", "UTF-8");
            mWebView.setVisibility(View.GONE);
        }
        hideLoading();
        final String h5Url = selectedStyle.getH5src();
        mWebView.setTag(h5Url); //记录正在加载的网页地址
        // The HTML is fetched by the app's own request layer rather than loaded by URL, so
        // loadHtmlContent can treat a failed download as an empty result.
        ReqManager.getInstance().reqDownloadPageData(new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                loadHtmlContent(h5Url, response);
            }

            @Override
            public void onFailure(String response) {
                loadHtmlContent(h5Url, null);
            }
        }, h5Url);
    }

    /**
     * May be called from a network callback, so the UI changes are posted to the WebView's thread.
     * Null or empty HTML counts as a failure and shows the failure image.
     */
    private void loadHtmlContent(final String url, final String html) {
        if (isFinishing() || mWebView == null) {
            return;
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(html)) {
                    loadFailed = true;
                    mLoadingInfo.setVisibility(View.VISIBLE);
                    mLoadingImg.setImageResource(R.mipmap.icon_big_shibai);
                    mWebView.setVisibility(View.GONE);
                    hideLoading();
                } else {
                    String baseUrl = url;
                    // The base URL is cut after the last slash so that relative resources in the
                    // HTML resolve next to the page. For example, "a/b/page.html" gives "a/b/". If
                    // the slash is missing or at index 0, the whole URL is used.
                    int index = url.lastIndexOf("/");
                    if (index > 0) {
                        baseUrl = url.substring(0, index + 1);
                    }
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadDataWithBaseURL(baseUrl, html,"text/html","UTF-8","");
                }
            }
        });
    }

    /**
     * The WebView is removed from its parent before it is destroyed, and the field is nulled so
     * that onDestroy skips the same work. Deleting the cache directory drops every screenshot
     * captured on this page.
     */
    @Override
    public void finish() {
        if (mWebView != null) {
            if (mRootLayout != null) {
                mRootLayout.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        if (cacheDir != null) {
            CacheUtils.deleteDir(cacheDir);
        }
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            if (mRootLayout != null) {
                mRootLayout.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }

        UMShareAPI.get(this).release();
    }

    /**
     * Only the first style of a car page opens the extra menu with the multi-picture option. Every
     * other case goes straight to capture or save.
     */
    @Override
    public void onRightClick() {
        if (pageState == STATE_CAR && selectedPosition == 0) {
            if (menuPopup.isPopupShowing()) {
                return;
            }
            menuPopup.showInActivity(this);
        } else {
            handleScreenshot();
        }
    }

    /**
     * The menu has three actions: multi-picture share (only if the share helper reports the
     * required app is installed), screenshot share, and cancel. Each action closes the menu first.
     */
    private void initSharePopup() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_share_popup, null);
        TextView tvShareWxMulti = (TextView) ViewFinder.findView(rootView, R.id.popwin_tv_share_wx_multi);
        TextView tvShare = (TextView) ViewFinder.findView(rootView, R.id.popwin_tv_share);
        TextView tvCancel = (TextView) ViewFinder.findView(rootView, R.id.popwin_tv_cancel);

        tvShareWxMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismissIfShowing();
                if (!ShareHelper.isWeChatInstalled(ShareStyleSelectActivity.this)) {
                    ToastUtils.show(ShareStyleSelectActivity.this, getResources().getString(R.string.please_intall_wechat));
                } else {
                    prepareWeChatShare();
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismissIfShowing();
                handleScreenshot();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismissIfShowing();
            }
        });

        menuPopup = new BasePopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, false);
        menuPopup.setTouchable(true);
        menuPopup.update();
    }

    /**
     * shareChannel holds the last chosen channel so the later result callbacks can log it, and -1
     * marks that nothing is waiting to be logged. logType and shareSource go into every count log.
     */
    private int shareChannel;
    private int logType;
    private int shareSource = 1;
    /**
     * Fetches the car's details for carId and passes its pictures to ShareHelper. Channel 2 is
     * recorded first so that onReadyToShare logs the share under that channel.
     */
    private void prepareWeChatShare() {
        showLoadingDialog("正在加载分享数据");
        ReqManager.getInstance().reqGetCarDetail(new HttpCallbacks.ResponseCallback<RespGetCarDetail>() {
            @Override
            public void onSuccess(RespGetCarDetail response) {
                if (onAccept(response) && response.getResult() != null) {
                    EntityCarDetail entityCarDetail = response.getResult();
                    ArrayList<EntityNetPic> cpics = entityCarDetail.getPicList();
                    shareChannel = 2;
                    ShareHelper.share(cpics, entityCarDetail, carId, ShareStyleSelectActivity.this, ShareStyleSelectActivity.this);
                }
            }

            @Override
            public void onFailure(RespGetCarDetail response) {
                onReject(response);
                ToastUtils.show(ShareStyleSelectActivity.this, getResources().getString(R.string.wechat_share_error));
            }
        }, carId);
    }


    /**
     * This method has two modes, chosen by whether the share popup is open. If it is open, the
     * captured image is saved to the album on a background executor and the popup is closed, which
     * calls refreshShareMenu through its dismiss listener. If it is closed, the page is captured
     * and the popup is shown.
     */
    private void handleScreenshot() {
        if (sharePopup != null && sharePopup.isShowing()) {
            UploadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The compressor writes the cached screenshot to the album directory. The
                    // result toast is posted back to the UI thread through the list view.
                    String filePath = albumDir.getPath() + "/" + screenshotName;

                    final boolean saved = ImageCompressor.getInstance().compress(screenshotFile.getPath(), filePath);
                    mShareStyleListView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (saved) {
                                ToastUtils.show(ShareStyleSelectActivity.this, "已存储到系统相册");
                            } else {
                                ToastUtils.show(ShareStyleSelectActivity.this, "抱歉,保存失败~");
                            }
                        }
                    });

                    // A failure to insert into the media store is only printed. The media-scan
                    // broadcast is still sent for the file path.
                    try {
                        MediaStore.Images.Media.insertImage(
                                getContentResolver(), filePath, screenshotName, null);
                    } catch (Exception e) {e.printStackTrace();}
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + filePath)));
                }
            });

            sharePopup.dismiss();
        } else {
            String fileNamePrefix = targetId;
            if (pageState == STATE_CAR) {
                fileNamePrefix = "car" + targetId;
            } else if (pageState == STATE_LINKMAN) {
                fileNamePrefix = "linkman" + targetId;
            } else {
                fileNamePrefix = "shop" + targetId;
            }
            // The name depends on the target and the style, so for example car state, id "12",
            // tempid 3 and sort 1 give "screenshot_car12_3_1.jpg". An existing file with that name
            // is reused and not captured again.
            screenshotName = String.format("screenshot_%s_%d_%d.jpg", fileNamePrefix, selectedStyle.getTempid(), selectedStyle.getSort());
            screenshotFile = new File(cacheDir, screenshotName);
            if (!screenshotFile.exists()) {
                ImageGalleryHelper.getInstance(getApplicationContext())
                        .saveWebViewAsImage(mWebView, screenshotFile, screenshotName);
            }

            // The popup is created on first use. Its dismiss listener restores the title bar, and
            // this activity receives its channel choice through onShareSelected.
            if (sharePopup == null) {
                sharePopup = new SharePopup(this);
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        refreshShareMenu();
                    }
                });
                sharePopup.setListener(this);
            }
            if (sharePopup != null && !sharePopup.isShowing()) {
                sharePopup.showAsDropDown(getTitleBar());
                refreshShareMenu();
                // The share link comes from the style-list response, and the selected style's own
                // page URL is used when that link is empty.
                shareUrl = shareH5Url;
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = selectedStyle.getH5src();
                }
                shareContent = String.format("#好车推荐# %s %s详情猛戳：%s",
                        shareTitle, shareSubtitle, shareUrl);
            }
        }
    }

    /**
     * Called back from ShareHelper once the multi-picture share is ready. It logs the share with
     * pictype "1" and resets the channel so the same share is not counted again.
     */
    @Override
    public void onReadyToShare() {
        if (selectedStyle != null) {
            ContentValues values = new ContentValues();
            values.put("type", logType);
            values.put("id", targetId);
            values.put("templateid", selectedStyle.getTempid());
            values.put("templatename", UrlCodec.encodeTrimmed(selectedStyle.getTempname()));
            values.put("channelId", shareChannel);
            values.put("source", shareSource);
            values.put("pictype", "1");
            ReqManager.getInstance().reqCountLogData(confirmCallback, values);
            shareChannel = -1;
        }
    }

    /**
     * After the write permission result comes in, the read permission is requested. Results for
     * other permissions are ignored.
     */
    @Override
    public void onPermissionResult(BaseActivity a, String permission, String result) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            presenter.requestStorageRead(ShareStyleSelectActivity.this);
        }
    }

    /**
     * Back first closes an open share popup and consumes the key. Only when no popup is open does
     * the base class handle it.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        boolean intercept = false;
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            intercept = true;
        } else {
            intercept = super.isBackKeyIntercepted();
        }
        return intercept;
    }

    /**
     * Channels 1 to 6 map to share media constants. Any other value leaves shareMedia null. Both
     * branches share screenshotFile, so a capture must have happened first, which handleScreenshot
     * does before showing this popup.
     */
    @Override
    public void onShareSelected(int item) {
        shareChannel = item;
        SHARE_MEDIA shareMedia = null;
        switch (shareChannel) {
            case 1:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                shareMedia = SHARE_MEDIA.SMS;
                break;
            case 4:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case 5:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case 6:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
        }
        // A nocover value of 0 shares a web link with the screenshot as its thumbnail. Any other
        // value uses the file-path share variant.
        if(selectedStyle.getNocover()==0){
            ShareHelper2.getInstance().shareWebWithThumb(this, shareTitle, shareSubtitle,
                    shareContent, shareUrl,screenshotFile.getPath(), shareMedia, shareListener);
        }else{
            ShareHelper2.getInstance().shareWebWithFilePath(this, shareTitle, shareSubtitle,
                   shareContent, shareUrl, screenshotFile.getPath(), shareMedia, shareListener);
        }

    }

    /**
     * Logs only when the reported menu type matches the channel waiting to be logged, so a stale
     * or repeated callback finds -1 and logs nothing.
     */
    @Override
    public void onMenuAction(int menuType) {
        if (menuType == shareChannel && selectedStyle != null) {
            ContentValues values = new ContentValues();
            values.put("type", logType);
            values.put("id", targetId);
            values.put("templateid", selectedStyle.getTempid());
            values.put("templatename", UrlCodec.encodeTrimmed(selectedStyle.getTempname()));
            values.put("channelId", menuType);
            values.put("source", shareSource);
            ReqManager.getInstance().reqCountLogData(confirmCallback, values);
            shareChannel = -1;
        }
    }

    @Override
    public void onConfirmResult(RespGetConfirmResult response) {
        ToastUtils.log("share_info", "result-" + response.getMsg());
    }

    /**
     * loadFailed tracks one page load. It is cleared when a page starts and set on an error, so a
     * failed page is not revealed later by resource or finish callbacks.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            loadFailed = false;
        }

        /**
         * The first resource that loads without a failure reveals the WebView early, before
         * onPageFinished runs.
         */
        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
            if (!loadFailed && mWebView != null && mWebView.getVisibility() != View.VISIBLE
                    && mLoadingInfo != null) {
                mLoadingInfo.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String failingUrl) {
            if (!loadFailed) {
                loadFailed = true;
                if (mWebView != null) {
                    mLoadingInfo.setVisibility(View.VISIBLE);
                    mLoadingImg.setImageResource(R.mipmap.icon_big_shibai);
                    mWebView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The share button is enabled only when the finished URL is part of the URL recorded in
         * the WebView's tag. This keeps a page that finishes late from enabling sharing for a
         * style that was selected afterwards.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!loadFailed) {
                ToastUtils.debug("url = " + url);
                if (mWebView != null) {
                    mLoadingInfo.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);

                    Object obj = mWebView.getTag();
                    String curRequestUrl = obj.toString();//记录的加载地址
                    ToastUtils.debug("curRequestUrl = " + curRequestUrl);
                    if (!TextUtils.isEmpty(curRequestUrl) && curRequestUrl.contains(url)) {
                        setRightItem(TitleBarView.RIGHT_TEXT, "分享", 0);
                    }
                }

            }
        }

        /**
         * After the base class handles the SSL error, the page is shown as failed, the same way as
         * a download or load error.
         */
        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // the default implementation cancels the load; invalid certificates are not accepted
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            sslError.getCertificate();
            loadFailed = true;
            mLoadingInfo.setVisibility(View.VISIBLE);
            mLoadingImg.setImageResource(R.mipmap.icon_big_shibai);
            mWebView.setVisibility(View.GONE);
            hideLoading();

        }
    }

    /**
     * The result and error callbacks switch to the UI thread before showing toasts. A successful
     * result goes on to logWechatShare, and a cancel does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(ShareStyleSelectActivity.this, "正在分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(ShareStyleSelectActivity.this, "分享成功");
                    logWechatShare();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(ShareStyleSelectActivity.this, "分享失败");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Only channels 1 and 2 are logged after a successful share result, through onMenuAction,
     * which also resets the channel.
     */
    public void logWechatShare() {
        if (shareChannel == 1 || shareChannel == 2) {
            onMenuAction(shareChannel);
        }
    }

    /**
     * The activity result is forwarded to the share API so it can finish any share flow that was
     * started from this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
