package app.callback11;

import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.fenrofen.sdk.mqtt.AWSMqttService;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.callback13.StringCallback;

/**
 * Reads one AWS thing's shadow in the background (FamilyDeviceMerger's per-camera read of the
 * AWS IoT cameras), as the SDK's GetShadowTask reads it: the shadow body goes to onSuccess, and an
 * error body (one with a "code"), an exception's message or the missing connection to onName.
 */
public final class RedDotListener extends AsyncTask<Void, Void, String> {
    public final String thingName;
    public final StringCallback callback;
    public boolean status;

    public RedDotListener(String thingName, StringCallback callback) {
        this.thingName = thingName;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            AWSMqttService awsMqttService = MqttMangerUtils.getInstance().getAWSConnection();
            if (awsMqttService == null) {
                status = false;
                return "AWSMqttService is null";
            }
            GetThingShadowRequest request = new GetThingShadowRequest();
            request.withThingName(thingName);
            GetThingShadowResult result = awsMqttService.getAwsIotDataClient().getThingShadow(request);
            byte[] bytes = new byte[result.getPayload().remaining()];
            result.getPayload().get(bytes);
            String shadow = new String(bytes);
            status = true;
            Log.i("tag", "getThingShadow " + thingName + ":" + shadow);
            return shadow;
        } catch (Exception e) {
            Log.e("tag", "getThingShadow " + thingName, e);
            status = false;
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (status) {
            JsonObject json = (JsonObject) new JsonParser().parse(result);
            if (json.has("code")) {
                callback.onName(result);
            } else {
                callback.onSuccess(result);
            }
        } else {
            callback.onName(result);
        }
    }
}
