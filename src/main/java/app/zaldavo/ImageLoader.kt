package app.zaldavo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.callback13.StringCallback
import app.device.FileLogger
import app.device.wrapper.TaggedHolder
import app.dialog.ActionDialog
import app.dispatch6.ActionDispatcher
import com.dormelin.weeye.view.activity.device.ImageLoadListener
import app.restore.TaggedCallback
import app.util.AppUtils
import app.wifi.WifiInfoRunnable
import com.bumptech.glide.Glide
import com.dormelin.weeye.service.FloatingService
import image.target.BitmapTarget

/**
 * One shared implementation of several callback interfaces; variant selects the behaviour, and
 * only some callbacks read it.
 */
open class ImageLoader(
    val variant: Int
) :
    StringCallback, ActionDialog, WifiInfoRunnable, ImageLoadListener {
    private fun logMessage(s: String) {
    }

    private fun logError(s: String) {
    }

    /**
     * Variant 0 does nothing; every other variant writes a debug line to the file log.
     */
    override fun onSuccess(paramString: String?) {
        when (variant) {
            0 -> {

            }
            else -> {
                FileLogger.logDebug(FloatingService.TAG, "Floating--service--关洞成功")
            }
        }
    }

    override fun onName(paramString: String?) {
        when (variant) {
            0 -> {

            }
            else -> {
                FileLogger.logDebug(FloatingService.TAG, "Floating--service--关洞失败")
            }
        }
    }

    override fun createBitmapWithConfig(
        paramInt1: Int,
        paramInt2: Int,
        paramConfig: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(paramInt1, paramInt2, paramConfig)
    }

    /**
     * Decodes at the requested width and height, and the result is delivered to the holder through
     * BitmapTarget, not returned.
     */
    override fun loadBitmap(
        paramContext: Context,
        paramUri: Uri,
        paramInt1: Int,
        paramInt2: Int,
        paramc: TaggedHolder
    ) {
        Glide.with(paramContext).asBitmap().load(paramUri)
            .override(paramInt1, paramInt2)
            .into(BitmapTarget(paramc, 1))
    }

    /**
     * After recycle the bitmap's pixels are freed, so callers must not draw or reuse it.
     */
    override fun recycleBitmap(paramBitmap: Bitmap) {
        paramBitmap.recycle()
    }

    override fun createBitmap(
        paramInt1: Int,
        paramInt2: Int,
        paramConfig: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(paramInt1, paramInt2, paramConfig)
    }

    override fun onProgressChanged(p0: Int) {
    }

    override fun onCleared() {
    }

    /**
     * Built from a crop engine, this always uses variant 3.
     */
    constructor(z: UCropEngine) : this(3)

    override fun dispatch(
        p0: ActionDispatcher,
        p1: TaggedCallback
    ) {
    }

    override fun loadImage(
        paramContext: Context,
        paramString: String?,
        paramImageView: ImageView
    ) {
        // Returns without loading when the context's activity is no longer alive, so no request is
        // queued against it.
        if (!AppUtils.isActivityAlive(paramContext)) {
            return
        }
        // Thumbnails are decoded at 180x180 pixels, whatever size the view has.
        Glide.with(paramContext).load(paramString)
            .override(180, 180)
            .into(paramImageView)
    }
}
