/*
 * Holds the form state for a two-act timer. Each act's enabled flag and time, the title and the
 * weekday list live in LiveData fields. They start from a BrideRel whose acts default to 06:00 and
 * 23:00, both enabled. buildTimer checks the fields and reports a failure through showErrorCode.
 * Otherwise it writes them back into that same timer object and returns it.
 */
package app.receptacle.ui

import androidx.lifecycle.MutableLiveData
import app.ui.MessageViewModel
import com.velrizo.smarteye.R
import com.fenrofen.device.receptacle.entity.BrideRel
import com.fenrofen.device.receptacle.entity.BrideRelAct

class TimerViewModel : MessageViewModel() {

    private val list = arrayListOf(
        BrideRelAct(0, "06:00", true),
        BrideRelAct(1, "23:00", true)
    )

    val timer: BrideRel = BrideRel(true, null, list, null)

    val timerList = MutableLiveData<List<Int?>?>(null)

    val title = MutableLiveData<String?>(timer.name)

    val firstEnabled = MutableLiveData<Boolean?>(list[0].isActive)

    val firstTime = MutableLiveData<String?>(list[0].time)

    val secondEnabled = MutableLiveData<Boolean?>(list[1].isActive)

    val secondTime = MutableLiveData<String?>(list[1].time)

    fun buildTimer(): BrideRel? {
        // 1: both acts disabled, 2: second time not after the first one
        val pendingCode = when {
            firstEnabled.value == true && secondEnabled.value == true &&
                    secondTime.value!! <= firstTime.value!! -> 2
            // A null flag is neither true nor false here, so it never produces code 1.
            firstEnabled.value == false && secondEnabled.value == false -> 1
            else -> 0
        }
        if (pendingCode != 0) {
            if (pendingCode == 1) {
                showErrorCode(R.string.enable_one_at_least)
            } else {
                showErrorCode(R.string.tip_err_close_open_time)
            }
            return null
        }
        // Each successful call changes and returns the one shared timer instance.
        return timer.apply {
            activeDayInWeek = timerList.value as List<Int>?
            act[0].isActive = firstEnabled.value == true
            // The template turns a null time into the text "null".
            act[0].time = "${firstTime.value}"
            act[1].isActive = secondEnabled.value == true
            act[1].time = "${secondTime.value}"
            name = title.value
        }
    }
}
