package com.dormelin.ppsplayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error text that the player hands to PPFailureError: a JSON object with the code under
 * "errorcode" and the message under "errormsg".
 */
public class CameraMsg {

    private CameraMsg() {
    }

    /**
     * {"errorcode":code,"errormsg":msg}; a null msg leaves "errormsg" out.
     */
    public static String createMsg(String msg, int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("errorcode", code);
            json.put("errormsg", msg);
        } catch (JSONException e) {
            return "{\"errorcode\":" + code + "}";
        }
        return json.toString();
    }
}
