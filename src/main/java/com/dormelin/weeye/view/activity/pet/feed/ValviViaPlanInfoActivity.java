package com.dormelin.weeye.view.activity.pet.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.databinding.ActivityValviViaPlanInfoBinding;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;

import java.util.ArrayList;
import java.util.List;

import app.baby.ClickDispatcher;
import app.callback11.ChooseOneListener;
import app.callback11.DeviceManager;
import app.device.JsonListParser;
import app.valvivia.ValviViaPlanInfoHandler;
import app.valvivia.ValviViaPlanInfoWeekSupplier;
import contract.ResultContract;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One day of the feed plan ("petRepeat", "petNewFeedPlanList"): its feeds, each opening the feed
 * editor and a last row adding one; saving asks whether the plan is for this day only or for other
 * days too (ClickDispatcher kind 12).
 */
public class ValviViaPlanInfoActivity extends BaseActivity {
    public static int requestCode = 1006;

    public ActivityValviViaPlanInfoBinding binding;
    public CameraInfo deviceInfo;
    /** The day shown, and its plan as edited here. */
    public int selectedRepeat;
    public PetNewFeedPlanList feedPlanList;
    /** The seven days' plans as the device has them. */
    public ArrayList<PetNewFeedPlanList> feedPlanLists = new ArrayList<>();
    public MultiTypeListAdapter adapter;
    public final Lazy<String[]> weekDayNames = (Lazy) LazyKt.lazy(new ValviViaPlanInfoWeekSupplier(this, 0));
    /** The feed editor, and the other-days screen (its OK closes this one). */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ResultContract(), new ValviViaPlanInfoHandler(this, 0));
    public final ActivityResultLauncher<Intent> setDayLauncher =
            registerForActivityResult(new ResultContract(), new ValviViaPlanInfoHandler(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityValviViaPlanInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedRepeat = getIntent().getIntExtra("petRepeat", 0);
        feedPlanList = (PetNewFeedPlanList) getIntent().getSerializableExtra("petNewFeedPlanList");
        deviceInfo = DeviceManager.getInstance().cameraInfo;
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null && params.getNewFeedPlan() != null) {
            feedPlanLists.addAll(JsonListParser.decompressFeedPlans(params.getNewFeedPlan()));
        }
        List<Object> items = buildItems(feedPlanList != null ? feedPlanList.getList() : null);
        // The last row adds a feed.
        items.add(new PetNewFeedPlanInfo());
        adapter = new MultiTypeListAdapter(new ArrayList<>(items), 0, 0);
        adapter.clickListener = new ChooseOneListener(0, this, adapter);
        binding.planList.setLayoutManager(new LinearLayoutManager(this));
        binding.planList.setAdapter(adapter);
        binding.subtitleView.setVisibility(View.GONE);
        binding.saveButton.setOnClickListener(new ClickDispatcher(this, 12));
        updateViews();
    }

    public int getPetRepeat() {
        return selectedRepeat;
    }

    public int getSelectedDayIndex() {
        return selectedRepeat;
    }

    public PetNewFeedPlanList getPetNewFeedPlanList() {
        return feedPlanList;
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** The day's name and its number of feeds. */
    public void updateViews() {
        String[] names = weekDayNames.getValue();
        int count = feedPlanList != null && feedPlanList.getList() != null ? feedPlanList.getList().size() : 0;
        binding.titleView.setText((selectedRepeat < names.length ? names[selectedRepeat] : "") + " (" + count + ")");
    }

    /** The rows of a plan: a copy of its feeds. */
    public List<Object> buildItems(List<?> plans) {
        return plans == null ? new ArrayList<>() : new ArrayList<>(plans);
    }

    public List<Object> wrapInList(List<?> plans) {
        return buildItems(plans);
    }
}
