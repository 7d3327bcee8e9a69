/*
 * Sets up the two-tab chime ringtone screen. onBeforeLoad stores the intent extras, and
 * runAfterLoad gives that same Bundle to the button-ring fragment and the motion fragment. A
 * PlayBackPagerAdapter then feeds both fragments to a ViewPager that is linked to the TabLayout.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigUtils;

/**
 * @desc：chime
 */
public class ChimeAudioRingToneActivity extends BaseActivity {

    /**
     * The TabLayout and ViewPager fields are package-private and are filled by the
     * ButterKnife.bind call in onCreate.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    public ChimeAudioRingsFragment ringsFragment;
    public Bundle bundle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_ringsetting);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad must run first, because runAfterLoad passes the bundle to the fragments; if
        // the order were reversed, they would get null arguments.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        bundle = getIntent().getExtras();

    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_chime_ringtone));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ringsFragment = new ChimeAudioRingsFragment();
        ringsFragment.setArguments(bundle);
        ChimeAudioMotionFragment motionFragment = new ChimeAudioMotionFragment();
        // Both fragments share one Bundle instance rather than separate copies.
        motionFragment.setArguments(bundle);
        fragmentList.add(ringsFragment);
        fragmentList.add(motionFragment);

        List<String> titleArrays = new ArrayList<>();
        titleArrays.add(getString(R.string.device_setting_press_button));
        titleArrays.add(getString(R.string.device_setting_motion_detection));


        // The second argument, 0, is passed to the adapter as given.
        PlayBackPagerAdapter pagerAdapter = new PlayBackPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.fragments = fragmentList;
        // The titles array is sized from the fragment count, and the loop copies titles by
        // position, so index 0 (press button) labels ringsFragment and index 1 (motion detection)
        // labels motionFragment. If there were more titles than fragments, the copy would go out
        // of bounds.
        pagerAdapter.titles = new String[fragmentList.size()];
        for (int i = 0; i < titleArrays.size(); i++) {
            pagerAdapter.titles[i] = titleArrays.get(i);
        }


        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

}
