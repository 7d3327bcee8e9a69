/*
 * Holds the state of one device's alert-message screen and turns it into local database updates,
 * server calls and page loads. initFromArguments reads the device status and flags from a Bundle,
 * builds the list adapter and the AlarmLoader, then starts the newest-date lookup. The other
 * methods read deviceStatus, messageAdapter and messageFilter, so they rely on it having run
 * first. The filter fields (msgTypeFilter, aiTypeFilter, stringFilterList, readState) and calendar
 * are shared by markAllRead, queryMessages and applyFilter. Those three turn the filters into a
 * SQL where-clause, a filtered local delete, or loader query parameters. Server replies come back
 * through dispatcher objects built with this presenter passed in.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew;
import com.dormelin.weeye.view.fragment.BaseRecyclerFragment;
import com.dormelin.weeye.view.fragment.AlarmQueryParams;
import com.dormelin.weeye.view.fragment.AlarmLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;
import app.core.ChannelUtils;

import app.AppSession;

import app.util.CommonUtils2;

import com.fenrofen.base.util.db.AlertMsgDb;

import app.callback11.CallbackDispatcher;
import app.callback11.UserRequestManager;
import app.callback11.DeviceEventCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;

import app.json.SafeJsonArray;

import app.dispatch6.ChannelHolder;
import app.dispatch6.TaskDispatcher;
import app.dispatch6.ChimeRingCallback;
import dispatch6.EnableCallback;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.CallbackDispatcher2;

import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.CloudTracker;

import app.callbacks.ResponseCallbackAdapter;


import schedulers.Schedulers;

import io.reactivex.Observable;

import provider.SchedulerProvider;

import org.json.JSONArray;

public final class AlertMessagePresenter {
    /**
     * Secondary AI type IDs picked by the user; toIntArray turns them into the int array used both
     * in the SQL clause and as the loader's subEventTypes.
     */
    public ArrayList aiTypeFilter;
    /**
     * Opened lazily from context by the methods that need it.
     */
    public AlertMsgDb alertDatabase;
    public MessageDeviceAdapterNew messageAdapter;
    public boolean autoRefresh;
    /**
     * Never assigned in this class. Only markAllRead and the two filtered-list getters check it
     * for null before reading it.
     */
    public CameraInfo cameraInfo;
    /**
     * Selected day or month, never assigned here; each call formats it as yyyyMM, yyyyMMdd or
     * yyyy-MM-dd as it needs.
     */
    public Calendar calendar;
    public Context context;
    public SparseArray<int[]> aiTypeCache;
    public final BaseRecyclerFragment fragment;
    public List pendingDeleteList;
    public DeviceMessageStatus deviceStatus;
    public boolean isLockLog = false;
    public boolean isHistoryMsg = false;
    /**
     * One params object reused by every applyFilter call, so a field a call does not set keeps its
     * earlier value.
     */
    public final AlarmQueryParams messageFilterParams = new AlarmQueryParams(null);
    /**
     * -1 means no message-type filter: getAiTypeArray then returns null, and no type clause or
     * eventTypes array is produced.
     */
    public int msgTypeFilter = -1;
    /**
     * getFilteredAlarms clears and refills this same list each time, so every caller holds the one
     * shared instance.
     */
    public final ArrayList msgList = new ArrayList();
    /**
     * getAiFilteredAlarms clears and refills this same list each time, so earlier results change
     * under their holders.
     */
    public final ArrayList aiAlarmList = new ArrayList();
    public AlarmLoader messageFilter;
    /**
     * 0 maps to readFilter 0 and any other value to 1, and only when msgTypeFilter is 0.
     */
    public int readState = 0;
    public List stringFilterList;

    /**
     * The view must be a BaseRecyclerFragment or the cast throws ClassCastException. context stays
     * null unless the view is itself a Context, and initFromArguments replaces it later.
     */
    public AlertMessagePresenter(HuntingPreviewView huntingPreviewView) {
        ArrayList aiItemForTabStateList = new ArrayList();
        this.aiTypeFilter = aiItemForTabStateList;
        this.stringFilterList = new ArrayList();
        this.pendingDeleteList = new ArrayList();
        this.autoRefresh = true;
        Context context = null;
        if (huntingPreviewView instanceof Context) {
            context = (Context) huntingPreviewView;
        }
        this.context = context;
        this.fragment = (BaseRecyclerFragment) huntingPreviewView;
    }

    /**
     * Keys the session's rooms by their numeric device ID. An ID that does not parse is logged and
     * skipped, and a repeated ID keeps the last room. Each entry is cast to CameraInfo.
     */
    public static HashMap buildDeviceMap(AlertMessagePresenter alertMessagePresenter) {
        ArrayList arrayList = AppSession.getInstance().roomList;
        HashMap hashMap = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BaseDeviceInfo baseDeviceInfo = (CameraInfo) it.next();
            try {
                hashMap.put(Long.parseLong(baseDeviceInfo.getDeviceID()), baseDeviceInfo);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return hashMap;
    }

    /**
     * Returns null for an empty list, so callers treat the filter as absent. When 27 is present it
     * ends up twice: [3, 27] gives size 3, the loop fills [3, 27, 0], and the last slot becomes
     * 27, giving [3, 27, 27].
     */
    public static int[] toIntArray(ArrayList arrayList) {
        Integer num = 27;
        if (arrayList.size() == 0) {
            return null;
        }
        int size = arrayList.size();
        // Type 27 gets an extra slot at the end of the array
        if (arrayList.contains(num)) {
            size++;
        }
        int[] iArr = new int[size];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Integer) arrayList.get(i)).intValue();
        }
        if (arrayList.contains(num)) {
            size--;
            iArr[size] = 27;
        }
        return iArr;
    }

    /**
     * An empty list gives null, which markAllRead treats as no event clause; each element is cast
     * to String.
     */
    public static String[] toStringArray(List list) {
        if (list.isEmpty()) {
            return null;
        }
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = (String) list.get(i);
        }
        return strArr;
    }

    /**
     * Devices with evt below 1 skip the monthly dot query and ask only which days have alert
     * messages. The month key is formatted as yyyyMM, so March 2024 becomes "202403".
     */
    public final void loadMessages() {
        if (this.isLockLog) {
            Log.e("LOCK_LOG", "getLockLogMsghas 下拉刷新时获取红点");
            // A lock log device with evt below 1 gets no calendar query at all.
            if (this.deviceStatus.getEvt() >= 1) {
                DeviceManager.getInstance().getDoorLockCalendar(String.valueOf(this.deviceStatus.getDeviceID()), new SimpleDateFormat("yyyyMM", Locale.CHINA).format(this.calendar.getTime()), new ChimeRingCallback(this, 3));
                return;
            }
            return;
        }
        if (this.deviceStatus.getEvt() >= 1) {
            // The month reply goes to CallbackRouter kind 4; the cloud-status reply for older
            // devices goes to CallbackDispatcher kind 22.
            DeviceManager.getInstance().getWarnEventList(String.valueOf(this.deviceStatus.getDeviceID()), new SimpleDateFormat("yyyyMM", Locale.CHINA).format(this.calendar.getTime()), new CallbackRouter(this, 4));
        } else {
            DeviceManager.getInstance().getCloudStatus(this.deviceStatus.getDeviceID(), new CallbackDispatcher(this, 22));
        }
    }

    /**
     * Deletes only from the local database; the adapter still shows the rows until
     * the adapter's deleteSelected runs.
     */
    public final void deleteSelected() {
        if (this.alertDatabase == null) {
            this.alertDatabase = AlertMsgDb.getInstance(this.context);
        }
        // Each selected message is deleted in its own database call, using a single-element ID
        // list.
        Iterator it = this.messageAdapter.getSelectedItems().iterator();
        while (it.hasNext()) {
            this.alertDatabase.deleteAlertMsgIsRead(java.util.Collections.singletonList(((DeviceAlarmMessage) it.next()).getMsgID()));
        }
    }

    public final void markAllRead() {
        // Without cameraInfo there is no user ID for the where-clause, so nothing is marked.
        if (this.cameraInfo == null) {
            return;
        }
        if (this.alertDatabase == null) {
            this.alertDatabase = AlertMsgDb.getInstance(this.context);
        }
        // Rows match the selected day by prefix; for example, CREATE_DATE like '2024-03-05%'.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this.calendar.getTime());
        int[] aiTypeArray = getAiTypeArray(this.msgTypeFilter);
        int[] iArr = toIntArray(this.aiTypeFilter);
        String[] strArr = toStringArray(this.stringFilterList);
        long deviceID = this.deviceStatus.getDeviceID();
        int nvrChannelId = this.cameraInfo.getNvrChannelId();
        // NVR channel messages are stored under the device ID offset by the channel number
        if (nvrChannelId > 0) {
            // For device 42 on channel 2, the key becomes 42 + 2 * 10000000 = 20000042.
            deviceID += nvrChannelId * 10000000L;
        }
        AlertMsgDb alarmDbHelper = this.alertDatabase;
        Long userID = this.cameraInfo.getUserID();
        // Gives 0 for a master, so the test user_ids=0 or user_ids=? reduces to user_ids=0.
        Long subUserId = getSubUserId();
        // The update runs while holding the helper's monitor, so it cannot interleave with other
        // code synchronized on the same helper instance.
        synchronized (alarmDbHelper) {
            SQLiteDatabase writableDatabase = alarmDbHelper.dbOpenHelper.getWritableDatabase();
            if (writableDatabase.isOpen()) {
                String typeClause;
                if (aiTypeArray != null) {
                    StringBuilder typeBuilder = new StringBuilder();
                    // The first clause present opens two brackets: one for the whole filter group
                    // and one for itself.
                    typeBuilder.append(" and ( (");
                    for (int i = 0; i < aiTypeArray.length; i++) {
                        if (i != 0) {
                            typeBuilder.append(" or ");
                        }
                        typeBuilder.append("IMAGE_ALERT_TYPE=");
                        typeBuilder.append(aiTypeArray[i]);
                    }
                    typeClause = typeBuilder.append(") ").toString();
                } else {
                    typeClause = "";
                }
                String aiClause;
                if (iArr != null && iArr.length > 0) {
                    StringBuilder aiBuilder = new StringBuilder();
                    if (aiTypeArray == null) {
                        aiBuilder.append(" and ( (");
                    }else {
                        // Later clauses join the open group with or, so a row that matches any one
                        // filter is marked.
                        aiBuilder.append(" or (");
                    }
                    AlertMsgDb.appendIdList(aiBuilder, iArr);
                    aiClause = aiBuilder.append(") ").toString();
                } else {
                    aiClause = "";
                }
                String eventClause;
                if (strArr != null && strArr.length > 0) {
                    StringBuilder eventBuilder = new StringBuilder();
                    if (aiTypeArray == null && (iArr == null || iArr.length == 0)) {
                        eventBuilder.append(" and ( (");
                    }else {
                        eventBuilder.append(" or (");
                    }
                    AlertMsgDb.appendStringList(strArr, eventBuilder);
                    eventClause = eventBuilder.append(") ").toString();
                } else {
                    eventClause = "";
                }
                // The trailing ) closes the group bracket only when some clause opened it. For
                // example, a type array of [1, 2] alone gives " and ( (IMAGE_ALERT_TYPE=1 or
                // IMAGE_ALERT_TYPE=2) )". With no filters, only the day and user tests remain.
                writableDatabase.execSQL("update ALERT_MSG set IS_READ='Y' where device_id=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like '"
                        + format + "%'" + typeClause + aiClause
                        + (!TextUtils.isEmpty(typeClause) || !TextUtils.isEmpty(aiClause) || !TextUtils.isEmpty(eventClause) ? eventClause + ")" : eventClause),
                        new Object[]{Long.valueOf(deviceID), userID, subUserId});
            }
        }
    }

    /**
     * Returns null unless the status has a positive device ID. initFromArguments sets fields on
     * the result without a check, so it needs such a status.
     */
    public final AlarmLoader createMessageFilter() {
        DeviceMessageStatus status = this.deviceStatus;
        if (status != null && status.getDeviceID() > 0L) {
            // The loader reports through EnableCallback kind 3, and its listener is
            // HuntingListLoader kind 0.
            AlarmLoader messageFilter = new AlarmLoader(this.deviceStatus.getEvt(), String.valueOf(this.deviceStatus.getDeviceID()),
                    this.deviceStatus.getChannel(), new EnableCallback(this, 3));
            messageFilter.listener = new HuntingListLoader(this, 0);
            return messageFilter;
        }
        return null;
    }

    public final void loadUnreadCount() {
        // Requests the device's AI capability from the server; CallbackDispatcher2 kind 10 handles
        // the reply.
        DeviceManager.getInstance().getAiCapability(this.deviceStatus.getDeviceID() + "", new CallbackDispatcher2(this, 10));
    }

    /**
     * Deletes from the local database every message of the selected day that matches the current
     * filters. The device key is offset by the status channel; for example, device 42 on channel 1
     * becomes 10000042.
     */
    public final void queryMessages() {
        if (this.alertDatabase == null) {
            this.alertDatabase = AlertMsgDb.getInstance(this.context);
        }
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this.calendar.getTime());
        int[] aiTypeArray = getAiTypeArray(this.msgTypeFilter);
        int[] iArr = toIntArray(this.aiTypeFilter);
        String[] strArr = toStringArray(this.stringFilterList);
        long deviceID = this.deviceStatus.getDeviceID();
        int channel = this.deviceStatus.getChannel();
        long j = channel > 0 ? deviceID + channel * 10000000L : deviceID;
        AlertMsgDb alarmDbHelper = this.alertDatabase;
        Long userID = this.cameraInfo.getUserID();
        Long subUserId = getSubUserId();
        // These two return values are thrown away; the delete uses only the parameters passed
        // below.
        getNextMonthKey();
        this.calendar.get(5);
        alarmDbHelper.deleteAlertMsgByFilter(aiTypeArray, iArr, strArr, j, format, userID, subUserId);
    }

    public final void loadDayEvents() {
        // The day key is yyyyMMdd, for example 20240305, and dispatcher kind 4 receives the
        // summary reply.
        String format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(this.calendar.getTime());
        DeviceManager instance = DeviceManager.getInstance();
        instance.getAiSummaryDesc(this.deviceStatus.getDeviceID() + "", format, new app.dispatch6.CallbackDispatcher(this, 4));
    }

    public final ArrayList getAiFilteredAlarms() {
        ArrayList arrayList = this.aiAlarmList;
        // Cleared first so no earlier result lingers; the list stays empty when there is no camera
        // or its ai value is below 1.
        arrayList.clear();
        BaseDeviceInfo baseDeviceInfo = this.cameraInfo;
        if (baseDeviceInfo == null || baseDeviceInfo.getAi() < 1) {
            return arrayList;
        }
        ChannelUtils.INSTANCE.addAiTypes(this.cameraInfo, arrayList, getCustomAiList());
        return arrayList;
    }

    public final List getCustomAiList() {
        // The storage key is the user-prefixed device ID followed by customAiList. A missing or
        // empty stored string yields an empty list, not null.
        String concat = CommonUtils2.prefixWithUserId(this.deviceStatus.getDeviceID() + "");
        String concat2 = MiscUtils.concat(concat, "customAiList");
        String str = CloudTracker.defaultStore.decodeString(concat2);
        List arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            // The stored JSON is read as a list of strings via StringListTypeToken.
            arrayList = (List) GsonUtil.fromJsonWithType(str, new StringListTypeToken());
        }
        return arrayList;
    }

    public final ArrayList getFilteredAlarms() {
        ArrayList arrayList = this.msgList;
        arrayList.clear();
        if (this.cameraInfo == null) {
            return arrayList;
        }
        ChannelUtils.INSTANCE.addEventTypes(this.cameraInfo, arrayList, getCustomAiList());
        return arrayList;
    }

    /**
     * Synchronized on the presenter. It passes the device ID with no channel offset, together with
     * the user and sub-user IDs.
     */
    public final synchronized ArrayList queryMessagesByType(int i) {
        if (this.alertDatabase == null) {
            this.alertDatabase = AlertMsgDb.getInstance(this.context);
        }
        return (ArrayList) this.alertDatabase.getDays(this.deviceStatus.getDeviceID(), this.cameraInfo.getUserID(), getSubUserId(), i);
    }

    public final int getNextMonthKey() {
        // Adds one to the yyyyMM number, so March 2024 gives 202404.
        return Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(this.calendar.getTime())) + 1;
    }

    public final void loadNewestMsgDate() {
        if (this.isLockLog) {
            Log.e("LOCK_LOG", "getNewestMsgDate 初始化时获取门锁日志日期");
            // The lock log date is read on the io scheduler and delivered on the main thread to
            // MessageDateCallback kind 0.
            Observable.create(new HuntingListLoader(this, 1)).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread()).subscribe(new MessageDateCallback(this, 0));
            return;
        }
        Observable asyncTask22 = Observable.create(new HuntingListLoader(this, 5));
        Observable asyncTask23 = Observable.create(new HuntingListLoader(this, 4));
        HuntingListLoader huntingListLoader = new HuntingListLoader(this, 2);
        // zip waits until both sources (HuntingListLoader kinds 5 and 4) emit, combines them with
        // kind 2, and hands the result to MessageDateCallback kind 1 on the main thread.
        Observable.zip(asyncTask22, asyncTask23, huntingListLoader).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread())
                .subscribe(new MessageDateCallback(this, 1));
    }

    public final long getSubUserId() {
        // A sub-user's own ID is passed as subUserId to the database calls; a master uses 0.
        if (!this.cameraInfo.isMaster()) {
            return CommonHelper.getUserId();
        }
        return 0;
    }

    /**
     * Must run before the other methods, which read the deviceStatus, messageAdapter and
     * messageFilter set here. The adapter gets cameraInfo's current reference, so a later
     * reassignment of the field does not reach it.
     */
    public final void initFromArguments(Context context3, Bundle bundle) {
        this.context = context3;
        this.deviceStatus = (DeviceMessageStatus) bundle.getSerializable("msg");
        this.isLockLog = bundle.getBoolean("lock_log", false);
        this.isHistoryMsg = bundle.getBoolean("history_msg", false);
        MessageDeviceAdapterNew messageDeviceAdapterNew = new MessageDeviceAdapterNew(this.context, (HuntingPreviewView) this.fragment, this.isLockLog);
        this.messageAdapter = messageDeviceAdapterNew;
        messageDeviceAdapterNew.cameraInfo = this.cameraInfo;
        // Item clicks go to HuntingListLoader kind 3; the adapter listener is ChannelHolder kind
        // 7, bound to the passed context.
        messageDeviceAdapterNew.setOnItemClickListener(new HuntingListLoader(this, 3));
        this.messageAdapter.listener = new ChannelHolder(7, this, context3);
        AlarmLoader createMessageFilter = createMessageFilter();
        this.messageFilter = createMessageFilter;
        // The lock log and history flags are copied into the loader, so changing isLockLog later
        // does not change the loader.
        createMessageFilter.isAlarmMode = this.isLockLog;
        createMessageFilter.isCloud = this.isHistoryMsg;
        loadNewestMsgDate();
        // Custom AI types are fetched from the server here, and CustomAiHandlerAlt receives the
        // reply.
        DeviceManager.getInstance().getCustomAiList(this.deviceStatus.getDeviceID() + "", new CustomAiHandlerAlt(this));
    }

    /**
     * Lock logs ignore the date and delete the selected entries. Devices with evt 1 or more delete
     * the whole day on the server, keyed like 20240305. Other devices only drop the selected rows
     * from the adapter and send the fragment position 1.
     */
    public final void onDateSelected(Date date) {
        if (this.isLockLog) {
            deleteAlarms();
            return;
        }
        String format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (this.deviceStatus.getEvt() >= 1) {
            DeviceManager.getInstance().deleteEventsByDay(String.valueOf(this.cameraInfo.getDeviceID()), format, new MultiCallback2(this, 26));
            return;
        }
        this.messageAdapter.deleteSelected();
        ((HuntingPreviewView) this.fragment).onPosition(1);
    }

    /**
     * Sends markAlarmMsg for this device with app, language and source parameters. Login fields
     * are added only when a user is logged in, and a ListSorter receives the reply.
     */
    public final void markAlarmMsgRead() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        long deviceID = this.deviceStatus.getDeviceID();
        ListSorter callback = new ListSorter();
        UserRequestManager.getInstance();
        HashMap map = new HashMap();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (CommonHelper.isLoggedIn()) {
            map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParam((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        map.put("sourceApp", AppConfig2.deviceType);
        String deviceId = String.valueOf(deviceID);
        if (deviceId != null) {
            map.put("deviceID", deviceId);
        }
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/markAlarmMsg.action", builder);
        HttpRequestBase request = new HttpRequest2(url);
        request.headers(SdkUtils.getHeaders("/ppstrongs/markAlarmMsg.action"));
        // The user token is left out of the logged parameters
        HashMap loggedParams = new HashMap(map);
        loggedParams.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(loggedParams));
        request.params(map);
        // The request is tagged with the DeviceManager instance.
        request.tag = deviceManager;
        request.execute(new StringResponseHandler(new ResponseCallbackAdapter(callback)));
    }

    /**
     * Message IDs are collected for every selected row, and event times only for rows that have
     * one. When evt is below 1 or no event time exists, rows leave the database and adapter at
     * once and the fragment gets position 2. Otherwise the server deletes them, and the IDs travel
     * with the callback.
     */
    public final void deleteAlarms() {
        ArrayList<DeviceAlarmMessage> selectedItems = this.messageAdapter.getSelectedItems();
        ArrayList msgIds = new ArrayList();
        ArrayList eventTimes = new ArrayList();
        for (DeviceAlarmMessage deviceAlarmMessage : selectedItems) {
            if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                eventTimes.add(deviceAlarmMessage.getEventTime());
            }
            msgIds.add(Long.valueOf(deviceAlarmMessage.getMsgID()));
        }
        if (this.deviceStatus.getEvt() < 1) {
            // alertDatabase is not opened in this method, so an earlier call must have created it.
            this.alertDatabase.deleteAlertMsgIsRead(msgIds);
            this.messageAdapter.deleteSelected();
            ((HuntingPreviewView) this.fragment).onPosition(2);
        } else if (eventTimes.size() > 0) {
            if (this.isLockLog) {
                // Door lock events are deleted through the door lock event API
                DeviceManager deviceManager = DeviceManager.getInstance();
                String deviceId = String.valueOf(this.cameraInfo.getDeviceID());
                TaskDispatcher taskDispatcher = new TaskDispatcher(5, this, msgIds);
                UserRequestManager.getInstance();
                JSONArray indexList = new SafeJsonArray();
                // Event times become a JSON array string, sent as the indexList parameter.
                for (int i = 0; i < eventTimes.size(); i++) {
                    indexList.put(eventTimes.get(i));
                }
                RequestParams params = new RequestParams(5);
                params.put("indexList", indexList.toString());
                params.put("deviceID", deviceId);
                StringBuilder builder = new StringBuilder();
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/doorlock/event/delete", builder);
                HttpRequest request = new HttpRequest(url);
                request.params(OooO0o_2.OooOo00("/v1/app/doorlock/event/delete", request, params));
                request.tag = deviceManager;
                request.execute(new StringResponseHandler(new DeviceEventCallback(taskDispatcher, 6)));
            } else {
                // Non-lock devices delete by event time; ActionDispatcher kind 7 keeps msgIds for
                // the reply.
                DeviceManager.getInstance().deleteEventsByIndex(String.valueOf(this.cameraInfo.getDeviceID()), eventTimes, new ActionDispatcher(7, this,
                        msgIds));
            }
        } else {
            this.alertDatabase.deleteAlertMsgIsRead(msgIds);
            this.messageAdapter.deleteSelected();
            ((HuntingPreviewView)this.fragment).onPosition(2);
        }
    }

    /**
     * With no loader, the fragment is given z with both other flags false, and nothing loads.
     * Otherwise the shared params receive type, sub-type and service filters, and z chooses
     * loadMore over refresh; both get the adapter's current rows.
     */
    public final void applyFilter(boolean z) {
        if (this.messageFilter == null) {
            ((HuntingPreviewView) this.fragment).onStateChanged(z, false, false);
            return;
        }
        int[] aiTypeArray = getAiTypeArray(this.msgTypeFilter);
        AlarmQueryParams alarmQueryParams = this.messageFilterParams;
        // eventTypes and pushTypes both receive the same cached array for msgTypeFilter.
        alarmQueryParams.eventTypes = aiTypeArray;
        alarmQueryParams.subEventTypes = toIntArray(this.aiTypeFilter);
        alarmQueryParams.serviceTypes = toStringArray(this.stringFilterList);
        alarmQueryParams.pushTypes = getAiTypeArray(this.msgTypeFilter);
        // readFilter is set only for type 0; for other types it keeps whatever an earlier call
        // set.
        if (this.msgTypeFilter == 0) {
            alarmQueryParams.readFilter = this.readState == 0 ? 0 : 1;
        }
        this.messageFilter.selectedDate = this.calendar.getTime();
        this.messageFilter.updatePageData(alarmQueryParams);
        StringBuilder builder = new StringBuilder("msgTypeArr=");
        int[] iArr = (int[]) alarmQueryParams.eventTypes;
        StringBuilder logBuilder = builder.append(iArr != null ? Arrays.toString(iArr) : "null").append(" aiTypeArr=");
        int[] iArr2 = (int[]) alarmQueryParams.subEventTypes;
        CommonHelper.appendAndSend(iArr2 != null ? Arrays.toString(iArr2) : "null", "MessgageFilter postDeviceAlarmMessageData:", logBuilder);
        if (z) {
            this.messageFilter.loadMore(0, this.messageAdapter.getData());
            return;
        }
        this.messageFilter.refresh(0, this.messageAdapter.getData());
    }

    /**
     * Results are cached per type in a SparseArray created on first use, and -1 returns null
     * without touching the cache. A null lookup result is stored but counts as missing, so it is
     * looked up again next time.
     */
    public final int[] getAiTypeArray(int i) {
        if (i == -1) {
            return null;
        }
        if (this.aiTypeCache == null) {
            this.aiTypeCache = new SparseArray(16);
        }
        if (((int[]) this.aiTypeCache.get(i)) == null) {
            int[] messageTypeIds = ChannelUtils.INSTANCE.getMatchedMsgTypes(i);
            this.aiTypeCache.put(i, messageTypeIds);
        }
        return (int[]) this.aiTypeCache.get(i);
    }

    /** Bumped by each reload for another device (MessageDeviceFragment), so a reply begun under an earlier count is known to be stale. */
    public int requestCount;
    /** The message page last asked for; a reload for another device starts again from 0. */
    public int page;
}
