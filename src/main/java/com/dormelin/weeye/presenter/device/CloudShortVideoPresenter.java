/*
 * Prepares and controls playback of one cloud short video tied to an alarm message. initData takes
 * the camera, message, video list, duration and flags either from the launch bundle or, on a push
 * launch, by fetching the alert by device id and event time. Either path ends by building a
 * CloudShortVideoControlMode, which the play-mode and stop methods then delegate to. The push path
 * also downloads and decodes the alarm image on an IO thread and reports back on the main thread.
 * onDestroy sets a volatile flag and disposes that download, so late callbacks do nothing.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.play.CloudShortVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudShortVideoPresenter extends SingleVideoPlayPresenter implements CloudShortVideoContract.Presenter {
    
    /**
     * The only play mode: getCurPlayMode and getPlayVideoMode return it for any index. It stays
     * null until initData or the push callback builds it, which is why each delegating method
     * checks for null first.
     */
    private CloudShortVideoControlMode cloudShortVideoControlMode;
    
    private int videoDuration;
    
    private boolean isFromPush;
    
    private boolean isCloudServiceEnable;
    
    /**
     * Starts as true; the bundle path reads it with the same default, while the push path sets it
     * from the age of the alarm.
     */
    private boolean isNeedCache = true;
    
    private DeviceAlarmMessage deviceAlarmMessage;
    
    public DeviceAlarmMessage getDeviceAlarmMessage() {
        return deviceAlarmMessage;
    }
    
    public int getVideoDuration() {
        return videoDuration;
    }
    
    public boolean isCloudServiceEnable() {
        return isCloudServiceEnable;
    }
    
    /**
     * Created on the first deleteAlertMsgIsRead call, using the context stored by initData.
     */
    private AlertMsgDb alertMsgDb;
    
    /**
     * Kept with the narrower CloudShortVideoContract.View type so the presenter can call
     * finishActivity and getAlarmMsgByEvenTimeSuccess, which are declared on that interface.
     */
    CloudShortVideoContract.View view;
    
    public boolean isNeedCache() {
        return isNeedCache;
    }
    
    public boolean isFromPush() {
        return isFromPush;
    }
    
    public CloudShortVideoPresenter(CloudShortVideoContract.View view) {
        super(view);
        this.view = view;
    }
    
    @Override
    public void initData(Context context, Bundle bundle) {
        // context and bundle are inherited fields; both paths read them later, including inside
        // the asynchronous push callback.
        this.context = context;
        this.bundle = bundle;
        isFromPush = bundle.getBoolean("isFromPush", false);
        // The push path reads only DEVICE_ID and eventTime from the bundle and fetches the rest,
        // while the other path takes everything from the bundle synchronously.
        if (isFromPush) {
            dealDataFromPush();
        } else {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            // Without a camera nothing is set up and the control mode stays null, so later play
            // calls do nothing.
            if (cameraInfo == null) {
                return;
            }
            FenrofenUser.getInstance().getDeviceParams(cameraInfo, new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams result) {
                }
            
                @Override
                public void onFailed(int resultCode, String reason) {
                
                }
            });
            seekTime = bundle.getString("time", "");
            // init runs before the control mode is built, and the mode receives the same seekTime.
            init(seekTime);
            soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
            // Sound is stored per device, keyed by serial number in the SOUNDINFOS preferences,
            // and is off unless a value was saved.
            isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
            deviceAlarmMessage = (DeviceAlarmMessage) bundle.getSerializable("deviceAlarmMessage");
            ArrayList<VideoInfo> videoInfoList = (ArrayList<VideoInfo>) bundle.getSerializable("videoInfoList");
            // A missing list becomes an empty one, so the control mode is never given null.
            if (videoInfoList == null) {
                videoInfoList = new ArrayList<>();
            }
            videoDuration = bundle.getInt("videoDuration", 0);
            isCloudServiceEnable = bundle.getBoolean("isCloudServiceEnable", false);
            isNeedCache = bundle.getBoolean("isNeedCache", true);
            // Storage type, server flag and AI video list all come from the alarm message passed
            // in the bundle.
            cloudShortVideoControlMode = new CloudShortVideoControlMode(CloudShortVideoPresenter.this, view, context, seekTime, isNeedCache, deviceAlarmMessage.getStorageType(), deviceAlarmMessage.isFromServer(), videoInfoList, deviceAlarmMessage.getAiVideoInfoList(), view.getCloudVideoView());
        }
    }
    
    private void dealDataFromPush() {
        final String deviceId = bundle.getString("DEVICE_ID");
        final String eventTime = bundle.getString("eventTime");
        // TextUtils.isEmpty covers both null and empty strings; if either value is missing, the
        // screen closes.
        if (TextUtils.isEmpty(deviceId) ||
                TextUtils.isEmpty(eventTime)) {
            view.finishActivity();
            return;
        }
        FenrofenUser.getInstance().getAlertMsgByEventTime(deviceId, eventTime, new IDeviceAlarmMessagesCallback() {
            @Override
            public void onSuccess(List<DeviceAlarmMessage> result, CameraInfo cameraInfo) {
                // The SDK answers later; if onDestroy ran in the meantime, nothing may touch the
                // view.
                if (isDestroyed) {
                    return;
                }
                CloudShortVideoPresenter.this.cameraInfo = cameraInfo;
                // An empty list leaves no message, which the null check below handles.
                deviceAlarmMessage = result.isEmpty() ? null : result.get(0);
                if (cameraInfo == null ||
                        deviceAlarmMessage == null) {
                    view.finishActivity();
                    return;
                }
                // Set before the control mode is built below, so isFromServer() passes true to it.
                deviceAlarmMessage.setFromServer(true);
                FenrofenUser.getInstance().getDeviceParams(cameraInfo, new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams result) {
                    }
    
                    @Override
                    public void onFailed(int resultCode, String reason) {
        
                    }
                });
                seekTime = deviceAlarmMessage.getCreateDate();
                init(seekTime);
                soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
                isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
                ArrayList<VideoInfo> videoInfoList = (ArrayList<VideoInfo>) deviceAlarmMessage.getVideoUrl();
                if (videoInfoList == null) {
                    videoInfoList = new ArrayList<>();
                }
                videoDuration = deviceAlarmMessage.getVideoDuration();
                // The cloud service counts as active while its end time is still ahead of the
                // current clock in milliseconds.
                isCloudServiceEnable = cameraInfo.getCloudEndTime() > System.currentTimeMillis();
                long diffTime = CommonUtils.getTime(deviceAlarmMessage.getCreateDate());
                Logger.i("diffTime", diffTime + "");
                // Caching is turned on only when CommonUtils.getTime reports more than 60: a value
                // of 61 gives true, 60 gives false.
                isNeedCache = diffTime > 60;
                cloudShortVideoControlMode = new CloudShortVideoControlMode(CloudShortVideoPresenter.this, view, context, seekTime, isNeedCache, deviceAlarmMessage.getStorageType(), deviceAlarmMessage.isFromServer(), videoInfoList, deviceAlarmMessage.getAiVideoInfoList(), view.getCloudVideoView());
                // Kept so onDestroy can dispose it; subscribeOn runs the download on the IO
                // scheduler and observeOn delivers the result on the main thread.
                imageResolver = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String url = deviceAlarmMessage.getImageUrl();
                        // Checks run in order: the URL must be non-empty, start with http, and
                        // contain .jpg anywhere, so a .jpg followed by a query string still
                        // passes.
                        if (TextUtils.isEmpty(url)) {
                            emitter.onError(new Throwable("img url is null"));
                        } else if (!url.startsWith("http")) {
                            emitter.onError(new Throwable("img url is not start with http"));
                        } else if (url.indexOf(".jpg") < 0) {
                            emitter.onError(new Throwable("img url is not end with jpg"));
                        } else {
                            String tempPath = FileUtil.getInstance().getAlertImagePath();
                            File tempFile = new File(tempPath);
                            if (!tempFile.exists()) {
                                tempFile.mkdirs();
                            }
                            byte[] imgData = FileUtil.getImgFromNetSync(url);
                            // The download blocks; if the subscription was disposed meanwhile, the
                            // method returns without emitting anything.
                            if (emitter.isDisposed()) {
                                return;
                            }
                            if (imgData == null) {
                                emitter.onError(new Throwable("img download error"));
                            } else {
                                // The result array holds the possibly decoded bytes at index 0 and
                                // the encoded flag at index 1.
                                Object[] objects = FileUtil.handleEncodedImage(url, imgData, cameraInfo.getSnNum());
                                boolean isEncode = (boolean) objects[1];
                                imgData = (byte[]) objects[0];
                                // A non-encoded image gives the message a flagged URL; a
                                // successful save later replaces imageUrl1 with the local file
                                // path.
                                if (!isEncode) {
                                    deviceAlarmMessage.setImageUrl1(FileUtil.addDecErrorFlag(url));
                                }
                                File decodeFile = FileUtil.saveImage(tempFile, isEncode, url, imgData);
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                if (decodeFile == null) {
                                    emitter.onError(new Throwable("img file write error"));
                                } else {
                                    emitter.onNext(decodeFile.getAbsolutePath());
                                }
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Logger.i("showImageContent2", s);
                        // imageUrl1 now points at the local file before the view is told the
                        // message is ready.
                        deviceAlarmMessage.setImageUrl1(s);
                        view.getAlarmMsgByEvenTimeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.i("showImageContent3", throwable.getMessage());
                        // The error path still notifies the view, so the screen goes on with
                        // whatever imageUrl1 already held.
                        view.getAlarmMsgByEvenTimeSuccess();
                    }
                });
            }
            
            @Override
            public void onError(int errorNo, String error) {
                // A failed alert lookup closes the screen.
                view.finishActivity();
            }
        });
    }
    
    /**
     * Subscription for the image download; it is only set after the push lookup succeeds.
     */
    private Disposable imageResolver;
    
    /**
     * Volatile, so the flag written in onDestroy is seen by whichever thread runs the SDK
     * callback.
     */
    private volatile boolean isDestroyed;
    
    @Override
    public PlayVideoMode getCurPlayMode(int index) {
        // The index is ignored because there is a single mode.
        return cloudShortVideoControlMode;
    }
    
    @Override
    public PlayVideoMode getPlayVideoMode(int index) {
        return cloudShortVideoControlMode;
    }
    
    @Override
    public void stopRecordVideo(int index) {
        if (cloudShortVideoControlMode != null) {
            cloudShortVideoControlMode.stopRecordVideo();
        }
    }
    
    @Override
    public void onResumePlaybackVideo(int index, boolean isRefreshData) {
        if (cloudShortVideoControlMode != null) {
            // Both arguments are ignored; the mode always resumes with 0.
            cloudShortVideoControlMode.onResumeCloudVideo(0);
        }
    }
    
    @Override
    public void stopPlay(int index) {
        if (cloudShortVideoControlMode != null) {
            // The video view is hidden before the mode stops, and only when a mode exists.
            view.videoViewStatus(android.view.View.INVISIBLE);
            cloudShortVideoControlMode.stopPlay(index);
        }
    }
    
    public void deleteAlertMsgIsRead(List<Long> msgs) {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        alertMsgDb.deleteAlertMsgIsRead(msgs);
    }
    
    @Override
    public void finish() {
        if (cloudShortVideoControlMode != null) {
            // Passes the fixed value 2 as the index, whereas stopPlay forwards the caller's index.
            cloudShortVideoControlMode.stopPlay(2);
        }
    }
    
    @Override
    public void onDestroy() {
        // The flag is set first, so an SDK callback arriving during teardown returns early;
        // disposing then stops a download still in progress before it emits.
        isDestroyed = true;
        if (cloudShortVideoControlMode != null) {
            cloudShortVideoControlMode.onDestroy();
        }
        if (imageResolver != null) {
            imageResolver.dispose();
        }
    }
    
}
