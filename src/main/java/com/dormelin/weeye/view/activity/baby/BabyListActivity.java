/*
 * Lists the user's babies and pets in two vertical lists that share one row layout, and offers
 * adding either. onCreate builds the two adapters over babyList and petList, wires the add button
 * and hides both sections while the lists are still empty. Each onResume shows the loading dialog
 * and asks DeviceManager for both lists, with BabyListCallback kind 0 for babies and kind 1 for
 * pets. refreshLists decides from the lists' contents which sections show. The add menu is built
 * on the first tap and reused after that.
 */
package com.dormelin.weeye.view.activity.baby;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.PetInfo;
import com.dormelin.weeye.databinding.ActivityBabyListBinding;

import java.util.ArrayList;

import app.baby.callback.BabyListCallback;
import app.baby.callback.BabyListClickListener;
import app.baby.callback.BabyListItemClickListener;
import app.baby.callback.BabyListOptionsProvider;
import app.callback11.ChooseOneListener;
import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

/**
 * The user's babies and pets. A row opens the baby's (BabyInfoActivity) or pet's profile; the add
 * button offers adding a baby or a pet (ChooseOneListener kind 7). Both lists reload each time the
 * screen shows.
 */
public class BabyListActivity extends BaseActivity {
    public ActivityBabyListBinding binding;
    /**
     * Final and never reassigned, so the adapter built over each list in onCreate keeps working on
     * the same reference for the activity's whole life.
     */
    public final ArrayList<BabyInfo> babyList = new ArrayList<>();
    public final ArrayList<PetInfo> petList = new ArrayList<>();
    public RecyclerView.Adapter babyAdapter;
    public RecyclerView.Adapter petAdapter;
    /** The add options (baby / pet); ChooseOneListener closes it after a choice. */
    public Dialog dialog;
    /**
     * The add menu's item picked last; its value when the menu is first built is what the menu's
     * adapter receives.
     */
    public SettingItemInfo selectedInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both adapters use item_baby_list, and bindItem casts each entry. babyList must hold only
        // BabyInfo and petList only PetInfo, or binding throws ClassCastException.
        BaseListAdapter babies = new BaseListAdapter(R.layout.item_baby_list, babyList) {
            @Override
            public void bindItem(SparseViewHolder holder, Object item, int position) {
                BabyInfo baby = (BabyInfo) item;
                Glide.with(holder.itemView).load(baby.getAvatar()).into(holder.<ImageView>getView(R.id.iv_baby_list_avatar));
                holder.<TextView>getView(R.id.tv_baby_list_name).setText(baby.getNickName());
            }
        };
        // BabyListItemClickListener mode 0 serves baby rows and mode 1 serves pet rows.
        babies.clickListener = new BabyListItemClickListener(this, 0);
        BaseListAdapter pets = new BaseListAdapter(R.layout.item_baby_list, petList) {
            @Override
            public void bindItem(SparseViewHolder holder, Object item, int position) {
                PetInfo pet = (PetInfo) item;
                Glide.with(holder.itemView).load(pet.getAvatar()).into(holder.<ImageView>getView(R.id.iv_baby_list_avatar));
                holder.<TextView>getView(R.id.tv_baby_list_name).setText(pet.getNickName());
            }
        };
        pets.clickListener = new BabyListItemClickListener(this, 1);
        babyAdapter = babies;
        petAdapter = pets;
        binding.babyList.setLayoutManager(new LinearLayoutManager(this));
        binding.babyList.setAdapter(babyAdapter);
        binding.petList.setLayoutManager(new LinearLayoutManager(this));
        binding.petList.setAdapter(petAdapter);
        binding.addButton.setOnClickListener(new BabyListClickListener(this, 0));
        // Both lists are still empty at this point, so both titles and both lists start hidden
        // until refreshLists runs again after entries arrive.
        refreshLists(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One cancelable loading dialog is shown for the two requests issued below.
        showLoadingDialog("", true);
        DeviceManager.getInstance().getBabyInfoList(new BabyListCallback(this, 0));
        DeviceManager.getInstance().getPetInfoList(new BabyListCallback(this, 1));
    }

    public ArrayList<BabyInfo> getBabies() {
        return babyList;
    }

    public ArrayList<PetInfo> getPets() {
        return petList;
    }

    /** Shows the babies' and the pets' section only while it has entries. */
    public static void refreshLists(BabyListActivity activity) {
        // GONE rather than INVISIBLE, so an empty section takes no space. For example, two babies
        // and no pets shows only the baby title and the baby list.
        int babies = activity.babyList.isEmpty() ? View.GONE : View.VISIBLE;
        activity.binding.babyTitle.setVisibility(babies);
        activity.binding.babyList.setVisibility(babies);
        int pets = activity.petList.isEmpty() ? View.GONE : View.VISIBLE;
        activity.binding.petTitle.setVisibility(pets);
        activity.binding.petList.setVisibility(pets);
    }

    /** The add options: a baby or a pet. */
    public void showAddOptions() {
        // The menu is built once, on the first tap, and kept. Later taps only show it again with
        // the same two options and the same adapter.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            dialog = new BottomDialog(this, view, true);
            ItemSelectSecondAdapter adapter = new ItemSelectSecondAdapter(this, selectedInfo);
            ArrayList<SettingItemInfo> options = new ArrayList<>();
            // The options are in order baby, then pet, each made by BabyListOptionsProvider with
            // that index.
            options.add((SettingItemInfo) new BabyListOptionsProvider(this, 0).invoke());
            options.add((SettingItemInfo) new BabyListOptionsProvider(this, 1).invoke());
            adapter.setNewData(options);
            // ChooseOneListener kind 7 receives this adapter to act on the option that was tapped.
            adapter.setOnItemClickListener(new ChooseOneListener(7, this, adapter));
            RecyclerView list = view.findViewById(R.id.rv_list);
            list.setAdapter(adapter);
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        dialog.show();
    }
}
