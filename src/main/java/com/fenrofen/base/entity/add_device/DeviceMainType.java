package com.fenrofen.base.entity.add_device;

/**
 * A main device kind of the device type list: its type number and its name.
 */
public class DeviceMainType {
    private final int type;
    private final String name;

    public DeviceMainType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
