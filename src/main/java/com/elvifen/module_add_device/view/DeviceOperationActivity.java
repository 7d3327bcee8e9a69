/*
 * Shows the QR-code scanning instructions for the selected device type, with an optional voice
 * prompt, before the user moves on to the QR code page. onCreate creates a DeviceChimeLoader and
 * loads the device, bell and series types into it from saved state or launch extras. onBeforeLoad
 * then copies them into this page's fields, and runAfterLoad picks the sketch image and subscribes
 * to EmptyStateR bus events. The loader's activity field points back here for icon updates, and
 * its playOnLoad mirrors the app-wide AppSession play flag. The sound pool is released on pause
 * and reloaded on demand, and the bus subscription is disposed on destroy.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.DeviceOperationPresenter;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MyVideoView;
import com.fenrofen.sdk.bean.Devices;

import app.core.GsonUtil;
import app.core.ScreenSize;

import app.callback11.DeviceManager2;

import app.device.PreferenceStore;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import app.AppSession;
import app.EmptyStateR;

import app.cache2.EventReporter;

import app.adddevice.DeviceChimeLoader;

import com.fenrofen.base.common.RxBus;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import app.base.callback.SoundStateListener;
import io.reactivex.Observable;

public class DeviceOperationActivity extends BaseActivity implements SoundStateListener {
    // Set by DeviceOperationActivity_MembersInjector.
    public DeviceOperationPresenter presenter;
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.vv_sketch)
    MyVideoView vv_sketch;
    @BindView(R.id.sdv_sketch)
    ImageView sdv_sketch;
    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_des)
    TextView tv_des;
    public int deviceTypeId;
    public Bundle arguments;
    public int seriesId;
    public int bellTypeId;
    /**
     * RxBus subscription made in runAfterLoad; onDestroy disposes it.
     */
    public EventSubscriber scanRequest;
    /**
     * Holds the types, sound resource, pool, sound id and stream id for the voice prompt, plus a
     * back reference to this page.
     */
    public DeviceChimeLoader soundHelper;

    @Override
    public final void onBeforeLoad() {
        // onCreate must fill the loader's type fields before this call, because runAfterLoad reads
        // only these copies when choosing the image.
        deviceTypeId = soundHelper.deviceType;
        bellTypeId = soundHelper.bellType;
        seriesId = soundHelper.seriesId;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_operation_title));
        tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_qrcode_scan_des2)));
        // This is the fallback image for type codes with no case below, and also for types 1 and 2
        // unless the launch extras give series 27.
        int imageResId = R.mipmap.scan_qr_code_ipc;
        switch (deviceTypeId) {
            case 3:
                imageResId = R.mipmap.scan_qr_code_baby;
                break;
            case 1:
            case 2:
                if (arguments.getInt("local_seriesId", 1) == 27) {
                    imageResId = R.drawable.scan_qr_code_ipc_wired;
                }
                break;
            case 5:
                imageResId = R.mipmap.scan_qr_code_battery_camera;
                break;
            case 105:
                imageResId = R.drawable.scan_qr_code_bulb;
                break;
            case 101:
                imageResId = R.mipmap.scan_qr_code_baby;
                break;
            case 103:
                // Example: type 103 with series 35 shows the laser image and clears the
                // container's background; series 28 shows the second pet image; any other series
                // shows the plain pet image.
                if (seriesId == 28) {
                    imageResId = R.drawable.scan_qr_code_pet2;
                } else if (seriesId == 35) {
                    imageResId = R.drawable.scan_qr_code_laser;
                    ((View) sdv_sketch.getParent()).setBackground(null);
                } else {
                    imageResId = R.mipmap.scan_qr_code_pet;
                }
                break;
            case 4:
                if (bellTypeId == 3) {
                    imageResId = R.mipmap.scan_qr_code_bell7;
                } else {
                    imageResId = R.mipmap.scan_qr_code_5c;
                }
                break;
            case 7:
            case 18:
                // Plug type 1 in the launch extras selects the power-plug variant for types 7 and
                // 18; an absent or other value gives the plain 4G image.
                if (arguments.getInt("DEV_TYPE_PLUG_TYPE", 0) == 1) {
                    imageResId = R.mipmap.add_4g_camera_code_power_plug;
                } else {
                    imageResId = R.mipmap.add_4g_camera_code;
                }
                break;
            case 8:
                imageResId = R.mipmap.scan_qr_code_flight_camera;
                break;
        }

        // A server-supplied image can replace the local resource chosen above only in the
        // region-test configuration.
        if (ConfigUtils.isRegionTest()) {
            if (ConfigUtils.isSouthAsiaRegion() && !DeviceManager2.isChinaUser()) {
                ((View) sdv_sketch.getParent()).setBackground(null);
            }
            // The device being added is read as JSON from preferences; if there is no record or
            // its image path is empty, the local image is used.
            Devices devices = (Devices) GsonUtil.fromJson(Devices.class, PreferenceStore.PasswordKeyHasher.getString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE"));
            if (devices == null || TextUtils.isEmpty(devices.getScanQrcodeImage())) {
                CommonUtils3.loadResourceNoOptions(sdv_sketch, imageResId);
            } else {
                CommonUtils3.loadImageSimple(sdv_sketch, ScreenSize.stringSetting + devices.getScanQrcodeImage());
                // An .mp4 scan image hides the still view and plays the media in the video
                // view instead.
                if (devices.getScanQrcodeImage().endsWith(".mp4")) {
                    sdv_sketch.setVisibility(View.GONE);
                    vv_sketch.playMedia(ScreenSize.stringSetting + devices.getScanQrcodeImage());
                }
            }
        } else {
            CommonUtils3.loadResourceNoOptions(sdv_sketch, imageResId);
        }
        // EmptyStateR events are delivered on the main thread to an ActivityCallbackDispatcher
        // bound to this page, with no error handler of its own.
        Observable stream = RxBus.getInstance()
                .toObservable(EmptyStateR.class)
                .observeOn(Schedulers.mainThread());
        EventSubscriber subscriber = new EventSubscriber(new ActivityCallbackDispatcher(this, 4),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        stream.subscribe(subscriber);
        scanRequest = subscriber;
    }

    @Override
    public final void setSoundIcon(boolean isPlay) {
        if (isPlay) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 36 comes from the next button launching QRCodeActivity. Both handled codes
            // forward the child's data and close this page on success; any other outcome leaves it
            // open.
            case 66:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case 36:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        setWhiteToolbar();
        soundHelper = new DeviceChimeLoader(this);
        arguments = getIntent().getExtras();
        // a restored state takes precedence over the launch extras
        Bundle source = savedInstanceState != null ? savedInstanceState : arguments;
        soundHelper.activity = this;
        if (source != null) {
            soundHelper.deviceType = source.getInt("deviceTypeID");
            // When absent, the bell and series types default to 1 and the device type to 0.
            soundHelper.bellType = source.getInt("bellTypeID", 1);
            soundHelper.seriesId = source.getInt("local_seriesId", 1);
        }
        onBeforeLoad();
        runAfterLoad();
        // Only a setting value of 1 enables the voice prompt; any other value hides the sound
        // toggle.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            soundHelper.soundResId = R.raw.voice_0004_qr_operation;
            // The prompt plays on load only if the app-wide play flag is on.
            soundHelper.playOnLoad = AppSession.getInstance().playEnabled;
            if (soundHelper.soundPool == null) {
                soundHelper.loadSound();
            }
        } else {
            iv_play_sound.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (scanRequest != null) {
            DeviceUtils.dispose(scanRequest);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            // Re-reads the app-wide flag, which another page may have changed while this one was
            // paused, and updates the icon to match.
            boolean soundOn = soundHelper.playOnLoad = AppSession.getInstance().playEnabled;
            soundHelper.activity.setSoundIcon(soundOn);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            SoundPool pool = soundHelper.soundPool;
            if (pool != null) {
                // Setting the field to null after release makes the next toggle-on call loadSound
                // instead of playing on a released pool.
                pool.release();
                soundHelper.soundPool = null;
            }
        }
    }

    @OnClick
    public void onNextClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            startActivityDelayed(QRCodeActivity.class, arguments, 36);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play_sound) {
            if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
                DeviceOperationActivity activity = soundHelper.activity;
                // The toggle flips both this page's flag and the app-wide AppSession flag, so
                // later resumes and other pages see the same choice.
                if (soundHelper.playOnLoad) {
                    AppSession.getInstance().setPlayEnabled(false);
                    soundHelper.playOnLoad = false;
                    activity.setSoundIcon(false);
                    SoundPool pool = soundHelper.soundPool;
                    if (pool != null) {
                        pool.stop(soundHelper.streamId);
                    }
                } else {
                    AppSession.getInstance().setPlayEnabled(true);
                    soundHelper.playOnLoad = true;
                    activity.setSoundIcon(true);
                    SoundPool pool = soundHelper.soundPool;
                    if (pool == null) {
                        soundHelper.loadSound();
                    } else {
                        // Plays at full volume on both channels, priority 0, no looping and normal
                        // rate, and saves the new stream id so a later toggle can stop it.
                        soundHelper.streamId = pool.play(soundHelper.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventReporter.submitEvent(EventReporter.EVENT_020501);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The device types are saved so a recreated page shows the same image.
        super.onSaveInstanceState(outState);
        // These keys match the launch extras, so onCreate reads them back the same way from either
        // source.
        outState.putInt("deviceTypeID", deviceTypeId);
        outState.putInt("bellTypeID", bellTypeId);
        outState.putInt("local_seriesId", seriesId);
    }
}
