/*
 * Combines two X509TrustManagers: a server chain passes if either one accepts it, trying fallback
 * first. Client checks and the accepted issuer list come only from primary.
 */
package net.selladex;

import androidx.annotation.NonNull;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CompositeTrustManager implements X509TrustManager {

    public final X509TrustManager primary;
    public final X509TrustManager fallback;

    public CompositeTrustManager(@NonNull X509TrustManager primary, @NonNull X509TrustManager fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certificates,
                                         String authType) throws CertificateException {
        // 客户端证书只由 primary 校验
        primary.checkClientTrusted(certificates, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates,
                                         String authType) throws CertificateException {
        // 先用 fallback 校验，失败时再交给 primary 校验
        try {
            fallback.checkServerTrusted(certificates, authType);
        } catch (CertificateException e) {
            primary.checkServerTrusted(certificates, authType);
        }
    }

    @NonNull
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Issuers accepted only by fallback are not listed here.
        return primary.getAcceptedIssuers();
    }
}
