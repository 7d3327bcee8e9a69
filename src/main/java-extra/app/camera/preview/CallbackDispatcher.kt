package app.camera.preview

import android.app.Activity
import android.content.res.Configuration
import android.view.Surface
import androidx.camera.core.SurfaceOutput as DeviceAddCallbackB
import app.camera.util.IotSwitchCallback
import androidx.window.layout.adapter.sidecar.OooOOO_2
import androidx.camera.core.SurfaceOutput.Event as CaseRepository
import shared.OpenHelperConfig
import com.dormelin.weeye.view.activity.setting.setup.Camera2Control

/**
 * Second copy of CallbackDispatcher, outside the build: kinds 1 and 2 (CameraX's surface processor
 * output release, built only by app.text2.DispatchRunnable kinds 5 and 9, which no file constructs)
 * and the window-layout branch for the other kinds, which no file constructs.
 */
class CallbackDispatcher(val kind: Int, val first: Any, val second: Any) {
    fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val cb = first as IotSwitchCallback
                val parent = second as DeviceAddCallbackB
                @Suppress("UNUSED_VARIABLE")
                val main = o as CaseRepository?
                parent.close()
                // remove returns null when the parent has no entry, so a repeated or unknown
                // parent detaches nothing.
                val surface = cb.surfaces.remove(parent) as Surface? ?: return
                val holder = cb.holder
                // The session is enabled and the config applied before the Surface is detached.
                Camera2Control.setEnabled(holder.session, true)
                Camera2Control.applyConfig(holder.config)
                holder.detach(surface, true)
            }
            2 -> {
                val cb = first as OpenHelperConfig
                val parent = second as DeviceAddCallbackB
                @Suppress("UNUSED_VARIABLE")
                val main = o as CaseRepository?
                parent.close()
                val surface = cb.surfaces.remove(parent) as Surface? ?: return
                val holder = cb.holder
                Camera2Control.setEnabled(holder.session, true)
                Camera2Control.applyConfig(holder.config)
                holder.detach(surface, true)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. The listener is notified only when it
                // is non-null.
                val c = first as OooOOO_2
                val parent = second as Activity
                @Suppress("UNUSED_VARIABLE")
                val main = o as Configuration?
                c.OooO0o0?.onChanged(parent, c.OooO00o(parent))
            }
        }
    }
}
