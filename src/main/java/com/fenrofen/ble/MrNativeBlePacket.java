package com.fenrofen.ble;

import androidx.annotation.Keep;

/**
 * One app-level Bluetooth packet, filled in by the native "mrble" library (MrNativeBle's
 * createAppData and parseAppPacket): its command, its sequence number (replies carry the seq of
 * their request) and its payload bytes.
 */
@Keep
public class MrNativeBlePacket {
    public int cmd;
    public int seq;
    public byte[] data;
}
