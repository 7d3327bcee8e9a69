/*
 * Carries out one posted task: the constructor stores an int argument, a target object and a task
 * type, and run() switches on the type, casts the target to the class that branch expects and
 * applies the argument to it. The argument means something different in each branch: an error
 * code, a percentage, a state, a seconds count, a payment result code, a pixel height or a list
 * index. No state is shared between branches, and each run touches only its target, so a caller
 * must pair every type with a target of the matching class or the cast throws ClassCastException.
 * Any type not listed, such as 0, 1, 6, 8 or 10, falls to the last branch, which treats the target
 * as the pet case screen.
 */
package app.dispatch3

import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import app.adddevice.QRCodePresenter
import app.callback11.DeviceManager
import app.callback11.HandlerCallback
import app.bravorio.DeviceQueryCallback
import app.chime.ChimeSdFormatPresenter
import app.cloud.callback.BasePaymentActivity
import app.cloud.callback.CloudServiceSelectListener
import app.cloud.callback.DiscountSelectCallbacks
import app.cloud.callback.ServiceListListener
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import app.cloud.devices.PackageActionListener
import app.cloud.devices.PaymentActivityResultHandler
import app.cloud.select.CloudSelectDeviceListener
import app.dispatch6.EventItemFragment
import app.device.CameraSearcher
import tools.DeviceUtils
import app.nvr.settings.ProgressForwarder
import app.callback13.CameraCallback
import app.util.CommonUtils2
import app.util.DialogUtils
import cn.jzvd.JZMediaSystem
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ScanSearchDeviceFailedActivity
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer
import com.fenrofen.base.view.NestedWebView
import com.fenrofen.base.view.widget.ExpandableLayout
import com.dormelin.ppsplayer.CameraPlayer
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity

/**
 * Runs one of several posted tasks, chosen by [taskType], on [target] with the int [argument].
 */
class DispatchRunnable(
    val argument: Int,
    val target: Any,
    val taskType: Int
) : Runnable {

    /**
     * Takes the target first and hands the same three values to the primary constructor, so both
     * argument orders build the same object.
     */
    constructor(target: Any, argument: Int, taskType: Int) : this(argument, target, taskType)

    /**
     * Picks the branch from taskType alone; each branch casts without checking, so a wrong target
     * fails before any of that branch's work is done.
     */
    override fun run() {
        when (taskType) {
            2 -> {
                // Walks the set in insertion order; each element is cast on its own, so a
                // non-session element throws after earlier sessions were already given the code.
                for (session in target as LinkedHashSet<*>) {
                    val captureSession = session as SynchronizedCaptureSession
                    // Only argument 5 triggers closing; any other value leaves every session
                    // untouched. The session makes that check itself and, under its own lock,
                    // closes its deferrable surfaces if it is open ("Close DeferrableSurfaces for
                    // CameraDevice error.").
                    captureSession.onCameraDeviceError(argument)
                }
            }
            3 -> {
                (target as ScanSearchDeviceFailedActivity).run {
                    // Progress is applied only while the dialog exists and is showing; otherwise
                    // the value is dropped and nothing keeps it for later.
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        // The view is found as a SeekBar but held as its ProgressBar supertype; if
                        // either view is missing it is null and the ?. skips just that update.
                        val progressBar: ProgressBar? =
                            progressDialog!!.findViewById<SeekBar>(R.id.sb_progress)
                        val tvTitle = progressDialog!!.findViewById<TextView>(R.id.tvTitle)
                        progressBar?.progress = argument
                        // With argument 42 the bar is set to 42 and the title becomes the label
                        // followed by "（42%）" with full-width parentheses.
                        tvTitle?.text = getString(R.string.com_upload_log_percent) + "（$argument%）"
                    }
                }
            }
            4 -> {
                (target as SearchDeviceFailedActivity).run {
                    // Same steps as branch 3, applied to the other failed-search screen.
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        val progressBar: ProgressBar? =
                            progressDialog!!.findViewById<SeekBar>(R.id.sb_progress)
                        val tvTitle = progressDialog!!.findViewById<TextView>(R.id.tvTitle)
                        progressBar?.progress = argument
                        tvTitle?.text = getString(R.string.com_upload_log_percent) + "（$argument%）"
                    }
                }
            }
            // The argument goes on as the new state only when a listener is set; with
            // itemTouchListener null nothing happens.
            5 -> {
                (target as ExpandableLayout).itemTouchListener?.onStateChanged(argument)
            }
            7 -> {
                (target as JZMediaSystem).jzvd.setBufferProgress(argument)
            }
            9 -> {
                (target as QRCodePresenter).run {
                    // The return leaves run() itself, since the run block is inline, so no
                    // session, timer or map is built for a closing screen.
                    if (activity.isFinishingOrDestroyed()) {
                        return
                    }
                    // The token is read once, so the player update and the map both get the same
                    // value.
                    val token = this.token
                    qrGenerator?.run {
                        // Converts seconds to milliseconds for the countdown: argument 60 gives
                        // 60000; the multiply is done in Int before toLong, so argument must stay
                        // below 2147484 to fit.
                        val time: Int = argument * 1000
                        // A new searcher replaces the previous session each time; the casts
                        // require textColor and idMap to hold Strings and rect a CameraCallback.
                        session =
                            CameraSearcher.getInstance(
                                textColor as String,
                                idMap as String,
                                pendingId,
                                36,
                                true,
                                rect as CameraCallback
                            )
                        (session as CameraSearcher).run {
                            (player as CameraPlayer).updatetoken(token)
                            startMonitor(0, false)
                        }
                        // Any earlier countdown is cancelled before the new one is stored, so at
                        // most one timer held in strokeColor keeps running.
                        strokeColor?.run { (this as CollectCountDownTimer).cancel() }
                        strokeColor = (CollectCountDownTimer(this, 13, time.toLong())).apply {
                            start()
                        }
                    }
                    // The map holds the Wi-Fi name, the MD5 hex of the password and the shared
                    // token.
                    HashMap<String, Any?>().also {
                        it["ssid"] = wifiName
                        it["password"] = CommonUtils2.md5Hex(wifiPassword)
                        it["token"] = token
                        OooO00o_2.OooO00o()
                    }
                }
            }
            11 -> {
                val forwarder = target as ProgressForwarder
                val presenter = forwarder.target as ChimeSdFormatPresenter
                val activity: ChimeSDFormatActivity = presenter.activity
                // Below 100 only progress is shown; at 100 or more pollTask is disposed, and it
                // must be non-null or !! throws NullPointerException, before the done state is
                // shown.
                if (argument < 100) {
                    activity.showFormatProgress(argument)
                } else {
                    DeviceUtils.dispose(presenter.pollTask!!)
                    activity.showFormatDone()
                }
                // The delayed task, when present, is disposed on every update, not only at
                // completion.
                presenter.delayedTask?.let { DeviceUtils.dispose(it) }
            }
            12 -> {
                ((target as HandlerCallback).holder as EventItemFragment).run {
                    // Uses the same 100 threshold: while below it the update button is hidden and
                    // the bar follows the argument; at 100 or more the finished state below is
                    // applied.
                    if (argument < 100) {
                        (activity as ChimeVersionActivity).apply {
                            btnUpdate.visibility = View.GONE
                            mProgressBar.progress = argument
                        }
                    } else {
                        (activity as ChimeVersionActivity).apply {
                            btnUpdate.visibility = View.VISIBLE
                            btnUpdate.text = getString(R.string.com_done)
                            mProgressBar.visibility = View.GONE
                            CommonUtils2.showToast(getString(R.string.com_done), true)
                            // this@run is the fragment, so cameraInfo comes from the fragment, not
                            // the activity, and its update flag is cleared.
                            this@run.cameraInfo.setUpdateVersion(false)
                        }
                    }
                }
            }
            13 -> {
                (target as CaseSelectDeviceActivity).run {
                    // The returned instance is not used; requestIotInfo is called on the class
                    // with a callback bound to this screen and the argument.
                    DeviceManager.getInstance()
                    DeviceManager.requestIotInfo(
                        DeviceQueryCallback(this, argument),
                        1
                    )
                }
            }

            14 -> {
                (target as BasePaymentActivity).run {
                    // Only codes 1208 and 1209 map to messages; any other code still opens the
                    // dialog, with an empty message.
                    val string = when (argument) {
                        1208 -> getString(R.string.pay_subscription_valid_period)
                        1209 -> getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        this,
                        null,
                        string,
                        ServiceListListener(this, 4)
                    )
                }
            }

            15 -> {
                (target as CloudServiceSelectActivity).run {
                    // Same code-to-message mapping as branch 14, with a listener bound to this
                    // screen.
                    val string = when (argument) {
                        1208 -> getString(R.string.pay_subscription_valid_period)
                        1209 -> getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        this,
                        null,
                        string,
                        CloudServiceSelectListener(this)
                    )
                }
            }

            16 -> {
                (target as DiscountSelectDeviceActivity).run {
                    // Same mapping again; the dialog's callback is built with this screen and 5.
                    val string = when (argument) {
                        1208 -> getString(R.string.pay_subscription_valid_period)
                        1209 -> getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        this,
                        null,
                        string,
                        DiscountSelectCallbacks(this, 5)
                    )
                }
            }

            17 -> {
                (target as CloudSelectDevice2Activity).run {
                    // Same mapping, with a device-select listener built from this screen and 4.
                    val string = when (argument) {
                        1208 -> getString(R.string.pay_subscription_valid_period)
                        1209 -> getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        this,
                        null,
                        string,
                        CloudSelectDeviceListener(this, 4)
                    )
                }
            }

            18 -> {
                (target as CloudPayBaseActivity).run {
                    // Same mapping, with a result handler built from this screen and 4.
                    val string = when (argument) {
                        1208 -> getString(R.string.pay_subscription_valid_period)
                        1209 -> getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        this,
                        null,
                        string,
                        PaymentActivityResultHandler(this, 4)
                    )
                }
            }

            19 -> {
                (target as CloudServicePlan3Activity).apply {
                    // The argument becomes the web view height in pixels; assigning layoutParams
                    // back makes the view request a new layout.
                    val params = (binding.contentBinding.contentHost as NestedWebView).layoutParams
                    params.height = argument
                    (binding.contentBinding.contentHost as NestedWebView).layoutParams = params
                }
            }

            20 -> {
                (target as CloudPayPresenter).run {
                    val string = when (argument) {
                        // The presenter's context supplies both the strings and the dialog's host.
                        1208 -> context.getString(R.string.pay_subscription_valid_period)
                        1209 -> context.getString(R.string.pay_subscription_restored)
                        else -> ""
                    }
                    DialogUtils.showSimpleDialog(
                        context,
                        null,
                        string,
                        PackageActionListener(this, 3)
                    )
                }
            }

            else -> {
                (target as PetCaseAddActivity).run {
                    // The argument is one index removed from both mImageList and mList, so both
                    // must hold more than argument items or removeAt throws
                    // IndexOutOfBoundsException.
                    mImageList.removeAt(argument)
                    val caseImages = mList
                    caseImages.removeAt(argument)
                    mAdapter?.run {
                        // The adapter is given a fresh list, not mList itself, so later edits to
                        // mList do not reach it until the next refresh.
                        val list: MutableList<String> = java.util.ArrayList()
                        // A trailing empty item is kept while fewer than 9 entries exist
                        if (caseImages.size > 8) {
                            list.addAll(caseImages)
                        } else {
                            list.addAll(caseImages)
                            // For example, 5 images left give 6 items with a blank last one, while
                            // 9 or more are shown as they are.
                            list.add("")
                        }
                        items = list
                        // A full refresh follows because the whole item list was replaced.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }


}
