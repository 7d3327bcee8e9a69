package com.dormelin.weeye.view.activity.pet.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.databinding.ActivityPetAddTypeBinding;

import app.callback15.PetAddTypeClickListener;
import app.callback15.ViewCallbacks;
import contract.ResultContract;

/**
 * The first step of adding a pet: the kind of pet. Each choice opens the breed step
 * (PetAddTypeClickListener); an OK result from the rest of the flow closes this step with OK too.
 */
public class PetAddTypeActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ActivityPetAddTypeBinding binding;
    /** Starts the breed step; its OK result closes this step with OK (ViewCallbacks type 2). */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ResultContract(), new ViewCallbacks(this, 2));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetAddTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.petType1.setOnClickListener(new PetAddTypeClickListener(this, 0));
        binding.petType2.setOnClickListener(new PetAddTypeClickListener(this, 1));
    }
}
