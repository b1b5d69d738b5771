package com.cyderix.b2b.net.websocket;

import android.text.TextUtils;

import c.ac;
import c.ae;
import c.ai;
import c.aj;
import c.z;

import com.a.a.f;
import com.a.a.v;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PublishInfoModel;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * All state is static, so the app holds at most one client and one socket at a time. connect,
 * close, shutdown2 and clearWebSocket guard that state with the class lock.
 */
public class YxWebSocketClient {
    // 日志tag
    private static final String LOG_TAG = "YxWebSocketListener";

    private static z httpClient;
    private static ai webSocket;
    private static final int NORMAL_CLOSE_CODE = 1000;

    /**
     * This does nothing while a socket is held. Otherwise it connects only when the token,
     * push-server URL and staff id are all non-empty, and leaves webSocket null if any is missing,
     * so a later call can try again.
     */
    public static synchronized void connect() {
        // The client is built once and reused until shutdown2 sets it back to null.
        if (httpClient == null) {
            // shared client: one flag and four time settings in seconds
            httpClient = new z.a_2()
                    .c(true)
                    .a(8L, TimeUnit.SECONDS)
                    .b(5L, TimeUnit.SECONDS)
                    .c(5L, TimeUnit.SECONDS)
                    .d(20L, TimeUnit.SECONDS)
                    .c();
        }

        if (webSocket == null) {
            String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
            KeyValueModel pushserver = BaseInfoPresenter.getInstance().getBaseInfo().getPushserver();
            EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
            String staffId = "";
            // Any link of this chain may be null. staffId then stays empty, which stops the
            // connect below.
            if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                    && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
                staffId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getStaffId();
            }

            if (pushserver != null) {
                String wsUrl = pushserver.getValue();
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(wsUrl) && !TextUtils.isEmpty(staffId)) {
                    // The token is appended as a query parameter with no encoding, giving
                    // "<wsUrl>?x-access-token=<token>".
                    String url = wsUrl + "?x-access-token=" + token;
                    ac request = new ac.a_2().a(url).d();

                    YxWebSocketListener listener = new YxWebSocketListener();

                    webSocket = httpClient.a(request, listener);
                }
            }

        }
    }

    /**
     * userId is left unset when login info is incomplete, but the ping is still sent.
     */
    private static void sendPingMessage(ai webSocket){
        PublishInfoModel infoModel = new PublishInfoModel();
        infoModel.setType("ping-user");
        infoModel.setBody(new PublishInfoModel.InfoBody());
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            infoModel.setUserId(entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getStaffId());
        }
        String msg = new f().b(infoModel);
        webSocket.a(msg);
        ToastUtils.log(LOG_TAG, "sendMessage: " + msg);
    }

    /**
     * The field is copied under the lock and the send happens outside it. A concurrent close or
     * clearWebSocket can then null the field without affecting this send.
     */
    public static void sendPing(){
        //发送心跳
        ai websocket;
        synchronized (YxWebSocketClient.class) {
            websocket = webSocket;
        }
        if (websocket != null) {
            sendPingMessage(websocket);
        }
    }

    /**
     * Sends close code 1000 and drops the reference at once. The next connect therefore builds a
     * new socket without waiting for the close callbacks.
     */
    public static synchronized void close() {
        if (webSocket != null) {
            webSocket.a(NORMAL_CLOSE_CODE, "Goodbye!");
            webSocket = null;
        }
    }

    /**
     * Nulls the client after the shutdown call so the next connect builds a new one. The socket
     * field is left as it is.
     */
    public static synchronized void shutdown2() {
        if (httpClient != null) {
            httpClient.u().a().shutdown();
            httpClient = null;
        }
    }

    /**
     * The listener calls this on closing and on failure so that a later connect can open a new
     * socket.
     */
    private static void clearWebSocket() {
        synchronized (YxWebSocketClient.class) {
            webSocket = null;
        }
    }


    public static class YxWebSocketListener extends aj {

        private static final String TAG = "YxWebSocketListener";

        // socket answered: send a ping right away
        @Override
        public void a(ai webSocket, ae response) {
            YxWebSocketClient.sendPing();
        }

        // text message
        @Override
        public void a(ai webSocket, String text) {
            ToastUtils.log(LOG_TAG, "Receiving: " + text);

            parseMessage(text);
        }

        /**
         * Empty text is ignored. A payload that fails to parse is printed and dropped, so nothing
         * is posted for it.
         */
        private void parseMessage(String text){
            if (!TextUtils.isEmpty(text)){
                try {
                    PublishInfoModel infoModel = new f().a(text, PublishInfoModel.class);
                    EventBus.getDefault().post(new EventModel.EventWsInfo(infoModel));
                } catch (v e) {
                    e.printStackTrace();
                }
            }
        }

        // binary message
        @Override
        public void a(ai webSocket, d.f bytes) {
            ToastUtils.log(LOG_TAG, "Receiving: " + bytes.h());
        }

        // closing
        @Override
        public void a(ai webSocket, int code, String reason) {
            ToastUtils.log(LOG_TAG, "Closing: " + code + " " + reason);

            // Clearing here, not in the closed callback, lets connect replace the socket while the
            // old one is still closing.
            YxWebSocketClient.clearWebSocket();
        }

        // closed
        @Override
        public void b(ai webSocket, int code, String reason) {
            ToastUtils.log(LOG_TAG, "Closed: " + code + " " + reason);
        }

        // failure
        @Override
        public void a(ai webSocket, Throwable t, ae response) {
            t.printStackTrace();
            // A failed socket is dropped the same way, so the next connect retries.
            YxWebSocketClient.clearWebSocket();

            ToastUtils.log(LOG_TAG, "onFailure: ");
        }
    }
}
