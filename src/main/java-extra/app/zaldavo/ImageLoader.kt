package app.zaldavo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.callback13.StringCallback
import app.device.wrapper.TaggedHolder
import app.dialog.ActionDialog
import com.dormelin.weeye.view.activity.device.ImageLoadListener
import app.wifi.WifiInfoRunnable
import app.restore.TaggedCallback
import app.dispatch6.ActionDispatcher
import com.bumptech.glide.Glide
import image.target.BitmapTarget

/**
 * Second copy of ImageLoader, outside the build: a bitmap loader role (createBitmapWithConfig,
 * loadBitmap, recycleBitmap, createBitmap, onProgressChanged, onCleared) declared against
 * ImageLoadListener, which is a Fresco image listener class and has none of these methods; the app
 * uses ImageLoader only as a voice-talk StringCallback and a crop ActionDialog. Also its role as
 * a Flutter channel's call handler (WifiInfoRunnable.dispatch), which nothing uses it as.
 */
open class ImageLoader(
    val variant: Int
) :
    StringCallback, ActionDialog, WifiInfoRunnable, ImageLoadListener {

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

    override fun dispatch(
        p0: ActionDispatcher,
        p1: TaggedCallback
    ) {
    }
}
