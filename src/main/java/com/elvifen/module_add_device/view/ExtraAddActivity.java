/*
 * Shows the insert-SIM step for adding a 4G camera and can play a voice prompt. The sketch image
 * comes from the plug type in the launch extras or, in test regions, from the power-on image of
 * the device stored in PreferenceStore. When the voice prompt setting is 1, it loads the prompt
 * into a SoundPool and switches audio to in-call mode on the speakerphone. It keeps an
 * AudioSettingManager so onDestroy can restore the audio setup. onPause releases the pool, and
 * onResume resyncs the on/off flag and icon from AppSession.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.core.GsonUtil;
import app.core.ScreenSize;
import app.callback11.DeviceManager2;
import app.device.PreferenceStore;
import app.AppSession;
import app.devicesetup.adapter.CommonHelper;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.Devices;
import com.vc.audio.AudioSettingManager;

public class ExtraAddActivity extends BaseActivity {
    public ImageView sketchView;
    public ImageView soundIconView;
    public TextView  nextView;
    public boolean soundOn;

    public int soundResId;
    public SoundPool soundPool;
    private AudioSettingManager savedAudio;
    public int soundId;

    public int streamId;

    // 更新音频图标
    public final void updateSoundIcon(boolean soundEnabled) {
        if (soundEnabled) {
            soundIconView.setImageResource(R.mipmap.sound_img_on);
        } else {
            soundIconView.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void initData() {
        // The activity expects to be launched with extras. A plug type of 1 selects the power-plug
        // image; any other value, including a missing key read as 0, selects the insert-card one.
        final Bundle extras = getIntent().getExtras();
        final int powerTypeId = extras.getInt("DEV_TYPE_PLUG_TYPE", 0);
        int imageResId;
        if (powerTypeId == 1) {
            imageResId = R.drawable.add_4g_insert_card_power_plug;
        } else {
            // 0.插卡上电
            imageResId = R.drawable.add_4g_insert_card;
        }
        if (ConfigUtils.isRegionTest()) {
            if (ConfigUtils.isSouthAsiaRegion() && !DeviceManager2.isChinaUser())  {
                ((View) sketchView.getParent()).setBackground(null);
            }
            // The saved device JSON decides the image: a non-empty power-on image path is appended
            // to the ScreenSize.stringSetting prefix and loaded remotely, otherwise the local
            // image picked above is used.
            String jsonString = PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE");
            Devices newDevices = (Devices) GsonUtil.fromJson(Devices.class, jsonString);
            // 插卡后图片不是本地的
            if (newDevices != null && !TextUtils.isEmpty(newDevices.getPowerOnImage()))
                CommonUtils3.loadImageSimple(sketchView, ScreenSize.stringSetting + newDevices.getPowerOnImage() );
            else
                CommonUtils3.loadResourceNoOptions(sketchView, imageResId);
        } else
            CommonUtils3.loadResourceNoOptions(sketchView, imageResId);

        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            soundResId = R.raw.voice_0027_insert_sim;
            soundOn = AppSession.getInstance().playEnabled;
            if (soundPool == null) {
                loadSound();
            }
        } else {
            // With voice prompts off the toggle icon is hidden, but both click listeners are still
            // set below.
            soundIconView.setVisibility(View.GONE);
        }

        soundIconView.setOnClickListener(new ExtraAddClickListener(this, 0));

        nextView.setOnClickListener(new ExtraAddClickListener(this, 1));
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_4G_camera));

        sketchView = findViewById(R.id.sdv_sketch);
        soundIconView = findViewById(R.id.iv_play_sound);

        TextView powerOnTitle = findViewById(R.id.tv_power_on_title);
        TextView powerOnDes = findViewById(R.id.tv_power_on_des);

        nextView = findViewById(R.id.tv_next);

        // initData runs last because it uses sketchView and soundIconView found above.
        initData();
    }

    // 加载音频资源
    public final void loadSound() {
        soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        soundId = soundPool.load(this, soundResId, 1);
        // The load-complete listener is only attached when sound is on, so with sound off the
        // prompt is loaded but not played.
        if (soundOn) {
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 2));
        }

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        try {
            // Created only once, so repeated loads keep the audio settings captured before the
            // first mode change.
            if (savedAudio == null) {
                savedAudio = new AudioSettingManager(this);
            }
            // Mode 2 is AudioManager.MODE_IN_CALL; any failure in this block is only logged, and
            // the prompt stays loaded.
            audioManager.setMode(2);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(2);
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_add);

        this.initView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Release only when the prompt is enabled, as only then did loadSound run; soundPool then
        // stays null until loadSound is called again.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedAudio != null) {
            try {
                // savedAudio is nulled afterwards so the restore runs at most once.
                savedAudio.resumeAudioConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedAudio = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            boolean playEnabled = AppSession.getInstance().playEnabled;
            soundOn = playEnabled;
            this.updateSoundIcon(playEnabled);
        }
    }
}
