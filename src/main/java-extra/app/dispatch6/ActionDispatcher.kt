package app.dispatch6

import channel.PlatformChannel
import codec.JsonCodecs
import messaging.MessengerImpl as EngineMessenger
import app.callback.device.DeviceParamsCallback
import upload.UploadCallback

/**
 * Second copy (outside the build): ActionDispatcher's Flutter platform-channel constructor (text input
 * and localization), which no file of the app calls and whose channel and codec types the tree
 * lacks, and its DeviceParamsCallback (no onDeviceParams; no file hands it over as one) and
 * UploadCallback (a type that exists nowhere) supertypes; moved unchanged from
 * src/main/java/app/dispatch6/ActionDispatcher.kt.
 */
class ActionDispatcher(val caseId: Int, var payload: Any?, var target: Any?) :
    DeviceParamsCallback, UploadCallback {

    /**
     * Binds this instance to a platform channel instead of a callback target; caseId 19 selects
     * the text-input channel and every other value the localization channel. target holds the
     * created channel, and payload stays null.
     */
    constructor(messenger: EngineMessenger, caseId: Int) : this(caseId, null, null) {
        when (caseId) {
            19 -> {
                // The handler gets 28 for text input and 26 for localization, so the same
                // ChimeRingCallback class serves both channels.
                val callHandler = ChimeRingCallback(this, 28)
                val channel =
                    PlatformChannel(messenger, "flutter/textinput", JsonCodecs.INSTANCE)
                target = channel
                channel.setCallHandler(callHandler)
            }
            else -> {
                val callHandler = ChimeRingCallback(this, 26)
                val channel =
                    PlatformChannel(messenger, "flutter/localization", JsonCodecs.INSTANCE)
                target = channel
                channel.setCallHandler(callHandler)
            }
        }
    }

}
