package com.fenrofen.sdk.ble;

import java.util.Arrays;

/** The manufacturer-specific data of a BLE advertisement: the company id and its payload. */
public class BleManufacturer {
    private final short id;
    private final byte[] data;

    public BleManufacturer(short id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public short getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BleManufacturer{id=" + id + ", data=" + Arrays.toString(data) + "}";
    }
}
