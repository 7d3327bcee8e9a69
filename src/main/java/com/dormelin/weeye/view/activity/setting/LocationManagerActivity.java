package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.databinding.ActivityLocationManagerBinding;
import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.List;

import app.EmptyStateF;
import app.callback.device.DeviceSuccessListCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Where a camera stands (the device setting screen, the "cameraInfo" extra): the family and room
 * it is assigned to and the Wi-Fi it uses. The room row opens the device assignment
 * (ClickDispatcher kind 20); once an assignment is saved (EmptyStateF, ActivityResultFunction
 * mode 3) the family list is read again.
 */
public class LocationManagerActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityLocationManagerBinding binding;
    /** The camera of the extras. */
    public CameraInfo cameraInfo;
    /** The devices handed to the assignment screen. */
    public ArrayList<CameraInfo> selectedDevices = new ArrayList<>();
    /** The family and room the camera is in, null while unknown or unassigned. */
    public FenrofenFamily currentFamily;
    public FenrofenRoom currentRoom;
    public Disposable refreshSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.device_setting_location_manager));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        }
        if (cameraInfo != null) {
            binding.tvWifiName.setText(cameraInfo.getWifiName());
        }
        binding.layoutRoomName.setOnClickListener(new ClickDispatcher(this, 20));
        ActivityResultFunction result = new ActivityResultFunction(this, 3);
        refreshSubscription = RxBus.getInstance().toObservable(EmptyStateF.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::invoke);
        refreshLocations();
    }

    /** Reads the family list and shows the family and room that hold the camera. */
    public final void refreshLocations() {
        setLoadingVisible(true);
        DeviceManager.getInstance().getFamilyList(new DeviceSuccessListCallback() {
            @Override
            public void onSuccess(List families) {
                dismissLoading();
                currentFamily = null;
                currentRoom = null;
                // Matched by the rooms' device ids (as FamilyDeviceMerger does), not the extras'
                // roomId, which still names the old room after a reassignment.
                String deviceId = cameraInfo != null ? cameraInfo.getDeviceID() : null;
                for (Object item : families) {
                    FenrofenFamily family = (FenrofenFamily) item;
                    if (family.getRoomList() == null) {
                        continue;
                    }
                    for (FenrofenRoom room : family.getRoomList()) {
                        if (!TextUtils.isEmpty(deviceId) && room.getRoomDeviceIdList() != null
                                && room.getRoomDeviceIdList().contains(deviceId)) {
                            currentFamily = family;
                            currentRoom = room;
                        }
                    }
                }
                if (currentRoom != null) {
                    binding.tvRoomName.setText(currentFamily.getFamilyName() + " " + currentRoom.getRoomName());
                } else {
                    binding.tvRoomName.setText(R.string.com_device_no_location);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                showToastMessage(CommonUtils2.getErrorMessage(code, LocationManagerActivity.this));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }
}
