/*
 * Hosts a playback screen for one camera: a ViewPager of playback pages with a tab indicator above
 * it, one page per play mode. onCreate reads its settings from the saved state or from the
 * launching Intent, and onSaveInstanceState writes those same arguments back, so a recreated
 * screen reads identical keys. runAfterLoad builds the pages and tabs from getPlayModes and opens
 * the page given by type. finish always returns RESULT_OK to the caller with the test-case count
 * and the closePreview flag.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.IndicatorAdapter;
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.callback11.DeviceManager;
import app.core.MagicIndicatorHelper;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import com.dormelin.weeye.test.TestCaseType;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

/**
 * ARouter opens this screen by this path; callers pass cameraInfo, type, isFromMessage and
 * optional test-case extras.
 */
@Route(path = "/app/device/pair/PairVideoPlayBackActivity")
public class PairVideoPlayBackActivity extends BaseActivity {
    public static final int DEFAULT_POSITION;

    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    /**
     * Holds either the restored Bundle or the Intent extras, and is copied back out in
     * onSaveInstanceState.
     */
    public Bundle arguments;
    public boolean autoPlay = true;
    public int modeIndex = 1;

    @BindView(R.id.tool_bar)
    public RelativeLayout mToolbarLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.vp_pair_play_back)
    NoScrollViewPager mViewPager;
    public OrientationListener orientationListener;
    public int selectedIndex = -1;
    /**
     * Read from the launch extras and handed back unchanged in finish.
     */
    public int test_case_times;
    /**
     * Index of the page and tab shown first, default 0; it must lie within the play-mode array.
     */
    public int type;
    public CameraInfo cameraInfo;
    public boolean fromMessage = false;
    /**
     * Set from the result of request 8; finish hands it on to the caller.
     */
    public boolean closePreview = false;
    // True while the playback fragment's playback runs (set by BasePlayBackFragment on start/stop).
    public boolean isPlayBackStarted;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Removes saved fragment and view-hierarchy state before super.onCreate, so the
        // FragmentManager brings back no old pages and runAfterLoad builds fresh ones. The nested
        // bundle under the saved-state registry key holds another fragments entry, which is
        // cleared as well.
        if (bundle != null) {
            if (bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null) {
                bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
            }
            bundle.remove("android:viewHierarchyState");
            bundle.remove("android:support:fragments");
            bundle.remove("android:fragments");
        }
        super.onCreate(bundle);
        // 32 is SOFT_INPUT_ADJUST_RESIZE, and flag 128 is FLAG_KEEP_SCREEN_ON, which keeps the
        // display on while this screen is shown.
        getWindow().setSoftInputMode(32);
        getWindow().setFlags(128, 128);
        setContentView(R.layout.activity_pair_video_play_back);
        // A restored Bundle takes precedence over the Intent extras; it holds the same keys
        // because onSaveInstanceState copied them in.
        if (bundle != null) {
            this.arguments = bundle;
        } else {
            this.arguments = getIntent().getExtras();
        }
        if (this.arguments != null) {
            this.fromMessage = this.arguments.getBoolean("isFromMessage", false);
            this.type = this.arguments.getInt("type", 0);
            CameraInfo cameraInfo = (CameraInfo) this.arguments.getSerializable("cameraInfo");
            this.cameraInfo = cameraInfo;
            this.arguments.getInt("CAMERA_STREAM_ID", 0);
            // A test-case launch schedules DeviceUiUpdateRunnable after test_case_interval
            // seconds, so 5 gives a 5000 ms delay; a missing interval reads as 0 and the runnable
            // is posted with no delay.
            if (this.arguments.getSerializable("test_case_type") != null) {
                TestCaseType testCaseType = (TestCaseType) this.arguments.getSerializable("test_case_type");
                this.test_case_times = this.arguments.getInt("test_case_times");
                CaseEntity caseEntity = (CaseEntity) this.arguments.getSerializable("test_case_entity");
                int i2 = this.arguments.getInt("test_case_interval");
                this.handler.postDelayed(new DeviceUiUpdateRunnable(this, caseEntity, 9), i2 * 1000L);
            }
        }
        runAfterLoad();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Copies the arguments into the outgoing state before super saves its own entries.
        FileLogger.logInfo(this.className, "onSaveInstanceState:" + (this.arguments != null));
        Bundle bundle2 = this.arguments;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void runAfterLoad() {
        // The settings button uses ActivityClickListener mode 3. It is hidden (8 is GONE) when the
        // screen was opened from a message or when ConfigUtils.region is 15.
        this.ivSubmit.setImageResource(R.drawable.btn_camera_setting_3);
        this.ivSubmit.setOnClickListener(new ActivityClickListener(this, 3));
        if (this.fromMessage) {
            this.ivSubmit.setVisibility(8);
        } else if (ConfigUtils.region == 15) {
            this.ivSubmit.setVisibility(8);
        } else {
            this.ivSubmit.setVisibility(0);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CameraInfo cameraInfo = this.cameraInfo;
        // The pager adapter and the tab titles both come from getPlayModes, so pages and tabs
        // match as long as the cloud settings do not change between the two calls.
        PlayBackPagerAdapter playBackPagerAdapter = new PlayBackPagerAdapter(this, supportFragmentManager, cameraInfo, getPlayModes(this));
        this.mViewPager.setAdapter(playBackPagerAdapter);
        // 2 is OVER_SCROLL_NEVER, and an offscreen limit of 1 keeps one neighbouring page alive.
        this.mViewPager.setOverScrollMode(2);
        this.mViewPager.setOffscreenPageLimit(1);
        MagicIndicatorHelper.bind(this.mMagicIndicator, this.mViewPager);
        this.mViewPager.setCurrentItem(this.type);
        this.mViewPager.OooO0O0(new CalendarCallback(playBackPagerAdapter, 1));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        String[] playModes = getPlayModes(this);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.titles = playModes;
        commonNavigator.setAdapter(indicatorAdapter);
        commonNavigator.setAdjustMode(true);
        this.mMagicIndicator.setNavigator(commonNavigator);
        this.mMagicIndicator.OooO0OO(this.type);
        // PlaybackActionHandler mode 0 is stored on the indicator adapter; ActivityStateTask mode
        // 9 runs one second after setup.
        indicatorAdapter.activity = new PlaybackActionHandler(this, 0);
        this.handler.postDelayed(new ActivityStateTask(this, 9), 1000L);
    }

    /**
     * Returns play_mode_pair only when ConfigUtils reports cloud storage enabled (1) and the
     * camera has cloud storage; otherwise it returns play_mode_pair_sd.
     */
    public final String[] getPlayModes(PairVideoPlayBackActivity pairVideoPlayBackActivity) {
        if (ConfigUtils.getCloudStorageEnable(pairVideoPlayBackActivity) == 1 && CameraInfoUtils.hasCloudStorage(this.cameraInfo)) {
            return pairVideoPlayBackActivity.getResources().getStringArray(R.array.play_mode_pair);
        }
        return pairVideoPlayBackActivity.getResources().getStringArray(R.array.play_mode_pair_sd);
    }

    @Override
    public final void onDestroy() {
        // The listener is null if it was never created; disabling it stops orientation callbacks
        // after destroy.
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }

    /**
     * Acts only on request 8 with RESULT_OK (-1). A returned camera with the same device ID
     * replaces the current one and retitles the toolbar, using the display name for an NVR
     * channel. A different device ID instead resets DeviceManager's cameraInfo to this screen's
     * camera, and closePreview true closes this screen too.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 8 && i2 == -1) {
            CameraInfo cameraInfo = (CameraInfo) intent.getExtras().getSerializable("cameraInfo");
            CameraInfo cameraInfo2 = this.cameraInfo;
            if (cameraInfo2 != null && cameraInfo != null) {
                if (cameraInfo2.getDeviceID().equals(cameraInfo.getDeviceID())) {
                    this.cameraInfo = cameraInfo;
                    if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                        setToolbarTitle(CommonUtils2.getDeviceDisplayName(this, this.cameraInfo));
                    } else {
                        setToolbarTitle(this.cameraInfo.getDeviceName());
                    }
                } else {
                    DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                }
            }
            boolean z = intent.getExtras().getBoolean("closePreview", false);
            this.closePreview = z;
            if (z) {
                finish();
            }
        }
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("test_case_times", this.test_case_times);
        bundle.putBoolean("closePreview", this.closePreview);
        intent.putExtras(bundle);
        setResult(-1, intent);
        super.finish();
    }
}
