/*
 * Adapts one TextCallback result to one of four destinations chosen by kind, reusing three untyped
 * slots whose meaning depends on that kind. Each branch casts source, modeList and callback to the
 * types its kind expects, so a caller pairing a kind with other types gets a ClassCastException.
 * In onError, kinds 0 and 1 send errors to their own targets, and every other kind goes to
 * ResultCallback.onError2.
 */
package app.wifi;

import app.AppSession;
import app.EventBus;
import app.callback11.DeviceManager;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import com.fenrofen.family.viewmodel.FamilyViewModel;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import com.android.billingclient.api.OooO00o_2;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.iot.TimingModeTimeInfo;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.ObservableEmitter;

/**
 * TextCallback whose behavior depends on the 'kind' field:
 *   0: geofence mode update started by WifiChangeReceiver, reported to an ObservableEmitter (onNext)
 *   1: family creation, stored in the session and reported to a FamilyViewModel
 *   2: soothe music list stored on the DeviceManager's device
 *   other: timing mode time info stored on the DeviceManager's device
 */
public final class ResultForwarder implements TextCallback {
    public final int kind;
    public final Object source;
    /**
     * Holds the device list for kind 0, the family name for kind 1, the URL for kind 2 and the
     * start time otherwise.
     */
    public final String deviceList;
    /**
     * Holds a String for kinds 0 and 1 and the default (mode list, location, end time) and a
     * SafeJsonArray of music entries for kind 2.
     */
    public final Object modeList;
    public final Object callback;

    public ResultForwarder(Object source, String deviceList, Object modeList, Object callback, int kind) {
        this.kind = kind;
        this.source = source;
        this.deviceList = deviceList;
        this.modeList = modeList;
        this.callback = callback;
    }

    /**
     * Maps the family arguments into the generic slots: room list into source, name into
     * deviceList, location into modeList and view model into callback.
     */
    public ResultForwarder(FamilyViewModel viewModel, String familyName, String location, ArrayList roomList) {
        this(roomList, familyName, location, viewModel, 1);
    }

    @Override
    public void onError(int resultCode, String errorMessage) {
        switch (kind) {
            case 0: {
                HashMap params = new HashMap();
                WifiChangeReceiver receiver = (WifiChangeReceiver) source;
                params.put("triggertype", receiver.triggerType);
                params.put("param", "deviceList: " + deviceList + ",  modeList: " + (String) modeList);
                params.put("result", String.valueOf(resultCode));
                OooO00o_2.OooO00o();
                // Each dash-separated entry is removed from the receiver's snStates (for example A
                // and B from A-B), so the next changeWifi finds no earlier state for it.
                String[] snNums = deviceList.split("-");
                for (String sn : snNums) {
                    if (sn != null && receiver.snStates != null) {
                        receiver.snStates.remove(sn);
                    }
                }
                ((ObservableEmitter) callback).onNext(false);
                break;
            }
            case 1: {
                FamilyViewModel vm = (FamilyViewModel) callback;
                // Errors post the raw resultCode, while onSuccess posts the constant 1001, so
                // observers tell the outcomes apart by value.
                vm.getSceneListData().postValue(resultCode);
                break;
            }
            // Kind 2 and every other kind report errors here, passing the message through.
            default:
                ((ResultCallback) callback).onError2(resultCode, errorMessage);
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (kind) {
            case 0: {
                HashMap params = new HashMap();
                params.put("triggertype", ((WifiChangeReceiver) source).triggerType);
                params.put("param", "deviceList: " + deviceList + ",  modeList: " + (String) modeList);
                params.put("result", "" + 1001);
                OooO00o_2.OooO00o();
                ((ObservableEmitter) callback).onNext(true);
                break;
            }
            case 1: {
                FenrofenFamily family = new FenrofenFamily();
                family.setFamilyName(deviceList);
                family.setLocation((String) modeList);
                family.setRoomList((ArrayList) source);
                // The new family is appended to the session's shared list before the view model is
                // notified, so observers reacting to 1001 can already find it.
                AppSession.getInstance().familyList.add(family);
                FamilyViewModel vm = (FamilyViewModel) callback;
                vm.getSceneListData().postValue(1001);
                CommonHelper.notifyResult(true, EventBus.getDefault());
                break;
            }
            case 2: {
                DeviceManager manager = (DeviceManager) source;
                // Without deviceParams the data is dropped, but the callback still reports
                // success.
                if (manager.deviceParams != null) {
                    SafeJsonObject json = new SafeJsonObject();
                    json.put("url", deviceList);
                    json.put("list", (SafeJsonArray) modeList);
                    manager.deviceParams.setSootheMusicList(json.toString());
                }
                ((ResultCallback) callback).onSuccess();
                break;
            }
            default: {
                DeviceManager manager = (DeviceManager) source;
                // Stores the from and to times as one TimingModeTimeInfo; onSuccess fires whether
                // or not deviceParams existed.
                if (manager.deviceParams != null) {
                    TimingModeTimeInfo info = new TimingModeTimeInfo();
                    info.setFrom(deviceList);
                    info.setTo((String) modeList);
                    manager.deviceParams.setTimingModeTimeInfo(info);
                }
                ((ResultCallback) callback).onSuccess();
                break;
            }
        }
    }
}
