/*
 * Client Binder proxy that asks a remote service for a barcode detector. It writes a wrapped
 * object and a zzah parcelable, sends transaction 1, and turns the binder in the reply into a
 * RemoteBarcodeDetector.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.oO0O00;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

import app.binder2.ObjectWrapper;

public final class NativeBarcodeDetectorProxy extends oO0O00 implements NativeBarcodeDetector {
    public NativeBarcodeDetectorProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    public final RemoteBarcodeDetector createDetector(ObjectWrapper objectWrapper, zzah zzahVar) {
        RemoteBarcodeDetector detector;
        Parcel obtainParcelForKind = OoooO0O();
        int i = AnimatorEndListener.MARKER;
        obtainParcelForKind.writeStrongBinder(objectWrapper);
        // The 1 flags a non-null parcelable ahead of its contents, as Binder parcelable arguments
        // expect.
        obtainParcelForKind.writeInt(1);
        zzahVar.writeToParcel(obtainParcelForKind, 0);
        Parcel transactForResultSwitch = OoooO(obtainParcelForKind, 1);
        IBinder readStrongBinder = transactForResultSwitch.readStrongBinder();
        // A null binder in the reply yields a null detector.
        if (readStrongBinder == null) {
            detector = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // An in-process binder that already implements the interface is used directly;
            // otherwise a new proxy is made with the same descriptor.
            if (queryLocalInterface instanceof RemoteBarcodeDetector) {
                detector = (RemoteBarcodeDetector) queryLocalInterface;
            } else {
                detector = new RemoteBarcodeDetector(readStrongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 6);
            }
        }
        transactForResultSwitch.recycle();
        return detector;
    }
}
