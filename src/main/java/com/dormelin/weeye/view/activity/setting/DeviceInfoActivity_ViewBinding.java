/*
 * Attaches the device-information screen's widgets to the fields of a DeviceInfoActivity. Each
 * widget is looked up by resource id in the given root view and written straight into the
 * activity's field. The constructor is the only entry point and does all the work in one pass,
 * after the base binding has run. Plain View fields get the looked-up view as is, while TextView
 * and ImageView fields are first checked against their expected class. An id absent from the
 * layout, or a view of the wrong class, stops the binding with an exception naming the field.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

/**
 * Holds no state of its own; its whole effect is the field assignments made while it is being
 * constructed.
 */
public class DeviceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The view is the root to search, normally the activity's content. Every id below must exist
     * inside it, so a layout change that drops or renames one of these ids breaks the screen at
     * bind time rather than later with a null field.
     */
    public DeviceInfoActivity_ViewBinding(DeviceInfoActivity activity, View view) {
        // Java requires the super call first, so the base binding completes before any field below
        // is written.
        super(activity, view);
        // Layout rows are kept as plain View, so only their existence is checked, not their type.
        // The quoted text is used only in the error message and should match the field name to
        // point at the right place.
        activity.layoutWifiName = Utils.findRequiredView(view, R.id.layout_wifi_name, "field 'layoutWifiName'");
        activity.rl_ip = Utils.findRequiredView(view, R.id.rl_ip, "field 'rl_ip'");
        activity.rl_mac = Utils.findRequiredView(view, R.id.rl_mac, "field 'rl_mac'");
        activity.rl_wifi_type = Utils.findRequiredView(view, R.id.rl_wifi_type, "field 'rl_wifi_type'");
        activity.layoutSignalStrength = Utils.findRequiredView(view, R.id.layout_signal_strength, "field 'layoutSignalStrength'");
        // findRequiredView fails on a missing id, and castView then fails if the found view is not
        // a TextView. The id and field text are passed to both so that either error names the
        // right resource.
        activity.tvWifiName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_wifi_name, "field 'tvWifiName'"), R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        activity.tvSignalStrength = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_signal_strength, "field 'tvSignalStrength'"), R.id.tv_signal_strength, "field 'tvSignalStrength'", TextView.class);
        activity.tvSn = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_sn, "field 'tvSn'"), R.id.tv_sn, "field 'tvSn'", TextView.class);
        activity.tvIp = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_ip, "field 'tvIp'"), R.id.tv_ip, "field 'tvIp'", TextView.class);
        activity.tvMac = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_mac, "field 'tvMac'"), R.id.tv_mac, "field 'tvMac'", TextView.class);
        activity.tvTimeZone = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_time_zone, "field 'tvTimeZone'"), R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
        activity.tvDeviceName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        activity.tv_platform = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_platform, "field 'tv_platform'"), R.id.tv_platform, "field 'tv_platform'", TextView.class);
        activity.tv_version = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'", TextView.class);
        activity.tv_title_ip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_title_ip, "field 'tv_title_ip'"), R.id.tv_title_ip, "field 'tv_title_ip'", TextView.class);
        activity.tv_title_mac = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_title_mac, "field 'tv_title_mac'"), R.id.tv_title_mac, "field 'tv_title_mac'", TextView.class);
        activity.tv_f = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_f, "field 'tv_f'"), R.id.tv_f, "field 'tv_f'", TextView.class);
        // ImageView fields go through the same two-step lookup and cast as the text fields, with
        // ImageView.class as the required type.
        activity.iv_arrow_wifi = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow_wifi, "field 'iv_arrow_wifi'"), R.id.iv_arrow_wifi, "field 'iv_arrow_wifi'", ImageView.class);
        activity.tv_wifi_name_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_wifi_name_title, "field 'tv_wifi_name_title'"), R.id.tv_wifi_name_title, "field 'tv_wifi_name_title'", TextView.class);
        activity.iv_arrow_wifi2 = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow_wifi2, "field 'iv_arrow_wifi2'"), R.id.iv_arrow_wifi2, "field 'iv_arrow_wifi2'", ImageView.class);
        activity.tv_wifi_name_title2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_wifi_name_title2, "field 'tv_wifi_name_title2'"), R.id.tv_wifi_name_title2, "field 'tv_wifi_name_title2'", TextView.class);
        activity.ivUpdateRedDot = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_update_red_dot, "field 'ivUpdateRedDot'"), R.id.iv_update_red_dot, "field 'ivUpdateRedDot'", ImageView.class);
        activity.layoutFirmwareVersion = Utils.findRequiredView(view, R.id.layout_firmware_version, "field 'layoutFirmwareVersion'");
        activity.tvRoomName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_room_name, "field 'tvRoomName'"), R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        activity.layoutLocationManager = Utils.findRequiredView(view, R.id.layout_location_manager, "field 'layoutLocationManager'");
        activity.tv_sim1 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_sim1, "field 'tv_sim1'"), R.id.tv_sim1, "field 'tv_sim1'", TextView.class);
        activity.tv_sim2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_sim2, "field 'tv_sim2'"), R.id.tv_sim2, "field 'tv_sim2'", TextView.class);
        activity.tv_select_sim = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_select_sim, "field 'tv_select_sim'"), R.id.tv_select_sim, "field 'tv_select_sim'", TextView.class);
        // The SIM-related rows and texts here and below are bound unconditionally. Any layout used
        // with this activity must therefore contain every one of these ids, even if it never shows
        // a SIM.
        activity.layout_select_sim = Utils.findRequiredView(view, R.id.layout_select_sim, "field 'layout_select_sim'");
        activity.layoutWifiName2 = Utils.findRequiredView(view, R.id.layout_wifi_name2, "field 'layoutWifiName2'");
        activity.tvWifiName2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_wifi_name2, "field 'tvWifiName2'"), R.id.tv_wifi_name2, "field 'tvWifiName2'", TextView.class);
        activity.tv_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        activity.tv_single_sim = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_single_sim, "field 'tv_single_sim'"), R.id.tv_single_sim, "field 'tv_single_sim'", TextView.class);
        activity.layout_sim1 = Utils.findRequiredView(view, R.id.layout_sim1, "field 'layout_sim1'");
        activity.layout_sim2 = Utils.findRequiredView(view, R.id.layout_sim2, "field 'layout_sim2'");
        activity.group_sim = Utils.findRequiredView(view, R.id.group_sim, "field 'group_sim'");
        activity.ll_single_sim = Utils.findRequiredView(view, R.id.ll_single_sim, "field 'll_single_sim'");
        activity.layout_location = Utils.findRequiredView(view, R.id.layout_location, "field 'layout_location'");
        activity.tv_location_name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_location_name, "field 'tv_location_name'"), R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
        // The last image lookups follow the same rule. Because the fields are assigned directly,
        // they must stay accessible from this package, and renaming one means renaming it here
        // too.
        activity.iv_sim_1_qus = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_sim_1_qus, "field 'iv_sim_1_qus'"), R.id.iv_sim_1_qus, "field 'iv_sim_1_qus'", ImageView.class);
        activity.iv_sim_2_qus = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_sim_2_qus, "field 'iv_sim_2_qus'"), R.id.iv_sim_2_qus, "field 'iv_sim_2_qus'", ImageView.class);
    }
}
