/*
 * Exposes certificate bytes as a binder object that remote callers can ask for a hash or for the
 * bytes themselves. It also compares equal to any ICertData whose hash and unwrapped bytes both
 * match. The hash is fixed at construction from a 25-byte array supplied by the subclass.
 * getCertBytes supplies the full bytes on demand, and zzd, onTransact and equals all read through
 * it.
 */
package app.dialog;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.ICertData;
import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import binder.RemoteStub;

import app.binder2.IObjectWrapper;
import app.binder2.ObjectWrapper;

import ipc.ParcelUtilKt;
public abstract class AbstractCertificateData extends RemoteStub implements ICertData {
    public static final int DEFAULT_VALUE;
    public final int hash;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only the given 25 bytes feed the hash, so certificates can share a hash while differing
     * elsewhere; equals therefore also compares full bytes.
     */
    public AbstractCertificateData(byte[] hashBytes) {
        super("com.google.android.gms.common.internal.ICertData", 2);
        Preconditions.checkArgument(hashBytes.length == 25);
        this.hash = Arrays.hashCode(hashBytes);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the exception cannot happen and is rethrown
     * as an AssertionError.
     */
    public static byte[] toLatin1Bytes(String string) {
        try {
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.hash);
            return true;
        }
        IObjectWrapper wrapper = zzd();
        parcel2.writeNoException();
        ParcelUtilKt.writeInterface(parcel2, wrapper);
        return true;
    }

    public final boolean equals(Object obj) {
        IObjectWrapper wrapper;
        if (obj != null && (obj instanceof ICertData)) {
            try {
                ICertData certData = (ICertData) obj;
                // The cheap hash check runs first, and bytes are fetched and compared only when
                // hashes agree and the wrapper is non-null; a RemoteException makes the objects
                // unequal instead of propagating.
                if (certData.zze() == this.hash && (wrapper = certData.zzd()) != null) {
                    return Arrays.equals(getCertBytes(), (byte[]) ObjectWrapper.unwrap(wrapper));
                }
                return false;
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    public abstract byte[] getCertBytes();

    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final IObjectWrapper zzd() {
        byte[] certBytes = getCertBytes();
        return new ObjectWrapper(certBytes);
    }

    @Override
    public final int zze() {
        return this.hash;
    }
}
