/*
 * OooOO0O takes one encoded image with its status bits and tags it with its format and source. It
 * may set a sample size, then either stops early, rejects the image for size, or decodes it and
 * hands the result and status to target.OooO0O0. A size rejection or any decode outcome is
 * reported to target's request listener under "DecodeProducer", and failures also go through
 * OooOOOo(true) and OooO0O0.OooO0o0. execute only schedules a job one step past value.
 */
package com.facebook.imagepipeline.producers

import com.facebook.imagepipeline.image.EncodedImage
import app.encoding.RotationSampler
import app.callback4.MultiCallback
import imageinfo.DecodeState
import imageinfo.DecodedResult
import logging.Log2
import references.ByteBufferRef
import references.CloseableRef
import sampling.RotationPolicy
import app.device.ui.DeviceActionHandler
import sync.ImageResultConsumer
import work.TaskRequest

/**
 * The roles of `o0OoOo0` (src/main/java) that only copies of library internals use: Fresco's
 * progressive decode result consumer and the datatransport upload's critical section (kind 3,
 * constructed only by the Uploader copy app/core/helper/WifiConnectTask): kept here, outside the
 * build, with the interfaces they implement.
 */
class o0OoOo0 : o000000_2, ImageResultConsumer {
    val kind: Int
    /**
     * OooOO0O reads target as o00Oo0_2 and extra as o00Ooo_2, and passes value to the sample size
     * computation; execute reads target as TaskRequest and extra as o00oO0.o000OOo_2.
     */
    val target: Any?
    val value: Int
    val extra: Any?

    override fun OooOO0O(encodedImage: EncodedImage?, status: Int) {
        // status is a var because a decode at a sample size other than 1 adds bit 16 before the
        // result is forwarded.
        var status = status
        val target = target as o00Oo0_2
        val config = extra as o00Ooo_2
        val consumerContext = target.OooO0OO
        if (encodedImage != null) {
            val context = consumerContext as OooO0o_2
            val imageRequest = context.OooO00o
            context.OooO0oo(encodedImage.imageFormat.name, "image_format")
            val uri = imageRequest.sourceUri
            encodedImage.source = (if (uri == null) null else uri.toString())
            val rotationPolicy = config.OooO0o0
            val isLast = OooO0OO_2.OooOO0o(status, 16)
            // A sample size is set only when the policy is ALWAYS, or AUTO while OooOO0o(status,
            // 16) is false, and also config.OooO0o is set or OooO0OO rejects the source URI;
            // otherwise the image keeps its sample size.
            if ((rotationPolicy == RotationPolicy.ALWAYS ||
                        rotationPolicy == RotationPolicy.AUTO && !isLast) &&
                (config.OooO0o ||
                        !o00Oo0O0.o00000_2.OooO0OO(imageRequest.sourceUri))
            ) {
                encodedImage.setSampleSize(
                    RotationSampler.computeSampleSize(
                        imageRequest.rotationOptions, encodedImage,
                        value
                    )
                )
            }
            context.OooOO0o.listener.javaClass
            val position = target.OooO
            val decodeOptions = target.OooO0o
            val requestListener = target.OooO0o0
            // These early returns happen before anything is reported to the request listener.
            if (encodedImage.imageFormat !== o00OooOO.o00000OO_2.OooO00o
                && OooO0OO_2.OooO0O0(status)
            ) {
                return
            }
            if (target.OooO0oO) {
                return
            }
            if (!EncodedImage.isValid(encodedImage)) {
                return
            }
            // For this format, width times height times the factor from OooO0O0 is compared with
            // 104857600 in Long arithmetic, so large sizes cannot overflow Int; with a factor of
            // 4, 6000 x 5000 gives 120,000,000 and is rejected, while 5000 x 5000 gives
            // 100,000,000 and goes on to decode.
            if (encodedImage.imageFormat == o00OooOO.o00000OO_2.OooO0OO) {
                // 位图超过 100MB 时不尝试解码
                if (encodedImage.width.toLong() * encodedImage.height * o00o0OO0.o000_2.OooO0O0(
                        decodeOptions.bitmapConfig
                    ) > 104857600L
                ) {
                    val exception = IllegalStateException(
                        ("Image is too big to attempt decoding: "
                                + "w = " + encodedImage.width + ", "
                                + "h = " + encodedImage.height + ", "
                                + "pixel config = " + decodeOptions.bitmapConfig + ", "
                                + "max bitmap size = " + 104857600)
                    )
                    // The rejection is reported with no extras map, then handled like a decode
                    // failure.
                    requestListener.OooOO0O(
                        consumerContext,
                        "DecodeProducer",
                        exception,
                        null
                    )
                    target.OooOOOo(true)
                    target.OooO0O0.OooO0o0(exception)
                    return
                }
            }
            val imageName = encodedImage.imageFormat.name
            val encodedImageSize =
                androidx.core.provider.OooO0o_2.OooO0oO(encodedImage.width, encodedImage.height, "x")
            val sampleSize = encodedImage.sampleSize.toString()
            // local is true only when OooO00o(status) holds and OooOO0o(status, 8) is false;
            // downData tests 4. Either one makes the decode use the whole encoded size and
            // DecodeState.EMPTY instead of asking target.
            val localImage = OooO0OO_2.OooO00o(status)
            val local = localImage && !OooO0OO_2.OooOO0o(
                status,
                8
            )
            val downData = OooO0OO_2.OooOO0o(status, 4)
            try {
                val jobScheduler = target.OooO0oo
                // The value is the difference of two of jobScheduler's fields, read under its lock
                // so both come from the same state.
                val startTime: Long = synchronized(jobScheduler) {
                    jobScheduler.OooO - jobScheduler.OooO0oo
                }
                val state = context.OooO00o
                val callLevel = state.sourceUri.toString()
                val requestImageSize: Int
                val currentDecodeState: DecodeState?
                if (!local && !downData) {
                    requestImageSize = target.OooOOO(encodedImage)
                    currentDecodeState = target.OooOOOO()
                } else {
                    requestImageSize = encodedImage.size
                    currentDecodeState = DecodeState.EMPTY
                }
                requestListener.OooO0OO(consumerContext, "DecodeProducer")
                var decodedImage: DecodedResult? = null
                try {
                    decodedImage = try {
                        target.OooOO0.imageDecoder.decode(
                            encodedImage,
                            requestImageSize, currentDecodeState!!, decodeOptions
                        )
                    } catch (e: o00o00O0.o000oOoO_2) {
                        // Only this exception type is logged, with the URI, the first 10 bytes in
                        // hex and the length, and it is then rethrown so the outer catch reports
                        // it like any other failure.
                        val err = e
                        val args = arrayOfNulls<Any>(4)
                        val e1 = err.encodedImage
                        args[0] = err.message
                        args[1] = callLevel
                        args[2] = e1.getFirstBytesAsHexString(10)
                        args[3] = e1.size
                        Log2.logFormatted(
                            target.OooO0Oo,
                            "%s, {uri: %s, firstEncodedBytes: %s, length: %d}",
                            *args
                        )
                        throw err
                    }
                    if (encodedImage.sampleSize != 1) {
                        status = status or 16
                    }
                } catch (e: Exception) {
                    // When decode throws, decodedImage is still null here, so the extras are built
                    // without an image.
                    requestListener.OooOO0O(
                        consumerContext, "DecodeProducer", e,
                        target.OooOOO0(
                            decodedImage,
                            startTime,
                            currentDecodeState!!,
                            localImage,
                            imageName,
                            encodedImageSize,
                            sampleSize
                        )
                    )
                    target.OooOOOo(true)
                    target.OooO0O0.OooO0o0(e)
                    return
                }
                val result = target.OooOOO0(
                    decodedImage,
                    startTime,
                    currentDecodeState!!,
                    localImage,
                    imageName,
                    encodedImageSize,
                    sampleSize
                )
                requestListener.OooO(
                    consumerContext,
                    "DecodeProducer",
                    result
                )
                target.OooOOo0(encodedImage, decodedImage, position)
                val consumer = target.OooOO0.listenerHolder.target as MultiCallback?
                var ref: ByteBufferRef? = null
                // A null decodedImage skips the wrapping and forwards a null ref; otherwise
                // consumer must be non-null or the !! throws.
                if (decodedImage != null) {
                    val releaser = CloseableRef.releaser
                    consumer!!.prepare()
                    ref = ByteBufferRef(decodedImage, releaser, consumer, null, true)
                }
                try {
                    // On success OooOOOo gets OooO00o(status), where both failure paths pass true.
                    target.OooOOOo(OooO0OO_2.OooO00o(status))
                    target.OooO0O0.OooO0oO(status, ref)
                } finally {
                    // ref is closed once OooO0oO returns or throws.
                    CloseableRef.closeSafely(ref)
                }
                return
            } finally {
                // Every path that enters the try, success or failure, closes the encoded image
                // here.
                EncodedImage.closeSafely(encodedImage)
            }
        }
    }

    /**
     * The request taken from target must be non-null; the job is scheduled at value + 1 with
     * false, and the method always returns null.
     */
    override fun execute(): Any? {
        val taskRequest = target as TaskRequest?
        val context = extra as o00oO0.o000OOo_2?
        (taskRequest!!.scheduler
                as DeviceActionHandler).scheduleJob(context, value + 1, false)
        return null
    }

}
