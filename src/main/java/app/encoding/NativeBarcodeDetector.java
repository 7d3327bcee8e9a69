/*
 * Binder interface type for a native barcode detector; it adds nothing to IInterface.
 */
package app.encoding;

import android.os.IInterface;

public interface NativeBarcodeDetector extends IInterface {
}
