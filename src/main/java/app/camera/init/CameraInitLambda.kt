/*
 * Runs one single-argument callback chosen by the handle fixed at construction, casting the
 * captured target and the argument to the types that branch expects. Handle 0 writes the listener
 * and the application context into DeviceListAdapter2's shared fields and returns that object, so
 * those fields keep whatever the latest handle-0 call stored. Handle 3 sends a throwable to the
 * store's events and closes the connection. Other handles build a ReadingSource from the scope's
 * root directory and the given file.
 */
package app.camera.init

import android.content.Context
import androidx.camera.core.impl.utils.ContextUtil
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import kotlin.jvm.internal.Lambda
import app.reading.DataStoreImpl
import app.reading.DialogActionCallback
import app.reading.ReadingConnection
import app.reading.ReadingSource
import scope.ScopeContext
import ui.overlay.AiProjectClickListener

/**
 * 按 kind 区分的单参数回调：
 *   0 → 记录 cameraX 与应用 Context，返回单例
 *   1 → 返回 cameraX 的 state
 *   2 → 取消 future
 *   3 → 有异常时上报，并关闭已初始化的连接
 *   其它 → 以根目录与文件构造 ReadingSource
 */
class CameraInitLambda(val target: Any, val _handle: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (_handle) {
        0 -> {
            val cameraX = p1 as AiProjectClickListener
            DeviceListAdapter2.cameraX = cameraX
            DeviceListAdapter2.appContext = ContextUtil.getApplicationContext(target as Context)
            DeviceListAdapter2
        }
        1 -> {
            p1 as Void?
            (target as AiProjectClickListener).state
        }
        2 -> {
            p1 as Throwable?
            (target as ListenableFuture<*>).cancel(false)
            Unit
        }
        3 -> {
            p1 as Throwable?
            val store = target as DataStoreImpl
            val ds = store.dataStoreLazy
            if (p1 != null) {
                store.events.send(DialogActionCallback(p1))
            }
            // Checking isInitialized first means getValue never creates a connection only to close
            // it; if the lazy was never used, nothing is closed.
            if (ds.isInitialized()) {
                (ds.getValue() as ReadingConnection).close()
            }
            Unit
        }
        else -> ReadingSource((target as ScopeContext).rootDir, p1 as File)
    }
}
