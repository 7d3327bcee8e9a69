package app.camera.response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The result maps that the native actions hand back to their callers: "code" (0 on success, else
 * the device's error code), "msg" (the error text, or the reply text) and "data" (the payload).
 */
public final class ResultMaps {

    private ResultMaps() {
    }

    public static LinkedHashMap error(int errorCode, String errorMsg) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("code", errorCode);
        map.put("msg", errorMsg);
        return map;
    }

    public static LinkedHashMap success(Map data) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("code", 0);
        map.put("data", data);
        return map;
    }

    public static LinkedHashMap message(String message) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("code", 0);
        map.put("msg", message);
        return map;
    }

    public static LinkedHashMap stringList(String json) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("code", 0);
        map.put("data", json);
        return map;
    }
}
