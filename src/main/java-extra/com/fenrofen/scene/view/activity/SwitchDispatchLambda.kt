package com.fenrofen.scene.view.activity

import androidx.work.impl.model.Dependency
import androidx.work.impl.model.Preference
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkTag
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.device.nvr.NvrSearchResultActivity
import com.fenrofen.sdk.bean.NvrAddInfo
import java.util.Timer
import androidx.sqlite.SQLiteConnection as DbConnection
import delivery.ResultDelivery
import delivery.ResultHandler
import app.callback11.DeviceManager
import devicecore.ManagerTimerTask
import app.nvr.settings.NvrSearchAdapter
import nvrsearch.NvrSearchCallback
import nvrsearch.NvrSearchHandler
import pending.PendingRequest
import prefs.PrefsEditor
import response.Response
import storage.ValueWriter
import timeout.TimeoutController
import timeouttask.TimeoutTask
import workdao.DependencyStore
import app.device.PreferenceStore
import workdao.SystemIdInfoStore
import workdao.WorkNameStore
import workdao.WorkProgressStore
import workdao.WorkTagStore
import workdata.WorkData
import workdata.WorkDataSerializer
import workdata.WorkState
import workdb.ChangeCounter
import workdb.StateCodes

/**
 * Second copy of SwitchDispatchLambda, outside the build: the arities that nothing constructs
 * (1, a network request's delivery; 2 to 10, WorkManager's Room DAOs and its preference writer;
 * 13, a repeated NVR search round; and the timeout branch, the former else).
 */
class SwitchDispatchLambda(val arity: Int, val target: Any?, val arg1: Any?) : Function1<Any?, Any?> {

    override fun invoke(cont: Any?): Any? {
        return when (arity) {
            1 -> {
                val pendingRequest = target as PendingRequest
                val resultDelivery = arg1 as ResultDelivery
                val response = cont as Response
                // The callback is cleared before delivery, so the same pending request cannot
                // deliver a second response.
                pendingRequest.setCallback(null)
                (resultDelivery as ResultHandler).deliver(response)
                Unit
            }

            2 -> {
                val receiver = target as DependencyStore
                val dependency = arg1 as Dependency
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, dependency)
                Unit
            }

            3 -> {
                val receiver = target as PreferenceStore
                val preference = arg1 as Preference
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, preference)
                Unit
            }

            4 -> {
                val receiver = target as SystemIdInfoStore
                val systemIdInfo = arg1 as SystemIdInfo
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, systemIdInfo)
                Unit
            }

            5 -> {
                val receiver = target as WorkNameStore
                val workName = arg1 as WorkName
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, workName)
                Unit
            }

            6 -> {
                val receiver = target as WorkProgressStore
                val workProgress = arg1 as WorkProgress
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, workProgress)
                Unit
            }

            7 -> {
                val receiver = target as WorkData
                val workSpecId = arg1 as String
                val connection: DbConnection =
                    cont as DbConnection

                // The output column receives the serialized bytes of the WorkData. No row changes
                // if the id is unknown.
                val stmt = connection.prepare("UPDATE workspec SET output=? WHERE id=?")

                try {
                    stmt.bindBlob(1, WorkDataSerializer.toByteArray(receiver))
                    stmt.bindText(2, workSpecId)
                    stmt.step()
                } finally {
                    // The statement is closed in finally so a failing bind or step does not leave
                    // it open on the shared connection.
                    stmt.close()
                }

                Unit
            }

            // The arity value is the only thing that picks a branch, so each constructor call site
            // must pair it with the matching target and arg1 types. A mismatch fails with a
            // ClassCastException only when invoke runs.
            8 -> {
                val receiver: WorkState =
                    target as WorkState
                val workSpecId: String =
                    arg1 as String
                val connection: DbConnection =
                    cont as DbConnection

                // Only the row whose id matches is updated. The state is stored as the numeric
                // code from StateCodes, not as the enum name.
                val stmt = connection.prepare("UPDATE workspec SET state=? WHERE id=?")

                try {
                    stmt.bindLong(1, StateCodes.toCode(receiver).toLong())
                    stmt.bindText(2, workSpecId)
                    stmt.step()
                    // The try block ends with this call, so its result, not Unit, is what this
                    // branch returns to the caller.
                    ChangeCounter.changedRows(connection)
                } finally {
                    stmt.close()
                }
            }

            9 -> {
                val receiver = target as WorkTagStore
                val workTag = arg1 as WorkTag
                val connection: DbConnection = cont as DbConnection
                receiver.insertAdapter.insert(connection, workTag)
                Unit
            }

            10 -> {
                val receiver = target as ValueWriter
                val value = arg1 as String
                val editor: PrefsEditor = cont as PrefsEditor

                // The value is put under ValueWriter.KEY first, then handed to the writer with the
                // same editor.
                editor.put(ValueWriter.KEY, value)
                receiver.writeTo(editor, value)
                null
            }

            13 -> {
                val activity: NvrSearchResultActivity = target as NvrSearchResultActivity
                val mDeviceSearchAdapter: NvrSearchAdapter = arg1 as NvrSearchAdapter
                val baseData: BaseData<*> = cont as BaseData<*>

                if (baseData.isSuccess()) {
                    // Only ids not already in nvrAddInfoList are appended. This keeps repeated
                    // search rounds from adding the same channel twice.
                    if (!(baseData.getData() as Collection<*>).isEmpty()) {
                        val prevChannelList = baseData.getData() as List<NvrAddInfo>
                        val newList = mutableListOf<NvrAddInfo>()
                        for (channel in prevChannelList) {
                            if (activity.nvrAddInfoList.size > 0) {
                                val isContains: Boolean =
                                    activity.nvrAddInfoList.any { it.getId() == channel.getId() }
                                if (isContains) continue
                            }
                            newList.add(channel)
                        }
                        // The adapter is refreshed only when the list actually grew.
                        if (newList.size > 0) {
                            activity.nvrAddInfoList.addAll(newList)
                        }
                        if (newList.size > 0) mDeviceSearchAdapter.notifyDataSetChanged()
                    }
                }
                // Search again after five seconds.
                val searchHandler = activity.searchHandlerLazy.value as NvrSearchHandler
                val deviceManager = DeviceManager.getInstance()
                val searchCallback = NvrSearchCallback(searchHandler)
                // A new search is scheduled on every callback, successful or not, so searching
                // keeps repeating every 5000 ms while results arrive.
                Timer().schedule(ManagerTimerTask(deviceManager, searchCallback, 1), 5000)

                Unit
            }

            else -> {
                val timeoutController = target as TimeoutController
                val timeoutTask = arg1 as TimeoutTask
                // Removing the pending task from the handler stops the timeout from firing after
                // the work it guards has finished.
                timeoutController.handler.removeCallbacks(timeoutTask)
                Unit
            }
        }
    }
}
