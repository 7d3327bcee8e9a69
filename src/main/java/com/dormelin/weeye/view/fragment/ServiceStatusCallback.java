package com.dormelin.weeye.view.fragment;

import java.util.List;

import io.reactivex.ObservableEmitter;

import app.core.GsonUtil;
import app.device.PreferenceStore;

/**
 * The answer of the value-added service status request ("/v1/app/valueAdded/list/info",
 * ApiResponseHandler2 type 4) that the home list's extra data starts (FragmentActionHandler kind
 * 13). The list is kept under the status key, with the day's time stamp and the server's refresh
 * flag, where DeviceHomeViewModel.loadExtraData reads them on the next load, and is handed to the
 * zip through the emitter.
 */
public final class ServiceStatusCallback {
    public final ObservableEmitter emitter;
    public final String statusKey;

    public ServiceStatusCallback(ObservableEmitter emitter, String statusKey) {
        this.emitter = emitter;
        this.statusKey = statusKey;
    }

    public final void onServiceStatus(List list, boolean refresh) {
        PreferenceStore.putString(statusKey, GsonUtil.toJson(list));
        PreferenceStore.saveCurrentTimestamp(statusKey);
        PreferenceStore.putBoolean(statusKey + "refresh", refresh);
        emitter.onNext(list);
    }

    /** A failed request: the (empty) list goes on to the zip and nothing is kept. */
    public final void showServiceStatus(List list) {
        emitter.onNext(list);
    }
}
