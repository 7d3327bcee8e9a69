/*
 * Pairs an int channel with a UUID string, and is Serializable for passing between components.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class SubdeviceChannelBean implements Serializable {

    /**
     * An int, so an unset channel reads as 0.
     */
    private int channel;
    private String uuid;

    public int getChannel() {
        return channel;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
