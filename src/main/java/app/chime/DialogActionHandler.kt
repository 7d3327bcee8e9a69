/*
 * One class stands in for several callback types (predicate, transformer, consumer, dialog-choice
 * listener, activity-result listener and window-insets listener), and the `variant` passed at
 * construction selects the behaviour of `apply` and `onChoice`. Dialog choices dismiss the dialog,
 * and variants 5 and 6 also publish a boolean result on the `EventBus` through `CommonHelper`.
 * Variant 5 also stores a per-user, per-device preference flag first. `accept` records a bound
 * device in `PreferenceStore` only when several conditions about the distribution result and the
 * foreground activity all hold.
 */
package app.chime

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.DistributionHolder
import app.util.CommonUtils2
import app.EmptyStateA
import app.EventBus
import app.TextHolderG
import app.device.PreferenceStore
import app.devicesetup.adapter.CommonHelper
import app.result.ActivityResultListener as OpenHelperConfig
import app.util.ChoiceDialogListener
import app.util.function.Transformer
import app.util.function.ValueConsumer
import app.util.function.ValuePredicate
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.device.quabenia.QuabeNiaAddActivity
import com.dormelin.weeye.view.activity.MainActivity

class DialogActionHandler(
    val variant: Int
) :
    ValuePredicate, Transformer, ValueConsumer, ChoiceDialogListener, OpenHelperConfig, OnApplyWindowInsetsListener {

    /**
     * Ignores the activity and selects variant 5, leaving `deviceId` null unless it is assigned
     * later.
     */
    constructor(activity: MainActivity) : this(5)

    /** The device whose free-flow dialog variant 5 closes (its shown flag is set then). */
    var deviceId: String? = null

    /** Variant 5 for the free-flow dialog of one device. */
    constructor(activity: MainActivity, deviceId: String?) : this(5) {
        this.deviceId = deviceId
    }

    /**
     * Any argument that is not a `DistributionHolder` throws `ClassCastException`; otherwise its
     * `flag` is the answer.
     */
    override fun test(p0: Any): Boolean {
        val distributionHolder = p0 as DistributionHolder
        return distributionHolder.flag
    }

    /**
     * Variant 1 only checks that the input is an `EmptyStateA` and then always yields true. Every
     * other variant reads the text of a `TextHolderG`. A null input fails the cast in both
     * branches.
     */
    override fun apply(p0: Any?): Any? {
        when (variant) {
            1 -> {
                val emptyState = p0 as EmptyStateA
                return true
            }

            else -> {
                val textHolderG = p0 as TextHolderG
                return textHolderG.text
            }
        }
    }

    /**
     * The choice strings in `ss` are never read. Every branch dismisses the dialog, and outside
     * variants 15, 16, 25 and 28 a null dialog throws `NullPointerException` before anything else
     * runs.
     */
    override fun onChoice(di: DialogInterface?, vararg ss: String?) {
        when (variant) {
            4 -> {
                val instance = MainActivity.instance
                val dh = di!!
                dh.dismiss()
            }

            5 -> {
                val instance = MainActivity.instance
                val dh = di!!
                dh.dismiss()
                // Variant 5 sends false on the event bus and variant 6 sends true, each after
                // dismissing. The device's free-flow dialog counts as shown once closed (the flag
                // the 4G status parse and the home card read, as its buy button sets it).
                PreferenceStore.putBoolean(CommonUtils2.prefixWithUserId(deviceId + "showFreeFlowDialog"), true)
                // The preference is written before the result is posted, so it is already stored
                // when the event goes out.
                CommonHelper.notifyResult(false, EventBus.getInstance())
            }

            6 -> {
                val dh = di!!
                dh.dismiss()
                CommonHelper.notifyResult(true, EventBus.getInstance())
            }

            // these variants tolerate a missing dialog
            15, 16, 25, 28 -> {
                if (di != null) {
                    di.dismiss()
                }
            }

            else -> {
                val dh = di
                dh!!.dismiss()
            }
        }

    }

    /**
     * Each check must pass in order: the holder's `flag` is true, `bindSnNum` is non-empty,
     * `bindDeviceType` is 12, and the current activity is `QuabeNiaAddActivity`. For example,
     * serial "A1" sets key "jingle_bind_device_A1" to true and appends that same key to the comma
     * list.
     */
    override fun accept(p0: Any?) {
        val distributionHolder = p0 as DistributionHolder
        val instance = MainActivity.instance
        val isDbSuccess = distributionHolder.flag
        if (!isDbSuccess) return
        val distributionInfo = distributionHolder.distributionInfo
        val data = distributionInfo.data
        val bindSnNum = data.bindSnNum
        if (!TextUtils.isEmpty(bindSnNum) && data.bindDeviceType == 12) {
            val context = FenrofenApplication.instance
            val currentActivity = context.currentActivity
            if (currentActivity is QuabeNiaAddActivity) {
                val key = "jingle_bind_device_" + bindSnNum
                PreferenceStore.putBoolean(key, true)
                PreferenceStore.appendToCommaList(key)
            }
        }

    }

    /**
     * The view must carry `RelativeLayout.LayoutParams` or the cast throws. Its top margin becomes
     * the system top inset, for example 72 px, and the insets are returned unchanged for further
     * dispatch.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = insets.getSystemWindowInsetTop()
        return insets

    }

    override fun onActivityResult(p0: Any?) {
        val result = p0 as ActivityResult
        val resultCode = result.resultCode
        // Only an OK result that has both an intent and extras reaches the "Active" lookup, which
        // falls back to false when the key is absent.
        if (resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    extras.getBoolean("Active", false)
                }
            }
        }

    }
}
