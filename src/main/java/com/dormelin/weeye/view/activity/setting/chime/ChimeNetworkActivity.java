/*
 * Shows a network-setup menu with a single-bell entry and a suit-bell entry, and titles it. Each
 * entry gets a ChimeNetworkClickListener for this activity, kind 0 for the single bell and 1 for
 * the suit bell.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

import app.view.listener.ChimeNetworkClickListener;

public class ChimeNetworkActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_com_main);
        ConfigUtils.setDefaultStatusBar(this);

        // Both rows are looked up directly with findViewById, without a view binding.
        findViewById(R.id.layout_single_bell)
                .setOnClickListener(new ChimeNetworkClickListener(this, 0));
        findViewById(R.id.layout_suit_bell)
                .setOnClickListener(new ChimeNetworkClickListener(this, 1));
        setTitle2(getString(R.string.device_setting_chime_confige_network));

    }


}
