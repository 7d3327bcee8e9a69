package app.callback9

import app.mapper.ResultMapper
import app.router.CallableRouter
import app.pet.feed.SettingsSource
import app.stream.DelayedTask
import app.stream.ThreadMode
import app.stream.ops.AsyncTask2
import app.stream.ops.ConcatMapTask
import app.stream.ops.EmptyResultHolder
import app.stream.ops.ObservableRetry
import app.stream.ops.ScalarMapTask
import app.stream.source.ConnectListener
import functions.ObjectHelper
import io.reactivex.functions.Function as Transformer
import app.ai.AiTypeHolder
import app.camera.CameraButtonListener
import androidx.room.o00000OO_2

/**
 * Second copy (outside the build): CallbackDispatcher's retried-upload transformer (apply), which no
 * file of the app builds with a CallableRouter (a type that exists nowhere), written against
 * RxJava operator internals, and onResultReceived with the two supertypes that exist nowhere
 * (no file builds it with a DelayedCheckRunnable); also accept's kinds 16 and 28 (a member of
 * o00000OO_2 that exists nowhere), which no file constructs; moved unchanged from
 * src/main/java/app/callback9/CallbackDispatcher.kt.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : Transformer<Any?, Any?>, CameraButtonListener, AiTypeHolder {


    /** Delegates apply(Any?) to target. */
    override fun apply(input: Any): Any? {
        val router = target as CallableRouter
        // The input must be a List of ByteArray. Each payload becomes its own task that is retried
        // up to 3 times, so one failing payload does not fail the rest on its first error.
        val payloads = input as List<ByteArray>

        // Wrap each payload into a callable task retried up to 3 times
        val tasks = ArrayList<ObservableRetry>()
        for (data in payloads) {
            val callable = CallableRouter(11, router, data)
            val source = AsyncTask2(callable, 0)
            val policy = SettingsSource(6, (0).toByte())
            policy.target = 0
            tasks.add(ObservableRetry(source, policy, 3))
        }

        // Merge all wrapped task sources into one stream
        val mergedObservable = DelayedTask.fromList(tasks)

        val bufferSize = ThreadMode.BUFFER_SIZE
        // The prefetch size must be positive before the concat step is built.
        ObjectHelper.verifyPositive(bufferSize, "prefetch")
        val mergedSource: Any = mergedObservable
        // When the merged source can yield its value directly, a null value gives the shared empty
        // result and any other value a single mapped result; otherwise the sources are
        // concatenated in order with the configured buffer size.
        val result = if (mergedSource is ConnectListener) {
            // A single known value needs no concatenation
            val value = mergedSource.call()
            if (value == null) EmptyResultHolder.INSTANCE else ScalarMapTask(value, ObjectHelper.IDENTITY)
        } else {
            ConcatMapTask(mergedObservable, bufferSize, 2, 1)
        }
        // The mapping is applied on both paths, so callers see the same result type either way.
        return result.map(ResultMapper.INSTANCE)
    }


    /** Delegates onResultReceived(*) to target. */
    override fun onResultReceived(obj: Any?) {
        (target as DelayedCheckRunnable).performCheck()
    }

    fun accept(obj: Any?) {
        when (kind) {
            16 -> {
                val receiver = target as o00000OO_2
                receiver.OooO0Oo(obj)
                return
            }
            28 -> {
                val listener = target as o00000OO_2
                listener.OooO0Oo(obj)
                return
            }
        }
    }
}
