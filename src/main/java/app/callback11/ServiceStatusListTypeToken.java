package app.callback11;

import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the device service status list (List<DeviceServiceStatusInfo>) type for deserialization.
 */
class ServiceStatusListTypeToken extends TypeToken<List<DeviceServiceStatusInfo>> {
    public ServiceStatusListTypeToken() {
    }
}
