/*
 * Drives the lock user management screen. queryUsers asks the cloud for the camera's "5050"
 * setting, and the answer refills allUsers, commonUsers and adminUsers. updateItemBackgrounds
 * marks rows in those lists for grouped drawing.
 */
package app.dispatch6;

import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockUserInfo;
import com.dormelin.weeye.view.activity.setting.LockUserManageActivity;
import com.dormelin.weeye.view.adapter.LockUserManageAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;

public final class LockUserListController {
    public LockUserManageActivity view;
    public Bundle arguments;
    public CameraInfo cameraInfo;
    public LockUserManageActivity activity;
    /** The user list's three lists, which ResultCallbackDispatcher kind 3 refills from the "5050" answer. */
    public final ArrayList allUsers = new ArrayList();
    public LockUserManageAdapter adapter;
    public final ArrayList commonUsers = new ArrayList();
    public final ArrayList adminUsers = new ArrayList();

    /**
     * Marks each row's place in its group. A lone row gets bg 0 and group top. Otherwise the first
     * row gets 1 and group top, the last gets 2, and any row between gets 3. For example, three
     * rows get 1, 3, 2 and two rows get 1, 2. An empty list is left untouched.
     */
    public static void updateItemBackgrounds(ArrayList arrayList) {
        if (arrayList.size() > 0) {
            if (arrayList.size() == 1) {
                ((LockUserInfo) arrayList.get(0)).setBg(0);
                ((LockUserInfo) arrayList.get(0)).setGroupTop(true);
                return;
            }
            for (int i = 0; i < arrayList.size(); i++) {
                LockUserInfo lockUserInfo = (LockUserInfo) arrayList.get(i);
                if (i == 0) {
                    lockUserInfo.setGroupTop(true);
                    lockUserInfo.setBg(1);
                } else if (i == arrayList.size() - 1) {
                    lockUserInfo.setGroupTop(false);
                    lockUserInfo.setBg(2);
                } else {
                    lockUserInfo.setGroupTop(false);
                    lockUserInfo.setBg(3);
                }
            }
        }
    }

    /**
     * Sends the query and returns at once; the lists change only when the reply arrives.
     */
    public final void queryUsers() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        ReleaseTask callback = new ReleaseTask(this, 23);
        UserRequestManager.getInstance();
        // Reads DeviceManager's current camera, so that camera must be set before this runs.
        String snNum = deviceManager.cameraInfo.getSnNum();
        // Queries only the "5050" parameter for the camera's serial number. The result reaches
        // ReleaseTask 23 through ResultCallbackDispatcher 3.
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, Collections.singletonList("5050"), null, new ResultCallbackDispatcher(callback, 3));
    }
}
