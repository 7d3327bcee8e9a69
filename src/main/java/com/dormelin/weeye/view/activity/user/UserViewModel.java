package com.dormelin.weeye.view.activity.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback11.FenrofenIotManager;
import com.dormelin.weeye.bean.DeviceExportInfo;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * View model state for the user screens; the cache map is filled once, when the instance is built,
 * from the statuses FenrofenIotManager returns.
 */
public final class UserViewModel extends ViewModel {
    public final MutableLiveData successLiveData = new MutableLiveData();
    public List<CameraInfo> accountList = new ArrayList<>();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final ArrayList selectedList = new ArrayList();
    public final ArrayList userList = new ArrayList();
    public final HashMap cache;
    public List<DeviceExportInfo> filteredList = new ArrayList<>();

    {
        FenrofenIotManager iotManager;

        iotManager = FenrofenIotManager.getInstance();
        cache = iotManager.queryDeviceStatuses();
    }
}
