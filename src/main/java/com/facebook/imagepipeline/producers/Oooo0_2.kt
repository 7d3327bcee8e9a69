/*
 * Subclass of o00Oo0_2 that passes all four constructor arguments straight to the parent. It sizes
 * an encoded image by its encoded size and starts each decode from an empty DecodeState.
 */
package com.facebook.imagepipeline.producers

import com.facebook.imagepipeline.image.EncodedImage
import imageinfo.DecodeState

class Oooo0_2(
    config: o00Ooo_2,
    countFunc: OooO0OO_2?,
    colorAdapter: o000O0Oo_2?,
    priority: Int
) : o00Oo0_2(config, countFunc, colorAdapter, priority) {
    override fun OooOOO(encodedImage: EncodedImage): Int {
        return encodedImage.size
    }

    /**
     * Returns a new DecodeState each call, with count zero, no alpha and not final.
     */
    override fun OooOOOO(): DecodeState? {
        val decodeState = DecodeState()
        decodeState.count = 0
        decodeState.hasAlpha = false
        decodeState.isFinal = false
        return decodeState
    }

    /**
     * Locked on the instance; a status for which OooO0OO_2.OooO0O0 is true gives false, and any
     * other status goes to OooO0oo.OooO0o0.
     */
    @Synchronized
    override fun OooOOo(encodedImage: EncodedImage, status: Int): Boolean {
        if (OooO0OO_2.OooO0O0(status)) {
            return false
        }
        return OooO0oo.OooO0o0(encodedImage, status)
    }
}
