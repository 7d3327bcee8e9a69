package com.dormelin.weeye.view.activity.pet.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.o00Oo00_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.PetInfo;

import app.baby.ClickDispatcher;

/**
 * The pet's weight, the last step of adding a pet (the earlier steps' extras, from
 * PetAddAgeActivity) or the weight of an existing pet ("petInfo", from PetInfoActivity). Next
 * (ClickDispatcher kind 9) saves it; WeightAddCallback closes the screen, with OK for a new pet.
 * The binding (o00Oo00_2 as a view binding): OoooOOO the root, OoooOOo the title, Ooooo00 the next
 * button, Ooooo0o the weight input; the other slots stay empty.
 */
public class PetAddWeightActivity extends BaseActivity {
    public o00Oo00_2 binding;
    public PetInfo petInfo;
    public int petType;
    public PetBreed petBreed;
    public int petGender;
    public int petNeutered;
    public String petAvatar;
    public String petNick;
    public int petYear;
    public int petMonth;
    public int petDay;
    /** The weight typed, stored on next. */
    public String petWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pet_add_weight, null, false);
        binding = new o00Oo00_2(root, root.findViewById(R.id.tv_title), null, null, null,
                root.findViewById(R.id.tv_next), root.findViewById(R.id.et_input));
        setContentView(root);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            petInfo = (PetInfo) extras.getSerializable("petInfo");
            petType = extras.getInt("petType");
            petBreed = (PetBreed) extras.getSerializable("petBreed");
            petGender = extras.getInt("petGender");
            petNeutered = extras.getInt("petNeutered");
            petAvatar = extras.getString("petAvatar");
            petNick = extras.getString("petNick");
            petYear = extras.getInt("petYear");
            petMonth = extras.getInt("petMonth");
            petDay = extras.getInt("petDay");
        }
        if (petInfo != null) {
            petWeight = petInfo.getWeight();
            ((EditText) binding.Ooooo0o).setText(petWeight);
        }
        ((View) binding.Ooooo00).setOnClickListener(new ClickDispatcher(this, 9));
    }
}
