/*
 * Shows an installation guide for one device: a picture, a line of text and a voice prompt, all
 * chosen from the device info in the launch or saved bundle. onCreate builds a ChimeSoundLoader
 * tied to this activity and reads the device. It then calls onBeforeLoad to pick the picture and
 * text, runAfterLoad to show them, and finally picks the voice clip and loads it. The sound toggle
 * stores its state in AppSession, which onResume reads back, and onPause releases the SoundPool so
 * a later toggle reloads it.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.base.callback.SoundStateListener;
import app.player.ChimeSoundLoader;
import app.AppSession;
import app.util.ConfigUtils;

@Route(path = "/app/device/guide/right/a/activity")
public class GuideRightPlaceActivity extends BaseActivity implements SoundStateListener {
    @BindView(R.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R.id.iv_install_guide)
    ImageView iv_install_guide;

    /**
     * Launch extras, captured in onBeforeLoad and passed unchanged to the next screen.
     */
    public Bundle extras;

    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;

    /**
     * onBeforeLoad adds one drawable id to this list on each call, and runAfterLoad shows entry 0.
     */
    public ArrayList imageResIds;
    public String[] guideTexts;
    public ArrayList textList;
    /**
     * Set when no cameraInfo is found, so onCreate stops after finish() instead of building the
     * guide.
     */
    public boolean finished;
    /**
     * Read from "deviceTypeID" with a default of 2; the value 12 selects the jingle picture, text
     * and voice.
     */
    public int deviceTypeId;

    /**
     * Shared sound state: the host activity, the device info, the SoundPool, the sound and stream
     * ids, and the loaded flag that mirrors AppSession's playEnabled.
     */
    public ChimeSoundLoader chimeSoundLoader;

    @Override
    public final void setSoundIcon(boolean loaded) {
        if (loaded) iv_sound_img.setImageResource(R.drawable.sound_img_on);
        else iv_sound_img.setImageResource(R.drawable.sound_img_off);
    }

    @Override
    public final void onBeforeLoad() {
        extras = getIntent().getExtras();

        ChimeSoundLoader loader = this.chimeSoundLoader;
        BaseDeviceInfo info = loader.cameraInfo;
        // The device's own type id 4 wins over deviceTypeId, so a device reporting 4 gets the bell
        // picture even when deviceTypeId is 12; otherwise 12 gives the jingle picture, pet value 2
        // the feed picture, and anything else the default picture.
        if (info != null && info.getDevTypeID() == 4) {
            imageResIds.add(R.mipmap.img_guide_right_place_bell);
        } else if (deviceTypeId == 12) {
            imageResIds.add(R.mipmap.img_guide_right_jingle);
        } else {
            BaseDeviceInfo petInfo = loader.cameraInfo;
            if (petInfo != null && petInfo.getPet() == 2) {
                imageResIds.add(R.mipmap.img_guide_right_place_feed);
            } else {
                imageResIds.add(R.mipmap.img_guide_right_place);
            }
        }
        // The text is chosen apart from the picture and ignores devTypeID 4, so a bell-picture
        // device still gets the camera or feed text unless deviceTypeId is 12.
        if (deviceTypeId == 12) {
            guideTexts = new String[]{loader.hostActivity.getString(R.string.device_setting_bell_install_guide)};
        } else {
            BaseDeviceInfo petInfo = loader.cameraInfo;
            if (petInfo != null && petInfo.getPet() == 2) {
                guideTexts = new String[]{loader.hostActivity.getString(R.string.device_feed_install_guide_tip)};
            } else {
                guideTexts = new String[]{loader.hostActivity.getString(R.string.device_setting_camera_install_guide)};
            }
        }

    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_installation_guide));
        // Entry 0 exists because onBeforeLoad ran just before and added one id on every branch.
        iv_install_guide.setImageResource((Integer) imageResIds.get(0));
        tv_des_title.setText(guideTexts[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_right_place);
        ConfigUtils.setDefaultStatusBar(this);

        // The loader is created before the cameraInfo check, so chimeSoundLoader is set for
        // onPause, onResume and onSaveInstanceState even when the activity finishes at once.
        ChimeSoundLoader loader = new ChimeSoundLoader();
        finished = false;
        loader.hostActivity = this;
        chimeSoundLoader = loader;
        // Without saved state the launch extras carry the device
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        loader.cameraInfo = (CameraInfo) savedInstanceState.getSerializable("cameraInfo");
        // When cameraInfo is missing the lists are never created, which is why onCreate returns on
        // finished before onBeforeLoad can touch them.
        if (loader.cameraInfo == null) {
            finish();
            finished = true;
        } else {
            savedInstanceState.getInt("DistributionType");
            deviceTypeId = savedInstanceState.getInt("deviceTypeID", 2);
            imageResIds = new ArrayList<>();
            textList = new ArrayList<>();
            loader.soundIds = new ArrayList<>();
            loader.resourceIds = new ArrayList<>();
            loader.loaded = AppSession.getInstance().playEnabled;
            setSoundIcon(loader.loaded);
        }
        if (finished) return;

        // Order matters: onBeforeLoad fills imageResIds and guideTexts, which runAfterLoad reads.
        onBeforeLoad();
        runAfterLoad();

        loader = chimeSoundLoader;
        // Clearing first leaves resourceIds with exactly one clip: the jingle guide for type 12
        // and the camera guide otherwise.
        loader.resourceIds.clear();
        if (deviceTypeId == 12) {
            loader.resourceIds.add(R.raw.voice_0029_jingle_install_guide);
        } else {
            loader.resourceIds.add(R.raw.voice_0023_camera_install_guide);
        }
        loader.loaded = AppSession.getInstance().playEnabled;
        // The sound loads only when no pool exists; onPause nulls the pool, so a later toggle to
        // on reloads it through loadChimeSound.
        if (loader.soundPool == null) {
            loader.loadChimeSound();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ChimeSoundLoader loader = chimeSoundLoader;
        SoundPool pool = loader.soundPool;
        if (pool != null) {
            // Releasing and nulling the pool stops playback when the screen leaves and marks the
            // pool for a reload.
            pool.release();
            loader.soundPool = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChimeSoundLoader loader = chimeSoundLoader;
        // The setting may have changed on another screen, so the flag and the icon are refreshed
        // from AppSession.
        loader.loaded = AppSession.getInstance().playEnabled;
        loader.hostActivity.setSoundIcon(loader.loaded);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        CameraInfo info = chimeSoundLoader.cameraInfo;
        if (info != null) {
            // cameraInfo and deviceTypeID are saved, since after recreation deviceTypeID is read
            // from this bundle.
            outState.putSerializable("cameraInfo", info);
            outState.putInt("deviceTypeID", deviceTypeId);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.next, R.id.iv_sound_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The launch extras, not the saved bundle, go forward, and then this screen
                // closes.
                startActivityWithBundle(NetworkDiagnosticActivity.class, extras);
                finish();
                break;
            case R.id.iv_sound_img:
                ChimeSoundLoader loader = chimeSoundLoader;
                GuideRightPlaceActivity activity = loader.hostActivity;
                // Turning off saves false and stops the current stream; turning on saves true and
                // either loads the sound when there is no pool or plays soundId at full volume,
                // once, at normal rate, keeping the streamId for a later stop.
                if (loader.loaded) {
                    AppSession.getInstance().setPlayEnabled(false);
                    loader.loaded = false;
                    activity.setSoundIcon(false);
                    SoundPool pool = loader.soundPool;
                    if (pool != null) {
                        pool.stop(loader.streamId);
                    }
                } else {
                    AppSession.getInstance().setPlayEnabled(true);
                    loader.loaded = true;
                    activity.setSoundIcon(true);
                    SoundPool pool = loader.soundPool;
                    if (pool == null) {
                        loader.loadChimeSound();
                    } else {
                        loader.streamId = pool.play(loader.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                break;
        }
    }
}
