/*
 * Keeps a saved set of common countdown times in the MMKV store "receptacle" under key "common",
 * as strings, and uses 10, 30 and 60 until a set has been saved. Each method opens the store,
 * reads the whole set and, for save and delete, writes the changed set back.
 */
package com.fenrofen.device.receptacle.util

import android.text.TextUtils
import com.tencent.mmkv.MMKV

class CommonCountdownUtil {
    companion object {
        /**
         * Values are strings because MMKV stores string sets; saveTime writes each Int with
         * toString.
         */
        private val DEFAULT_COMMON_TIMES = sortedSetOf("10", "30", "60")

        /**
         * 保存常用时间
         * */
        fun saveTime(time: Int) {
            val mmkv = MMKV.mmkvWithID("receptacle", MMKV.SINGLE_PROCESS_MODE)
            val stringSet: MutableSet<String> =
                mmkv.getStringSet("common", DEFAULT_COMMON_TIMES)!!
            // A set keeps one copy of each value, so saving 30 twice leaves a single "30".
            stringSet.add(time.toString())
            mmkv.putStringSet("common", stringSet)
        }

        /**
         * 获取常用时间列表
         * */
        fun getTimeList(): List<Int> {
            val mmkv = MMKV.mmkvWithID("receptacle", MMKV.SINGLE_PROCESS_MODE)
            // The stored values are strings, so getTimeList turns them into Ints before sorting;
            // as Ints, 5, 10 and 60 sort by number, while as strings "10" would come before "5".
            val stringSet: MutableSet<String> =
                mmkv.getStringSet("common", DEFAULT_COMMON_TIMES)!!

            //过滤空字符串后转为 INT类型
            return stringSet
                .filter { !TextUtils.isEmpty(it) }
                .map { it.toInt() }
                .sorted() //从小到大排序
        }

        /**
         * 删除常用时间
         * */
        fun deleteTime(time: Int) {
            val mmkv = MMKV.mmkvWithID("receptacle", MMKV.SINGLE_PROCESS_MODE)
            val stringSet: MutableSet<String> =
                mmkv.getStringSet("common", DEFAULT_COMMON_TIMES)!!
            // Removing a time that is not in the set leaves the set as it was, and that set is
            // still written back.
            stringSet.remove(time.toString())
            mmkv.putStringSet("common", stringSet)
        }
    }

}
