/*
 * Serves as the date-dialog callback for four fragment types and picks which one it drives from
 * listenerType: 0, 1, 2, or any other value. When the dialog reports a month, it builds a set of
 * "yyyyMMdd" dot dates from the fragment's cached day numbers plus the dialog's own highlighted
 * dates. It then passes that set to a DeviceManager request whose callback receives it. When a
 * date is confirmed, it either dismisses the dialog if the date is unchanged, or moves the owning
 * fragment's calendar, day list and content to the new day. Each branch casts the held fragment to
 * its expected type, so a mismatched listenerType fails with a ClassCastException.
 */
package com.dormelin.weeye.view.fragment

import app.callback11.DeviceManager
import app.device.FileLogger
import app.text2.MiscUtils
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.view.widget.DateSelectionCallback
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Calendar dialog listener shared by several fragments; listenerType selects the owning fragment.
class FragmentCalendarListener(
    val fragment: BaseFragment,
    private val listenerType: Int
) : DateSelectionCallback {

    /**
     * Called with the month shown in the dialog and the dates it already highlights. Branches 0, 1
     * and the default branch collect dot dates, then pick between two DeviceManager requests.
     * Branch 2 only asks the fragment to load that month.
     */
    override fun onRangeSelected(calendar: Calendar, highlightedDates: MutableList<Any?>) {
        when (listenerType) {
            0 -> {
                val messageFragment = fragment as MessageDeviceFragment
                // The !! throws if the fragment's dialog is null. The default branch uses ?.
                // instead and skips the call in that case.
                messageFragment.dateDialog!!.setCanceledOnTouchOutside(true)
                val dateString = SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.time)
                // The month key is the parsed "yyyyMM" string plus one. For example, March 2024
                // gives "202403", then 202403, and 202404 is passed to queryMessagesByType.
                val daysInMonth = messageFragment.messagePresenter.queryMessagesByType(Integer.parseInt(dateString) + 1)
                val fromCacheList = mutableListOf<String>()
                for (index in daysInMonth.indices) {
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    // The cast needs each returned element to be an Int. The default branch
                    // instead accepts any Number.
                    val day = daysInMonth[index] as Int
                    // Values of 10 and above take the else branch. Smaller values go through
                    // MiscUtils.concatIntToString with a "0" argument.
                    val formattedMonth = if (month < 10) MiscUtils.concatIntToString(month, "0") else OooO00o_2.OooO0oo(month, "")
                    val formattedDay = if (day < 10) MiscUtils.concatIntToString(day, "0") else OooO00o_2.OooO0oo(day, "")
                    // Each cached day becomes year, month and day concatenated. For example, 2024,
                    // 11 and 15 give "20241115".
                    fromCacheList.add("$year$formattedMonth$formattedDay")
                }
                // Building a HashSet removes duplicates, so a day found in both the cache and the
                // dialog's highlighted list is kept once.
                val combinedDots = HashSet(fromCacheList)
                FileLogger.logWarn("CalendarDialogNew", "onMonthChanged fromCacheList=$fromCacheList")
                FileLogger.logWarn("CalendarDialogNew", "onMonthChanged currentDotList=$highlightedDates")
                combinedDots.addAll(highlightedDates as List<String>)
                // An evt of 1 or more selects the warning-event request for the whole month,
                // tagged 0 in the callback. Otherwise the cloud-status request for the device ID
                // runs, tagged 1. Both callbacks carry the combined dot set.
                if (messageFragment.messagePresenter.deviceStatus.evt >= 1) {
                    DeviceManager.getInstance().getWarnEventList(messageFragment.messagePresenter.deviceStatus.getDeviceID().toString(), dateString, MessageDeviceListCallback(this, combinedDots, 0))
                } else {
                    DeviceManager.getInstance().getCloudStatus(messageFragment.messagePresenter.deviceStatus.getDeviceID(), MessageDeviceListCallback(this, combinedDots, 1))
                }
            }
            1 -> {
                val historyFragment = fragment as MessageDeviceHistoryFragment
                historyFragment.dateDialog.setCanceledOnTouchOutside(true)
                val dateString = SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.time)
                // Same month key as branch 0, so "202403" becomes 202404, but here it is queried
                // through the history fragment's presenter.
                val daysInMonth = historyFragment.presenter.queryMessagesByType(Integer.parseInt(dateString) + 1)
                val fromCacheList = mutableListOf<String>()
                for (index in daysInMonth.indices) {
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = daysInMonth[index] as Int
                    val formattedMonth = if (month < 10) MiscUtils.concatIntToString(month, "0") else OooO00o_2.OooO0oo(month, "")
                    val formattedDay = if (day < 10) MiscUtils.concatIntToString(day, "0") else OooO00o_2.OooO0oo(day, "")
                    fromCacheList.add("$year$formattedMonth$formattedDay")
                }
                val combinedDots = HashSet(fromCacheList)
                FileLogger.logWarn("CalendarDialogNew", "onMonthChanged fromCacheList=$fromCacheList")
                FileLogger.logWarn("CalendarDialogNew", "onMonthChanged currentDotList=$highlightedDates")
                combinedDots.addAll(highlightedDates as List<String>)
                if (historyFragment.presenter.deviceStatus.evt >= 1) {
                    // Unlike branch 0, MessageListCallback is built without a reference to this
                    // listener.
                    DeviceManager.getInstance().getWarnEventList(historyFragment.presenter.deviceStatus.getDeviceID().toString(), dateString, MessageListCallback(combinedDots, 0))
                } else {
                    DeviceManager.getInstance().getCloudStatus(historyFragment.presenter.deviceStatus.getDeviceID(), MessageListCallback(combinedDots, 1))
                }
            }
            2 -> {
                val reportFragment = fragment as LifeReportDayFragment
                reportFragment.datePickerDialog.setCanceledOnTouchOutside(true)
                // The report fragment receives only the "yyyyMM" month string. No dot dates are
                // built or merged in this branch.
                reportFragment.requestCalendar(SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.time))
            }
            else -> {
                val valviViaFragment = fragment as ValviViaFragment
                valviViaFragment.calendarDialog?.setCanceledOnTouchOutside(true)
                val dateString = SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.time)
                val daysOfMonth = valviViaFragment.getRecordList(Integer.parseInt(dateString) + 1)
                val fromCacheList = mutableListOf<String>()
                // getRecordList may return null. The result is then an empty cache list, and only
                // the dialog's own dots remain.
                if (daysOfMonth != null) {
                    val size = daysOfMonth.size
                    for (index in 0 until size) {
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        // Going through Number lets the list hold any numeric type, such as Long
                        // or Double, which is then truncated to an Int day.
                        val day = (daysOfMonth[index] as Number).toInt()
                        // Values of 10 and above are written as plain decimal here, e.g. 12
                        // becomes "12".
                        val formattedMonth = if (month < 10) MiscUtils.concatIntToString(month, "0") else "" + month
                        val formattedDay = if (day < 10) MiscUtils.concatIntToString(day, "0") else "" + day
                        fromCacheList.add("$year$formattedMonth$formattedDay")
                    }
                }
                val combinedDots = HashSet(fromCacheList)
                combinedDots.addAll(highlightedDates as List<String>)
                // The camera's deviceID is passed as is to the warning-event request and converted
                // with toLong() for the cloud-status request.
                if (valviViaFragment.presenter.getCameraInfo().evt >= 1) {
                    DeviceManager.getInstance().getWarnEventList(valviViaFragment.presenter.getCameraInfo().deviceID, dateString, ValviViaCallback2(valviViaFragment, combinedDots, 0))
                } else {
                    DeviceManager.getInstance().getCloudStatus(valviViaFragment.presenter.getCameraInfo().deviceID.toLong(), ValviViaCallback2(valviViaFragment, combinedDots, 1))
                }
            }
        }
    }

    /**
     * Receives the date picked in the dialog. Picking the date already held by the fragment only
     * dismisses the dialog. Any other date updates the fragment's state and reloads its content.
     */
    override fun onDateConfirmed(date: Date) {
        when (listenerType) {
            0 -> {
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.time = date
                val messageFragment = fragment as MessageDeviceFragment
                // Calendar.equals compares the time in milliseconds and the calendar settings, so
                // a confirmed date whose time differs in any millisecond is handled as a new date.
                if (selectedCalendar == messageFragment.calendar) {
                    messageFragment.dateDialog!!.dismiss()
                    return
                }
                // The fragment's existing calendar object is changed in place, and the adapter and
                // presenter are then given that same object.
                messageFragment.calendar!!.time = date
                val adapter = messageFragment.dayAdapter
                adapter!!.displayedMonth = messageFragment.calendar
                messageFragment.messagePresenter.calendar = messageFragment.calendar
                // Day positions are zero-based, one per day of the month, so the 15th maps to
                // position 14.
                val selectedPosition = messageFragment.calendar!!.get(Calendar.DAY_OF_MONTH) - 1
                adapter!!.selectedPosition = selectedPosition
                adapter!!.notifyDataSetChanged()
                messageFragment.dayRecyclerView.smoothScrollToPosition(selectedPosition)
                // The summary text is touched only when AI summaries are supported. Today's date
                // shows the fixed no-summary string, and any other day asks the presenter to load
                // that day's events.
                if (messageFragment.aiSummarySupported) {
                    if (CommonUtils.isSameDay(messageFragment.calendar!!.time.time)) {
                        messageFragment.tvAiSummary?.setText(R.string.com_no_summary_today)
                    } else {
                        messageFragment.messagePresenter.loadDayEvents()
                    }
                }
                // Title update, leaving edit mode, then refresh run only after the calendar,
                // adapter and presenter already hold the new date.
                messageFragment.updateDateTitle(messageFragment.calendar)
                messageFragment.exitEditMode(false)
                messageFragment.onRefresh()
            }
            1 -> {
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.time = date
                val historyFragment = fragment as MessageDeviceHistoryFragment
                if (selectedCalendar == historyFragment.calendar) {
                    historyFragment.dateDialog.dismiss()
                    return
                }
                historyFragment.calendar.time = date
                val adapter = historyFragment.dayAdapter
                adapter.displayedMonth = historyFragment.calendar
                historyFragment.presenter.calendar = historyFragment.calendar
                val selectedPosition = historyFragment.calendar.get(Calendar.DAY_OF_MONTH) - 1
                adapter!!.selectedPosition = selectedPosition
                adapter!!.notifyDataSetChanged()
                historyFragment.dayRecyclerView.smoothScrollToPosition(selectedPosition)
                historyFragment.updateDateTitle(historyFragment.calendar)
                historyFragment.exitEditMode(false)
                historyFragment.onRefresh()
            }
            2 -> {
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.time = date
                // This fragment keeps the selected day as epoch milliseconds, so an exact
                // millisecond match counts as the same day and just closes the picker.
                if (selectedCalendar.timeInMillis == (fragment as LifeReportDayFragment).selectedDayMillis) {
                    fragment.datePickerDialog.dismiss()
                } else {
                    fragment.selectedDayMillis = selectedCalendar.timeInMillis
                    // The new millis are stored first, so shiftDay is called with 0 and works from
                    // the day just stored.
                    fragment.shiftDay(0)
                }
            }
            else -> {
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.time = date
                val valviViaFragment = fragment as ValviViaFragment
                if (selectedCalendar == valviViaFragment.calendar) {
                    // Uses ?. so a missing dialog is silently skipped.
                    valviViaFragment.calendarDialog?.dismiss()
                } else {
                    valviViaFragment.calendar.time = date
                    // A new date resets the type filter to the default pet types and the tab
                    // selection to the first tab.
                    valviViaFragment.PET_TYPES = valviViaFragment.DEFAULT_PET_TYPE
                    valviViaFragment.recordTypeAdapter?.apply {
                        selectedPosition = 0
                        notifyDataSetChanged()
                    }
                    // Reloads the record list for the new date with the default types.
                    valviViaFragment.resetPlayerLayout()
                    // Today's date shows the com_today_record string. Any other day shows the
                    // calendar's millis formatted as "yyyy/MM/dd", e.g. "2024/03/15".
                    val dateText = if (CommonUtils.isSameDay(valviViaFragment.calendar.timeInMillis)) {
                        valviViaFragment.getString(R.string.com_today_record)
                    } else {
                        CommonUtils.formatEpochMillisWithPattern(valviViaFragment.calendar.timeInMillis, "yyyy/MM/dd")
                    }
                    valviViaFragment.binding.dateText.text = dateText
                }
            }
        }
    }
}
