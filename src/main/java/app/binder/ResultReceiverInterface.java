/*
 * Binder interface marker whose descriptor is built by replacing each dollar sign with a dot.
 */
package app.binder;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
