/*
 * Shows an NVR's channels in a two-column grid and keeps that grid in step with the device.
 * onCreate reads the camera from the intent, sets up the toolbar and grid, and sends command
 * "1031" through the device command manager. The same command is sent again on swipe-to-refresh,
 * on each DeviceParamsEvent, and whenever mainHandler gets a message. updateDeviceParams stores
 * the params it is given, saves the channel count under the device serial, rebuilds the channel
 * list and redraws the adapter. The event-bus subscribers created in runAfterLoad are kept in
 * fields so that onDestroy can dispose them.
 */
package com.fenrofen.device.nvr

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.DeviceState as DeviceStateCache
import io.reactivex.internal.functions.Functions
import com.fenrofen.device.nvr.util.NvrDeviceUtil as NvrChannelHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.elvifen.module_add_device.view.DeferredActionTask
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import app.callback11.DeviceManager2 as DeviceCommandManager
import tools.DeviceUtils as SubscriptionCleaner
import app.EventBus as BusProvider
import event.DeviceParamsEvent
import event.MotionStatusEvent
import event.NvrEvent
import java.util.ArrayList
import java.util.Timer
import app.nvr.settings.MainActivityClickListener
import app.nvr.settings.MainEventAction
import app.nvr.settings.NvrChannelAdapter
import app.nvr.settings.NvrController
import app.devicesetup.adapter.CommonHelper as DeviceRefresher
import provider.SchedulerProvider as MainThreadScheduler
import subscribers.EventSubscriber
import app.util.SettingsStore as PreferenceUtil

@Route(path = "/module_device/nvr/main")
class NvrMainActivity : BaseActivity() {
    /**
     * Channel list built by NvrChannelHelper from the latest params. It is replaced on every
     * updateDeviceParams call but is handed to the adapter only when it is not empty.
     */
    var channels = ArrayList<CameraInfo>()
    private lateinit var nvrChannelAdapter: NvrChannelAdapter
    /**
     * Channel count used for the online check and saved to preferences. It starts at 8 and changes
     * only when params carry nvrNeutralParams.
     */
    var maxChannelNumber: Int? = 8
    private lateinit var tvAddDevice: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    val requestCode = 1011
    /**
     * Camera from the intent's "cameraInfo" extra. requestDeviceCommand force-unwraps it, so it
     * must be set before any command is sent.
     */
    var cameraInfo: CameraInfo? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * True when at least maxChannelNumber channels have a positive nvrChannelStatus. For example,
     * 8 online with a max of 8 gives true, while 7 gives false. It is left unchanged when the
     * channel list is empty.
     */
    var allChannelsOnline: Boolean  = false

    private var nvrEventObserver: EventSubscriber? = null

    /**
     * The handler is created while the activity is constructed on the main thread, so it uses the
     * main looper. Any message resends "1031", and returning true marks the message as handled.
     */
    val mainHandler = Handler(Handler.Callback {
        requestDeviceCommand("1031")
        true
    })

    val viewModel: NvrController by viewModels()

    /**
     * Leaves cameraInfo null when there are no extras or no "cameraInfo" entry. The cast throws if
     * the entry has another type.
     */
    override fun onBeforeLoad() {
        val bundle = this.intent.extras
        if (bundle != null) {
            val cameraInfo = bundle.getSerializable("cameraInfo")
            if (cameraInfo != null) {
                this.cameraInfo = cameraInfo as CameraInfo
            }
        }
    }

    override fun runAfterLoad() {
        // devTypeID 17 gets the title Base, and every other type gets NVR.
        title?.text = if (cameraInfo?.devTypeID == 17) "Base" else "NVR"
        ivSubmit?.visibility = View.VISIBLE
        ivSubmit?.setImageResource(R.drawable.ic_setting_customer_2)
        ivSubmit?.setOnClickListener(MainActivityClickListener(this, 0))
        ivMulti?.setOnClickListener(MainActivityClickListener(this, 1))
        swipeRefreshLayout = this.findViewById(R.id.swipeRefreshLayout)
        recyclerView = this.findViewById(R.id.recyclerView)
        tvAddDevice = this.findViewById(R.id.tvAddDevice)
        val rwm = cameraInfo?.rwm ?: -1
        // rwm is read as bit flags: the add button shows when bit value 4 or 8 is set. For
        // example, rwm 4 or 12 shows it and rwm 3 hides it. The -1 check is needed because -1 has
        // every bit set, so a missing rwm would otherwise show the button.
        if (rwm != -1 && (4 == rwm and 4 || 8 == rwm and 8)) {
            tvAddDevice.visibility = View.VISIBLE
        } else {
            tvAddDevice.visibility = View.GONE
        }
        tvAddDevice.setOnClickListener(MainActivityClickListener(this, 2))

        swipeRefreshLayout.setColorSchemeColors(this.resources.getColor(R.color.color_main))
        swipeRefreshLayout.setOnRefreshListener { requestDeviceCommand("1031") }
        this.nvrChannelAdapter = NvrChannelAdapter(this)
        nvrChannelAdapter.nvrActivity = this
        recyclerView.adapter = this.nvrChannelAdapter
        this.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Gives the command manager singleton this camera before the first command is sent.
        DeviceCommandManager.getInstance().cameraInfo = cameraInfo
        // The device's params (its channels and their count) rebuild the grid (MainEventAction
        // kind 1); REFRESH only redraws it.
        viewModel.fetchWatchPositions().observe(this, Observer {
            if (it === NvrController.REFRESH) nvrChannelAdapter.notifyDataSetChanged() else MainEventAction(this, 1).invoke(it)
        })
        // Each DeviceParamsEvent only triggers a new "1031" request on the main thread; the
        // event's contents are not read here.
        val deviceParamsStream = BusProvider.getInstance().bus.ofType(DeviceParamsEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
        val deviceParamsSubscriber = EventSubscriber(
            { requestDeviceCommand("1031") },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        deviceParamsStream.subscribe(deviceParamsSubscriber)
        // Stored so onDestroy can dispose it; otherwise the subscription would keep receiving
        // events after the activity is gone.
        deviceParamsObserver = deviceParamsSubscriber
        val nvrEventStream = BusProvider.getInstance().bus.ofType(NvrEvent::class.java)
        // NvrEvent events are received with no action. The subscriber is stored so that it is
        // disposed in onDestroy.
        val nvrEventSubscriber = EventSubscriber(
            { },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        nvrEventStream.subscribe(nvrEventSubscriber)
        nvrEventObserver = nvrEventSubscriber
        // The first request is sent after the params subscription is in place.
        requestDeviceCommand("1031")
        val motionStatusStream = BusProvider.getInstance().bus.ofType(MotionStatusEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
        // MotionStatusEvent events are received on the main thread with no action, and this
        // subscriber is also disposed in onDestroy.
        val motionStatusSubscriber = EventSubscriber({

        },  Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        motionStatusStream.subscribe(motionStatusSubscriber)
        motionStatusObserver = motionStatusSubscriber
    }

    fun requestDeviceCommand(command: String) {
        // Sends the command with the camera's serial and an ApiCallback built from 9, the command
        // and this activity. It throws if cameraInfo is null.
        DeviceCommandManager.sendDeviceRequest(cameraInfo!!, command, cameraInfo!!.snNum, false, ApiCallback(9, command, this, false))
    }

    fun updateDeviceParams(deviceParams: DeviceParams?) {
        this.deviceParams = deviceParams
        if (deviceParams != null) {
            // Only params with nvrNeutralParams change the count; otherwise the previous value
            // stays, starting at 8.
            deviceParams.nvrNeutralParams?.let { maxChannelNumber = it.maxChannelNumber }
        }
        // A null or non-positive count skips both the preference save and the bus notification.
        if (maxChannelNumber != null && maxChannelNumber!! > 0) {
            PreferenceUtil.getInstance()
            // init runs before preferences is read, and preferences is force-unwrapped, so init
            // must leave it set.
            PreferenceUtil.init(this)
            val editor = PreferenceUtil.preferences!!.edit()
            editor.putInt(deviceParams?.snNum, maxChannelNumber!!).apply()
            DeviceRefresher.notifyResult(false, BusProvider.getInstance())
        }

        // The helper's result is cast to ArrayList, so it must return that concrete type.
        channels = NvrChannelHelper.dealChannelList(this, deviceParams, cameraInfo) as ArrayList<CameraInfo>
        // When the list is empty, the adapter keeps its previous channels and allChannelsOnline is
        // not recomputed.
        if (channels.size > 0) {
            if (maxChannelNumber != null) {
                val max = maxChannelNumber!!
                val listOnline = ArrayList<CameraInfo>()
                for (info in channels) {
                    if (info.nvrChannelStatus > 0) {
                        listOnline.add(info)
                    }
                }
                allChannelsOnline = listOnline.size >= max
            }
            nvrChannelAdapter.cameraInfoList = channels
            nvrChannelAdapter.notifyDataSetChanged()
        }

        val listOnline = ArrayList<CameraInfo>()
        for (info in channels) {
            if (info.nvrChannelStatus > 0) {
                listOnline.add(info)
            }
        }

        // The multi-view button becomes visible on every params update, even when the list is
        // empty.
        ivMulti?.visibility = View.VISIBLE
    }



    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        // Returning from any activity reapplies the last stored params, whatever the request and
        // result codes. Nothing happens before params have been stored.
        deviceParams?.let { updateDeviceParams(it) }
    }

    /**
     * Last params passed to updateDeviceParams, or null.
     */
    private var deviceParams: DeviceParams? = null
    private var deviceParamsObserver: EventSubscriber? = null
    private var motionStatusObserver: EventSubscriber? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before runAfterLoad, because it looks up views by id.
        setContentView(R.layout.activity_nvr_main)
        onBeforeLoad()
        runAfterLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        deviceParamsObserver?.let { SubscriptionCleaner.dispose(it) }
        nvrEventObserver?.let { SubscriptionCleaner.dispose(it) }
        motionStatusObserver?.let { SubscriptionCleaner.dispose(it) }
    }

    override fun onResume() {
        super.onResume()
        // online works as a one-shot flag. When it is set, it is cleared and
        // DeferredActionTask(this, 27) runs 500 ms later on a Timer thread; when it is clear,
        // resume does nothing extra.
        if (!DeviceStateCache.INSTANCE.online){
            return
        }
        DeviceStateCache.INSTANCE.online = false
        Timer().schedule(DeferredActionTask(this, 27), 500)
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
