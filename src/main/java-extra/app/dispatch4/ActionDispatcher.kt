package app.dispatch4

import analytics.upload.ResetManager
import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.action.BaseActionSupport
import app.api.core.ClientBuilder
import app.callback11.PlaybackCallbacks
import app.camera.CameraPreviewHolder
import app.container.AlarmLoader
import app.container.LifecycleContainer
import app.dispatch.ActionDispatcher2
import app.device.FileLogger
import app.playback.PlaybackController2
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.internal.measurement.x0
import java.util.LinkedList

/**
 * Second copy (outside the build): ActionDispatcher's members that no file of the app calls or
 * builds: the Play services Api constructor (type 3, only the Api copies build it), the
 * lifecycle-container list helpers and their toString (type 9), Crashlytics' analytics listener
 * and the measurement event-data and completion members of a type that exists nowhere, and the
 * type-19 constructor that only analytics/upload's ResetManager builds, and the PlaybackController2
 * refresh answer of onName and onSuccess (the types that no file builds with a PlaybackController2);
 * moved unchanged from src/main/java/app/dispatch4/ActionDispatcher.kt.
 */
class ActionDispatcher : BaseActionSupport {

    val type: Int

    var first: Any? = null

    var second: Any? = null


    /**
     * Always type 3; the builder argument only selects this overload and is not kept.
     */
    /**
     * Always type 19, with only second set; first stays null.
     */
    constructor(l : ResetManager){
        this.type = 19
        this.second = l
    }

    constructor(s : String, x : x0, clientBuilder: ClientBuilder){
        this.type = 3
        this.second = s
        this.first = x
    }

    /**
     * Walks the list from the tail, so the most recently added Activity wins; entries that are not
     * Activities are skipped. An empty list or no Activity gives null.
     */
    fun peekActivityStack(): LifecycleContainer? {
        return with(this.second as LinkedList<*>) {
            var count = size
            if (count == 0) return null

            count--
            while (count >= 0) {
                val record = get(count) as LifecycleContainer?
                if (record is Activity) {
                    return record
                }
                count--
            }
            null
        }
    }

    /**
     * Not supported for this object; any call fails immediately.
     */
    override fun updateListener(r3: r3?) {
        throw IllegalStateException()
    }

    /**
     * Throws NullPointerException on a null bundle once past the log check. Events without a name
     * are dropped; a missing params bundle becomes an empty one.
     */
    fun onAnalyticsEvent(i: Int, bundle: Bundle?) {
        val message = "Analytics listener received message. ID: $i, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null as Throwable?)
        }
        val string = bundle!!.getString("name") ?: return
        val bundle2 = bundle.getBundle("params") ?: Bundle()
        // Params whose _o is "clx" go to the holder in first; everything else goes to the one in
        // second.
        val target: CameraPreviewHolder? = if ("clx" == bundle2.getString("_o")) this.first as PlaybackCallbacks?
        else this.second as ActionDispatcher2?
        target?.onEvent(bundle2, string)
    }

    /**
     * Unlike peekActivityStack, this returns the tail entry whatever its kind, or null when the
     * list is empty.
     */
    fun peekLastActivity(): LifecycleContainer? {
        return with(this.second as LinkedList<*>) {
            if (size > 0) last as LifecycleContainer?
            else null
        }
    }

    override fun getEventData(): r3? {
        return this.first as r3?
    }

    override fun onComplete() {
        (this.second as TaskSource<Any?>).trySetResult(null)
    }

    override fun toString(): String {
        when(type){
            9->{
                return this.second.run {
                    val it = this as LinkedList<*>
                    val result = StringBuilder()
                    result.append("activeContainers=" + it.size + ", [")
                    it.forEach(AlarmLoader(result))
                    result.append("]").toString()
                }
            }
        }
        return super.toString()
    }


    override fun onName(p0: String?) {
        if (type == 23){
            // (type 23 stays in src/main/java/app/dispatch4/ActionDispatcher.kt)
        } else {
            val cb = this.second as PlaybackController2
            if(cb.playerView != null){
                if(!cb.stopped){
                    // Reference comparison: if another refresh has replaced pendingController
                    // since this one began, this stale result is logged and ignored.
                    if(this.first as DeviceController? === cb.pendingController){
                        cb.pendingController = null
                        val deviceInfo = cb.presenter.getDeviceInfo()
                        // Tab position 1 maps to 1 and every other position to 0.
                        val isDeviceInWifiMode = if (cb.streamTabs.getCurrentPosition() != 1) 0 else 1
                        cb.refreshPlayback(deviceInfo,isDeviceInWifiMode,false)
                    }
                    else {
                        FileLogger.logWarn(cb.tag, "onRefreshClick fail deviceController is not identical")
                    }
                }
            }
        }
    }

    override fun onSuccess(p0: String?) {
        when(type){
            // (types 21, 10, 22, 23, 24 and 25 stay in src/main/java/app/dispatch4/ActionDispatcher.kt)
            else->{
                this.second.run {
                    val cx = this as PlaybackController2
                    if(cx.playerView != null){
                        if(!cx.stopped){
                            if(this@ActionDispatcher.first as DeviceController? === cx.pendingController){
                                cx.pendingController = null
                                val deviceInfo = cx.presenter.getDeviceInfo()
                                val isDeviceInWifiMode = if (cx.streamTabs.getCurrentPosition() != 1) 0 else 1
                                cx.refreshPlayback(deviceInfo,isDeviceInWifiMode,false)
                            }else  {
                                FileLogger.logWarn(cx.tag, "onRefreshClick success deviceController is not identical")
                            }
                        }
                    }
                }
            }
        }
    }

}
