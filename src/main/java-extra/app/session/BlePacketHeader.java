package app.session;

import app.dispatch.ActionDispatcher2;
import app.dispatch2.TaskDispatcher;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.tasks.CameraFutureUtils;
import app.tasks.DeviceSyncManager;
import app.tasks.DispatchRunnable;
import api.signin.BlePacketData;
import app.hunting.listener.ClickListener2;
import app.ble.ConnectionListener;
import ble.BleScanManager;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import preview.CoverColorAdapter;
import androidx.camera.view.PreviewView;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import android.content.Context;
import android.content.IntentFilter;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.o0OOO0o_2;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import java.util.ArrayList;

/**
 * Second copy of BlePacketHeader, outside the build: the members of the copies merged into it that
 * nothing in the app calls: CameraX's preview stream-state observer (setStreamState, onError,
 * onNewData), Play services' sign-in and service-binding callbacks (notifyConnectionResult, called
 * only by the api.signin copy; onReportServiceBinding) and the billing library's purchase receiver
 * registration. The build's BlePacketHeader keeps the BLE packet header and the login presenter.
 */
public final class BlePacketHeader implements Observable.Observer, BaseGmsClient.ConnectionProgressReportCallbacks {

    public final void setStreamState(PreviewView.StreamState iotSwitchCallback) {
        // Compare and assign under the lock, but notify outside it, so the observer callback never
        // runs while the lock is held. An unchanged state produces no notification.
        synchronized (this) {
            if (((PreviewView.StreamState) this.lengthBytes).equals(iotSwitchCallback)) {
                return;
            }
            this.lengthBytes = iotSwitchCallback;
        }
        Logger.d("StreamStateObserver", "Update Preview stream state to " + iotSwitchCallback);
        ((MutableLiveData) this.flagBytes).postValue(iotSwitchCallback);
    }

    public final void notifyConnectionResult(ConnectionResult connectionResult) {
        ConnectionListener connectionListener = (ConnectionListener) ((BlePacketData) this.holder).listeners.get((ClickListener2) this.flagBytes);
        if (connectionListener != null) {
            connectionListener.onConnectionResult(connectionResult);
        }
    }

    public final void registerPurchaseReceiver(boolean z) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // The flag records which registration path was taken. True uses the other registration
        // call for the purchase-updated filter.
        this.demuxMode = z;
        ((com.android.billingclient.api.o0OO00O_2) this.holder).OooO00o((Context) this.typeBytes, intentFilter2);
        if (z) {
            ((com.android.billingclient.api.o0OO00O_2) this.headerBytes).OooO0O0((Context) this.typeBytes, intentFilter);
            return;
        }
        ((com.android.billingclient.api.o0OO00O_2) this.headerBytes).OooO00o((Context) this.typeBytes, intentFilter);
    }

    @Override // androidx.camera.core.impl.Observable.Observer
    public final void onError(Throwable th) {
        // On error, cancel any pending start chain before reporting IDLE, so a late result cannot
        // overwrite the state.
        FutureChain clickListener = (FutureChain) this.holder;
        if (clickListener != null) {
            clickListener.cancel(false);
            this.holder = null;
        }
        setStreamState(PreviewView.StreamState.IDLE);
    }

    @Override // androidx.camera.core.impl.Observable.Observer
    public final void onNewData(Object obj) {
        CameraInternal.State alarmModeCallback = (CameraInternal.State) obj;
        // Closing and released states reset to IDLE and cancel the pending chain. Opening states
        // start the chain only when none is running.
        if (alarmModeCallback != CameraInternal.State.CLOSING && alarmModeCallback != CameraInternal.State.CLOSED && alarmModeCallback != CameraInternal.State.RELEASING && alarmModeCallback != CameraInternal.State.RELEASED) {
            if ((alarmModeCallback == CameraInternal.State.OPENING || alarmModeCallback == CameraInternal.State.OPEN || alarmModeCallback == CameraInternal.State.PENDING_OPEN) && !this.demuxMode) {
                o0OOO0o_2 baseActivity2 = (o0OOO0o_2) this.typeBytes;
                // Report IDLE before the new chain starts, so observers never see a stale state
                // while the camera reopens.
                setStreamState(PreviewView.StreamState.IDLE);
                ArrayList arrayList = new ArrayList();
                DeviceSyncManager future = CameraFutureUtils.transform(FutureChain.from(CallbackToFutureAdapter.getFuture(new TaskDispatcher(this, baseActivity2, arrayList))), new CoverColorAdapter(this), CameraXExecutors.directExecutor());
                FutureChain transform = CameraFutureUtils.transform(future, new ActionDispatcher2(new CoverColorAdapter(this), 1), CameraXExecutors.directExecutor());
                this.holder = transform;
                transform.addListener(new DispatchRunnable(0, transform, new BleScanManager.AddTaskNameBinding(this, arrayList, baseActivity2, 2)), CameraXExecutors.directExecutor());
                // Mark the chain as started so later OPEN or PENDING_OPEN events do not start a
                // second one until a closing state clears the flag.
                this.demuxMode = true;
            }
        } else {
            setStreamState(PreviewView.StreamState.IDLE);
            if (this.demuxMode) {
                this.demuxMode = false;
                FutureChain clickListener = (FutureChain) this.holder;
                if (clickListener != null) {
                    clickListener.cancel(false);
                    this.holder = null;
                }
            }
        }
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        ((BlePacketData) this.holder).handler.post(new DispatchRunnable(18, this, connectionResult, false));
    }
}
