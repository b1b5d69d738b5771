// Stand-in for Umeng push (com.umeng.message, not served): told when push is enabled.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
