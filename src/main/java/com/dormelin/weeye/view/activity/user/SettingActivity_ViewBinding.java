package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

/**
 * Binds the SettingActivity views. Each findRequiredView call throws if its id is missing from the
 * layout, and the description string names the field or method in that error.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View deleteView;

    public final View clearCacheView;

    public final View appVersionView;

    public final View userAgreementView;

    public final View privacyPolicyView;

    public final View userInfoView;

    public final View permissionView;

    public final View thirdSdkView;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        View view;
        target.layoutReceiveMagAlarm = Utils.findRequiredViewAsType(source,
                R.id.layout_receive_msg_alarm, "field 'layoutReceiveMagAlarm'", RelativeLayout.class);
        target.tvDescReceiveMsgAlarm = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_desc_receive_msg_alarm, "field 'tvDescReceiveMsgAlarm'"),
                R.id.tv_desc_receive_msg_alarm, "field 'tvDescReceiveMsgAlarm'", TextView.class);
        target.switchHardDecoding = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_hard_decoding, "field 'switchHardDecoding'"),
                R.id.switch_hard_decoding, "field 'switchHardDecoding'", SwitchButton.class);
        target.layoutCallRing = Utils.findRequiredView(source,
                R.id.layout_call_ring, "field 'layoutCallRing'");
        target.switchCallRing = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_call_ring, "field 'switchCallRing'"),
                R.id.switch_call_ring, "field 'switchCallRing'", SwitchButton.class);
        target.switchWindow = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_window_preview, "field 'switchWindow'"),
                R.id.switch_window_preview, "field 'switchWindow'", SwitchButton.class);
        target.openMqttButton = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_open_mqttpush, "field 'openMqttButton'"),
                R.id.switch_open_mqttpush, "field 'openMqttButton'", SwitchButton.class);
        target.fingerprintLockButton = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_fingerprint_lock, "field 'fingerprintLockButton'"),
                R.id.switch_fingerprint_lock, "field 'fingerprintLockButton'", SwitchButton.class);
        target.windowLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.window_layout, "field 'windowLayout'"),
                R.id.window_layout, "field 'windowLayout'", RelativeLayout.class);
        target.tvCacheSize = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_cache_size, "field 'tvCacheSize'"),
                R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvLineDelete = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_line_delete, "field 'tvLineDelete'"),
                R.id.tv_line_delete, "field 'tvLineDelete'", TextView.class);
        // This view serves as both the deleteLayout field and a click target, so it is looked up
        // once and reused for both.
        view = Utils.findRequiredView(source, R.id.tv_delete,
                "field 'deleteLayout' and method 'onViewClicked'");
        target.deleteLayout = Utils.castView(view,
                R.id.tv_delete, "field 'deleteLayout'", LinearLayout.class);
        // The clickable views are kept in fields so their listeners can be reached after binding.
        deleteView = view;
        // Each SettingClickListener index marks which clickable view it was built for: 0 delete, 1
        // clear cache, 2 version, 3 agreement, 4 privacy, 5 user info, 6 permission, 7 third-party
        // SDK.
        view.setOnClickListener(new SettingClickListener(target, 0));
        target.tvVersion = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_version, "field 'tvVersion'"),
                R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivUpdateDot = Utils.castView(Utils.findRequiredView(source,
                R.id.iv_update_dot, "field 'ivUpdateDot'"),
                R.id.iv_update_dot, "field 'ivUpdateDot'", ImageView.class);
        target.switchPromotionButton = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_open_promotion_msg, "field 'switchPromotionButton'"),
                R.id.switch_open_promotion_msg, "field 'switchPromotionButton'", SwitchButton.class);
        target.layoutHomeSearch = Utils.findRequiredView(source,
                R.id.layout_home_search, "field 'layoutHomeSearch'");
        target.switchHomeSearch = Utils.castView(Utils.findRequiredView(source,
                R.id.switch_home_search, "field 'switchHomeSearch'"),
                R.id.switch_home_search, "field 'switchHomeSearch'", SwitchButton.class);
        // These views are bound only for clicks. They have no field in the activity.
        view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onViewClicked'");
        clearCacheView = view;
        view.setOnClickListener(new SettingClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.app_version_layout, "method 'onViewClicked'");
        appVersionView = view;
        view.setOnClickListener(new SettingClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.com_user_agreement, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new SettingClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.com_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new SettingClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.com_user_info, "method 'onViewClicked'");
        userInfoView = view;
        view.setOnClickListener(new SettingClickListener(target, 5));
        view = Utils.findRequiredView(source, R.id.com_permission, "method 'onViewClicked'");
        permissionView = view;
        view.setOnClickListener(new SettingClickListener(target, 6));
        view = Utils.findRequiredView(source, R.id.com_third_sdk, "method 'onViewClicked'");
        thirdSdkView = view;
        view.setOnClickListener(new SettingClickListener(target, 7));
    }
}
