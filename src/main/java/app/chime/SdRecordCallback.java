/*
 * Applies SD recording modes from a device reply to the chime's sub-device list and then pushes
 * the list to the record adapter. The reply's "result" is a JSON string that maps serial numbers
 * to per-device maps, and key "140" in each map holds the mode.
 */
package app.chime;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.GsonUtil;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class SdRecordCallback implements TextCallback {
    public final SdRecordState owner;
    public final ArrayList devices;

    public SdRecordCallback(SdRecordState sdRecordState, ArrayList subDevices) {
        this.owner = sdRecordState;
        this.devices = subDevices;
    }

    @Override
    public final void onError(int i, String str) {
        this.owner.activity.showToast(R.string.toast_fail);
    }

    @Override
    public final void onSuccess(String str) {
        SafeJsonObject json;
        try {
            // If parsing fails, json stays null and the getString call below throws
            // NullPointerException.
            json = new SafeJsonObject(str, 0);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        Map fromJson = (Map) GsonUtil.fromJson(Map.class, json.getString("result"));
        // Reply serials with no matching sub-device are skipped, and unmatched devices keep their
        // previous mode.
        for (Object item : fromJson.keySet()) {
            String snNum = (String) item;
            for (ChimeSubDeviceResult.SubDevice subDevice : (ArrayList<ChimeSubDeviceResult.SubDevice>) this.devices) {
                if (snNum.equals(subDevice.getSnNum())) {
                    // A 0 value, a missing key or another type maps to NO_RECORD; any other number
                    // goes to SdRecord.getRecord, so Gson's 2.0 becomes 2, and a non-numeric
                    // string throws NumberFormatException.
                    Object value = ((Map) fromJson.get(snNum)).get("140");
                    if ((value instanceof Double ? ((Double) value).intValue() : value instanceof String ? Integer.valueOf((String) value).intValue() : value instanceof Integer ? ((Integer) value).intValue() : 0) == 0) {
                        subDevice.setSdRecord(ChimeSubDeviceResult.SdRecord.NO_RECORD);
                    } else {
                        Object value2 = ((Map) fromJson.get(snNum)).get("140");
                        subDevice.setSdRecord(ChimeSubDeviceResult.SdRecord.getRecord(value2 instanceof Double ? ((Double) value2).intValue() : value2 instanceof String ? Integer.valueOf((String) value2).intValue() : value2 instanceof Integer ? ((Integer) value2).intValue() : 0));
                    }
                }
            }
        }
        // The whole list is handed to the adapter even when no serial matched.
        this.owner.activity.adapter.setNewData((List) this.devices);
    }
}
