/*
 * Turns light-sensor readings into show and hide calls on a callback, handling at most one event
 * per 150 ms. The class never registers itself: its owner must register it with sensorManager for
 * lightSensor, which is null on devices without a light sensor.
 */
package app.feedback2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import camera.TouchEventSink;

/**
 * 光线传感器监听器，根据环境光强度通知回调。
 */
public final class LightSensorListener implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor lightSensor;

    // 上次处理事件的时间，用于防抖
    public long lastEventTime;
    public TouchEventSink callback;
    // 是否处理传感器事件
    public boolean enabled;

    public LightSensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        enabled = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) {
            return;
        }

        // 150ms 内的事件忽略
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastEventTime < 150) {
            return;
        }
        // The timestamp is updated even when callback is null, so an event dropped for that reason
        // still starts a new 150 ms window.
        lastEventTime = currentTime;

        if (callback == null) {
            return;
        }

        // 光强度：不高于 45 通知 true，不低于 100 通知 false
        float lux = event.values[0];
        // Readings above 45 and below 100 lux send nothing. For example, 60 lux after a true call
        // leaves the state as it was, which stops flicker near a single threshold.
        if (lux <= 45) {
            callback.updateVisibility(true);
        } else if (lux >= 100) {
            callback.updateVisibility(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
