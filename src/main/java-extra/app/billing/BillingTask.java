package app.billing;

import app.text2.MiscUtils;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import androidx.constraintlayout.widget.o00oO0o_2;
import androidx.core.provider.OooO0o_2;
import com.android.billingclient.api.OooO0OO_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.o0ooOOo_2;
import com.google.android.gms.internal.measurement.z0;
import com.google.android.gms.internal.play_billing.o000oOoO_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.o0O000_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.measurement.internal.zzbh;
import channelIndex.CallbackTask;
import app.hunting.listener.ClickListener2;
import capture.CaptureTask;
import capture.BleCallbackHandler;
import app.util5.BatteryTask;
import bits.BitUtil;
import bits.DialogClickListener;
import modules.NoSignalListener;
import app.settings.FlagProvider;
import analytics.upload.ActivityClickHandler;
import analytics.upload.HostConfig;
import analytics.upload.ServiceBridge;
import analytics.upload.ServiceClient;
import app.playback.ResultCallback7;
import events.ClickListener;
import cache.JournalCache;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.internal.LibraryVersion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Second copy of BillingTask, outside the build: the kinds that no file constructs (0 to 5, 8, 9 and
 * the journal cache's default), with the constructors that only they use. The build's BillingTask
 * keeps kinds 6, 7 and 10.
 */
public final class BillingTask implements Callable {
    /**
     * Always builds the purchase-history task (kind 1); the listener argument is not stored.
     */
    public BillingTask(OooO0OO_2 state, DialogClickListener listener) {
        this.kind = 1;
        this.target = state;
    }

    @Override
    public final Object call() throws IOException {
        // Each case casts target to a different type, so kind and target must always be set as a
        // matching pair.
        int i = this.kind;
        switch (i) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                // 以 subs 类型分页拉取购买历史，出错时上报结果并结束
                OooO0OO_2 state = (OooO0OO_2) this.target;
                zzb.zzn("BillingClient", "Querying purchase history, item type: ".concat("subs"));
                ArrayList arrayList = new ArrayList();
                // Both flags come from the API level found by the version probe in case 2, so they
                // reflect whatever that probe last stored.
                boolean supportsV9 = state.OooOO0o;
                boolean supportsV19 = state.OooOOo0;
                state.OooOo00.getClass();
                state.OooOo00.getClass();
                // Built once and written into every page request, so all pages carry the same
                // extra parameters.
                Bundle extraParams = o000oOoO_2.OooO0O0(state.OooO0O0, supportsV9, supportsV19);
                // Null on the first pass requests the first page; each later pass sends the token
                // returned by the previous reply.
                String continuationToken = null;
                do {
                    // Rechecked on every page, so a support flag cleared between pages stops
                    // paging without reporting a result.
                    if (!state.OooOO0O) {
                        zzb.zzo("BillingClient", "getPurchaseHistory is not supported on current device");
                        return null;
                    }
                    try {
                        o0_2 service = (o0_2) state.OooO0oO;
                        String packageName = state.OooO0o0.getPackageName();
                        Parcel request = service.OooO0O0();
                        // Request fields are written in the order the remote side reads them: API
                        // version 6, package, item type, continuation token, a marker 1 that a
                        // Bundle follows, then the Bundle itself.
                        request.writeInt(6);
                        request.writeString(packageName);
                        request.writeString("subs");
                        request.writeString(continuationToken);
                        int parcelFlag = o0O000_2.OooO00o;
                        request.writeInt(1);
                        extraParams.writeToParcel(request, 0);
                        // Transaction code 9 on the service binder; a RemoteException here ends
                        // the whole query with code 59.
                        Parcel reply = service.OooO0OO(request, 9);
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        Bundle response = (Bundle) o0O000_2.OooO00o(reply);
                        // The reply is recycled only after the Bundle has been read out of it.
                        reply.recycle();
                        o00oO0o_2 parsed = NoSignalListener.checkResponse(response, "getPurchaseHistory()");
                        BillingResult billingResult = (BillingResult) parsed.OoooOOo;
                        // Any result other than the success constant is reported once, and no
                        // later pages are fetched.
                        if (billingResult != o0Oo0oo_2.OooO) {
                            state.OooO0oo(o0ooOOo_2.OooO00o(parsed.OoooOOO, 11, billingResult));
                            return null;
                        }
                        ArrayList<String> stringArrayList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> stringArrayList2 = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> stringArrayList3 = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        boolean foundEmptyToken = false;
                        // The three lists are read by the same index, so the signature and SKU
                        // lists must be at least as long as the data list.
                        for (int index = 0; index < stringArrayList2.size(); index++) {
                            String purchaseData = stringArrayList2.get(index);
                            String signature = stringArrayList3.get(index);
                            zzb.zzn("BillingClient", "Purchase record found for sku : ".concat(String.valueOf((String) stringArrayList.get(index))));
                            try {
                                PurchaseHistoryRecord purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                                JSONObject json = new JSONObject(purchaseHistoryRecord.getOriginalJson());
                                // Reads "token" first and falls back to "purchaseToken"; a record
                                // missing both is still kept, but it is flagged.
                                if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                                    zzb.zzo("BillingClient", "BUG: empty/null token!");
                                    foundEmptyToken = true;
                                }
                                arrayList.add(purchaseHistoryRecord);
                            } catch (JSONException e) {
                                zzb.zzp("BillingClient", "Got an exception trying to decode the purchase!", e);
                                // One undecodable record aborts the query with code 51, and
                                // records already collected are not reported.
                                state.OooO0oo(o0ooOOo_2.OooO00o(51, 11, o0Oo0oo_2.OooO0oo));
                                return null;
                            }
                        }
                        // Reported once per page that contained any empty token, not once per
                        // record.
                        if (foundEmptyToken) {
                            state.OooO0oo(o0ooOOo_2.OooO00o(26, 11, o0Oo0oo_2.OooO0oo));
                        }
                        continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                        zzb.zzn("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    } catch (RemoteException e2) {
                        zzb.zzp("BillingClient", "Got exception trying to get purchase history, try to reconnect", e2);
                        state.OooO0oo(o0ooOOo_2.OooO00o(59, 11, o0Oo0oo_2.OooOO0));
                        return null;
                    }
                } while (!TextUtils.isEmpty(continuationToken));
                return null;
            case 2:
                // 从 22 级向下探测 subs 与 inapp 支持的最高 API 版本，并据此更新客户端状态
                com.android.billingclient.api.o00oO0o_2 connection = (com.android.billingclient.api.o00oO0o_2) this.target;
                synchronized (connection.OooO00o) {
                }
                Bundle bundle;
                // The account name is always null here, so the bundle stays null and every probe
                // goes through the raw Parcel path.
                if (!TextUtils.isEmpty(null)) {
                    bundle = OooO0o_2.OooO0O0("accountName", null);
                } else {
                    bundle = null;
                }
                // Starts at a non-zero value so that failing before any probe counts as an error
                // in the checks below.
                int responseCode = 3;
                int errorCode;
                String debugMessage;
                try {
                    String packageName2 = connection.OooO0OO.OooO0o0.getPackageName();
                    // Probes from version 22 down and stops at the first level that returns 0. For
                    // example, if only 17 succeeds, levels 22 through 18 are each sent first.
                    int subsLevel = 22;
                    while (true) {
                        if (subsLevel >= 3) {
                            if (bundle == null) {
                                o0_2 service = (o0_2) connection.OooO0OO.OooO0oO;
                                Parcel request = service.OooO0O0();
                                request.writeInt(subsLevel);
                                request.writeString(packageName2);
                                request.writeString("subs");
                                Parcel reply = service.OooO0OO(request, 1);
                                int readInt = reply.readInt();
                                reply.recycle();
                                responseCode = readInt;
                            } else {
                                responseCode = ((o0_2) connection.OooO0OO.OooO0oO).OooO00o(packageName2, subsLevel, "subs", bundle);
                            }
                            if (responseCode == 0) {
                                zzb.zzn("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                            subsLevel--;
                        } else {
                            // No level from 22 to 3 succeeded, so 0 is stored as "no subscription
                            // support".
                            subsLevel = 0;
                            break;
                        }
                    }
                    connection.OooO0OO.OooO = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzn("BillingClient", "In-app billing API does not support subscription on this device.");
                        errorCode = 9;
                    } else {
                        errorCode = 1;
                    }
                    // If no in-app level succeeds, the stored in-app level keeps its previous
                    // value, and responseCode is left at the last non-zero reply.
                    for (int inAppLevel = 22; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            o0_2 service = (o0_2) connection.OooO0OO.OooO0oO;
                            Parcel request = service.OooO0O0();
                            request.writeInt(inAppLevel);
                            request.writeString(packageName2);
                            request.writeString("inapp");
                            Parcel reply = service.OooO0OO(request, 1);
                            int readInt = reply.readInt();
                            reply.recycle();
                            responseCode = readInt;
                        } else {
                            responseCode = ((o0_2) connection.OooO0OO.OooO0oO).OooO00o(packageName2, inAppLevel, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            connection.OooO0OO.OooOO0 = inAppLevel;
                            zzb.zzn("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    OooO0OO_2 state2 = connection.OooO0OO;
                    // Each feature flag is true when the highest in-app level reaches that flag's
                    // threshold. For example, level 18 sets the flags for 17, 16, 15, 14, 9 and 6,
                    // and leaves the flags for 19, 20 and 21 false.
                    int apiLevel = state2.OooOO0;
                    state2.OooOOoo = apiLevel >= 21;
                    state2.OooOOo = apiLevel >= 20;
                    state2.OooOOo0 = apiLevel >= 19;
                    state2.OooOOOo = apiLevel >= 17;
                    state2.OooOOOO = apiLevel >= 16;
                    state2.OooOOO = apiLevel >= 15;
                    state2.OooOOO0 = apiLevel >= 14;
                    state2.OooOO0o = apiLevel >= 9;
                    state2.OooOO0O = apiLevel >= 6;
                    if (apiLevel < 3) {
                        zzb.zzo("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        errorCode = 36;
                    }
                    // Only the final in-app probe's result decides the state. A success sets state
                    // 2 and notifies the listener; any failure drops the service reference and
                    // sets state 0.
                    if (responseCode == 0) {
                        connection.OooO0OO.OooO00o = 2;
                        if (connection.OooO0OO.OooO0Oo != null) {
                            connection.OooO0OO.OooO0Oo.OooOOO0(connection.OooO0OO.OooOOoo);
                        }
                    } else {
                        connection.OooO0OO.OooO00o = 0;
                        connection.OooO0OO.OooO0oO = null;
                    }
                    debugMessage = null;
                } catch (Exception e3) {
                    zzb.zzp("BillingClient", "Exception while checking if billing is supported; try to reconnect", e3);
                    // Checks DeadObjectException before RemoteException because it is a subclass
                    // and would otherwise be mapped to 100.
                    errorCode = e3 instanceof DeadObjectException ? 101 : e3 instanceof RemoteException ? 100 : e3 instanceof SecurityException ? 102 : 42;
                    if (errorCode == 42) {
                        String simpleName = e3.getClass().getSimpleName();
                        String message = e3.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        String concat = MiscUtils.concat3(simpleName, ": ", message);
                        // Limits the debug text to 70 characters. For example, a 90-character
                        // "Name: message" is cut to its first 70 characters.
                        debugMessage = concat.length() > 70 ? concat.substring(0, 70) : concat;
                    } else {
                        debugMessage = null;
                    }
                    connection.OooO0OO.OooO00o = 0;
                    connection.OooO0OO.OooO0oO = null;
                }
                // responseCode is still non-zero after an exception, so the exception path always
                // reports the error result.
                if (responseCode == 0) {
                    connection.OooO0OO.OooO(o0ooOOo_2.OooO0OO(6));
                    connection.OooO00o(o0Oo0oo_2.OooO);
                } else {
                    OooO0OO_2 state3 = connection.OooO0OO;
                    BillingResult errorResult = o0Oo0oo_2.OooO00o;
                    state3.OooO0oo(o0ooOOo_2.OooO0O0(errorCode, 6, errorResult, debugMessage));
                    connection.OooO00o(errorResult);
                }
                return null;
            case 3:
                CallbackTask queryResultTask = (CallbackTask) this.target;
                AtomicBoolean atomicBoolean = queryResultTask.cancelled;
                // Set before the job runs, so the task counts as invoked even if the job throws.
                queryResultTask.taskInvoked.set(true);
                try {
                    // Priority 10 is the background priority, used while the job runs on this
                    // thread.
                    android.os.Process.setThreadPriority(10);
                    try {
                        queryResultTask.job.runInBackground();
                    } catch (ClickListener e4) {
                        // This exception is swallowed only when the task was already cancelled;
                        // otherwise it propagates.
                        if (!atomicBoolean.get()) {
                            throw e4;
                        }
                    }
                    Binder.flushPendingCommands();
                    return null;
                } catch (Throwable th) {
                    // Any failure marks the task cancelled before it is rethrown.
                    atomicBoolean.set(true);
                    throw th;
                } finally {
                    // postResult(null) always runs, whether the job succeeds, fails or was
                    // cancelled.
                    queryResultTask.postResult(null);
                }
            case 4:
                CaptureTask captureTask = (CaptureTask) this.target;
                ResultCallback7 log = CaptureTask.LOG;
                String address = captureTask.getAddress();
                BleCallbackHandler socket = new BleCallbackHandler(address, new BatteryTask(12), new FlagProvider(13));
                try {
                    byte[] bytes = "ping ok".getBytes();
                    // Reads from offset 0 exactly as many bytes as "ping ok" encodes to, then
                    // compares them byte for byte.
                    socket.seek(0L);
                    byte[] received = new byte[bytes.length];
                    socket.readFully(received);
                    boolean equals = Arrays.equals(bytes, received);
                    log.debug("Ping response: `" + new String(received) + "`, pinged? " + equals);
                    return equals;
                } catch (ClickListener2 e5) {
                    log.error("Error reading ping response", e5);
                    return false;
                } finally {
                    // The socket is closed on success and on the caught error alike.
                    socket.close();
                }
            case 5:
                BitUtil systemBookManager = (BitUtil) this.target;
                systemBookManager.getClass();
                return LibraryVersion.getInstance().getVersion(systemBookManager.moduleName);
            case 8:
                ActivityClickHandler sessionAnalyzerActivity = (ActivityClickHandler) this.target;
                return new z0(sessionAnalyzerActivity.source);
            case 9:
                // 客户端一侧不支持该调用：完成状态检查后直接抛出
                ServiceBridge deduplicatorRequestJob = (ServiceBridge) this.target;
                deduplicatorRequestJob.host.ensureReady();
                ServiceClient serviceClient = deduplicatorRequestJob.host.serviceClient;
                HostConfig.checkInitialized(serviceClient);
                serviceClient.verify();
                // Always throws, but only after the host and client checks pass, so a failed check
                // surfaces as its own exception instead.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                JournalCache output;
                output = (JournalCache) this.target;
                // Holds the cache lock so that trimming and the rebuild check cannot interleave
                // with other use of the same cache.
                synchronized (output) {
                    JournalCache cache2 = (JournalCache) this.target;
                    // A null writer skips all maintenance.
                    if (cache2.writer != null) {
                        cache2.trimToSize();
                        // After a rebuild the operation count is reset to 0, so the rebuild
                        // threshold starts counting again.
                        if (((JournalCache) this.target).rebuildRequired()) {
                            ((JournalCache) this.target).rebuild();
                            ((JournalCache) this.target).opCount = 0;
                        }
                    }
                }
                return null;
        }
    }

    public BillingTask(ServiceBridge bridge, zzbh event, String name) {
        // Always builds kind 9; the event and name arguments are not stored.
        this.kind = 9;
        this.target = bridge;
    }
}
