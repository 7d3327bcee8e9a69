package com.dormelin.weeye.view.activity.baby.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyAddGenderBinding;

import app.activity.listener.GenderClickListener;
import app.listener2.ActivityCallbacks;
import contract.ResultContract;

/**
 * The gender step: adding a baby (then BabyAddInfoActivity follows), or changing the gender of
 * the baby passed as "babyInfo". GenderClickListener does the work of each tap.
 */
public class BabyAddGenderActivity extends BaseActivity {
    public ActivityBabyAddGenderBinding binding;
    /** The gender picked: 1 or 0, as GenderClickListener stores it. */
    public int playPager;
    /** The baby whose gender is being changed; null while a new baby is added. */
    public BabyInfo deviceController;
    /** Starts the next add step; an OK result closes this step with OK too. */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ResultContract(), new ActivityCallbacks(this, 13));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyAddGenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        deviceController = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        // The next button stays inactive until a gender is picked.
        binding.OoooOo0.setAlpha(0.5f);
        binding.OoooOo0.setEnabled(false);
        binding.OoooOOo.setOnClickListener(new GenderClickListener(this, 0));
        binding.OoooOoO.setOnClickListener(new GenderClickListener(this, 1));
        binding.OoooOo0.setOnClickListener(new GenderClickListener(this, 2));
    }
}
