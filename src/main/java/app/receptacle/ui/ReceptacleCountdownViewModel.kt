package app.receptacle.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.room.ValueFactory
import app.intercom.setting.IntervalOptions
import app.ui.MessageViewModel
import app.util.LazyHolder
import com.tencent.mmkv.MMKV
import java.util.HashSet

class ReceptacleCountdownViewModel : MessageViewModel() {
    val savedCountdowns = LazyHolder(ValueFactory(this))
    val selectedCount  = MutableLiveData(0)
    val items = MutableLiveData<Any>()

    val hours = LazyHolder(ValueFactory(14))
    val minutes = LazyHolder(ValueFactory(15))

    companion object {
        @JvmStatic
        fun loadSavedCountdowns(): List<Int> {
            val mmkv = MMKV.defaultMMKV()
            // Saved minutes are stored as strings; empty entries are skipped and the rest returned
            // in ascending numeric order.
            return mmkv.decodeStringSet("common", IntervalOptions.durationOptions, HashSet::class.java)!!
                .filter { !TextUtils.isEmpty(it) }
                .map { it!!.toInt() }
                .sorted()
        }
    }
}
