/*
 * Extends the plain web screen with a JavaScript bridge, so the page can drive native behaviour
 * and be called back. initData first writes an app info cookie for the url, then lets the parent
 * load the page, then attaches the bridge and registers named handlers. The page's changeTitle
 * call stores a JsCallBackModel in callBackModel and in its shared singleton. Title bar clicks,
 * the right-item menu and goToNativePage all pass actions to handleJsAction, which runs a native
 * step or calls a JS handler by name. Native steps start other screens whose results come back
 * through onActivityResult and the presenter view callbacks, which reload the page or post
 * EventBus events.
 */
package com.cyderix.b2b.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.a.a.v;
import com.frame.core.ActivityStack;
import com.frame.core.widget.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.RechargeConfirmActivity;
import com.cyderix.b2b.activity.mine.account.LoginActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.EvaluateFollowActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.PicUploadActivity;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.activity.tool.evaluate.inventory.PurchaseOrderActivity;
import com.cyderix.b2b.activity.tool.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.presenter.impl.SharePresenter;
import com.cyderix.b2b.presenter.impl.ImageUploader;
import com.cyderix.b2b.presenter.impl.ChangeAppraiserPresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.view.AppraiserView;
import com.cyderix.b2b.view.ShareView;
import com.cyderix.b2b.view.PictureUploadView;
import com.cyderix.b2b.view.WebProgressView;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.JsCallBackModel;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.widget.AddPopupWindow;
import com.cyderix.b2b.widget.SharePopup;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Description：WebView组件,业务逻辑相关
 */
public class WebViewEnhanceActivity extends WebViewActivity implements AppraiserView, ShareView, PictureUploadView, WebProgressView, SharePopup.SharePopupListener {

    //评估ID
    private String evaluationId;

    /**
     * Created for each picture query; uploadPictures reuses this instance and queryId, so a query
     * must come before an upload.
     */
    private ImageUploader imageUploader;
    private String queryId;

    //分享相关
    private SharePresenter sharePresenter;
    /**
     * Created on the first loaded share info and reused after that.
     */
    private SharePopup sharePopup;

    //JsBridge相关
    private JsBridge jsBridge;
    /**
     * Last model sent by the page through changeTitle; goBackInPage reads its finish flag, and it
     * stays null until the page first calls changeTitle.
     */
    private JsCallBackModel callBackModel;

    //ActionPopWindow
    private AddPopupWindow popupWindow;

    /**
     * Created when the page sets several right items, or on demand when an appraiser has been
     * picked.
     */
    private ChangeAppraiserPresenter appraiserHelper;

    /**
     * 右侧点击
     */
    @Override
    public void onRightItemClick() {
        super.onRightItemClick();
        JsCallBackModel model = JsCallBackModel.getInstance();
        // Reads the singleton saved by changeTitle: several items open the popup built there, one
        // item runs its action at once, and no items does nothing.
        if (model.getRightItems().size() > 0) {
            if (model.getRightItems().size() > 1) {
                popupWindow.show(getTitleBar().getRightImageView());
            } else {
                handleJsAction(model.getRightItems().get(0).getAction());
            }
        }
    }

    /**
     * 右侧点击2
     */
    @Override
    public void onSecondRightItemClick() {
        super.onSecondRightItemClick();
        JsCallBackModel model = JsCallBackModel.getInstance();
        // Sharing starts only when the page set share to 1 and passed a non-empty value; the
        // loaded info comes back in onShareInfoLoaded.
        if (model.getShowsharebaritem().getShare() == 1) {
            if (sharePresenter == null) {
                sharePresenter = new SharePresenter(this);
            }
            JsCallBackModel.ShowShareModel shareModel = model.getShowsharebaritem();
            if (shareModel.getParams() != null && !TextUtils.isEmpty(shareModel.getParams().getValue())) {
                sharePresenter.loadShareInfo("c2b", shareModel.getParams().getValue(), this);
            }
        }
    }

    /**
     * 界面内置后退
     */
    @Override
    public boolean goBackInPage() {
        // Returns true, which keeps the screen open in finish(), only when the WebView has history
        // and the page last reported isFinishPage "0"; before any changeTitle call the screen
        // closes normally.
        if (mWebView != null && mWebView.canGoBack()) {
            if (callBackModel != null && callBackModel.getIsFinishPage().equals("0")) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        evaluationId = getIntent().getStringExtra("evaluation_id_key");
        // Cookies are written before super.initData loads the url, so the first request carries
        // them; the cast picks the ConcurrentMap overload of buildCookieMap.
        syncCookies(url, DialogHelper.buildCookieMap((ConcurrentMap<String, String>) null));
        super.initData();
        // The bridge is set up after the parent has installed its WebViewClient and started
        // loading.
        jsBridge = new JsBridge(this, mWebView, new MarkerListener(), this);
        jsBridge.attach(mWebView);
        jsBridge.registerHandler("changeTitle", new JsBridge.JsHandler() {
            @Override
            public void handle(String data, JsBridge.JsResponse response) {
                changeTitle(data);
            }
        });
        jsBridge.registerHandler("goToNativePage", new JsBridge.JsHandler() {
            @Override
            public void handle(String data, JsBridge.JsResponse response) {
                // A v thrown while building the JsAction from data is printed, and the action is
                // dropped.
                try {
                    com.a.a.f gson = new com.a.a.f();
                    JsCallBackModel.JsAction action = gson.a(data, JsCallBackModel.JsAction.class);
                    handleJsAction(action);
                } catch (v e) {
                    e.printStackTrace();
                }
            }
        });
        jsBridge.registerHandler("getNativeInfo", new JsBridge.JsHandler() {
            @Override
            public void handle(String data, JsBridge.JsResponse response) {
                com.a.a.f gson = new com.a.a.f();
                JsCallBackModel model = gson.a(data, JsCallBackModel.class);
                // Only a staffInfo request gets an answer; when nobody is logged in, an empty
                // RespStaffBaseInfo is sent instead of account details.
                if ("staffInfo".equals(model.getName())) {
                    EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                    //员工信息写入给H5获取
                    String content = gson.b(loginInfo != null ? loginInfo.getPaiAccountDetail() : new RespStaffBaseInfo());
                    response.onCallBack(content);
                }
            }
        });
        jsBridge.registerHandler("login", new JsBridge.JsHandler() {
            @Override
            public void handle(String data, JsBridge.JsResponse response) {
                // After login, eventRefreshUserStatus refreshes the cookies and tells the page
                // with a loginSuccess event.
                LoginActivity.start(WebViewEnhanceActivity.this);
            }
        });
        jsBridge.registerHandler("setAuctionCities", new JsBridge.JsHandler() {
            @Override
            public void handle(String data, JsBridge.JsResponse response) {
                // Empty data is ignored; otherwise the city list is posted on EventBus as an
                // EventSelectCity.
                if (!TextUtils.isEmpty(data)) {
                    com.a.a.f gson = new com.a.a.f();
                    CityListModel cityListModel = gson.a(data, CityListModel.class);
                    EventBus.getDefault().post(new EventModel.EventSelectCity(cityListModel.getCitys()));
                }
            }
        });
    }

    /**
     * 网页修改标题
     *
     * @param data
     */
    private void changeTitle(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                com.a.a.f gson = new com.a.a.f();
                callBackModel = gson.a(data, JsCallBackModel.class);
                //保存实例
                JsCallBackModel.getInstance().setmInstance(callBackModel);
                if (!TextUtils.isEmpty(callBackModel.getTitle())) {
                    setCenterTitleItem(1031, callBackModel.getTitle(), -1);
                }
                //清空所有右侧标签
                setRightTitleItem(1099, null, -1);
                // Both right slots are cleared first, so items from an earlier call do not stay
                // when the new model sets fewer.
                setSecondRightTitleItem(1099, null, -1);
                //设置分享
                if (callBackModel.getShowsharebaritem() != null && callBackModel.getShowsharebaritem().getShare() == 1) {
                    setSecondRightTitleItem(1022, null, R.mipmap.ic_share_white);
                }
                //设置右侧标签
                List<JsCallBackModel.JsActionModel> rightItems = callBackModel.getRightItems();
                // One item shows its title as text and runs on tap; two or more show an icon that
                // opens the popup menu, so three items give a three-row menu whose rows map to
                // their actions by position.
                if (rightItems.size() == 1) {
                    //单个标签显示文字
                    setRightTitleItem(1023, rightItems.get(0).getTitle(), -1);
                } else if (rightItems.size() > 1) {
                    //只显示图片
                    setRightTitleItem(1022, null, R.mipmap.ic_ope_more);
                    showRightItemsMenu(rightItems);
                    appraiserHelper = new ChangeAppraiserPresenter(this);
                }
            }
        } catch (v e) {
            e.printStackTrace();
        }
    }

    private void showRightItemsMenu(final List<JsCallBackModel.JsActionModel> items) {
        // Each call builds a new popup in place of the last one, and row positions follow the
        // items list order, so items.get(position) finds the chosen action.
        popupWindow = new AddPopupWindow(this, true);
        final List<String> res = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            res.add(items.get(i).getTitle());
        }
        popupWindow.setItems(res, new ItemSelectListener() {
            @Override public void onItemSelected(int position) {
                handleJsAction(items.get(position).getAction());
            }
        });
    }

    @Override
    public void onProgressChanged(int every) {
        mProgress.setProgress(every);
    }

    @Override
    public void onProgressStart() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressFinish() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingChanged(boolean refresh) {
        if (!refresh) {
            hideLoadingView();
        } else {
            showLoadingView();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        mWebView.reload();
    }

    /**
     * 操作收拢入口
     *
     * @param action
     */
    private void handleJsAction(JsCallBackModel.JsAction action) {
        // Type 0 runs a native step, and type 1 calls the page's JS handler named by the action
        // with its params passed through new com.a.a.f().b; any other type does nothing.
        if (action.getType() == 0) {
            handleNativeAction(action);
        } else if (action.getType() == 1) {
            String jsonStr = new com.a.a.f().b(action.getParams());
            jsBridge.callHandler(action.getName(), jsonStr);
        }
    }

    /**
     * 处理原生操作
     *
     * @param action
     */
    private void handleNativeAction(JsCallBackModel.JsAction action) {
        String actionName = action.getName();
        //显示Toast
        if (action.getParams() != null && (!TextUtils.isEmpty(action.getParams().getToastMessage()))) {
            TipHelper.with(this).show(action.getParams().getToastMessage());
        }
        // Each matched name up to the sale car case returns at once; the later checks are separate
        // ifs, so after ACTION_CLOSE the remaining names are still compared.
        if (AppConstants.ACTION_EDIT_EVALUATION.equals(actionName)) {            //编辑评估信息
            if (!TextUtils.isEmpty(evaluationId)) {
                CreateEvaluateActivity.start(this, evaluationId, 3021);
            }
            return;
        }

        if (AppConstants.ACTION_CHANGE_APPRAISER.equals(actionName)) {            //更改评估归属
            // evaluationId is not passed on here but is required, because the 1768 result is
            // applied to it in onActivityResult.
            if (!TextUtils.isEmpty(evaluationId)) {
                AppraiserListActivity.start(this, 1768, AppConstants.APPRAISER_FROM_WEB, AppConstants.APPRAISER_SELECT);
            }
            return;
        }

        if (AppConstants.ACTION_PURCHASE_ORDER.equals(actionName)) {            //采购订单
            PurchaseOrderActivity.start(this, action.getParams().getValue());
            return;
        }

        if (AppConstants.ACTION_EVALUATE_FOLLOW.equals(actionName)) {
            EvaluateFollowActivity.start(this, action.getParams().getValue(), new com.a.a.f().b(action.getParams()));
            return;
        }

        if (AppConstants.ACTION_RECHARGE.equals(actionName)) {            //跳转充值界面
            RechargeConfirmActivity.launchWithDetails(this,
                    action.getParams().getTotalMoney(),
                    action.getParams().getRemainMoney(),
                    action.getParams().getNeedMoney());
            return;
        }

        if (AppConstants.ACTION_BACK_NATIVE.equals(actionName)) {
            // Finishes whatever ActivityStack reports as current instead of calling this screen's
            // finish(), so the goBackInPage check does not apply.
            Activity activity = ActivityStack.getInstance().currentActivity();
            ActivityStack.getInstance().finishActivity(activity);
            return;
        }

        if (AppConstants.ACTION_SALE_CAR.equals(actionName)) {
            String orderNo = action.getParams().getValue();
            String orderType = action.getParams().getOrderType();
            // The request code depends on params: type edit with orderType book gives 3122, edit
            // with any other orderType gives 3121, and any other type gives 3124.
            if (action.getParams().getType().equals("edit")) {
                if (orderType.equals("book")) {
                    SaleCarActivity.start(this, orderNo, 3122);
                } else {
                    SaleCarActivity.start(this, orderNo, 3121);
                }
            } else {
                SaleCarActivity.start(this, orderNo, 3124);
            }
            return;
        }

        if (AppConstants.ACTION_CLOSE.equals(actionName)) {            //跳转关闭
            // This finish() goes through the override, so with page history and isFinishPage "0"
            // the page steps back instead of closing.
            finish();
        }

        if (AppConstants.ACTION_QUERY_PICTURES.equals(actionName)) {
            queryEvaluateInfo(action);
        }

        if (AppConstants.ACTION_CREATE_EVALUATION.equals(actionName)) {  //创建评估
            String orderId = action.getParams().getCarId();
            if (!TextUtils.isEmpty(orderId)) {
                CreateEvaluateActivity.start(this, orderId, 3024);
            }
        }

    }

    /**
     * 查询图片信息
     *
     * @param action
     */
    private void queryEvaluateInfo(JsCallBackModel.JsAction action) {
        // queryId is kept for uploadPictures after the picture editor returns; the query result
        // arrives in onPicturesLoaded.
        queryId = action.getParams().getQueryId();
        imageUploader = new ImageUploader(this);
        imageUploader.queryPictures(queryId, "1", this);
    }

    /**
     * 弹出评估操作菜单
     */
    private void showEvaluateMenu() {
        popupWindow = new AddPopupWindow(this, true);
        List<String> res = new ArrayList<String>();
        res.add("编辑评估信息");
        res.add("更改评估归属");
        popupWindow.setItems(res, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        if (!TextUtils.isEmpty(evaluationId)) {
                            CreateEvaluateActivity.start(WebViewEnhanceActivity.this, evaluationId, 3021);
                        }
                        break;

                    case 1:
                        if (!TextUtils.isEmpty(evaluationId)) {
                            AppraiserListActivity.start(WebViewEnhanceActivity.this, 1768, AppConstants.APPRAISER_FROM_MENU, AppConstants.APPRAISER_SELECT);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 1765 or 1768 are handled in this switch; other
        // codes started from this screen reach super only.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1765:          //图片编辑
                    uploadPictures(data);
                    break;
                case 1768:     //选择评估人员
                    if (data != null) {
                        if (appraiserHelper == null) {
                            appraiserHelper = new ChangeAppraiserPresenter(this);
                        }
                        // The appraiser picked in the list is applied to this screen's
                        // evaluationId, and onAppraiserChanged then reports the outcome.
                        appraiserHelper.changeAppraiser(this, evaluationId, data.getStringExtra("appraiser_id_key"));
                    }
                    break;
            }
        }
    }

    private void uploadPictures(Intent data) {
        List<PicModel> carPics = (List<PicModel>) data.getSerializableExtra("car_pic_ids_key");
        List<PicModel> licensePics = (List<PicModel>) data.getSerializableExtra("license_pic_ids_key");
        List<PicModel> otherPics = (List<PicModel>) data.getSerializableExtra("other_pic_ids_key");
        // The lists are merged into carPics in car, license, other order before conversion to ids,
        // and are uploaded under the queryId from the earlier query.
        carPics.addAll(licensePics);
        carPics.addAll(otherPics);
        List<String> list = imageUploader.toPictureIds(carPics);
        imageUploader.uploadPictures(queryId, list, this);
    }

    /**
     * Passed to the JsBridge constructor; when called, it shows the received data in a short
     * toast.
     */
    class MarkerListener implements JsBridge.JsHandler {
        @Override
        public void handle(String data, JsBridge.JsResponse response) {
            String text = "user click marker: " + data;
            Toast.makeText(WebViewEnhanceActivity.this, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 同步Cookie
     */
    private void syncCookies(String url, ConcurrentMap<String, String> headers) {
        // Any exception during cookie setup is caught and ignored, so the page still loads without
        // the cookie.
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            // cookie设置前移除
            cookieManager.removeSessionCookie();
            // All existing cookies are removed first, so cookies from an earlier sync or session
            // do not remain beside the new one.
            cookieManager.removeAllCookie();

            //写入App信息
            if (headers != null && headers.size() > 0) {
                // With a null or empty map no cookie is set; otherwise the whole map becomes one
                // cookie on url.
                StringBuffer sb = new StringBuffer();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry != null) {
                        // Each entry becomes a quoted key-value pair plus a comma in iteration
                        // order; entries a=1 and b=2 give "a":"1","b":"2", and dropping the last
                        // comma and adding braces gives {"a":"1","b":"2"}.
                        sb.append(String.format("\"%s\":\"%s\"", entry.getKey(), entry.getValue()));
                        sb.append(",");
                    }
                }
                String authString = "{" + sb.substring(0, sb.length() - 1) + "}";
                cookieManager.setCookie(url, "TaochepaiAppInfo=" + authString);
            }

            // android cookie更新同步
            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {

        }
    }

    /**
     * 触发重新刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus event) {
        // Rewrites the cookies with the new login state and notifies the page through the bridge;
        // jsBridge is set in initData, which must have run first.
        syncCookies(url, DialogHelper.buildCookieMap((ConcurrentMap<String, String>) null));
        jsBridge.sendEvent("loginSuccess");
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, null);
    }

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    /**
     * Unlike WebViewActivity.open, this launcher sets no SINGLE_TOP flag; evaluationId may be
     * null, which disables the edit and change-appraiser actions.
     */
    public static void start(Context context, String url, String title, String evaluationId) {
        Intent intent = new Intent();
        intent.putExtra("web_page_param", url);
        intent.putExtra("web_page_title", title);
        intent.putExtra("evaluation_id_key", evaluationId);
        intent.setClass(context, WebViewEnhanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPicturesLoaded(List<PictureInfoModel> pictures) {
        List<PicModel> carPics = new ArrayList<PicModel>();
        List<PicModel> licensePics = new ArrayList<PicModel>();
        List<PicModel> otherPics = new ArrayList<PicModel>();
        // Pictures are split by getPictureInfo: 1 goes to car, 2 to license, any other value to
        // other, so types 1, 2 and 5 put one picture in each list.
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                PicModel model = new PicModel();
                PictureInfoModel info = pictures.get(i);
                model.setId(info.getId());
                model.setUrl(info.getUrl());
                Integer type = info.getPictureInfo();
                if (type == 1) {
                    carPics.add(model);
                } else if (type == 2) {
                    licensePics.add(model);
                } else {
                    otherPics.add(model);
                }
            }
        }
        // The editor opens even with no pictures, given three empty lists, and its result returns
        // as request 1765.
        PicUploadActivity.start(WebViewEnhanceActivity.this, "1", carPics, licensePics, otherPics, 1765);
    }

    @Override
    public void onPicturesUploaded(boolean success) {
        if (success) {
            // A successful upload reloads the page; a failed one leaves it as it is.
            mWebView.reload();
        }
    }

    /*  H5Share */

    @Override
    public void onShareInfoLoaded(ShareCarModel shareCarModel) {
        if (shareCarModel != null) {
            if (sharePopup == null) {
                sharePopup = new SharePopup(this);
            }
            // The listener is set on every load, and the chosen channel arrives in
            // onShareSelected.
            sharePopup.setShareListener(this);
            sharePopup.show(this);
        }
    }

    @Override
    public void onRequestFailed() {
        handleRequestFailed();
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Uses the model that sharePresenter holds from loadShareInfo; nothing is shared when it
        // is null.
        ShareCarModel shareCarModel = sharePresenter.getShareModel();
        if (shareCarModel != null) {
            sharePopup.share(this, shareCarModel.getName(), shareCarModel.getContent(), "", shareCarModel
                    .getLinkurl(), shareCarModel.getPic(), share_media, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showToastOnUi("正在分享", R.mipmap.ic_success);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToastOnUi("分享成功", R.mipmap.ic_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToastOnUi("分享失败", R.mipmap.ic_warnning);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToastOnUi("分享取消", R.mipmap.ic_warnning);
                }
            });
        }
    }

    private void showToastOnUi(final String content, final int resId) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the share
        // callbacks may come from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipHelper.with(WebViewEnhanceActivity.this).show(content, resId);
            }
        });

    }

    @Override
    public void onShareCanceled(SHARE_MEDIA share_media) {

    }

    @Override public void onAppraiserChanged(boolean success) {
        // EventRefreshWebView is handled by the inherited refreshWebView subscriber, which reloads
        // or navigates this page.
        EventBus.getDefault().post(new EventModel.EventRefreshWebView());
        EventBus.getDefault().post(new EventModel.EventChangeAppraiserRefresh());
    }

}
