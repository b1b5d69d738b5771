/*
 * Keeps one lazily built OkHttp client for the library. init stores the cache and download
 * folders, and getClient builds the client on first use with 30-second connect and read timeouts,
 * a response cache under the cache folder and a User-Agent header. setUserAgent drops the built
 * client so that the next getClient rebuilds it with the new agent, and release shuts the client
 * down. If init was never called, getInstance makes an instance with no folders, so its client has
 * no cache.
 */
package com.cyderix.commonlib.net;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The shared HTTP client of the common library: a cache in the given directory, the app's user
 * agent on every request, released when the app ends.
 */
public class NetHttpClient {
    /**
     * 10 MiB, the most disk space the response cache may use.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    private static NetHttpClient instance;

    private final String cacheDir;
    private final String downloadDir;
    private String userAgent;
    private OkHttpClient client;

    private NetHttpClient(String cacheDir, String downloadDir) {
        this.cacheDir = cacheDir;
        this.downloadDir = downloadDir;
    }

    public static synchronized void init(String cacheDir, String downloadDir) {
        instance = new NetHttpClient(cacheDir, downloadDir);
    }

    public static synchronized NetHttpClient getInstance() {
        if (instance == null) {
            instance = new NetHttpClient(null, null);
        }
        return instance;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        client = null;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            if (cacheDir != null) {
                builder.cache(new Cache(new File(cacheDir, "http"), CACHE_SIZE));
            }
            // Copied into a local so the interceptor keeps the agent from build time, even if
            // setUserAgent changes the field later.
            final String agent = userAgent;
            if (agent != null) {
                builder.addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder().header("User-Agent", agent).build()));
            }
            client = builder.build();
        }
        return client;
    }

    public synchronized void release() {
        if (client != null) {
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
            client = null;
        }
    }
}
