/*
 * Lets a screen veto back navigation; BaseFragment answers false by default.
 */
package com.cyderix.b2b.base;

/**
 * 用于判断是否拦截返回操作
 */
public interface BackInterceptor {
    boolean isBackBlocked();
}
