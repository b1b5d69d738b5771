/*
 * Opens an ad item's destination: redirect type "1" opens its link in the in-app web page titled
 * with the ad title, and type "2" maps the link key to a native screen after a login check. Any
 * other type, or a null activity or item, does nothing.
 */
package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.ui.feature.customer.CustomerListRefactorActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

/**
 * 统一的广告跳转处理。
 */
public class AdRedirectHelper {

    public static void open(Activity activity, AdInfoModel.AdItem adItem) {
        if (activity == null || adItem == null) {
            return;
        }

        if ("1".equals(adItem.getRedirectType())) { // 网页跳转
            openWebView(activity, adItem);
        } else if ("2".equals(adItem.getRedirectType())) {
            openNativePage(activity, adItem);
        }
    }

    private static void openWebView(Activity activity, AdInfoModel.AdItem adItem) {
        String link = adItem.getRedirectLink();
        // A null or empty link opens nothing.
        if (!TextUtils.isEmpty(link)) {
            WebViewEnhanceActivity.startWebPageWithTitle(activity, link, adItem.getTitle());
        }
    }

    // 通过广告的跳转页面标记 对应跳转到特定的 Activity 处理
    // 如果没有登陆 统一跳转到 登陆页面
    private static void openNativePage(Activity activity, AdInfoModel.AdItem adItem) {
        // Navigation happens only when ensureLoggedIn returns false and the link is non-null; the
        // null check matters because a switch on a null String throws NullPointerException.
        // Unknown keys reach default and do nothing.
        if (!LoginGuard.ensureLoggedIn(activity) && adItem.getRedirectLink() != null) {
            switch (adItem.getRedirectLink()) {
                case "assess-query": // 车辆评估列表
                    EvaluateListActivity.start(activity);
                    break;
                case "customers-list": // 看车客户
                    CustomerListRefactorActivity.start(activity);
                    break;
                default:
                    break;
            }
        }
    }
}
