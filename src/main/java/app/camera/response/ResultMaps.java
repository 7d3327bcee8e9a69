package app.camera.response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The result maps that the native actions hand back to their callers, as ResponseBuilder makes
 * them: "success" first, then "result" or "error".
 */
public final class ResultMaps {

    private ResultMaps() {
    }

    public static LinkedHashMap error(int errorCode, String errorMsg) {
        return ResponseBuilder.errorResult(errorCode, errorMsg);
    }

    public static LinkedHashMap success(Map data) {
        return ResponseBuilder.successResult(data);
    }

    /** The reply text passed through unparsed as the result. */
    public static LinkedHashMap message(String message) {
        return ResponseBuilder.successResult(message);
    }

    public static LinkedHashMap stringList(String json) {
        return ResponseBuilder.stringList(json);
    }
}
