package com.dormelin.weeye.view.activity.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.o00000OO_2;
import androidx.lifecycle.ViewModel;

import app.callback11.FenrofenIotManager;
import com.dormelin.weeye.bean.DeviceExportInfo;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * View model state for the user screens; the cache map is filled once, when the instance is built,
 * from the statuses FenrofenIotManager returns.
 */
public final class UserViewModel extends ViewModel {
    public final o00000OO_2 successLiveData = new o00000OO_2();
    public List<CameraInfo> accountList = new ArrayList<>();
    public final o00000OO_2 errorLiveData = new o00000OO_2();
    public final o00000OO_2 loadingLiveData = new o00000OO_2();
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
