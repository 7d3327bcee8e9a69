/*
 * Static entry points that read the signed-in user's id and fetch the shared DAO for that id on
 * every call, so after a user switch the next call reopens the database for the new user. Each
 * method forwards to a single DAO operation and returns its result unchanged.
 */
package com.fenrofen.device.jingle.db;

import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.util.Date;
import java.util.List;

public class JingleMsgDbUtils {

    public static final String TAG = JingleMsgDbUtils.class.getSimpleName();
    private static JingleMsgDao getDao() {
        // Concatenating with "" turns the user id into a string whatever its type.
        String uid = ""+ FenrofenUser.getInstance().getUserInfo().getUserID();
        return JingleMsgDao.getDao(FenrofenApplication.getInstance(), uid);
    }

    public static void saveMsgList(List<DeviceJingleMsg> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        JingleMsgDao dao = getDao();
        int size = msgList.size();
        // Messages are inserted from last to first; a failed insert, such as a duplicate id, is
        // logged with its index and the loop goes on.
        for (int i = size-1; i >= 0; i--) {
            DeviceJingleMsg msg = msgList.get(i);
            boolean result = dao.add(msg);
            if (!result) {
                Log.e(TAG, "saveMsgList: " + i + " fail");
            }
        }
    }

    public static DeviceJingleMsg getDeviceNewestMsgTime(String deviceId) {
        JingleMsgDao dao = getDao();
        return dao.getNewestMsgTimeByDevice(deviceId);
    }

    public static List<DeviceJingleMsg> getDeviceOneDayMsgList(String deviceId, Date date) {
        JingleMsgDao dao = getDao();
        return dao.getMsgList(deviceId, date);
    }

    public static void deleteDeviceOneDayMsgList(String deviceId, Date date) {
        JingleMsgDao dao = getDao();
        dao.delete(deviceId, date);
    }
}
