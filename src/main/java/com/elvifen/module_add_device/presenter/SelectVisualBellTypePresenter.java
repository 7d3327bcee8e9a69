/*
 * Plays a bundled chime through a one-stream SoundPool when the wireless bell option is clicked,
 * then asks the view to show a dialog. initData has to run first so the Context is set before
 * initSoundPool loads the sound. initSoundPlay reads the play preference and builds the pool once;
 * releasePool frees it and clears the field, after which a click rebuilds it. The chime plays only
 * when the stored preference flag is true, while the dialog is shown either way.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;
import com.fenrofen.base.common.Preference;

import javax.inject.Inject;

public class SelectVisualBellTypePresenter implements SelectVisualBellTypeContract.Presenter {
    private final SelectVisualBellTypeContract.View view;
    private Context context;
    /**
     * 播放器：SoundPool
     */
    private SoundPool soundPool;
    /**
     * 加载音频的Id
     */
    private int soundID;
    /**
     * 资源文件的Id的int引用值
     */
    private int soundResId;
    /**
     * 播放音频后的streamID 停止播放所需要
     */
    private int streamID;
    /**
     * Cached play preference, refreshed by initSoundPlay and initPlayStatus and read only by
     * clickWirelessBell.
     */
    private boolean isPlay;

    @Inject
    public SelectVisualBellTypePresenter(SelectVisualBellTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        this.context = context;
    }

    @Override
    public void initSoundPlay() {
        soundResId = getSoundResId();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            // Clearing the field lets a later initSoundPlay or click build a fresh pool, and makes
            // stopPlay do nothing until then.
            soundPool = null;
        }
    }

    @Override
    public void clickWirelessBell() {
        if (isPlay) {
            if (soundPool == null) {
                // A fresh pool has only started loading, so playback waits for the load-complete
                // callback instead of calling play at once.
                initSoundPool();
                //资源文件加载完毕后播放音频（不循环），并用全局变量保存它的streamID
                soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> streamID = soundPool.play(soundID, 1, 1, 0, 0, 1));
            } else {
                //播放音频，其中：SoundPool.play（）函数的六个参数意义如下：
                //第一个参数为声音的ID，
                //第二个参数为左声道音量
                //第三个参数为右声道音量
                //第四个参数为优先级
                //第五个参数是否循环播放，0不循环，-1循环
                //第六个参数播放的速度（1.0f为正常速度）
                //返回值：streamID 播放的Id，播放音频后的streamID 停止播放所需要
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            }
        }
        // Reached whether or not the chime played, since the preference check wraps only the
        // playback.
        view.showDialog();
    }

    @Override
    public void initPlayStatus() {
        isPlay = Preference.getPreference().isPlay();
    }

    /**
     * 获取资源文件的Id
     *
     * @return 资源文件的Id的int引用值
     */
    private int getSoundResId() {
        return R.raw.voice_0009_chime_installed_tip;
    }

    private void initSoundPool() {
        //SDK21以上，使用SoundPool的新方法，下面的SoundPool构造方法已废弃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // At most one stream sounds at a time on this pool.
            builder.setMaxStreams(1);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {//SDK21以下，使用SoundPool的旧方法
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading runs in the background; the returned sample ID is the one both play calls in
        // clickWirelessBell use.
        soundID = soundPool.load(context, soundResId, 1);
    }

    @Override
    public void stopPlay() {
        if (soundPool != null) {
            soundPool.stop(streamID);
        }
    }
}
