/*
 * Shows a device's status screen: it reads a serialized CameraInfo from the launching intent into
 * a DeviceViewModel, inflates a layout, and wires click listeners and LiveData observers onto the
 * resulting binding. createBinding checks that every listed child view exists before it wraps a
 * subset of them in a SettingsHeaderBinding. onBeforeLoad branches on the device status: it either
 * schedules a delayed callback or pushes a value into the status LiveData, which the status
 * observer registered in runAfterLoad then receives. ListWrapper events replace the view model's
 * device list. The base class holds viewModel and binding with general types, so each use casts
 * them to DeviceViewModel and SettingsHeaderBinding.
 */
package com.fenrofen.device.receptacle

import app.playback.ui.BaseViewBindingActivity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.o00000OO_2
import androidx.viewbinding.ViewBinding
import app.ui.binding2.SettingsHeaderBinding
import app.callback9.CallbackDispatcher
import colors.ColorHelper as TintColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import contract.ResultContract
import renrera.ListWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import app.device.viewmodel2.DeviceViewModel
import app.device.viewmodel2.ReceptacleClickListener
import app.device.viewmodel2.ReceptacleStatusCallback
import provider.SchedulerProvider
import app.encoding.ViewBindings
import app.ui.MessageViewModel
import java.util.concurrent.TimeUnit

/**
 * ARouter resolves this string path to the activity, so callers that navigate by path must use
 * exactly this value.
 */
@Route(path = "/module_device/jingle/receptacle")
class ReceptacleMainActivity : BaseViewBindingActivity(){
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED; doing it in
     * a property initializer runs it during construction, which meets that rule.
     */
    val activityResultLauncher = registerForActivityResult(
        ResultContract(), CallbackDispatcher(this, 15)
    )

    companion object {
        // @JvmField exposes the value as a plain static field, so Java callers read it without a
        // companion getter.
        @JvmField
        val DEFAULT_FLAG = 0
    }

    ///////初始化ViewModel////////
    override fun createViewModel(): MessageViewModel {
            val factory = defaultViewModelProviderFactory
            val extras = defaultViewModelCreationExtras
            // The provider is built from the activity's own store, factory and creation extras, so
            // the view model lives as long as this activity's ViewModelStore and survives
            // configuration changes.
            val provider = ViewModelProvider(
                viewModelStore,
                factory,
                extras)
            // qualifiedName is null only for local or anonymous classes, which cannot be keyed
            // this way.
            val qualifiedName = DeviceViewModel::class.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches the default key that ViewModelProvider.get(Class) builds, so this
            // lookup returns the same instance as a plain get(DeviceViewModel::class.java) on the
            // same store.
            val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            // Indexing by key returns the stored instance if one exists and otherwise creates one
            // through the factory and stores it under that key.
            val devivceViewModel: DeviceViewModel = provider[defaultKey, DeviceViewModel::class.java] as DeviceViewModel

            // Returning it as MessageViewModel compiles only because DeviceViewModel is a subtype
            // of it; every later use casts it back.
            return devivceViewModel
        }

    /**
     * The class returned here matches the cast in onEventReceived, which throws ClassCastException
     * for any other event type.
     */
    override fun getModelClass(): Class<*>? = ListWrapper::class.java

    override fun createBinding(): ViewBinding {
            // Passing a null parent with attachToRoot false inflates a standalone tree; the
            // activity's content view is not touched here.
            val root = layoutInflater.inflate(
                R.layout.activity_receptacle_main, null, false
            )
            // id is reassigned before each lookup, so when the nested chain breaks it still holds
            // the id of the first view that was not found.
            var id = R.id.bottom
            // Every lookup in this chain is required: a null at any level skips all deeper checks
            // and falls through to the exception below, even for views the binding never receives.
            val bottom = ViewBindings.findChildViewById(id, root) as CardView?
            if (bottom != null) {
                id = R.id.cl_1
                val cl1 = ViewBindings.findChildViewById(id, root) as ConstraintLayout?
                if (cl1 != null) {
                    id = R.id.day
                    val day = ViewBindings.findChildViewById(id, root) as LinearLayout?
                    if (day != null) {
                        id = R.id.iv_close
                        val ivClose = ViewBindings.findChildViewById(id, root) as ImageView?
                        if (ivClose != null) {
                            id = R.id.iv_countdown_timer
                            val view = ViewBindings.findChildViewById(id, root) as ImageView?
                            if (view != null) {
                                id = R.id.iv_state
                                val view2 = ViewBindings.findChildViewById(id, root) as ImageView?
                                if (view2 != null) {
                                    id = R.id.iv_switch
                                    val view3 = ViewBindings.findChildViewById(id, root) as ImageView?
                                    if (view3 != null) {
                                        id = R.id.iv_timer
                                        val ivTimer = ViewBindings.findChildViewById(id, root) as ImageView?
                                        if (ivTimer != null) {
                                            id = R.id.ll_charge_warning
                                            val llChargeWarning =
                                                ViewBindings.findChildViewById(id, root) as LinearLayout?
                                            if (llChargeWarning != null) {
                                                id = R.id.ll_countdown_timer
                                                val llCountdownTimer =
                                                    ViewBindings.findChildViewById(id, root) as LinearLayout?
                                                if (llCountdownTimer != null) {
                                                    id = R.id.ll_state
                                                    val llState =
                                                        ViewBindings.findChildViewById(id, root) as LinearLayout?
                                                    if (llState != null) {
                                                        id = R.id.ll_switch
                                                        val llSwitch =
                                                            ViewBindings.findChildViewById(id, root) as LinearLayout?
                                                        if (llSwitch != null) {
                                                            id = R.id.ll_timer
                                                            val llTimer =
                                                                ViewBindings.findChildViewById(id, root) as LinearLayout?
                                                            if (llTimer != null) {
                                                                id = R.id.month
                                                                val month =
                                                                    ViewBindings.findChildViewById(id, root) as LinearLayout?
                                                                if (month != null) {
                                                                    id = R.id.toolbar
                                                                     // toolbar is fetched as a plain View, with no cast,
                                                                     // so any widget type at that id is accepted.
                                                                     val view4 = ViewBindings.findChildViewById<View>(id, root)
                                                                    if (view4 != null) {
                                                                        id = R.id.tv_countdown_timer
                                                                        val tvCountdownTimer = ViewBindings.findChildViewById(id, root) as TextView?
                                                                        if (tvCountdownTimer != null) {
                                                                            id = R.id.tv_day_power_consumption
                                                                            val tvDayPowerConsumption = ViewBindings.findChildViewById(id, root) as TextView?
                                                                            if (tvDayPowerConsumption != null) {
                                                                                id = R.id.tv_helper
                                                                                val tvHelper = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                if (tvHelper != null) {
                                                                                    id = R.id.tv_month_power_consumption
                                                                                    val tvMonthPowerConsumption = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                    if (tvMonthPowerConsumption != null) {
                                                                                        id = R.id.tv_see_detail
                                                                                        val tvSeeDetail = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                        if (tvSeeDetail != null) {
                                                                                            id = R.id.tv_state
                                                                                            val tvState = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                            if (tvState != null) {
                                                                                                id = R.id.tv_switch
                                                                                                val tvSwitch = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                                if (tvSwitch != null) {
                                                                                                    id = R.id.tv_timer
                                                                                                    val tvTimer = ViewBindings.findChildViewById(id, root) as TextView?
                                                                                                    if (tvTimer != null) {
                                                                                                        // The root itself is cast to ConstraintLayout, so a
                                                                                                        // layout whose top element is another type fails
                                                                                                        // here with ClassCastException rather than with the
                                                                                                        // missing-view error.
                                                                                                        val llHelp = root as ConstraintLayout
                                                                                                        id = R.id.v_divider
                                                                                                        val vDivider = ViewBindings.findChildViewById(id, root) as View?
                                                                                                        if (vDivider != null) {
                                                                                                            id = R.id.v_history
                                                                                                            val vHistory = ViewBindings.findChildViewById(id, root) as CardView?
                                                                                                            if (vHistory != null) {

                            // The binding receives only part of the views that were checked; the
                            // order of arguments must match the SettingsHeaderBinding constructor,
                            // since most of them share the types ImageView, LinearLayout and
                            // TextView, and a swap would compile without error.
                            return SettingsHeaderBinding(
                                llHelp,
                                view,
                                view2,
                                view3,
                                ivTimer,
                                llCountdownTimer,
                                llSwitch,
                                llTimer,
                                view4,
                                tvCountdownTimer,
                                tvDayPowerConsumption,
                                tvHelper,
                                tvMonthPowerConsumption,
                                tvSeeDetail,
                                tvState,
                                tvSwitch,
                                tvTimer,
                                llHelp,
                                vDivider
                                                                            )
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
            // Example: if R.id.day is absent, the chain stops right after id = R.id.day, so
            // getResourceName reports that entry name in the message.
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

    /**
     * device is assigned here and read by runAfterLoad for the title, so that method depends on
     * this one having run first.
     */
    override fun onBeforeLoad(){
        // A missing intent and a missing extra both throw IllegalArgumentException with the same
        // message.
        val intent = intent ?: throw IllegalArgumentException("序列化cameraInfo")
        // The extra must be a CameraInfo; any other Serializable under the key "cameraInfo" passes
        // the null check and then fails the cast with ClassCastException.
        val cameraInfo = intent.getSerializableExtra("cameraInfo")
            ?: throw IllegalArgumentException("序列化cameraInfo")
        (viewModel as DeviceViewModel).device = cameraInfo as CameraInfo

        val deviceViewModel = viewModel as DeviceViewModel

        // Status 1 schedules a single callback after a 3-second delay on the computation
        // scheduler, delivered on AndroidSchedulers.mainThread(). Any other status except 2 schedules nothing
        // and leaves status untouched.
        if (deviceViewModel.device.status == 1) {
            // Status 1 both shows a message through the view model and logs at error level before
            // scheduling the delayed callback.
            deviceViewModel.showMessage("---------获取电量信息--开关信息-在更新ui")
            Log.e("---------","getOtherInfo")
            // 延迟3秒后回调
            Observable.just(1)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.computation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(
                    o00000OO_2(
                        deviceViewModel, 21),
                    16))
        }else if (deviceViewModel.device.status == 2) {
            // setValue must run on the main thread; because LiveData hands its latest value to an
            // observer when that observer becomes active, the status observer added in
            // runAfterLoad still receives this 1 even though it is registered later.
            deviceViewModel.status.setValue(1)
        }
    }

    /**
     * The three observers are bound to this activity's lifecycle, so LiveData stops delivering to
     * them once it is destroyed; ReceptacleStatusCallback indices 0, 1 and 2 pair with status,
     * progress and speed in that order.
     */
    override fun runAfterLoad() {
        // Uses device as set in onBeforeLoad.
        setTitle2((viewModel as DeviceViewModel).device.deviceName)
        // The safe calls skip all three steps when the base class provides no ivSubmit view.
        ivSubmit?.setImageResource(R.drawable.btn_camera_setting_2)
        ivSubmit?.visibility = View.VISIBLE
        // Each ReceptacleClickListener gets a distinct index from 0 to 5, the only thing that
        // tells the six click targets apart.
        ivSubmit?.setOnClickListener(ReceptacleClickListener(this, 0))
        (viewModel as DeviceViewModel).status.observe(this, FunctionObserver(
            ReceptacleStatusCallback(
                this, 0) as (Any?) -> Unit, 15))
        (viewModel as DeviceViewModel).progress.observe(this, FunctionObserver(
            ReceptacleStatusCallback(
                this, 1) as (Any?) -> Unit, 15))
        (viewModel as DeviceViewModel).speed.observe(this, FunctionObserver(
            ReceptacleStatusCallback(
                this, 2) as (Any?) -> Unit, 15))
        (binding as SettingsHeaderBinding).labelFive.setOnClickListener(ReceptacleClickListener(this, 1))

        (binding as SettingsHeaderBinding).rowTwo.setOnClickListener(ReceptacleClickListener(this, 2))

        (binding as SettingsHeaderBinding).rowThree.setOnClickListener(ReceptacleClickListener(this, 3))

        (binding as SettingsHeaderBinding).rowOne.setOnClickListener(ReceptacleClickListener(this, 4))

        // Initial tint state: imageThree with valueText is drawn as enabled, while the
        // imageFour/hintText and imageOne/labelOne pairs start grey.
        updateSwitchTint((binding as SettingsHeaderBinding).imageThree, (binding as SettingsHeaderBinding).valueText, true)
        updateSwitchTint((binding as SettingsHeaderBinding).imageFour, (binding as SettingsHeaderBinding).hintText, false)
        updateSwitchTint((binding as SettingsHeaderBinding).imageOne, (binding as SettingsHeaderBinding).labelOne, false)


        (binding as SettingsHeaderBinding).labelThree.setOnClickListener(ReceptacleClickListener(this, 5))
    }


    /**
     * Any payload other than a ListWrapper throws ClassCastException at the cast.
     */
    override fun onEventReceived(`object`: Any?) {
        // Non-null items are copied into a new ArrayList, so later changes to the wrapper's list
        // do not reach the view model; null items set deviceList to null rather than to an empty
        // list.
        val userList = (`object` as ListWrapper).items
        if (userList != null) {
            (viewModel as DeviceViewModel).deviceList = ArrayList(userList)
        } else {
            (viewModel as DeviceViewModel).deviceList = null
        }
    }



    /**
     * Only status 1 selects bg_iot_dev_1; 0, 2 and any other value all fall back to bg_iot_dev_0.
     */
    fun updateBackground(status: Int) {
        val bgRes = if (status == 1) {
            R.color.bg_iot_dev_1
        } else {
            R.color.bg_iot_dev_0
        }

        (binding as SettingsHeaderBinding).footerLayout.setBackgroundColor(getColor(bgRes))
    }
    /**
     * The enabled branch uses color_main for both icon and text, while the disabled branch uses
     * two different greys, color_gray99 for the icon tint and font_gray for the text.
     */
    fun updateSwitchTint(imageView: ImageView, textView: TextView, enabled: Boolean) {
        if (enabled) {
            // The tint is set as a ColorStateList on the ImageView, which replaces any tint set
            // before instead of blending with it.
            imageView.imageTintList = TintColors.getColorStateList(R.color.color_main, hostActivity)
            // hostActivity!! throws NullPointerException if hostActivity is null when this runs.
            textView.setTextColor(hostActivity!!.getColor(R.color.color_main))
        } else {
            imageView.imageTintList = TintColors.getColorStateList(R.color.color_gray99, hostActivity)
            // Both branches resolve their colors through hostActivity, not this activity's own
            // getColor.
            textView.setTextColor(hostActivity!!.getColor(R.color.font_gray))
        }
    }


}
