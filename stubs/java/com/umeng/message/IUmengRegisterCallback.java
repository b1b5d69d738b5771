// Stand-in for Umeng push (com.umeng.message, not served): told the device token after register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
