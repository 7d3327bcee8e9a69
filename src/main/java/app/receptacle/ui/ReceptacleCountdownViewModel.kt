/*
 * Holds state for the countdown screen and reads the saved countdown durations from MMKV.
 */
package app.receptacle.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.room.oo00o_2 as ValueFactory
import app.intercom.setting.IntervalOptions
import app.ui.MessageViewModel
import com.tencent.mmkv.MMKV
import java.util.HashSet

class ReceptacleCountdownViewModel : MessageViewModel() {
    @Suppress("UNCHECKED_CAST")
    val savedCountdowns: MutableLiveData<List<Int>> by lazy { ValueFactory(this).invoke() as MutableLiveData<List<Int>> }
    val selectedCount  = MutableLiveData(0)
    val items = MutableLiveData<Any>()

    val hours = lazy { ValueFactory(14).invoke() }
    val minutes = lazy { ValueFactory(15).invoke() }

    companion object {
        @JvmStatic
        fun loadSavedCountdowns(): List<Int> {
            val mmkv = MMKV.defaultMMKV()
            return mmkv.decodeStringSet("common", IntervalOptions.durationOptions as Set<String>, HashSet::class.java)!!
                .filter { !TextUtils.isEmpty(it) }
                .map { it!!.toInt() }
                .sorted()
        }
    }
}
