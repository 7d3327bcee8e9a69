package app.dispatch6

import app.customer.CustomerRecordHolder
import app.flutter.FlutterChannelHub
import dart.executor.FlutterMessenger
import app.wifi.WifiListHolder

/**
 * Second copy (outside the build): CallbackDispatcher's Flutter mouse-cursor channel constructor
 * (type 29), which no file of the app calls and whose channel codec exists nowhere; moved unchanged
 * from src/main/java/app/dispatch6/CallbackDispatcher.kt.
 */
class CallbackDispatcher {
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null


    /**
     * This form never sets target, so it stays null. It only wires this object into the
     * mouse-cursor platform channel through a CustomerRecordHolder bridge.
     */
    constructor(
        target: FlutterMessenger?,
    ) {
        type = 29
        val bridge = CustomerRecordHolder(this, 20)
        FlutterChannelHub(target, "flutter/mousecursor", WifiListHolder.INSTANCE).setHandler(bridge)
    }

}
