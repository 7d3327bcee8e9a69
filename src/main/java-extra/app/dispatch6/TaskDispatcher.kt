package app.dispatch6

import app.wifi.WifiInfoRunnable
import android.util.Log
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import app.device.wrapper.TaggedHolder
import app.cloud.callback.MultiCallbackHandler
import app.restore.TaggedCallback
import app.restore.ConfigGeneration
import app.record.DayRecordTask
import app.data.DataInfo
import app.preview.ShotConsumer
import app.preview.QuabeNiaPreviewViewModel
import app.message.MessageHandler
import app.message.MessageDecoder
import app.message.ProgressCallback
import app.message.PredicateCallback
import app.ble.BleStringCallback
import app.queue.QueueNode
import app.channel.MessageChannel

/**
 * Second copy (outside the build): TaskDispatcher's kinds and members that no file of the app
 * constructs or calls (the kind-18 lock-free queue, Flutter's message, settings and keyboard
 * channels, the BLE string command answer), moved unchanged from src/main/java/app/dispatch6/TaskDispatcher.kt.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var payload: Any?
) : ProgressCallback,
    PredicateCallback,
    WifiInfoRunnable,
    BleStringCallback {

    /**
     * Kind 0xe (14) wraps a handler, with an empty map as the initial payload returned by
     * dispatch.
     */
    constructor(handler: MultiCallbackHandler) : this(
        0xe,
        handler,
        HashMap<Any, Any>()
    ) {
    }

    /**
     * Polls until an element is null or the queue reports empty. A null element can never be
     * stored because offer rejects it.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) continue
    }

    /**
     * Empty means head and tail are the same node, so this is only meaningful for kind 18, where
     * both fields hold AtomicReferences.
     */
    override fun isEmpty(): Boolean {
        val get = (target as AtomicReference<Any?>).get()
        return get === (payload as AtomicReference<Any?>).get()
    }

    /**
     * Producer side: swap the tail first, then link the previous tail to the new node. Between
     * those two steps poll can see a tail that differs from head while head has no successor yet,
     * which is why poll spins.
     */
    override fun offer(element: Any?): Boolean {
        // Null is rejected because poll uses a null return to mean empty.
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        } else {
            val node = QueueNode()
            node.value = element
            val andSet = (payload as AtomicReference<QueueNode>).getAndSet(node)
            andSet.lazySet(node)
            return true
        }
    }

    /**
     * If the handler throws a RuntimeException, the reply is still answered with null so the
     * caller is not left waiting. Other throwables are not caught here.
     */
    override fun onResult(value: ByteBuffer?, reply: DataInfo?) {
        val channel = target as MessageChannel
        try {
            (payload as MessageHandler).onMessage(
                (channel.codec as MessageDecoder).decode(value),
                NewConfig(18, this, reply)
            )
        } catch (r: RuntimeException) {
            Log.e(
                "BasicMessageChannel#" + channel.name,
                "Failed to handle message",
                r
            )
            reply!!.reply(null)
        }
    }

    /**
     * Removes the acknowledged generation. The log fires when the queue is empty after removal.
     */
    override fun invoke(result: Any?) {
        val holder = target as TaggedHolder
        val queue = holder.queue as ConcurrentLinkedQueue<Any?>
        val generation = payload as ConfigGeneration
        queue.remove(generation)
        if ((holder.queue as ConcurrentLinkedQueue<Any?>).isEmpty()) {
            Log.e(
                "SettingsChannel",
                "The queue becomes empty after removing config generation " + generation.generation
            )
        }
    }

    /**
     * With no record task attached, this returns the current payload map unchanged. Only
     * "getKeyboardState" refreshes it; any other method is reported as done without a result.
     */
    override fun dispatch(
        call: ActionDispatcher,
        result: TaggedCallback
    ) {
        val dayRecordTask = (target as MultiCallbackHandler).payload as DayRecordTask?
        if (dayRecordTask == null) {
            result?.onResult(payload as Map<*, *>?)
            return
        }

        when (call.target as String?) {
            "getKeyboardState" -> try {
                val shotConsumer =
                    (dayRecordTask.elements as Array<QuabeNiaPreviewViewModel>)[0] as ShotConsumer
                // The map is wrapped read-only, so callers of onResult cannot modify the
                // consumer's map.
                payload = Collections.unmodifiableMap(shotConsumer.map)
            } catch (e: IllegalStateException) {
                // On failure only the error is reported; onResult is not called.
                result?.onError("error", e.message, null)
                return
            }

            else -> {
                result?.onDone()
                return
            }
        }

        result?.onResult(payload as Map<*, *>?)
    }

    /**
     * Single-consumer dequeue: the head node is always a consumed sentinel, so the value lives in
     * the node after it. Returns null only when head and tail are the same node, i.e. the queue is
     * empty.
     */
    override fun poll(): Any? {
        val target1 = target as AtomicReference<QueueNode?>
        val currentHeadNode = target1.get()
        val nextNode = currentHeadNode!!.get()

        if (nextNode != null) {
            val result: Any? = nextNode.value
            // Clearing the value before the node becomes the new head keeps the dequeued element
            // from staying reachable through the sentinel.
            nextNode.value = null
            target1.lazySet(nextNode)
            return result
        } else if (currentHeadNode !== (payload as AtomicReference<QueueNode?>).get()) {
            var nextNode2: QueueNode?
            while (currentHeadNode!!.get().also { nextNode2 = it } == null) {
            }
            val result = nextNode2!!.value
            nextNode2!!.value = null
            target1.lazySet(nextNode2)
            return result
        }
        return null
    }
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // kind 18: an empty linked queue whose head and tail share one sentinel node
            18 -> {
                val tail = AtomicReference<QueueNode?>()
                payload = tail
                val head = AtomicReference<QueueNode?>()
                target = head
                val node = QueueNode()
                // The head can use a lazy store, but the tail uses getAndSet. The constructor
                // publishes both before any producer or consumer sees this object.
                head.lazySet(node)
                tail.getAndSet(node)
            }

            else -> {
            }
        }
    }

}
