/*
 * Base for chime presenters that need SettingPresenter's device state plus a helper that turns
 * camera records into chime sub-device entries.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.presenter.setting.SettingPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaseChimePresenter extends SettingPresenter {

    /**
     * Copies icon, serial, rng, ID, name and the low-power flag from each camera into a new
     * sub-device, keeping the input order; an empty input gives an empty list. The ID goes through
     * Long.parseLong, so a non-numeric ID throws NumberFormatException and no list is returned.
     */
    public List<ChimeSubDeviceResult.SubDevice> convertSubDevices(List<CameraInfo> infos) {
        List<ChimeSubDeviceResult.SubDevice> subDevices = new ArrayList<>();
        for (CameraInfo info : infos) {
            ChimeSubDeviceResult.SubDevice subDevice = new ChimeSubDeviceResult.SubDevice();
            subDevice.setDeviceTypeName(info.getDeviceIcon());
            subDevice.setSnNum(info.getSnNum());
            subDevice.setRng(info.getRng());
            subDevice.setDeviceID(Long.parseLong(info.getDeviceID()));
            subDevice.setDeviceName(info.getDeviceName());
            subDevice.setLowPowerDevice(info.isLowPowerDevice());
            subDevices.add(subDevice);
        }
        return subDevices;
    }
}
