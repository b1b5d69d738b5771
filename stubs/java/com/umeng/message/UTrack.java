// Stand-in for Umeng push's alias tracker (com.umeng.message, not served): only its callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
