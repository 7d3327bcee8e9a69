/*
 * Keeps the full certificate bytes, which getCertBytes returns as-is, while the base class hashes
 * a copy of their start.
 */
package app.dialog;

import java.util.Arrays;

public final class ByteCertificateData extends AbstractCertificateData {
    public final byte[] certBytes;

    public ByteCertificateData(byte[] certBytes) {
        // the hash covers only the first 25 bytes
        super(Arrays.copyOfRange(certBytes, 0, 25));
        this.certBytes = certBytes;
    }

    @Override
    public final byte[] getCertBytes() {
        return this.certBytes;
    }
}
