package com.google.common.util.concurrent

import recreator.RecreationMethods
import android.app.Activity
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.work.impl.model.WorkSpec
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.elvifen.module_add_device.view.EventLogTask
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzbh
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.measurement.internal.zzpl
import java.util.Collections
import java.util.RandomAccess
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import barcode.BarcodePipeline
import barcodeoptions.DetectorOptions
import billing.HistoryResponseListener
import constraints.ConstraintTracking
import kotlinx.coroutines.CoroutineDispatcher
import engine.CallbackAndExecutor
import engine.CallbackException
import engine.ResourceJob
import executor.ExecutorUtil
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess as FailureAccessFuture
import com.google.common.util.concurrent.internal.InternalFutures
import foreground.ForegroundDispatcher
import helpers.ToStringBuilder
import ipc.ConnectionTask
import ipc.MessengerConnection
import logevents.LogEventBuilder
import measurement.MeasurementHost
import measurement.MeasurementScion
import messaging.MessengerWrapper
import messaging.ValueHolder
import mlkitexec.BackgroundExecutor
import request.ImageRequest
import routestore.RouteStore
import com.alibaba.android.arouter.thread.CancelableCountDownLatch as InterceptorCountDownLatch
import scanner.ScanResultHolder
import scanner.ScanResultReceiver
import app.core.helper.WifiHelper as ToastHelper
import triggers.TriggerUriCallback
import viewutils.ViewUtils
import vision.AggregatedEvent
import vision.AggregatedEventBuilder
import vision.ClientType
import vision.EventName
import vision.EventOptions
import vision.LatencyStats
import app.encoding.RandomAccessWrappedList
import vision.StatsLogger
import vision.TimingMultimap
import vision.WorkSpecKeys
import vision.WrappedList

/**
 * The kinds of `o0000O0_2` (src/main/java) that no file of the program constructs, or that only
 * copies of library internals construct (Guava's SequentialExecutor worker, Glide's engine job,
 * WorkManager, ML Kit, the Play measurement copies), with the constructors and members that only
 * they use: kept here, outside the build. Same fields and kind switch as the class in src/main/java.
 */
class o0000O0_2 : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    var payload: Any?
    @JvmField
    val target: Any?

    /**
     * Kind 8 drains the executor's queue. A null payload means no task is running.
     */
    constructor(executor: SequentialExecutor) {
        this.kind = 8
        this.target = executor
        this.payload = null
    }

    constructor(listener: StatsLogger, target: BarcodePipeline) {
        this.kind = 19
        EventName.UNKNOWN_EVENT
        this.payload = listener
        this.target = target
    }

    /**
     * Takes the request lock first and the job lock second. Code that takes both must use the same
     * order.
     */
    private fun flushPendingAction() {
        val worker = payload as ImageRequest
        worker.stateVerifier.throwIfRecycled()
        synchronized(worker.requestLock) {
            synchronized(target as ResourceJob) {
                val job = target as ResourceJob
                val request = payload as ImageRequest
                // A request no longer registered with the direct executor gets nothing. The
                // pending-callback count is still decremented below.
                if (job.callbacks.callbacksAndExecutors.contains(CallbackAndExecutor(request, ExecutorUtil.directExecutor))) {
                    // The resource is acquired before onResourceReady, so the count covers the
                    // callback. If the callback throws, the exception leaves as CallbackException
                    // and neither removeCallback nor decrementPendingCallbacks runs.
                    job.engineResource.acquire()
                    try {
                        request.onResourceReady(job.engineResource, job.dataSource)
                    } catch (e: Throwable) {
                        throw CallbackException(e)
                    }
                    job.removeCallback(payload as ImageRequest)
                }
                job.decrementPendingCallbacks()
            }
        }
    }

    /**
     * Runs queued tasks until the queue is empty. Only one thread at a time works on the queue.
     */
    fun drainQueue() {
        var executedTask = false
        var interrupted = false
        try {
            val executor = target as SequentialExecutor
            while (true) {
                synchronized(executor.queue) {
                    // The worker is claimed only once per call, on the first pass. Later passes
                    // just poll.
                    if (!executedTask) {
                        if (executor.workerRunningState == 4) {
                            return // another worker is already running
                        }
                        executor.workerRunCount++
                        executor.workerRunningState = 4
                        executedTask = true
                    }
                    // The poll and the switch to IDLE on an empty queue happen under the same
                    // queue lock. Anyone else holding that lock sees both or neither.
                    payload = executor.queue.poll() as Runnable?
                    if (payload == null) {
                        executor.workerRunningState = 1
                        return
                    }
                }

                // The interrupt flag is cleared before each task, so one task's interrupt does not
                // reach the next task. It is remembered and restored when the loop ends.
                interrupted = interrupted or Thread.interrupted()
                // A RuntimeException is logged and the loop goes on to the next task. Errors leave
                // the loop and are handled by the kind 8 branch of run.
                try {
                    (payload as Runnable).run()
                } catch (t: RuntimeException) {
                    SequentialExecutor.log.log(
                        Level.SEVERE,
                        ("Exception while executing runnable $payload"),
                        t
                    )
                } finally {
                    // Don't retain a reference to the finished task.
                    payload = null
                }
            }
        } finally {
            // Restores the interrupt that was cleared before the tasks ran, so the caller of
            // drainQueue still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as TriggerUriCallback
                val future = payload as ListenableFuture<*>
                // A future that exposes its failure directly skips the blocking get.
                if (future is FailureAccessFuture) {
                    val failure = InternalFutures.tryInternalFastPathGetFailure(future)
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                try {
                    Futures.getDone(future)
                } catch (e: ExecutionException) {
                    // An ExecutionException is unwrapped, so the callback receives the original
                    // cause.
                    callback.onFailure(e.cause)
                    return
                } catch (e2: RuntimeException) {
                    callback.onFailure(e2)
                    return
                } catch (e3: Error) {
                    callback.onFailure(e3)
                    return
                }
                val scion = callback.scion as MeasurementScion
                scion.checkOnWorkerThread()
                val host = scion.host as MeasurementHost
                val prefs = host.prefs
                MeasurementHost.checkInitialized(prefs)
                val sources = prefs.loadTriggerUriSources()
                val triggerUri = callback.triggerUri as zzoh
                // put replaces any earlier timestamp stored under the same key.
                sources.put(triggerUri.OoooOOo, triggerUri.OoooOOO)
                val prefs2 = host.prefs
                MeasurementHost.checkInitialized(prefs2)
                // The two arrays are parallel. For sources {3 -> 100, 7 -> 250} in index order
                // they hold [3, 7] and [100, 250].
                val uriSources = IntArray(sources.size())
                val uriTimestamps = LongArray(sources.size())
                for (i in 0 until sources.size()) {
                    uriSources[i] = sources.keyAt(i)
                    uriTimestamps[i] = sources.valueAt(i) as Long
                }
                val bundle = Bundle()
                bundle.putIntArray("uriSources", uriSources)
                bundle.putLongArray("uriTimestamps", uriTimestamps)
                prefs2.triggerUriBundle.set(bundle)
                // The retry state is reset only after a successful registration. The next trigger
                // URI is then registered, which continues the chain.
                scion.registrationInProgress = false
                scion.retryMultiplier = 1
                val logger = host.logger
                MeasurementHost.checkComponentInitialized(logger)
                logger.verboseLog.logWithValue(triggerUri.o000oOoO, "Successfully registered trigger URI")
                scion.registerNextTriggerUri()
                return
            }
            2 -> {
                val token = target
                val bundle = payload
                try {
                    // The three-argument method is preferred when present. Otherwise the
                    // two-argument one is used. payload is the receiver and target the first
                    // argument.
                    val method = RecreationMethods.performStopActivity3Params
                    if (method != null) {
                        method.invoke(bundle, token, false, "AppCompat recreation")
                    } else {
                        RecreationMethods.performStopActivity2Params.invoke(bundle, token, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are dropped silently, and other
                    // Throwables are logged.
                    if (e.javaClass == RuntimeException::class.java &&
                        e.message != null && e.message!!.startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }

            }
            3 -> {
                val billingClient = payload as com.android.billingclient.api.OooO0OO_2
                val queryPurchaseHistoryResponseListener =
                    target as HistoryResponseListener
                val billingResult = com.android.billingclient.api.o0Oo0oo_2.OooOO0O
                // The failure is logged first. The listener then gets the same billing result with
                // the shared list.
                billingClient.OooO0oo(
                    com.android.billingclient.api.o0ooOOo_2.OooO00o(
                        24,
                        9,
                        billingResult
                    )
                )
                com.google.android.gms.internal.play_billing.OooO_2.OoooOOO
                queryPurchaseHistoryResponseListener.onHistoryResponse(
                    billingResult,
                    com.google.android.gms.internal.play_billing.OooOOO0_2.OoooOoO
                )
            }
            4 -> {
                val billingClient = payload as com.android.billingclient.api.OooO0OO_2
                val skuDetailsResponseListener =
                    target as com.android.billingclient.api.Oooo0_2
                val billingResult = com.android.billingclient.api.o0Oo0oo_2.OooOO0O
                billingClient.OooO0oo(
                    com.android.billingclient.api.o0ooOOo_2.OooO00o(
                        24,
                        7,
                        billingResult
                    )
                )
                // The listener always gets an empty list with this result.
                skuDetailsResponseListener.OooO0O0(
                    billingResult,
                    ArrayList()
                )
            }
            7 -> {
                val popupShowing = (payload as AutoCompleteTextView).isPopupShowing
                val endIconDelegate = target as com.google.android.material.textfield.OooOOO0_2
                (endIconDelegate.OoooOOO as com.google.android.material.textfield.OooOo_2).OooO0oO(popupShowing)
                (endIconDelegate.OoooOOO as com.google.android.material.textfield.OooOo_2).OooO = popupShowing
            }
            // An Error escaping drainQueue would leave workerRunningState at 4 (RUNNING), and
            // every later drain would then return at the early check without running anything. The
            // state is reset to IDLE under the queue lock and the Error is rethrown.
            8 -> try {
                drainQueue()
            } catch (t: Error) {
                synchronized((target as SequentialExecutor).queue) {
                    (target as SequentialExecutor).workerRunningState = 1
                }
                throw t
            }
            13 -> {
                val pushCallbackStatefulWrapper = (target as ForegroundDispatcher).workManager.processor
                val s = payload as String?
                var spec: WorkSpec? = null
                // The spec is copied under the processor lock. The dispatcher lock is taken
                // afterwards, never nested inside it.
                synchronized(pushCallbackStatefulWrapper.lock) {
                    val worker = pushCallbackStatefulWrapper.getRunningWorker(s)
                    if (worker != null) {
                        spec = worker.workSpec
                    }
                }
                val workSpec = spec
                // Only running work with constraints is tracked. Both maps use the same
                // generational id as key.
                if (workSpec != null && workSpec.hasConstraints()) {
                    val dispatcher = target as ForegroundDispatcher
                    synchronized(dispatcher.lock) {
                        dispatcher.workSpecById.put(WorkSpecKeys.generationalId(workSpec), workSpec)
                        val job = ConstraintTracking.listen(
                            dispatcher.constraintsTracker, workSpec,
                            dispatcher.taskExecutor.dispatcher as CoroutineDispatcher, dispatcher
                        )
                        dispatcher.jobsByWorkSpecId.put(WorkSpecKeys.generationalId(workSpec), job)
                    }
                }

            }
            14 -> {
                val interceptorCallback1 = target as InterceptorCallback
                val postcard = payload as Postcard
                // The latch starts at the interceptor count. With no interceptors it starts at
                // zero and await returns at once.
                val interceptorCountDown = InterceptorCountDownLatch(RouteStore.interceptors.size)
                try {
                    // Execute the interceptors one by one
                    InterceptorServiceImpl._execute(0, interceptorCountDown, postcard)
                    // 等待超时时间, 等待拦截器通知所有任务执行完毕,否则出错
                    interceptorCountDown.await(
                        postcard.timeout.toLong(),
                        TimeUnit.SECONDS
                    )
                    if (interceptorCountDown.count > 0) { // Cancel the navigation this time, if it hasn't return anythings until timeout
                        interceptorCallback1.onInterrupt(
                            com.alibaba.android.arouter.exception.HandlerException("The interceptor processing timed out.")
                        )
                    } else if (null != postcard.tag) { // Maybe some exception in the tag.
                        interceptorCallback1.onInterrupt(
                            com.alibaba.android.arouter.exception.HandlerException(postcard.tag.toString())
                        )
                    } else {
                        interceptorCallback1.onContinue(postcard)
                    }
                } catch (e: Exception) {
                    interceptorCallback1.onInterrupt(e)
                }

            }
            15 -> {
                flushPendingAction()
            }
            16 -> Toast.makeText(
                (target as ToastHelper).app, payload as String?,
                Toast.LENGTH_SHORT
            ).show()
            17 -> {
                val connection = payload as MessengerConnection
                val iBinder = target as IBinder?
                synchronized(connection) {
                    // Everything here happens under the connection lock. A null binder fails the
                    // connection.
                    if (iBinder == null) {
                        connection.fail("Null service connection")
                    } else {
                        try {
                            connection.messenger = MessengerWrapper(iBinder)
                        } catch (e: RemoteException) {
                            connection.fail(e.message)
                            return
                        }
                        // The state is set before the follow-up task is queued.
                        connection.state = 2
                        (connection.client.executor as ScheduledExecutorService)
                            .execute(ConnectionTask(connection, 0))
                    }
                }

            }
            18 -> {
                val scanTask = payload as r3
                val receiver = target as ScanResultReceiver
                val holder = scanTask.OooO0O0 as ScanResultHolder?
                if (holder != null) {
                    receiver.onResult(holder.value)
                }
            }
            19 -> {
                val listener = payload as StatsLogger
                val type = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION
                val pipeline = target as BarcodePipeline
                val aggManager = listener.aggregates
                val typeAgg = aggManager.get(type) as TimingMultimap?
                if (typeAgg != null) {
                    for (handle in typeAgg.keySet()) {
                        val stored = typeAgg.backingMap.get(handle) as Collection<*>? ?: ArrayList<Any?>(3)
                        val list = stored as List<*>
                        val times = ArrayList<Long>(
                            (if (list is RandomAccess) RandomAccessWrappedList(typeAgg, handle, list, null)
                            else WrappedList(typeAgg, handle, list, null)) as Collection<Long>
                        )
                        // Times are sorted ascending before the percentile lookups. With times [5,
                        // 10, 30], avgCost is 45 / 3 = 15 by integer division.
                        Collections.sort(times)
                        val stats = androidx.camera.camera2.internal.o000O00O_2(6)
                        var avgCost = 0L
                        for (time in times) {
                            avgCost += time
                        }
                        // The mask clears the sign bit, so every stored value is non-negative.
                        stats.OoooOo0 =
                            avgCost / times.size and 0x7fffffffffffffffL
                        stats.OoooOOO =
                            StatsLogger.percentile(times, 100.0) and 0x7fffffffffffffffL
                        stats.Ooooo00 =
                            StatsLogger.percentile(times, 75.0) and 0x7fffffffffffffffL
                        stats.OoooOoo =
                            StatsLogger.percentile(times, 50.0) and 0x7fffffffffffffffL
                        stats.OoooOoO =
                            StatsLogger.percentile(times, 25.0) and 0x7fffffffffffffffL
                        stats.OoooOOo =
                            StatsLogger.percentile(times, 0.0) and 0x7fffffffffffffffL
                        val sample = LatencyStats(stats)
                        val itemCount = times.size
                        val options = pipeline.options as DetectorOptions
                        val eventName = handle as EventOptions
                        val prevStats = LogEventBuilder(6)
                        prevStats.clientType =
                            if (options.useThickClient) ClientType.TYPE_THICK else ClientType.TYPE_THIN
                        val dp = AggregatedEventBuilder()
                        dp.eventCount = itemCount and 0x7fffffff
                        dp.options = eventName
                        dp.latencies = sample
                        prevStats.aggregatedEvent = AggregatedEvent(dp)
                        val callback = EventLogTask(
                            prevStats,
                            0
                        )
                        val act = listener.getLoggingKey()
                        BackgroundExecutor.INSTANCE.execute(
                            androidx.appcompat.view.menu.OooOO0O_2(listener, callback, type, act, 2, false)
                        )
                    }
                    // The aggregates for this event type are removed only after every handle has
                    // been queued. The next run then starts empty.
                    aggManager.remove(type)
                }

            }
            23 -> {
                val style =
                    payload as Activity
                ViewUtils.attachToActivity(target as View?, style)
            }
            else -> {
                val scion = target as MeasurementScion
                scion.checkOnWorkerThread()
                scion.checkMeasurementInitialized()
                val bundle = payload as Bundle
                val name1 = bundle.getString("name")
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name1)
                val host =
                    scion.host as MeasurementHost
                // When measurement is disabled the property is kept and only a warning is logged.
                if (!host.isMeasurementEnabled()) {
                    val logger = host.logger
                    MeasurementHost.checkComponentInitialized(logger)
                    logger.warningLog.log("Conditional property not cleared since app measurement is disabled")
                    return
                }
                val property = zzpl(0L, null, name1, "")
                val expiredEvent: zzbh
                try {
                    val utils = host.utils
                    MeasurementHost.checkInitialized(utils)
                    bundle.getString("app_id")
                    expiredEvent = utils.createEvent(
                        bundle.getString("expired_event_name"),
                        bundle.getBundle("expired_event_params"),
                        "",
                        bundle.getLong("creation_timestamp"),
                        0L,
                        true
                    )
                } catch (e: IllegalArgumentException) {
                    return
                }
                val conditionalProperty = zzah(
                    bundle.getString("app_id"),
                    "",
                    property,
                    bundle.getLong("creation_timestamp"),
                    bundle.getBoolean("active"),
                    bundle.getString("trigger_event_name"),
                    null,
                    bundle.getLong("trigger_timeout"),
                    null,
                    bundle.getLong("time_to_live"),
                    expiredEvent
                )
                // The conditional property carries an empty value, with the expired event built
                // above.
                host.getServiceClient().clearConditionalProperty(conditionalProperty)
            }
        }
    }

    override fun toString(): String {
        if (kind == 0) {
            // Kind 0 prints the callback. Kind 8 prints the running task or the state. Other kinds
            // use the default.
            val logger = ToStringBuilder(o0000O0_2::class.java.simpleName)
            val first = target as TriggerUriCallback
            val asyncTask = ValueHolder(5)
            (logger.tail as ValueHolder).next = asyncTask
            logger.tail = asyncTask
            asyncTask.value = first
            val toString = logger.toString()
            return toString
        } else if (kind != 8) {
            return super.toString()
        } else {
            val currentlyRunning = payload as Runnable?
            val value: String
            if (currentlyRunning != null) {
                val running = currentlyRunning.toString()
                // The capacity is running.length + 34: "SequentialExecutorWorker{running=" is 33
                // chars and "}" adds 1.
                value = java.lang.StringBuilder(
                    running.length + 34 /* size of stringbuilder */
                )
                    .append("SequentialExecutorWorker{running=")
                    .append(running)
                    .append("}")
                    .toString()
            } else {
                // Codes 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING. Any other value prints
                // "null".
                val state = (target as SequentialExecutor).workerRunningState
                val state1: String
                state1 =
                    if (state == 1) {
                        "IDLE"
                    } else if (state == 2) {
                        "QUEUING"
                    } else if (state == 3) {
                        "QUEUED"
                    } else if (state == 4) {
                        "RUNNING"
                    } else {
                        "null"
                    }
                // The capacity is state1.length + 32: "SequentialExecutorWorker{state=" is 31
                // chars and "}" adds 1.
                value = java.lang.StringBuilder(
                    state1.length + 32 /* size of stringbuilder */
                )
                    .append("SequentialExecutorWorker{state=")
                    .append(state1)
                    .append("}")
                    .toString()
            }
            return value
        }
    }
}
