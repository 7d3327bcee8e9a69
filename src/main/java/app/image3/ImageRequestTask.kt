package app.image3

import com.facebook.imagepipeline.producers.OooO0o_2
import com.facebook.imagepipeline.producers.o000O0_2
import com.facebook.imagepipeline.producers.o000Oo0_2
import com.facebook.imagepipeline.producers.o00_2
import com.facebook.imagepipeline.producers.o0O0O00_2

import app.datasource.AlarmPage

import app.reference.CloseableRef

import app.trace.TraceHelper

class ImageRequestTask(
    producer: o000O0_2,
    @JvmField val producerContext: o00_2,
    @JvmField val requestListener: o0O0O00_2
) : AlarmPage() {
    override fun releaseResult(bitmapBaseAlarmInfo: Any?) {
        // 释放结果引用
        CloseableRef.closeSafely(bitmapBaseAlarmInfo as CloseableRef<*>?)
    }

    override fun getResult(): Any? {
        // A clone is handed out so the caller owns its own reference and the stored result stays
        // valid until releaseResult.
        val result = super.getResult() as CloseableRef<*>?
        return CloseableRef.cloneOrNull(result)
    }

    override fun tryClose(): Boolean {
        // When the base class refuses to close, nothing is cancelled and false is returned.
        if (!super.tryClose()) {
            return false
        }

        // If not finished yet, report the cancellation and cancel the producer context
        if (!isFinished()) {
            val listener: o0O0O00_2 = requestListener
            val context: OooO0o_2 = producerContext
            listener.OooO0o(context)
            context.OooO0o0()
        }

        return true
    }

    init {
        TraceHelper.isTracing()
        val extras = producerContext.OooO0o
        TraceHelper.isTracing()
        // The listener is told of the request before the producer starts, so its start event
        // always comes before any result.
        requestListener.OooOO0(producerContext)
        TraceHelper.isTracing()
        producer.OooO00o(o000Oo0_2(this, 1), producerContext)
    }
}
