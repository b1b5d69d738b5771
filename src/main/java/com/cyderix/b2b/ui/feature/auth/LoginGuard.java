/*
 * Decides whether a user counts as logged in by reading two token strings from the "user_config"
 * preferences, and sends a logged-out user to LoginActivity. ensureLoggedIn combines isLoggedIn
 * with that redirect. hasFullToken is a stricter check that needs both tokens. isTctApproved reads
 * the in-memory login info rather than preferences.
 */
package com.cyderix.b2b.ui.feature.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;

/**
 * 登录守护，对未登录的用户进行处理
 */
public class LoginGuard {
    /**
     * 确保登录
     * @param context 上下文对象
     * @return true，没有登录，已处理；false，已登录，可继续操作
     */
    public static boolean ensureLoggedIn(@NonNull Context context){
        boolean logged = isLoggedIn();
        if (!logged) {
            gotoLogin(context);
        }
        return !logged;
    }

    /**
     * 是否已登录
     * @return true已登录，false未登录
     */
    public static boolean isLoggedIn() {
        String tctToken = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "tong_token_key", "");
        String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
        // Either token alone is enough. For example, an empty "tong_token_key" with a non-empty
        // "token_key" still returns true. A missing key reads as the empty default.
        return !TextUtils.isEmpty(tctToken) || !TextUtils.isEmpty(token);
    }

    private static void gotoLogin(@NonNull Context context) {
        LoginActivity.Companion.start(context);
    }

    public static boolean hasFullToken() {
        String tctToken = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "tong_token_key", "");
        String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
        // Unlike isLoggedIn, both tokens must be non-empty here.
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(tctToken);
    }

    public static boolean isTctApproved() {
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Returns false when no login info is held; otherwise true only when the status string
        // equals "0".
        return loginInfo != null ? "0".equals(loginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getTctStatus()) : false;
    }
}
