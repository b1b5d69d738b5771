/*
 * Base screen that the app's activities extend: it builds the layout through subclass hooks,
 * registers the screen with the activity stack, EventBus and a broadcast receiver, and offers
 * shared dialogs for loading, tips, confirmation and price input. onCreate sets up the
 * registrations and onDestroy tears them down, so both must keep running through super. Server
 * replies go through onReject, which decides success, shows failure toasts and broadcasts token
 * errors. The receiver picks up those broadcasts and shows a re-login dialog. WebSocket sync
 * events posted on EventBus become a result dialog, but only on the activity at the top of the
 * stack.
 */
package com.cyderix.b2b.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.frame.core.ActivityStackManager;
import com.frame.core.util.ActivityInjector;
import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.CacheUtils;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.ThreadPoolManager;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.entity.EntityCarReferencePrice;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.PublishInfoModel;
import com.cyderix.b2b.net.websocket.YxWebSocketClient;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.dialog.LoadingDialog;
import com.cyderix.b2b.ui.widget.sweetalert.OnSweetClickListener;
import com.cyderix.b2b.ui.widget.sweetalert.SweetAlertDialog;
import com.cyderix.b2b.ui.widget.sweetalert.SweetAlertDialog2;
import com.cyderix.b2b.ui.widget.sweetalert.SweetAlertDialog3;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Supplies the loading-dialog and error handling of IBaseView and RequestCallback, so subclasses
 * only add their layout id and initLayout.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements IBaseView, RequestCallback {

    /**
     * Simple class name of the concrete subclass, set in onCreate and used as the log tag.
     */
    protected String tag;
    /**
     * One token-expired dialog per activity, kept so repeated token-error broadcasts reuse it
     * instead of stacking dialogs.
     */
    private SweetAlertDialog tokenDialog;
    /**
     * Created on first use and then reused; it is only cleared in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Non-null while a tip dialog is open, which makes it a one-at-a-time guard for showTipDialog
     * and showTipDialogWithButton.
     */
    private SweetAlertDialog tipDialog;
    public BackInterceptor helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() returns the runtime subclass, so each screen logs under its own name.
        tag = getClass().getSimpleName();
        // The stack's currentActivity is what showPublishSyncDialog checks to decide whether this
        // screen is on top.
        ActivityStackManager.getInstance().addActivity(this);
        // The layout must be set before initLayout runs so that subclasses can look up their views
        // there.
        setContentView(getLayoutId());
        // Registration is paired with the unregister in onDestroy; without it eventDialog never
        // receives WebSocket events.
        EventBus.getDefault().register(this);
        initLayout();
        YxWebSocketClient.connect();
        // Every live BaseActivity registers its own receiver, so one broadcast of these actions
        // reaches all created activities that have not yet been destroyed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.token.error");
        filter.addAction("action.share.weixin.result");
        filter.addAction("action.umeng.token.update");
        filter.addAction("action.refresh.data");
        registerReceiver(tokenReceiver, filter);
        PushAgent.getInstance(this).onAppStart();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
        // override of getStatusBarColor must return a form such as "#ffffff" or onCreate fails.
        ActivityInjector.setStatusBarColor(this, Color.parseColor(getStatusBarColor()),
                1.0f, isStatusBarDark());
    }

    /**
     * 刷新数据
     */
    public void onRefreshData(Intent intent) {
    }

    /**
     * Dispatches on the broadcast action: token errors open the re-login dialog, a push token
     * update re-binds the push alias to the logged-in staff id, and a refresh request goes to
     * onRefreshData.
     */
    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.token.error")) {
                showTokenExpiredDialog();//token过期
            } else if (action.equals("action.umeng.token.update")) {//友盟token更新
                EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                // Each link of the login chain is checked because there may be no login info, for
                // example before login, and then nothing is bound.
                if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                        && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
                    final String staffId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getStaffId();//staffid
                    if (!TextUtils.isEmpty(staffId)) {
                        final PushAgent pushAgent = PushAgent.getInstance(BaseActivity.this);
                        String deviceToken = "";
                        // If reading the registration id fails, deviceToken stays empty and the
                        // alias work below is skipped.
                        try {
                            deviceToken = pushAgent.getRegistrationId();
                        } catch (Exception e) {

                        }
                        if (!TextUtils.isEmpty(deviceToken)) {
                            ToastUtils.log(tag, "deviceToken=====>" + deviceToken);
                            ToastUtils.log(tag, "staffid=====>" + staffId);
                            // The preference read and write and the alias calls run on the pool
                            // thread, not on the main thread that delivered the broadcast.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The old alias is read before the new staff id is saved,
                                        // so the preference holds the new id even if the alias
                                        // calls below fail.
                                        String alias = PreferenceUtil.getString(BaseActivity.this, "Umeng_Alias", "Umeng_Alias_Key", "");
                                        PreferenceUtil.putString(BaseActivity.this, "Umeng_Alias", "Umeng_Alias_Key", staffId);
                                        if (!TextUtils.isEmpty(alias)) {
                                            // With a saved alias "A" and staff id "B", the
                                            // preference becomes "B", "A" is removed, and "B" is
                                            // added in the removal callback whatever its success
                                            // flag, so the add always follows the remove.
                                            pushAgent.removeAlias(alias, "TAO_CHE_PAI", new UTrack.ICallBack() {
                                                @Override
                                                public void onMessage(boolean success, String message) {
                                                    pushAgent.addAlias(staffId, "TAO_CHE_PAI", new UTrack.ICallBack() {
                                                        @Override
                                                        public void onMessage(boolean success, String message) {
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // No alias was saved before, so there is nothing to
                                            // remove and the staff id is bound directly.
                                            pushAgent.addAlias(staffId, "TAO_CHE_PAI", new UTrack.ICallBack() {
                                                @Override
                                                public void onMessage(boolean success, String message) {
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }
            } else if (action.equals("action.refresh.data")) {
                // Passes the whole intent through so subclasses can read any extras that came with
                // the refresh request.
                onRefreshData(intent);
            }
        }
    };

    public void showTokenExpiredDialog() {
        // A loading dialog left open would cover the re-login prompt, so it is closed first.
        dismissLoadingDialog();
        if (tokenDialog == null) {
            tokenDialog = new SweetAlertDialog(this);
        } else {
            // The stored dialog is reused only while its owner activity is known and not
            // finishing; otherwise a fresh one is built on this activity.
            Activity ownerActivity = tokenDialog.getOwnerActivity();
            if (ownerActivity == null || ownerActivity.isFinishing()) {
                tokenDialog = null;
                tokenDialog = new SweetAlertDialog(this);
            } else {
                // Returns early so a second token-error broadcast does not reconfigure or re-show
                // a dialog that is already up.
                if (tokenDialog.isShowing()) return;
            }
        }
        // Back and outside taps cannot close it; the only way out is the re-login button.
        tokenDialog.setCancelable(false);
        tokenDialog.setTitleText("提示");
        tokenDialog.setContentText("您的账户验证已过期，\n请重新登录。");
        tokenDialog.setConfirmText("重新登录");
        tokenDialog.setConfirmClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
                // Clearing the field lets a later token error build a new dialog instead of
                // checking the dismissed one.
                tokenDialog = null;
                CacheUtils.logout();
            }
        });
        tokenDialog.show();

    }

    /**
     * Hook for subclasses; the value is passed to ActivityInjector.setStatusBarColor in onCreate.
     */
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Hook for subclasses; read once in onCreate, so a change after creation has no effect through
     * this path.
     */
    protected String getStatusBarColor() {
        return "#ffffff";
    }

    /**
     * Called once from onCreate after the content view is set and EventBus registration is done,
     * but before the WebSocket connect and receiver registration.
     */
    protected abstract void initLayout();

    /**
     * Returned id is given to setContentView in onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * The MobclickAgent onResume and onPause calls are kept as a pair so the analytics library
     * sees matching page sessions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations of onCreate: stack entry, view bindings, EventBus subscription,
        // loading dialog and broadcast receiver.
        ActivityStackManager.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that and any other exception is swallowed so teardown finishes.
        try {
            if (tokenReceiver != null) {
                unregisterReceiver(tokenReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the back key's down event is checked; up events and other keys always go to the
        // default dispatch.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the down event, so the press never reaches the activity's
            // own key handling.
            if (isBackKeyIntercepted()) {
                //点击返回拦截
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 是否返回键拦截
     */
    public boolean isBackKeyIntercepted() {
        // Default lets every back press through; subclasses return true to swallow the back key.
        return false;
    }

    /**
     * EventBus delivers each WebSocket info event to every registered activity on the main thread;
     * the filtering is left to showPublishSyncDialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventDialog(EventModel.EventWsInfo info) {
        showPublishSyncDialog(info);
    }

    private void showPublishSyncDialog(EventModel.EventWsInfo info) {
        // A saved login token is required, so nothing is shown while logged out.
        String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
        // The top-of-stack check makes only one of the registered activities show the dialog for a
        // given event.
        if (info == null
                || ActivityStackManager.getInstance().currentActivity() != this
                || TextUtils.isEmpty(token)) {
            return;
        }
        Log.d("YxWebSocketListener", "eventDialog: currentActivity=" + ActivityStackManager.getInstance().currentActivity().getClass().getSimpleName());
        // Only "sync-car" messages produce a dialog; an action other than "up" or "down" leaves
        // the title empty.
        String tipTitle = "";
        final PublishInfoModel publishInfoModel = info.getPublishInfoModel();
        final PublishInfoModel.InfoBody body = publishInfoModel.getBody();
        if ("sync-car".equals(publishInfoModel.getType())) {//车辆同步消息
            if ("up".equals(body.getAction())) {//上架
                tipTitle = "上架同步结果";
            } else if ("down".equals(body.getAction())) {//下架
                tipTitle = "车辆下架结果";
            }
            // A finishing activity cannot host a new window, so the dialog is skipped then.
            if (!isFinishing()) {
                // By showTwoButtonDialog's parameter order the car name is the message, success
                // and fail fill the two ranges, the cancel slot holds the details button with the
                // first listener, the ok slot holds the acknowledge button, the cancel button is
                // visible and outside taps are passed as false.
                showTwoButtonDialog(tipTitle, body.getCname(), body.getSuccess(),
                        body.getFail(),
                        "查看详情",
                        "知道啦",
                        new DialogClickListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                                // companyId stays empty when login details are missing, and the
                                // URL is built anyway.
                                String companyId = "";
                                if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                                        && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
                                    companyId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId();
                                }
                                // The URL comes from TextFormatter.formatValue applied to the base
                                // info's publish-manage value, the message body's cid and the
                                // company id.
                                String url = TextFormatter.formatValue(BaseInfoPresenter.getInstance().getBaseInfo().getPublishManage(), body.getCid(), companyId);
                                WebViewEnhanceActivity.startWebPageWithTitle(BaseActivity.this, url, "同步管理");//同步管理页
                                // Both buttons end with this call so the posting screens can react
                                // once the sync result has been seen.
                                postPublishRetract();
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                postPublishRetract();
                            }
                        }, true, false);
            }
        }
    }

    private void postPublishRetract() {
        // The retract event is posted only when the current screen is a WebViewEnhanceActivity or
        // an InventoryCarDetailActivity; on other screens the click does nothing further.
        if (BaseActivity.this instanceof WebViewEnhanceActivity ||  BaseActivity.this instanceof InventoryCarDetailActivity) {
            EventBus.getDefault().post(new EventModel.EventPublishRetract());
        }
    }

    /**
     * Shared reply handler: success still goes through onAccept, so a reply whose result is not a
     * success is treated as rejected and onConfirmResult is not called.
     */
    protected HttpCallbacks.ResponseCallback<RespGetConfirmResult> confirmCallback = new HttpCallbacks.ResponseCallback<RespGetConfirmResult>() {
        @Override
        public void onFailure(RespGetConfirmResult data) {
            handleReject(data);
        }

        @Override
        public void onSuccess(RespGetConfirmResult data) {
            handleAccept(data);
        }

        public void handleAccept(RespGetConfirmResult data) {
            // onAccept is the negation of onReject, so it also dismisses the loading dialog and
            // shows any failure toast before onConfirmResult runs.
            if (onAccept(data)) {
                onConfirmResult(data);
            }
        }

        public void handleReject(RespGetConfirmResult data) {
            // The boolean from onReject is dropped; only its side effects of dismissing, toasting
            // and broadcasting are wanted.
            onReject(data);
        }
    };

    /**
     * Hook called only for accepted confirm results from confirmCallback; the default does
     * nothing.
     */
    public void onConfirmResult(RespGetConfirmResult data) {

    }

    public void showDialogAtGravity(String title, int gravity, int padding,
                                    int contentMode, String contentCenter,
                                    String cancelContent, String okContent,
                                    DialogClickListener cancelClick, DialogClickListener okClick,
                                    boolean isCancelable, boolean cancelOnTouchOutside) {
        // The dialog is shown before the setters run, so every setting is applied to the visible
        // dialog; the title row is hidden when the title is empty or null.
        ConfirmDialog dialog = new ConfirmDialog(this, cancelOnTouchOutside);
        dialog.show();
        dialog.setTitle(title).setContent((contentCenter))
                .setOkText(okContent).setCancelText(cancelContent)
                .setOkClickListener(okClick).setCancelClickListener(cancelClick)
                .showCancelButton(isCancelable).setContentGravity(gravity)
                .setContentMode(contentMode).setContentPadding(padding)
                .setTitleVisible(!TextUtils.isEmpty(title));
    }

    public void showViewDialog(String title, View v,
                               String cancelContent, String okContent,
                               DialogClickListener cancelClick, DialogClickListener okClick,
                               boolean cancelOnTouchOutside) {
        // The cancel button appears only when cancelContent is non-null; the custom view replaces
        // the text content.
        ConfirmDialog dialog = new ConfirmDialog(this, cancelOnTouchOutside);
        dialog.show();
        dialog.setTitle(title).setTitleVisible(!TextUtils.isEmpty(title)).setCustomView(v)
                .setOkText(okContent).setCancelText(cancelContent)
                .setOkClickListener(okClick).setCancelClickListener(cancelClick)
                .showCancelButton(cancelContent != null);
    }

    public void showDialogAtGravity(String title, String contentCenter, int gravity,
                                    String cancelContent, String okContent,
                                    DialogClickListener cancelClick, DialogClickListener okClick,
                                    boolean isCancelable, boolean cancelOnTouchOutside) {
        ConfirmDialog dialog = new ConfirmDialog(this, cancelOnTouchOutside);
        dialog.show();
        // isCancelable controls only whether the cancel button is shown, while
        // cancelOnTouchOutside goes to the ConfirmDialog constructor.
        dialog.setTitle(title).setTitleVisible(!TextUtils.isEmpty(title)).setContent((contentCenter))
                .setContentGravity(gravity).setOkText(okContent).setCancelText(cancelContent)
                .setOkClickListener(okClick).setCancelClickListener(cancelClick)
                .showCancelButton(isCancelable);
    }

    public void showConfirmDialog(String title, String contentCenter, String cancelContent,
                                  String okContent,
                                  DialogClickListener cancelClick, DialogClickListener okClick,
                                  boolean isCancelable, boolean cancelOnTouchOutside) {
        // Same as showDialogAtGravity with the content centered.
        showDialogAtGravity(title, contentCenter, Gravity.CENTER, cancelContent, okContent,
                cancelClick, okClick, isCancelable, cancelOnTouchOutside);
    }


    public void showSimpleDialog(String msg, String cancelContent, String okContent,
                                 DialogClickListener cancelClick, DialogClickListener okClick, boolean isCancelable) {
        // Passes a null title, which hides the title row, and allows closing by an outside tap.
        showConfirmDialog(null, msg, cancelContent, okContent, cancelClick, okClick, isCancelable, true);
    }

    public void showMessageDialog(String msg, DialogClickListener okClick,
                                  DialogClickListener cancelClick, boolean isCancelable) {
        // Passes a null title and null button texts, allowing outside-tap closing.
        showConfirmDialog(null, msg, null, null, okClick, cancelClick, isCancelable, true);
    }

    public void showTwoButtonDialog(String title, String msg,
                                    String leftRange, String rightRange,
                                    String cancelContent, String okContent,
                                    DialogClickListener cancelClick,
                                    DialogClickListener okClick,
                                    boolean cancelableOnTouch, boolean outClick) {
        // Despite its name, outClick is what the constructor receives for outside-tap closing, and
        // cancelableOnTouch only decides whether the cancel button is shown.
        ConfirmDialog dialog = new ConfirmDialog(this, outClick);
        dialog.show();
        // The left and right ranges carry the extra values; in the sync dialog these are the
        // success and fail values.
        dialog.setTitle(title).setContent(msg).setLeftRange(leftRange).setRightRange(rightRange).setOkText(okContent).setCancelText(cancelContent).setOkClickListener(okClick).setCancelClickListener(cancelClick).showCancelButton(cancelableOnTouch);
    }

    public void showAlertDual(BaseActivity context, String title, View.OnClickListener confirm,
                              View.OnClickListener cancel) {
        // The title argument ends up as the dialog's content text, because showPromptDialog passes
        // a fixed heading as the type and the title as content.
        showPromptDialog(context, title, null, null, confirm, cancel);
    }

    public void showAlertSingle(BaseActivity context, String title, View.OnClickListener confirm) {
        // A null cancel listener still leaves a visible cancel button with the default text;
        // tapping it only dismisses.
        showPromptDialog(context, title, null, null, confirm, null);
    }

    /**
     * 提示窗体
     */
    public void showPromptDialog(Context context, String title, String sConfirm,
                                 String sCancelText, View.OnClickListener confirm, View.OnClickListener cancel) {
        // A fixed heading is used as the type, and null button texts fall back to the defaults in
        // createConfirmCancelDialog.
        showPromptDialogWithType(context, "提示", title, sConfirm, sCancelText, confirm, cancel);
    }

    public void showLoadingDialog(final String title) {
        // One instance is kept per activity and shown again on later calls instead of building a
        // new one each time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!this.isFinishing()) {
            // FLAG_NOT_FOCUSABLE keeps the loading window from taking input focus.
            loadingDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            loadingDialog.show();
            // The text is set after show; the no-argument overload passes null here.
            loadingDialog.setLoadingText(title);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void dismissLoadingDialog() {
        // Only hides the dialog and keeps the instance for reuse; onDestroy is where the reference
        // is cleared.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示框
     */
    public void showPromptDialogWithType(Context context, String type, String title,
                                         String sConfirm, String sCancelText,
                                         final View.OnClickListener confirm,
                                         final View.OnClickListener cancel) {
        // Passes 0 as the content resource, and type becomes the heading text.
        createConfirmCancelDialog(context, 0, type, title, sConfirm, sCancelText, confirm, cancel);
    }

    /**
     * 创建确定/取消对话框
     */
    public SweetAlertDialog createConfirmCancelDialog(Context context, int contentResource,
                                                      String contentStr, String title, String sConfirm,
                                                      String sCancelText,
                                                      final View.OnClickListener confirm,
                                                      final View.OnClickListener cancel) {
        // contentResource is passed straight to the SweetAlertDialog constructor; an empty heading
        // or confirm text falls back to the defaults.
        SweetAlertDialog dialog = new SweetAlertDialog(context, contentResource);
        dialog.setTitleText(TextUtils.isEmpty(contentStr) ? "提示" : contentStr);
        dialog.setContentText(title);
        dialog.setConfirmText(TextUtils.isEmpty(sConfirm) ? "确定" : sConfirm);
        dialog.setConfirmClickListener(new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog clickedDialog) {
                // The confirm action runs only while the dialog's owner activity is known and not
                // finishing, and the listener gets a null view.
                if (clickedDialog.getOwnerActivity() != null && !clickedDialog.getOwnerActivity().isFinishing()) {
                    clickedDialog.dismiss();
                    confirm.onClick(null);
                }
            }
        });
        dialog.showCancelButton(true);
        dialog.setCancelText(TextUtils.isEmpty(sCancelText) ? "取消" : sCancelText);
        dialog.setCancelClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog clickedDialog) {
                // Dismissal depends on the owner activity being alive, but the cancel callback
                // runs whenever one is given.
                if (clickedDialog.getOwnerActivity() != null && !clickedDialog.getOwnerActivity().isFinishing()) {
                    clickedDialog.dismiss();
                }
                if (cancel != null) {
                    cancel.onClick(null);
                }
            }
        });
        // When the activity is finishing the dialog is built but not shown, yet it is still
        // returned to the caller.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public SweetAlertDialog createUntitledConfirmDialog(Context context, String title, String sConfirm,
                                               String sCancelText,
                                               final View.OnClickListener confirm,
                                               final View.OnClickListener cancel) {
        // Same flow as createConfirmCancelDialog but with SweetAlertDialog2, no heading text, and
        // no closing by back or outside tap.
        SweetAlertDialog dialog = new SweetAlertDialog2(context);
        dialog.setCancelable(false);
        dialog.setContentText(title);
        dialog.setConfirmText(TextUtils.isEmpty(sConfirm) ? "确定" : sConfirm);
        dialog.setConfirmClickListener(new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog clickedDialog) {
                if (clickedDialog.getOwnerActivity() != null && !clickedDialog.getOwnerActivity().isFinishing()) {
                    clickedDialog.dismiss();
                    confirm.onClick(null);
                }
            }
        });
        dialog.showCancelButton(true);
        dialog.setCancelText(TextUtils.isEmpty(sCancelText) ? "取消" : sCancelText);
        dialog.setCancelClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog clickedDialog) {
                if (clickedDialog.getOwnerActivity() != null && !clickedDialog.getOwnerActivity().isFinishing()) {
                    clickedDialog.dismiss();
                }
                if (cancel != null) {
                    cancel.onClick(null);
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public SweetAlertDialog showPriceInputDialog(final Context context, final EntityCarReferencePrice referencePrice, final String price, final View.OnClickListener confirm,
                                                 final View.OnClickListener cancel) {
        // Without reference price data no dialog is built and null is returned.
        if (referencePrice == null) return null;
        final SweetAlertDialog3 priceDialog = new SweetAlertDialog3(context);
        priceDialog.setConfirmText("确定修改");
        priceDialog.setContentText(referencePrice.getMessageDesc());
        priceDialog.setConfirmClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()) {
                    String inputPrice = priceDialog.getInputTextView().getText().toString();
                    // Only the exact inputs "", "0" and "0." are turned away here with the range
                    // toast; any other text goes on to the reference-price checks.
                    if (!TextUtils.isEmpty(inputPrice) && !"0".equals(inputPrice) && !"0.".equals(inputPrice)) {
                        if (referencePrice.isNeedVerifyPrice()) {
                            // With price checking on, a value for which isMin is true needs two
                            // taps: the first shows the review warning, changes the button text
                            // and sets enable to true, and the second dismisses and commits.
                            if (referencePrice.isMin(inputPrice)) {
                                if (!referencePrice.isEnable()) {
                                    priceDialog.setContentText("<font color=#ff9933>超出参考价范围需要审核</font>");
                                    priceDialog.setConfirmText("仍然修改");
                                    referencePrice.setEnable(true);
                                } else {
                                    dialog.dismiss();
                                    confirm.onClick(priceDialog.getInputTextView());
                                    // enable lives on the shared reference price object, so it is
                                    // reset after committing; otherwise the next dialog built on
                                    // the same object would skip the warning step.
                                    referencePrice.setEnable(false);
                                }
                            } else {
                                dialog.dismiss();
                                // Values that pass the isMin check, or entries made without price
                                // checking, commit on the first tap, and the listener gets the
                                // EditText so it can read the text.
                                confirm.onClick(priceDialog.getInputTextView());
                            }
                        } else {
                            dialog.dismiss();
                            confirm.onClick(priceDialog.getInputTextView());
                        }
                    } else {
                        ToastUtils.showToast(context, "输入价格应在0.2-999.99万元");
                    }
                }

            }
        });
        priceDialog.showCancelButton(true);
        priceDialog.setCancelText("取消");
        priceDialog.setCancelClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()) {
                    // As in the other dialogs, dismissal needs a live owner activity, but the
                    // cancel callback runs whenever one is given.
                    dialog.dismiss();
                }
                if (cancel != null) {
                    cancel.onClick(null);
                }
            }
        });
        priceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EditText et = priceDialog.getInputTextView();
                if (et != null) {
                    try {
                        // The prefill goes through a float, so "12" appears as "12.0" and a zero
                        // price leaves the field empty; a null or non-numeric price throws and the
                        // field stays as it was.
                        float num = Float.parseFloat(price);
                        if (num == 0) {
                            et.setText("");
                        } else {
                            String string = String.valueOf(num);
                            et.setText(string);
                            //光标移到最后
                            if (!TextUtils.isEmpty(string)) {
                                // Moving the cursor to the end lets the user edit from the last
                                // digit.
                                et.setSelection(string.length());
                            }
                        }

                    } catch (Exception e) {
                    }
                }
                // The input limit is set after the prefill and whether or not the EditText exists.
                priceDialog.setInputLimit(referencePrice);
            }
        });
        priceDialog.show();
        return priceDialog;
    }

    public void showMessage(String msg) {
        // A null completion listener means nothing runs after the tip closes.
        showTipDialog(msg, null);
    }

    public void showTipDialog(String msg, final View.OnClickListener complete) {
        // While a tip is open, later calls are ignored and their message is dropped.
        if (tipDialog == null) {
            tipDialog = new SweetAlertDialog(this);
            tipDialog.setTitleText("提示");
            tipDialog.setConfirmText("知道了");
            tipDialog.setContentText(msg);
            if (!isFinishing()) {
                tipDialog.show();
            }

            // The dismiss listener clears the guard field so the next tip can be shown, then runs
            // the completion with a null view.
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tipDialog = null;
                    if (complete != null) {
                        complete.onClick(null);
                    }
                }
            });
        }
    }

    public void showTipDialogWithButton(String msg, String btn, final View.OnClickListener complete) {
        // Same single-tip flow as showTipDialog, but the caller chooses the button text.
        if (tipDialog == null) {
            tipDialog = new SweetAlertDialog(this);
            tipDialog.setTitleText("提示");
            tipDialog.setConfirmText(btn);
            tipDialog.setContentText(msg);
            if (!isFinishing()) {
                tipDialog.show();
            }

            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tipDialog = null;
                    if (complete != null) {
                        complete.onClick(null);
                    }
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With a view, the keyboard is hidden through that view's window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 18);
        } else {
            // With no view, the window's soft-input mode is changed instead, keeping the keyboard
            // hidden and the layout resized for this window from then on.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 显示键盘
     */
    public void showInputMethod(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With a view, the keyboard is requested for that view with no flags.
            imm.showSoftInput(view, 0);
        } else {
            // With no view, the window's soft-input mode is set so the keyboard stays visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Network errors never reach onReject, so the loading dialog is dismissed here and a
        // generic failure toast is shown.
        dismissLoadingDialog();
        ToastHelper.create(this).showToast(getString(R.string.loading_fail), R.mipmap.ic_warnning);
    }

    @Override
    public boolean onAccept(ApiResult result) {
        // A reply counts as accepted only when onReject returns false, which needs a successful
        // result while the activity is not finishing.
        return !onReject(result);
    }

    @Override
    public boolean onReject(ApiResult apiResult) {
        // Starts as rejected; only a successful result seen while the activity is not finishing
        // clears it, so a finishing activity rejects even successful replies.
        boolean result = true;
        dismissLoadingDialog();
        if (!isFinishing()) {
            if (apiResult == null) {
                ToastUtils.showIconToast(this, getString(R.string.loading_fail), R.mipmap.ic_warnning);
            } else {
                if (apiResult.isSuccess()) {
                    result = false;
                } else if (apiResult.isTokenError()) {
                    // The token-error broadcast reaches the receiver of every live BaseActivity,
                    // and each of those shows its re-login dialog.
                    sendBroadcast(new Intent("action.token.error"));
                } else {
                    // An empty server message falls back to the generic failure text, and the
                    // toast appears only when the result asks for one.
                    String msg = TextUtils.isEmpty(apiResult.getMsg()) ? getString(R.string.loading_fail) : apiResult.getMsg();
                    if (apiResult.isShowToast()) {
                        ToastUtils.showIconToast(this, msg, R.mipmap.ic_warnning);
                    }
                }
            }
        }
        return result;
    }
}
