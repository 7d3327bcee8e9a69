package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A message pushed over MQTT.
 */
public class MqttMsg implements Serializable {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** One entry of a pushed message's list: its id, its display name and whether it is ticked. */
    public static class MsgItem implements Serializable {
        public String id;
        public String name;
        public boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }
    }
}
