package com.fenrofen.scene.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.device3.BasicControlViewModel
import androidx.datastore.preferences.core.Preferences.Key as CacheKey
import androidx.datastore.preferences.core.MutablePreferences as CacheStore
import app.callback16.CallbackAdapter
import com.fenrofen.base.view.recyclerview.control.ClickResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.device.control.CallbackDispatcher
import ui.overlay.DelegatingHandler
import info.mqtt.android.service.MqttConnection
import info.mqtt.android.service.room.MqMessageDatabase
import java.io.File
import kotlin.Unit
import app.zaldavo.MultiLogger
import app.util3.MqttConnectListener
import app.util3.MqttConnectionTask
import com.dormelin.weeye.view.fragment.DeviceAddCallbackB
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence
import com.fenrofen.sdk.scene.bean.SceneLogInfo
import scenelog.SceneLogRecord
import kotlinx.coroutines.Dispatchers

/**
 * One callable serving several unrelated actions chosen by caseIndex. Only cases 7 and later read
 * param; the others use the constructor fields.
 */
class SceneCoroutineLambda(
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val caseIndex: Int,
) {
    // Cases 7 and later take their receiver from the invocation parameter
    constructor(arg1: Any?, arg2: Any?, caseIndex: Int) : this(null, arg1, arg2, caseIndex)

    /**
     * Every case returns Unit except case 6, which returns a Boolean.
     */
    suspend operator fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = arg1 as ArrayList<SceneLogInfo>
                val entityList = arg2 as List<*>
                val owner = receiver as SceneLogActivity
                val pageSize = owner.pageSize // 分页查询每页数据量
                // The first page replaces the list and later pages append to it, so pageIndex must
                // still hold the page just loaded here.
                if (owner.pageIndex == 0) {
                    owner.logList = result
                    // A page shorter than pageSize is taken as the last page.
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
                val nextDayTime = (OooO0o_2.OooO0o0(1, entityList) as SceneLogRecord).name
                val curRecord = (OooO0o_2.OooO0o0(1, entityList) as SceneLogRecord).size
                // Incremented only after the append-or-replace choice above.
                owner.pageIndex++
                owner.dismissLoading()
                (owner.binding.layoutEmpty as RelativeLayout).visibility = View.GONE
                (owner.binding.recyclerViewSceneManage as RecyclerView).visibility = View.VISIBLE

                val adapter = owner.logAdapter!!
                val logs = owner.logList
                // Groups are rebuilt from the whole accumulated list each time, keyed by type,
                // keeping list order within each type.
                adapter.logGroups.clear()
                (logs as ArrayList<SceneLogInfo>).forEach {
                    val logList = (adapter.logGroups[it.type] as ArrayList<SceneLogInfo>?) ?: arrayListOf()
                    logList.add(it)
                    adapter.logGroups.put(it.type, logList)
                }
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

            4 -> {
                val logger = MultiLogger
                // In case 4, receiver is the failure and arg2 is the callback bundle passed back
                // with it.
                val exception = receiver as MqttException
                logger.logInfo(exception.message)
                val connection = arg1 as MqttConnection
                connection.OooO0oO(false)
                connection.OooO0Oo(arg2 as Bundle?, exception)
            }

            5 -> {
                val connection = receiver as MqttConnection
                // Options and token are stored before anything below reads them.
                connection.OooOOO0 = arg1 as MqttConnectOptions?
                connection.OooOOO = arg2 as IMqttToken?
                val options = connection.OooOOO0
                if (options != null) {
                    connection.OooOOo = options.isCleanSession
                    // A clean session purges stored messages on the IO dispatcher, but only while
                    // the database is open.
                    if (options.isCleanSession) {
                        val database = connection.OooO00o.messageDatabase
                        if (database.isOpen) {
                            CoroutineScope(Dispatchers.IO).launch { MqttConnectionTask(connection, 0).run() }
                        } else {
                            MultiLogger.logWtf()
                        }
                    }
                }
                val service = connection.OooO00o
                service.traceDebug("Connecting {" + connection.OooO0O0 + "} as {" + connection.OooO0OO + "}")
                val bundle = Bundle()
                bundle.putString(".activityToken", connection.OooOOO.toString())
                bundle.putString(".invocationContext", null as String?)
                bundle.putString(".callbackAction", "connect")

                try {
                    // Persistence is chosen once per connection. It tries the private
                    // "MqttConnection" dir, then filesDir, then falls back to in-memory storage,
                    // which keeps nothing across process restarts.
                    if (connection.OooO0Oo == null) {
                        var dir: File? = null
                        try {
                            dir = connection.OooO00o.getDir("MqttConnection", Context.MODE_PRIVATE)
                        } catch (e: Exception) {
                        }

                        if (dir == null) {
                            try {
                                dir = connection.OooO00o.filesDir
                                if (dir != null) {
                                    val path = dir.absolutePath + File.separator
                                    dir = File(path)
                                    dir.mkdirs()
                                }
                            } catch (e: Exception) {
                                dir = null
                            }
                        }
                        connection.OooO0Oo = if (dir == null) MemoryPersistence() else MqttDefaultFilePersistence(dir.absolutePath)
                    }
                    val listener = MqttConnectListener(connection, bundle, 0)
                    // With no client, one is created and connected. If OooOOoo is set, it returns
                    // without a second connect. If OooOOo0 is clear, it only reports success via
                    // OooO0OO. Otherwise the existing client reconnects.
                    if (connection.OooOOOO == null) {
                        connection.OooOOOo =
                            DeviceAddCallbackB(connection.OooO00o, connection.OooO0OO, connection.OooO0o, connection.OooO0oO)
                        connection.OooO0oO(true)
                        val client = MqttAsyncClient(
                            connection.OooO0O0,
                            connection.OooO0OO,
                            connection.OooO0Oo,
                            connection.OooOOOo
                        )
                        connection.OooOOOO = client
                        // The callback is registered before connect, so this connection receives
                        // events from the first attempt.
                        connection.OooOOOO!!.setCallback(connection)
                        connection.OooO00o.traceDebug("Do Real connect!")
                        val connectingClient = connection.OooOOOO!!
                        connectingClient.connect(connection.OooOOO0, null as Any?, listener)
                    } else if (connection.OooOOoo) {
                        connection.OooO00o.traceDebug("myClient != null and the client is connecting. Connect return directly.")
                        connection.OooO00o.traceDebug("Connect return:isConnecting:" + connection.OooOOoo + ".disconnected:" + connection.OooOOo0)
                    } else if (!connection.OooOOo0) {
                        connection.OooO00o.traceDebug("myClient != null and the client is connected and notify!")
                        connection.OooO0OO(bundle)
                    } else {
                        connection.OooO00o.traceDebug("myClient != null and the client is not connected")
                        connection.OooO00o.traceDebug("Do Real connect!")
                        connection.OooO0oO(true)
                        val existingClient = connection.OooOOOO!!
                        existingClient.connect(connection.OooOOO0, null as Any?, listener)
                    }
                } catch (e: Exception) {
                    // Any failure is reported through the same bundle, as in case 4.
                    val errorService = connection.OooO00o
                    errorService.traceError("Exception occurred attempting to connect: " + e.message)
                    connection.OooO0oO(false)
                    connection.OooO0Oo(bundle, e)
                }
            }

            6 -> {
                // True only when exactly one row was deleted.
                return (receiver as MqMessageDatabase).persistenceDao()
                    .deleteId(arg1 as String, arg2 as String) == 1
            }

            // Cases 7 and 8 differ only in the value type stored under the key.
            7 -> (param as CacheStore).set(arg1 as CacheKey<kotlin.String>, arg2 as kotlin.String)
            8 -> (param as CacheStore).set(arg1 as CacheKey<kotlin.Long>, arg2 as kotlin.Long)
            else -> {
                // Only success updates liveData. A failure is ignored.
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
        return kotlin.Unit
    }
}
