/*
 * Loads one day's message list for deviceId and posts it to dataList on the main thread. On an IO
 * thread it compares the day of the newest message cached in the local database with the requested
 * day. When the cache is not newer, it fetches that day from the server, saves the result, and
 * reads it back from the database. Otherwise it reads only the database. Each loaded message has
 * its devLocalTime cut down to the part after the space. Pending loads are kept in a
 * CompositeDisposable, which is cleared in onCleared.
 */
package com.fenrofen.device.jingle.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.jingle.JingleDateUtils
import com.fenrofen.device.jingle.db.JingleMsgDbUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.callback.IBaseModelCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JingleMsgViewModel : BaseViewModel() {
    var deviceId: String? = null
    var curMsgTime = MutableLiveData<Date>()
    val dataList: MutableLiveData<List<DeviceJingleMsg>> by lazy { MutableLiveData<List<DeviceJingleMsg>>() }
    private val disposables = CompositeDisposable()

    /**
     * Returns midnight of the given date in the default time zone, or of the current day when time
     * is null. For example, 14:35:10.250 becomes 00:00:00.000 of the same day.
     */
    private fun getZeroOfDay(time: Date?): Date {
        val calendar = Calendar.getInstance()
        if (time != null) {
            calendar.time = time
        }
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    private fun getMsgList(data: MutableLiveData<List<DeviceJingleMsg>>, time: Date) {
        showLoading()
        disposables.add(Observable.create<List<DeviceJingleMsg>> { emitter ->
            val deviceNewestMsg = JingleMsgDbUtils.getDeviceNewestMsgTime(deviceId)
            Log.e("eeeeeeeeeee", "getMsgList: ${deviceNewestMsg?.devLocalTime}---$time")
            // This defaults to true, so when nothing is cached, when devLocalTime is missing, or
            // when parsing fails, the day is fetched from the server.
            var timeEarlyThanServer: Boolean = true
            if (deviceNewestMsg?.devLocalTime != null) {
                timeEarlyThanServer = try {
                    // DateFormat.parse reads only the leading yyyy-MM-dd and ignores any trailing
                    // time, so deviceTime is midnight of the newest cached message's day.
                    val deviceTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .parse(deviceNewestMsg.devLocalTime)
                    if (deviceTime != null) {
                        val serverZeroOdDay = getZeroOfDay(time)
                        Log.e("eeeeeeeeeee", "getMsgList format: $deviceTime---$serverZeroOdDay")
                        // Suppose the newest cached message falls on day D. A request for day D
                        // compares equal, so the server is queried. A request for day D-1 finds
                        // the cache newer and reads only from the database.
                        deviceTime <= serverZeroOdDay
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            }
            if (timeEarlyThanServer) {
                FenrofenUser.getInstance().getDeviceAllDayMsgList(
                    deviceId,
                    JingleDateUtils.toServerDate(time),
                    object : IBaseModelCallback<List<DeviceJingleMsg>> {
                        override fun onSuccess(t: List<DeviceJingleMsg>?) {
                            // The server list is saved first and then read back, so the emitted
                            // list always comes from the database for that day.
                            JingleMsgDbUtils.saveMsgList(t)
                            val lis = JingleMsgDbUtils.getDeviceOneDayMsgList(deviceId, time)
                                ?: emptyList()
                            lis.forEach {
                                // getHMS changes each entity's devLocalTime in place, and the
                                // trimmed value is what observers receive.
                                it.devLocalTime = getHMS(it.devLocalTime)
                            }
                            emitter.onNext(lis)
                        }

                        override fun onFailed(code: Int, errorMsg: String?) {
                            emitter.onError(Throwable(errorMsg))
                        }

                    })
            } else {
                val deviceMsgList = JingleMsgDbUtils.getDeviceOneDayMsgList(deviceId, time) ?: emptyList()
                deviceMsgList.forEach {
                    it.devLocalTime = getHMS(it.devLocalTime)
                }
                emitter.onNext(deviceMsgList)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissLoading()
                data.value = it
            }, {
                dismissLoading()
                showToast(it.message)
            }))
    }

    /**
     * Returns the second space-separated token when one exists, otherwise the whole string, and
     * returns null for null. For example, "x 10:20:30" gives "10:20:30" and "10:20:30" stays
     * unchanged.
     */
    internal fun getHMS(time: String?): String? {
        return time?.run {
            val split = this.split(" ")
            if (split.size > 1) split[1] else split[0]
        }
    }

    /**
     * Public entry point that always delivers its result into dataList.
     */
    fun getMsgList(time: Date) {
        getMsgList(dataList, time)
    }

    override fun onCleared() {
        // Disposes every pending load, so a late server or database result is not delivered after
        // the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

}
