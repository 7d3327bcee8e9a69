/*
 * Drives a bell install guide from the chimeTypeID in the launch extras. For that type it picks
 * guide image URIs, title and description string arrays, and a set of voice prompts, then plays
 * the prompt for the page the view reports. initData must run first, because it stores the Context
 * and creates the lists that initGuideRes, initSoundPlay and switchSoundPlay fill and read.
 * isPlay, soundPool, soundID and streamID are the playback state these methods share, and the
 * on/off choice is saved in Preference so it carries across screens.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.GuideInstallBellContract;
import com.fenrofen.base.common.Preference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideInstallBellPresenter implements GuideInstallBellContract.Presenter {

    private final GuideInstallBellContract.View view;
    private List<String> imgList;
    /**
     * Only the values 1 to 4 match a case below; any other value, including 0 when extras are
     * null, leaves the lists empty and the string arrays null.
     */
    private int chimeTypeID;
    private String[] desTitleArray;
    private String[] desContentArray;
    /**
     * Raw resource ids of the prompts, in page order, refilled by getSoundResIdArray.
     */
    private List<Integer> soundResIdArray;
    private Context context;
    private SoundPool soundPool;
    private boolean isPlay;
    private int soundID = 0;
    /**
     * Id returned by SoundPool.play for the current prompt; 0 means nothing has been started yet.
     */
    private int streamID = 0;
    /**
     * Sample ids returned by SoundPool.load, in the same order as soundResIdArray, so a page
     * position indexes both lists.
     */
    private List<Integer> soundArray;

    @Inject
    public GuideInstallBellPresenter(GuideInstallBellContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle extras) {
        this.context = context;
        if (extras != null) {
            chimeTypeID = extras.getInt("chimeTypeID");
        }
        imgList = new ArrayList<>();
        soundArray = new ArrayList<>();
        soundResIdArray = new ArrayList<>();
    }

    @Override
    public void clickSoundIcon() {
        // Turning sound off saves the choice, updates the icon and stops the prompt that is
        // playing.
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
            // With no pool yet, initSoundPool loads the samples, and playback then starts from its
            // load listener because a sample cannot play until it has loaded.
            if (soundPool == null) {
                initSoundPool();
            } else {
                // Arguments: left and right volume 1, priority 0, loop 0 (play once), rate 1.
                streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1);
            }
        }
    }

    @Override
    public void initSoundPlay() {
        // The resource list must be filled first, since initSoundPool reads it by index.
        getSoundResIdArray();
        // isPlay is read before the pool is built so that the load listener knows whether to start
        // playing.
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    @Override
    public void initSoundIcon() {
        isPlay = Preference.getPreference().isPlay();
        view.switchSoundIcon(isPlay);
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            // Setting the field to null lets a later clickSoundIcon or initSoundPlay build a new
            // pool.
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public List<String> getImgList() {
        return imgList;
    }

    @Override
    public String[] getDesTitleArray() {
        return desTitleArray;
    }

    @Override
    public String[] getDesContentArray() {
        return desContentArray;
    }

    @Override
    public void initGuideRes() {
        // Each type adds as many images as getSoundResIdArray adds prompts (1, 2, 3 and 1 for
        // types 1, 2, 3 and 4), so image n and prompt n belong to the same page.
        switch (chimeTypeID) {
            case 1:
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img1);
                desTitleArray = context.getResources().getStringArray(R.array.guide_install_des_title_no_mechanical_bell);
                desContentArray = context.getResources().getStringArray(R.array.guide_install_des_no_mechanical_bell);
                break;
            case 2:
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img3);
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img1);
                desTitleArray = context.getResources().getStringArray(R.array.guide_install_des_title_have_mechanical_bell);
                desContentArray = context.getResources().getStringArray(R.array.guide_install_des_have_mechanical_bell);
                break;
            case 4:
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img1);
                desTitleArray = context.getResources().getStringArray(R.array.guide_install_des_title_no_bell);
                desContentArray = context.getResources().getStringArray(R.array.guide_install_des_no_bell);
                break;
            case 3:
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img4);
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img5);
                imgList.add("res://" + context.getPackageName() + "/" + R.mipmap.bell5_guide_img6);
                desTitleArray = context.getResources().getStringArray(R.array.guide_install_des_title_mechanical_bell);
                desContentArray = context.getResources().getStringArray(R.array.guide_install_des_mechanical_bell);
                break;
        }
    }

    @Override
    public void switchSoundPlay(int position) {
        // The position indexes soundArray; for example, type 3 at position 2 selects the third
        // loaded sample.
        soundID = soundArray.get(position);
        // The previous prompt is stopped before the new one starts; when streamID is 0, no stream
        // was ever started, so the stop is skipped.
        if (isPlay && soundPool != null && streamID != 0) {
            soundPool.stop(streamID);
        }
        if (isPlay) {
            streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1);
        }
    }

    private void getSoundResIdArray() {
        // Clearing first keeps repeated initSoundPlay calls from piling up duplicate ids.
        soundResIdArray.clear();
        switch (chimeTypeID) {
            case 1:
                soundResIdArray.add(R.raw.voice_0011_find_doorbell);
                break;
            case 2:
                soundResIdArray.add(R.raw.voice_0013_shutcut_mechanical_chime);
                soundResIdArray.add(R.raw.voice_0011_find_doorbell);
                break;
            case 4:
                soundResIdArray.add(R.raw.voice_0011_find_doorbell);
                break;
            case 3:
                soundResIdArray.add(R.raw.voice_0014_find_controller);
                soundResIdArray.add(R.raw.voice_0016_connect_controller_doorbell);
                soundResIdArray.add(R.raw.voice_0015_connect_controller_mechanical_chime);
                break;
        }
    }

    private void initSoundPool() {
        // API 21 and later use the builder with the legacy STREAM_MUSIC type, and older versions
        // use the constructor on STREAM_SYSTEM. Both allow a single stream, so only one prompt
        // sounds at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Every prompt for the type is loaded up front, in list order, so that soundArray lines up
        // with page positions.
        switch (chimeTypeID) {
            case 1:
                soundArray.add(soundPool.load(context, soundResIdArray.get(0), 1));
                break;
            case 2:
                soundArray.add(soundPool.load(context, soundResIdArray.get(0), 1));
                soundArray.add(soundPool.load(context, soundResIdArray.get(1), 1));
                break;
            case 4:
                soundArray.add(soundPool.load(context, soundResIdArray.get(0), 1));
                break;
            case 3:
                soundArray.add(soundPool.load(context, soundResIdArray.get(0), 1));
                soundArray.add(soundPool.load(context, soundResIdArray.get(1), 1));
                soundArray.add(soundPool.load(context, soundResIdArray.get(2), 1));
                break;
        }
        // The selection starts on the first page's sample.
        soundID = soundArray.get(0);
        // Loading is asynchronous and the listener fires for each sample; it plays only when sound
        // is on and the finished sample id equals 1.
        soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> {
            if (isPlay && sampleId == 1) {
                streamID = soundPool1.play(soundID, 1f, 1f, 0, 0, 1);
            }
        });
    }
}
