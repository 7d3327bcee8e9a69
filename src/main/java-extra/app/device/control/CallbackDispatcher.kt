package app.device.control

import android.content.Intent
import app.bind.BindCheckListener
import app.util.ActivityStarter
import app.util.AlarmLoader
import java.util.Locale

/**
 * The parts of CallbackDispatcher that no file builds it for: the number formatter over a format
 * string (BindCheckListener, which exists nowhere) and the result starter over an AlarmLoader (a
 * class with no startActivityForResult), with those supertypes; kept out of the build.
 */
class CallbackDispatcher : BindCheckListener, ActivityStarter {

    override fun formatText(i: Int): String {
        return String.format(Locale.getDefault(), target as String, i)
    }

    override fun startActivityForResult(intent: Intent, i: Int) {
        (target as AlarmLoader).startActivityForResult(intent, i)
    }
}
