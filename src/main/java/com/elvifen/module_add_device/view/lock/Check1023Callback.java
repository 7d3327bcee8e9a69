package com.elvifen.module_add_device.view.lock;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.cache2.EventReporter;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.TextCallback;
import app.cloud.callback.CloudViewModel;
import app.device.FileLogger;
import app.device3.IoTBindPresenter;
import app.mqtt.MqttConnectionManager;

import com.fenrofen.base.entity.app_bean.BaseData;

import androidx.lifecycle.MutableLiveData;

/**
 * Answers of several requests, one per kind; each kind belongs to the class that builds it:
 * 0 FingerprintCollectPrepareActivity's device-state query (the screen keeps the params, as the
 * palm-vein screen does), 3 MqttConnectionManager's 1023 check before the IoT reconnect (value is
 * the delay in seconds), 5 CloudViewModel's AI alarm filter switch (value is the filter tag),
 * 6 IoTBindPresenter's subscribe before binding. Built as (index, batches): EventReporter's log
 * upload, which goes on with the next batch once one is accepted.
 */
public final class Check1023Callback implements TextCallback, DeviceParamsCallback {
    public static final int KIND_LOG_BATCH = -1;

    public final int kind;
    public final Object owner;
    public final int value;
    public final ArrayList batches;

    public Check1023Callback(Object owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.batches = null;
    }

    public Check1023Callback(int index, ArrayList batches) {
        this.kind = KIND_LOG_BATCH;
        this.owner = null;
        this.value = index;
        this.batches = batches;
    }

    @Override
    public void onSuccess(String result) {
        switch (this.kind) {
            case KIND_LOG_BATCH:
                EventReporter.uploadLogInBatches(this.value + 1, this.batches);
                return;
            case 3:
                MqttConnectionManager.scheduleIotReconnect((MqttConnectionManager) this.owner, this.value);
                return;
            case 5:
                // The filter result reaches Hunting4gStatusHandler as BaseData<Boolean>: on or off.
                ((MutableLiveData) ((CloudViewModel) this.owner).getSaleIdData()).postValue(new BaseData(Boolean.valueOf(this.value == 1)));
                return;
            case 6:
                ((IoTBindPresenter) this.owner).bindDevice();
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(int code, String message) {
        onFailure(code, message);
    }

    public void onFailure(int code, String message) {
        switch (this.kind) {
            case KIND_LOG_BATCH:
                // The batches left stay in the store for the next upload.
                FileLogger.logWarn("uploadLog", "--->uploadLogInBatches-failed: " + this.value + ", " + code + ", " + message);
                return;
            case 3:
                FileLogger.logWarn("UserRequestManager", "--->check1023--failed: " + code + ", " + message);
                return;
            case 5:
                ((MutableLiveData) ((CloudViewModel) this.owner).getSaleIdData()).postValue(new BaseData(null, code, message));
                return;
            case 6: {
                IoTBindPresenter presenter = (IoTBindPresenter) this.owner;
                presenter.hideLoading();
                presenter.showMessage(message);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 0: the lock's current params.
     */
    @Override
    public void onDeviceParams(DeviceParams params) {
        ((FingerprintCollectPrepareActivity) this.owner).deviceParams = params;
    }

    @Override
    public void onError2(int code, String message) {
    }
}
