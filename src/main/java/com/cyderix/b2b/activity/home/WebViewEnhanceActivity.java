/*
 * Hosts a web page and lets the page drive this native screen through a JsBridge. A "changeTitle"
 * message carries a JSON model that sets the title, the share icon and the right-side items, and a
 * "goToNativePage" message carries a single action. Actions of type 0 open native screens and
 * actions of type 1 are sent back to the page through the bridge. Each parsed model is kept in
 * callbackModel and also stored in the JsCallBackModel singleton, so initRightItems and
 * setupShareBar act on whatever the last changeTitle message set. Before the base web view setup
 * runs, the cookie store is cleared and an app-info cookie is written; sharing goes through
 * ShareHelper and ShareDialog.
 */
package com.cyderix.b2b.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.a.a.b.l;
import com.b.a.v;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.RechargeConfirmActivity;
import com.cyderix.b2b.activity.tools.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tools.evaluate.create.EvaluateFollowActivity;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.activity.tools.evaluate.inventory.PurchaseOrderActivity;
import com.cyderix.b2b.activity.tools.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.presenter.impl.ShareHelper;
import com.cyderix.b2b.presenter.impl.ActionMenu;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.callback.WebViewCallback;
import com.cyderix.b2b.callback.ProgressCallback;
import com.cyderix.b2b.callback.AppraiserUpdater;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.JsCallBackModel;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.ListDialog;
import com.cyderix.b2b.widget.ShareDialog;
import com.umeng.socialize.UMShareListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * 网页页面，通过JsBridge处理js对native的调用
 */
public class WebViewEnhanceActivity extends WebViewActivity implements WebViewCallback,ProgressCallback, AppraiserUpdater, ShareDialog.ShareCallback {

	/**js与native的交互桥*/
    private JsBridge jsBridge;
    /**
     * 标题栏右边的列表dialog
     */
    private ListDialog listDialog;
    /**
     * Read from the "evaluation_id_key" extra in initWebView; edit and appraiser actions do
     * nothing while it is empty, and it is sent along with the appraiser chosen on return.
     */
    private String evaluationId;
    /**
     * Last model parsed from a changeTitle message; while it is null, goBackIfPossible never steps
     * back in the page history.
     */
    private JsCallBackModel callbackModel;
    /**
     * Created when the page declares more than one right item, or lazily when the appraiser list
     * returns a result.
     */
    private ActionMenu actionMenu;

    /**
     * Created by the first setupShareBar call that has sharing turned on; shareToPlatform later
     * reads the fetched share model from it.
     */
    private ShareHelper shareHelper;
    /**
     * Built by the first showShareDialog call with a non-null model and reused after that;
     * shareToPlatform shares through it.
     */
    private ShareDialog shareDialog;

    /**
     * Handler passed to the JsBridge constructor; it logs the payload it receives and shows it in
     * a toast.
     */
    class MarkerClickListener implements JsBridge.JsHandler {

        @Override
        public void handle(String data, JsBridge.JsRequest request) {
            String message = "user click marker: " + data;
            Log.d("test", message);
            Toast.makeText(WebViewEnhanceActivity.this, message, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * With several right items it opens the list built by showRightItemsMenu under the right icon;
     * with one item it runs that item's action at once; with none it does nothing. listDialog
     * exists only after applyCallbackModel has seen more than one item.
     */
    @Override
    public void initRightItems() {
        super.initRightItems();
        JsCallBackModel model = JsCallBackModel.getInstance();
        if (model.getRightItems().size() > 0) {
            if(model.getRightItems().size() > 1){
                listDialog.show(getTitleBar().getRightImageView());
            }else {
                handleAction(((JsCallBackModel.JsActionModel) model.getRightItems().get(0)).getAction());
            }
        }

    }

    @Override
    public void setupShareBar() {
        super.setupShareBar();

        final JsCallBackModel model = JsCallBackModel.getInstance();
        // Share info is requested only when the share flag is 1 and the params carry a non-empty
        // value, which is sent under "c2b" with this activity as the callback.
        if (model.getShowsharebaritem().getShare() == 1) {
            if(shareHelper == null){
                shareHelper = new ShareHelper(this);
            }
            JsCallBackModel.ShowShareModel showShareModel = model.getShowsharebaritem();
            if(showShareModel.getParams() != null && !TextUtils.isEmpty(showShareModel.getParams().getValue())){
                shareHelper.requestShareInfo("c2b",showShareModel.getParams().getValue(),this);
            }
        }
    }
    @Override
    public boolean goBackIfPossible() {
        // Steps back only when the web view has history and the page's model says isFinishPage
        // "0"; for example, "1" or no model at all returns false, and the caller then handles the
        // back press.
        boolean flag = false;
        if (mWebView != null && mWebView.canGoBack() && callbackModel != null && callbackModel.getIsFinishPage().equals("0")) {
            mWebView.goBack();
            flag = true;
        }
        return flag;
    }
    @Override
    public void initWebView() {
        evaluationId = getIntent().getStringExtra("evaluation_id_key");
        // Runs before super.initWebView, so the cookie store is already cleared and refilled when
        // the base setup starts.
        syncCookies(url, DialogHelper.buildAppInfo((ConcurrentMap<String, String>) null));
        super.initWebView();
        // The bridge receives the marker handler and this activity as its callbacks and is then
        // attached to the same web view.
        jsBridge = new JsBridge(this, mWebView,new MarkerClickListener(),this);
        jsBridge.attach(mWebView);
        // The payload of this message is the whole page model as JSON.
        jsBridge.registerHandler("changeTitle",new JsBridge.JsHandler() {
            @Override
            public void handle(String callbackId, JsBridge.JsRequest message) {
                applyCallbackModel(callbackId);
            }
        });
        // The payload of this message is a single action; if parsing throws, the stack trace is
        // printed and nothing is dispatched.
        jsBridge.registerHandler("goToNativePage",new JsBridge.JsHandler() {
            @Override
            public void handle(String callbackId, JsBridge.JsRequest message) {
                try {
                    com.b.a.f gson = new com.b.a.f();
                    JsCallBackModel.JsAction action = gson.a(callbackId, JsCallBackModel.JsAction.class);
                    handleAction(action);
                } catch (v e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing for an empty payload, and a parse failure leaves the previous model in place.
     */
    private void applyCallbackModel(String callbackId) {
        try {
            if (!TextUtils.isEmpty(callbackId)) {
                com.b.a.f gson = new com.b.a.f();
                callbackModel = gson.a(callbackId, JsCallBackModel.class);
                // Storing the model in the singleton lets initRightItems and setupShareBar read
                // the same data later.
                JsCallBackModel.getInstance().setmInstance(callbackModel);
                if (!TextUtils.isEmpty(callbackModel.getTitle())) {
                    setTitleItem(1031, callbackModel.getTitle(), -1);
                }
                // Both right slots are reset with 1099 before being set again, so items from an
                // earlier message do not stay on screen.
                setRightItem(1099, null, -1);
                setRightSecondItem(1099, null, -1);
                if (callbackModel.getShowsharebaritem().getShare() == 1) {
                    setRightSecondItem(1022, null, R.mipmap.ic_share_white);
                }

                // One item shows its title as text and runs directly on click; more than one shows
                // an icon and builds the list menu plus an ActionMenu.
                if (callbackModel.getRightItems().size() == 1) {
                    setRightItem(1023, ((JsCallBackModel.JsActionModel) callbackModel.getRightItems().get(0)).getTitle(), -1);
                } else if (callbackModel.getRightItems().size() > 1) {
                    setRightItem(1022, null, R.mipmap.ic_ope_more);
                    showRightItemsMenu(callbackModel.getRightItems());
                    actionMenu = new ActionMenu(this);
                }

            }
        } catch (v e) {
            e.printStackTrace();
        }
    }
    /**
     * Titles are added in the same order as the items, so the selected position indexes straight
     * back into items.
     */
    private void showRightItemsMenu(final List<JsCallBackModel.JsActionModel> items){
        listDialog = new ListDialog(this, true);
        List<String> list = new ArrayList<String>();
        for(int i = 0 ;i < items.size();i++){
            list.add(items.get(i).getTitle());
        }
        listDialog.setItems(list, new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                handleAction(items.get(position).getAction());
            }
        });
    }
    @Override
    public void updateProgress(int newProgress) {
        mProgress.setProgress(newProgress);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress2() {
        mProgress.setVisibility(View.GONE);
    }



    /**
     * The base reload runs first and the web view then reloads its current page.
     */
    @Override
    public void reload() {
        super.reload();
        mWebView.reload();
    }

    /**
     * Type 0 opens a native screen chosen by the action name, type 1 is passed back to the page,
     * and any other type is ignored.
     */
    private void handleAction(JsCallBackModel.JsAction mAction){
        //type 0 跳转到客户端页面 type 1 回调给js
        String name = mAction.getName();
        if (mAction.getType() == 0){
            if (AppConstants.ACTION_EDIT_EVALUATION.equals(name)) {
                //编辑评估信息
                if (!TextUtils.isEmpty(evaluationId)) {
                    CreateEvaluateActivity.start(WebViewEnhanceActivity.this, evaluationId, 3021);
                }
            } else if (AppConstants.ACTION_CHANGE_APPRAISER.equals(name)) {
                if (!TextUtils.isEmpty(evaluationId)) {
                    AppraiserListActivity.start(WebViewEnhanceActivity.this, 1768, AppConstants.APPRAISER_TYPE_ASSIGN, AppConstants.APPRAISER_SOURCE_EVALUATION);
                }
            }else if(AppConstants.ACTION_PURCHASE_ORDER.equals(name)){
                // The params value is handed over as the order's id.
                PurchaseOrderActivity.start(WebViewEnhanceActivity.this,mAction.getParams().getValue());
            }else if(AppConstants.ACTION_EVALUATE_FOLLOW.equals(name)){
                com.b.a.f gson = new com.b.a.f();
                // The params value is passed together with the whole params object serialized as a
                // string.
                EvaluateFollowActivity.start(WebViewEnhanceActivity.this,mAction.getParams().getValue(),gson.b(mAction.getParams()));
            }else if(AppConstants.ACTION_RECHARGE.equals(name)){
                //充值
                RechargeConfirmActivity.start(WebViewEnhanceActivity.this,mAction.getParams().getTotalMoney(),mAction.getParams().getRemainMoney(),mAction.getParams().getNeedMoney());
            }else if(AppConstants.ACTION_CLOSE_PAGE.equals(name)){
            	com.a.a.a_2.a().b(com.a.a.a_2.a().b());
            }else if(AppConstants.ACTION_SALE_CAR.equals(name)){
                //库存车辆编辑 type标示编辑还是新建
                String carId = mAction.getParams().getValue();
                String orderType = mAction.getParams().getOrderType();
                // Request code by case: "edit" with order type "book" uses 3122, any other "edit"
                // uses 3121, and every other type uses 3124.
                if(mAction.getParams().getType().equals("edit")){
                    //编辑状态
                    if(orderType.equals("book")){
                        SaleCarActivity.start(WebViewEnhanceActivity.this,carId,3122);
                    }else{
                        SaleCarActivity.start(WebViewEnhanceActivity.this,carId,3121);
                    }
                }else{
                    //新建状态
                    SaleCarActivity.start(WebViewEnhanceActivity.this,carId,3124);
                }
            }
        }else if(mAction.getType() == 1){
            // The params are serialized and sent to the page handler whose name is the action
            // name.
            String msg = new com.b.a.f().b(mAction.getParams());
            jsBridge.callHandler(mAction.getName(), msg);
        }
    }
    /**
     * 菜单 编辑评估信息 菜单列表
     */
    private void showEvaluateMenu() {
        // Two fixed entries: the first opens the evaluation editor, the second opens the appraiser
        // list with the CHANGE type instead of ASSIGN; both need evaluationId.
        listDialog = new ListDialog(this, true);
        final List<String> items = new ArrayList<>();
        items.add("编辑评估信息");
        items.add("更改评估归属");
        listDialog.setItems(items, new OnItemSelectListener() {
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
                            AppraiserListActivity.start(WebViewEnhanceActivity.this, 1768, AppConstants.APPRAISER_TYPE_CHANGE, AppConstants.APPRAISER_SOURCE_EVALUATION);
                        }
                        break;
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 1768, the appraiser list, are handled; other request
        // codes such as 3021 fall through unhandled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    if (data != null) {
                        if (actionMenu == null) {
                            actionMenu = new ActionMenu(this);
                        }
                        // The chosen appraiser arrives in the "appraiser_id_key" extra and is
                        // applied to the current evaluation.
                        actionMenu.changeAppraiser(WebViewEnhanceActivity.this, evaluationId, data.getStringExtra("appraiser_id_key"));
                    }
                    break;
            }
        }
    }


    /**
     * 同步一下cookie
     *
     * @param url
     */
    private void syncCookies(String url, ConcurrentMap<String, String> cookies) {
        // Turns the map into a JSON-like cookie value; for example {a=1, b=2} gives
        // "a":"1","b":"2", and then, after the trailing comma is cut and braces are added,
        // {"a":"1","b":"2"}. Entry order follows the map's own iteration. Any exception is
        // swallowed.
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            // 开启cookie
            cookieManager.setAcceptCookie(true);
            // 删除会话cookie
            cookieManager.removeSessionCookie();
            // 删除所有cookie
            cookieManager.removeAllCookie();

            // With a null or empty map the store is only cleared and synced.
            if (cookies != null && cookies.size() > 0) {
                StringBuffer sbCookie = new StringBuffer();
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    if (entry != null) {
                        sbCookie.append(String.format("\"%s\":\"%s\"", entry.getKey(), entry.getValue()));
                        sbCookie.append(",");
                    }
                }
                // Drops the comma added after the last entry.
                String temp = sbCookie.substring(0, sbCookie.length() - 1);
                temp = "{" + temp + "}";

                // 添加cookie
                cookieManager.setCookie(url, "TaochepaiAppInfo=" + temp);
            }
            // Flushes the cookie changes to storage.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }

    /**
     * Opens the page with a title but without an evaluation id.
     */
    public static void launchWithTitle(Context context, String url, String title){
        launch(context,url,title,null);
    }

    /**
     * Opens the page with neither a title nor an evaluation id.
     */
    public static void launchUrl(Context context, String url){
        launchWithTitle(context,url,null);
    }

    public static void launch(Context context, String url, String title,String evaluationId){
        Intent intent = new Intent();
        // These extra keys must match the keys read on the receiving side, such as
        // "evaluation_id_key" in initWebView.
        intent.putExtra("web_page_param",url);
        intent.putExtra("web_page_title",title);
        intent.putExtra("evaluation_id_key",evaluationId);
        // SINGLE_TOP reuses this activity when it is already at the top of the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context,WebViewEnhanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShareDialog(ShareCarModel model) {
        // A null model shows nothing; the dialog itself does not take the model.
        if(model != null){
            if(shareDialog == null){
                shareDialog = new ShareDialog(this);
            }
            // The callback is set again on every show, so shareToPlatform receives the chosen
            // platform.
            shareDialog.setShareCallback(this);
            shareDialog.show(this);
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void shareToPlatform(com.umeng.socialize.b.c_2 platform){
        // If no share info has been fetched yet, the model is null and nothing is shared.
        final ShareCarModel model = shareHelper.getShareModel();
        if(model != null){
            shareDialog.share(this,model.getName(),model.getContent(),"",
                    model.getLinkurl(),model.getPic(),platform,new UMShareListener() {
                        @Override
                        public void onStart(com.umeng.socialize.b.c_2 media) {
                            showStatus("正在分享", R.mipmap.ic_success);
                        }

                        @Override
                        public void onResult(com.umeng.socialize.b.c_2 media) {
                            showStatus("分享成功", R.mipmap.ic_success);
                        }

                        @Override
                        public void onError(com.umeng.socialize.b.c_2 media, Throwable throwable) {
                            showStatus("分享失败", R.mipmap.ic_warnning);
                        }

                        @Override
                        public void onCancel(com.umeng.socialize.b.c_2 media) {
                            showStatus("分享取消", R.mipmap.ic_warnning);
                        }
                    });
        }
    }

    @Override
    public void onShareDismissed(com.umeng.socialize.b.c_2 platform) {
    }

    /**
     * Posts the status display to the UI thread, so it runs correctly whichever thread the share
     * listener calls back on.
     */
    private void showStatus(final String status, final int resId){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                l.a(WebViewEnhanceActivity.this).a(status, resId);
            }
        });
    }

    /**
     * Posts two events on the default EventBus: one asks for the web page to refresh, the other
     * asks the appraiser screen to reload its data.
     */
    @Override
    public void postRefreshEvents(boolean isEdit){
        //通知刷新网页
        EventModel.EventRefreshWebView event = new EventModel.EventRefreshWebView();
        EventBus.getDefault().post(event);
        //通知分配人界面刷新数据
        EventBus.getDefault().post(new EventModel.EventChangeAppraiserRefresh());
    }


}
