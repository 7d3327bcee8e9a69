package com.dormelin.weeye.view.activity.pet.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.databinding.ActivityValviViaPlanListBinding;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.dormelin.weeye.view.adapter.ValviViaPlanWeekAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.device.JsonListParser;
import app.valvivia.ValviViaPlanListClickListener;
import app.valvivia.ValviViaPlanListHandler;
import app.valvivia.ValviViaPlanListWeekSupplier;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The feeder's week of feed plans (the device's "newFeedPlan"): a row of the seven days, the
 * chosen day's feeds with their totals, and opening, closing or editing that day.
 */
public class ValviViaPlanListActivity extends BaseActivity {
    public static int requestCode = 1005;
    public static int valviViaFlag = 0;

    public ActivityValviViaPlanListBinding binding;
    /** The seven days' plans. */
    public ArrayList<PetNewFeedPlanList> feedPlanLists = new ArrayList<>();
    /** The day chosen in the week row. */
    public int selectedRepeat;
    public ValviViaPlanWeekAdapter weekAdapter;
    public MultiTypeListAdapter adapter;
    /** The days' names: as plan titles and as plain week days. */
    public final Lazy<String[]> repeatNames = (Lazy) LazyKt.lazy(new ValviViaPlanListWeekSupplier(this, 0));
    public final Lazy<String[]> dayNames = (Lazy) LazyKt.lazy(new ValviViaPlanListWeekSupplier(this, 1));
    /** The day's plan screen and the close/open screen; either one's return reloads the plans. */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ResultContract(), new ValviViaPlanListHandler(this, 1));
    public final ActivityResultLauncher<Intent> closeOpenLauncher =
            registerForActivityResult(new ResultContract(), new ValviViaPlanListHandler(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityValviViaPlanListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        weekAdapter = new ValviViaPlanWeekAdapter(feedPlanLists);
        weekAdapter.clickListener = new ValviViaPlanListHandler(this, 1);
        binding.weekList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.weekList.setAdapter(weekAdapter);
        adapter = new MultiTypeListAdapter(new ArrayList<>(), 0, 0);
        binding.planList.setLayoutManager(new LinearLayoutManager(this));
        binding.planList.setAdapter(adapter);
        binding.editButton.setOnClickListener(new ValviViaPlanListClickListener(this, 0));
        binding.closeButton.setOnClickListener(new ValviViaPlanListClickListener(this, 1));
        binding.openButton.setOnClickListener(new ValviViaPlanListClickListener(this, 2));
        loadPlanList();
    }

    public int getSelectedIndex() {
        return selectedRepeat;
    }

    public ArrayList<PetNewFeedPlanList> getFeedPlans() {
        return feedPlanLists;
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** Reads the device's plans again and shows the chosen day. */
    public void loadPlanList() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        feedPlanLists.clear();
        if (params != null && params.getNewFeedPlan() != null) {
            feedPlanLists.addAll(JsonListParser.decompressFeedPlans(params.getNewFeedPlan()));
        }
        weekAdapter.items = feedPlanLists;
        weekAdapter.notifyDataSetChanged();
        if (!feedPlanLists.isEmpty()) {
            new ValviViaPlanListHandler(this, 1).onIndexClick(Math.min(selectedRepeat, feedPlanLists.size() - 1));
        }
    }

    public void reloadPlans() {
        loadPlanList();
    }

    /** The rows of a day's plan: a copy of its feeds. */
    public List<Object> buildItems(List<?> plans) {
        return plans == null ? new ArrayList<>() : new ArrayList<>(plans);
    }

    /** An enabled day offers closing it, a closed one opening it. */
    public void updateEnable(int enable) {
        binding.closeButton.setVisibility(enable == 1 ? View.VISIBLE : View.GONE);
        binding.openButton.setVisibility(enable == 1 ? View.GONE : View.VISIBLE);
    }
}
