/*
 * Looks up each CameraSettingNewActivity view by id and stores it in the activity's fields, after
 * the base binding has done its own views. It also gives the device info row and the share switch
 * row a CameraSettingClickListener2, with indexes 0 and 1. The lookups run in the constructor, so
 * a layout missing any of these ids fails as soon as the binding is built, before the activity can
 * use the fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.velrizo.smarteye.R;

/**
 * Binds CameraSettingNewActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class CameraSettingNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These hold the two rows that get click listeners. They are separate from the activity fields
     * for the same ids.
     */
    private View viewlayout_device_info;
    private View viewlayout_share_ui_switch;

    public CameraSettingNewActivity_ViewBinding(CameraSettingNewActivity target, View source) {
        // The base class binds its own views first, so the fields it sets are ready along with
        // these.
        super(target, source);
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name only appears in that error message.
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", TextView.class);
        target.cv_delete = Utils.findRequiredViewAsType(source, R.id.cv_delete, "field 'cv_delete'", CardView.class);
        target.cv_reset = Utils.findRequiredViewAsType(source, R.id.cv_reset, "field 'cv_reset'", CardView.class);
        target.ivCameraIcon = Utils.findRequiredViewAsType(source, R.id.iv_camera_icon, "field 'ivCameraIcon'", ImageView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_camera_setting_empty, "field 'ivEmpty'", ImageView.class);
        target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
        target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
        target.layoutEmptyDevice = Utils.findRequiredViewAsType(source, R.id.ll_camera_setting_empty, "field 'layoutEmptyDevice'", ConstraintLayout.class);
        target.layoutShareUiSwitch = Utils.findRequiredViewAsType(source, R.id.layout_share_ui_switch, "field 'layoutShareUiSwitch'", RelativeLayout.class);
        // A plain View is taken with no cast, so any view type under this id is accepted.
        target.layout_device_info = Utils.findRequiredView(source, R.id.layout_device_info, "field 'layout_device_info'");
        target.layout_receive_alarm = Utils.findRequiredView(source, R.id.layout_receive_alarm, "field 'layout_receive_alarm'");
        target.layout_receive_alarm_pet = Utils.findRequiredView(source, R.id.layout_receive_alarm_pet, "field 'layout_receive_alarm_pet'");
        target.ll_battery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
        target.rl_ai = Utils.findRequiredViewAsType(source, R.id.rl_ai, "field 'rl_ai'", RelativeLayout.class);
        target.rl_experience = Utils.findRequiredViewAsType(source, R.id.rl_experience, "field 'rl_experience'", RelativeLayout.class);
        target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
        target.sv_setting = Utils.findRequiredViewAsType(source, R.id.sv_setting, "field 'sv_setting'", NestedScrollView.class);
        target.switchAlarmPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchAlarmPush'", SwitchButton.class);
        target.tvShareHost = Utils.findRequiredViewAsType(source, R.id.tv_share_host, "field 'tvShareHost'", TextView.class);
        target.tvShareSn = Utils.findRequiredViewAsType(source, R.id.tv_share_sn, "field 'tvShareSn'", TextView.class);
        target.tvShareUiSwitchDes = Utils.findRequiredViewAsType(source, R.id.tv_share_ui_switch_des, "field 'tvShareUiSwitchDes'", TextView.class);
        target.tv_device_name_info = Utils.findRequiredViewAsType(source, R.id.tv_device_name_info, "field 'tv_device_name_info'", TextView.class);
        target.tv_time_zone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tv_time_zone'", TextView.class);
        target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
        // This is the same id as the layout_device_info field above, so both point to one view.
        // Only the error text differs.
        viewlayout_device_info = Utils.findRequiredView(source, R.id.layout_device_info, "method 'onViewClicked'");
        // The index tells the listener which row it serves: 0 for device info and 1 for the share
        // switch row.
        viewlayout_device_info.setOnClickListener(new CameraSettingClickListener2(target, 0));
        // layoutShareUiSwitch above holds this same view as a RelativeLayout, and here it gets the
        // click listener.
        viewlayout_share_ui_switch = Utils.findRequiredView(source, R.id.layout_share_ui_switch, "method 'onViewClicked'");
        viewlayout_share_ui_switch.setOnClickListener(new CameraSettingClickListener2(target, 1));
    }
}
