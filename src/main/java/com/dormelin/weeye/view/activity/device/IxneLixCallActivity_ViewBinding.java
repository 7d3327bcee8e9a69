/*
 * Binds the view fields of IxneLixCallActivity from the inflated layout, in the ButterKnife style:
 * each id is looked up as a required view and cast to the field's type. findRequiredView throws if
 * an id is missing, and castView throws if the view has a different type, so the layout and field
 * types must agree. Only iv_sound gets a click listener, an ActivityClickDispatcher with code 5,
 * and that view is also kept in soundView.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.SoundWaveView;

import butterknife.internal.Utils;

public class IxneLixCallActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the iv_sound view that the click listener was attached to.
     */
    public final View soundView;

    public IxneLixCallActivity_ViewBinding(IxneLixCallActivity ixneLixCallActivity, View view) {
        // The base binding runs first, so the base activity fields are bound before the ones
        // below.
        super(ixneLixCallActivity, view);
        ixneLixCallActivity.sdvDeviceIcon = (SimpleDraweeView) Utils.findRequiredViewAsType(view, R.id.sdv_device_icon, "field 'sdvDeviceIcon'", SimpleDraweeView.class);
        ixneLixCallActivity.tabLayout = (TabLayout) Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        ixneLixCallActivity.soundWaveView = (SoundWaveView) Utils.castView(Utils.findRequiredView(view, R.id.sound_wave_view, "field 'soundWaveView'"), R.id.sound_wave_view, "field 'soundWaveView'", SoundWaveView.class);
        ixneLixCallActivity.tvDeviceStatus = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_device_status, "field 'tvDeviceStatus'"), R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        ixneLixCallActivity.ivPower = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_power, "field 'ivPower'"), R.id.iv_power, "field 'ivPower'", ImageView.class);
        // The description names both the field and the click method, so an error for a missing
        // view names both.
        View ivSoundView = Utils.findRequiredView(view, R.id.iv_sound, "field 'ivSound' and method 'onViewClicked'");
        ixneLixCallActivity.ivSound = (ImageView) Utils.castView(ivSoundView, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        this.soundView = ivSoundView;
        ivSoundView.setOnClickListener(new ActivityClickDispatcher(ixneLixCallActivity, 5));
        ixneLixCallActivity.tvSpeakTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_speak_time, "field 'tvSpeakTime'"), R.id.tv_speak_time, "field 'tvSpeakTime'", TextView.class);
        ixneLixCallActivity.loadingView = (LoadingView) Utils.castView(Utils.findRequiredView(view, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        ixneLixCallActivity.tvReconnectionDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        ixneLixCallActivity.btnRefresh = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
        ixneLixCallActivity.tvSleepDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_sleep_des, "field 'tvSleepDes'"), R.id.tv_sleep_des, "field 'tvSleepDes'", TextView.class);
        // layoutRecordVoice is a plain View, so it is assigned without a typed cast.
        ixneLixCallActivity.layoutRecordVoice = Utils.findRequiredView(view, R.id.layout_record_voice, "field 'layoutRecordVoice'");
    }
}
