/*
 * Shows one device and its online channels in a list, taking the device from the launching
 * intent's "cameraInfo" extra. onBeforeLoad stores that device in the JingleDeviceViewModel.
 * runAfterLoad then reads it to install a device controller, fill CameraListAdapter with filtered
 * channels, and wire observers, click listeners and an RxBus subscription. Results from child
 * screens come back through onActivityResult, which updates the view model's waitingBind and sn
 * fields. A one-second Timer is rescheduled on each resume, and both it and the bus subscription
 * are released in onDestroy.
 */
package com.fenrofen.device.jingle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.provider.OooO0o_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.EventBus
import app.BooleanHolderA
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback5.MultiListener
import app.device.DeviceState
import app.device.Logger2
import app.device.callbacks.CameraListAdapter
import app.device.callbacks.JingleBaseActionHandler
import app.device.callbacks.JingleClickListener
import app.device.callbacks.JingleDeviceViewModel
import app.device.callbacks.UiActionRunnable
import app.encoding.ViewBindings as ViewLookup
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.playback.ui.BaseViewBindingActivity
import app.playcontrol.click.PlayControlClickListener
import com.fenrofen.base.common.RxBus
import app.callback9.CallbackDispatcher as HandlerConsumer
import helpers.ObjectHelper
import subscribers.EventSubscriber
import tools.DeviceUtils
import app.ui.binding2.HomeHeaderBinding
import app.util.CommonUtils3
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.SleepTimeInfo
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import org.json.JSONArray
import java.util.Timer

@Route(path = "/module_device/jingle/base/main")
class JingleBaseActivity : BaseViewBindingActivity() {
    lateinit var adapter: CameraListAdapter
    private var disposable: EventSubscriber? = null
    private var deferredTimer: Timer? = null
    @JvmField var deviceParams: DeviceParams? = null

    @JvmField var retryCount = 0

    val valueMap = LinkedHashMap<Any, Any?>()

    /**
     * Disposes the RxBus subscriber stored by runAfterLoad and cancels any pending timer. Setting
     * deferredTimer to null means a later cancel call has nothing to act on.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.let { DeviceUtils.dispose(it) }
        deferredTimer?.cancel()
        deferredTimer = null
    }

    override fun onResume() {
        super.onResume()
        // The shared online flag in DeviceState is cleared every time this screen comes back to
        // the foreground.
        if (DeviceState.INSTANCE.online) {
            DeviceState.INSTANCE.online = false
        }
        // The old timer is cancelled before a new one is made, so repeated resumes leave at most
        // one pending DeferredActionTask, which runs once about 1000 ms later.
        deferredTimer?.cancel()
        deferredTimer = Timer().also { it.schedule(DeferredActionTask(this, 24), 1000L) }
    }

    // Binds the required child views; a missing one fails with its resource name.
    override fun createBinding(): HomeHeaderBinding {
        val view = layoutInflater.inflate(R.layout.activity_jingle_base, null, false)
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names exactly that view. For example, if tv_dot is absent, missingId
        // holds R.id.tv_dot and the message ends with its resource name.
        var missingId = R.id.iv_state_on
        val ivStateOn = ViewLookup.findChildViewById(R.id.iv_state_on, view) as ImageView?
        if (ivStateOn != null) {
            missingId = R.id.ll_state_offline
            val llStateOffline = ViewLookup.findChildViewById(R.id.ll_state_offline, view) as LinearLayout?
            if (llStateOffline != null) {
                missingId = R.id.ll_state_on
                val llStateOn = ViewLookup.findChildViewById(R.id.ll_state_on, view) as LinearLayout?
                if (llStateOn != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.rl_add_device
                        val rlAddDevice = ViewLookup.findChildViewById(R.id.rl_add_device, view) as RelativeLayout?
                        if (rlAddDevice != null) {
                            missingId = R.id.rl_newest
                            if ((ViewLookup.findChildViewById(R.id.rl_newest, view) as RelativeLayout?) != null) {
                                missingId = R.id.switch_btn_schedules
                                val switchBtnSchedules =
                                        ViewLookup.findChildViewById(R.id.switch_btn_schedules, view) as AppCompatImageView?
                                if (switchBtnSchedules != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as View?
                                    if (toolbar != null) {
                                        missingId = R.id.tv_add_device
                                        if ((ViewLookup.findChildViewById(R.id.tv_add_device, view) as AppCompatTextView?) != null) {
                                            missingId = R.id.tv_dot
                                            if ((ViewLookup.findChildViewById(R.id.tv_dot, view) as TextView?) != null) {
                                                missingId = R.id.tv_offline_tip
                                                if ((ViewLookup.findChildViewById(R.id.tv_offline_tip, view) as TextView?) != null) {
                                                    missingId = R.id.tv_tip
                                                    if ((ViewLookup.findChildViewById(R.id.tv_tip, view) as TextView?) != null) {
                                                        // The inflated view is cast to ConstraintLayout and
                                                        // passed as both the first and last constructor
                                                        // argument. rl_newest, tv_add_device, tv_dot,
                                                        // tv_offline_tip and tv_tip are only checked for
                                                        // presence and are not handed to the binding.
                                                        val root = view as ConstraintLayout
                                                        return HomeHeaderBinding(root, ivStateOn, llStateOffline,
                                                                llStateOn, recyclerView, rlAddDevice,
                                                                switchBtnSchedules, toolbar, root)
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
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * ViewModelProvider scoped to this activity returns the same JingleDeviceViewModel instance
     * across configuration changes.
     */
    override fun createViewModel() = ViewModelProvider(this).get(JingleDeviceViewModel::class.java)

    override fun onBeforeLoad() {
        // A missing or null "cameraInfo" extra throws IllegalArgumentException. Otherwise it is
        // stored as jingleDevice before refreshStatus and clearBindRecord run and before the title
        // reads its deviceName.
        intent?.getSerializableExtra("cameraInfo")?.also {
            (getViewModel() as JingleDeviceViewModel).jingleDevice = it as CameraInfo
        } ?: throw IllegalArgumentException("序列化cameraInfo")
        (getViewModel() as JingleDeviceViewModel).refreshStatus()
        (getViewModel() as JingleDeviceViewModel).clearBindRecord()
        setTitle2((getViewModel() as JingleDeviceViewModel).jingleDevice.deviceName)
    }

    override fun runAfterLoad() {
        // ivSubmit is nullable; when it is null, the settings button is neither shown nor given a
        // click listener.
        ivSubmit?.run {
            setImageResource(R.drawable.btn_camera_setting_2)
            visibility = View.VISIBLE
            this.setOnClickListener(JingleClickListener(this@JingleBaseActivity, 0))
        }

        // The controller is built from the jingleDevice that onBeforeLoad assigned, and it is
        // installed before the getDeviceParams request below, which also goes through
        // DeviceManager.
        DeviceManager.getInstance().setDeviceController(DeviceController((getViewModel() as JingleDeviceViewModel).jingleDevice))



        // The adapter is attached to the list before its data is set, and notifyDataSetChanged
        // then redraws it. filterOnlineChannels also changes the footer's visibility, so the
        // binding must exist by this point.
        adapter = CameraListAdapter(this)
        adapter.mActivity = this
        (binding as HomeHeaderBinding).listView.adapter = adapter
        OooO0o_2.OooOoO0((binding as HomeHeaderBinding).listView)
        adapter.cameraList = filterOnlineChannels((getViewModel() as JingleDeviceViewModel).jingleDevice.nvrChannelList)
        adapter.notifyDataSetChanged()

        (getViewModel() as JingleDeviceViewModel).deviceStatus.observe(this, FunctionObserver(JingleBaseActionHandler(this, 0), 3))

        // Inside with, this refers to the view model, so this@JingleBaseActivity is needed for the
        // lifecycle owner and for the handler.
        with(getViewModel() as JingleDeviceViewModel) {
            DeviceManager.getInstance().cameraController.getDeviceParams(MultiListener(this, 11))
            loading.observe(this@JingleBaseActivity, FunctionObserver(JingleBaseActionHandler(this@JingleBaseActivity, 1), 3))
        }


        (binding as HomeHeaderBinding).arrowView.setOnClickListener(PlayControlClickListener(JingleBaseActionHandler(this@JingleBaseActivity, 2), 29))


        (binding as HomeHeaderBinding).footerLayout.setOnClickListener(JingleClickListener(this@JingleBaseActivity, 1))

        // The subscriber forwards each BooleanHolderA posted on RxBus to JingleBaseActionHandler.
        // It is kept in disposable so onDestroy can dispose of it; without that, events would keep
        // reaching this activity after it is destroyed.
        val observable = RxBus.getInstance().toObservable(BooleanHolderA::class.java)
        val subscriber = EventSubscriber(
                HandlerConsumer(JingleBaseActionHandler(this@JingleBaseActivity, 3), 2),
                ObjectHelper.ERROR_HANDLER,
                ObjectHelper.EMPTY_ACTION)
        observable.subscribe(subscriber)
        disposable = subscriber

        (binding as HomeHeaderBinding).iconView.setOnClickListener(JingleClickListener(this@JingleBaseActivity, 2))
    }



    /**
     * Starts UiActionRunnable on a new thread without waiting for it, then opens the single-video
     * screen for a result with request code 10. The bundle carries the camera, type 0 and
     * IS_DELAY_INIT set to true.
     */
    fun openSingleVideo(cameraInfo: CameraInfo) {
        Logger2.logError(className, "startSingleVideo")
        Thread(UiActionRunnable(cameraInfo, 0)).start()
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", cameraInfo)
        bundle.putInt("type", 0)
        bundle.putBoolean("IS_DELAY_INIT", true)
        CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, this, 10)
    }

    /**
     * Keeps only channels whose nvrChannelId and nvrChannelStatus are both positive, in their
     * original order. For example, ids [0, 2, 3] with statuses [1, 1, 0] keep only the second
     * channel. An empty input gives an empty list.
     */
    fun filterOnlineChannels(list: List<CameraInfo>): ArrayList<CameraInfo> {
        val cs: ArrayList<CameraInfo> = ArrayList()
        if (list.isNotEmpty()) {
            for (item in list) {
                if (item.nvrChannelId > 0 && item.nvrChannelStatus > 0) {
                    cs.add(item)
                }
            }
        }
        // The footer is shown only when zero or one channel passed the filter and the device
        // allows control; any other case hides it.
        if (cs.size <= 1 && (getViewModel() as JingleDeviceViewModel).jingleDevice.isAllowControl) {
            (binding as HomeHeaderBinding).footerLayout.visibility = View.VISIBLE
        } else {
            (binding as HomeHeaderBinding).footerLayout.visibility = View.GONE
        }
        return cs
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 8 finishes this screen only when the result is OK, data is present and
            // closePreview is true. If any of these fails, the screen stays open.
            8 -> {
                if (resultCode == Activity.RESULT_OK) if (data != null) if (data.getBooleanExtra("closePreview", false)) {
                    finish()
                }
            }
            // Request 123 does not check resultCode; it acts on any non-null data.
            123 -> if (data != null) {
                val pirList = data.getSerializableExtra("SleepTimeInfoList") as ArrayList<SleepTimeInfo>?
                (getViewModel() as JingleDeviceViewModel).waitingBind = !(pirList == null || pirList.isEmpty())
                (getViewModel() as JingleDeviceViewModel).sn = run {
                    // Each SleepTimeInfo becomes an object with enable, start_time, stop_time and
                    // repeat. A null repeat is written as an empty array. A null or empty list
                    // leaves sleepTimes with no elements, and its string form is stored in sn.
                    val sleepTimes = SafeJsonArray()
                    pirList?.forEach {
                        val jsonObject = SafeJsonObject()
                        jsonObject.put("enable", it.isEnable)
                        jsonObject.put("start_time", it.startTime)
                        jsonObject.put("stop_time", it.endTime)
                        val mapJsonArray: JSONArray = if (it.repeat == null) {
                            JSONArray()
                        } else {
                            val mapJsonArray = JSONArray()
                            it.repeat.forEach { repeat -> mapJsonArray.put(repeat) }
                            mapJsonArray
                        }
                        jsonObject.put("repeat", mapJsonArray)
                        sleepTimes.put(jsonObject)
                    }
                    sleepTimes.toString()
                }

            }

            // getBooleanExtra defaults to true, so a missing jingle_plan_empty extra sets
            // waitingBind to false. If data is null, waitingBind is left unchanged and sn is set
            // to null.
            123456 -> {
                if (resultCode == Activity.RESULT_OK) {

                    data?.getBooleanExtra("jingle_plan_empty", true)
                        ?.apply { (getViewModel() as JingleDeviceViewModel).waitingBind = !this }

                    (getViewModel() as JingleDeviceViewModel).sn = data?.getStringExtra("SleepTimeInfoList")
                }

            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
