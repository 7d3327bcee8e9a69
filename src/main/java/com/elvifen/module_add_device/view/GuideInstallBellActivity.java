/*
 * Walks the user through doorbell installation as a paged guide. Its pages, titles, descriptions
 * and voice prompts depend on the bell type ("chimeTypeID") kept in an InstallBellSoundLoader.
 * onCreate reads the type and creates the loader's lists, initData fills the page images and
 * texts, and initView builds the pager; then the prompt list is filled and the sounds are loaded.
 * Previous and next buttons move currentStep through the pages, and past the last page
 * DoneInstallBellActivity is started with request 65, whose OK result is passed back up. The sound
 * toggle is stored in AppSession and stops or replays the current prompt.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.adddevice.InstallBellSoundLoader;
import app.AppSession;
import app.devicesetup.adapter.ImagePagerAdapter;
import app.base.callback.SoundStateListener;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class GuideInstallBellActivity extends BaseActivity implements SoundStateListener {

    public final int stepCount = 1;
    /**
     * Index of the page the buttons last moved to, from 0 to images.size() - 1.
     */
    public int currentStep = 0;

    @BindView(R.id.vp_install_guide)
    ViewPager vp_install_guide;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;
    @BindView(R.id.step_view)
    LinearLayout step_view;
    @BindView(R.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R.id.tv_des_content)
    TextView tv_des_content;
    @BindView(R.id.next)
    TextView next;

    public Bundle extras;
    public ArrayList images;
    public String[] titles;
    public String[] contents;
    public InstallBellSoundLoader presenter;

    // 更新音频图标
    @Override
    public final void setSoundIcon(boolean soundEnabled) {
        if (soundEnabled) {
            iv_sound_img.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_sound_img.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void initData() {
        extras = getIntent().getExtras();
        InstallBellSoundLoader presenter = this.presenter;
        switch (presenter.loadMode) {
            case 1:
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623995");
                presenter.soundNames = presenter.activity.getResources().getStringArray(R.array.guide_install_des_title_no_mechanical_bell);
                presenter.soundPaths = presenter.activity.getResources().getStringArray(R.array.guide_install_des_no_mechanical_bell);
                break;
            case 2:
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623996");
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623995");
                presenter.soundNames = presenter.activity.getResources().getStringArray(R.array.guide_install_des_title_have_mechanical_bell);
                presenter.soundPaths = presenter.activity.getResources().getStringArray(R.array.guide_install_des_have_mechanical_bell);
                break;
            case 3:
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623997");
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623998");
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623999");
                presenter.soundNames = presenter.activity.getResources().getStringArray(R.array.guide_install_des_title_mechanical_bell);
                presenter.soundPaths = presenter.activity.getResources().getStringArray(R.array.guide_install_des_mechanical_bell);
                break;
            case 4:
                presenter.soundIds.add("res://" + presenter.activity.getPackageName() + "/2131623995");
                presenter.soundNames = presenter.activity.getResources().getStringArray(R.array.guide_install_des_title_no_bell);
                presenter.soundPaths = presenter.activity.getResources().getStringArray(R.array.guide_install_des_no_bell);
                break;
        }
        InstallBellSoundLoader presenter1 = this.presenter;
        // These are the loader's own list and arrays, not copies, so the pager and the loader
        // share one image list.
        images = presenter1.soundIds;
        titles = presenter1.soundNames;
        contents = presenter1.soundPaths;
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_install_doorbell));
        final ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, images, 0);
        vp_install_guide.setAdapter(imagePagerAdapter);
        // A single page gets no dot indicator.
        if (this.images.size() > 1) {
            indicator.setViewPager(vp_install_guide);
        }
        // Page 0's title and description are shown first; the page change listener below is built
        // with this activity and index 0.
        this.tv_des_title.setText(this.titles[0]);
        this.tv_des_content.setText(this.contents[0]);
        this.vp_install_guide.addOnPageChangeListener(new GuideStepListener(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DoneInstallBellActivity passes an OK result from its child back as its own, so an OK
        // here closes this screen too and hands the data further up.
        if (requestCode == 65) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installing_bell);
        setWhiteToolbar();
        InstallBellSoundLoader presenter = new InstallBellSoundLoader(this);
        this.presenter = presenter;
        // Fall back to the launch extras when the saved state has no bell type
        if (savedInstanceState == null || !savedInstanceState.containsKey("chimeTypeID")) {
            savedInstanceState = getIntent().getExtras();
        }
        presenter.activity = this;
        if (savedInstanceState != null) {
            presenter.loadMode = savedInstanceState.getInt("chimeTypeID");
        }
        // The lists must exist before initData, which appends the page images to soundIds.
        presenter.soundIds = new ArrayList<>();
        presenter.loadedIds = new ArrayList<>();
        presenter.soundResIds = new ArrayList<>();
        this.initData();
        this.initView();
        InstallBellSoundLoader presenter1 = this.presenter;
        Integer doorbellSound = R.raw.voice_0011_find_doorbell;
        // Prompts follow the same bell types as the pages: for example, type 3 queues three
        // prompts for its three pages and type 2 queues two.
        presenter1.soundResIds.clear();
        switch (presenter1.loadMode) {
            case 1:
                presenter1.soundResIds.add(doorbellSound);
                break;
            case 2:
                presenter1.soundResIds.add(R.raw.voice_0013_shutcut_mechanical_chime);
                presenter1.soundResIds.add(doorbellSound);
                break;
            case 3:
                presenter1.soundResIds.add(R.raw.voice_0014_find_controller);
                presenter1.soundResIds.add(R.raw.voice_0016_connect_controller_doorbell);
                presenter1.soundResIds.add(R.raw.voice_0015_connect_controller_mechanical_chime);
                break;
            case 4:
                presenter1.soundResIds.add(doorbellSound);
        }
        presenter1.playOnLoad = AppSession.getInstance().playEnabled;
        if (presenter1.soundPool == null) {
            // loadSounds works from soundResIds and playOnLoad, so both are set above before it
            // runs.
            presenter1.loadSounds();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pool is released and nulled on pause, so turning sound on later reloads instead of
        // replaying.
        if (this.presenter.soundPool != null) {
            this.presenter.soundPool.release();
            this.presenter.soundPool = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final InstallBellSoundLoader presenter = this.presenter;
        final boolean playOnLoad = AppSession.getInstance().playEnabled;
        presenter.playOnLoad = playOnLoad;
        // The icon reflects the session setting, which the done screen's toggle may have changed
        // while this one was paused.
        presenter.activityRef.setSoundIcon(playOnLoad);
    }

    // 事件处理
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.previous_step) {
            // On the first page Previous leaves the guide; otherwise it steps back one page.
            if (currentStep == 0) {
                finish();
            } else {
                vp_install_guide.setCurrentItem(--currentStep);
            }
            return;
        }
        if (id == R.id.next || id == R.id.next_step) {
            // Next advances until the last page: with three pages it moves 0 to 1 to 2, and on
            // page 2 it opens DoneInstallBellActivity with the launch extras.
            if (currentStep != this.images.size() - 1) {
                vp_install_guide.setCurrentItem(++currentStep);
            } else {
                this.startActivityForResultWithBundle(DoneInstallBellActivity.class, extras, 65);
            }
        } else if (id == R.id.iv_sound_img) {
            final InstallBellSoundLoader presenter = this.presenter;
            GuideInstallBellActivity activityRef =  presenter.activityRef;
            final boolean playOnLoad = presenter.playOnLoad;
            if (playOnLoad) {
                AppSession.getInstance().setPlayEnabled(false);
                this.presenter.playOnLoad = false;
                activityRef.setSoundIcon(false);
                final SoundPool soundPool = presenter.soundPool;
                if (soundPool != null) {
                    // soundCount holds the stream id last returned by play, which is what stop
                    // takes.
                    soundPool.stop(presenter.soundCount);
                }
            } else {
                AppSession.getInstance().setPlayEnabled(true);
                this.presenter.playOnLoad = true;
                activityRef.setSoundIcon(true);
                SoundPool soundPool = presenter.soundPool;
                if (soundPool == null) {
                    presenter.loadSounds();
                } else {
                    // Replays the first loaded prompt at full volume, with no loop and normal
                    // rate, and keeps the new stream id for a later stop.
                    presenter.soundCount = soundPool.play(presenter.firstSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
            }
        }

    }

}
