/*
 * Static entry points that reach the message DAO for whichever user is currently signed in. Each
 * call resolves the user id anew, so after a user switch getDao swaps to an instance for the new
 * id.
 */
package com.fenrofen.device.jingle4.db;

import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.util.Date;
import java.util.List;

public class Jingle4MsgDbUtils {

    public static final String TAG = Jingle4MsgDbUtils.class.getSimpleName();

    private static Jingle4MsgDao getDao() {
        // Appending an empty string turns the user id into text, the form the DAO keys its rows
        // on.
        String userID = FenrofenUser.getInstance().getUserInfo().getUserID() + "";
        return Jingle4MsgDao.getDao(FenrofenApplication.getInstance(), userID);
    }

    /**
     * 保存msg数据，从列表末尾开始逐条写入
     * @param msgList 消息列表
     */
    public static void saveMsgList(List<DeviceJingleMsg> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        Jingle4MsgDao dao = getDao();
        // Walks from the last element to the first, so for three messages index 2 is written
        // first; a failed insert is logged and the loop goes on.
        for (int i = msgList.size() - 1; i >= 0; i--) {
            if (!dao.add(msgList.get(i))) {
                Log.e(TAG, "saveMsgList: " + i + " fail");
            }
        }
    }
    /**
     * 获取设备最新消息发生的时间
     */
    public static DeviceJingleMsg getDeviceNewestMsgTime(String deviceID) {
        return getDao().getNewestMsgTimeByDevice(deviceID);
    }

    /**
     * 拉取数据库中设备某一天的事件列表，如果没有则返回null
     */
    public static List<DeviceJingleMsg> getDeviceOneDayMsgList(String deviceID, Date date) {
        return getDao().getMsgList(deviceID, date);
    }

    /**
     * 删除数据库中设备某一天的事件列表
     */
    public static void deleteDeviceOneDayMsgList(String deviceID, Date date) {
        getDao().delete(deviceID, date);
    }
}
