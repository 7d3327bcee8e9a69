package app.hunting.listener

import app.cloud.order.CallbackAdapter
import android.os.Process
import android.os.StrictMode
import app.concurrent.ThreadPolicyHolder
import app.concurrent.ThreadPoolHolder
import tasks.Continuation2
import app.customer.CustomerPageHolder
import app.dispatch6.ChannelHolder
import app.event.ThreadEvent
import app.executor.ThreadHolder
import com.fenrofen.sdk.bean.CustomerRecord
import java.util.concurrent.Callable

/**
 * The tasks of DispatchTask that no file constructs: 2 (the choose-one screen's error), 18 (the
 * customer page's record), 27 (a
 * continuation resumed with a thread event), 28 (a runnable under a thread policy) and the
 * callable of any other code; kept out of the build.
 */
class DispatchTask(
    val taskType: Int,
    val target: Any?,
    val data: Any?
) : Runnable {
    override fun run() {
        when (taskType) {
            2 -> {
                val adapter = target as CallbackAdapter
                val errorMsg = data as String
                val activity = adapter.target as MoreChooseOneActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
            }
            18 -> {
                val pageHolder = target as ChannelHolder
                val record = data as CustomerRecord
                val activity = (pageHolder.pageHolder as CustomerPageHolder).activity
                activity.addRecord(record)
                activity.smoothScrollToLatest()
            }
            27 -> {
                (target as Continuation2).resume(data as ThreadEvent, Unit)
            }
            28 -> {
                val holder = target as ThreadPolicyHolder
                val runnable = data as Runnable
                // The priority and StrictMode policy are set on whichever thread runs this task,
                // and they stay set after the wrapped runnable returns, since nothing here
                // restores them.
                Process.setThreadPriority(holder.priority)
                val threadPolicy = holder.policy
                // A null policy leaves the thread's current StrictMode policy as it is instead of
                // clearing it.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            else -> {
                val task = target as Callable<*>
                val policyHolder = data as ThreadHolder
                val callbackHolder = policyHolder.poolHolder as ThreadPoolHolder
                // Only Exception is caught and handed to onError; an Error thrown by call()
                // escapes run() and onError is never reached.
                try {
                    callbackHolder.onResult(task.call())
                } catch (e: Exception) {
                    callbackHolder.onError(e)
                }
            }
        }
    }
}
