/*
 * Builds TLS socket factories and a hostname check from material bundled with the app.
 * fromRawCertificates trusts only X.509 certificates stored as raw resources. fromAssets also
 * loads a client key for mutual TLS from two BKS files in assets. createHostnameVerifier accepts
 * only the listed host names. Both factory builders return null instead of throwing when a step
 * fails.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /** 密钥库类型 */
    private static final String           KEY_STORE_TYPE             = "BKS";

    /** 密钥库密码 */
    private static final String           KEY_STORE_PASSWORD         = "123456";

    /** 信任库密码 */
    private static final String           TRUST_STORE_PASSWORD       = "123456";

    /** 客户端密钥库文件 */
    private static final String           CLIENT_KEY_STORE_FILE      = "client.bks";

    /** 信任库文件 */
    private static final String           TRUST_STORE_FILE           = "truststore.bks";

    /** SSL协议 */
    private static final String           SSL_PROTOCOL               = "TLS";

    /** X509 **/
    private static final String           X509_ALGORITHM             = "X509";

    /**
     * A null context throws at once; after that, any failure, including a null certFileIds array
     * or an unreadable certificate, is printed and gives null.
     */
    public static SSLSocketFactory fromRawCertificates(Context context, int[] certFileIds) {
        if (context == null)
            throw new NullPointerException("context == null");

        SSLSocketFactory factory = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory key store to hold the certificates.
            keyStore.load(null, null);
            for (int i = 0; i < certFileIds.length; i++) {
                InputStream is = context.getResources().openRawResource(certFileIds[i]);
                // Each certificate's alias is its index in certFileIds, such as "0" and "1", so
                // aliases never collide.
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(is));
                if (is != null) {
                    is.close();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // No key managers are given, so the client presents no certificate; the trust managers
            // accept chains that end in the stored certificates.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factory;
    }

    public static SSLSocketFactory fromAssets(Context context) {
        SSLSocketFactory sf = null;
        try {
            KeyStore ksc = KeyStore.getInstance(KEY_STORE_TYPE);
            KeyStore ksh = KeyStore.getInstance(KEY_STORE_TYPE);
            InputStream keyStoreStream = context.getAssets().open(CLIENT_KEY_STORE_FILE);
            InputStream trustStoreStream = context.getAssets().open(TRUST_STORE_FILE);
            ksc.load(keyStoreStream, KEY_STORE_PASSWORD.toCharArray());
            ksh.load(trustStoreStream, TRUST_STORE_PASSWORD.toCharArray());
            keyStoreStream.close();
            trustStoreStream.close();
            SSLContext sslContext = SSLContext.getInstance(SSL_PROTOCOL);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(X509_ALGORITHM);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(X509_ALGORITHM);

            tmf.init(ksh);
            // The private key must be protected by the same password as the key store, because
            // that one value unlocks both.
            kmf.init(ksc, KEY_STORE_PASSWORD.toCharArray());

            // A null SecureRandom lets the provider pick its default source.
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            sf = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sf;
    }

    /**
     * Compares the host name case-insensitively and exactly against each allowed entry, with no
     * wildcard handling; an empty array rejects every host.
     */
    public static HostnameVerifier createHostnameVerifier(final String[] allowedHostname) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                boolean isValid = false;
                for (String aHostname : allowedHostname) {
                    if (aHostname.equalsIgnoreCase(hostname)) {
                        isValid = true;
                    }
                }
                return isValid;
            }
        };
    }

}
