/*
 * Gson type token that keeps the generic List<DeviceServiceStatusInfo> type available at runtime
 * for deserialization.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceServiceStatusListToken extends TypeToken<List<DeviceServiceStatusInfo>> {
    public DeviceServiceStatusListToken() { }
}
