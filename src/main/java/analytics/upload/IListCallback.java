/*
 * Binder interface for receiving a list result, used by getSessionData.
 */
package analytics.upload;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IListCallback extends IInterface {
    void onResult(List list) throws RemoteException;
}
