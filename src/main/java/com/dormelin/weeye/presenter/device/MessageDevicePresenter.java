/*
 * Loads, filters and deletes one device's alarm messages for a message screen, and keeps the view,
 * a list adapter and a local message database in step. initData, or later updateNewDeviceMsg,
 * takes the device status, builds an AlarmMsgLoader whose results fill the adapter, and runs
 * getNewestMsgDate to pick the day to show. The view then calls postDeviceAlarmMessageData, which
 * turns the current event, call-tab and AI filters into request data for that loader. Delete and
 * mark-read calls act on the server through FenrofenUser and on local rows through AlertMsgDb;
 * many of them read calendar and cameraInfo, so both must be set first.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.SingleObserver;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.AlarmMsgTypeSelectDialog;
import com.dormelin.weeye.view.InputPwdDialog;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew;
import com.dormelin.weeye.view.fragment.AlarmMsgLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * calendar holds the selected day and must be set before any query, delete or mark-by-date call.
 * cameraInfo is filled by the loader's device-info callback, not by initData.
 */
public class MessageDevicePresenter implements MessageDeviceContract.Presenter {

    private Context context;
    private MessageDeviceContract.View view;

    /**
     * The adapter is created in initData; its data list is the buffer the loader pages into and
     * the source of every "selected items" operation.
     */
    private MessageDeviceAdapterNew messageDeviceAdapter;
    private DeviceMessageStatus msgInfo;
    private CameraInfo cameraInfo;
    private AlertMsgDb alertMsgDb;
    private AlarmMsgLoader alarmMsgLoader;
    /**
     * tag is a generation counter: updateNewDeviceMsg increments it so that responses built for an
     * earlier device fail the tag check in the loader's onSuccess and are dropped.
     */
    private AlarmMsgLoader.RequestData requestData = new AlarmMsgLoader.RequestData(0, null);
    private Calendar calendar;
    private Handler alarmVideoHandler;
    /**
     * Caches the event-type to stored-message-type arrays from getRealMatchedMsgType; it is
     * created lazily on first lookup.
     */
    private SparseArray<int[]> matchedRelationshipMap;
    /**
     * isAlarmVideoExist starts true, so the adapter is only told when the combined cloud or SD
     * state turns false, and again when it changes back.
     */
    private boolean isAlarmVideoExist = true, isCloudAvailable = true, isSdCardAvailable = true;
    private boolean isDestroyed = false;
    /**
     * Makes the cloud and SD check in getAlarmVideoState run once per device; updateNewDeviceMsg
     * sets it back to true.
     */
    private boolean isFirstPullVideoState = true;

    //用于消息筛选
    private int curEventType = -1;
    /**
     * Filter options offered to the dialog; getEventTypeList and getAiTypeList rebuild these lists
     * from cameraInfo on every call.
     */
    private final List<AlarmMsgTypeSelectDialog.AlarmMsgType> eventTypeList = new ArrayList<>();
    private final List<AlarmMsgTypeSelectDialog.AiType> aiTypeList = new ArrayList<>();
    /**
     * Only read when curEventType is 0: tab 0 sends callType 0, any other tab sends 1.
     */
    private int curCallTabIndex = 0;
    private ArrayList<Integer> curAiTypeList = new ArrayList<>();

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * When the view is itself a Context it is kept at once, so the context is usable before
     * initData replaces it.
     */
    @Inject
    public MessageDevicePresenter(MessageDeviceContract.View view) {
        if (view instanceof Context) {
            this.context = (Context) view;
        }
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        this.context = context;
        // The bundle is read as arguments, not restored state; a missing "msg" entry leaves
        // msgInfo null, and createAlarmMsgLoader then returns null.
        msgInfo = (DeviceMessageStatus) savedInstanceState.getSerializable("msg");
        messageDeviceAdapter = new MessageDeviceAdapterNew(context, view);
        messageDeviceAdapter.setCameraInfo(cameraInfo);
        // Item clicks only toggle selection while the adapter is in edit mode; outside it they do
        // nothing here.
        messageDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (messageDeviceAdapter.isEditMode) {
                this.view.selectItemView(view, position);
            }
        });
        // Clicking an encrypted image asks for a password and tries it on that item's image;
        // returning true marks the click as handled.
        messageDeviceAdapter.setOnEncodedImgClickListener(position -> {
            new InputPwdDialog(context, new FenrofenSetPwdDeviceListener() {
                @Override
                public void onSuccess(String pwd) {
                    DeviceAlarmMessage deviceAlarmMessage = messageDeviceAdapter.getItem(position);
                    if (deviceAlarmMessage == null) {
                        return;
                    }
                    int res;
                    // Items with an event time decode imageUrl, the others imageUrl1; the same
                    // event-time test later decides whether a short video is played.
                    if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                        res = FenrofenMediaUtil.decodePic(deviceAlarmMessage.getImageUrl(), pwd, null);
                    } else {
                        res = FenrofenMediaUtil.decodePic(deviceAlarmMessage.getImageUrl1(), pwd, null);
                    }
                    // A result of 0 counts as a correct password. It is saved for the device
                    // serial, and written to MMKV only when no video password is stored yet, after
                    // the key is first added to MMKV's delete list.
                    if (res == 0) {
                        CloudPwdHelper.savePwd(cameraInfo.getSnNum(), pwd);
                        if (TextUtils.isEmpty(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                            MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), pwd);
                        }
                        // Reloading from page 0 with the adapter's own data redraws the list, so
                        // the other images of this device can be shown with the saved password.
                        alarmMsgLoader.refresh(0, messageDeviceAdapter.getData());
                        if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                            MessageDevicePresenter.this.view.startPlayCloudShorVideo(position);
                        }
                    } else {
                        ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                    }
                }

                @Override
                public void onFailed() {

                }
            }).show();
            return true;
        });
        alarmMsgLoader = createAlarmMsgLoader();
        getNewestMsgDate();
    }

    /**
     * Returns null when there is no device status or the device id is not positive;
     * postDeviceAlarmMessageData then just ends the refresh.
     */
    private AlarmMsgLoader createAlarmMsgLoader() {
        if (msgInfo == null || msgInfo.getDeviceID() <= 0) {
            return null;
        }
        AlarmMsgLoader alarmMsgLoader = new AlarmMsgLoader(msgInfo.getEvt(), String.valueOf(msgInfo.getDeviceID()), msgInfo.getChannel(), new AlarmMsgLoader.LoadListener() {
            @Override
            public void onError(boolean isLoadMore, AlarmMsgLoader.RequestData request, int errorCode, String errorMsg) {
                // On error the refresh stops with the error flag set, and the view shows the
                // message text in its error view.
                view.onRefreshComplete(isLoadMore, true, false);
                view.bindErrorView(errorMsg);
            }

            @Override
            public void onSuccess(boolean isLoadMore, boolean isEnd, AlarmMsgLoader.RequestData request, List<DeviceAlarmMessage> dataList) {
                // request is the shared requestData object passed through setRequestData, so a
                // response only passes when its tag still equals the current generation; otherwise
                // the loading and pull state is reset and the data is discarded.
                if (request.tag != requestData.tag) {
                    view.showLoadingView(null, false);
                    view.setPullRefreshMode(PullToRefreshBase.Mode.BOTH);
                    view.onRefreshComplete(isLoadMore, false, false);
                    Log.e("MessageDevicePresenter", "data changed,drop pre data! ---");
                    return;
                }
                Logger.i("dealDbData", "dataListSize=" + dataList.size() + " isLoadMore=" + isLoadMore + " isEnd3=" + isEnd);
                //数据处理
                if (isEnd) {
                    view.setPullRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    view.setPullRefreshMode(PullToRefreshBase.Mode.BOTH);
                }
                Logger.i("dealDbData", "dataListSize2=" + dataList.size() + " isLoadMore= isLoadMore=" + isLoadMore + " isEnd3=" + isEnd);
                List<DeviceAlarmMessage> data = messageDeviceAdapter.getData();
                // The adapter's list is cleared and replaced with dataList on both refresh and
                // load more, so the loader's list is taken as the full content to show.
                data.clear();
                data.addAll(dataList);
                view.showLoadingView(null, false);
                view.onRefreshComplete(isLoadMore, false, isEnd);
                messageDeviceAdapter.setCameraInfo(cameraInfo);
                messageDeviceAdapter.notifyDataSetChanged();
                // Marked days come from the local database for the month key from getOwner, not
                // from the page just loaded.
                view.showPoints(getHasMsgDays(getOwner()));
                if (cameraInfo.isFrequentAlarm()) {
                    view.showAlarmDialog(cameraInfo);
                }
                // An empty result shows the empty view; any data makes the delete control visible.
                if (messageDeviceAdapter.getData().isEmpty()) {
                    view.bindEmptyView();
                } else {
                    view.showDeleteView(true);
                }
            }
        });
        // Each device-info callback replaces cameraInfo; the filter view is hidden only for
        // devTypeID 15.
        alarmMsgLoader.setDeviceInfoCallback(cameraInfo -> {
            this.cameraInfo = cameraInfo;
            if (cameraInfo != null) {
                view.showHideFilterView(cameraInfo.getDevTypeID() != 15);
            }
        });
        return alarmMsgLoader;
    }

    public void updateNewDeviceMsg(DeviceMessageStatus msgInfo) {
        // The tag bump comes before cancelling, so a response that still arrives from the old
        // loader fails the tag check.
        requestData.tag++;
        if (alarmMsgLoader != null) {
            alarmMsgLoader.cancel();
        }
        FenrofenUser.getInstance().cancelRequest();
        this.msgInfo = msgInfo;
        this.curEventType = -1;
        // clear() empties the very list last passed to setCurAiTypeList, since that setter keeps
        // the caller's reference.
        this.curAiTypeList.clear();
        curCallTabIndex = 0;
        isFirstPullVideoState = true;
        alarmMsgLoader = createAlarmMsgLoader();
        getNewestMsgDate();
    }

    /**
     * 获取报警视频状态
     */
    private void getAlarmVideoState(CameraInfo cameraInfo) {
        // Both checks run once per device; the cloud result is applied first and may change the
        // adapter before the SD card answer arrives.
        if (isFirstPullVideoState) {
            isFirstPullVideoState = false;
            updateAlarmVideoStateByCloudState(cameraInfo);
            updateAlarmVideoStateBySdCardState(cameraInfo);
        }
    }

    /**
     * @param isDelayUpdate true: the adapter is updated at once; false: the update is posted with a one second delay
     */
    private void updateAlarmVideoState(boolean isCloudAvailable, boolean isSdCardAvailable, boolean isDelayUpdate) {
        if (isDestroyed) {
            Log.e("MessageDevicePresenter", "updateAlarmVideoState: destroy");
            return;
        }
        // The adapter is only told about the combined state, video being available from either
        // cloud or SD card, and only when that value differs from the last one stored.
        boolean isAlarmVideoExist = isCloudAvailable || isSdCardAvailable;
        boolean isAlarmVideoExistBefore = this.isAlarmVideoExist;
        if (isAlarmVideoExist == isAlarmVideoExistBefore) {
            return;
        }
        this.isAlarmVideoExist = isAlarmVideoExist;
        if (isDelayUpdate) {
            this.messageDeviceAdapter.setAlarmVideoExist(isAlarmVideoExist);
            return;
        }
        // The handler is created lazily on the main looper; clearing pending messages first means
        // only the latest state is applied after the one-second delay, with what 1 for available
        // and 0 for not.
        if (alarmVideoHandler == null) {
            alarmVideoHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Checked again when the message runs, since onDestroy may happen during the
                    // delay.
                    if (isDestroyed) {
                        return;
                    }
                    messageDeviceAdapter.setAlarmVideoExist(msg.what == 1);
                }
            };
        }
        alarmVideoHandler.removeCallbacksAndMessages(null);
        alarmVideoHandler.sendEmptyMessageDelayed(isAlarmVideoExist ? 1 : 0, 1 * 1000);
    }

    private void updateAlarmVideoStateByCloudState(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return;
        }
        // Only cloud status 3 counts as available; any other value marks cloud video as absent.
        this.isCloudAvailable = cameraInfo.getCloudStatus() == 3;
        updateAlarmVideoState(isCloudAvailable, this.isSdCardAvailable, true);
    }

    private void updateAlarmVideoStateBySdCardState(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return;
        }
        boolean isIotHub = FenrofenUser.getInstance().isIothub(cameraInfo);
        // SD card state is queried only for devices FenrofenUser reports as iothub; for others
        // isSdCardAvailable keeps its previous value.
        if (!isIotHub) {
            return;
        }
        // The SDK call below takes no device argument, so the current camera is set on FenrofenUser
        // first.
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        FenrofenUser.getInstance().getSDCardInfo(new ISDCardInfoCallback() {
            @Override
            public void onSuccess(SDCardInfo sdCardInfo) {
                // Only SD status 1 counts as available. A failed query leaves the previous SD
                // value unchanged.
                isSdCardAvailable = sdCardInfo.getSdStatus() == 1;
                updateAlarmVideoState(isCloudAvailable, isSdCardAvailable, true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    private void getNewestMsgDate() {
        // Two day lists are fetched: getAlertMsgHas for the device and channel, and the monthly
        // list from getAlertListRed; both emit an empty list on failure so zip still pairs them.
        Observable<List<String>> alertOld = getAlertMsgHasOld();
        Observable<List<String>> alertNew = getAlertMsgHasNew();
        // zip combines the first emission of each source through handleOldAndNew into one
        // de-duplicated list of day strings; the network calls run on the io scheduler and the
        // result is handled on the main thread.
        Observable.zip(alertOld, alertNew, this::handleOldAndNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        AlertMsgDb alertMsgDb = AlertMsgDb.getInstance(context);
                        long selfUserId = FenrofenUser.getInstance().getUserInfo().getUserID();
                        // Without a cached entry for the device, the database lookup uses the
                        // current user id for the device owner and -1 for the second id.
                        long deviceUserId = selfUserId;
                        long oldestMsgUserId = -1;
                        Map<Long, CameraInfo> cachedDevices = getCachedDevices();
                        if (cachedDevices.containsKey(msgInfo.getDeviceID())) {
                            CameraInfo cameraInfo = cachedDevices.get(msgInfo.getDeviceID());
                            if (cameraInfo != null) {
                                // For a cached device, the second id is 0 when this user is the
                                // master and the user's own id otherwise, and the device owner id
                                // comes from the cached record.
                                selfUserId = cameraInfo.isMaster() ? 0 : selfUserId;
                                deviceUserId = cameraInfo.getUserID();
                                oldestMsgUserId = selfUserId;
                            }
                        }
                        String newestMsgDate = alertMsgDb.getNewestMsgTimeByDevice(deviceUserId, oldestMsgUserId, msgInfo.getDeviceID());
                        Date newestMsg = null;
                        if (!TextUtils.isEmpty(newestMsgDate)) {
                            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            try {
                                newestMsg = spf.parse(newestMsgDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        Date newestServer = null;
                        // Server days are "yyyyMMdd" strings, sorted so the largest number, the
                        // latest day, comes first; an unparseable pair compares as equal and keeps
                        // its order.
                        if (strings != null && !strings.isEmpty()) {
                            if (strings.size() > 1) {
                                Collections.sort(strings, new Comparator<String>() {
                                    @Override
                                    public int compare(String lhs, String rhs) {
                                        int leftTime, rightTIme;
                                        try {
                                            leftTime = Integer.parseInt(lhs);
                                            rightTIme = Integer.parseInt(rhs);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            return 0;
                                        }
                                        return -leftTime + rightTIme;//从大到小排序
                                    }
                                });
                            }
                            String newestDateStr = strings.get(0);
                            SimpleDateFormat spf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                            if (!TextUtils.isEmpty(newestDateStr)) {
                                try {
                                    newestServer = spf.parse(newestDateStr);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Picks the later of the newest local message time and the newest server
                        // day. The server day starts at midnight, so a local message later on that
                        // same day still wins; for example, a local time of 10:00 on day D beats a
                        // server day of D. With neither date available, today is used.
                        Date newerDate;
                        if (newestMsg != null) {
                            if (newestServer != null && newestMsg.getTime() - newestServer.getTime() <= 0) {
                                newerDate = newestServer;
                            } else {
                                newerDate = newestMsg;
                            }
                        } else if (newestServer != null) {
                            newerDate = newestServer;
                        } else {
                            newerDate = new Date();
                        }
                        Log.e("ffff", "onSuccess: newestMsgDate=" + newestMsgDate + "\nserver=" + strings + "\nnewer=" + newerDate);
                        view.selectDate(newerDate);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the calendar is reset to now and the view reloads the list
                        // directly.
                        calendar = Calendar.getInstance();
                        view.onRefresh();
                    }
                });
    }

    private Map<Long, CameraInfo> getCachedDevices() {
        List<CameraInfo> cacheDeviceList = Preference.getPreference().getCacheDeviceList();
        Map<Long, CameraInfo> map = new HashMap<>();
        // Devices whose id string is not a number are skipped, so they are never found by id
        // later.
        for (CameraInfo cameraInfo : cacheDeviceList) {
            try {
                map.put(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private List<String> handleOldAndNew(List<String> oldList, List<String> newLisst) {
        // A HashSet drops days present in both lists but also loses order, which is why the caller
        // sorts the result.
        HashSet<String> set = new HashSet<>(oldList);
        set.addAll(newLisst);
        return new ArrayList<>(set);
    }

    private Observable<List<String>> getAlertMsgHasOld() {
        return Observable.create(emitter -> FenrofenUser.getInstance().getAlertMsgHas(msgInfo.getDeviceID(), msgInfo.getChannel(), new IBaseModelCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                emitter.onNext(strings);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                emitter.onNext(new ArrayList<>());
            }
        }));
    }

    private Observable<List<String>> getAlertMsgHasNew() {
        return Observable.create(emitter -> {
            // Devices with evt below 1 have no monthly list and emit an empty list at once without
            // a request.
            if (msgInfo.getEvt() < 1) {
                emitter.onNext(new ArrayList<>());
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.CHINA);
            // The month asked for is taken from calendar, which must therefore be set before
            // getNewestMsgDate runs.
            String yearMonth = format.format(calendar.getTime());
            FenrofenUser.getInstance().getAlertListRed(String.valueOf(msgInfo.getDeviceID()), yearMonth, new IBaseModelCallback() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        BaseJSONObject baseJSONObject = new BaseJSONObject(((ResponseData) o).getResult());
                        // The day list is read from result.msg in the response, and each element
                        // is taken as a string.
                        BaseJSONArray msg = baseJSONObject.optBaseJSONObject("result").optBaseJSONArray("msg");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < msg.length(); i++) {
                            list.add(msg.get(i).toString());
                        }
                        emitter.onNext(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        emitter.onNext(new ArrayList<>());
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    emitter.onNext(new ArrayList<>());
                }
            });
        });
    }

    /**
     * evt of 1 or more queries the month's day list through getAlertListRed, and other devices use
     * getAlertMsgHas. A JSON error in the first path reports null to the view, as a failed request does.
     */
    public void getAlertMsghas() {
        // The monthly path asks for the month of calendar, so calendar must be set before this
        // call.
        if (msgInfo.getEvt() >= 1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.CHINA);
            String yearMonth = format.format(calendar.getTime());
            FenrofenUser.getInstance().getAlertListRed(String.valueOf(msgInfo.getDeviceID()), yearMonth, new IBaseModelCallback() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        BaseJSONObject baseJSONObject = new BaseJSONObject(((ResponseData) o).getResult());
                        BaseJSONArray msg = baseJSONObject.optBaseJSONObject("result").optBaseJSONArray("msg");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < msg.length(); i++) {
                            list.add(msg.get(i).toString());
                        }
                        view.showAlertMsgHas(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showAlertMsgHas(null);
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    view.showAlertMsgHas(null);
                }
            });
        } else {
            // This path passes only the device id, while the one in getAlertMsgHasOld also passes
            // the channel.
            FenrofenUser.getInstance().getAlertMsgHas(msgInfo.getDeviceID(), new IBaseModelCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> strings) {
                    view.showAlertMsgHas(strings);
                }

                @Override
                public void onFailed(int i, String s) {
                    view.showAlertMsgHas(null);
                }
            });
        }
    }

    @Override
    public void postDeviceAlarmMessageData(boolean isLoadMore) {
        if (alarmMsgLoader == null) {
            view.onRefreshComplete(isLoadMore, false, false);
            return;
        }
        //设置请求参数
        requestData.msgTypeArr = toMatchedDeviceAlarmMsgType(curEventType);
        requestData.aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);
        // callType is only written for event type 0, so for other types requestData keeps whatever
        // callType was set before.
        if (curEventType == 0) {
            requestData.callType = curCallTabIndex == 0 ? 0 : 1;
        }
        // The loader is given the selected day and the shared requestData, whose tag is what
        // onSuccess compares against later.
        alarmMsgLoader.setDate(calendar.getTime());
        alarmMsgLoader.setRequestData(requestData);
        Logger.i("MessgageFilter postDeviceAlarmMessageData:",
                "msgTypeArr=" + (requestData.msgTypeArr != null ? Arrays.toString(requestData.msgTypeArr) : "null") + " aiTypeArr=" + (requestData.aiTypeArr != null ? Arrays.toString(requestData.aiTypeArr) : "null"));
        // Both paths pass the adapter's current list to the loader, and onSuccess later replaces
        // that list.
        if (isLoadMore) {
            alarmMsgLoader.loadMore(0, messageDeviceAdapter.getData());
        } else {
            alarmMsgLoader.refresh(0, messageDeviceAdapter.getData());
        }
    }

    /**
     * Synchronized so the lazily opened database handle is only assigned by one thread at a time;
     * needs cameraInfo and msgInfo to be set.
     */
    public synchronized List<Integer> getHasMsgDays(int owner) {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        return alertMsgDb.getDays(getMsgInfo().getDeviceID(), cameraInfo.getUserID(), getUserIds(), owner);
    }

    /**
     * Returns the "yyyyMM" month of calendar as an integer plus one. The +1 is not carried into a
     * year, so a December gives a value ending in 13.
     */
    public int getOwner() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        String yearMonth = format.format(calendar.getTime());
        return Integer.parseInt(yearMonth) + 1;
    }

    private int getCalendarDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A master account queries with user id 0; any other user queries with their own id.
     */
    private long getUserIds() {
        return cameraInfo.isMaster() ? 0 : FenrofenUser.getInstance().getUserInfo().getUserID();
    }

    public void changeDbStatus(DeviceAlarmMessage deviceAlarmMessage) {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        // Only the local read flag for this message id changes; the server is not told here.
        alertMsgDb.updateAlertMsgIsRead(deviceAlarmMessage.getMsgID());
    }


    /**
     * 设置选中项为已读状态
     */
    public void changeDbReadStatus() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        // Covers only the rows selected in the adapter; an empty selection changes nothing.
        List<DeviceAlarmMessage> list = messageDeviceAdapter.getSelectedItems();
        for (DeviceAlarmMessage deviceAlarmMessage : list) {
            alertMsgDb.updateAlertMsgIsRead(deviceAlarmMessage.getMsgID());
        }
    }

    public void changeDbReadStatusByDate() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        // The database is matched on the "yyyy-MM-dd" day plus the same type and AI filters the
        // list request uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = format.format(calendar.getTime());
        int[] msgTypeArr = toMatchedDeviceAlarmMsgType(curEventType);
        int[] aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);
        long deviceId = getMsgInfo().getDeviceID();
        // Here the channel comes from cameraInfo's NVR channel and is added into the device id
        // before the update.
        int nvrChannelId = cameraInfo.getNvrChannelId();
        deviceId = getCompatibleDeviceId(deviceId, nvrChannelId, true);
        alertMsgDb.updateAlertMsgIsReadByDateWithType(msgTypeArr, aiTypeArr, deviceId, date, cameraInfo.getUserID(), getUserIds());
    }

    public DeviceMessageStatus getMsgInfo() {
        return msgInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Marks the device's alarm messages on the server; both outcomes are ignored, so local read
     * state is not changed here.
     */
    public void onPostMarkAlertMsg() {
        FenrofenUser.getInstance().markDevicesAlarmMessage(msgInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The flag is set first so a handler message already being handled, or a late callback
        // reaching updateAlarmVideoState, returns without touching the adapter.
        isDestroyed = true;
        if (alarmVideoHandler != null) {
            alarmVideoHandler.removeCallbacksAndMessages(null);
            alarmVideoHandler = null;
        }
        if (alarmMsgLoader != null) {
            alarmMsgLoader.cancel();
            alarmMsgLoader = null;
        }
        // Cancels pending FenrofenUser requests, including the delete and day-list requests
        // started by this presenter.
        FenrofenUser.getInstance().cancelRequest();
    }

    public MessageDeviceAdapterNew getMessageDeviceAdapter() {
        return messageDeviceAdapter;
    }

    @Override
    public void deleteAlertMsgByDevice() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        // Removes every local row of the device for this owner pair, with no day or type filter.
        alertMsgDb.deleteAlertMsgByDevice(msgInfo.getDeviceID(), cameraInfo.getUserID(), getUserIds());
    }

    /**
     * Deletes the selected day's messages matching the current filters from local storage. Here
     * the channel comes from msgInfo and is folded into the device id, as the stored rows hold it.
     */
    @Override
    public void deleteAlertMsgByDate() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The date and owner key both come from calendar; for example, with device 12345 and
        // channel 2, the stored id used is 20012345.
        String date = format.format(calendar.getTime());
        int[] msgTypeArr = toMatchedDeviceAlarmMsgType(curEventType);
        int[] aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);
        long deviceId = getMsgInfo().getDeviceID();
        int channelIndex = getMsgInfo().getChannel();
        deviceId = getCompatibleDeviceId(deviceId, channelIndex, true);
        alertMsgDb.deleteAlertMsgByDateWithType(msgTypeArr, aiTypeArr, deviceId, date, cameraInfo.getUserID(), getUserIds(), getOwner(), getCalendarDay());
    }

    public void setSelectStatus(int status) {
        // The status value is passed straight to the adapter's setAllDelFlag.
        getMessageDeviceAdapter().setAllDelFlag(status);
    }

    /**
     * Server-side deletion by day applies only to devices with evt of 1 or more; for other devices
     * only the selected rows are dropped from the adapter. The 1 passed to showDeleteSuccessView
     * marks a delete by day.
     */
    public void postDeleteDeviceServerMessage(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // The day comes from the date argument, not from calendar, and is sent as "yyyyMMdd".
        String result = format.format(date);
        if (msgInfo.getEvt() >= 1) {
            FenrofenUser.getInstance().delAlertEventByDay(String.valueOf(cameraInfo.getDeviceID()), result, new IResultCallback() {
                @Override
                public void onError(int code, String msg) {
                    view.showDeleteFailView();
                }

                @Override
                public void onSuccess() {
                    // The selected rows are removed from the adapter only after the server
                    // confirms; on error they stay and the fail view is shown.
                    messageDeviceAdapter.deleteSelected();
                    view.showDeleteSuccessView(1);
                }
            });
        } else {
            messageDeviceAdapter.deleteSelected();
            view.showDeleteSuccessView(1);
        }
    }

    /**
     * Deletes the selected messages: event times serve as server indexes, and message ids remove
     * the local rows.
     */
    public void postDeleteDeviceServerMessageByIndex() {
        List<DeviceAlarmMessage> deviceAlarmMessages = messageDeviceAdapter.getSelectedItems();
        List<String> indexList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (DeviceAlarmMessage deviceAlarmMessage : deviceAlarmMessages) {
            // Only rows with an event time are sent to the server, but every selected row's id is
            // deleted locally.
            if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                indexList.add(deviceAlarmMessage.getEventTime());
            }
            ids.add(deviceAlarmMessage.getMsgID());
        }
        if (msgInfo.getEvt() >= 1) {
            // When none of the selected rows has an event time, no server call is made and the
            // local delete runs alone. The 2 passed to showDeleteSuccessView marks a delete by
            // selection.
            if (indexList.size() > 0) {
                FenrofenUser.getInstance().delAlertEventByIndex(String.valueOf(cameraInfo.getDeviceID()), indexList, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        deleteAlertMsgIsRead(ids);
                        view.showDeleteSuccessView(2);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.showDeleteFailView();
                    }
                });
            } else {
                deleteAlertMsgIsRead(ids);
                view.showDeleteSuccessView(2);
            }
        } else {
            deleteAlertMsgIsRead(ids);
            view.showDeleteSuccessView(2);
        }
    }

    /**
     * Deletes the rows with these ids from the database, then drops the adapter's selected rows;
     * alertMsgDb must already have been opened by one of the lazy getters.
     */
    public void deleteAlertMsgIsRead(List<Long> ids) {
        alertMsgDb.deleteAlertMsgIsRead(ids);
        messageDeviceAdapter.deleteSelected();
    }

    private void updateEventType() {
        // The list is cleared first, so a null cameraInfo leaves the dialog with no event types.
        clearEventType();
        if (cameraInfo == null) {
            return;
        }
        // Entries are added in fixed order 0 to 10, each gated by a device field; for example,
        // type 1 is offered when either motion or PIR is supported.
        if (cameraInfo != null && (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6)) {
            addEventType(0);
        }
        if (FenrofenDeviceUtil.isSupportMotion(cameraInfo) || FenrofenDeviceUtil.isSupportPir(cameraInfo)) {
            addEventType(1);
        }
        if (cameraInfo != null && cameraInfo.getBcd() > 0) {
            addEventType(2);
        }
        if (cameraInfo != null && cameraInfo.getDcb() > 0) {
            addEventType(3);
        }

        if (cameraInfo != null && cameraInfo.getFcr() > 0) {
            addEventType(4);
        }
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 3) {
            addEventType(5);
        }
        if (cameraInfo != null && cameraInfo.getFcb() > 0) {
            addEventType(6);
        }
        // The two temperature entries need both tha and ttc above 0, and the two humidity entries
        // need tha and hts above 0.
        if (cameraInfo != null && cameraInfo.getTha() > 0 && cameraInfo.getTtc() > 0) {
            addEventType(7);
            addEventType(8);
        }
        if (cameraInfo != null && cameraInfo.getTha() > 0 && cameraInfo.getHts() > 0) {
            addEventType(9);
            addEventType(10);
        }
    }

    private void updateAiType() {
        clearAiType();
        // Devices with ai 1 or more get all ten entries, indexes 0 to 9; other devices get none.
        if (cameraInfo != null && cameraInfo.getAi() >= 1) {
            int count = 10;
            for (int i = 0; i < count; i++) {
                addAiType(i);
            }
        }
    }

    private void clearEventType() {
        this.eventTypeList.clear();
    }

    private void clearAiType() {
        this.aiTypeList.clear();
    }

    private void addEventType(int eventType) {
        int icon = -1;
        int textId = -1;
        if (eventType == 0) {
            icon = R.mipmap.ic_message_event_filter_guest;
            textId = R.string.alarm_bell_guest;
        } else if (eventType == 1) {
            icon = R.mipmap.ic_message_event_filter_motion;
            textId = R.string.alarm_move;
        } else if (eventType == 2) {
            icon = R.mipmap.ic_message_event_filter_cry;
            textId = R.string.alarm_cry;
        } else if (eventType == 3) {
            icon = R.mipmap.ic_message_event_filter_noise;
            textId = R.string.alarm_noise;
        } else if (eventType == 4) {
            icon = R.mipmap.ic_message_event_filter_face;
            textId = R.string.alarm_face;
        } else if (eventType == 5) {
            icon = R.mipmap.ic_message_event_filter_sb;
            textId = R.string.alarm_sb;
        } else if (eventType == 6) {
            icon = R.mipmap.ic_message_event_filter_destroy;
            textId = R.string.alarm_device_destroyed;
        } else if (eventType == 7) {
            icon = R.mipmap.ic_message_event_filter_high_temp;
            textId = R.string.device_alarm_hightemp;
        } else if (eventType == 8) {
            icon = R.mipmap.ic_message_event_filter_low_temp;
            textId = R.string.device_alarm_lowtemp;
        } else if (eventType == 9) {
            icon = R.mipmap.ic_message_event_filter_air_dry;
            textId = R.string.device_alarm_dry;
        } else if (eventType == 10) {
            icon = R.mipmap.ic_message_event_filter_air_humid;
            textId = R.string.device_alarm_humid;
        }
        // Event types outside 0 to 10 keep icon -1 and are not added.
        if (icon > 0) {
            eventTypeList.add(new AlarmMsgTypeSelectDialog.AlarmMsgType(eventType, icon, textId));
        }
    }

    // maps the filter index to the AI type code sent with the request
    private void addAiType(int aiType) {
        // Indexes 2 and 6 get code -1. Any index above 8 falls into the last branch, so index 9
        // gives code 6, and so would any larger index.
        int icon = -1;
        int textId = -1;
        if (aiType == 0) {
            icon = R.mipmap.ic_message_ai_filter_person;
            aiType = 0;
            textId = R.string.com_person;
        } else if (aiType == 1) {
            icon = R.mipmap.ic_message_ai_filter_pet;
            aiType = 1;
            textId = R.string.com_pet;
        } else if (aiType == 2) {
            icon = R.mipmap.ic_message_ai_filter_car;
            aiType = -1;
            textId = R.string.com_car;
        } else if (aiType == 3) {
            icon = R.mipmap.ic_message_ai_filter_car_come;
            aiType = 2;
            textId = R.string.ai_recognition_vehicles_coming;
        } else if (aiType == 4) {
            icon = R.mipmap.ic_message_ai_filter_car_go;
            aiType = 4;
            textId = R.string.ai_recognition_vehicles_leave;
        } else if (aiType == 5) {
            icon = R.mipmap.ic_message_ai_filter_car_stay;
            aiType = 3;
            textId = R.string.ai_recognition_vehicles_stop;
        } else if (aiType == 6) {
            icon = R.mipmap.ic_message_ai_filter_package;
            aiType = -1;
            textId = R.string.com_packet;
        } else if (aiType == 7) {
            icon = R.mipmap.ic_message_ai_filter_package_come;
            aiType = 5;
            textId = R.string.ai_recognition_package_place;
        } else if (aiType == 8) {
            icon = R.mipmap.ic_message_ai_filter_package_go;
            aiType = 7;
            textId = R.string.ai_recognition_package_picked;
        } else {
            icon = R.mipmap.ic_message_ai_filter_package_stay;
            aiType = 6;
            textId = R.string.ai_recognition_package_stranded;
        }
        aiTypeList.add(new AlarmMsgTypeSelectDialog.AiType(aiType, icon, textId));
    }

    private int[] toMatchedDeviceAlarmMsgType(int eventType) {
        // -1 means no event filter and gives null, so no message-type array is sent.
        if (eventType == -1) {
            return null;
        }
        checkCache(eventType);
        return getFromCache(eventType);
    }

    private int[] getFromCache(int eventType) {
        return matchedRelationshipMap.get(eventType);
    }

    private void checkCache(int eventType) {
        if (matchedRelationshipMap == null) {
            matchedRelationshipMap = new SparseArray<>(16);
        }
        int[] cache = matchedRelationshipMap.get(eventType);
        // Only a found mapping is cached, so an unknown event type is looked up again on each call
        // and returns null.
        if (cache == null) {
            int[] realMatchedMsgType = getRealMatchedMsgType(eventType);
            if (realMatchedMsgType != null) {
                matchedRelationshipMap.put(eventType, realMatchedMsgType);
            }
        }
    }

    // maps the filter event type to the message types stored for it
    private int[] getRealMatchedMsgType(int eventType) {
        // Most event types map to one stored type; event type 1 maps to two, 2 and 1.
        int realType[] = null;
        if (eventType == 0) {
            realType = new int[]{3};
        } else if (eventType == 1) {
            realType = new int[]{2, 1};
        } else if (eventType == 2) {
            realType = new int[]{7};
        } else if (eventType == 3) {
            realType = new int[]{6};
        } else if (eventType == 4) {
            realType = new int[]{8};
        } else if (eventType == 5) {
            realType = new int[]{9};
        } else if (eventType == 6) {
            realType = new int[]{10};
        } else if (eventType == 7) {
            realType = new int[]{22};
        } else if (eventType == 8) {
            realType = new int[]{23};
        } else if (eventType == 9) {
            realType = new int[]{24};
        } else if (eventType == 10) {
            realType = new int[]{25};
        } else {
            Log.e("xxxxxxxxxxxxx", "programmer make an error select getRealMatchedMsgType: " + eventType + "...not match any");
        }
        return realType;
    }

    private int[] toMatchedDeviceAlarmAiType(ArrayList<Integer> curAiTypeList) {
        // An empty AI selection gives null, meaning no AI filter, rather than an empty array.
        if (curAiTypeList.size() == 0) {
            return null;
        }
        // Copies the codes in selection order into a new array, so later changes to the list do
        // not alter an array already sent.
        int[] result = new int[curAiTypeList.size()];
        for (int i = 0; i < curAiTypeList.size(); i++) {
            result[i] = curAiTypeList.get(i);
        }
        return result;
    }

    public void setCurEventType(int curEventType) {
        this.curEventType = curEventType;
    }

    public int getCurEventType() {
        return curEventType;
    }

    public List<AlarmMsgTypeSelectDialog.AlarmMsgType> getEventTypeList() {
        // Rebuilt on each call from the current cameraInfo, so the result follows the latest
        // device info.
        updateEventType();
        return eventTypeList;
    }

    public List<AlarmMsgTypeSelectDialog.AiType> getAiTypeList() {
        updateAiType();
        return aiTypeList;
    }

    public int getCurCallTabIndex() {
        return curCallTabIndex;
    }

    public void setCurCallTabIndex(int curCallTabIndex) {
        this.curCallTabIndex = curCallTabIndex;
    }

    public void setCurAiTypeList(ArrayList<Integer> curAiTypeList) {
        // Keeps the caller's list itself, so updateNewDeviceMsg's clear() also empties that list.
        this.curAiTypeList = curAiTypeList;
    }

    public ArrayList<Integer> getCurAiTypeList() {
        return curAiTypeList;
    }

    private long getCompatibleDeviceId(long deviceId, int nvrChannelId, boolean add) {
        // A positive channel is scaled by 10,000,000 and added or subtracted; for example, device
        // 12345 on channel 3 becomes 30012345. A channel of 0 or less leaves the id unchanged.
        if (nvrChannelId > 0) {//是nvr设备
            if (add) {
                deviceId = deviceId + nvrChannelId * 10000000L;
            } else {
                deviceId = deviceId - nvrChannelId * 10000000L;
            }
        }
        return deviceId;
    }
}
