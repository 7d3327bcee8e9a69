package app.callback15

import android.util.Log
import keyevent.ClickListener2
import progress.ProgressCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * Second copy (outside the build): ViewCallbacks' Flutter key-event channel reply (onMessage), whose
 * message type and listener exist nowhere and which no file of the app builds; moved unchanged from
 * src/main/java/app/callback15/ViewCallbacks.kt.
 */
class ViewCallbacks(private val target: Any, private val type: Int) : ProgressCallback {


    /**
     * A missing or malformed message counts as not handled, so the listener is still told, with
     * false.
     */
    override fun onMessage(data: Any?) {

        var isHandled = false
        try {
            if (data != null) {
                isHandled = (data as JSONObject).getBoolean("handled")
            }
        } catch (e: JSONException) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
        }

        // The target is another ViewCallbacks that wraps the real listener
        ((target as ViewCallbacks).target as ClickListener2).onHandled(isHandled)

    }

}
