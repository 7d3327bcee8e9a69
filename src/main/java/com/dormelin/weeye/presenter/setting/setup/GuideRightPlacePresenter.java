/*
 * Drives the install-placement guide screen. It picks one guide image and one title from the
 * device type, and plays one voice prompt whose on/off state is persisted through Preference.
 * initData must run first and find a cameraInfo, because it creates the lists that initGuideRes
 * and the sound methods fill; without a cameraInfo it closes the screen instead. The SoundPool is
 * built lazily by initSoundPlay or by turning sound on, its load listener starts playback, and
 * releasePool frees it so that the next call builds it again.
 */
package com.dormelin.weeye.presenter.setting.setup;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class GuideRightPlacePresenter implements GuideRightPlaceContract.Presenter {

    private CameraInfo cameraInfo;
    private Context context;
    public GuideRightPlaceContract.View view;
    private int deviceTypeID;
    private int distributionType;
    private List<Integer> imgList;
    private String[] desTitleArray;

    public int getDistributionType() {
        return distributionType;
    }


    public int getDeviceTypeID() {
        return deviceTypeID;
    }

    public GuideRightPlacePresenter(GuideRightPlaceContract.View view) {
        this.view = view;
    }

    // 声音播放
    private SoundPool soundPool;
    private List<Integer> soundArray;
    private boolean isPlay;
    /**
     * Set to true only when initData closes the screen for lack of a cameraInfo.
     */
    public boolean isDestroyed = false;
    private List<Integer> soundResIdArray;
    /**
     * soundID is the sample loaded into the pool; streamID is the stream last started, kept so
     * that clickSoundIcon can stop it.
     */
    private int soundID;
    private int streamID;

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if (cameraInfo == null) {
            view.finishActivity();
            isDestroyed = true;
            return;
        }
        distributionType = bundle.getInt("DistributionType");
        // Falls back to 2 when the bundle has no deviceTypeID.
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        imgList = new ArrayList<>();
        soundArray = new ArrayList<>();
        soundResIdArray = new ArrayList<>();
        initSoundIcon();
    }

    @Override
    public void initGuideRes() {
        // 摄像头-右上角 门铃-门框位置
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 4) {
            imgList.add(R.mipmap.img_guide_right_place_bell);
        } else {
            if (deviceTypeID == 12) {
                imgList.add(R.mipmap.img_guide_right_jingle);
            } else {
                imgList.add(R.mipmap.img_guide_right_place);
            }
        }
        if (deviceTypeID == 12) {
            desTitleArray = new String[]{context.getString(R.string.device_setting_bell_install_guide)};
        } else {
            desTitleArray = new String[]{context.getString(R.string.device_setting_camera_install_guide)};
        }
    }

    @Override
    public List<Integer> getImgList() {
        return imgList;
    }

    @Override
    public String[] getDesTitleArray() {
        return desTitleArray;
    }

    @Override
    public void initSoundPlay() {
        // Refills the single-entry resource list that initSoundPool reads at index 0; an existing
        // pool is reused and not reloaded.
        getSoundResIdArray();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    private void getSoundResIdArray() {
        soundResIdArray.clear();

        if (deviceTypeID == 12) {
            soundResIdArray.add(R.raw.voice_0029_jingle_install_guide);
        } else {
            soundResIdArray.add(R.raw.voice_0023_camera_install_guide);
        }
    }

    @Override
    public void initSoundIcon() {
        isPlay = Preference.getPreference().isPlay();
        view.switchSoundIcon(isPlay);
    }

    @Override
    public void clickSoundIcon() {
        // Turning sound off saves the choice and stops the current stream. Turning it on either
        // builds the pool, whose load listener then plays because isPlay is already true, or
        // replays the sample already loaded.
        if (isPlay) {
            Preference.getPreference().setPlay(false);
            isPlay = false;
            view.switchSoundIcon(false);
            if (soundPool != null) {
                soundPool.stop(streamID);
            }
        } else {
            Preference.getPreference().setPlay(true);
            isPlay = true;
            view.switchSoundIcon(true);

            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1f);
            }
        }
    }

    @Override
    public void switchSoundPlay(int tap) {

    }

    // 初始化音频池
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 如果安卓版本大于等于21直接使用新的构造方法
            SoundPool.Builder builder = new SoundPool.Builder();
            // Only one stream at a time, so a new play of the prompt replaces the previous one
            // rather than overlapping it.
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述音频流的常量；
             * 第三个参数：int srcQuatity：采样率转换器的质量。 目前还没有效果。 使用0作为默认值。
             */
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // 去加载声音资源
        soundArray.add(soundPool.load(context, soundResIdArray.get(0), 1));
        // Needs soundResIdArray filled by getSoundResIdArray first; the returned sample ID is kept
        // as the one to play.
        soundID = soundArray.get(0);
        // play() on a sample that is still loading gives no sound, so playback starts from the
        // load-complete callback, and only while the user still has sound enabled.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // 判断是否播放
            if (isPlay) {
                if (sampleId == 1) {
                    streamID = pool.play(soundID, 1f, 1f, 0, 0, 1f);
                }
            }
        });
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            // Nulling the pool lets a later initSoundPlay or clickSoundIcon build and load a fresh
            // one.
            soundPool.release();
            soundPool = null;
        }
    }

    public void onSaveInstance(Bundle outState) {
        // Saved under the same key that initData reads, so a recreated screen gets its camera
        // back.
        if (cameraInfo != null) {
            outState.putSerializable("cameraInfo", cameraInfo);
        }
    }
}
