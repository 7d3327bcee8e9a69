package app.camera.response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The companion of NativePubActions: the result maps of the setting actions, as ResultMaps builds
 * them.
 */
public final class ResponseBuilder {

    public static LinkedHashMap errorResult(int errorCode, String errorMsg) {
        return ResultMaps.error(errorCode, errorMsg);
    }

    public static LinkedHashMap successResult(Map data) {
        return ResultMaps.success(data);
    }
}
