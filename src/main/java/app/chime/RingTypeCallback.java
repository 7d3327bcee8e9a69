/*
 * Applies ring types from a device reply to the chime's sub-device list and then pushes the list
 * to the alert adapter. The reply's "result" is a JSON string that maps serial numbers to
 * per-device maps, and key "135" in each map holds the ring type.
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

public final class RingTypeCallback implements TextCallback {
    public final ChimeAudioAlertState owner;
    public final ArrayList devices;

    public RingTypeCallback(ChimeAudioAlertState chimeAudioAlertState, ArrayList arrayList) {
        this.owner = chimeAudioAlertState;
        this.devices = arrayList;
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
        // Reply serials with no matching sub-device are skipped, and devices missing from the
        // reply keep their ring type.
        for (Object item : fromJson.keySet()) {
            String snNum = (String) item;
            for (ChimeSubDeviceResult.SubDevice subDevice : (ArrayList<ChimeSubDeviceResult.SubDevice>) this.devices) {
                if (snNum.equals(subDevice.getSnNum())) {
                    // Gson gives numbers as Double, so 2.0 becomes 2 and the string "3" becomes 3;
                    // a missing key or another type gives 0, and a non-numeric string throws
                    // NumberFormatException.
                    Object value = ((Map) fromJson.get(snNum)).get("135");
                    subDevice.setRingType(value instanceof Double ? ((Double) value).intValue() : value instanceof String ? Integer.valueOf((String) value).intValue() : value instanceof Integer ? ((Integer) value).intValue() : 0);
                }
            }
        }
        // The whole list is handed to the adapter even when no serial matched.
        this.owner.activity.chimeAudioAlertAdapter.setNewData((List) this.devices);
    }
}
