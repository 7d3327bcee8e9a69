/*
 * Extracts a string from a device's advertised manufacturer data. The manufacturer id must equal
 * FENROFEN_BLE_ID and the data must be present; the bytes are then decoded with
 * FenrofenBleTransProtocol.CHARSET. If any check fails, the result is null.
 */
package com.fenrofen.sdk.ble;

/**
 * 处理manufacture数据
 */
class FenrofenBleManufactureHandler {

    public static final Short FENROFEN_BLE_ID              = 0x0000; // 分配给meari厂家的id

    /**
     * 从广播中获取tp协议数据
     * <p>
     *     此方法要求广播中携带meari的manufacture data, 且自定义字段符合meari蓝牙广播的规范
     * </p>
     * @param manufacturer 厂家数据
     * @return tp协议数据
     */
    public static String getDeviceTP(BleManufacturer manufacturer) {
        if (manufacturer == null) {
            return null;
        }
        if (manufacturer.getId() != FENROFEN_BLE_ID) {
            BleLog.log("not fenrofen ble id[" + FENROFEN_BLE_ID + "]! id=" + manufacturer.getId());
            return null;
        }
        byte[] datas = manufacturer.getData();
        if (datas == null) {
            BleLog.log("not fenrofen ble! data is null");
            return null;
        }
        String tp = null;
        try {
            tp = new String(datas, FenrofenBleTransProtocol.CHARSET);
        } catch (Exception e) {
            BleLog.log("not fenrofen ble! data is not " + FenrofenBleTransProtocol.CHARSET);
        }
        return tp;
    }
}
