package androidx.camera.camera2.internal;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;

import app.core.GsonUtil;
import app.device.PreferenceStore;

import holder.CountFunc;

/**
 * The signed-in user's cache (UserRequestManager.userCache): the user, the IoT, Fenrofen IoT and
 * redirect records (read once from the preferences store and kept here) and the MQTT servers.
 * Ooooo00 holds the CountFunc whose context opens that store.
 */
public final class o000O00O_2 {
    public final int kind;
    public Object Ooooo00;
    /** The signed-in UserInfo. */
    public Object OoooOOO;
    /** The MqttIotInfo (UserRequestManager.getMqttIotInfo). */
    public Object OoooOo0;
    /** The RedirectInfo (UserRequestManager.getRedirectInfo). */
    public Object OoooOoO;
    /** The FenrofenIotInfo (UserRequestManager.getFenrofenIotInfo). */
    public Object OoooOoo;

    public o000O00O_2(int kind) {
        this.kind = kind;
    }

    private String read(String key) {
        PreferenceStore.initStorage(((CountFunc) this.Ooooo00).context);
        return PreferenceStore.storage.decodeString(key);
    }

    private void write(String key, Object value) {
        PreferenceStore.initStorage(((CountFunc) this.Ooooo00).context);
        PreferenceStore.storage.encode(key, GsonUtil.toJson(value));
    }

    /** The signed-in user, read from "user_info" on first use; null when nobody is signed in. */
    public UserInfo OooOo() {
        if (this.OoooOOO == null) {
            String json = read("user_info");
            if (!TextUtils.isEmpty(json)) {
                this.OoooOOO = GsonUtil.fromJson(UserInfo.class, json);
            }
        }
        return (UserInfo) this.OoooOOO;
    }

    /**
     * The MQTT servers of the signed-in user, read from "user_mqtt" each time (sign-out removes
     * that key); null when none are stored.
     */
    public MqttInfo OooOo00() {
        String json = read("user_mqtt");
        return TextUtils.isEmpty(json) ? null : (MqttInfo) GsonUtil.fromJson(MqttInfo.class, json);
    }

    /** Keeps the signed-in user and stores it under "user_info", and hands it to the SDK's user store. */
    public void OooOoO(UserInfo userInfo) {
        this.OoooOOO = userInfo;
        write("user_info", userInfo);
        com.fenrofen.sdk.FenrofenUser.getInstance().saveUser(userInfo);
    }

    /** Keeps the IoT record and stores it under the key UserRequestManager.getMqttIotInfo reads. */
    public void OooOoo0(MqttIotInfo mqttIotInfo) {
        this.OoooOo0 = mqttIotInfo;
        write("", mqttIotInfo);
    }
}
