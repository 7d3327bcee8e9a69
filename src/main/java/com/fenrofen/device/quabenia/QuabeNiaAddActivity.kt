/*
 * Runs the waiting screen shown while a device is being bound. onBeforeLoad copies launch extras
 * into a QuabeNiaViewModel. It then subscribes callbacks bound to that view model to RxBus device
 * events and to a 10-second ticker, and pushes a config to the device. runAfterLoad starts a
 * chronometer countdown, observes the view model's status and wires the retry and help buttons.
 * The view model keeps both subscriptions, so a recreated activity reuses them instead of
 * subscribing again, and createBinding builds the view binding, failing fast on the first missing
 * view.
 */
package com.fenrofen.device.quabenia

import android.os.SystemClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.room.o00000OO_2
import androidx.viewbinding.ViewBinding
import app.callback9.CallbackDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.fenrofen.base.view.FrescoGifView
import com.fenrofen.device.common.view.Chronometer
import databinding.ActivityPicDoorBellAddBinding
import app.quabenia.ui.DistributionCallback as PicDoorBellAddAction
import app.quabenia.ui.QuabeNiaAddClickListener
import app.quabenia.ui.QuabeNiaViewModel
import io.reactivex.Observable
import helpers.ObjectHelper
import app.json.SafeJsonObject
import app.nvr.settings.ObserverFunctionAdapter as ClickListener
import app.playback.ui.BaseViewBindingActivity
import com.fenrofen.base.common.RxBus
import app.DistributionHolder as DeviceEvent
import app.EventBus
import provider.SchedulerProvider as Functions
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager
import subscribers.EventSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.MessageViewModel
import app.encoding.ViewBindings as ViewFinder
import java.util.concurrent.TimeUnit

/**
 * Registered under this ARouter path, so it is opened by path navigation that supplies the extras
 * read in onBeforeLoad.
 */
@Route(path = "/module_device/pic_door_bell/add")
class QuabeNiaAddActivity : BaseViewBindingActivity() {
    override fun onBeforeLoad() {
        val viewModel = getViewModel() as QuabeNiaViewModel
        val extras = intent?.extras
        // deviceName and deviceModel are filled only on the first load, so a view model that
        // outlived a recreation keeps its ids; a missing deviceID extra, or no extras at all,
        // throws IllegalArgumentException, which is also why extras is non-null on the next line.
        if (viewModel.deviceName == null) {
            viewModel.deviceName = extras?.getString("deviceID")?: throw IllegalArgumentException("未获取到id")
            viewModel.deviceModel = extras.getString("snNum")
        }
        // These three are re-read on every call and become null when the extra is absent; each
        // field takes the key exactly as written: timerList from origin_sn, deviceVersion from
        // family_id, deviceSn from room_id.
        viewModel.timerList = extras?.getStringArrayList("origin_sn")
        viewModel.deviceVersion = extras?.getString("family_id")
        viewModel.deviceSn = extras?.getString("room_id")
        val emptyAction = ObjectHelper.EMPTY_ACTION
        val errorConsumer = ObjectHelper.ERROR_CONSUMER
        // Each subscription is created only once per view model
        if (viewModel.loadDisposable == null) {
            // Device events are received on the io scheduler and delivered on the main thread.
            val events = RxBus.getInstance().toObservable(DeviceEvent::class.java)
                .subscribeOn(Functions.io)
                .observeOn(AndroidSchedulers.mainThread())
            // Both subscribers wrap PicDoorBellAddAction around the same view model, with index 0
            // here and 1 for the ticker, and share the error consumer and empty completion action.
            val subscriber = EventSubscriber(CallbackDispatcher(PicDoorBellAddAction(viewModel, 0), 18), errorConsumer, emptyAction)
            events.subscribe(subscriber)
            // Storing the subscriber here is what makes the null check above skip this block on
            // later loads.
            viewModel.loadDisposable = subscriber
        }
        if (viewModel.timerDisposable == null) {
            // Ticks right away and then every 10 seconds
            val ticks = Observable.interval(0L, 10L, TimeUnit.SECONDS, Functions.computation)
            // There is no observeOn here, so tick callbacks run on the computation scheduler's
            // thread, not the main thread.
            val subscriber = EventSubscriber(CallbackDispatcher(PicDoorBellAddAction(viewModel, 1), 19), errorConsumer, emptyAction)
            ticks.subscribe(subscriber)
            viewModel.timerDisposable = subscriber
        }
        DeviceManager.getInstance()
        // deviceModel was taken from the snNum extra on the first load and is passed as sn to the
        // config call.
        val sn = viewModel.deviceModel
        UserRequestManager.getInstance()
        val jsonObject = SafeJsonObject()
        jsonObject.put("846", 1)
        // Unlike the two subscriptions, this config push has no guard, so it is sent again on
        // every onBeforeLoad call.
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, DeviceSettingCallback(23), jsonObject)
    }

    override fun runAfterLoad() {
        setTitle2(getString(com.velrizo.smarteye.R.string.device_setting_bind_device))
        val viewModel = getViewModel() as QuabeNiaViewModel
        // Status updates are observed with the activity as lifecycle owner, so delivery stops when
        // the activity is destroyed.
        viewModel.statusLiveData.observe(this, ClickListener(o00000OO_2(this, 22), 5))
        (binding as ActivityPicDoorBellAddBinding).chronometer.apply {
            // The chronometer is stopped before it is switched to counting down and given a new
            // base, then started again, so the countdown runs from the fresh base.
            started = false
            updateRunning()
            setCountDown(true)
            setOnChronometerTickListener(CallbackDispatcher(this@QuabeNiaAddActivity, 17))
            // Base is now plus 260 * 500 + 200 = 130200 ms, so in countdown mode the chronometer
            // runs for about 130.2 seconds.
            setBase(SystemClock.elapsedRealtime() + 260 * 500L + 200)
            started = true
            updateRunning()
        }
        (binding as ActivityPicDoorBellAddBinding).ivRetry.setOnClickListener(QuabeNiaAddClickListener(this, 0))
        (binding as ActivityPicDoorBellAddBinding).tvHelp.setOnClickListener(QuabeNiaAddClickListener(this, 1))
    }

    /**
     * The bind wait ran out (the chronometer's countdown reached zero): the waiting view gives way
     * to the failure view, whose retry and help buttons stay live.
     */
    fun showAddFailed() {
        (binding as ActivityPicDoorBellAddBinding).layoutWaitBind.visibility = android.view.View.GONE
        (binding as ActivityPicDoorBellAddBinding).llAddFailed.visibility = android.view.View.VISIBLE
    }

    /**
     * ViewModelProvider returns the QuabeNiaViewModel already held in viewModelStore when there is
     * one, so its fields and stored subscriptions carry over across recreation.
     */
    override fun createViewModel(): MessageViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[QuabeNiaViewModel::class.java]

    /**
     * Views are looked up in a fixed order and id always holds the current lookup. When one
     * returns null, the nested chain falls through and the exception names that first missing
     * view: with chronometer and fl_scanning present but ivRetry absent, id is R.id.ivRetry. Some
     * views are only checked for presence and are not kept in the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_pic_door_bell_add, null, false)
        var id = R.id.chronometer
        val chronometer = ViewFinder.findChildViewById(R.id.chronometer, view) as Chronometer?
        if (chronometer != null) {
            id = R.id.fl_scanning
            if ((ViewFinder.findChildViewById(R.id.fl_scanning, view) as ConstraintLayout?) != null) {
                id = R.id.ivRetry
                val ivRetry = ViewFinder.findChildViewById(R.id.ivRetry, view) as ImageView?
                if (ivRetry != null) {
                    id = R.id.iv_scan
                    if ((ViewFinder.findChildViewById(R.id.iv_scan, view) as ImageView?) != null) {
                        id = R.id.layout_content
                        if ((ViewFinder.findChildViewById(R.id.layout_content, view) as ScrollView?) != null) {
                            id = R.id.layout_retry
                            if ((ViewFinder.findChildViewById(R.id.layout_retry, view) as LinearLayout?) != null) {
                                id = R.id.layout_wait_bind
                                val layoutWaitBind = ViewFinder.findChildViewById(R.id.layout_wait_bind, view) as ConstraintLayout?
                                if (layoutWaitBind != null) {
                                    id = R.id.ll_add_failed
                                    val llAddFailed = ViewFinder.findChildViewById(R.id.ll_add_failed, view) as LinearLayout?
                                    if (llAddFailed != null) {
                                        id = R.id.loading
                                        if ((ViewFinder.findChildViewById(R.id.loading, view) as FrescoGifView?) != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewFinder.findChildViewById<android.view.View>(R.id.toolbar, view)
                                            if (toolbar != null) {
                                                id = R.id.tv1
                                                if ((ViewFinder.findChildViewById(R.id.tv1, view) as TextView?) != null) {
                                                    id = R.id.tv_fail_des
                                                    if ((ViewFinder.findChildViewById(R.id.tv_fail_des, view) as TextView?) != null) {
                                                        id = R.id.tv_help
                                                        val tvHelp = ViewFinder.findChildViewById(R.id.tv_help, view) as TextView?
                                                        if (tvHelp != null) {
                                                            // The root must be a LinearLayout, or this cast
                                                            // throws ClassCastException.
                                                            return ActivityPicDoorBellAddBinding(view as LinearLayout, chronometer,
                                                                ivRetry, layoutWaitBind, llAddFailed, toolbar, tvHelp)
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
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
