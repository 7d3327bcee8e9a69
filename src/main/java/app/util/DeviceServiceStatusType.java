/*
 * Gson type token for List<DeviceServiceStatusInfo>, so that parsed elements keep their class.
 */
package app.util;

import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceServiceStatusType extends TypeToken<List<DeviceServiceStatusInfo>> {
    public DeviceServiceStatusType() {
    }
}
