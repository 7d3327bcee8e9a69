package app.camera.preview

import android.app.Activity
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceOutput as DeviceAddCallbackB
import app.camera.util.IotSwitchCallback
import androidx.window.layout.adapter.sidecar.OooOOO_2
import androidx.camera.core.SurfaceRequest.Result as BaseActivity2
import androidx.camera.core.SurfaceOutput.Event as CaseRepository
import shared.OpenHelperConfig
import com.dormelin.weeye.view.activity.setting.setup.Camera2Control
import app.util.function.ValueConsumer

/**
 * 按 kind 区分的回调：
 * - kind 0：释放 Surface 与 SurfaceTexture
 * - kind 1、2：关闭输出，移除并解绑对应的 Surface
 * - 其它：把 Activity 及其计算出的状态转发给监听器（监听器存在时）
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : ValueConsumer {
    /**
     * The unused casts of o still throw ClassCastException when o is not null and has the wrong
     * type, so the expected argument type is enforced in every branch.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                @Suppress("UNUSED_VARIABLE")
                val main = o as BaseActivity2?
                surface.release()
                // Both are released together, so neither can be used after this callback.
                texture.release()
            }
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
