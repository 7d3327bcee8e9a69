/*
 * Callback interface that receives a map of String keys to Integer values.
 */
package com.dormelin.ppsplayer;

import java.util.Map;

public interface FenrofenIotDeviceStatusListener {
    void onFenrofenIotDeviceStatusListener(Map<String, Integer> map);
}
