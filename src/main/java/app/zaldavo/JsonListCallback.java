/*
 * Turns one device response into one List emitted on the ObservableEmitter, so the Rx chain gets a
 * list even when a request fails.
 */
package app.zaldavo;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ObjectCallback;

import app.fenrofen.http.ResponseData;

import io.reactivex.ObservableEmitter;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONException;

/**
 * Adapts device responses into a list for an ObservableEmitter; kind 0 passes the list through, other
 * kinds parse a JSON body.
 */
public final class JsonListCallback implements ObjectCallback {
    public final int kind;
    public final ObservableEmitter listener;

    public JsonListCallback(ObservableEmitter endlessCallback, int i) {
        this.kind = i;
        this.listener = endlessCallback;
    }

    @Override
    public final void onError2(int i, String str) {
        // Both branches are identical: any error, whatever the kind, becomes an empty list, so
        // subscribers see a failure as no data and the code and message are dropped.
        switch (this.kind) {
            case 0:
                this.listener.onNext(new ArrayList());
                break;
            default:
                this.listener.onNext(new ArrayList());
                break;
        }
    }

    @Override
    public final void onData(Object obj) {
        switch (this.kind) {
            case 0:
                this.listener.onNext((List) obj);
                break;
            default:
                ObservableEmitter endlessCallback = this.listener;
                try {
                    // Expects a ResponseData whose body holds result.msg as an array, and turns
                    // each element into a string: [7, "x"] gives ["7", "x"].
                    SafeJsonArray jSONArrayOptSafeJSONArray = new SafeJsonObject(((ResponseData) obj).body, 0).optSafeJSONObject("result").optSafeJSONArray("msg");
                    ArrayList<String> arrayList = new ArrayList();
                    for (int i = 0; i < jSONArrayOptSafeJSONArray.length(); i++) {
                        arrayList.add(jSONArrayOptSafeJSONArray.get(i).toString());
                    }
                    endlessCallback.onNext(arrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    endlessCallback.onNext(new ArrayList());
                }
                break;
        }
    }
}
