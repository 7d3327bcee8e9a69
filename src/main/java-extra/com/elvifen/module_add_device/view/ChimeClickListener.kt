package com.elvifen.module_add_device.view

import android.content.Context
import android.os.Bundle
import android.os.Looper
import api.signin.LifecycleCallback as FragmentCallback
import android.os.Handler
import android.net.Uri
import android.util.Log
import callbacks.DeviceCallback
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.thread.CancelableCountDownLatch as CancelableLatch
import com.facebook.common.time.MonotonicClock as TimeSource
import com.fenrofen.base.entity.app_bean.QuestionInfo
import com.fenrofen.sdk.FenrofenDeviceController as SnapshotManager
import com.google.android.gms.internal.measurement.r3
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import loading.LoadListener
import memo.Memoizer
import nativelib.LoaderContext
import network.FetchCallback
import selection.SelectionListener
import suppliers.ValueSupplier
import encoding.EventEncoding
import encoding.EventOptions
import encoding.EventOptionsSnapshot
import encoding.EventWrapper
import encoding.FallbackEncoder
import encoding.ProtoEncoderBuilder
import encoding.ProtoEncoderContext
import app.util5.UriFilter
import com.facebook.cache.common.CacheKey as UriKey
import com.google.firebase.encoders.EncodingException as EncoderException
import com.google.firebase.encoders.ObjectEncoder as TypedEncoder
import app.player.ClientSettings as LogEvent
import java.io.ByteArrayOutputStream
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import json.JsonEncoderBuilder
import json.JsonEncoderContext

/**
 * Second copy of ChimeClickListener, outside the build: what nothing in the app constructs or
 * calls. Fresco's fetch (the app's fetchers extend the library's HttpUrlConnectionNetworkFetcher),
 * the APN question picker's selection (ApnInfoActivity builds no ChimeClickListener), SoLoader's
 * recovery and its constructor, ARouter's interceptor callbacks (the library's
 * InterceptorServiceImpl makes its own), the measurement constructor, and the else branches of
 * onName and onSuccess(String), which no constructed kind reaches. Also ML Kit's log event
 * encoding (encode and the LogEvent constructor), which only the ML Kit copies in app/encoding and
 * barcode/internal use, and the memory cache's removeMatching, which nothing calls.
 */
open class ChimeClickListener : InterceptorCallback, LoadListener, SelectionListener {

    /**
     * The submit time is stored on the fetch state before the work is queued. The consumer then
     * receives an object holding the future and the callback.
     */
    fun fetch(fetchState: com.facebook.imagepipeline.producers.TimedFetchState, callback: FetchCallback) {
        fetchState.submitTime = (second as TimeSource).now()
        val future: Future<*> = (first as ExecutorService).submit(
            androidx.core.provider.Oooo0_2(this, fetchState, callback, 1)
        )
        val consumer = fetchState.producerContext
        val cancellation = com.facebook.imagepipeline.producers.o0OO00O_2(future, callback, 0)
        (consumer as com.facebook.imagepipeline.producers.OooO0o_2).OooO00o(cancellation)
    }

    fun startFetch(fetchState: com.facebook.imagepipeline.producers.TimedFetchState, callback: FetchCallback) {
        fetch(fetchState, callback)
    }

    /**
     * count is the index of the field being edited. The chosen question text goes into that slot
     * before the field is refreshed and the popup closed.
     */
    override fun onItemSelected(position: Int) {
        val activity = second as ApnInfoActivity
        val values = activity.values
        val index = count
        values[index] = ((first as List<*>)[position] as QuestionInfo).getQuestion()
        ApnInfoActivity.updateApnField(activity, index)
        activity.popupWindow.dismiss()
    }

    /**
     * Returns true when loading should be retried. That happens in two cases. In the first, the
     * source dir still exists and the loader context accepts it; the matching sources are then
     * rebuilt for this context. In the second, the generation has moved past the one captured at
     * construction.
     */
    override fun recover(error: UnsatisfiedLinkError?, sources: Array<com.facebook.soloader.o0Oo0oo_2?>): Boolean {
        val loaderContext = second as LoaderContext
        val context = first as Context
        val sourceDir = context.applicationInfo.sourceDir
        val sourceExists = com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(sourceDir)
        var i = 0
        if (sourceExists && loaderContext.refresh(sourceDir)) {
            while (i < sources.size) {
                val source = sources[i]
                if (source is com.facebook.soloader.o00Ooo_2) {
                    sources[i] = source.OooO00o(context)
                }
                i++
            }
            return true
        }
        val expected = count
        // Read under the loader context's lock, the same way the constructor captured the starting
        // generation.
        val current = synchronized(loaderContext) {
            loaderContext.generation
        }
        if (expected != current) {
            Log.w("soloader.recovery.DetectDataAppMove", "Context was updated (perhaps by another thread)")
            return true
        }
        return false
    }

    /**
     * Releases one count on the latch and moves on to the interceptor at index count + 1.
     */
    override fun onContinue(postcard: Postcard?) {
        val latch = first as CancelableLatch
        latch.countDown()
        InterceptorServiceImpl._execute(count + 1, latch, postcard)
    }

    /**
     * Stores the failure message on the postcard, then drains the latch to zero so every waiter is
     * released. A null exception gets a default message.
     */
    override fun onInterrupt(exception: Throwable?) {
        (second as Postcard).setTag(
            if (exception == null) com.alibaba.android.arouter.exception.HandlerException("No message.") else exception.message
        )
        val latch: CountDownLatch = first as CancelableLatch
        while (latch.count > 0L) {
            latch.countDown()
        }
    }

    /**
     * The generation seen here is what recover later compares against to spot an update by another
     * thread.
     */
    constructor(context: Context, loaderContext: LoaderContext) {
        kind = 16
        first = context
        second = loaderContext
        val generation = synchronized(loaderContext) {
            loaderContext.generation
        }
        count = generation
    }

    constructor(source: r3) {
        kind = 14
        second = Memoizer.of(150, ValueSupplier(this, 19))
        first = source
    }

    override fun onName(message: String?) {
        when (kind) {
            else -> (first as DeviceCallback).onFailed(102, message)
        }
    }

    override fun onSuccess(result: String?) {
        when (kind) {
            else -> (second as SnapshotManager).deliverResult(count, first as DeviceCallback)
        }
    }

    /**
     * Entries leave through the iterator so the map can shrink while it is walked. Each removed
     * value's size comes off count, keeping the same total that put and remove keep.
     */
    @Synchronized
    fun removeMatching(filter: UriFilter): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val iterator = (second as LinkedHashMap<Any?, Any?>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val uri = filter.uri as Uri
            val uriKey = key as UriKey
            if (uriKey.containsUri(uri)) {
                list.add(entry.value)
                val size = count
                val value = entry.value
                count = size - (if (value == null) 0 else (first as ValueSizer<Any?>).getSizeInBytes(value))
                iterator.remove()
            }
        }
        return list
    }

    /**
     * Format 0 encodes the event as JSON text and returns its UTF-8 bytes. Any other value uses
     * the protobuf encoder.
     */
    fun encode(format: Int): ByteArray {
        val event = first as LogEvent
        (second as EventOptions).jsonFormat = 1 == (format xor 1)
        val options = second as EventOptions
        options.extraFlag = false
        event.details = EventOptionsSnapshot(options)
        try {
            EventEncoding.initialize()
            val encoding = EventEncoding.instance
            if (format == 0) {
                val wrapper = EventWrapper(event)
                val builder = JsonEncoderBuilder()
                encoding.configure(builder)
                builder.ignoreNullValues = true
                val writer = StringWriter()
                try {
                    val context = JsonEncoderContext(
                        writer,
                        builder.objectEncoders,
                        builder.valueEncoders,
                        builder.fallbackEncoder,
                        builder.ignoreNullValues
                    )
                    context.add(wrapper)
                    context.close()
                    context.writer.flush()
                } catch (e: IOException) {
                }
                return writer.toString().toByteArray(charset("utf-8"))
            }
            val wrapper = EventWrapper(event)
            val builder = ProtoEncoderBuilder()
            builder.objectEncoders = HashMap<Any?, Any?>()
            builder.valueEncoders = HashMap<Any?, Any?>()
            builder.fallbackEncoder = ProtoEncoderBuilder.DEFAULT_FALLBACK
            encoding.configure(builder)
            // Copies of the builder's maps, so the encoder context does not share them with the
            // builder.
            val objectEncoders = HashMap(builder.objectEncoders as HashMap<Any?, Any?>)
            val valueEncoders = HashMap(builder.valueEncoders as HashMap<Any?, Any?>)
            val fallbackEncoder = builder.fallbackEncoder as FallbackEncoder
            val stream = ByteArrayOutputStream()
            try {
                val context = ProtoEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder)
                // The wrapper type needs a registered object encoder; without one an
                // EncoderException is thrown before anything is written.
                val encoder = objectEncoders.get(EventWrapper::class.java) as TypedEncoder<Any?>?
                if (encoder == null) {
                    throw EncoderException("No encoder for " + EventWrapper::class.java)
                }
                encoder.encode(wrapper, context)
            } catch (e: IOException) {
            }
            return stream.toByteArray()
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }
    }

    constructor(event: LogEvent, format: Int) {
        kind = 20
        second = EventOptions(0)
        first = event
        EventEncoding.initialize()
        count = format
    }

    /**
     * Marks the host as created and keeps the bundle. Each callback gets the sub-bundle stored
     * under its own tag, or null when there is no saved state.
     */
    fun dispatchCreate(bundle: Bundle?) {
        count = 1
        second = bundle
        for ((key, value) in first as Map<*, *>) {
            (value as FragmentCallback).onCreate(if (bundle != null) bundle.getBundle(key as String) else null)
        }
    }

    /**
     * Tags are unique per host; adding a repeated tag throws IllegalArgumentException.
     */
    fun addCallback(tag: String, callback: FragmentCallback) {
        val map = first as MutableMap<String, FragmentCallback>
        if (map.containsKey(tag)) {
            // 59 is the length of the two fixed message parts, 27 plus 32 characters, so the
            // builder does not need to regrow.
            val capacity = tag.length + 59
            val message = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(
                StringBuilder(capacity),
                "LifecycleCallback with tag ",
                tag,
                " already added to this fragment."
            )
            throw IllegalArgumentException(message)
        }
        map.put(tag, callback)
        // dispatchCreate sets count to 1. A callback added after that is handed to a runnable on
        // the main looper instead of waiting for a dispatch that has already happened.
        if (count > 0) {
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).post(androidx.core.provider.Oooo0_2(this, callback, tag, 7))
        }
    }

    /**
     * Writes each callback's state into a fresh bundle under its tag, the layout dispatchCreate
     * reads back. A null bundle saves nothing.
     */
    fun dispatchSaveInstanceState(bundle: Bundle?) {
        if (bundle != null) {
            for ((key, value) in first as Map<*, *>) {
                val state = Bundle()
                (value as FragmentCallback).onSaveInstanceState(state)
                bundle.putBundle(key as String, state)
            }
        }
    }

}
