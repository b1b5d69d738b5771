/*
 * Hosts a web page in a WebView and connects it to native screens through a JavaScript bridge,
 * covering the title bar, sharing, image upload, login and city selection. loadData reads the
 * intent extras, sets up the title bars and writes a cookie built from the request headers. It
 * then runs the superclass loading step and only after that builds the bridge and registers the
 * named handlers the page can call. A "changeTitle" message from the page becomes a
 * JsCallBackModel, stored both in a field and in the shared singleton; title-bar clicks read that
 * singleton to pick actions, which dispatchJsAction either opens natively (type 0) or sends back
 * to the page as a JS call (type 1). Child screens answer through onActivityResult by request
 * code, and EventBus subscribers push login, certification and city changes into the page.
 */
package com.cyderix.b2b.ui.feature.web;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.frame.core.ActivityStackManager;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.LocationPresenter;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.JsCallBackModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.common.presenter.EventCollectPresenter;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import com.cyderix.b2b.ui.feature.upload.ShareCarPresenter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.LoadingCallback;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.EvaluateFollowActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.PurchaseOrderActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.SubmitPresenter;
import com.cyderix.b2b.ui.feature.index.SearchCarActivity;
import com.cyderix.b2b.ui.feature.mine.MyWalletActivity;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.view2.LoadingView;
import com.cyderix.b2b.ui.feature.view2.PictureView;
import com.cyderix.b2b.ui.feature.view2.ShareView;
import com.cyderix.b2b.ui.feature.web.picker.impl.ImagePickerImpl;
import com.cyderix.b2b.ui.widget.BubblePopup;
import com.cyderix.b2b.ui.widget.SearchTitleBar;
import com.cyderix.b2b.ui.widget.ShareBoardPopup;
import com.cyderix.b2b.ui.widget.TitleBarView;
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
 * Implements the view and callback interfaces its presenters, bridge and share board report to;
 * mWebView, mUrl, mTitle and mProgress come from WebViewActivity.
 */
public class WebViewEnhanceActivity extends WebViewActivity
        implements PictureView, ShareView, LoadingView, LoadingCallback, ShareBoardPopup.ShareBoardListener {
    /**
     * Set from the "is_pai" extra; when true, the search title bar replaces the normal one and
     * city tracking starts.
     */
    private boolean isPai;
    private JsBridgeWebView jsBridge;
    /**
     * Last page config parsed by applyPageConfig; it stays null until the page sends "changeTitle"
     * with valid JSON, and isBackKeyIntercepted depends on it.
     */
    private JsCallBackModel callBackModel;
    /**
     * Kept from uploadImages so handleUploadedPics saves the edited pictures under the same query.
     */
    private String queryId;
    /**
     * Created anew on each "updateImage" action; handleUploadedPics uses whichever instance loaded
     * the pictures.
     */
    private PicUploadPresenter picUploader;
    private ShareBoardPopup shareDialog;
    private ShareCarPresenter shareHelper;
    private LocationPresenter cityHelper;
    private ImagePickerImpl cameraHelper;
    /**
     * Drop-down built by showMoreMenu or showEvaluateMenu; onRightClick shows it only when there
     * are two or more right items.
     */
    private BubblePopup actionSheet;
    /**
     * Comes from the "evaluation_id_key" extra and is null for pages opened without it, which
     * disables the edit and affiliation actions.
     */
    private String evaluationId;
    /**
     * Created in applyPageConfig when there are several right items, or lazily in onActivityResult
     * for request 1768.
     */
    private SubmitPresenter moreMenuDialog;
    private final int pageCode = 91231;
    /**
     * Set on each search click and reused by the cancel click, so cancel refreshes the same search
     * type.
     */
    private String searchType;

    /**
     * Reads the shared singleton rather than the field: with one right item its action runs at
     * once; with two or more the drop-down appears under the right image; with none nothing
     * happens.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        JsCallBackModel model = JsCallBackModel.getInstance();
        if (model.getRightItems().size() > 0) {
            if (model.getRightItems().size() > 1) {
                actionSheet.showDropDown(getTitleBar().getRightImageView());
            } else {
                dispatchJsAction(model.getRightItems().get(0).getAction());
            }
        }
    }

    /**
     * The share icon is shown only when share equals 1, and this check repeats that rule. Share
     * data loads only when the params carry a non-empty value, and the result arrives in
     * showShareCar.
     */
    @Override
    public void onRightSecondClick() {
        super.onRightSecondClick();
        JsCallBackModel callBackModel = JsCallBackModel.getInstance();
        if (callBackModel.getShowsharebaritem().getShare() == 1) {
            if (shareHelper == null) {
                shareHelper = new ShareCarPresenter(this);
            }
            JsCallBackModel.ShowShareModel model = callBackModel.getShowsharebaritem();
            if (model.getParams() != null && !TextUtils.isEmpty(model.getParams().getValue())) {
                shareHelper.loadShareCar("c2b", model.getParams().getValue(), this);
            }
        }
    }

    /**
     * Returning true consumes the back press. When the WebView has history and isFinishPage is
     * "0", the WebView goes back a page. When it is "2", the page gets "goBack" and handles
     * navigation itself. Any other value, no history, or no config yet returns false, so default
     * back handling runs.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        if (mWebView != null && mWebView.canGoBack() && callBackModel != null && "0".equals(callBackModel.getIsFinishPage())) {
            mWebView.goBack();
            return true;
        }
        if (mWebView != null && mWebView.canGoBack() && callBackModel != null && "2".equals(callBackModel.getIsFinishPage())) {
            jsBridge.notifyJs("goBack");
            return true;
        }
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void loadData() {
        // Extras are read before the title bars are set up, because isPai decides which bar is
        // shown.
        evaluationId = getIntent().getStringExtra("evaluation_id_key");
        isPai = getIntent().getBooleanExtra("is_pai", false);
        cameraHelper = new ImagePickerImpl();
        if (isPai) {
            cityHelper = new LocationPresenter(this);
            // Shows the stored city in the search bar right away; jsBridge is still null here, so
            // onCityChange only updates the bar and does not message the page.
            onCityChange(null);
            cityHelper.start();
            getSearchTitleBar().setVisibility(View.VISIBLE);
            getSearchTitleBar().showBackIcon();
            getSearchTitleBar().setSearchClick(new SearchTitleBar.SearchClickListener() {
                @Override
                public void onSearchClick(View view) {
                    // The search type is chosen by comparing the current title with two fixed
                    // titles; any other title keeps the previous searchType, which is null on the
                    // first click.
                    if (mTitle.equals("预展场")) {
                        searchType = "preview";
                    } else if (mTitle.equals("定时拍")) {
                        searchType = "timing";
                    }
                    Intent intent = new Intent(WebViewEnhanceActivity.this, SearchCarActivity.class);
                    intent.putExtra("type", searchType);
                    intent.putExtra("search_text", getSearchTitleBar().getSearchTxt());
                    // Request 101 comes back in onActivityResult, which passes the returned type
                    // and text to refreshSearchKeyword.
                    startActivityForResult(intent, 101);
                }
            });
            getSearchTitleBar().setCancelClick(new SearchTitleBar.CancelClickListener() {
                @Override
                public void onCancelClick(View view) {
                    // Clearing sends an empty value, which hides the cancel button and resets the
                    // page's search.
                    refreshSearchKeyword(searchType, "");
                }
            });
            getTitleBar().setVisibility(View.GONE);
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
            getSearchTitleBar().setVisibility(View.GONE);
        }
        // The cookie is written before the superclass loading step, so it is already in place when
        // that step runs.
        syncCookies(mUrl, EngineUtils.buildHeaders((ConcurrentMap) null));
        super.loadData();
        // The bridge wraps mWebView, so it is created only after super.loadData has run.
        jsBridge = new JsBridgeWebView(this, mWebView, new ToastClickListener(), this);
        jsBridge.bindWebView(mWebView);
        jsBridge.registerHandler("changeTitle", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                applyPageConfig(data);
            }
        });
        jsBridge.registerHandler("goToNativePage", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                try {
                    Gson gson = new Gson();
                    // Malformed JSON is printed and dropped; null data makes Gson return null,
                    // which dispatchJsAction ignores.
                    JsCallBackModel.JsAction action = gson.fromJson(data, JsCallBackModel.JsAction.class);

                    dispatchJsAction(action);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        jsBridge.registerHandler("getNativeInfo", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                Gson gson = new Gson();
                // This local model only answers the query and does not replace the page config
                // field. Only the name "staffInfo" gets a reply; with no login info, an empty
                // RespStaffBaseInfo is serialized instead.
                JsCallBackModel callBackModel = gson.fromJson(data, JsCallBackModel.class);
                if ("staffInfo".equals(callBackModel.getName())) {
                    EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                    RespStaffBaseInfo staffInfo = info != null
                            ? info.getPaiAccountDetail()
                            : new RespStaffBaseInfo();
                    responder.respond(gson.toJson(staffInfo));
                }
            }
        });
        jsBridge.registerHandler("login", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                LoginActivity.Companion.start(WebViewEnhanceActivity.this);
            }
        });
        jsBridge.registerHandler("bindAccount", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                BindAccountActivity.Companion.start(WebViewEnhanceActivity.this);
            }
        });
        jsBridge.registerHandler("setAuctionCities", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                // Empty data is ignored; otherwise the parsed city list is posted for other
                // screens to pick up.
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    CityListModel cityListModel = gson.fromJson(data, CityListModel.class);
                    EventBus.getDefault().post(new EventModel.EventSelectCity(cityListModel.getCitys()));
                }
            }
        });
        jsBridge.registerHandler("goIdentityCertification", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                IdentityCertificationActivity.Companion.start(WebViewEnhanceActivity.this, 0);
            }
        });
        jsBridge.registerHandler("paymentResult", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                Intent intent = new Intent();
                // With CLEAR_TOP, if a MyWalletActivity is already in the task, the activities
                // above it, including this page, are closed and that instance gets the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(WebViewEnhanceActivity.this, MyWalletActivity.class);
                startActivity(intent);
            }
        });
        jsBridge.registerHandler("camera", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                // The responder is stored so the picked image can be answered later, once
                // onActivityResult passes the result to cameraHelper.
                cameraHelper.setCallback(responder);
                cameraHelper.showPickDialog(WebViewEnhanceActivity.this, false);
            }
        });
        jsBridge.registerHandler("eventCollect", new JsBridgeWebView.JsHandler() {
            @Override
            public void handle(String data, JsBridgeWebView.JsResponder responder) {
                if (!TextUtils.isEmpty(data)) {
                    JsCallBackModel dataModel = new Gson().fromJson(data, JsCallBackModel.class);
                    if (dataModel != null) {
                        // A new presenter is built for each event, using the application context
                        // instead of this activity.
                        EventCollectPresenter eventCollectPresenter = new EventCollectPresenter(getApplicationContext());
                        eventCollectPresenter.collect(dataModel.getEventType());
                    }
                }
            }
        });
    }

    /**
     * Parses a page config and applies it to the title bar. A non-empty title sets the center
     * text, and isBackIcon chooses between a back arrow and no left views. Both right slots are
     * reset first. Then share equal to 1 puts a share icon in the second slot; one right item puts
     * its title as text in the first slot; two or more put a "more" icon there and build the
     * drop-down.
     */
    private void applyPageConfig(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                callBackModel = gson.fromJson(data, JsCallBackModel.class);

                // The singleton copy is what onRightClick and onRightSecondClick read later.
                JsCallBackModel.getInstance().setmInstance(callBackModel);

                if (!TextUtils.isEmpty(callBackModel.getTitle())) {
                    getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, callBackModel.getTitle(), -1);
                }

                if (callBackModel.isBackIcon()) {
                    getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, "", 0);
                } else {
                    getTitleBar().hideLeftViews();
                }

                // These two calls run on every config; the share and item checks below overwrite a
                // slot only when they apply.
                getTitleBar().setRightStyle(1099, null, -1);
                getTitleBar().setRightSecondStyle(1099, null, -1);

                if (callBackModel.getShowsharebaritem() != null && callBackModel.getShowsharebaritem().getShare() == 1) {
                    getTitleBar().setRightSecondStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_share);
                }

                if (callBackModel.getRightItems().size() == 1) {
                    getTitleBar().setRightStyle(TitleBarView.RIGHT_TEXT, callBackModel.getRightItems().get(0).getTitle(), -1);
                } else if (callBackModel.getRightItems().size() > 1) {
                    getTitleBar().setRightStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_ope_more);
                    showMoreMenu(callBackModel.getRightItems());
                    moreMenuDialog = new SubmitPresenter(this);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // This runs even when data is empty or the JSON fails. In pai mode the search bar is shown
        // only when the config asks for search; a null config shows the normal bar.
        if (isPai) {
            if (callBackModel != null && callBackModel.isSearch()) {
                getTitleBar().setVisibility(View.GONE);
                getSearchTitleBar().setVisibility(View.VISIBLE);
            } else {
                getTitleBar().setVisibility(View.VISIBLE);
                getSearchTitleBar().setVisibility(View.GONE);
            }
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
            getSearchTitleBar().setVisibility(View.GONE);
        }
    }

    /**
     * The drop-down rows follow the list order, so a selected index maps straight back to the same
     * item's action.
     */
    private void showMoreMenu(final List<JsCallBackModel.JsActionModel> items) {
        actionSheet = new BubblePopup(this, true);
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            menus.add(items.get(i).getTitle());
        }

        actionSheet.setItems(menus, new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                dispatchJsAction(items.get(index).getAction());
            }
        });
    }

    @Override
    public void updateProgress(int newProgress) {
        // Progress updates are ignored when there is no progress bar.
        if (mProgress != null) {
            mProgress.setProgress(newProgress);
        }
    }

    /**
     * The bridge reports true when a page starts loading and false when its load fails.
     */
    @Override
    public void setLoadingState(boolean loading) {
        // False shows the failure view whether or not a progress bar exists. True shows the
        // content and the bar, and does nothing when the bar is null.
        if (!loading) {
            showLoadFailed();
        } else if (mProgress != null) {
            showContent();
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        // Hides the progress bar once loading is done.
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads the current page after the superclass retry step.
        mWebView.reload();
    }

    /**
     * Handler given to the bridge at construction; it shows the received data in a short toast.
     */
    class ToastClickListener implements JsBridgeWebView.JsHandler {
        @Override
        public void handle(String data, JsBridgeWebView.JsResponder responder) {
            String info = "user click marker: " + data;
            Toast.makeText(WebViewEnhanceActivity.this, info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 0 runs a native action by name. Type 1 calls the page function named by the action,
     * with the params serialized by Gson. A null action or any other type does nothing.
     */
    private void dispatchJsAction(JsCallBackModel.JsAction action) {
        if (action != null) {
            if (action.getType() == 0) {
                handleNativeAction(action);
            } else if (action.getType() == 1) {
                Gson gson = new Gson();
                String params = gson.toJson(action.getParams());
                jsBridge.callJs(action.getName(), params);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper gets every result before the OK check, so cancelled picks also reach
        // it.
        cameraHelper.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 100 returns selected cities, 101 a search keyword, 1765 the edited pictures, and 1768
        // the chosen appraiser.
        switch (requestCode) {
            case 100:
                List citys = (List) data.getSerializableExtra("select_cities");
                EventBus.getDefault().post(new EventModel.EventSelectCity(citys));
                break;
            case 101:
                refreshSearchKeyword(data.getStringExtra("type"), data.getStringExtra("search_text"));
                break;
            case 1765:
                handleUploadedPics(data);
                break;
            case 1768:
                // Created here when applyPageConfig never built it, which happens when the page
                // had fewer than two right items.
                if (moreMenuDialog == null)
                    moreMenuDialog = new SubmitPresenter(this);
                if (data != null)
                    moreMenuDialog.changeAssessBelong(this, evaluationId, data.getStringExtra("appraiser_id_key"));
                break;
        }
    }

    /**
     * Updates the search bar and tells the page to search. For example, type "timing" with keyword
     * "abc" sends {"type":"timing","value":"abc"} and shows the cancel button; an empty keyword
     * hides it.
     */
    private void refreshSearchKeyword(String searchType, String keyword) {
        int viewShow = TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE;
        getSearchTitleBar().setSearchTxt(keyword);
        getSearchTitleBar().setTvCancelVisiblity(viewShow);
        String jsParam = "{\"type\":\"" + searchType + "\",\"value\":\"" + keyword + "\"}";
        jsBridge.callJs("refreshAuctionSearch", jsParam);
    }

    /**
     * A toastMessage in the params is shown before the name is matched, so it appears even for
     * names not listed here; unmatched names do nothing else.
     */
    private void handleNativeAction(JsCallBackModel.JsAction action) {
        String name = action.getName();
        if (action.getParams() != null && !TextUtils.isEmpty(action.getParams().getToastMessage())) {
            ToastHelper.get(this).show(action.getParams().getToastMessage());
        }
        if ("editAssessInfo".equals(name)) {
            if (!TextUtils.isEmpty(evaluationId)) {
                CreateEvaluateActivity.start(this, evaluationId, 3021);
            }
        } else if ("changeAssessAffiliation".equals(name)) {
            if (!TextUtils.isEmpty(evaluationId)) {
                // Uses request code 1768, so the chosen appraiser returns to onActivityResult and
                // changes the assessment's owner.
                AppraiserListActivity.start(this, 1768, AppConstants.typeSelectAppraiserNoLimitKey, AppConstants.selectedModelWithNoneKey);
            }
        } else if ("editPurchaseInfo".equals(name)) {
            if (action.getParams() != null) {
                PurchaseOrderActivity.start(this, action.getParams().getValue());
            }
        } else if ("editFollowUpInfo".equals(name)) {
            if (action.getParams() != null) {
                Gson gson = new Gson();
                EvaluateFollowActivity.start(this, action.getParams().getValue(), gson.toJson(action.getParams()));
            }
        } else if ("openRecharge".equals(name)) {
            if (action.getParams() != null) {
                RechargeConfirmActivity.startWithTotal(this, action.getParams().getTotalMoney(), action.getParams().getRemainMoney(), action.getParams().getNeedMoney());
            }
        } else if ("popToPreviousPage".equals(name)) {
            // Finishes whichever activity the stack manager reports as current.
            ActivityStackManager.getInstance().finishActivity(ActivityStackManager.getInstance().currentActivity());
        } else if ("openSaleCar".equals(name)) {
            if (action.getParams() != null) {
                String id = action.getParams().getValue();
                String action_type = action.getParams().getOrderType();
                // Type "edit" with orderType "book" opens code 3122, type "edit" with any other
                // order type opens 3121, and any other type opens 3124.
                if (action.getParams().getType().equals("edit")) {
                    if(action_type.equals("book")){
                        SaleCarActivity.startByDetailId(this, id, 3122);
                    } else {
                        SaleCarActivity.startByDetailId(this, id, 3121);
                    }
                } else {
                    SaleCarActivity.startByDetailId(this, id, 3124);
                }
            }
        } else if ("goBack".equals(name)) {
            finish();
        } else if ("updateImage".equals(name)) {
            uploadImages(action);
        } else if ("goToEditPage".equals(name)) {
            if (action.getParams() != null) {
                String id = action.getParams().getCarId();
                if (!TextUtils.isEmpty(id)) {
                    CreateEvaluateActivity.startWithOptions(this, id, 3024, action.getParams().getFailToEdit());
                }
            }
        } else if (AppConstants.openPaymentAction.equals(name)) {
            if (action.getParams() != null) {
                RechargeConfirmActivity.startWithRemaining(this, action.getParams().getBalance());
            }
        } else if (AppConstants.goToBuyCarPageAction.equals(name)) {
            HomeActivity.launchAtTab(this, 1);
        } else if (AppConstants.goToIndexPageAction.equals(name)) {
            HomeActivity.launchAtTab(this, 0);
        } else if (AppConstants.webViewName.equals(name)) {
            // Opens a new instance of this page for the given url, with an empty title.
            if (action.getParams() != null)
                startWebPageWithTitle(this, action.getParams().getUrl(), "");
        }
    }

    /**
     * Loads the existing pictures for the query with type "1"; showPictures then opens the upload
     * screen under request 1765.
     */
    private void uploadImages(JsCallBackModel.JsAction action) {
        if (action.getParams() != null) {
            queryId = action.getParams().getQueryId();
            picUploader = new PicUploadPresenter(this);
            picUploader.loadPictures(queryId, "1", this);
        }
    }

    /**
     * Builds a fixed two-entry drop-down: index 0 edits the evaluation (3021) and index 1 opens
     * the appraiser list (1768) with typeSelectAppraiserKey. Both need a non-empty evaluationId.
     */
    private void showEvaluateMenu() {
        actionSheet = new BubblePopup(this, true);
        List<String> menus = new ArrayList<>();
        menus.add("编辑评估信息");
        menus.add("更改评估归属");
        actionSheet.setItems(menus, new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                switch (index) {
                    case 0:
                        if (!TextUtils.isEmpty(evaluationId)) {
                            CreateEvaluateActivity.start(WebViewEnhanceActivity.this, evaluationId, 3021);
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(evaluationId)) {
                            AppraiserListActivity.start(WebViewEnhanceActivity.this, 1768, AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Merges the three returned id lists into the car list, in the order car, license, other, and
     * saves their ids under queryId; onPicturesSaved reloads the page on success.
     */
    private void handleUploadedPics(Intent intent) {
        List carImage = (List) intent.getSerializableExtra("car_pic_ids_key");
        List licenseImage = (List) intent.getSerializableExtra("license_pic_ids_key");
        List otherImage = (List) intent.getSerializableExtra("other_pic_ids_key");
        carImage.addAll(licenseImage);
        carImage.addAll(otherImage);
        List<String> ids = picUploader.toIdList(carImage);
        picUploader.updatePictures(queryId, ids, this);
    }

    /**
     * Turns on cookie acceptance and removes all cookies before writing a single cookie from the
     * header map. Its value is a JSON-like object: for example, entries a=1 and b=2 give
     * {"a":"1","b":"2"}. A null or empty map still clears cookies but writes none, and any
     * exception is swallowed.
     */
    private void syncCookies(String url, ConcurrentMap<String, String> headerMap) {
        try {
            //创建一个同步类
            CookieSyncManager.createInstance(this);
            //获取CookieManager()的实例
            CookieManager cookieManager = CookieManager.getInstance();
            //允许接受 Cookie
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            if (headerMap != null && headerMap.size() > 0) {
                StringBuffer values = new StringBuffer();
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    if (entry != null) {
                        values.append(String.format("\"%s\":\"%s\"", entry.getKey(), entry
                                .getValue()));
                        values.append(",");
                    }
                }
                // Drops the trailing comma added after the last entry.
                String value = "{" + values.substring(0, values.length() - 1) + "}";
                cookieManager.setCookie(url, "TaochepaiAppInfo=" + value);
            }
            // Asks CookieSyncManager to sync the cookie changes.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }

    /**
     * After a user status change, the cookie is rebuilt from fresh headers first, so the page can
     * use it when it gets "loginSuccess".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus event) {
        //更新cookie
        syncCookies(mUrl, EngineUtils.buildHeaders((ConcurrentMap) null));
        //通知网页登录成功
        jsBridge.notifyJs("loginSuccess");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealIdentityCertificationResult(EventModel.EventIdentityCertificationResult result) {
        // A certification result also sends "loginSuccess", so the page refreshes the same way it
        // does after login.
        jsBridge.notifyJs("loginSuccess");
    }

    public static void startWebPage(Context context, String url) {
        // Opens a non-pai page with no title and no evaluation id, through startEvaluatePage.
        startWebPageWithTitle(context, url, null);
    }

    public static void startWebPageWithTitle(Context context, String url, String title) {
        startEvaluatePage(context, url, title, null);
    }

    public static void startPaiPage(Context context, String url, String title, boolean isPai) {
        // The only launcher that sets "is_pai"; the others leave it unset, so loadData reads
        // false.
        Intent intent = new Intent();
        intent.putExtra("web_page_param", url);
        intent.putExtra("web_page_title", title);
        intent.putExtra("is_pai", isPai);
        intent.setClass(context, WebViewEnhanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动评估的网页
     */
    public static void startEvaluatePage(Context context, String url, String title, String evaluationId) {
        Intent intent = new Intent();
        intent.putExtra("web_page_param", url);
        intent.putExtra("web_page_title", title);
        intent.putExtra("evaluation_id_key", evaluationId);
        intent.setClass(context, WebViewEnhanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShareCar(ShareCarModel data) {
        // A null result shows nothing. The board's share listener is set again on every show, and
        // the share data itself is read back from shareHelper in onShareSelected.
        if (data != null) {
            if (shareDialog == null) {
                shareDialog = new ShareBoardPopup(this);
            }
            shareDialog.setShareListener(this);
            shareDialog.showInActivity(this);
        }
    }

    @Override
    public void onRequestStart() {
        // Any loading dialog is dismissed when a request starts.
        dismissLoadingDialog();
    }

    @Override
    public void onShareCancelled(SHARE_MEDIA share_media) {
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Shares the loaded car data as a web link on the chosen platform. Each callback goes
        // through showToast, which posts to the UI thread, so the toasts work from whatever thread
        // they run on.
        ShareCarModel data = shareHelper.getShareCar();
        if (data != null) {
            shareDialog.shareWeb(this, data.getName(), data.getContent(), "", data
                    .getLinkurl(), data.getPic(), share_media,
                    new UMShareListener() {
                        @Override
                        public void onStart(final SHARE_MEDIA share_media) {
                            showToast("正在分享", R.mipmap.ic_success);
                        }

                        @Override
                        public void onResult(final SHARE_MEDIA share_media) {
                            showToast("分享成功", R.mipmap.ic_success);
                        }

                        @Override
                        public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
                            showToast("分享失败", R.mipmap.ic_warnning);
                        }

                        @Override
                        public void onCancel(final SHARE_MEDIA share_media) {
                            showToast("分享取消", R.mipmap.ic_warnning);
                        }
                    });
        }
    }

    /**
     * Wraps the toast in runOnUiThread so callers off the main thread can use it.
     */
    private void showToast(final String msg, final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.get(WebViewEnhanceActivity.this).showWithIcon(msg, resId);
            }
        });
    }

    @Override
    public void showBelongChangeResult(boolean isSuccess) {
        // Both refresh events are posted whether or not the change succeeded.
        EventModel.EventRefreshWebView eventRefreshWebView = new EventModel.EventRefreshWebView();
        EventBus.getDefault().post(eventRefreshWebView);

        EventBus.getDefault().post(new EventModel.EventChangeAppraiserRefresh());
    }

    /**
     * Sorts the pictures by their info type: 1 goes to car, 2 to license, and anything else to
     * other. The upload screen opens even when the list is null or empty, in which case all three
     * lists are empty.
     */
    @Override
    public void showPictures(List<PictureInfoModel> list) {
        List<PicModel> car = new ArrayList<>();
        List<PicModel> license = new ArrayList<>();
        List<PicModel> other = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                PicModel picModel = new PicModel();
                PictureInfoModel pictureInfoModel = list.get(i);
                picModel.setId(pictureInfoModel.getId());
                picModel.setUrl(pictureInfoModel.getUrl());
                Integer type = pictureInfoModel.getPictureInfo();
                if (type.intValue() == 1) {
                    car.add(picModel);
                } else if (type.intValue() == 2) {
                    license.add(picModel);
                } else {
                    other.add(picModel);
                }
            }
        }
        PicUploadActivity.start(this, "1", car, license, other, 1765);
    }

    @Override
    public void onPicturesSaved(boolean success) {
        if (success) {
            // The page reloads only after a successful save, so it shows the new pictures.
            mWebView.reload();
        }
    }

    /**
     * Sticky, so once registered it also gets the latest CityChangedEvent. The label shows a count
     * format when more than one city is stored (three cities give the count 3). A single city
     * shows its name, and no city text shows a fixed label.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onCityChange(CitySelectionManager.CityChangedEvent event) {
        LocalStorageCityModel cityModel = CitySelectionManager.getInstance(this).getStorageCityModel();
        if (cityModel != null) {
            if (getSearchTitleBar() != null) {
                String showCityName = (cityModel.getText() != null)
                        ? (cityModel.getText().length > 1)
                        ? String.format("城市(%s)", cityModel.getText().length)
                        : cityModel.getText()[0]
                        : "全国";
                if (getSearchTitleBar() != null) {
                    getSearchTitleBar().setCityName(showCityName);
                }
            }
            // The city is pushed to the page only once the bridge and WebView exist; earlier calls
            // update just the search bar.
            if (jsBridge != null && mWebView != null) {
                jsBridge.updateCity(mWebView, new LocalStorageCityModel(cityModel.getRegion(), cityModel.getText()));
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLocation(EntityEvent.EventLocation event) {
        // After a successful location fix, the stored city is read again and shown in the bar and
        // the page.
        if (event.isLoactionSuc()) {
            onCityChange(null);
        }
    }
}
