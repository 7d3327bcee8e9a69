/*
 * Connects ChimeSettingActivity to its inflated layout: five fields are looked up as required
 * views of their exact types. Seven clickable views each get a ChimeSettingClickHandler holding
 * the activity and an index. The description strings name onClick for indices 0 through 5 and
 * onDeleteChime for index 6, the remove-device row, and each clickable view is kept in a final
 * field.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.view.listener.ChimeSettingClickHandler;

public class ChimeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View healthView;

    public final View networkView;

    public final View nicknameView;

    public final View audioView;

    public final View sdManageView;

    public final View firmwareView;

    public final View removeDeviceView;

    public ChimeSettingActivity_ViewBinding(ChimeSettingActivity target, View source) {
        super(target, source);

        // A missing or wrongly typed view makes Butter Knife throw during binding, so every id
        // here must exist in the layout this binding receives.
        target.statusTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
        // The remaining fields use the two-step form, find then cast, which checks the same things
        // as findRequiredViewAsType.
        target.accountTextView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_account, "field 'accountTextView'"), R.id.tv_account, "field 'accountTextView'", TextView.class);
        target.deviceNameEditText = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_device_name, "field 'deviceNameEditText'"), R.id.et_device_name, "field 'deviceNameEditText'", EditText.class);
        target.setDeviceNameImageView = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_set_device_name, "field 'setDeviceNameImageView'"), R.id.iv_set_device_name, "field 'setDeviceNameImageView'", ImageView.class);
        target.redDotImage = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_update_red_dot, "field 'redDotImage'"), R.id.iv_update_red_dot, "field 'redDotImage'", ImageView.class);
        View view;
        // The order here fixes the index each handler gets: health 0, network 1, nickname 2, audio
        // 3, SD card 4, firmware 5.
        view = Utils.findRequiredView(source, R.id.rl_devivceHealth, "method 'onClick'");
        healthView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 0));
        view = Utils.findRequiredView(source, R.id.rl_network, "method 'onClick'");
        networkView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 1));
        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
        nicknameView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 2));
        view = Utils.findRequiredView(source, R.id.rl_audio, "method 'onClick'");
        audioView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 3));
        view = Utils.findRequiredView(source, R.id.rl_sdManage, "method 'onClick'");
        sdManageView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 4));
        view = Utils.findRequiredView(source, R.id.rl_firmware, "method 'onClick'");
        firmwareView = view;
        view.setOnClickListener(new ChimeSettingClickHandler(target, 5));
        view = Utils.findRequiredView(source, R.id.ll_remove_device, "method 'onDeleteChime'");
        removeDeviceView = view;
        // Index 6 is the only handler whose description names onDeleteChime, which opens the
        // delete confirmation rather than onClick's navigation.
        view.setOnClickListener(new ChimeSettingClickHandler(target, 6));
    }
}
