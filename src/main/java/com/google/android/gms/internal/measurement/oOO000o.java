/*
 * Interface extending IInterface that declares no methods of its own.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface oOO000o extends IInterface {
}
