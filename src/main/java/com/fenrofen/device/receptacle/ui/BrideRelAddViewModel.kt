/*
 * Backs a form for one BrideRel whose act list has two BrideRelAct entries: index 0 is the open
 * action and index 1 the close action. By default both are active, at 06:00 and 23:00. Each field
 * is copied into its own LiveData at construction, and the form edits only those copies. saveTimer
 * runs checkTimer, then writes the copies back into the same timer and returns it. getRepeatDes
 * turns a day list into display text.
 */
package com.fenrofen.device.receptacle.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.R
import com.fenrofen.device.receptacle.entity.BrideRel
import com.fenrofen.device.receptacle.entity.BrideRelAct

class BrideRelAddViewModel : BaseViewModel() {
    /**
     * The casts on act[0] and act[1] below depend on this two-entry order.
     */
    private val timer: BrideRel = BrideRel(
        true,
        null,
        arrayListOf(
            BrideRelAct(isActive = true, type = 0, time = "06:00"),
            BrideRelAct(isActive = true, type = 1, time = "23:00")
        ),
        null
    )

    val repeat = MutableLiveData(timer.activeDayInWeek)
    val comment = MutableLiveData(timer.name)

    val openActive = MutableLiveData((timer.act[0] as BrideRelAct).isActive)
    val openTime = MutableLiveData((timer.act[0] as BrideRelAct).time)

    val closeActive = MutableLiveData((timer.act[1] as BrideRelAct).isActive)
    val closeTime = MutableLiveData((timer.act[1] as BrideRelAct).time)

    fun getTimer() = timer

    /**
     * Null or empty day list reads as once. Each entry's value selects its device_week_ label,
     * joined by spaces, falling back to the zero-based index when the string resource is absent.
     */
    fun getRepeatDes(context: Context, activeDayInWeek: List<Int>?): String =
        activeDayInWeek?.let {
            if (it.isEmpty()) context.getString(R.string.timer_once) else {
                with(StringBuilder()) {
                    (0..it.lastIndex).forEach { index ->
                        val resources = context.resources
                        val resId = resources.getIdentifier(
                            "device_week_${it[index]}",
                            "string",
                            context.packageName
                        )
                        if (resId != 0) {
                            append(context.getString(resId))
                        } else {
                            append(index.toString())
                        }
                        if (index != it.lastIndex) {
                            append(" ")
                        }
                    }
                    toString()
                }
            }
        }
            ?: context.getString(R.string.timer_once)

    /**
     * Returns null after a toast when validation fails. Example: both actions active with open
     * 23:00 and close 06:00 gives check 2.
     */
    fun saveTimer(): BrideRel? {
        val check = checkTimer()
        if (check != 0) {
            if (check == 1) {
                showToast(R.string.enable_one_at_least)
            } else {
                showToast(R.string.tip_err_close_open_time)
            }
            return null
        } else {
            // This mutates the single timer instance, so every successful call returns the same
            // object.
            timer.activeDayInWeek = repeat.value
            timer.name = comment.value
            (timer.act[0] as BrideRelAct).isActive = openActive.value == true
            (timer.act[0] as BrideRelAct).time = openTime.value.toString()
            (timer.act[1] as BrideRelAct).isActive = closeActive.value == true
            (timer.act[1] as BrideRelAct).time = closeTime.value.toString()
            return timer
        }
    }

    //0 ok 1不合法 2开关冲突
    private fun checkTimer() = if (openActive.value == closeActive.value) {
        // Both inactive gives 1. Both active compares HH:mm strings lexicographically, so a close
        // time equal to or earlier than the open time gives 2. A mixed or null pair passes as 0.
        if (openActive.value == false) 1
        else if (openActive.value == true) {
            // The !! throws if either time LiveData holds null.
            if (closeTime.value!! <= openTime.value!!) 2 else 0
        } else 0
    } else 0
}
