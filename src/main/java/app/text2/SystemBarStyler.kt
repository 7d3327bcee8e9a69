/*
 * Styles a window edge to edge once it is ready. Content is laid out under the system bars, and
 * each bar gets one of two colours from its Config. An insets controller chosen by API level then
 * sets the bar icon appearance.
 */
package app.text2

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerImpl26
import androidx.core.view.WindowInsetsControllerImpl30
import androidx.core.view.WindowInsetsControllerImpl23
import androidx.core.view.WindowInsetsControllerImpl35
import device.DeviceCallback
import app.window.WindowAttacher
import androidx.core.view.WindowCompat

open class SystemBarStyler : WindowAttacher() {

    override fun onWindowReady(
        statusBarStyle: Config,
        navigationBarStyle: Config,
        window: Window,
        view: View,
        lightStatus: Boolean,
        lightNavigation: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The Config's height field holds the colour used when lightStatus is true, and width the
        // colour used otherwise. The navigation bar below follows the same rule.
        window.statusBarColor =
            if (lightStatus) statusBarStyle.height else statusBarStyle.width
        window.navigationBarColor =
            if (lightNavigation) navigationBarStyle.height else navigationBarStyle.width
        val keyboard = DeviceCallback(view)

        // Pick the insets controller implementation matching the platform version.
        val controller = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                WindowInsetsControllerImpl35(window, keyboard)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                WindowInsetsControllerImpl30(window, keyboard)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                WindowInsetsControllerImpl26(window, keyboard)
            }
            else -> {
                WindowInsetsControllerImpl23(window, keyboard)
            }
        }
        // The flags are passed inverted, so lightStatus true passes false and the bar keeps light
        // icons.
        controller.setAppearanceLightStatusBars(!lightStatus)
        controller.setAppearanceLightNavigationBars(!lightNavigation)
    }
}
