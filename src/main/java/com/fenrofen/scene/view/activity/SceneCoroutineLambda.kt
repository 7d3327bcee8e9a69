/*
 * Runs one of several small bodies chosen by caseIndex, using the receiver and two arguments fixed
 * at construction and, in some cases, the value passed to invoke. Case 0 merges a page of scene
 * logs into a SceneLogActivity and rebuilds its adapter's groups. Cases 1 to 3 pass two strings to
 * an onError6 handler, and case 6 deletes a stored message. Cases 7 and 8 write a value into the
 * preferences they are given, and any other index handles a click result.
 */
package com.fenrofen.scene.view.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.device3.BasicControlViewModel
import androidx.datastore.preferences.core.Preferences.Key
import androidx.datastore.preferences.core.MutablePreferences
import app.callback16.CallbackAdapter
import com.fenrofen.base.view.recyclerview.control.ClickResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.device.control.CallbackDispatcher
import ui.overlay.DelegatingHandler
import info.mqtt.android.service.room.MqMessageDatabase
import kotlin.Unit
import com.fenrofen.sdk.scene.bean.SceneLogInfo

class SceneCoroutineLambda(
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val caseIndex: Int,
) {
    // Cases 7 and later take their receiver from the invocation parameter
    constructor(arg1: Any?, arg2: Any?, caseIndex: Int) : this(null, arg1, arg2, caseIndex)

    /**
     * The param value is read only in cases 7, 8 and the else branch.
     */
    suspend operator fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = arg1 as ArrayList<SceneLogInfo>
                val entityList = arg2 as List<*>
                val owner = receiver as SceneLogActivity
                val pageSize = owner.pageSize // 分页查询每页数据量
                // A pageIndex of 0 means the first page, so the list is replaced; later pages are
                // appended to it.
                if (owner.pageIndex == 0) {
                    owner.logList = result
                    // A page with fewer entities than pageSize counts as the last one, so pageSize
                    // 20 with 12 entities ends with no more data.
                    if (entityList.size < pageSize) {
                        (owner.binding.smartRefresh as SmartRefreshLayout).finishRefreshWithNoMoreData()
                    } else {
                        (owner.binding.smartRefresh as SmartRefreshLayout).finishRefresh()
                    }
                } else {
                    owner.logList.addAll(result)
                    if (entityList.size < pageSize) {
                        // The layout's own finishLoadMoreWithNoMoreData: the remaining delay is
                        // clamped to 0..300 ms from the time since the layout last opened (120 ms
                        // elapsed gives 180, and 500 ms elapsed gives 0).
                        (owner.binding.smartRefresh as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                    } else {
                        (owner.binding.smartRefresh as SmartRefreshLayout).finishLoadMore()
                    }
                }
                val nextDayTime = (OooO0o_2.OooO0o0(1, entityList) as SceneLogInfo).name
                val curRecord = (OooO0o_2.OooO0o0(1, entityList) as SceneLogInfo).section
                // This is incremented after the refresh or load-more finishes, so the next request
                // asks for the following page.
                owner.pageIndex++
                owner.dismissLoading()
                (owner.binding.layoutEmpty as RelativeLayout).visibility = View.GONE
                (owner.binding.recyclerViewSceneManage as RecyclerView).visibility = View.VISIBLE

                val adapter = owner.logAdapter!!
                val logs = owner.logList
                // The groups are rebuilt from the whole logList on every call, so they still match
                // it after an append.
                adapter.logGroups.clear()
                (logs as ArrayList<SceneLogInfo>).forEach {
                    // Logs are grouped by type, in list order, and the first log of a type starts
                    // a new list: types A, B, A give A two entries and B one.
                    val logList = (adapter.logGroups[it.type] as ArrayList<SceneLogInfo>?) ?: arrayListOf()
                    logList.add(it)
                    adapter.logGroups.put(it.type, logList)
                }
                // The whole data set is refreshed because any group may have changed.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                (receiver as DelegatingHandler).onError6(arg1 as String, arg2 as String)
            }

            2 -> {
                (receiver as CallbackDispatcher).onError6(arg1 as String?, arg2 as String?)
            }

            3 -> {
                (receiver as CallbackAdapter).onError6(arg1 as String, arg2 as String)
            }

            6 -> {
                // The result is true only when deleteId returns exactly 1.
                return (receiver as MqMessageDatabase).persistenceDao()
                    .deleteId(arg1 as String, arg2 as String) == 1
            }

            // The key and value casts must match, or the cast fails with ClassCastException.
            7 -> (param as MutablePreferences).set(arg1 as Key<kotlin.String>, arg2 as kotlin.String)
            8 -> (param as MutablePreferences).set(arg1 as Key<kotlin.Long>, arg2 as kotlin.Long)
            else -> {
                // Success sets liveData to 1, and Failure changes nothing.
                val result = param as ClickResult
                when (result) {
                    is ClickResult.Success -> {
                        (arg1 as BasicControlViewModel).liveData.setValue(1)
                    }
                    is ClickResult.Failure -> {

                    }
                }
            }
        }
        // Every case except 6 returns Unit.
        return kotlin.Unit
    }
}
