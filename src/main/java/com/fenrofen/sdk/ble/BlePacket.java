/*
 * Holds the transmit frames that FenrofenBleTransProtocol.generateTxDataList builds from a
 * payload, along with the v value passed to it.
 */
package com.fenrofen.sdk.ble;

import java.util.Arrays;
import java.util.List;

class BlePacket {
    private int v;
    private List<byte[]> dataList;

    public BlePacket(int v) {
        this.v = v;
    }

    /**
     * Keeps the given list reference as the packet's frames.
     */
    public BlePacket(int v, List<byte[]> dataList) {
        this.v = v;
        this.dataList = dataList;
    }

    public int getV() {
        return v;
    }

    public List<byte[]> getDataList() {
        return dataList;
    }

    /**
     * Encodes the string with FenrofenBleTransProtocol.CHARSET and frames it as the byte form does.
     */
    public static BlePacket create(int v, String data, int encryptType) {
        return create(v, data.getBytes(FenrofenBleTransProtocol.CHARSET), encryptType);
    }

    /**
     * A null payload yields a packet whose dataList is null rather than empty, so callers of
     * getDataList must check for null.
     */
    public static BlePacket create(int v, byte[] data, int encryptType) {
        BlePacket blePacket = new BlePacket(v);
        if (data == null) {
            return blePacket;
        }
        // Each frame is logged before the list is attached. A null list from the protocol is
        // stored unchanged.
        List<byte[]> txDataList = FenrofenBleTransProtocol.generateTxDataList(v, data, encryptType);

        if (txDataList != null) {
            for (byte[] bytes : txDataList) {
                BleLog.log("----blePacket:" + Arrays.toString(bytes));
            }
        }
        blePacket.dataList = txDataList;
        return blePacket;
    }

}
