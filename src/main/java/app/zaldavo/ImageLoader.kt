/*
 * Acts both as a string callback that logs outcomes and as an image loader for dialogs. The
 * `variant` decides logging: variant 0 ignores `onSuccess` and `onName`, while any other variant
 * writes a debug line to `FileLogger` under `FloatingService.TAG`. `loadImage` draws the image at
 * the given path with Glide.
 */
package app.zaldavo

import android.content.Context
import android.widget.ImageView
import app.callback13.StringCallback
import app.device.FileLogger
import app.dialog.ActionDialog
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dormelin.weeye.service.FloatingService

open class ImageLoader(
    val variant: Int
) :
    StringCallback, ActionDialog {
    private fun logMessage(s: String) {
    }

    private fun logError(s: String) {
    }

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

    /**
     * The crop engine argument is not kept; this picks variant 3, so both callbacks log.
     */
    constructor(z: UCropEngine) : this(3)

    override fun loadImage(
        paramContext: Context,
        paramString: String?,
        paramImageView: ImageView
    ) {
        // Glide refuses to start a load for a destroyed activity, so dead contexts return before
        // `Glide.with` is called.
        if (!AppUtils.isActivityAlive(paramContext)) {
            return
        }
        // Decodes at a fixed 180×180 pixels regardless of the view's measured size.
        Glide.with(paramContext).load(paramString)
            .override(180, 180)
            .into(paramImageView)
    }
}
