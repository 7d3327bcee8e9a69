package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityAddCamera4gHelpBinding;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Help for a 4G camera that did not come online: feedback, scanning the code again as a poor
 * network case, or setting the APN by hand.
 */
public class AddCamera4GHelpActivity extends BaseActivity {
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddCamera4gHelpBinding binding = ActivityAddCamera4gHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.add_4G_camera));
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding.tvFeedback.setOnClickListener(new HelpPageClickListener(this, 0));
        binding.tvScan.setOnClickListener(new HelpPageClickListener(this, 1));
        binding.rlSim.setOnClickListener(new HelpPageClickListener(this, 2));
    }
}
