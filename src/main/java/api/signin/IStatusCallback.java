/*
 * Binder-capable interface that delivers a single Status result to its receiver.
 */
package api.signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface IStatusCallback extends IInterface {
    void onStatusResult(Status status);
}
