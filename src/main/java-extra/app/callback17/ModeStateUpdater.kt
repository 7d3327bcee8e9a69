// SuspendLambda is internal to the Kotlin standard library but is referenced directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callback17

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.camera.core.impl.CameraInternal as o0OO00O_2
import androidx.camera.view.PreviewView
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.SurfaceRequest.TransformationInfo
import androidx.camera.core.SurfaceRequest.TransformationInfoListener
import com.google.firebase.messaging.FirebaseMessaging
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.widget.CancelRunnable
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew
import concurrent.CancelableFuture
import coroutines.Builders
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job.Key as JobKey
import coroutines.Scopes
import deferred.DeferredCall
import com.google.android.datatransport.Encoding
import eventstore.EventStore
import eventstore.EventStoreConfig
import eventstore.StoreFunction
import eventstore.StoredEvent
import eventstore.TimeWindowQuery
import executors.DirectExecutor
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.camera.core.Logger as CameraLogger
import metrics.ClientMetrics
import metrics.DroppedEvent
import metrics.DroppedReason
import metrics.GlobalMetrics
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import play.ControlMode
import app.playback.PlaybackCloudControlMode
import preview.PreviewCallback
import com.google.android.datatransport.runtime.util.PriorityMapping
import scheduling.EventScheduler
import state.CallbackState
import store.TokenStore
import support.TaskResults
import com.google.android.datatransport.runtime.logging.Logging as TransportLog
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import tasks.CancellationSource
import tasks.Continuation2 as Continuation
import tasks.SuccessContinuation
import tasks.Task
import tasks.ResultCallback as TaskCompletionSource
import com.google.android.datatransport.runtime.EncodedPayload
import app.callback3.TransportContext
import transport.TransportEvent
import android.text.TextUtils as TextChecks
import queue.PayloadQueue
import upload.UploadCallbackHolder
import sender.PayloadSender
import tasks.FailureListener
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Second copy (outside the build): the ModeStateUpdater members and kinds that no file constructs or
 * calls, moved unchanged from src/main/java/app/callback17/ModeStateUpdater.kt (PLAN step 4).
 */
class ModeStateUpdater(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : TransformationInfoListener, Continuation, BaseQuickAdapter.OnItemClickListener, FutureResolver<Any?>, CriticalSection<Any?>,
    StoreFunction, SuccessContinuation, FailureListener {

    /**
     * This wraps a coroutine context, start mode and block as kind 13 for attachCompleter. A
     * Function2 that is not a SuspendLambda fails the cast here.
     */
    constructor(context: CoroutineContext?, start: CoroutineStart?, function: Function2<*, *, *>?) :
        this(context, start, function as SuspendLambda?, 13)

    /**
     * camera goes into second and observer into third, where clearStreamStateObserver reads them.
     */
    constructor(callback: PreviewCallback?, observer: CallbackState?, camera: o0OO00O_2?) : this(callback, camera, observer, 1)

    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val callback = first as PreviewCallback
        val camera = second as o0OO00O_2
        val request = third as SurfaceRequest
        val previewView = callback.first as PreviewView
        CameraLogger.d("PreviewView", "Preview transformation info updated. $info")
        val isFrontCamera = camera.cameraInfoInternal.lensFacing == 0
        val transform = previewView.OoooOo0
        val size = request.resolution
        CameraLogger.d("PreviewTransform", "Transformation info set: $info $size $isFrontCamera")
        transform.cropRect = info.cropRect
        transform.rotationDegrees = info.rotationDegrees
        transform.targetRotation = info.targetRotation
        // targetRotation is read back after assignment, so the -1 check sees the value the
        // transform holds.
        val targetRotation = transform.targetRotation
        transform.resolution = size
        transform.isFrontCamera = isFrontCamera
        transform.hasCameraTransform = info.hasCameraTransform()
        transform.sensorToBufferTransform = info.sensorToBufferTransform
        if (targetRotation != -1) {
            previewView.OoooOoO = previewView.OoooOOO is SurfaceViewImplementation
        } else {
            previewView.OoooOoO = true
        }
        // This is called last so it sees every transform field set above.
        previewView.OooO00o()
    }

    fun clearStreamStateObserver() {
        val callback = first as PreviewCallback
        val observer = third as CallbackState
        val camera = second as o0OO00O_2
        val reference = (callback.first as PreviewView).Ooooo00
        // This clears the shared reference only while it still holds this observer. A failed
        // compareAndSet is retried only if the reference is still this observer. If another
        // observer has taken its place, the loop ends without touching it, and the state becomes
        // IDLE only when this call did the clearing.
        do {
            if (reference.compareAndSet(observer, null)) {
                observer.updateState(StreamState.IDLE)
                break
            }
        } while (reference.get() === observer)
        val future: Future<*>? = observer.pending as CancelableFuture?
        if (future != null) {
            // cancel(false) does not interrupt a task that is already running. pending is cleared
            // so a later call does not cancel it again.
            future.cancel(false)
            observer.pending = null
        }
        // The observer is detached from the camera only after its state and pending work are
        // cleared.
        camera.cameraState.removeObserver(observer)
    }

    /**
     * Cancelling the completer runs the listener for the job taken from the context, which is null
     * when the context has no Job. The block is then launched in a scope built from that same
     * context.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        val context = first as CoroutineContext
        val start = second as CoroutineStart?
        val block = third as SuspendLambda?
        val job = context.get(JobKey) as Job?
        completer.addCancellationListener(CancelRunnable(job, 9), DirectExecutor.INSTANCE)
        return Builders.launch(Scopes.scopeOf(context), null, start,
            androidx.room.o0ooOOo_2(block as Function2<*, *, *>?, completer, null), 1)
    }

    override fun apply(o: Any?): Any? {
        val cacheFull = DroppedReason.CACHE_FULL
        when (kind) {
            15 -> {
                val store = first as EventStore
                val event = second as TransportEvent
                val payload = event.payload
                val transportName = event.transportName
                val transportContext = third as TransportContext
                val database = o as SQLiteDatabase
                val zero: Int = 0
                // Storage size is page_size times page_count, read from the store's own database
                // handle. For example, 4096-byte pages times 2560 pages gives 10,485,760 bytes. At
                // or above maxStorageBytes the event is counted as dropped with CACHE_FULL,
                // nothing is inserted, and -1 is returned.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val result: Long
                if (storageSize >= config.maxStorageBytes) {
                    store.recordDroppedEvent(1L, cacheFull, transportName)
                    result = -1L
                } else {
                    // An existing transport context row is reused. A new row starts with
                    // next_request_ms 0, and extras are stored Base64-encoded (flag 0) only when
                    // present.
                    val existingId = EventStore.getTransportContextId(database, transportContext)
                    val contextId: Long = if (existingId != null) {
                        existingId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.backendName)
                        contextValues.put("priority", PriorityMapping.toInt(transportContext.priority))
                        contextValues.put("next_request_ms", zero)
                        val extras = transportContext.extras
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, 0))
                        }
                        // insert returns the new row id, or -1 if the insert fails. That value
                        // becomes context_id of the event.
                        database.insert("transport_contexts", null, contextValues)
                    }
                    val maxBlobSize = config.maxBlobBytesPerRow
                    val bytes = payload.bytes
                    // A payload no larger than maxBlobBytesPerRow stays inline in the events row,
                    // and an empty payload is always inline. Larger payloads leave an empty
                    // payload column and are split below.
                    val inline = bytes.size <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", transportName)
                    eventValues.put("timestamp_ms", event.eventMillis)
                    eventValues.put("uptime_ms", event.uptimeMillis)
                    eventValues.put("payload_encoding", payload.encoding.name)
                    eventValues.put("code", event.code)
                    eventValues.put("num_attempts", zero)
                    eventValues.put("inline", inline)
                    eventValues.put("payload", if (inline) bytes else ByteArray(0))
                    eventValues.put("product_id", event.productId)
                    eventValues.put("pseudonymous_id", event.pseudonymousId)
                    eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    val eventId = database.insert("events", null, eventValues)
                    if (!inline) {
                        // Payloads larger than one row are stored in numbered chunks
                        val partCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (part in 1..partCount) {
                            val chunk = Arrays.copyOfRange(bytes, (part - 1) * maxBlobSize, Math.min(part * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", part)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row tied to the new event
                    // id.
                    val iterator = Collections.unmodifiableMap(event.metadata).entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String?)
                        metadataValues.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    result = eventId
                }
                return result
            }
            16 -> {
                val store = first as EventStore
                val events = second as ArrayList<StoredEvent>
                val transportContext = third as TransportContext?
                val cursor = o as Cursor
                // Column positions are fixed. They must match the query that produced this cursor:
                // 0 id, 1 transport name, 2 and 3 times, 4 encoding, 5 inline payload, 6 code, 7
                // inline flag, 8 to 11 optional fields.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = com.bumptech.glide.OooOO0O_2(3)
                    builder.Ooooo00 = HashMap()
                    val transportName = cursor.getString(1)
                    // A row without a transport name aborts the whole read with
                    // NullPointerException. Events already added to the list stay there.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.OoooOOO = transportName
                    builder.OoooOoO = cursor.getLong(2)
                    builder.OoooOoo = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A NULL encoding column falls back to EventStore.DEFAULT_ENCODING rather
                        // than failing.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.OoooOo0 = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        // Chunks are read in sequence_num order, so joining them rebuilds the
                        // payload that kind 15 split up. The cursor is closed in finally even if a
                        // read throws.
                        val payloadCursor = store.getDatabase().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num",
                        )
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalLength += blob.size
                            }
                            // The lengths are summed first so the result is allocated once. Chunks
                            // of 80000, 80000 and 40000 bytes give one 200000-byte array, filled
                            // at offsets 0, 80000 and 160000.
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        builder.OoooOo0 = EncodedPayload(encoding, bytes)
                    }
                    // Optional columns that are NULL leave the builder field unset instead of
                    // writing zero or an empty value.
                    if (!cursor.isNull(6)) {
                        builder.OoooOOo = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.Ooooo0o = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.OooooO0 = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.OooooOO = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.OooooOo = cursor.getBlob(11)
                    }
                    val event = builder.OooO0oO()
                    events.add(StoredEvent(id, transportContext, event))
                }
                return null
            }
            else -> {
                val store = first as EventStore
                val droppedBySource = second as HashMap<String?, MutableList<DroppedEvent>>
                val call = third as DeferredCall
                val sources = call.second as ArrayList<LogSourceMetrics>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = DroppedReason.REASON_UNKNOWN
                    // Stored reason codes 1 to 6 map to specific DroppedReason values, and 0 maps
                    // to REASON_UNKNOWN. Any other code is logged and also treated as
                    // REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DroppedReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason = cacheFull
                        } else if (reasonCode == 3) {
                            reason = DroppedReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason = DroppedReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason = DroppedReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason = DroppedReason.SERVER_ERROR
                        } else {
                            TransportLog.d(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode,
                            )
                        }
                    }
                    val count = cursor.getLong(2)
                    // Rows are grouped per log source. The first row of a source creates its list,
                    // and later rows append in cursor order.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    droppedBySource.get(logSource)!!.add(DroppedEvent(count, reason))
                }
                for (entry in droppedBySource.entries) {
                    val defaultValue = LogSourceMetrics.DEFAULT_VALUE
                    ArrayList<Any?>()
                    val key = entry.key
                    val dropped = Collections.unmodifiableList(entry.value)
                    sources.add(LogSourceMetrics(key, dropped))
                }
                val now = store.clock.getTime()
                call.first = store.inTransaction(TimeWindowQuery(now)) as TimeWindow?
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The reported storage limit comes from EventStoreConfig.DEFAULT, not from
                // store.config.
                val maxStorageSize = EventStoreConfig.DEFAULT.maxStorageBytes
                val storageMetrics = StorageMetrics(storageSize, maxStorageSize)
                call.third = GlobalMetrics(storageMetrics)
                call.fourth = store.packageNameProvider.get() as String?
                return ClientMetrics(call.first as TimeWindow?, Collections.unmodifiableList(sources),
                    call.third as GlobalMetrics?, call.fourth as String?)
            }
        }
    }

    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val transportContext = second as TransportContext
        val event = third as TransportEvent
        val eventStore = scheduler.eventStore as EventStore
        val priority = transportContext.priority
        val transportName = event.transportName
        val backendName = transportContext.backendName
        val tag = TransportLog.tag("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=$priority, name=$transportName for destination $backendName")
        }
        // The insert runs as kind 15 inside a store transaction, and its result is -1 when storage
        // is full. Work is scheduled for the context either way.
        eventStore.inTransaction(ModeStateUpdater(eventStore, event, transportContext, 15)) as Long
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val alarmAdapter = first as NewPlaybackCloudAlarmMsgAdapter
        val fragment: PlaybackCloudFragmentNew = second as HuntPlaybackCloudFragmentNew
        val mode: ControlMode = third as PlaybackCloudControlMode
        val item = alarmAdapter.getItem(position)
        val message = item as DeviceAlarmMessage
        // A message without an image opens the action dialog and does not seek.
        if (TextChecks.isEmpty(message.imageUrl1)) {
            fragment.showActionDialog(position)
            return
        }
        val cloudMode = mode.modeManager.getMode(2) as PlaybackCloudControlMode
        // Seeking is allowed when the mode is not cloud-only, when the message has video URLs, or
        // when storageType is "1".
        if (!cloudMode.cloudOnly || message.videoUrl != null && message.videoUrl.size != 0 || message.storageType == "1") {
            val createDate = message.createDate
            try {
                // The time part after the space is split into hour, minute and second
                val dateParts = Regex(" ").split(createDate!!).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dateParts.size >= 2) {
                    val startHour = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                    )
                    val startMinute = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[1],
                    )
                    val startSecond = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[2],
                    )
                    // The play state is reset before seeking to the alarm time.
                    mode.playerView.setPlayState(0)
                    cloudMode.seekTo(startHour, startMinute, startSecond)
                    val record = VideoTimeRecord()
                    record.StartHour = startHour
                    record.StartMinute = startMinute
                    record.StartSecond = startSecond
                    alarmAdapter.selectedRecord = record
                    alarmAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
    }

    override fun then(task: Task): Any? {
        val completionSource = first as TaskCompletionSource
        val cancelled = second as AtomicBoolean
        val cancellation = third as CancellationSource
        if (task.isSuccessful()) {
            // trySet calls leave the completion source unchanged if it already has an outcome.
            completionSource.trySetResult(task.getResult())
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException())
        } else if (cancelled.getAndSet(true)) {
            cancellation.cancel()
        }
        return TaskResults.forResult(null)
    }

    override fun then(result: Any?): Task {
        val messaging = first as FirebaseMessaging
        val scope = second as String?
        val previousToken = third as com.google.firebase.messaging.oo000o_2?
        val token = result as String?
        val store = FirebaseMessaging.OooO0OO(messaging.OooO0O0)
        val subtype = messaging.OooO0Oo()
        val appVersion = messaging.OooO0oo.OooO0Oo()
        // Writing under the store lock keeps concurrent token saves from interleaving. commit
        // writes synchronously. A null serialized value writes nothing.
        synchronized(store) {
            val serialized = com.google.firebase.messaging.oo000o_2.OooO00o(System.currentTimeMillis(), token, appVersion)
            if (serialized != null) {
                val editor = (store.preferences as SharedPreferences).edit()
                editor.putString(TokenStore.keyFor(subtype, scope), serialized)
                editor.commit()
            }
        }
        // onNewToken is sent only when there was no previous token or the token changed, and only
        // for the default app. A null token with a previous one present throws
        // NullPointerException.
        if (previousToken == null || !token!!.equals(previousToken.OooO00o)) {
            val app = messaging.OooO00o
            app.checkNotDeleted()
            if ("[DEFAULT]" == app.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                com.google.firebase.messaging.OooOOO_2(messaging.OooO0O0).OooO0O0(intent)
            }
        }
        return TaskResults.forResult(token)
    }

    /**
     * The failed payload goes back on the queue, and the sender's completion is set with a null
     * result, not an exception.
     */
    override fun onFailure(e: Exception) {
        val queue = first as PayloadQueue
        val payload = second as ByteArray?
        val holder = third as UploadCallbackHolder
        (queue.first as ConcurrentLinkedQueue<ByteArray?>).add(payload)
        (holder.first as PayloadSender).completion.setResult(null)
    }
}
