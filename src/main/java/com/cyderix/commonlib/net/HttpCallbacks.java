package com.cyderix.commonlib.net;

/**
 * Callbacks of the app's HTTP requests: a request ends in onSuccess with the parsed response, or
 * in onFailure with the response (or null when nothing could be read).
 */
public class HttpCallbacks {

    public interface ResponseCallback<T> {
        void onSuccess(T data);

        void onFailure(T data);
    }

    /** A ResponseCallback to subclass anonymously. */
    public static abstract class SimpleResponseCallback<T> implements ResponseCallback<T> {
    }

    /** A ResponseCallback whose ends are named handleSuccess and handleFailure. */
    public static abstract class HttpFinishCallback<T> implements ResponseCallback<T> {
        public abstract void handleSuccess(T data);

        public abstract void handleFailure(T data);

        @Override
        public void onSuccess(T data) {
            handleSuccess(data);
        }

        @Override
        public void onFailure(T data) {
            handleFailure(data);
        }
    }
}
