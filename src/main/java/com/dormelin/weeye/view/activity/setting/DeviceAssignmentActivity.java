package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.databinding.ActivityDeviceAssignmentBinding;
import com.dormelin.weeye.view.adapter.DeviceAssignment2Adapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts devices into a family's room: the user's own families are listed (one tab and one room
 * page each, FamilyListCallback fills them), the chosen family and room are kept in the
 * preferences, and the submit sends the assignment of the devices given in the extras. The device
 * info and NVR settings open it by path with the same extras as the location screen's room row.
 */
@Route(path = "/app/location/manager/activity")
public class DeviceAssignmentActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityDeviceAssignmentBinding binding;
    public MagicIndicator mMagicIndicator;
    public ViewPager mViewPager;
    public DeviceAssignment2Adapter adapter;

    public ArrayList<FenrofenFamily> familyList = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean isFamilyLoaded;
    public int selectedIndex;
    public int currentPage;
    /** The ids of the devices being assigned, comma-separated. */
    public String deviceId = "";
    /** The "type" extra: 1 when opened to pick a room for a transfer. */
    public int launchMode;
    public String familyId = "";
    public String roomId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceAssignmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        mMagicIndicator = binding.magicIndicator;
        mViewPager = binding.viewPager;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        launchMode = extras.getInt("type", 0);
        familyId = extras.getString("currentFamilyId", "");
        roomId = extras.getString("currentRoomId", "");
        Serializable devices = extras.getSerializable("cameraInfo");
        if (devices instanceof List) {
            StringBuilder ids = new StringBuilder();
            for (Object device : (List) devices) {
                if (device instanceof CameraInfo) {
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    ids.append(((CameraInfo) device).getDeviceID());
                }
            }
            deviceId = ids.toString();
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_device_assignment));
        adapter = new DeviceAssignment2Adapter(R.layout.item_device_assignment_family, familyList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FamilyItemClickListener(this));
        mViewPager.addOnPageChangeListener(new SettingValueCallback(this, 0));
        binding.toolBar.tvRightText.setOnClickListener(new DeviceAssignmentClickListener(this, 0));
        binding.tvFamilyTitle.setOnClickListener(new DeviceAssignmentClickListener(this, 1));
        loadFamilies();
    }

    public final void loadFamilies() {
        showLoading(true);
        DeviceManager.getInstance().getFamilyList(new FamilyListCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A family was created: list the families again.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadFamilies();
        }
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /** The family list under the name FamilyListCallback reads it by. */
    public final ArrayList<FenrofenFamily> getRecordLayout() {
        return familyList;
    }

    /** The room pages under the name FamilyListCallback reads them by. */
    public final ArrayList<Fragment> getTimeProgressLayout() {
        return fragments;
    }

    /** The chosen family's id (FamilyListCallback's name for familyId). */
    public final String getAlertDialog() {
        return familyId;
    }

    public final void setAlertDialog(String id) {
        familyId = TextUtils.isEmpty(id) ? "" : id;
    }

    /** The chosen room's id (FamilyListCallback's name for roomId). */
    public final String getSelectedRoomId() {
        return roomId;
    }

    public final void setSelectedRoomId(String id) {
        roomId = TextUtils.isEmpty(id) ? "" : id;
    }

    /** One page per family. */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
