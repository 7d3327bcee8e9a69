package app.photography

import app.callback13.StringCallback
import app.zaldavo.RecentContactLoader
import app.alarm.ui.BoolResultCallback
import app.zaldavo.DialogCallback
import app.channel.BinaryCallback
import app.channel.ChannelCallback
import app.channel.ChannelConstants
import app.channel.PredicateCallback
import app.flutter.FlutterChannelHub
import dart.executor.FlutterMessenger
import app.messenger.MessageChannel
import app.restore.SettingParamListener
import app.reading.LoadedPage
import app.reading.DialogActionCallback
import app.reading.ReadResult
import app.reading.ReadFailure
import app.reading.ReadInitial
import app.result.SuccessCallback
import app.state.StateHolder
import app.state.internal.StateSentinels
import app.util.function.Transformer
import kotlin.NoWhenBranchMatchedException
import java.nio.ByteBuffer

/**
 * Second copy of DelegatingCallbackHandler, outside the build: the roles of copies merged into it
 * that the app doesn't use: DataStore's read-state holder (state, updateState, on app.reading and
 * app.state classes that exist nowhere), Flutter's platform channels (the FlutterMessenger
 * constructor, which only the dart/ copy calls, and the message-channel methods of a ChannelCallback
 * that exists nowhere) and a SuccessCallback's get.
 */
class DelegatingCallbackHandler(callback: Any?) :
    StringCallback, BoolResultCallback, ChannelCallback, SuccessCallback, Transformer {
    @JvmField
    var delegate: Any? = callback

    /**
     * The NOT_SET sentinel marks a state that was never written and is read back as null.
     */
    val state: ReadResult<*>?
        get() {
            val holder = delegate as StateHolder
            val value = StateHolder.stateField.get(holder)
            if (value === StateSentinels.NOT_SET) {
                return null
            }
            return value as ReadResult<*>?
        }

    /**
     * A lock-free update: the new state is computed from the value read, and the loop retries if
     * another thread changed it before compareAndSet.
     */
    fun updateState(newState: ReadResult<*>) {
        val holder = delegate as StateHolder
        while (true) {
            val currentValue = StateHolder.stateField.get(holder)
            val actualCurrent = if (currentValue === StateSentinels.NOT_SET) null else currentValue
            
            // A failure or initial state is always replaced; a loaded page is kept unless the new
            // state has higher priority; a dialog-action state is never replaced.
            val outputState = when (actualCurrent) {
                is ReadFailure, ReadInitial, null -> newState
                is LoadedPage<*> -> if (newState.priority <= actualCurrent.priority) actualCurrent else newState
                is DialogActionCallback -> actualCurrent
                else -> throw NoWhenBranchMatchedException()
            }
            
            val expectedValue = currentValue
            // A null result is stored as NOT_SET so the stored value is never null.
            val newValue = if (outputState != null) outputState else StateSentinels.NOT_SET
            
            if (holder.compareAndSet(expectedValue, newValue)) {
                return
            }
        }
    }

    // Secondary constructor
    constructor(flutterMessenger: FlutterMessenger, state: Int) : this(null as Any?) {
        when (state) {
            6 -> {
                val channelHubFromFlutter = FlutterChannelHub(flutterMessenger, "flutter/scribe", ChannelConstants.DEFAULT)
                val settingParamListener = SettingParamListener(this)
                channelHubFromFlutter.setHandler(settingParamListener)
            }
            else -> {
                val receiveTask = RecentContactLoader(3)
                val channelHubFromFlutter = FlutterChannelHub(flutterMessenger, "flutter/navigation", ChannelConstants.DEFAULT)
                delegate = channelHubFromFlutter
                channelHubFromFlutter.setHandler(receiveTask)
            }
        }
    }

    override fun sendMessage(type: String?, payload: PredicateCallback?) {
        (delegate as MessageChannel).sendMessageWithReply(type, payload, null)
    }

    override fun sendMessageWithReply(type: String?, payload: PredicateCallback?, callback: DialogCallback?) {
        (delegate as MessageChannel).sendMessageWithReply(type, payload, callback)
    }

    override fun sendBinary(type: String?, binary: ByteBuffer?, callback: BinaryCallback?) {
        (delegate as MessageChannel).sendBinary(type, binary, callback)
    }

    override fun createReply(type: ChannelConstants?): DialogCallback? {
        return (delegate as MessageChannel).createReply(type)
    }

    override fun get(): Any? {
        return delegate
    }
}
