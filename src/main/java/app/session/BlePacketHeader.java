package app.session;

import app.dispatch.ActionDispatcher2;

import app.dispatch2.TaskDispatcher;

import androidx.camera.core.impl.utils.futures.FutureChain;
import app.tasks.CameraFutureUtils;
import app.tasks.DeviceSyncManager;
import app.tasks.DispatchRunnable;

import app.core.ArrayUtils;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.zaldavo.DeviceIdHolder;

import app.database.LoginInfoStore;

import app.devicesetup.adapter.CommonHelper;

import app.messaging.RequestTask;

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
import androidx.lifecycle.o00000OO_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Header of a BLE packet: type, flag, length and header byte, then an optional reserve that exists
 * only when the top bit of the header byte is set. demuxMode fixes direction: true allows parsing
 * and false allows building. Other methods reuse the same fields for unrelated holders, so each
 * cast must match how the instance was built.
 */
public final class BlePacketHeader implements Observable.Observer, BaseGmsClient.ConnectionProgressReportCallbacks {
    public Object typeBytes;
    public Object flagBytes;
    public Object lengthBytes;
    public Object headerBytes;
    public Object holder;
    public boolean demuxMode;

    public BlePacketHeader(boolean z, int i) {
        this.typeBytes = new byte[1];
        this.flagBytes = new byte[1];
        this.lengthBytes = new byte[1];
        this.headerBytes = new byte[1];
        this.holder = null;
        this.demuxMode = z;
    }

    public static void reportLogin(BlePacketHeader blePacketHeader, String str, String str2, String str3, String str4, String str5, int i) {
        blePacketHeader.getClass();
        EventRecord newRecord = EventReporter.EVENT_010102.copy();
        newRecord.putExtra("logintype", str);
        newRecord.putExtra("code", str2 + "-" + str3);
        CommonHelper.setParams(newRecord, "account", str4, i, "resultCode");
        newRecord.putExtra("token", str5);
        EventReporter.submitEvent(newRecord);
    }

    public final byte[] toBytes() {
        byte[] bArr = (byte[]) this.headerBytes;
        // The reserve bytes are appended only when bit 7 of the header byte is set.
        byte[] concatByteArrays = ((bArr[0] >> 7) & 1) == 1 ? ArrayUtils.concatByteArrays(null, (byte[]) this.holder) : null;
        return ArrayUtils.concatByteArrays((byte[]) this.typeBytes, (byte[]) this.flagBytes, (byte[]) this.lengthBytes, bArr, concatByteArrays);
    }

    public final void checkMode(boolean z) {
        boolean z2 = this.demuxMode;
        // Parsing is allowed only in demux mode and setting the length only in mux mode. Calling
        // the wrong one throws.
        if (z != z2) {
            throw new IllegalStateException("OP not allowed. for ".concat(z2 ? "demux" : "mux"));
        }
    }

    /**
     * The size is always 4 plus the reserve length. With one reserve byte, that gives 5.
     */
    public final int size() {
        byte[] bArr = (byte[]) this.headerBytes;
        int i = 0;
        if (((bArr[0] >> 7) & 1) == 1) {
            i = ((byte[]) this.holder).length;
        }
        return ((byte[]) this.typeBytes).length + ((byte[]) this.flagBytes).length + ((byte[]) this.lengthBytes).length + bArr.length + i;
    }

    /**
     * The reserve holds the high bytes of the length, read from its last index down to index 0,
     * and the length byte supplies the low 8 bits. For reserve {0x01} and a length byte of 0x2C,
     * the result is (1<<8)|0x2C = 300.
     */
    public final int readLength() {
        int i = 0;
        if (((((byte[]) this.headerBytes)[0] >> 7) & 1) == 1) {
            for (int length = ((byte[]) this.holder).length - 1; length >= 0; length--) {
                i = (i << 8) | (((byte[]) this.holder)[length] & 0xff);
            }
        }
        return (i << 8) | (((byte[]) this.lengthBytes)[0] & 0xff);
    }

    public final void requestVerifyCode(String str, String str2, int i, String str3, String str4) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        String valueOf = OooO00o_2.OooO0oo(i, "");
        String countryCode = ((RegionInfo) this.holder).getCountryCode();
        String phoneCode = ((RegionInfo) this.holder).getPhoneCode();
        RequestTask requestTask = new RequestTask(this, i, str, str2, 11);
        deviceManager.getClass();
        DeviceManager.getInstance();
        AppConfig2.getInstance().getClass();
        if (AppConfig2.isSpecialDevice()) {
            UserRequestManager.getInstance().loginWithThirdPartyRedirect(new DeviceIdHolder(AppConfig2.app).getDeviceUuid().toString(), str, str2, str3, str4, valueOf, countryCode, phoneCode, deviceManager, requestTask);
        } else {
            UserRequestManager.getInstance().loginWithThirdPartyRedirect(null, str, str2, str3, str4, valueOf, countryCode, phoneCode, deviceManager, requestTask);
        }
    }

    /**
     * Builds one 0xFF byte per length byte. One byte gives 0xFF; with a one-byte reserve it gives
     * 0xFFFF, the largest length the header can express.
     */
    public final int maskBits() {
        int length = ((byte[]) this.lengthBytes).length;
        byte[] bArr = (byte[]) this.headerBytes;
        if (((bArr[0] >> 7) & 1) == 1) {
            length += ((byte[]) this.holder).length;
        }
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            i = (i << 8) | 255;
        }
        return i;
    }

    /**
     * The input must hold at least 4 bytes, and at least 5 when bit 7 of byte 3 is set, because
     * the reserve is copied from index 4.
     */
    public final void parseHeader(byte[] bArr) {
        checkMode(true);
        ((byte[]) this.typeBytes)[0] = bArr[0];
        ((byte[]) this.flagBytes)[0] = bArr[1];
        ((byte[]) this.lengthBytes)[0] = bArr[2];
        ((byte[]) this.headerBytes)[0] = bArr[3];
        // The reserve is always a single byte here, so a parsed header can carry lengths up to
        // 0xFFFF.
        this.holder = ((byte) ((((byte[]) this.headerBytes)[0] >> 7) & 1)) == 1 ? new byte[1] : null;
        byte[] bArr2 = (byte[]) this.holder;
        if (bArr2 != null) {
            if (bArr.length > bArr2.length + 3) {
                System.arraycopy(bArr, 4, bArr2, 0, bArr2.length);
            } else {
                throw new IllegalArgumentException("header. [reserve] or [data] error!");
            }
        }
    }

    public final void saveAccounts(List<UserInfo> list) {
        LoginInfoStore loginInfoStore;
        String str;
        LoginActivity loginActivity = (LoginActivity) this.typeBytes;
        // A null list stores an empty string. Otherwise the entries are joined with ";", and each
        // entry is account:country:phone.
        if (list == null) {
            loginInfoStore = LoginInfoStore.getInstance(loginActivity);
            str = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(androidx.core.provider.OooO0o_2.OooOOO0(list.get(i).getUserAccount(), ":", list.get(i).getCountryCode(), ":", list.get(i).getPhoneCode()));
                } else {
                    sb.append(";");
                    sb.append(androidx.core.provider.OooO0o_2.OooOOO0(list.get(i).getUserAccount(), ":", list.get(i).getCountryCode(), ":", list.get(i).getPhoneCode()));
                }
            }
            loginInfoStore = LoginInfoStore.getInstance(loginActivity);
            str = sb.toString();
        }
        loginInfoStore.setArp(str);
    }

    /**
     * The low 8 bits go into the length byte. The reserve is zeroed first, so stale high bits
     * never survive.
     */
    public final void setLength(int i) {
        checkMode(false);
        ((byte[]) this.lengthBytes)[0] = (byte) i;
        byte[] bArr = (byte[]) this.holder;
        if (bArr != null) {
            Arrays.fill(bArr, (byte) 0);
            // Only values above 255 or negative values fill the reserve. Because the shift happens
            // before each store, reserve[0] receives bits 8 to 15. For 300 the result is a length
            // byte of 0x2C and reserve[0] = 0x01.
            if (i > 255 || i < 0) {
                for (int min = Math.min(3, ((byte[]) this.holder).length) - 1; min >= 0; min--) {
                    i >>= 8;
                    ((byte[]) this.holder)[min] = (byte) i;
                }
            }
        }
    }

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
        ((o00000OO_2) this.flagBytes).OooO(iotSwitchCallback);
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

    public BlePacketHeader() {
    }
}
