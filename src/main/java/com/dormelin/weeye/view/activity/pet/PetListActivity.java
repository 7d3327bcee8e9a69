package com.dormelin.weeye.view.activity.pet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.PetInfo;

import java.util.ArrayList;

import app.baby.ClickDispatcher;
import app.callback11.DeviceManager;
import app.cloud.callback.ResultCallback;
import app.pet.info.PetListCallback;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

/**
 * The user's pets. A row opens the pet's profile (PetInfoActivity, PetListCallback); the add button
 * starts adding a pet (ClickDispatcher kind 10, PetAddTypeActivity). The list is loaded on opening
 * (ResultCallback kind 8 refills it) and again whenever the profile or the add flow returns.
 */
public class PetListActivity extends BaseActivity {
    /** The request code of this screen's launches. */
    public static int requestCode = 1000;

    /** The pets shown; the adapter holds this same list. */
    public final ArrayList<PetInfo> petList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public View emptyView;
    public RecyclerView recyclerView;
    public final PetListCallback listCallback = new PetListCallback(this);
    /** Opens a pet's profile; whatever it returns, the list is loaded again. */
    public final ActivityResultLauncher<Intent> petInfoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), listCallback);
    /** Opens the add-pet flow; whatever it returns, the list is loaded again. */
    public final ActivityResultLauncher<Intent> addPetLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), listCallback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_list);
        emptyView = findViewById(R.id.ll_empty);
        recyclerView = findViewById(R.id.recycler_view);
        BaseListAdapter pets = new BaseListAdapter(R.layout.item_baby_list, petList) {
            @Override
            public void bindItem(SparseViewHolder holder, Object item, int position) {
                PetInfo pet = (PetInfo) item;
                Glide.with(holder.itemView).load(pet.getAvatar()).into(holder.<ImageView>getView(R.id.iv_baby_list_avatar));
                holder.<TextView>getView(R.id.tv_baby_list_name).setText(pet.getNickName());
            }
        };
        pets.clickListener = listCallback;
        adapter = pets;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_add).setOnClickListener(new ClickDispatcher(this, 10));
        updateEmptyView();
        showLoading(true);
        DeviceManager.getInstance().getPetInfoList(new ResultCallback(this, 8));
    }

    public ArrayList<PetInfo> getPets() {
        return petList;
    }

    /** Shows the empty view while the user has no pet. */
    public void updateEmptyView() {
        boolean empty = petList.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
