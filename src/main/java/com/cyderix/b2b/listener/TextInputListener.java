/*
 * Callback delivering entered text together with a second, extra input string.
 */
package com.cyderix.b2b.listener;

/**
 * 文本框输入回调监听
 */

public interface TextInputListener {
    void onTextEntered(String input, String inputExtra);
}
