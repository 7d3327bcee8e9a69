package app.image3

import com.facebook.imagepipeline.producers.BaseProducerContext as OooO0o_2
import com.facebook.imagepipeline.producers.Producer as o000O0_2
import com.facebook.imagepipeline.producers.o000Oo0_2
import com.facebook.imagepipeline.producers.SettableProducerContext as o00_2
import com.facebook.imagepipeline.listener.RequestListener2 as o0O0O00_2

import com.facebook.datasource.AbstractDataSource as AlarmPage

import com.facebook.common.references.CloseableReference as CloseableRef

import com.facebook.imagepipeline.systrace.FrescoSystrace as TraceHelper

class ImageRequestTask(
    producer: o000O0_2<Any?>,
    @JvmField val producerContext: o00_2,
    @JvmField val requestListener: o0O0O00_2
) : AlarmPage<Any?>() {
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
        // When the base class refuses to close, nothing is cancelled and false is returned.
        if (!super.close()) {
            return false
        }

        // If not finished yet, report the cancellation and cancel the producer context
        if (!isFinished()) {
            val listener: o0O0O00_2 = requestListener
            val context: OooO0o_2 = producerContext
            listener.onRequestCancellation(context)
            context.cancel()
        }

        return true
    }

    init {
        TraceHelper.isTracing()
        val extras = producerContext.extras
        TraceHelper.isTracing()
        // The listener is told of the request before the producer starts, so its start event
        // always comes before any result.
        requestListener.onRequestStart(producerContext)
        TraceHelper.isTracing()
        producer.produceResults(o000Oo0_2(this, 1), producerContext)
    }
}
