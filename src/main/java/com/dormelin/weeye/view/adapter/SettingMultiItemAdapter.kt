/*
 * Binds rows for several settings lists, where the viewType given at construction picks both the
 * item class expected and how a row is drawn. Type 0 rows show a PermissionType with a title, a
 * description and a granted state read from the system, and send row clicks to ChimeClickHandler.
 * Types 1 to 3 draw CameraSettingAddItemBean rows with an optional switch wired to
 * SettingSwitchListener. Any other type draws SettingAiItemBean rows whose switch goes to
 * AiTypeCheckListener. getStateText and getStateColor turn the granted flag into a state label and
 * color, and openSettingsAction opens a system settings screen for this app.
 */
package com.dormelin.weeye.view.adapter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.alarm.ui.PermissionType
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import app.util.AppUtils
import app.util.CommonUtils
import app.util.CommonUtils3
import app.util.ConfigUtils
import ai.elvetix.AiTypeCheckListener
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.SwitchButton

class SettingMultiItemAdapter : BaseListAdapter {

    /**
     * Fixed per instance, so every row in this adapter is bound by the same branch of bindItem,
     * and the list must hold only the item class that branch casts to.
     */
    private val viewType: Int
    /**
     * Always evaluates to true, so the camera and audio rows take the full description strings.
     */
    private val fullPermissionDesc by lazy {
        true
    }

    /**
     * The owner's listener for this list's switch rows (SettingSwitchListener, AiTypeCheckListener
     * cast it to the type their row kind expects); null until the owner sets it.
     */
    @JvmField
    var permissionState: Any? = null

    /**
     * Permission list: uses the item_system_permission layout and viewType 0, so items must be
     * PermissionType values or null.
     */
    constructor(list: ArrayList<*>?) : super(R.layout.item_system_permission, list) {
        this.viewType = 0
    }

    /**
     * The caller picks both the row layout and the branch, and the layout must contain the view
     * ids that branch looks up; for example, viewType 2 needs tv_title, iv_arrow and
     * switch_button, while tv_des is optional.
     */
    constructor(resId: Int, viewType: Int, list: List<*>?) : super(resId, list) {
        this.viewType = viewType
    }

    /**
     * Called for each bound position, and holders are reused, so a branch that shows or hides a
     * view sets both cases explicitly.
     */
    override fun bindItem(holder: SparseViewHolder?, t: Any?, position: Int) {
        when (viewType) {
            0 -> {
                // The safe casts on views mean a permission row whose layout lacks a view just
                // skips it, but the context as Activity casts below need an Activity context or
                // they throw.
                when (t as PermissionType?) {
                    PermissionType.CAMERA -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_device_camera)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            if (!fullPermissionDesc) context.getString(R.string.com_permission_camera_simple_desc) else {
                                context.getString(R.string.com_permission_camera_full_desc)
                            }
                        // The granted state is read fresh at each bind rather than stored, so it
                        // reflects the permission at bind time.
                        var open = AppUtils.createGuestLoginHelper(context as Activity)
                            .hasPermission(Manifest.permission.CAMERA)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.AUDIO -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_device_microPhone)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            if (!fullPermissionDesc) context.getString(R.string.com_permission_audio_simple_desc) else {
                                context.getString(R.string.com_permission_audio_full_desc)
                            }
                        var open = AppUtils.createGuestLoginHelper(context as Activity)
                            .hasPermission(Manifest.permission.RECORD_AUDIO)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.NOTIFICATION -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_permission_notifications)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_notify_desc)
                        // The notification and background rows read their state from CommonUtils
                        // instead of a runtime permission check.
                        var open = CommonUtils.areNotificationsEnabled(context)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.BACKSTAGE -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.setting_permission_backstage_title)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_bg_notify_desc)
                        var open = CommonUtils.isIgnoringBatteryOptimizations(context)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.STORAGE -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_permission_storage_title)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_storage_desc)
                        // open starts false and is checked only on API 29 and below; from API 30
                        // on, this row always shows the not-opened text and color.
                        var open = false
                        if (Build.VERSION.SDK_INT <= 29) {
                            open = AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                                getStateText(open)
                        } else {
                            (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                                getStateText(open)
                        }
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }

                    PermissionType.LOCATION -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.privacy_policy_location)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_location_desc)
                        var open = false
                        // On API 29 and above, both fine and coarse location must be granted, so
                        // coarse alone gives false; below 29, coarse alone is enough.
                        if (Build.VERSION.SDK_INT >= 29) {
                            open = AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    && AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

                        } else {
                            open = AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)


                        }
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.SCAN -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_permission_nearby_devices)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_nearby_desc)
                        var open = false
                        // API 31 and above need both BLUETOOTH_CONNECT and BLUETOOTH_SCAN; earlier
                        // versions check the single BLUETOOTH permission.
                        if (Build.VERSION.SDK_INT >= 31) {
                            open = AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                    && AppUtils.createGuestLoginHelper(context as Activity)
                                .hasPermission(Manifest.permission.BLUETOOTH_SCAN)

                        } else {
                            open = AppUtils.createGuestLoginHelper(context as Activity).hasPermission(
                                Manifest.permission.BLUETOOTH
                            )
                        }
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    PermissionType.OVERLAY -> {
                        (holder?.getView<TextView>(R.id.tv_title) as? TextView)?.text =
                            context.getString(R.string.com_permission_floating_window)
                        (holder?.getView<TextView>(R.id.tv_desc) as? TextView)?.text =
                            context.getString(R.string.com_permission_floating_desc)
                        // The overlay state comes from Settings.canDrawOverlays, not from a
                        // runtime permission check.
                        var open = Settings.canDrawOverlays(context)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.text =
                            getStateText(open)
                        (holder?.getView<TextView>(R.id.tv_state) as? TextView)?.setTextColor(
                            getStateColor(open)
                        )
                    }
                    // A null item sets no text, so a reused holder keeps the previous row's
                    // labels; the click handler below is still attached, with null as its item.
                    null -> {}
                }
                // Clicks anywhere on the row's layout view go to ChimeClickHandler with the fixed
                // code 27, the PermissionType and this adapter.
                holder?.getView<View?>(R.id.layout)?.setOnClickListener(
                    ChimeClickHandler(
                        27,
                        t,
                        this
                    )
                )
            }

            1 -> {
                // These branches use a non-null holder and hard casts, so a null holder, a wrong
                // item class or a missing view throws.
                val itemBean = t as CameraSettingAddItemBean
                val rlTitle = holder!!.getView(R.id.tv_title) as TextView
                val rlSwitch = holder.getView(R.id.switch_button) as SwitchButton
                val ivPic = holder.getView(R.id.iv_pic) as ImageView
                val ivMore = holder.getView(R.id.iv_more) as ImageView
                CommonUtils3.loadResourceNoOptions(ivPic, itemBean.getPicRes())
                rlTitle.text = itemBean.getTitle()
                // The switch and the more arrow are exclusive: a switch row hides the arrow, and a
                // plain row shows it except in the regions checked below.
                if (itemBean.isShowSwitch()) {
                    rlSwitch.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                    val checkState = itemBean.isSwitchValue()
                    // The checked state is copied from the bean, with the switch disabled during
                    // the copy, before this bind's listener is set; the previous bind's listener
                    // is still attached at that moment.
                    rlSwitch.isEnabled = false
                    rlSwitch.isChecked = checkState
                    rlSwitch.isEnabled = true
                    // The listener gets this adapter, the bound position and the code 2; types 2
                    // and 3 pass 3 and 4 instead.
                    rlSwitch.setOnCheckedChangeListener(
                        SettingSwitchListener(
                            this,
                            position,
                            2
                        )
                    )
                } else {
                    rlSwitch.visibility = View.GONE
                    val regionShort: Int = ConfigUtils.region
                    // Region 19, region 998 and staging hide the more arrow; any other region
                    // shows it.
                    if (19 == regionShort || 998 == regionShort || ConfigUtils.isRegionStaging()) {
                        ivMore.visibility = View.GONE
                    } else {
                        ivMore.visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                val itemBean = t as CameraSettingAddItemBean
                val itemTitle = holder!!.getView(R.id.tv_title) as TextView
                // tv_des is cast nullably, so a layout without a description view still binds.
                val itemDes = holder.getView(R.id.tv_des) as TextView?
                val rightIndicator = holder.getView(R.id.iv_arrow) as ImageView
                val rlSwitch = holder.getView(R.id.switch_button) as SwitchButton
                // The bean's picture is drawn to the left of the title text rather than in a
                // separate image view.
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(itemBean.getPicRes()),
                    null,
                    null,
                    null
                )
                itemTitle.text = itemBean.getTitle()
                itemDes?.text = itemBean.getDes()
                if (itemBean.isShowSwitch()) {
                    rlSwitch.visibility = View.VISIBLE
                    rightIndicator.visibility = View.GONE
                    val checkState = itemBean.isSwitchValue()
                    rlSwitch.isEnabled = false
                    rlSwitch.isChecked = checkState
                    rlSwitch.isEnabled = true
                    rlSwitch.setOnCheckedChangeListener(
                        SettingSwitchListener(
                            this,
                            position,
                            3
                        )
                    )
                } else {
                    rlSwitch.visibility = View.GONE
                    // Without a switch, the arrow is shown in its place.
                    rightIndicator.visibility = View.VISIBLE
                }
            }

            3 -> {
                val itemBean = t as CameraSettingAddItemBean
                val rlTitle = holder!!.getView(R.id.tv_title) as TextView
                val rlSwitch = holder.getView(R.id.switch_button) as SwitchButton
                val ivPic = holder.getView(R.id.iv_pic) as ImageView
                // Uses getPicRes2 rather than getPicRes and has no more arrow, so a plain row only
                // hides the switch.
                CommonUtils3.loadResourceNoOptions(ivPic, itemBean.getPicRes2())
                rlTitle.text = itemBean.getTitle()
                if (itemBean.isShowSwitch()) {
                    rlSwitch.visibility = View.VISIBLE
                    val checkState = itemBean.isSwitchValue()
                    rlSwitch.isEnabled = false
                    rlSwitch.isChecked = checkState
                    rlSwitch.isEnabled = true
                    rlSwitch.setOnCheckedChangeListener(
                        SettingSwitchListener(
                            this,
                            position,
                            4
                        )
                    )
                } else {
                    rlSwitch.visibility = View.GONE
                }
            }

            else -> {
                // Fallback for every other viewType: AI item rows, whose switch is the
                // widget.SwitchButton from the base module, not the SwitchButton used above.
                val itemBean = t as SettingAiItemBean
                val ivPic = holder!!.getView(R.id.icon1) as ImageView
                val rlSwitch =
                    holder.getView(com.fenrofen.base.R.id.switch_ai) as com.fenrofen.base.view.widget.SwitchButton
                val title = holder.getView(R.id.name1) as TextView
                title.text = itemBean.getName()
                val checkState = itemBean.getCheck()
                rlSwitch.isEnabled = false
                rlSwitch.isChecked = checkState
                rlSwitch.isEnabled = true
                CommonUtils3.loadResourceNoOptions(ivPic, itemBean.getIcon())
                // This branch sets no visibility and no type code; its listener gets only the
                // adapter and the position.
                rlSwitch.setOnCheckedChangeListener(
                    AiTypeCheckListener(
                        this,
                        position
                    )
                )
            }
        }
    }

    /**
     * Label for the state view: the opened string when open, otherwise the go-to-settings string.
     */
    fun getStateText(open: Boolean) =
        if (open) context.getString(R.string.com_opened) else context.getString(R.string.com_go_setting)


    /**
     * Granted rows use font_new_light and others use font_dark; getColor(int) resolves the color
     * without a theme.
     */
    fun getStateColor(open: Boolean) =
        context.resources.getColor(if (open) R.color.font_new_light else R.color.font_dark)

    /**
     * Opens the system screen for action, scoped to this app; for example, with
     * Settings.ACTION_APPLICATION_DETAILS_SETTINGS the data URI is package: plus this app's
     * package name. The context must be able to start an activity.
     */
    fun openSettingsAction(action: String) {
        val intent = Intent(action)
        val uri = Uri.parse(("package:" + context.packageName))
        intent.data = uri
        context.startActivity(intent)
    }

}
