package app.callback11

import app.util.function.ValueConsumer

/**
 * Second copy (outside the build): AppManager's release helper, which no file calls and whose
 * shared pool (ValueConsumer.shared) exists nowhere; moved unchanged from
 * src/main/java/app/callback11/AppManager.kt.
 */
class AppManager {
    companion object {

        @JvmStatic
        fun release(value: Any?) {
            // Null values are ignored.
            if (value == null) {
                return
            }
            ValueConsumer.shared.release(value)
        }
    }
}
