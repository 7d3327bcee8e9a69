package com.dormelin.weeye.view.activity.pet.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.dormelin.weeye.databinding.ActivityPetAddGenderBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.PetInfo;

import app.callback15.PetGenderClickListener;
import app.callback15.ViewCallbacks;
import contract.ResultContract;

/**
 * The pet's gender (1 for the first choice, 0 for the second). For a new pet ("petType",
 * "petBreed") confirm goes on to the info step, whose OK result closes this step with OK too
 * (ViewCallbacks type 0); for an existing pet ("petInfo") it is saved (PetGenderClickListener).
 */
public class PetAddGenderActivity extends BaseActivity {
    public static final String TAG = "PetAddGenderActivity";

    public ActivityPetAddGenderBinding binding;
    public PetInfo petInfo;
    public int petType;
    public PetBreed petBreed;
    public int gender;
    public int neutered;
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ResultContract(), new ViewCallbacks(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetAddGenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            petInfo = (PetInfo) extras.getSerializable("petInfo");
            petType = extras.getInt("petType");
            petBreed = (PetBreed) extras.getSerializable("petBreed");
        }
        if (petInfo != null) {
            gender = petInfo.getGender();
            neutered = petInfo.getIsNeutered();
        }
        // Confirm stays inactive until a gender is chosen.
        binding.tvConfirm.setAlpha(0.5f);
        binding.tvConfirm.setEnabled(false);
        binding.layoutFirst.setOnClickListener(new PetGenderClickListener(this, 0));
        binding.layoutSecond.setOnClickListener(new PetGenderClickListener(this, 1));
        binding.tvConfirm.setOnClickListener(new PetGenderClickListener(this, 2));
    }
}
