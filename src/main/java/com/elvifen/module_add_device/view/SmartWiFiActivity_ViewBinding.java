package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.velrizo.smarteye.R;

/**
 * Binds SmartWiFiActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class SmartWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View viewiv_play_sound;

    public SmartWiFiActivity_ViewBinding(SmartWiFiActivity target, View source) {
        super(target, source);
        target.ivPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
        target.tvDeviceRegister = Utils.findRequiredViewAsType(source, R.id.tv_device_register, "field 'tvDeviceRegister'", TextView.class);
        target.v_1 = Utils.findRequiredView(source, R.id.divider1, "field 'v_1'");
        target.v_2 = Utils.findRequiredView(source, R.id.divider2, "field 'v_2'");
        viewiv_play_sound = Utils.findRequiredView(source, R.id.iv_play_sound, "method 'onSoundClick'");
        // Kind 4 routes the click to onSoundClick.
        viewiv_play_sound.setOnClickListener(new ActivityClickDispatcher(target, 4));
    }
}
