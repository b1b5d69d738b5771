// Stand-in for the app maker's private utility library (com.frame.core.NetImageClient, not served by
// any registry). The app loads its images with Glide; it only releases this client when it exits, so
// the stand-in holds nothing and release() drops the shared instance.
package com.frame.core;

public class NetImageClient {

    private static NetImageClient instance;

    private NetImageClient() {
    }

    public static synchronized NetImageClient getInstance() {
        if (instance == null) {
            instance = new NetImageClient();
        }
        return instance;
    }

    public void release() {
        synchronized (NetImageClient.class) {
            instance = null;
        }
    }
}
