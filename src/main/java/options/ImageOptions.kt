package options

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

object ImageOptions {
    /** Request options that apply the given bitmap transformation to the loaded image. */
    @JvmStatic
    fun withTransformation(transformation: Transformation<Bitmap>): RequestOptions {
        return RequestOptions.bitmapTransform(transformation)
    }
}
