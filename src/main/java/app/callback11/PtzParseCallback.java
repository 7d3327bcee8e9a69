/*
 * Turns a text reply into a PTZ position for a PtzCallback. Errors go straight to onFailure. On
 * success, the field named by key is itself parsed as JSON text, and its p, t and v_id numbers are
 * copied into a new PtzDTO.
 */
package app.callback11;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.callback.device.PtzCallback;
import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class PtzParseCallback implements TextCallback {
    public final PtzCallback callback;
    public final String key;

    public PtzParseCallback(String str, PtzCallback callback) {
        this.callback = callback;
        this.key = str;
    }

    @Override
    public final void onError(int i, String str) {
        this.callback.onFailure(i, str);
    }

    @Override
    public final void onSuccess(String str) {
        String str2 = this.key;
        PrefabricationPointBean.PtzDTO dtoVar = new PrefabricationPointBean.PtzDTO();
        try {
            JSONObject jSONObject = new SafeJsonObject(str, 0);
            // If key is absent, the DTO keeps its default values. Example: if key k holds the text
            // {"p":30,"t":-5,"v_id":2}, the DTO gets p 30, t -5 and vId 2, and optInt gives 0 for
            // any missing number.
            if (jSONObject.has(str2)) {
                JSONObject jSONObject2 = new SafeJsonObject(jSONObject.optString(str2, ""), 0);
                dtoVar.setP(jSONObject2.optInt("p"));
                dtoVar.setT(jSONObject2.optInt("t"));
                dtoVar.setVId(jSONObject2.optInt("v_id"));
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and onPtz still runs with whatever fields were
            // set before the failure.
            e.printStackTrace();
        }
        this.callback.onPtz(dtoVar);
    }
}
