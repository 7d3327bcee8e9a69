package com.dormelin.weeye.view.activity.pet.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.dormelin.weeye.databinding.ActivityPetAddAgeBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.scene.view.activity.SwitchDispatchLambda;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.PetInfo;

import java.util.Calendar;

import app.listener2.ActivityCallbacks;
import app.baby.ClickDispatcher;
import contract.ResultContract;
import kotlin.jvm.functions.Function1;

/**
 * The pet's birth date. For a new pet (the earlier steps' extras) next goes on to the weight step,
 * whose OK result closes this step with OK too; for an existing pet ("petInfo") the date is saved
 * (ClickDispatcher kind 8).
 */
public class PetAddAgeActivity extends BaseActivity {
    public ActivityPetAddAgeBinding binding;
    public PetInfo petInfo;
    public int petType;
    public PetBreed petBreed;
    public int petGender;
    public int petNeutered;
    public String petAvatar;
    public String petNick;
    /** The birth date picked (month 1 to 12). */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ResultContract(), new ActivityCallbacks(this, 17));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetAddAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            petInfo = (PetInfo) extras.getSerializable("petInfo");
            petType = extras.getInt("petType");
            petBreed = (PetBreed) extras.getSerializable("petBreed");
            petGender = extras.getInt("petGender");
            petNeutered = extras.getInt("petNeutered");
            petAvatar = extras.getString("petAvatar");
            petNick = extras.getString("petNick");
        }
        Calendar calendar = Calendar.getInstance();
        if (petInfo != null && petInfo.getYear() > 0) {
            calendar.set(petInfo.getYear(), petInfo.getMonth() - 1, petInfo.getDay());
        }
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        binding.picker.setDisplayType(new int[]{0, 1, 2});
        binding.picker.setMaxMillisecond(System.currentTimeMillis());
        // The picker reports each change (SwitchDispatchLambda 24: the birth fields and the title).
        binding.picker.setOnDateTimeChangedListener((Function1) new SwitchDispatchLambda(24, this, binding.picker));
        binding.picker.setDefaultMillisecond(calendar.getTimeInMillis());
        binding.next.setOnClickListener(new ClickDispatcher(this, 8));
    }

    /** The pet's name, shown in the age title. */
    public String getName() {
        return petInfo != null ? petInfo.getNickName() : petNick;
    }

    public int getPetYear() {
        return birthYear;
    }

    public int getPetMonth() {
        return birthMonth;
    }

    public int getPetDay() {
        return birthDay;
    }
}
