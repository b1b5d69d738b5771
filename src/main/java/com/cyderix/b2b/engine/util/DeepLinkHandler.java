/*
 * Singleton that turns a web deep link, given as a URI string or as an ACTION_VIEW intent, into
 * navigation to app screens. handle parses the source into a URI and reads the "action" and
 * "platform" query parameters into shared fields. It does nothing unless both are present, and
 * otherwise the action picks the activity to start and the query parameters it gets. Parsed state
 * stays on the singleton between calls, so getValue reflects only the last openCarDetail link.
 * isSupported and parseFinishFlag are separate checks that callers run on a URL string.
 */
package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.frame.core.ActivityStackManager;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.EvaluateFollowActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.PurchaseOrderActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页deeplink处理 wap
 */
public class DeepLinkHandler {
    /**
     * Created lazily by getInstance. The parse helpers return it so they can be chained.
     */
    private static DeepLinkHandler instance;
    /**
     * Used only by isSupported, which matches by substring. handle compares the action with equals
     * on its own branches.
     */
    private List<String> supportedActions;
    private String action;
    private String platform;
    private String value;
    private String extra;

    private boolean needRefresh;
    private boolean needReload;
    private boolean finishPage;
    private Uri uri;
    /**
     * parseFinishFlag looks for this marker anywhere in the URL.
     */
    private final String finishPageAction = "action=finishPage";

    private DeepLinkHandler() {
        supportedActions = new ArrayList<>();
        supportedActions.add("openCarDetail");//打开车详情
        supportedActions.add("openRecharge");//打开充值页面
        supportedActions.add("popToPreviousPage");//返回上一级
        supportedActions.add("editPurchaseInfo");//编辑采购车
        supportedActions.add("editFollowUpInfo");//编辑跟进信息
        supportedActions.add("openSaleCar");//打开售车页面
    }

    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            instance = new DeepLinkHandler();
        }
        return instance;
    }

    /**
     * A null uri keeps the previous action and platform, but handle returns early in that case
     * because it checks uri itself.
     */
    private DeepLinkHandler parseUri(Uri uri) {
        if (uri != null) {
            action = uri.getQueryParameter("action");
            platform = uri.getQueryParameter("platform");
        }
        return instance;
    }

    private DeepLinkHandler parseSource(Object source) {
        // Cleared first, so a null source or one that is neither a String nor an Intent leaves uri
        // null and stops handle.
        uri = null;
        if (source != null) {
            if (source instanceof String) {
                uri = toUri(source.toString());
            } else if (source instanceof Intent) {
                uri = uriFromIntent((Intent) source);
            }
        }
        return instance;
    }

    private Uri uriFromIntent(Intent intent) {
        Uri uri = null;
        // Only view intents yield a URI. Any other action gives null.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            uri = toUri(intent.getDataString());
        }
        return uri;
    }

    private Uri toUri(String uriString) {
        return !TextUtils.isEmpty(uriString) ? Uri.parse(uriString) : null;
    }

    private DeepLinkHandler parseValue(Uri uri) {
        if (uri != null) {
            value = uri.getQueryParameter("value");
        }
        return instance;
    }

    /*
     * function: 处理 h5 deeplink
     * context : Activity上下文
     * deeplinkSource : uri字符串 or intent */
    public void handle(Context context, Object deeplinkSource) {
        // The chained receiver is evaluated before the argument, so parseUri reads the uri field
        // that parseSource has just set.
        parseSource(deeplinkSource)
                .parseUri(uri);
        // platform must be non-empty, although its value is not used further here.
        if (context == null || uri == null || TextUtils.isEmpty(action)
                || TextUtils.isEmpty(platform)) {
            return;
        }
        if ("openCarDetail".equals(action)) {
            parseValue(uri);
            CarDetailActivity.startDefault(context, value);
        } else if ("editPurchaseInfo".equals(action)) {
            // Unlike openCarDetail, these branches read "value" directly and do not store it in
            // the field.
            PurchaseOrderActivity.start(context, uri.getQueryParameter("value"));
        } else if ("editFollowUpInfo".equals(action)) {
            EvaluateFollowActivity.start(context, uri.getQueryParameter("value"), uri.getQueryParameter("param"));
        } else if ("openRecharge".equals(action)) {
            // The amounts are passed as raw query strings and are null when a parameter is absent.
            RechargeConfirmActivity.startWithTotal(context, uri.getQueryParameter("totalMoney"),
                    uri.getQueryParameter("remainMoney"), uri.getQueryParameter("needMoney"));
        } else if ("popToPreviousPage".equals(action)) {
            // Finishes whichever activity is on top of the stack, which need not be the one passed
            // as context.
            Activity activity = ActivityStackManager.getInstance().currentActivity();
            ActivityStackManager.getInstance().finishActivity(activity);
        } else if ("openSaleCar".equals(action))
        { //跳转至sale_car的页面
            String orderId = uri.getQueryParameter("value");
            String type = uri.getQueryParameter("orderType");
          // Example: type=edit with orderType=book uses 3122, type=edit with any other orderType
          // uses 3121, and any other type (or none) uses 3124.
          if( "edit".equals(uri.getQueryParameter("type"))) {
              if ("book".equals(type)) {
                  SaleCarActivity.startByDetailId(context, orderId, 3122);
              } else {
                  SaleCarActivity.startByDetailId(context, orderId, 3121);
              }
          }else {//查看的订单详情,
              SaleCarActivity.startByDetailId(context,orderId,3124);
          }



        }

    }

    /*
     * function: 判断是否支持该action
     * return: true/false*/
    public boolean isSupported(String action) {
        if (!TextUtils.isEmpty(action)) {
            for (String item : supportedActions) {
                // Matching uses contains, so a whole URL such as one holding "action=openRecharge"
                // is supported, as is any longer word that includes an action name.
                if (action.contains(item))
                    return true;
            }
        }
        return false;
    }

    /*
     * function: 解析finish标记位
     * actionFinish : 待检查的url */
    public void parseFinishFlag(String actionFinish) {
        // Reset on each call, so a URL without the marker clears an earlier true.
        finishPage = false;
        if (!TextUtils.isEmpty(actionFinish)) {
            finishPage = actionFinish.contains(finishPageAction);
        }
    }

    public String getExtra() {
        return extra;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public boolean isFinishPage() {
        return finishPage;
    }

    public String getValue() {
        return value;
    }
}
