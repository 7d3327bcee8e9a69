/*
 * Builds trust managers that trust only the CA certificates read from the given streams, by
 * loading them into an in-memory key store and initializing the default trust manager factory with
 * it. Also exposes one shared instance of the system-default trust manager wrapper.
 */
package net.selladex;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BitmapUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

@SuppressLint("CustomX509TrustManager")
public abstract class SslUtils {

    // 使用系统默认的证书校验
    public static final TrustAllManager TRUST_ALL = new TrustAllManager();

    /**
     * 创建 TrustManager
     *
     * @param certificates 证书文件（所有 X.509 格式且编码为 PEM 或 DER 格式的 CA 证书都支持）
     * @return 返回指定的 TrustManager 集，如果传入的证书集合为空或出错则返回 null
     */
    @Nullable
    public static TrustManager[] createTrustManagers(@NonNull InputStream... certificates) {
        TrustManager[] trustManagers = null;

        // 生成证书
        if (certificates.length > 0) {
            try {
                CertificateFactory certificateFactory =
                        CertificateFactory.getInstance("X.509");

                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                // Loading from null creates an empty key store instead of reading one.
                keyStore.load(null);

                int index = 0;

                for (InputStream certificate : certificates) {
                    // If parsing throws, the whole result becomes null. All streams are closed
                    // in the finally block below.
                    Certificate ca = certificateFactory.generateCertificate(certificate);

                    // Aliases are the stream positions, so three streams give the entries "0", "1"
                    // and "2".
                    keyStore.setCertificateEntry(Integer.toString(index++), ca);
                }

                // 用证书库初始化默认算法的 TrustManagerFactory
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(
                                TrustManagerFactory.getDefaultAlgorithm());

                trustManagerFactory.init(keyStore);

                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // The failure is only printed; the caller sees null, the same as for no streams.
                e.printStackTrace();
            } finally {
                for (InputStream certificate : certificates) {
                    BitmapUtils.closeQuietly(certificate);
                }
            }
        }
        return trustManagers;
    }
}
