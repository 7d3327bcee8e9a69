/*
 * Loads and saves per-camera alert settings for a chime. getAlerts reads the chime's sub-devices
 * from the inherited cameraInfo and converts them twice: into entries for the view, and into IoT
 * query records that ask only for parameter "135". It then queries the SDK, copies each returned
 * value onto the matching entry as its ring type, and hands the list to showAlerts. saveAlerts
 * packs the ring and motion checkboxes into one number and sends it for a single sub-device.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.cloudconfig.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;

public class ChimeAudioAlertPresenter extends BaseChimePresenter implements ChimeAudioContract.Alert.Presenter {

    private ChimeAudioContract.Alert.View view;

    @Inject
    public ChimeAudioAlertPresenter(ChimeAudioContract.Alert.View view) {
        this.view = view;
    }

    @Override
    public void getAlerts() {
        List<CameraInfo> cameraInfos = cameraInfo.getSubDevices();
        // With no sub-devices, no query is made and the view gets no callback at all.
        if (cameraInfos == null || cameraInfos.size() == 0) return;
        final List<ChimeSubDeviceResult.SubDevice> subDevices = convertSubDevices(cameraInfos);
        List<CameraIotsInfo> iotsInfos = convertIotCameras(cameraInfos);
        FenrofenUser.getInstance().getCamerasIots(this, iotsInfos, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                BaseJSONObject jsonObject = null;
                try {
                    // A body that is not valid JSON is reported through saveAlertsFailed, the same
                    // method used for save errors.
                    jsonObject = new BaseJSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.saveAlertsFailed();
                    return;
                }
                String result = jsonObject.optString("result");
                // The "result" field is parsed as a map from serial number to a map of parameter
                // keys and values.
                Map<String, Map<String, Object>> map = GsonUtil.fromJson(result, Map.class);
                Set<String> sns = map.keySet();
                // Matching is by serial number against every entry. Serials in the response with
                // no entry are ignored, and entries whose serial is absent from the response keep
                // their default ring type.
                for (String sn : sns) {
                    for (ChimeSubDeviceResult.SubDevice deviceResult : subDevices) {
                        if (sn.equals(deviceResult.getSnNum())) {
                            Map<String, Object> objMap = map.get(sn);
                            Object obj = objMap.get("135");
                            // The value may arrive as Double, String or Integer; any other type or
                            // a missing key leaves ring at 0, and a non-numeric string throws
                            // NumberFormatException. Example: 3.0 becomes 3 and "2" becomes 2.
                            int ring = 0;
                            if (obj instanceof Double) {
                                ring = ((Double) obj).intValue();
                            } else if (obj instanceof String) {
                                ring = Integer.valueOf((String) obj);
                            } else if (obj instanceof Integer) {
                                ring = (Integer) obj;
                            }
                            deviceResult.setRingType(ring);
                        }
                    }
                }
                view.showAlerts(subDevices);
            }

            @Override
            public void onError(int i, String s) {
                view.saveAlertsFailed();
            }
        });
    }

    private List<CameraIotsInfo> convertIotCameras(List<CameraInfo> cameraInfos) {
        List<CameraIotsInfo> infos = new ArrayList<>();
        List<String> paras = new ArrayList<>();
        paras.add("135");
        for (CameraInfo cameraInfo : cameraInfos) {
            CameraIotsInfo info = new CameraIotsInfo();
            info.setSn(cameraInfo.getSnNum());
            info.setIotType(cameraInfo.getIotType());
            info.setDpGetParas(paras);
            infos.add(info);
        }
        return infos;
    }

    @Override
    public void saveAlerts(ChimeSubDeviceResult.SubDevice subDevice) {
        // Bit 0 is the ring checkbox and bit 1 the motion checkbox: ring only gives 1, motion only
        // gives 2, both give 3 and neither gives 0.
        int value = 0;
        if (subDevice.isRingChecked()) {
            value += 1;
        }
        if (subDevice.isMotionChecked()) {
            value += 2;
        }
        FenrofenUser.getInstance().setChimeSubRingType(subDevice.getSnNum(), value, new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                view.saveAlertsSuccess();
            }

            @Override
            public void onError(int i, String s) {
                view.saveAlertsFailed();
            }
        });
    }
}
