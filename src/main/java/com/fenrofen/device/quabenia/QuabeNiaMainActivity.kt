/*
 * Shows the main screen for one device, taken from a serialized CameraInfo in the launch intent.
 * onBeforeLoad stores the device in a QuabeNiaDeviceHolder and either applies its cached params or
 * requests them from DeviceManager. runAfterLoad sets the title, the settings icon and the card
 * click listeners, and observes remote-awake and battery data. Each onResume asks for fresh device
 * statuses and sets secondCard's visibility from the current params, while createBinding inflates
 * the layout and fails fast on the first missing view.
 */
package com.fenrofen.device.quabenia

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import app.ui.binding2.CardItemBinding
import app.device.control.CallbackDispatcher as DeviceParamsCallback
import app.quabenia.ui.QuabeNiaDeviceHolder
import app.quabenia.ui.QuabeNiaMainCallback
import app.quabenia.ui.QuabeNiaMainClickListener
import app.playback.ui.BaseViewBindingActivity
import app.callback11.DeviceManager
import app.callback11.FenrofenIotManager as IotStatusManager
import app.ui.MessageViewModel
import app.encoding.ViewBindings as ViewFinder

class QuabeNiaMainActivity: BaseViewBindingActivity() {
    override fun onBeforeLoad() {
        // With no intent or no cameraInfo extra, the elvis throws IllegalArgumentException; an
        // extra of another type fails later at the CameraInfo cast.
        val cameraInfo = intent?.run {
            getSerializableExtra("cameraInfo")
        }?: throw IllegalArgumentException("序列化cameraInfo")
        (getViewModel() as QuabeNiaDeviceHolder).run {
            device = cameraInfo as CameraInfo
            // Cached device params go straight to updateDeviceParams; with none, they are requested from
            // DeviceManager and the callback carries the holder.
            device.deviceParams?.run {
                updateDeviceParams(this)
            }?: run {
                DeviceManager.getInstance().refreshDeviceByInfo(device, DeviceParamsCallback(this, 13))
            }
        }
    }

    override fun runAfterLoad() {
        with(getViewModel() as QuabeNiaDeviceHolder) {
            // The title comes from the device stored in onBeforeLoad, so that step must have set
            // device before this runs.
            setTitle2(device.deviceName)
            // ivSubmit may be null, in which case the settings icon and its listener are skipped.
            ivSubmit?.apply {
                setImageResource(R.drawable.btn_camera_setting_2)
                visibility = View.VISIBLE
                // Each clickable view gets its own QuabeNiaMainClickListener index, 0 to 3 in this
                // method, all bound to this activity.
                setOnClickListener(QuabeNiaMainClickListener(this@QuabeNiaMainActivity, 0))
            }
            (binding as CardItemBinding).firstCard.setOnClickListener(QuabeNiaMainClickListener(this@QuabeNiaMainActivity, 1))
            // Remote-awake availability (shows or hides secondCard) and the battery level are
            // observed with this activity as owner, so updates end with its lifecycle.
            remoteAwakeLive.observe(this@QuabeNiaMainActivity, FunctionObserver(QuabeNiaMainCallback(this@QuabeNiaMainActivity, 0), 16))
            (binding as CardItemBinding).secondCard.setOnClickListener(QuabeNiaMainClickListener(this@QuabeNiaMainActivity, 2))
            batteryLive.observe(this@QuabeNiaMainActivity, FunctionObserver(QuabeNiaMainCallback(this@QuabeNiaMainActivity, 1), 16))
            (binding as CardItemBinding).imageTwo.setOnClickListener(QuabeNiaMainClickListener(this@QuabeNiaMainActivity, 3))
        }
    }

    /**
     * ViewModelProvider returns the QuabeNiaDeviceHolder already held in viewModelStore when there
     * is one, so device and its params survive recreation.
     */
    override fun createViewModel(): MessageViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[QuabeNiaDeviceHolder::class.java]

    /**
     * Same fail-fast lookup as the add screen: id tracks the current view, so the exception names
     * the first one missing. iv_main, iv_msg and iv_preview are only checked for presence and are
     * not kept.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_pic_door_bell_main, null, false)
        var id = R.id.card_msg
        val cardMsg = ViewFinder.findChildViewById(R.id.card_msg, view) as CardView?
        if (cardMsg != null) {
            id = R.id.card_preview
            val cardPreview = ViewFinder.findChildViewById(R.id.card_preview, view) as CardView?
            if (cardPreview != null) {
                id = R.id.iv_battery_percent
                val ivBatteryPercent = ViewFinder.findChildViewById(R.id.iv_battery_percent, view) as ImageView?
                if (ivBatteryPercent != null) {
                    id = R.id.iv_close
                    val ivClose = ViewFinder.findChildViewById(R.id.iv_close, view) as ImageView?
                    if (ivClose != null) {
                        id = R.id.iv_main
                        if ((ViewFinder.findChildViewById(R.id.iv_main, view) as ImageView?) != null) {
                            id = R.id.iv_msg
                            if ((ViewFinder.findChildViewById(R.id.iv_msg, view) as ImageView?) != null) {
                                id = R.id.iv_preview
                                if ((ViewFinder.findChildViewById(R.id.iv_preview, view) as ImageView?) != null) {
                                    id = R.id.ll_charge_warning
                                    val llChargeWarning = ViewFinder.findChildViewById(R.id.ll_charge_warning, view) as LinearLayout?
                                    if (llChargeWarning != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewFinder.findChildViewById<View>(R.id.toolbar, view)
                                        if (toolbar != null) {
                                            id = R.id.tv_battery_percent
                                            val tvBatteryPercent = ViewFinder.findChildViewById(R.id.tv_battery_percent, view) as TextView?
                                            if (tvBatteryPercent != null) {
                                                id = R.id.tv_charge_warning
                                                val tvChargeWarning = ViewFinder.findChildViewById(R.id.tv_charge_warning, view) as TextView?
                                                if (tvChargeWarning != null) {
                                                    // The root must be a RelativeLayout, or this cast
                                                    // throws ClassCastException.
                                                    return CardItemBinding(view as RelativeLayout, cardMsg, cardPreview, ivBatteryPercent,
                                                        ivClose, llChargeWarning, toolbar, tvBatteryPercent, tvChargeWarning)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        with(getViewModel() as QuabeNiaDeviceHolder){
            // Runs on every resume, so statuses are queried again each time the screen returns to
            // the foreground.
            IotStatusManager.getInstance().queryDeviceStatuses()
            // DeviceManager's params take precedence over those cached in the device; if both are
            // null, the block below is skipped and secondCard keeps its current visibility.
            val params = DeviceManager.getInstance().deviceParams?: device.deviceParams
            // Only a remoteAwakeAvailable of exactly 1 shows secondCard; 0 or any other value
            // hides it with GONE.
            params?.run {
                (binding as CardItemBinding).secondCard.visibility = if (remoteAwakeAvailable == 1) View.VISIBLE else View.GONE
            }
        }
    }
}
