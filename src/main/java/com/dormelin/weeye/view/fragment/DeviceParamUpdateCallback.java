/*
 * Applies the outcome of one device-setting request to the shared LiveData of a
 * DeviceHomeViewModel. Each instance carries the camera whose setting changed, the new int value
 * and a case index naming the setting. On success it finds every DeviceParams in the current
 * statusData list with the camera's serial number, writes the value into the field chosen by the
 * index, and posts results so observers refresh. On error it posts a failure marker for cases 0
 * and 1 only. All updates use postValue, which may be called from a background thread.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;

public final class DeviceParamUpdateCallback implements ResultCallback {

    /**
     * Picks the setting: 0 setMusicCyclical, 1 setMusicTime, 2 setDownDetEnable, 3
     * setCoverDetEnable, 4 setCryDetEnable, 5 setHumanTrackEnable, and any other value
     * setSoundDetEnable. It also decides which LiveData reports the result.
     */
    public final int caseIndex;

    public final DeviceHomeViewModel viewModel;
    public final CameraInfo cameraInfo;
    /**
     * New setting value, written into each matching DeviceParams; case 0 also posts it on
     * deviceTypeData.
     */
    public final int value;

    public DeviceParamUpdateCallback(DeviceHomeViewModel viewModel, CameraInfo cameraInfo, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.cameraInfo = cameraInfo;
        this.value = i;

    }

    @Override
    public final void onError2(int code, String message) {
        // Case 0 signals failure with -1 on deviceTypeData and case 1 with false on shareData.
        // Every other case posts nothing, and code and message are not passed on.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.deviceTypeData.postValue(Integer.valueOf(-1));
                return;
            case 1:
                this.viewModel.shareData.postValue(false);
                return;
            default:
                return;
        }
    }

    private  void reportWarning(int code, String message) {
    }

    @Override
    public final void onSuccess() {
        switch (this.caseIndex) {
            case 0: {
                final CameraInfo cameraInfo = this.cameraInfo;
                // getValue returns the list object held by the LiveData, so the loop edits its
                // entries in place and the same object is posted back.
                ListUpdateData2 listUpdateData2 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i = this.value;
                // Before any list has loaded the value is null; then no entry is changed, but
                // deviceTypeData still gets the value.
                if (listUpdateData2 != null) {
                    for (DeviceParams deviceParams2 : (java.util.List<DeviceParams>) listUpdateData2.getDeviceParamsList()) {
                        // Entries are matched by serial number rather than device ID. The loop
                        // does not stop at the first hit, so every entry with that serial is
                        // updated.
                        if (cameraInfo.getSnNum().equals(deviceParams2.getSnNum())) {
                            deviceParams2.setMusicCyclical(i);
                        }
                    }
                    this.viewModel.statusData.postValue(listUpdateData2);
                }
                // A successful value such as 1 is posted as 1, so observers can tell it from the
                // -1 posted by onError2.
                this.viewModel.deviceTypeData.postValue(Integer.valueOf(i));
                return;
            }
            case 1: {
                final CameraInfo cameraInfo = this.cameraInfo;
                androidx.lifecycle.MutableLiveData liveData = this.viewModel.statusData;
                ListUpdateData2 listUpdateData2 = (ListUpdateData2) liveData.getValue();
                int i2 = this.value;
                if (listUpdateData2 != null) {
                    for (DeviceParams deviceParams3 : (java.util.List<DeviceParams>) listUpdateData2.getDeviceParamsList()) {
                        if (cameraInfo.getSnNum().equals(deviceParams3.getSnNum())) {
                            deviceParams3.setMusicTime(i2);
                        }
                    }
                    liveData.postValue(listUpdateData2);
                }
                // true here pairs with the false posted by onError2, so shareData carries only the
                // success or failure of case 1.
                this.viewModel.shareData.postValue(true);
                return;
            }
            case 2: {
                final CameraInfo cameraInfo6 = this.cameraInfo;
                ListUpdateData2 listUpdateData23 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i5 = this.value;
                if (listUpdateData23 != null) {
                    for (DeviceParams deviceParams5 : (java.util.List<DeviceParams>) listUpdateData23.getDeviceParamsList()) {
                        if (cameraInfo6.getSnNum().equals(deviceParams5.getSnNum())) {
                            deviceParams5.setDownDetEnable(i5);
                        }
                    }
                    // Cases 2 to 5 and the default post the camera on huntData, and only when the
                    // list exists. statusData itself is not reposted in these cases, so its
                    // observers are not notified of the edited entries.
                    this.viewModel.huntData.postValue(cameraInfo6);
                }
                return;
            }
            case 3: {
                final CameraInfo cameraInfo7 = this.cameraInfo;
                ListUpdateData2 listUpdateData24 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i6 = this.value;
                if (listUpdateData24 != null) {
                    for (DeviceParams deviceParams6 : (java.util.List<DeviceParams>) listUpdateData24.getDeviceParamsList()) {
                        if (cameraInfo7.getSnNum().equals(deviceParams6.getSnNum())) {
                            deviceParams6.setCoverDetEnable(i6);
                        }
                    }
                    this.viewModel.huntData.postValue(cameraInfo7);
                }
                return;
            }
            case 4: {
                final CameraInfo cameraInfo8 = this.cameraInfo;
                ListUpdateData2 listUpdateData25 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i7 = this.value;
                if (listUpdateData25 != null) {
                    for (DeviceParams deviceParams7 : (java.util.List<DeviceParams>) listUpdateData25.getDeviceParamsList()) {
                        if (cameraInfo8.getSnNum().equals(deviceParams7.getSnNum())) {
                            deviceParams7.setCryDetEnable(i7);
                        }
                    }
                    this.viewModel.huntData.postValue(cameraInfo8);
                }
                return;
            }
            case 5: {
                final CameraInfo cameraInfo9 = this.cameraInfo;
                ListUpdateData2 listUpdateData26 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i8 = this.value;
                if (listUpdateData26 != null) {
                    for (DeviceParams deviceParams8 : (java.util.List<DeviceParams>) listUpdateData26.getDeviceParamsList()) {
                        if (cameraInfo9.getSnNum().equals(deviceParams8.getSnNum())) {
                            deviceParams8.setHumanTrackEnable(i8);
                        }
                    }
                    this.viewModel.huntData.postValue(cameraInfo9);
                }
                return;
            }
            default: {
                // Any index outside 0 to 5, such as 6 or -1, lands here and calls
                // setSoundDetEnable.
                final CameraInfo cameraInfo10 = this.cameraInfo;
                ListUpdateData2 listUpdateData27 = (ListUpdateData2) this.viewModel.statusData.getValue();
                int i9 = this.value;
                if (listUpdateData27 != null) {
                    for (DeviceParams deviceParams9 : (java.util.List<DeviceParams>) listUpdateData27.getDeviceParamsList()) {
                        if (cameraInfo10.getSnNum().equals(deviceParams9.getSnNum())) {
                            deviceParams9.setSoundDetEnable(i9);
                        }
                    }
                    this.viewModel.huntData.postValue(cameraInfo10);
                }
                return;
            }
        }
    }

    private void reportInfo(int code, String message) {
    }

    private void reportNotice(int code, String message) {
    }

    private void reportDebug(int code, String message) {
    }

    private void reportFailure(int code, String message) {
    }
}
