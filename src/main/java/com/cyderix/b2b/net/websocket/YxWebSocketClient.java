/*
 * Keeps one app-wide WebSocket open to a push server and turns incoming text frames into EventBus
 * events. connect builds a shared OkHttpClient on first use and opens a socket only when a token,
 * a push server URL and a staff id are all present. The listener sends an application ping on
 * open, posts each parsed message, and clears the static socket reference on closing or failure so
 * a later connect can open a fresh one. close drops the socket and shutdown stops the client's
 * threads; neither calls the other.
 */
package com.cyderix.b2b.net.websocket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * All state is static, so the app holds at most one client and one socket at a time. connect,
 * close, shutdown and clearWebSocket guard that state with the class lock.
 */
public class YxWebSocketClient {
    // 日志tag
    private static final String LOG_TAG = "YxWebSocketListener";

    private static OkHttpClient httpClient;
    private static WebSocket webSocket;
    /**
     * 1000 is the WebSocket close code for a normal closure, used both by close and when answering
     * a server close.
     */
    private static final int NORMAL_CLOSE_CODE = 1000;

    public static synchronized void connect() {
        // The client is built once and reused until shutdown sets it back to null.
        if (httpClient == null) {
            // shared client: one flag and four time settings in seconds
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(8L, TimeUnit.SECONDS)
                    .readTimeout(5L, TimeUnit.SECONDS)
                    .writeTimeout(5L, TimeUnit.SECONDS)
                    .pingInterval(20L, TimeUnit.SECONDS)
                    .build();
        }

        // A non-null socket means one is open or opening, so repeat calls do nothing until close
        // or the listener clears it.
        if (webSocket == null) {
            // The token has an empty default; with no saved token no socket is opened, and connect
            // can be called again later.
            String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
            KeyValueModel pushserver = BaseInfoPresenter.getInstance().getBaseInfo().getPushserver();
            EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
            String staffId = "";
            if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                    && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
                staffId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getStaffId();
            }

            if (pushserver != null) {
                String wsUrl = pushserver.getValue();
                // The staff id is not part of the URL; it is only checked here, and
                // sendPingMessage reads it again for the user id.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(wsUrl) && !TextUtils.isEmpty(staffId)) {
                    String url = wsUrl + "?x-access-token=" + token;
                    Request request = new Request.Builder().url(url).build();

                    YxWebSocketListener listener = new YxWebSocketListener();

                    webSocket = httpClient.newWebSocket(request, listener);
                }
            }

        }
    }

    /**
     * Builds a "ping-user" message with an empty body, sets the user id to the staff id when the
     * login info chain is complete, serializes it with Gson and sends it as one text frame.
     */
    private static void sendPingMessage(WebSocket webSocket){
        PublishInfoModel infoModel = new PublishInfoModel();
        infoModel.setType("ping-user");
        infoModel.setBody(new PublishInfoModel.InfoBody());
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            infoModel.setUserId(entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getStaffId());
        }
        String msg = new Gson().toJson(infoModel);
        webSocket.send(msg);
        ToastUtils.log(LOG_TAG, "sendMessage: " + msg);
    }

    public static void sendPing(){
        //发送心跳
        WebSocket websocket;
        // Only the reference is read under the class lock; the send runs outside it, so a slow
        // send does not block connect or close.
        synchronized (YxWebSocketClient.class) {
            websocket = webSocket;
        }
        if (websocket != null) {
            sendPingMessage(websocket);
        }
    }

    /**
     * Drops the reference at once, so when the listener later calls clearWebSocket with this
     * socket the check fails and a newer socket is not touched.
     */
    public static synchronized void close() {
        if (webSocket != null) {
            webSocket.close(NORMAL_CLOSE_CODE, "Goodbye!");
            webSocket = null;
        }
    }

    /**
     * The next connect builds a new client; the socket reference is left as it is.
     */
    public static synchronized void shutdown() {
        if (httpClient != null) {
            httpClient.dispatcher().executorService().shutdown();
            httpClient = null;
        }
    }

    /**
     * The listener calls this on closing and on failure so that a later connect can open a new
     * socket; a socket that connect has already replaced is left alone.
     */
    private static void clearWebSocket(WebSocket closing) {
        synchronized (YxWebSocketClient.class) {
            if (webSocket == closing) {
                webSocket = null;
            }
        }
    }


    public static class YxWebSocketListener extends WebSocketListener {

        private static final String TAG = "YxWebSocketListener";

        // socket answered: send a ping right away
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            YxWebSocketClient.sendPing();
        }

        // text message
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            ToastUtils.log(LOG_TAG, "Receiving: " + text);

            parseMessage(text);
        }

        /**
         * Empty text is skipped; valid JSON is wrapped in EventWsInfo and posted on the default
         * EventBus, while a JsonSyntaxException is printed and the message dropped.
         */
        private void parseMessage(String text){
            if (!TextUtils.isEmpty(text)){
                try {
                    PublishInfoModel infoModel = new Gson().fromJson(text, PublishInfoModel.class);
                    EventBus.getDefault().post(new EventModel.EventWsInfo(infoModel));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        // binary message
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged as hex and never posted.
            ToastUtils.log(LOG_TAG, "Receiving: " + bytes.hex());
        }

        // closing
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            ToastUtils.log(LOG_TAG, "Closing: " + code + " " + reason);

            // Answers the peer's close with the normal code before dropping the reference.
            webSocket.close(NORMAL_CLOSE_CODE, null);
            YxWebSocketClient.clearWebSocket(webSocket);
        }

        // closed
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Only logs; the reference is cleared earlier, by onClosing or by close.
            ToastUtils.log(LOG_TAG, "Closed: " + code + " " + reason);
        }

        // failure
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            t.printStackTrace();
            // Nothing here reconnects; after a failure the socket stays absent until connect is
            // called again.
            YxWebSocketClient.clearWebSocket(webSocket);

            ToastUtils.log(LOG_TAG, "onFailure: ");
        }
    }
}
