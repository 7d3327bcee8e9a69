package app.camera.preview

import android.app.Activity
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest.Result
import app.util.function.ValueConsumer

/**
 * 按 kind 区分的回调：
 * - kind 0：释放 Surface 与 SurfaceTexture
 * - kind 1、2：关闭输出，移除并解绑对应的 Surface
 * - 其它：把 Activity 及其计算出的状态转发给监听器（监听器存在时）
 * Kinds 1, 2 and the others, which only branches that no file constructs build (app.text2's
 * DispatchRunnable 5 and 9), stand in the second copy under src/main/java-extra.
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
                val main = o as Result?
                surface.release()
                // Both are released together, so neither can be used after this callback.
                texture.release()
            }
        }
    }
}
