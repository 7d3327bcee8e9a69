/*
 * Reads temperature and humidity from the device and hands them to a PositionCallback as two
 * floats. A StringCallback success asks controller.requestTemperatureHumidity for the reading,
 * passing it the sensor callback, while onName does nothing. The P2P reply is parsed as JSON in
 * PPSuccessHandler; a failure or a parse error is only logged and the callback is never called.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback.device.PositionCallback;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.FileLogger;

import org.json.JSONException;

public final class TemperatureHumidityListener implements CameraPlayerListener, StringCallback {
    public final FenrofenDeviceController controller;
    public final PositionCallback sensorCallback;

    public TemperatureHumidityListener(FenrofenDeviceController controller, PositionCallback sensorCallback) {
        this.controller = controller;
        this.sensorCallback = sensorCallback;
    }

    @Override
    public void onName(String errorMsg) {}

    @Override
    public void PPSuccessHandler(String successMsg) {
        PositionCallback callback = this.sensorCallback;
        CommonHelper.logConcat("--->getTemperatureHumidity--P2P: ", successMsg, this.controller.tag);
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(successMsg, 0);
            // A missing temperature_c gives -10.0 and a missing humidity gives 0.0; for
            // {"temperature_c":23.5,"humidity":41} the callback receives 23.5f and 41.0f.
            float temperature = ((float) jsonObject.optDouble("temperature_c", -10.0d));
            jsonObject.optDouble("temperature_error", -10.0d);
            jsonObject.optDouble("humidity_error", -10.0d);

            float humidity = ((float) jsonObject.optDouble("humidity", 0.0d));
            callback.onPosition(temperature, humidity);
        } catch (JSONException e) {
            // On a parse error no values are sent, not even the defaults.
            FileLogger.logError(TemperatureHumidityListener.class.getName(), e.getMessage());
        }
    }

    @Override
    public void PPFailureError(String errorMsg) {
        CommonHelper.logConcat("--->getTemperatureHumidity--P2P: ", errorMsg, this.controller.tag);
    }

    @Override
    public void onSuccess(String successMsg) {
        controller.requestTemperatureHumidity(this.sensorCallback);
    }
}
