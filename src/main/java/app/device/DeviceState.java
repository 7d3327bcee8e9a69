/*
 * Holds shared device state in one process-wide INSTANCE: a string-keyed flag map and a cached 4G
 * status JSON that isSimCardInserted parses on each call.
 */
package app.device;

import com.fenrofen.sdk.bean.Get4GStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonUtil;

public final class DeviceState {
    public static final DeviceState INSTANCE = new DeviceState();
    public String statusJson;
    public boolean searching;
    public String uid;
    public List pendingItems = new ArrayList();
    public String token;
    public ArrayList items = new ArrayList();
    public boolean online;
    public String tag = "";
    public HashMap cache = new HashMap();
    public final HashMap flags = new HashMap();

    public DeviceState() {
        new HashMap();
        new HashMap();
    }

    public final void setFlag(String key) {
        flags.put(key, Boolean.TRUE);
    }

    /**
     * Keys that were never set read as false.
     */
    public final boolean isFlagSet(String key) {
        return Boolean.TRUE.equals(flags.get(key));
    }

    /**
     * Returns the SIM status of the first entry whose device ID matches, true only for the string
     * "1"; an unparsed, missing or empty status list, or no match, gives false.
     */
    public final boolean isSimCardInserted(String deviceId) {
        Get4GStatusBean parsed = (Get4GStatusBean) GsonUtil.fromJson(Get4GStatusBean.class, statusJson);
        if (parsed != null && parsed.getStatusList() != null && !parsed.getStatusList().isEmpty()) {
            List<Get4GStatusBean.StatusListDTO> items = parsed.getStatusList();
            for (Get4GStatusBean.StatusListDTO item : items) {
                if (deviceId.equals(item.getDeviceID())) {
                    return "1".equals(item.getSimCardStatus());
                }
            }
        }
        return false;
    }
}
