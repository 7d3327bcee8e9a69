/*
 * Adapts a Fresco producer into a data source whose results are closeable references. Creating it
 * reports the request start and asks the producer for results. Readers get clones, and closing it
 * early reports and cancels the request.
 */
package app.image3

import com.facebook.imagepipeline.producers.BaseProducerContext
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.o000Oo0_2
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.listener.RequestListener2

import com.facebook.datasource.AbstractDataSource

import com.facebook.common.references.CloseableReference as CloseableRef

import com.facebook.imagepipeline.systrace.FrescoSystrace

class ImageRequestTask(
    producer: Producer<Any?>,
    @JvmField val producerContext: SettableProducerContext,
    @JvmField val requestListener: RequestListener2
) : AbstractDataSource<Any?>() {
    override fun closeResult(bitmapBaseAlarmInfo: Any?) {
        // 释放结果引用
        CloseableRef.closeSafely(bitmapBaseAlarmInfo as CloseableRef<*>?)
    }

    override fun getResult(): Any? {
        // A clone is handed out so the caller owns its own reference and the stored result stays
        // valid until closeResult.
        val result = super.getResult() as CloseableRef<*>?
        return CloseableRef.cloneOrNull(result)
    }

    override fun close(): Boolean {
        // The base close returns false once already closed, so a repeated close returns false and
        // never notifies the listener twice.
        if (!super.close()) {
            return false
        }

        // If not finished yet, report the cancellation and cancel the producer context
        if (!isFinished()) {
            val listener: RequestListener2 = requestListener
            val context: BaseProducerContext = producerContext
            // The listener hears of the cancellation before the context is cancelled, and a
            // finished request skips both.
            listener.onRequestCancellation(context)
            context.cancel()
        }

        return true
    }

    init {
        FrescoSystrace.isTracing()
        val extras = producerContext.extras
        FrescoSystrace.isTracing()
        // The start is reported before production so it precedes any result event, even one
        // delivered synchronously.
        requestListener.onRequestStart(producerContext)
        FrescoSystrace.isTracing()
        producer.produceResults(o000Oo0_2(this, 1), producerContext)
    }
}
