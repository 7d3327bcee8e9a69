package app.text2

import android.view.Window
import android.view.WindowManager

/**
 * [WindowStyler] is a [SystemBarStyler] that also lets the window content extend into
 * short-edge display cutouts (notches) using
 * [android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES].
 */
open class WindowStyler : SystemBarStyler() {
    /**
     * Sets the cutout mode on the window's layout attributes, so content may draw into short-edge
     * cutouts.
     */
    override fun attachWindow(window: Window) {
        ConfigHandler.setLayoutInDisplayCutoutMode(
            window.attributes,
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        )
    }
}
