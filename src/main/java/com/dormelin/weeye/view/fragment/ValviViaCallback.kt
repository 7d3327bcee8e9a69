/*
 * Feeds the pet feeding page from device and server callbacks, with the branch taken by each
 * callback chosen by the callbackType passed at construction. The class holds no state of its own:
 * it reads and writes the fragment's binding, lists, dialogs and presenter. onListResult merges
 * today's upcoming feed plans with alarm messages into one sorted list for the record adapter.
 * onSuccess and onError2 stop the player's loading view and show a result or toast, onData stores
 * the message list, and onDismiss re-shows the guide. Most branches return early once
 * fragment.isFragmentGone is set, so no view is touched after that.
 */
package com.dormelin.weeye.view.fragment

import com.dormelin.weeye.view.fragment.SdFileCallback as ActivityCallbackHandler
import app.callback.device.ResultCallback
import app.callback.device.ObjectCallback
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.ValviViaListData
import com.fenrofen.sdk.bean.PetTodayFeedPlanData
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.fenrofen.base.util.TimeUtil
import app.callback11.DeviceManager
import app.device.JsonListParser
import app.fenrofen.http.ResponseData
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import java.util.Arrays
import org.json.JSONException
import app.comparators.PresetComparator

/**
 * 宠物喂食页面的多路回调，按 [callbackType] 分发。
 */
class ValviViaCallback(
    val fragment: ValviViaFragment,
    val callbackType: Int,
) : ResultCallback, ObjectCallback, ActivityCallbackHandler,
    com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener {

    override fun onListResult(
        refresh: Boolean,
        isEmpty: Boolean,
        queryParams: AlarmQueryParams?,
        messages: List<Any?>?,
    ) {
        // Ends whichever action started the request. A page that comes back empty turns off
        // load-more, so paging stops there.
        if (refresh) {
            fragment.binding.smartRefreshLayout.finishRefresh()
        } else {
            fragment.binding.smartRefreshLayout.finishLoadMore()
        }
        fragment.binding.smartRefreshLayout.setEnableLoadMore(!isEmpty)
        // A null list keeps the previous alarmMessages, so the list below is rebuilt from the last
        // known messages.
        if (messages != null) {
            fragment.alarmMessages = messages as List<DeviceAlarmMessage>
        }
        val feedItems = fragment.petRecords
        // The same petRecords instance is cleared and refilled on every call, so nothing from
        // earlier calls stays in it.
        feedItems.clear()
        // Feed plans are only added when the query's event types equal one of these two arrays
        // element by element. Arrays.equals also counts two nulls as equal.
        if (Arrays.equals(
                fragment.petQueryAlarmParams?.eventTypes as IntArray?, fragment.PET_FOOD_TYPE
            ) || Arrays.equals(
                fragment.petQueryAlarmParams?.eventTypes as IntArray?, fragment.DEFAULT_PET_TYPE
            )
        ) {
            if (CommonUtils.isSameDay(fragment.calendar.timeInMillis)) {
                if (fragment.activity != null) {
                    val params = DeviceManager.getInstance().deviceParams
                    // If the device params or their plan data are missing, the todayFeedPlans
                    // already on the fragment are used.
                    if (params != null && params.newTodayFeedPlan != null) {
                        fragment.todayFeedPlans = JsonListParser.parseTodayFeedPlans(
                            SafeJsonArray(params.newTodayFeedPlan, 0)
                        ) as ArrayList<PetTodayFeedPlanData>
                    }
                }
                // 只列出今天还未到时间的喂食计划
                if (fragment.todayFeedPlans.isNotEmpty()) {
                    // Times are compared as HHmm integers. At 09:30 the current value is 930: a
                    // plan at "10:00" becomes 1000 and is listed, while a plan at "09:30" gives
                    // 930 and is skipped, because it is not later.
                    val currentTime = TimeUtil.toNYR(
                        System.currentTimeMillis(), "HHmm"
                    )
                    val currentValue = Integer.valueOf(currentTime)
                    for (plan in fragment.todayFeedPlans) {
                        // A plan time that is not all digits once colons are removed makes
                        // Integer.valueOf throw NumberFormatException, and nothing here catches
                        // it.
                        val planValue = Integer.valueOf(
                            plan.getTime().replace(":", "")
                        )
                        if (planValue <= currentValue) {
                            continue
                        }
                        val item = ValviViaListData()
                        item.setTime(plan.getTime())
                        item.setPetTodayFeedPlanData(plan)
                        feedItems.add(item)
                    }
                }
            }
        }
        if (fragment.alarmMessages.isNotEmpty()) {
            for (message in fragment.alarmMessages) {
                if (CommonUtils3.isValidString(message.getCreateDate())) {
                    // The create date is split on spaces, and the first five characters of the
                    // second part become the row time, e.g. "yyyy-MM-dd 14:05:33" gives "14:05". A
                    // second part shorter than five characters would throw from substring.
                    val parts = message.getCreateDate()!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size >= 2) {
                        val item = ValviViaListData()
                        item.setTime(parts[1].substring(0, 5))
                        item.setDeviceAlarmMessage(message)
                        feedItems.add(item)
                    }
                }
            }
        }
        val adapter = fragment.petRecordAdapter
        if (adapter != null) {
            // sortedWith returns a new list, so the adapter gets the sorted copy while petRecords
            // keeps insertion order: plans first, then alarms.
            adapter.items = feedItems.sortedWith(PresetComparator(20))
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDeviceResult(success: Boolean, queryParams: AlarmQueryParams?, count: Int, failCode: String?) {

    }

    override fun onShown() {

    }

    override fun onSuccess() {
        // Every branch checks isFragmentGone first so that no UI is touched after the fragment is
        // gone.
        when (callbackType) {
            3 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
                // The switch shows on only when the device reports a light status of exactly 1.
                fragment.setLightSwitchState(
                    DeviceManager.getInstance()
                        .deviceParams.flightParams.getLightStatus() == 1
                )
            }

            4 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
                if (fragment.feedAddMealDialog != null) fragment.feedAddMealDialog!!.dismiss()
            }

            5 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
            }

            else -> {
                // Types without their own branch, such as 0, 1 and 2, reload the feed status
                // instead.
                if (fragment.isFragmentGone) return
                fragment.loadFeedStatus()
            }
        }
    }

    override fun onData(data: Any?) {
        when (callbackType) {
            0 -> {
                val response = data as ResponseData?
                if (fragment.isFragmentGone || response == null) return
                try {
                    val list = arrayListOf<String>()
                    // Type 0 expects a JSON body holding result.msg as an array, and each element
                    // is stored as its toString() text.
                    val msgArray = SafeJsonObject(
                        response.body, 0
                    ).optSafeJSONObject("result").optSafeJSONArray("msg")
                    var index = 0
                    val len = msgArray.length()
                    while (index < len) {
                        list.add(msgArray.get(index).toString())
                        index++
                    }
                    fragment.messageList = list
                } catch (e: JSONException) {
                    // On a parse failure the exception is only printed, and messageList keeps its
                    // previous value.
                    e.printStackTrace()
                }
            }

            else -> {
                // Other types receive the list already built, and it is stored as is.
                val list = data as List<String?>?
                if (!fragment.isFragmentGone && list != null) {
                    fragment.messageList = list
                }
            }
        }
    }

    override fun onDismiss() {
        // Unless the user cancelled the guide, its dismissal shows the guide again through
        // showGuide with 0.
        if (!fragment.guideCancelled) {
            ValviViaFragment.showGuide(fragment, 0)
        }
    }

    override fun onError2(errorCode: Int, errorMsg: String?) {
        when (callbackType) {
            // Errors for types 0 and 1, and for any type without a branch, are ignored without any
            // UI change.
            0, 1 -> return

            // Types 3, 4 and 5 handle errors the same way: they hide the loading view and toast
            // the server message.
            3 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
                CommonUtils2.showToast(errorMsg, true)
            }

            4 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
                CommonUtils2.showToast(errorMsg, true)
            }

            5 -> {
                if (fragment.isFragmentGone) return
                fragment.presenter.playerView.showLoadingView(false)
                CommonUtils2.showToast(errorMsg, true)
            }

            else -> return
        }
    }
}
