/*
 * Holds process-wide TLS settings built from certificates in a string-array resource. init parses
 * each PEM entry into an in-memory KeyStore, derives an X509TrustManager that trusts only those
 * certificates, and stores it with a matching SSLSocketFactory. BaseRest2Adapter reads both
 * getters when it builds a client, so init must run before create to take effect. If the array is
 * empty or any step fails, both fields stay null and clients fall back to system trust.
 */
package com.neusoft.si.base.net.https;

import android.content.Context;
import android.util.Base64;

import com.neusoft.si.base.core.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS信任证书管理：string-array中每一项为一张PEM格式证书；数组为空时使用系统信任
 */
public class HttpsConnect2Manager {

    private static final String TAG = "HttpsConnect2Manager";

    private static SSLSocketFactory sslSocketFactory;
    private static X509TrustManager trustManager;

    private HttpsConnect2Manager() {
    }

    /**
     * 读取证书数组，生成只信任这些证书的SSLSocketFactory
     */
    public static void init(Context context, int arrayRes) {
        // Cleared first so an empty or failed reinitialization never leaves a factory from an
        // earlier call.
        sslSocketFactory = null;
        trustManager = null;
        String[] pems = context.getResources().getStringArray(arrayRes);
        if (pems == null || pems.length == 0) {
            return;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore to fill.
            keyStore.load(null, null);
            for (int i = 0; i < pems.length; i++) {
                // 资源文件会合并换行，去掉首尾标记和空白后按Base64解码
                String base64 = pems[i].replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
                Certificate certificate = certificateFactory.generateCertificate(
                        new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
                // Aliases ca0, ca1 and so on keep entries distinct; one unparsable certificate
                // aborts the whole set through the catch below.
                keyStore.setCertificateEntry("ca" + i, certificate);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            // Assigned only after every step succeeds, so both fields are set together or not at
            // all.
            trustManager = x509TrustManager;
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            LogUtil.e(TAG, "https certificates: " + e.getMessage());
        }
    }

    /**
     * @return 证书对应的SSLSocketFactory，未配置证书时为null
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * @return 证书对应的TrustManager，未配置证书时为null
     */
    public static X509TrustManager getTrustManager() {
        return trustManager;
    }
}
