/*
 * Dispatcher is one class that serves several unrelated callback interfaces, and the constructor
 * argument kind picks what each override does. Depending on kind, it formats numbers as two-digit
 * or month-name text, builds components from a container, turns reports, session events or
 * heartbeat entries into bytes, or logs the outcome of enqueuing a Crashlytics report. Every
 * branch works only from its arguments and kind. None of them touches state held by the instance.
 */
package app.dialog

import android.util.Log
import androidx.camera.camera2.internal.o000O00O_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.fenrofen.base.app.FenrofenApplication
import java.io.File
import java.nio.charset.Charset
import java.text.DateFormatSymbols
import java.util.Locale
import tasks.HeartbeatEntry
import o00oO00O.OooOOO_2
import tasks.FailureListener
import tasks.Continuation2
import tasks.Task
import app.callback6.o0000Ooo
import app.callback6.o00oO0o_2
import app.callback6.o0ooOOo_2
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import o0O0o00O.o0oOO_2
import o0O0o00o.o0O00o0_2
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler
import app.push.notification.o000O0O0
import app.push.notification.o000O_2
import app.push.notification.o000OO0O_2
import o0O0oo.o00O0O00_2
import o0O0oo.o00O0_2
import o0O0oo.o000OO_2
import o0OOOOOo.OooO00o_2
import app.util.function.o00O_2

/**
 * Each overridden method reads kind to choose its branch, and nothing reassigns it after
 * construction.
 */
class Dispatcher(
    val kind: Int,
) : Continuation2, o0ooOOo_2, DeferredHandler<Any>, FailureListener, OooOOO_2, o00oO0o_2, OooO00o_2, o00O_2 {

    /**
     * The owner argument is dropped, so only kind is stored.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    private fun ignore(callback: Provider<Any>) {}

    override fun handle(callback: Provider<Any>) {
        // Only kind 7 accepts the provider; any other kind fails on its value.
        when (kind) {
            7 -> return

            else -> {
                callback.get().javaClass
                throw ClassCastException()
            }
        }
    }

    /**
     * Kind 27 pads to two digits, for example 7 becomes "07" and 12 stays "12".
     */
    override fun OooO0Oo(i: Int): String {
        when (kind) {
            27 -> {
                val str = i.toString()
                return if (i < 10) "0" + str else str
            }
            else -> {
                // Month number to its English name, cut to three letters
                var str = i.toString()
                // This range check keeps the index i - 1 within the twelve month names, so 13 or 0
                // is returned as the plain number.
                if (1 <= i && i < 13) {
                    // Despite its name, this holds the full month name. Locale.US keeps it English
                    // on any device, so 9 gives "September", which becomes "Sep".
                    val shortMonths = DateFormatSymbols(Locale.US).months.asList()[i - 1]
                    str = shortMonths

                    // The length check stops substring from running past shorter names such as
                    // "May".
                    if (shortMonths.length > 3) {

                        str = shortMonths.substring(0, 3)
                    }

                }
                return str
            }
        }
    }

    /**
     * This returns the registrar's component list unchanged, whatever kind is.
     */
    override fun OooO0o0(componentRegistrar: ComponentRegistrar): List<*> {
        return componentRegistrar.components
    }

    /**
     * Each listed kind calls a registrar factory. Any other kind, such as 7 or 27, falls through
     * to the installations factory at the end.
     */
    override fun OooOo0o(componentContainer: o000O00O_2): Any? {

        when (kind) {

            17 -> {
                return TransportRegistrar.OooO0OO(componentContainer)
            }

            18 -> {
                return TransportRegistrar.OooO0O0(componentContainer)
            }

            19 -> {
                return TransportRegistrar.OooO00o(componentContainer)
            }

            20 -> {
                val set = componentContainer.OooO0oO(o0000Ooo.OooO00o(o000OO0O_2::class.java))
                var instance = o000O_2.OoooOOo
                // The field is checked again inside the lock so that threads racing past the first
                // null check do not each create and store their own o000O_2 in the static field.
                if (instance == null) {
                    synchronized(o000O_2::class.java) {
                        instance = o000O_2.OoooOOo
                        if (instance == null) {
                            instance = o000O_2(0)
                            o000O_2.OoooOOo = instance
                        }
                    }
                }

                return o000O0O0(set, instance)
            }

            23 -> {
                return FirebaseSessionsRegistrar.OooO0O0(componentContainer)
            }

            24 -> {
                return FirebaseSessionsRegistrar.OooO00o(componentContainer)
            }

        }
        return FirebaseInstallationsRegistrar.OooO00o(componentContainer)
    }

    /**
     * The cast to each branch's expected type throws ClassCastException if the argument has
     * another type. Kinds 16 and 21 return UTF-8 bytes of the serialised value.
     */
    override fun apply(t: Any?): Any? {
        when (kind) {
            16 -> {
                val report = t as o0oOO_2

                return o0O00o0_2.OooO00o.OooO0oo(report).toByteArray(Charset.forName("UTF-8"))
            }

            21 -> {
                val event = t as o00O0_2
                val string = o00O0O00_2.OooO0O0.OooO0oo(event)

                val eventType = o000OO_2.SESSION_START
                Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
                return string.toByteArray(Charsets.UTF_8)
            }

            else -> {
                val entry = t as HeartbeatEntry

                val application = FenrofenApplication.instance
                return entry.value

            }
        }

    }

    /**
     * This logs the exception whatever kind is and does nothing else.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    /**
     * It returns true only when the task succeeded, and a failed task gives false after logging
     * its exception.
     */
    override fun then(task: Task): Any? {

        if (task.isSuccessful) {


            val report = task.result as CrashlyticsReportWithSessionId
            val logger = Logger.getLogger()
            logger.d(
                "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId
            )
            val reportFile: File = report.reportFile
            // A failed delete only logs a warning, and the method still returns true because the
            // enqueue itself succeeded.
            if (reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.path)
            } else {
                logger.w(
                    ("Crashlytics could not delete report file: "
                            + reportFile.path), null
                )
            }

            return true
        }

        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)

        return false

    }


}
