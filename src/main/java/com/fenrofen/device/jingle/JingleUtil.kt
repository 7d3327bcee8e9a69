/*
 * Saves and reads a per-jingle boolean in MMKV, keyed by a fixed prefix plus the jingle serial
 * number, that marks a newly bound device.
 */
package com.fenrofen.device.jingle

import com.fenrofen.sdk.utils.MMKVUtil

class JingleUtil {
    companion object {

        private const val KYE_PREFIX = "jingle_bind_device_"

        @JvmStatic
        fun saveJingleHasNewBindDevice(jingleSn: String, has: Boolean) {
            val key = KYE_PREFIX + jingleSn
            MMKVUtil.setData(key, has)
            // Besides storing the value, the key is also passed to MMKVUtil.addDeleteList.
            MMKVUtil.addDeleteList(key)
        }

        @JvmStatic
        fun hasNewBindDevice(jingleSn: String): Boolean {
            val key = KYE_PREFIX + jingleSn
            return MMKVUtil.getDataBool(key)
        }
    }
}
