/*
 * Listens to Fresco image loads on a SimpleDraweeView and reacts according to type. For types 0
 * and 1, the finished image's width and height go to ZaldaVoActivity.adjustImageSize. For type 2,
 * a failed load falls back to a local file when it exists, and otherwise to a drawable resource
 * URI.
 */
package com.dormelin.weeye.view.activity.device

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener
import java.io.File

/**
 * target's type depends on type: a File for type 2, a ZaldaVoActivity for types 0 and 1.
 */
class ImageLoadListener(private val target: Any?, private val view: SimpleDraweeView, private val type: Int): BaseControllerListener<Any?>() {
    override fun onFailure(id: String, throwable: Throwable) {
        when (type) {
            2 -> {
                val avatarPath = target as File?
                if (avatarPath != null && avatarPath.exists()) {
                    view.setImageURI(Uri.fromFile(avatarPath))
                } else {
                    view.setImageURI("res://drawable/2131232378")
                }
            }
        }
    }

    override fun onFinalImageSet(id: String, info: Any?, anim: Animatable?) {
        when (type) {
            0 -> {
                // info may be null, and then no size adjustment is made; target must be a
                // ZaldaVoActivity or the cast throws.
                val infoObject = info as ImageInfo?
                infoObject?.let {
                    (target as ZaldaVoActivity).adjustImageSize(view, it.width, it.height)
                }
            }
            1 -> {
                val infoObject = info as ImageInfo?
                infoObject?.let {
                    (target as ZaldaVoActivity).adjustImageSize(view, it.width, it.height)
                }
            }
            else -> {
                val imageInfo = info as ImageInfo?
            }
        }
    }
}
