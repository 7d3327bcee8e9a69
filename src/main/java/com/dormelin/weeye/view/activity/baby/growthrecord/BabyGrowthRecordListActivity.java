/*
 * Shows one baby's growth records on three tabbed pages: a list, a height chart and a weight
 * chart, each a fragment on a pager bound to the tab bar. onCreate copies and sorts the baby's
 * records into records, and both getters hand out that same list. openAddRecord finds the record
 * to edit by id and launches the editor through editLauncher, so the editor's result reaches
 * ActivityCallbacks kind 22. parseTime reads a record's time in either of its two stored forms.
 */
package com.dormelin.weeye.view.activity.baby.growthrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BabyGrowthRecord;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyGrowthRecordListBinding;
import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;
import com.dormelin.weeye.view.fragment.BabyGrowthRecordHeightFragment;
import com.dormelin.weeye.view.fragment.BabyGrowthRecordListFragment;
import com.dormelin.weeye.view.fragment.BabyGrowthRecordWeightFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listener2.ActivityCallbacks;
import app.baby.ClickDispatcher;
import app.baby.RecordTimeComparator;
import app.core.MagicIndicatorHelper;
import app.pager.FragmentPageAdapter;
import app.util.CommonUtils;
import contract.ResultContract;

/**
 * The growth records of the baby passed as "babyInfo": the list, the height chart and the weight
 * chart on three tabs. Adding or editing a record opens BabyGrowthRecordEditActivity; its result
 * reloads the records (ActivityCallbacks kind 22).
 */
public class BabyGrowthRecordListActivity extends BaseActivity {
    public ActivityBabyGrowthRecordListBinding binding;
    public BabyInfo babyInfo;
    /** The baby's records, newest first. */
    public List<BabyGrowthRecord> records = new ArrayList<>();
    public BabyGrowthRecordListFragment listFragment;
    public BabyGrowthRecordHeightFragment heightFragment;
    public BabyGrowthRecordWeightFragment weightFragment;
    public final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ResultContract(), new ActivityCallbacks(this, 22));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyGrowthRecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        babyInfo = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        // With no baby or no record list, records stays the empty list set at the field. Because
        // the records are copied first, sorting never reorders the baby's own list.
        if (babyInfo != null && babyInfo.getGrowthRecords() != null) {
            records = new ArrayList<>(babyInfo.getGrowthRecords());
            Collections.sort(records, new RecordTimeComparator(this, 0));
        }
        // Tab order: list, height, weight; the pages below keep the same order.
        ArrayList<Integer> titles = new ArrayList<>();
        titles.add(R.string.com_growth_record);
        titles.add(R.string.com_height);
        titles.add(R.string.com_weight);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setBackgroundColor(Color.TRANSPARENT);
        // Adjust mode spreads the three tabs across the bar's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabNavigatorAdapter(titles,
                getResources().getColor(R.color.font_new_medium, null),
                getResources().getColor(R.color.font_new_dark, null), this));
        binding.tabs.setNavigator(navigator);
        listFragment = new BabyGrowthRecordListFragment();
        heightFragment = new BabyGrowthRecordHeightFragment();
        weightFragment = new BabyGrowthRecordWeightFragment();
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(listFragment);
        pages.add(heightFragment);
        pages.add(weightFragment);
        binding.pager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), pages));
        // Binds the tab bar to the pager so taps and swipes keep them in step. It runs only after
        // the bar has its navigator and the pager has its adapter.
        MagicIndicatorHelper.bind(binding.tabs, binding.pager);
        binding.addButton.setOnClickListener(new ClickDispatcher(this, 0));
    }

    public BabyInfo getCurrentBaby() {
        return babyInfo;
    }

    public void setCurrentBaby(BabyInfo baby) {
        babyInfo = baby;
    }

    /**
     * Both getters return the same list instance. A change made through either one shows in the
     * other and in openAddRecord's search.
     */
    public List<BabyGrowthRecord> getRecordList() {
        return records;
    }

    public List<BabyGrowthRecord> getGrowthRecordList() {
        return records;
    }

    /**
     * Has the same effect as showLoading; both pass the flag to setLoadingVisible.
     */
    public void setLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** A record time is epoch millis as digits or a date (yyyy-M-d). */
    public long parseTime(String time) {
        // Digits parse as millis, so "86400000" gives 86400000. Anything else, including null,
        // makes Long.parseLong throw NumberFormatException and falls through to
        // CommonUtils.parseDateMillis.
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return CommonUtils.parseDateMillis(time);
        }
    }

    /** Opens the editor: a new record for a null id, else the record with that id. */
    public void openAddRecord(String recordId) {
        // babyInfo is added even when it is null; the editor reads it as its "babyInfo" extra.
        Intent intent = new Intent(this, BabyGrowthRecordEditActivity.class);
        intent.putExtra("babyInfo", babyInfo);
        if (recordId != null) {
            // Linear search: the first record whose id equals recordId is sent. A record with a
            // null id never matches, and with no match no growthRecord extra is added, so the
            // editor opens as a new record.
            for (BabyGrowthRecord record : records) {
                if (recordId.equals(record.getId())) {
                    intent.putExtra("growthRecord", record);
                    break;
                }
            }
        }
        // The editor's result goes to ActivityCallbacks kind 22.
        editLauncher.launch(intent);
    }

    public void showGrowthRecord(BabyGrowthRecord record) {
        // record must be non-null. A record with a null id opens the editor for a new record
        // rather than for editing that one.
        openAddRecord(record.getId());
    }
}
