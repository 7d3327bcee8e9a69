/*
 * Success callback for feed-plan queries that copies fields of the device's JSON reply into the
 * cached DeviceParams and then signals the ResultCallback. Branch 0 reads several food-related
 * keys, including a nested object under "331" that becomes a FoodShortageDetectionData. Any other
 * branch reads only the feed plan under "338". Every key is optional, so a reply that omits one
 * leaves that cached value as it was. Errors go to onError2 whatever the branch.
 */
package app.callback11;

import com.fenrofen.sdk.bean.FoodShortageDetectionData;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

import org.json.JSONException;

public final class FoodPlanCallback implements TextCallback {
    public final int branch;
    public final DeviceManager paramHolder;
    public final ResultCallback callback;

    public FoodPlanCallback(DeviceManager paramHolder, ResultCallback callback, int branch) {
        this.branch = branch;
        this.paramHolder = paramHolder;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String responseText) {
        ResultCallback sink;
        DeviceManager holder;
        switch (branch) {
            case 0:
                sink = callback;
                holder = paramHolder;
                // With no cached DeviceParams the reply is not parsed and sink is not called at
                // all.
                if (holder.deviceParams != null) {
                    try {
                        SafeJsonObject result = new SafeJsonObject(responseText, 0);
                        if (result.has("331")) {
                            FoodShortageDetectionData data = new FoodShortageDetectionData();
                            SafeJsonObject data2 = null;
                            // The "331" value is itself a JSON string and is parsed a second time.
                            // If that parse fails, the exception is printed and the
                            // FoodShortageDetectionData is still stored, holding only the fields
                            // set before the failure.
                            try {
                                String str = result.optString("331");
                                data2 = new SafeJsonObject(str, 0);
                                int enable = data2.optInt("enable");
                                data.setEnable(enable);
                                String start = data2.optString("start_time");
                                data.setStart_time(start);
                                String stop = data2.optString("stop_time");
                                data.setStop_time(stop);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            holder.deviceParams.setFoodShortageDetection(data);
                        }
                        if (result.has("343")) {
                            int outFoodInfo = result.optInt("343");
                            holder.deviceParams.setOutFoodInfo(outFoodInfo);
                        }
                        if (result.has("344")) {
                            String newTodayFeedPlan = result.optString("344");
                            holder.deviceParams.setNewTodayFeedPlan(newTodayFeedPlan);
                        }
                        if (result.has("353")) {
                            int noEatDetEnable = result.optInt("353");
                            holder.deviceParams.setNoEatDetEnable(noEatDetEnable);
                        }
                        if (result.has("354")) {
                            long lastEatTime = result.optLong("354");
                            holder.deviceParams.setLastEatTime(lastEatTime);
                        }
                        if (result.has("355")) {
                            int noEatWaitTime = result.optInt("355");
                            holder.deviceParams.setNoEatWaitTime(noEatWaitTime);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sink.onSuccess();
                }
                break;
            // Any branch other than 0 reads only the "338" key. The same null-cache rule and the
            // same parse-failure handling apply.
            default:
                sink = callback;
                holder = paramHolder;
                if (holder.deviceParams != null) {
                    try {
                        SafeJsonObject result = new SafeJsonObject(responseText, 0);
                        if (result.has("338")) {
                            String newFeedPlan = result.optString("338");
                            holder.deviceParams.setNewFeedPlan(newFeedPlan);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sink.onSuccess();
                }
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        ResultCallback sink = callback;
        switch (branch) {
            case 0:
            // Both labels share one path: the error reaches onError2 with its code and message
            // unchanged.
            default:
                sink.onError2(errorCode, errorMsg);
        }
    }
}
