package app.cloud.callback

import app.codec.BinaryMessenger
import app.codec.CodecHolder
import app.codec.WifiListHolder
import app.dispatch6.TaskDispatcher
import app.dispatch7.CallbackDispatcher
import app.flutter.FlutterChannelHub
import app.listener.SuccessListener
import dart.executor.FlutterMessenger
import app.mqtt.ListCallback
import app.render.DelayedPtzTask
import com.elvifen.module_add_device.view.DistributionClickListener
import app.wifi.WifiButtonListener
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import io.flutter.embedding.engine.renderer.PlaybackCallback

/**
 * The parts of MultiCallbackHandler that no file constructs or calls: the PTZ overlay task's
 * callbacks, the flutter channel constructors (kinds 13 and 15), and onFeedbackSubmitted (the
 * feedback list's load-more now arrives through onLoadMore), with the supertypes only they use;
 * kept out of the build.
 */
class MultiCallbackHandler(var target: Any?, val kind: Int) : DistributionClickListener, SuccessListener {
    /**
     * Runs the finish callback of the task it replaces with the task's argument, so the old
     * callback is closed before the new one is stored.
     */
    override fun replaceTask(task: PlaybackCallback) { val ptzTask = target as DelayedPtzTask; val prev = ptzTask.callback; prev?.onFinish(ptzTask.argument); ptzTask.callback = task }
    /**
     * Only starts the stored callback; with no callback set, nothing happens.
     */
    override fun notifyCompleted() { val ptzTask = target as DelayedPtzTask; ptzTask.callback?.onStart(ptzTask.argument) }
    /**
     * Hides the view, finishes the current callback and clears it, so a later notifyCompleted
     * finds no callback and does nothing.
     */
    override fun resetOverlay() { val ptzTask = target as DelayedPtzTask; ptzTask.view.setAlpha(0f); ptzTask.callback?.onFinish(ptzTask.argument); ptzTask.callback = null }
    /**
     * Advances the page before loading, so each call fetches the next page.
     */
    override fun onFeedbackSubmitted(action: WifiButtonListener) { val act = target as ProblemFeedBackListActivity; act.currentPage++; act.onBeforeLoad() }
    // Kind 15 keeps a flutter/system channel as target; other kinds register a handler on flutter/platform_views
    constructor(messenger: FlutterMessenger, kind: Int) : this(null, kind) {
        // Kind 15 stores a system channel as target and registers nothing. Every other kind leaves
        // target null and installs a platform-views handler.
        when (kind) {
            15 -> { target = ListCallback(messenger, "flutter/system", CodecHolder.codec, null, 28, false) }
            else -> { val dispatch = CallbackDispatcher(this, 18); FlutterChannelHub(messenger, "flutter/platform_views", WifiListHolder.codec).setHandler(dispatch) }
        }
    }
    // Registers a handler on the flutter/keyboard channel
    constructor(k: BinaryMessenger) : this(null, 13) {
        // Always kind 13, with target left null.
        val dispatch = TaskDispatcher(this); FlutterChannelHub(k, "flutter/keyboard", WifiListHolder.codec).setHandler(dispatch)
    }
}
