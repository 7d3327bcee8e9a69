/*
 * Stores the signed-in user and two MQTT settings as JSON strings under fixed preference keys, and
 * caches each one in a field after the first read. Each getter reads the preferences only while
 * its field is null, and each save updates the field and then writes the JSON. removeUser clears
 * the fields and removes the three keys in one call.
 */
package com.fenrofen.sdk.user;

import android.content.Context;

import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.preferences.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The signed-in user and the user's MQTT/IoT connection, kept as JSON in the SDK preferences and
 * held in memory once read. A user is signed in while one is stored.
 */
public class UserModel {
    private static final String KEY_USER = "user";
    private static final String KEY_MQTT = "mqtt";
    private static final String KEY_MQTT_IOT = "mqtt_iot";

    private final Gson gson = new Gson();
    private final UserPreferences preferences;
    private UserInfo user;
    private MqttInfo mqtt;
    private MqttIotInfo mqttIot;

    public UserModel(Context context, UserPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns null when the key holds nothing or the JSON does not parse. A null result is not
     * cached, so the next get reads storage again.
     */
    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public UserInfo getUser() {
        if (user == null) {
            user = read(KEY_USER, UserInfo.class);
        }
        return user;
    }

    public boolean saveUser(UserInfo userInfo) {
        // The field is set before the write, so the new user is seen in memory even when putString
        // returns false.
        user = userInfo;
        return preferences.putString(KEY_USER, gson.toJson(userInfo));
    }

    public MqttInfo getMqtt() {
        if (mqtt == null) {
            mqtt = read(KEY_MQTT, MqttInfo.class);
        }
        return mqtt;
    }

    public boolean saveUserMqtt(MqttInfo mqttInfo) {
        mqtt = mqttInfo;
        return preferences.putString(KEY_MQTT, gson.toJson(mqttInfo));
    }

    public MqttIotInfo getMqttIot() {
        if (mqttIot == null) {
            mqttIot = read(KEY_MQTT_IOT, MqttIotInfo.class);
        }
        return mqttIot;
    }

    public boolean saveUserMqttIot(MqttIotInfo mqttIotInfo) {
        mqttIot = mqttIotInfo;
        return preferences.putString(KEY_MQTT_IOT, gson.toJson(mqttIotInfo));
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /** Signs out: forgets the user and the connections. */
    public boolean removeUser() {
        // The fields are cleared before the keys are removed, so each getter reads storage again
        // on its next call.
        user = null;
        mqtt = null;
        mqttIot = null;
        return preferences.remove(KEY_USER, KEY_MQTT, KEY_MQTT_IOT);
    }
}
