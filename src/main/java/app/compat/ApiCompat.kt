/*
 * Wraps Android platform calls that need newer API levels behind plain functions, so the
 * version-specific calls are gathered in one place. Only applySettingsOverride checks
 * Build.VERSION.SDK_INT itself. Every other function calls the platform method directly with no
 * version check. The callers decide when each one is reached.
 */
package app.compat

import androidx.camera.camera2.impl.Camera2ImplConfig.Builder
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo

object ApiCompat {
    fun applySettingsOverride(builder: Builder) {
        // CaptureRequest.CONTROL_SETTINGS_OVERRIDE exists only from API 34, so on older devices
        // the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
        }
    }

    fun deviceId(context: Context): Int = context.deviceId

    fun containerTitle(node: AccessibilityNodeInfo): CharSequence? = node.containerTitle

    fun boundsInWindow(node: AccessibilityNodeInfo, outRect: Rect) {
        node.getBoundsInWindow(outRect)
    }

    fun isDataSensitive(node: AccessibilityNodeInfo): Boolean = node.isAccessibilityDataSensitive

    fun scrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction =
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    /**
     * Fling thresholds here are looked up per input device, axis and motion source, and scaled for
     * the display.
     */
    fun minFlingVelocity(config: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int): Int =
        config.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)

    fun maxFlingVelocity(config: ViewConfiguration, inputDeviceId: Int, axis: Int, source: Int): Int =
        config.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)

    fun createDeviceContext(deviceId: Int, context: Context): Context = context.createDeviceContext(deviceId)

    fun axisVelocity(tracker: VelocityTracker, axis: Int): Float = tracker.getAxisVelocity(axis)

    /**
     * Reads context.deviceId exactly as deviceId does, so both return the same value.
     */
    fun deviceIdFallback(context: Context): Int = context.deviceId

    /**
     * Jobs scheduled through the returned scheduler live in this namespace, apart from jobs in the
     * default namespace.
     */
    fun jobSchedulerForWork(jobScheduler: JobScheduler): JobScheduler =
        jobScheduler.forNamespace("androidx.work.systemjobscheduler")
}
