/*
 * Supplies one value per index o000oOoO through a zero-argument function, and each call to invoke
 * builds a fresh object for that index. The values range from constants and drawable resource
 * arrays to a reflective lookup, a worker Handler, LiveData holders, two-digit time-picker lists,
 * per-user storage paths and DAOs. Indices with no branch of their own, including gaps such as 1,
 * 4 or 17, fall through to a map keyed by each CharDirectionality entry's value.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.HandlerThread
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.test.db.TestDatabase
import app.devicesetup.adapter.CommonHelper
import app.receptacle.ui.ReceptacleCountdownViewModel
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.functions.Function0

class oo00o_2(val o000oOoO: Int) : Function0<Object?> {

    /**
     * The view model argument is not used; this constructor only selects index 13.
     */
    constructor(viewModel: ReceptacleCountdownViewModel) : this(13)

    override fun invoke(): Object? {
        return when (o000oOoO) {
            0 -> {
                true as Object
            }
            2 -> {
                intArrayOf(
                    com.velrizo.smarteye.R.drawable.ic_pet_guide_manual_repair_1,
                    com.velrizo.smarteye.R.drawable.ic_pet_guide_manual_repair_2,
                    com.velrizo.smarteye.R.drawable.ic_pet_guide_manual_repair_3,
                ) as Object
            }
            3 -> {
                return try {
                    // Looks up a non-public method of SQLiteDatabase by reflection; any Throwable,
                    // such as NoSuchMethodException where the method does not exist, yields null
                    // instead of propagating.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    method as Object
                } catch (e: Throwable) {
                    null as Object?
                } as Object?
            }
            5 -> {
                // Each invoke for index 5 starts a new thread and returns a Handler bound to its
                // looper, and that thread stays started after this returns.
                val activityToScreenMatrix = HandlerThread("FrescoAnimationWorker")
                activityToScreenMatrix.start()
                Handler(activityToScreenMatrix.looper) as Object
            }
            // Matches a single hyphen, slash or space character.
            7 -> Pattern.compile("[-/ ]") as Object
            8 -> emptyMap<Any?, Any?>() as Object
            10 -> androidx.lifecycle.MutableLiveData<Any?>() as Object
            11 -> {
                val result = ArrayList<Object>()
                // Builds the 60 strings 00 to 59, zero-padded by %02d so that minute 5 becomes 05,
                // then adds that same list instance 24 times, once per hour, so all rows share one
                // list.
                val n = ArrayList<String>().apply {
                    for (minute in 0..59) {
                        add(String.format(Locale.CHINA, "%02d", minute))
                    }
                }
                repeat(24) {
                    result.add(n as Object)
                }
                result as Object
            }
            12 -> {
                ArrayList<Object>().apply {
                    // Formats hours 0 to 23 the same way, giving 00 to 23.
                    for (hour in 0..23) {
                        add(String.format(Locale.CHINA, "%02d", hour) as Object)
                    }
                } as Object
            }
            // Seeds the LiveData with whatever loadSavedCountdowns returns at the moment of this
            // call.
            13 -> androidx.lifecycle.MutableLiveData(ReceptacleCountdownViewModel.loadSavedCountdowns()) as Object
            14 -> {
                val result = ArrayList<Object>()
                val n = ArrayList<String>().apply {
                    for (minute in 0..59) {
                        add(String.format(Locale.CHINA, "%02d", minute))
                    }
                }
                repeat(24) {
                    result.add(n as Object)
                }
                result as Object
            }
            15 -> {
                ArrayList<Object>().apply {
                    for (hour in 0..23) {
                        add(String.format(Locale.CHINA, "%02d", hour) as Object)
                    }
                } as Object
            }
            16 -> {
                val result = ArrayList<Object>()
                val n = ArrayList<String>().apply {
                    for (minute in 0..59) {
                        add(String.format(Locale.CHINA, "%02d", minute))
                    }
                }
                repeat(24) {
                    result.add(n as Object)
                }
                result as Object
            }
            // The user id is read on each call, so a changed id produces a new path.
            18 -> {
                "appV2/baby/${CommonHelper.getUserId()}/avatars/" as Object
            }
            19 -> {
                TestDatabase.getInstance(FenrofenApplication.getInstance()).getCaseDao() as Object
            }
            20 -> {
                TestDatabase.getInstance(FenrofenApplication.getInstance()).getLogDao() as Object
            }
            22 -> {
                "appV2/baby/${CommonHelper.getUserId()}/avatars/" as Object
            }
            23 -> {
                "appV2/pet/${CommonHelper.getUserId()}/avatars/" as Object
            }
            24 -> {
                "appV2/pet/${CommonHelper.getUserId()}/avatars/" as Object
            }
            25 -> {
                "appV2/pet/${CommonHelper.getUserId()}/cases/" as Object
            }
            28 -> androidx.lifecycle.MutableLiveData<Any?>() as Object
            else -> CharDirectionality.entries.associateBy { it.value } as Object
        }
    }
}
