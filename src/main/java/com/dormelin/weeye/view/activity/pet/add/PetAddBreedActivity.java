package com.dormelin.weeye.view.activity.pet.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.databinding.ActivityPetAddBreedBinding;
import com.dormelin.weeye.view.adapter.PetBreedAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BreedBean;
import com.fenrofen.base.entity.app_bean.BreedInfo;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.PetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.callback15.BreedSearchWatcher;
import app.callback15.PetBreedClickHandler;
import app.callback15.PetBreedLoadCallback;
import app.cloud.callback.MultiCallbackHandler;
import contract.ResultContract;

/**
 * The breeds of one pet kind ("petType"), grouped by initial with a letter bar and a search. For a
 * new pet the chosen breed goes on to the gender step, whose OK result closes this step with OK too
 * (PetBreedClickHandler); for an existing pet ("petInfo") the breed is saved at once.
 */
public class PetAddBreedActivity extends BaseActivity {
    public static final String TAG = "PetAddBreedActivity";

    public ActivityPetAddBreedBinding binding;
    public int petType;
    public PetInfo petInfo;
    public final ArrayList<BreedInfo> breedInfos = new ArrayList<>();
    /** The breeds grouped by initial, and the initials the letter bar shows. */
    public BreedBean initialsHelper = new BreedBean();
    public PetBreedAdapter breedAdapter;
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ResultContract(), new PetBreedClickHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetAddBreedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        petInfo = (PetInfo) getIntent().getSerializableExtra("petInfo");
        petType = petInfo != null ? petInfo.getBreedType() : getIntent().getIntExtra("petType", 1);
        binding.rivBreed.setLayoutManager(new LinearLayoutManager(this));
        binding.rsbLetter.setOnIndexChangeListener(new PetBreedClickHandler(this));
        binding.etSearch.addTextChangedListener(new BreedSearchWatcher(this));
        setLoadingVisible(true);
        DeviceManager.getInstance().getPetBreedList(petType, new PetBreedLoadCallback(this, 0));
    }

    /** Groups the breeds by the initial of their pinyin name, in alphabetical order. */
    public void setBreeds(List<BreedInfo> breeds) {
        Collections.sort(breeds, (a, b) -> String.valueOf(a.getBreedDisplayName()).compareTo(String.valueOf(b.getBreedDisplayName())));
        initialsHelper = new BreedBean();
        for (BreedInfo breed : breeds) {
            String name = breed.getBreedDisplayName();
            char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            initialsHelper.addBreed(Character.isLetter(first) ? String.valueOf(first).toUpperCase(Locale.ROOT) : "#", breed);
        }
        breedAdapter = new PetBreedAdapter(this, initialsHelper.getBreedGroupList(), new MultiCallbackHandler(this, 0));
        binding.rivBreed.setAdapter(breedAdapter);
    }

    /** A breed picked from the search results. */
    public void onBreedSelected(PetBreed breed) {
        if (petInfo == null) {
            selectBreed(breed);
            return;
        }
        if (isFinishing()) {
            return;
        }
        setLoadingVisible(true);
        DeviceManager.getInstance().savePetInfo(breed.getId(), null, null, null, null, null, null, null, null,
                petInfo.getId(), new PetBreedLoadCallback(this, 1));
    }

    /** The new pet's breed: on to the gender step. */
    public void selectBreed(PetBreed breed) {
        Intent intent = new Intent(this, PetAddGenderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("petType", petType);
        bundle.putSerializable("petBreed", breed);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }
}
