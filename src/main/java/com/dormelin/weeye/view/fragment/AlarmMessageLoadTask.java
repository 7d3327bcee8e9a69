/*
 * Loads one page of alarm messages for a camera and a day on a background thread, then returns the
 * result to the loader's callback. doInBackground merges the incoming list into the local
 * AlertMsgDb and reads the filtered page back. It then records or clears a per-day marker row in
 * ALERTMSG_POINT, fills image URLs and starts image downloads. It appends a sentinel message whose
 * issecret flag carries the end-of-list result, and onPostExecute strips that sentinel before
 * calling loader.callback. The static AlarmLoader.seenItems set ties the merge step to the later
 * fromServer marking.
 */
package com.dormelin.weeye.view.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;
import com.fenrofen.base.util.db.AlertMsgDb;
import app.callback11.DeviceManager;
import app.device.Logger2;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.StorageManager;

/**
 * The single input parameter is the list of messages from the server. The result is the list to
 * display, plus one trailing sentinel element that onPostExecute removes.
 */
public final class AlarmMessageLoadTask extends AsyncTask<List<DeviceAlarmMessage>, Integer, List<DeviceAlarmMessage>> {
    /**
     * Always the loader's camera. It is used for device and user IDs throughout the background
     * work.
     */
    public final CameraInfo device;
    public final Date date;
    public final Object ossClient;
    public final String bucketName;
    public final AlarmQueryParams queryParams;
    public final boolean refresh;
    public final int pageNum;
    public final int alarmType;
    public final boolean filterEnabled;
    /**
     * The constructor argument may be null. getAliDeviceAlarmMessage then replaces it with device
     * before reading its OSS settings.
     */
    public CameraInfo cameraInfo;
    /**
     * Page size used only in the end-of-list test. With pageNum 2 and 35 rows read back, 35 < 20 *
     * 2, so the list ends if the camera reports no next page.
     */
    public final int pageSize = 20;
    public final AlarmLoader loader;

    /**
     * loader must be non-null, because its cameraInfo is read here to set device.
     */
    public AlarmMessageLoadTask(CameraInfo cameraInfo1, AlarmLoader loader, Date date, OSSClient ossClient, String bucketName, AlarmQueryParams queryParams, boolean refresh, int pageNum, int alarmType, boolean filterEnabled) {
        cameraInfo = cameraInfo1;
        this.loader = loader;
        device = loader.cameraInfo;
        this.date = date;
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.queryParams = queryParams;
        this.refresh = refresh;
        this.pageNum = pageNum;
        this.alarmType = alarmType;
        this.filterEnabled = filterEnabled;
    }

    /**
     * Steps run in order: database merge, day marker, URL filling, download, sentinel, then AI
     * merge. onPostExecute depends on the sentinel being the last element.
     */
    @Override
    public final List<DeviceAlarmMessage> doInBackground(List<DeviceAlarmMessage>[] objects) {
        MultiFragmentCallback data = null;
        // objects[0] is kept separately because mergeServerAiInfo needs the server copies at the
        // end. The merge adds channel offsets to their device IDs in place.
        List<DeviceAlarmMessage> deviceAlarmMessageInfoList = objects[0];
        // While the loader is refreshing, the database step is skipped and the server list is used
        // as is. data then stays null, so isEnd is false.
        if (!loader.isRefreshing) {
            // The yyyy-MM-dd text is the day key that the database queries use.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            data = dealDbData(queryParams, pageNum, alarmType, format.format(date),
                    deviceAlarmMessageInfoList, device, filterEnabled);
            // The cast holds because dealDbData always stores an ArrayList in target.
            deviceAlarmMessageInfoList = (ArrayList<DeviceAlarmMessage>) data.target;
        }
        boolean isLocalDataExists = checkLocalData(deviceAlarmMessageInfoList);
        // 记录当天是否有告警数据
        if (isLocalDataExists) {
            // 有数据
            AlertMsgDb dbHelper = AlertMsgDb.getInstance(FenrofenApplication.instance);
            // The yyyyMM text is parsed as an int and incremented. Both branches compute owner the
            // same way, so an insert and a later delete address the same row.
            int owner = Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(date)) + 1;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            long deviceId = Long.parseLong(device.getDeviceID());
            long userId = device.getUserID();
            // Zero for master devices, otherwise the current user's ID. The queries below accept
            // either user_ids=0 or this value.
            long userIds = getUserIds();
            // Locking the singleton helper keeps this check-then-insert from interleaving with the
            // other blocks in this class that lock the same instance.
            synchronized (dbHelper) {
                SQLiteDatabase writableDatabase = dbHelper.dbOpenHelper.getWritableDatabase();
                if (writableDatabase.isOpen()) {
                    String[] args = new String[5];
                    args[0] = String.valueOf(deviceId);
                    args[1] = String.valueOf(userId);
                    args[2] = String.valueOf(userIds);
                    args[3] = String.valueOf(owner);
                    args[4] = String.valueOf(day);
                    Cursor cursor = writableDatabase.rawQuery("select * from ALERTMSG_POINT where DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and owner=? and day=? ",
                            args);
                    // The marker row is inserted only when none exists, so there is at most one
                    // row per device, user, owner and day. The positional insert assumes the
                    // table's column order is device, user, user_ids, owner, day.
                    if (!cursor.moveToNext()) {
                        writableDatabase.execSQL("insert into ALERTMSG_POINT values(?,?,?,?,?)",
                                new Object[]{Long.valueOf(deviceId), Long.valueOf(userId), Long.valueOf(userIds),
                                        Integer.valueOf(owner), Integer.valueOf(day)});
                    }
                    cursor.close();
                }
            }
        } else {
            // 无数据
            AlertMsgDb dbHelper = AlertMsgDb.getInstance(FenrofenApplication.instance);
            int owner = Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(date)) + 1;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            long deviceId = Long.parseLong(device.getDeviceID());
            long userId = device.getUserID();
            long userIds = getUserIds();
            synchronized (dbHelper) {
                SQLiteDatabase writableDatabase = dbHelper.dbOpenHelper.getWritableDatabase();
                if (writableDatabase.isOpen()) {
                    // With no data for the day, any marker row for it is removed.
                    writableDatabase.execSQL("delete from ALERTMSG_POINT where device_id=? and (user_id=? and (user_ids=0 or user_ids=?)) and owner=? and day=?",
                            new Object[]{Long.valueOf(deviceId), Long.valueOf(userId), Long.valueOf(userIds),
                                    Integer.valueOf(owner), Integer.valueOf(day)});
                }
            }
        }
        // Messages with an event time only need imageUrl1 copied from imageUrl. Those without one
        // go through the OSS signing path.
        ArrayList<DeviceAlarmMessage> alarmMessagesInLocal = new ArrayList<>();
        ArrayList<DeviceAlarmMessage> alarmMessagesInServer = new ArrayList<>();
        for (int i = 0; i < deviceAlarmMessageInfoList.size(); i++) {
            DeviceAlarmMessage message = deviceAlarmMessageInfoList.get(i);
            String eventTime = message.getEventTime();
            if (TextUtils.isEmpty(eventTime)) {
                alarmMessagesInServer.add(deviceAlarmMessageInfoList.get(i));
            } else {
                alarmMessagesInLocal.add(deviceAlarmMessageInfoList.get(i));
            }
        }
        if (alarmMessagesInLocal.size() > 0) {
            fillImageUrls(alarmMessagesInLocal);
        }
        if (alarmMessagesInServer.size() > 0) {
            getAliDeviceAlarmMessage(alarmMessagesInServer);
        }
        // Downloads are started after both URL passes, so they see the filled or signed URLs.
        StorageManager.downloadAlertImages(FenrofenApplication.instance, deviceAlarmMessageInfoList, device.getSnNum(), device.getExtra());

        // The end flag comes only from dealDbData. When the database step was skipped, it stays
        // false.
        boolean isEnd = false;
        if (data != null) {
            isEnd = data.notifyOnSuccess;
        }
        // The sentinel carries the end flag through the returned list. onPostExecute removes it as
        // the last element.
        DeviceAlarmMessage alarmMessageExtra = new DeviceAlarmMessage();
        alarmMessageExtra.setIssecret(isEnd); // secret的含义是：已加载到最后一页
        deviceAlarmMessageInfoList.add(alarmMessageExtra);
        // The AI fields are copied from the server copies onto the returned messages by matching
        // msgID.
        mergeServerAiInfo(deviceAlarmMessageInfoList, objects[0]);
        return deviceAlarmMessageInfoList;
    }

    // 判断当天是否有告警数据：列表不为空即有；有筛选条件时查询数据库
    private boolean checkLocalData(List<DeviceAlarmMessage> messages) {
        // A non-empty list is enough. The database is consulted only when the list is empty and a
        // filter is active.
        if (messages.size() > 0) {
            return true;
        }
        // A filter counts as active when eventTypes is non-null, or when the sub-event or service
        // arrays have at least one element.
        if (queryParams.eventTypes != null ||
                ((int[]) queryParams.subEventTypes != null && ((int[]) queryParams.subEventTypes).length > 0) ||
                ((String[]) queryParams.serviceTypes != null && ((String[]) queryParams.serviceTypes).length > 0)) {
            String date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            AlertMsgDb dbHelper = AlertMsgDb.getInstance(FenrofenApplication.instance);
            long deviceId = Long.parseLong(device.getDeviceID());
            long userId = device.getUserID();
            long userIds = getUserIds();
            synchronized (dbHelper) {
                SQLiteDatabase readableDatabase = dbHelper.dbOpenHelper.getReadableDatabase();
                // A closed database is treated as "no data", which leads the caller to delete the
                // day marker.
                if (!readableDatabase.isOpen()) {
                    return false;
                }
                String[] args = new String[4];
                // CREATE_DATE is matched by prefix, so any timestamp text that starts with the day
                // key matches.
                String selection = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like '"
                        + date1 + "%' ";
                String sql = "select * from ALERT_MSG where " + selection + " order by CREATE_DATE desc limit 0,?";
                args[0] = String.valueOf(deviceId);
                args[1] = String.valueOf(userId);
                args[2] = String.valueOf(userIds);
                // The limit is 1, because only existence matters.
                args[3] = "1";
                Cursor cursor = readableDatabase.rawQuery(sql, args);
                boolean exists = cursor.moveToNext();
                cursor.close();
                return exists;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onPostExecute(List<DeviceAlarmMessage> alarmMessageInfo) {
        boolean isEnd;
        // The list is never empty here, since doInBackground always appends the sentinel.
        DeviceAlarmMessage info = alarmMessageInfo.remove(alarmMessageInfo.size() - 1);
        isEnd = info.isIssecret();
        Logger2.logWarn("dealDbData", "isEnd2=" + isEnd);
        // A canceled loader gets no callback, and the loaded list is dropped.
        if (loader.canceled) {
            Log.e("o00Oo0", "onErrorCallback: loader [canceled]");
            return;
        }
        loader.callback.onListResult(refresh, isEnd, queryParams, alarmMessageInfo);
    }

    /**
     * 为存储在阿里云 OSS 的告警图片生成签名地址
     *
     * @param deviceAlarmMessageInfoList 无事件时间的告警消息
     */
    private void getAliDeviceAlarmMessage(ArrayList<DeviceAlarmMessage> deviceAlarmMessageInfoList) {
        if (deviceAlarmMessageInfoList.size() > 0) {
            if (cameraInfo == null) {
                cameraInfo = this.device;
            }
            if (cameraInfo.getAlarmImgOSSState() == 1) {
                if (cameraInfo.getCloudType() != 2) {
                    OSSClient ossClient = (OSSClient) this.ossClient;
                    String bucketName = this.bucketName;
                    if (ossClient != null && bucketName != null) {
                        // Only urList entries 0 and 1 are written back, to imageUrl1 and
                        // imageUrl2. Entries that are empty, the text "null", or already backed by
                        // a filled field are skipped.
                        for (int i = 0; i < deviceAlarmMessageInfoList.size(); i++) {
                            DeviceAlarmMessage deviceAlarmMessage = deviceAlarmMessageInfoList.get(i);
                            String imgUrl1 = deviceAlarmMessage.getImageUrl1();
                            String imgUrl2 = deviceAlarmMessage.getImageUrl2();
                            List<String> urList = deviceAlarmMessage.getUrList();
                            for (int k = 0; k < urList.size(); k++) {
                                String url = urList.get(k);
                                if (TextUtils.isEmpty(url) || url.equals("null")) {
                                    continue;
                                }
                                if ((k == 0) && !TextUtils.isEmpty(imgUrl1)) {
                                    continue;
                                }
                                if ((k == 1) && !TextUtils.isEmpty(imgUrl2)) {
                                    continue;
                                }
                                String realObjectName = url.split("//")[1];
                                if (realObjectName.startsWith("fenrofen-hz")) {
                                    realObjectName = deviceAlarmMessage.getImgUrl().split(",")[k].split("//")[1];
                                }

                                realObjectName = realObjectName.substring(realObjectName.indexOf("/") + 1);

                                try {
                                    // The signed URL has a 60-second validity. If signing throws,
                                    // url keeps the unsigned value and is still written below.
                                    url = ossClient.presignConstrainedObjectURL(bucketName, realObjectName, 60);
                                    Logger2.logWarn("toAliUrl:", "create_date=" + deviceAlarmMessage.getCreateDate() + " url=" + url);
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }

                                // Fields are overwritten only when CommonUtils3.isInvalidString
                                // accepts their current value.
                                if (k == 0 && CommonUtils3.isInvalidString(deviceAlarmMessage.getImageUrl1())) {
                                    deviceAlarmMessage.setImageUrl1(url);
                                } else if (k == 1 && CommonUtils3.isInvalidString(deviceAlarmMessage.getImageUrl2())) {
                                    deviceAlarmMessage.setImageUrl2(url);
                                }
                            }
                        }
                    }
                }

            } else {
                fillImageUrls(deviceAlarmMessageInfoList);
            }

        }
    }

    /**
     *  加载新数据和旧数据
     * @param queryParams 参数
     * @param pageNum 起始页
     * @param alarmType 告警类型
     * @param date1 查询的日期
     * @param deviceAlarmMessageInfoList 全部数据
     * @param cameraInfo 设备
     * @param filterEnabled 查询时是否启用过滤
     * @return data
     */
    private MultiFragmentCallback dealDbData(AlarmQueryParams queryParams, int pageNum, int alarmType, String date1,
                                             List<DeviceAlarmMessage> deviceAlarmMessageInfoList, CameraInfo cameraInfo, boolean filterEnabled) {
        MultiFragmentCallback data;
        synchronized (this) {
            long timeMillis = System.currentTimeMillis();
            Logger2.logWarn("dealDbData", "开始：" + timeMillis);
            List<DeviceAlarmMessage> messageNewList = new ArrayList<>();
            Logger2.logWarn("dealDbData", "deviceAlarmMessageInfoList：" + deviceAlarmMessageInfoList.size());
            Log.e("o00Oo0", "dealDbData: deviceId=" + cameraInfo.getDeviceID());

            final AlertMsgDb dbHelper = AlertMsgDb.getInstance(FenrofenApplication.instance);

            List<DeviceAlarmMessage> messageOldList = new ArrayList<>();
            List<DeviceAlarmMessage> messageSaveList = new ArrayList<>();
            List<DeviceAlarmMessage> messageInsertList = new ArrayList<>();
            if (deviceAlarmMessageInfoList.size() > 0) {
                // Offsets are added before storing, so channel messages are saved under the
                // combined device ID. The read-back below subtracts them again.
                addOffsetToDeviceId(deviceAlarmMessageInfoList, true);
                //根据事件时间判断是否存在旧数据，判断出新旧数据
                //判断缺省事件为空不为空
                for (int i = 0; i < deviceAlarmMessageInfoList.size(); i++) {
                    Logger2.logWarn("dealDbData", "EventTime：" + deviceAlarmMessageInfoList.get(i).getEventTime());
                    if (TextUtils.isEmpty(deviceAlarmMessageInfoList.get(i).getEventTime())) {
                        messageOldList.add(deviceAlarmMessageInfoList.get(i));
                    } else {
                        messageNewList.add(deviceAlarmMessageInfoList.get(i));
                    }
                }
            }

            //新数据，根据msgID判断数据库是否有此数据，判断新增什么数据，还是修改数据;
            if (messageNewList.size() > 0) {
                long l2 = Long.parseLong(cameraInfo.getDeviceID());
                // All of the day's stored rows are loaded once. Each new message is then matched
                // against them by a linear scan.
                List<DeviceAlarmMessage> messageDatalist = dbHelper.queryDayMessages(l2, cameraInfo.getUserID(),
                        getUserIds(), date1);//先查询出当天所有数据

                Logger2.logWarn("dealDbData", "数据库当天所有数据:" + messageDatalist.size());
                for (int kk = 0; kk < messageNewList.size(); kk++) {
                    int isAdd = 1; //1是新增 0修改

                    DeviceAlarmMessage messageNew = messageNewList.get(kk);   //云数据
                    int k = 0;
                    for (; k < messageDatalist.size(); k++) {
                        if (messageNew.getMsgID() == messageDatalist.get(k).getMsgID()) { //数据库已经存在ID
                            isAdd = 0;
                            break;
                        }
                    }
                    // When the scan breaks early, k indexes the matching stored row used by the
                    // update.
                    if (isAdd == 1) {
                        messageSaveList.add(messageNew); //加入到新增数据
                    } else {    //修改数据库数据
                        // The server imageUrl replaces the stored one, unless the stored imageUrl1
                        // is non-empty and contains "files". In that case the stored value is
                        // kept.
                        String imageUrl1 = messageNew.getImageUrl();
                        if (!TextUtils.isEmpty(messageDatalist.get(k).getImageUrl1())) {
                            if (messageDatalist.get(k).getImageUrl1().contains("files")) {
                                imageUrl1 = messageDatalist.get(k).getImageUrl1();
                            }
                        }
                        dbHelper.updateMessage(messageDatalist.get(k), imageUrl1,
                                messageNew.getVideoUrl(),
                                messageNew.getVideoDuration(),
                                messageNew.getCreateDate(),
                                messageNew.getEventTime());
                    }
                    // Every new message's msgID is recorded, whether it was inserted or updated.
                    // The set is static, so it outlives this task.
                    AlarmLoader.seenItems.add(messageNewList.get(kk).getMsgID());
                }
            }

            messageInsertList.addAll(messageOldList);//新增旧数据和新数据
            messageInsertList.addAll(messageSaveList);
            if (messageInsertList.size() > 0) {
                dbHelper.addAlertMsg(messageInsertList);
            }

            ArrayList<DeviceAlarmMessage> deviceAlarmMessages = new ArrayList<>();
            int aiTypeArr[] = (int[]) queryParams.eventTypes;

            // Without a logged-in user with a non-zero ID, nothing is read back, and the page is
            // empty.
            if (DeviceManager.getInstance().getUserInfo() != null && DeviceManager.getInstance().getUserInfo().getUserID() != 0L) {
                long l = Long.parseLong(cameraInfo.getDeviceID());
                // 若为通道视图设备，需计算DeviceId_u=DeviceId+Channel*10000000
                int nvrChannelId = cameraInfo.getNvrChannelId();
                if (nvrChannelId > 0) {
                    // Same combined ID as the stored rows. Device 5 on channel 2 becomes 5 + 2 *
                    // 10000000 = 20000005.
                    l += (nvrChannelId * 10000000L);
                }
                if (aiTypeArr != null) {
                    // A first event type of 3 selects the new-person query. newPerson is
                    // normalized to 0 or 1.
                    if (aiTypeArr[0] == 3) {
                        int newPerson = queryParams.newPerson == 0 ? 0 : 1;
                        List<DeviceAlarmMessage> msgs = dbHelper.queryNewPersonMessages(alarmType, (int[]) queryParams.subEventTypes,
                                (String[]) queryParams.serviceTypes, newPerson, l,
                                date1, getUserId(cameraInfo), getUserIds(), pageNum);
                        deviceAlarmMessages.addAll(msgs);
                    } else {
                        List<DeviceAlarmMessage> msgs = dbHelper.queryMessages(alarmType, aiTypeArr, (int[]) queryParams.subEventTypes,
                                (String[]) queryParams.serviceTypes, l, date1,
                                getUserId(cameraInfo), getUserIds(), pageNum, filterEnabled);
                        deviceAlarmMessages.addAll(msgs);
                    }
                } else {
                    Logger2.logWarn("dealDbData", "aiTypeArrdata=" + (int[]) queryParams.subEventTypes);
                    deviceAlarmMessages.addAll(dbHelper.queryMessages(alarmType, null, (int[]) queryParams.subEventTypes,
                            (String[]) queryParams.serviceTypes, l, date1,
                            getUserId(cameraInfo), getUserIds(), pageNum, filterEnabled));
                }
            }
            Logger2.logWarn("dealDbData", "处理后新增新数据：" + messageSaveList.size());
            Logger2.logWarn("dealDbData", "处理后新增旧数据：" + messageOldList.size());
            Logger2.logWarn("dealDbData", "从数据库读出的数据：" + deviceAlarmMessages.size());
            // When this parsed value is positive and the filtered page is non-empty, the page is
            // replaced by all of the day's rows whose time is below it. Those rows are in reverse
            // of queryDayMessages order, and the type filters and paging are not applied to them.
            long customer_timestamp = Long.parseLong(CommonUtils2.defaultStreamId);
            if (customer_timestamp > 0 && !deviceAlarmMessages.isEmpty()) {
                long deviceID = Long.parseLong(cameraInfo.getDeviceID());
                long userID = cameraInfo.getUserID();
                // 获取全部的告警会话
                List<DeviceAlarmMessage> messageList = dbHelper.queryDayMessages(deviceID, userID, getUserIds(), date1);
                List<DeviceAlarmMessage> messageListFilter = new ArrayList<>();
                for (int i = 0; i < messageList.size(); i++) {
                    DeviceAlarmMessage alarmMessageInfo = messageList.get(i);
                    // The event time is used only when the camera's evt is positive and the
                    // message has one. Otherwise the create date is used with dashes, spaces and
                    // colons stripped, which leaves a 14-digit yyyyMMddHHmmss number.
                    String eventTime = cameraInfo.getEvt() > 0 && !TextUtils.isEmpty(alarmMessageInfo.getEventTime()) ? alarmMessageInfo.getEventTime() : alarmMessageInfo.getCreateDate().replaceAll("[\\- :]", "");
                    long eventTimeLong = Long.parseLong(eventTime);//告警时间yyyyMMddHHmmss
                    Logger2.logWarn("dealDbData", "nyrLong = " + customer_timestamp + " eventTimeLong = " + eventTimeLong);
                    if (eventTimeLong < customer_timestamp) {
                        // 只保留早于设定时间的告警
                        messageListFilter.add(alarmMessageInfo);
                    }
                }
                Logger2.logWarn("dealDbData", "messageListFilter size = " + messageListFilter.size());
                Logger2.logWarn("dealDbData", "messageList size = " + messageList.size());
                deviceAlarmMessages.clear();
                Collections.reverse(messageListFilter);
                deviceAlarmMessages.addAll(messageListFilter);
            }

            // Restores raw device IDs on the read-back rows. 20000005 on channel 2 becomes 5.
            addOffsetToDeviceId(deviceAlarmMessages, false);
            data = new MultiFragmentCallback();
            // The list is at its end only when the camera reports no next page and fewer than
            // pageSize * pageNum rows came back.
            data.notifyOnSuccess = !cameraInfo.isHasNextPage()
                    && deviceAlarmMessages.size() < pageSize * pageNum;
            Logger2.logWarn("dealDbData", "pageNum=" + pageNum + " hasNextPage=" + cameraInfo.isHasNextPage() + " isEnd=" + data.notifyOnSuccess);
            for (int i = 0; i < deviceAlarmMessages.size(); i++) {
                // 标记本次已从服务器获取过的消息
                if (AlarmLoader.seenItems.contains(deviceAlarmMessages.get(i).getMsgID())) {
                    deviceAlarmMessages.get(i).setFromServer(true);
                }
            }
            data.target = deviceAlarmMessages;

            long nowTime = System.currentTimeMillis();
            Logger2.logWarn("dealDbData", "结束：" + (float) (nowTime - timeMillis) / 1000f + "s");
        }
        return data;
    }

    /**
     * 告警消息的设备ID加上或减去通道偏移值
     */
    public static void addOffsetToDeviceId(List<DeviceAlarmMessage> deviceAlarmMessages, boolean isAdd) {
        // Modifies the messages in place, and only those with a positive channel. Calling it with
        // true and then false on the same message restores the original ID.
        for (DeviceAlarmMessage deviceAlarmMessage : deviceAlarmMessages) {
            if (deviceAlarmMessage.getChannel() > 0) {
                long deviceId = deviceAlarmMessage.getDeviceID();
                int channelId = deviceAlarmMessage.getChannel();
                if (channelId > 0) {
                    // 若为通道视图设备，需计算DeviceId_u=DeviceId+Channel*10000000
                    deviceId = isAdd ? (deviceId + channelId * 10000000L) : (deviceId - channelId * 10000000L);
                }
                deviceAlarmMessage.setDeviceID(deviceId);
            }
        }
    }

    /**
     * For messages without an event time, urList entries 0 and 1 fill imageUrl1 and imageUrl2 when
     * those fields are empty and the entry is neither empty nor "null". For messages with one,
     * imageUrl1 is filled from imageUrl when empty.
     */
    public static void fillImageUrls(ArrayList<DeviceAlarmMessage> deviceAlarmMessageInfoList) {
        if (deviceAlarmMessageInfoList.size() > 0) {
            for (DeviceAlarmMessage deviceAlarmMessage : deviceAlarmMessageInfoList) {
                if (TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                    List<String> urList = deviceAlarmMessage.getUrList();
                    for (int j = 0; j < urList.size(); j++) {
                        String url = urList.get(j);
                        if (TextUtils.isEmpty(url) || url.equals("null")) {
                            continue;
                        }
                        if ((j == 0) && !TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
                            continue;
                        }
                        if ((j == 1) && !TextUtils.isEmpty(deviceAlarmMessage.getImageUrl2())) {
                            continue;
                        }
                        urList.set(j, url);
                        if (j == 0) {
                            deviceAlarmMessage.setImageUrl1(url);
                        } else if (j == 1) {
                            deviceAlarmMessage.setImageUrl2(url);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
                        deviceAlarmMessage.setImageUrl1(deviceAlarmMessage.getImageUrl());
                    }
                }
            }
        }
    }

    // 将服务器返回的 AI 信息合并到同一 msgID 的消息上
    public static void mergeServerAiInfo(List<DeviceAlarmMessage> messages, List<DeviceAlarmMessage> serverMessages) {
        // Every pair of messages is compared by msgID. If several server messages share an ID, the
        // last one's AI fields win.
        if (!messages.isEmpty()) {
            for (DeviceAlarmMessage message : messages) {
                for (DeviceAlarmMessage serverMessage : serverMessages) {
                    if (message.getMsgID() == serverMessage.getMsgID()) {
                        message.setFromServer(true);
                        message.setAiDescription(serverMessage.getAiDescription());
                        message.setMsgAiType(serverMessage.getMsgAiType());
                    }
                }
            }
        }
    }

    /**
     * A cloud loader uses the current user's ID. Otherwise the camera's own user ID is used.
     */
    public final long getUserId(CameraInfo cameraInfo) {
        return !loader.isCloud ?
                cameraInfo.getUserID() :
                CommonHelper.getUserId();
    }

    /**
     * Master devices use 0, which the queries treat as matching user_ids=0. Other devices use the
     * current user's ID.
     */
    public final long getUserIds() {
        return !device.isMaster() ? CommonHelper.getUserId() : 0;
    }
}
