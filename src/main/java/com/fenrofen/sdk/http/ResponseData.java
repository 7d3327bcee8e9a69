package com.fenrofen.sdk.http;

import android.text.TextUtils;

import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import org.json.JSONException;

/**
 * The outcome of one SDK request: the URL, the raw body, the server's resultCode (read from a JSON
 * body) and, when the request failed on the way, the error text.
 */
public class ResponseData {
    private final String url;
    private final String result;
    private final int resultCode;
    private final String errorMessage;
    private final boolean errorCaught;
    private BaseJSONObject jsonResult;
    private boolean jsonParsed;

    /** A response that came back with a body. */
    public ResponseData(String url, String result) {
        this.url = url;
        this.result = result;
        this.errorCaught = false;
        this.errorMessage = result;
        BaseJSONObject json = getJsonResult();
        this.resultCode = json != null ? json.optInt("resultCode", 0) : 0;
    }

    /**
     * A request that failed: httpStatus is the HTTP status, or 0 when no response came back; it
     * stands as the result code.
     */
    public ResponseData(String url, int httpStatus, String errorMessage) {
        this.url = url;
        this.result = "";
        this.resultCode = httpStatus;
        this.errorMessage = errorMessage;
        this.errorCaught = true;
    }

    public String getUrl() {
        return url;
    }

    public String getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isErrorCaught() {
        return errorCaught;
    }

    /** The body as a JSON object, or null when it is empty or not a JSON object. */
    public BaseJSONObject getJsonResult() {
        if (!jsonParsed) {
            jsonParsed = true;
            if (!TextUtils.isEmpty(result) && result.trim().startsWith("{")) {
                try {
                    jsonResult = new BaseJSONObject(result);
                } catch (JSONException e) {
                    Logger.e("ResponseData", "not a JSON body: " + url);
                }
            }
        }
        return jsonResult;
    }
}
