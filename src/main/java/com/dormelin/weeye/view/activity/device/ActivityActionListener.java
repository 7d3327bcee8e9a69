/*
 * Routes the results of device requests, dialogs, list clicks and an image download back into the
 * screen that created this listener. The integer mode, fixed at construction, picks which activity
 * class to cast to and which Handler message to post. payload carries the data for one use: an
 * OperationPointInfo, a list of ZoomStepInfo, an image URL, a SimpleDraweeView, a message list, a
 * SettingItemInfo or a String. Each instance therefore serves one path, and the callback it is
 * handed to must match its mode and payload. subscribe emits a path string that accept, on a
 * second instance, splits and loads into views.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.OperationActivityInfo;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.fenrofen.sdk.bean.ZoomStepInfo;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;

import app.cache2.EventReporter;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import io.reactivex.ObservableEmitter;
import app.encoding.StringFormatter;
import com.fenrofen.base.common.RxEvent.RefreshMsgList;
import app.EventBus;
import app.util.function.ValueConsumer;
import okio.Okio;
import app.ui.adapter.OnIndexClickListener;
import app.callback.device.CompleteCallback;
import listeners.ResultCallback;
import app.callback.device.StringCallback;
import chunk.DataChunk;
import app.util.DialogUtils;
import app.util.OperationPointHelper;
import app.util.StorageManager;
import okio.BufferedSink;
import app.text2.MiscUtils;
import io.reactivex.ObservableOnSubscribe;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.zaldavo.DeviceInfoHolder;

import java.io.File;
import java.util.ArrayList;

public final class ActivityActionListener implements ValueConsumer, ObservableOnSubscribe, CompleteCallback, ResultCallback, app.callback.device.ResultCallback, StringCallback, OnIndexClickListener {

    /**
     * Chooses the branch in onError, onSuccess() and dispatchOperation; the other callbacks ignore
     * it and always cast to one fixed screen type.
     */
    public final int mode;

    /**
     * Cast to the concrete screen each callback needs, so a callback used with the wrong mode or
     * screen throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * Only read, never replaced; in onSuccess() it becomes the setting item the screen stores
     * before it is told to refresh.
     */
    public final Object payload;

    public ActivityActionListener(BaseActivity baseActivity, Object obj, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.payload = obj;
    }

    /** DeviceManager's setting requests report failure here; it is handled as onError. */
    @Override
    public void onError2(int i, String str) {
        onError(i, str);
    }

    /**
     * Mode 5 posts 1001 to MusicPlayActivity's callbackHandler, mode 4 posts 1001 to
     * MusicBabyActivity's messageHandler, and any other mode posts 4001 to MusicSoothingActivity.
     * Each post is skipped when the handler is null or the screen is finishing or destroyed, so a
     * late reply does not reach a closed screen.
     */
    @Override
    public void onError(int i, String str) {
        int i3 = this.mode;
        if (i3 != 5) {
            if (i3 != 4) {
                MusicSoothingActivity musicSoothingActivity = (MusicSoothingActivity) this.activity;
                if (musicSoothingActivity.messageHandler != null && !musicSoothingActivity.isFinishingOrDestroyed()) {
                    musicSoothingActivity.messageHandler.sendEmptyMessage(4001);
                    return;
                }
                return;
            }
            MusicBabyActivity musicBabyActivity = (MusicBabyActivity) this.activity;
            if (musicBabyActivity.messageHandler != null && !musicBabyActivity.isFinishingOrDestroyed()) {
                musicBabyActivity.messageHandler.sendEmptyMessage(1001);
                return;
            }
            return;
        }
        MusicPlayActivity musicPlayActivity = (MusicPlayActivity) this.activity;
        if (musicPlayActivity.callbackHandler != null && !musicPlayActivity.isFinishingOrDestroyed()) {
            musicPlayActivity.callbackHandler.sendEmptyMessage(1001);
        }
    }

    /**
     * Shows the operation-point dialog on the host screen, then at once reports selection type 4
     * with the point id and marks the point shown; both happen when the dialog is requested, not
     * when the user answers. Mode 2 uses CameraPlayActivity, mode 8 PairVideoPreviewActivity and
     * any other mode SingleVideoPlayActivity, and the dialog listeners get 0, 1 or 2 to match. A
     * null OperationActivityInfo skips all of it.
     */
    public void dispatchOperation(OperationActivityInfo operationActivityInfo) {
        switch (this.mode) {
            case 2:
                if (operationActivityInfo != null) {
                    CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) this.activity;
                    OperationPointInfo pointInfo = (OperationPointInfo) this.payload;
                    CameraPlayActivity instance = CameraPlayActivity.instance;
                    // Title and body come from the point, the third text is empty, and the confirm
                    // button uses R.string.traffic_get.
                    DialogUtils.showConfirmDialogWithResult(cameraPlayActivity, pointInfo.getName(), pointInfo.getContent(), "",
                            cameraPlayActivity.getString(R.string.traffic_get),
                            new OperationDialogListener(cameraPlayActivity, operationActivityInfo, pointInfo, 0),
                            new OperationPointDialogListener(pointInfo, 0));
                    EventReporter.reportOperationSelType(4, pointInfo.getId());
                    OperationPointHelper.markPointShown(pointInfo);
                }
                return;
            case 8:
                if (operationActivityInfo != null) {
                    PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) this.activity;
                    OperationPointInfo pointInfo = (OperationPointInfo) this.payload;
                    PairVideoPreviewActivity instance = PairVideoPreviewActivity.instance;
                    DialogUtils.showConfirmDialogWithResult(pairVideoPreviewActivity, pointInfo.getName(), pointInfo.getContent(), "",
                            pairVideoPreviewActivity.getString(R.string.traffic_get),
                            new OperationDialogListener(pairVideoPreviewActivity, operationActivityInfo, pointInfo, 1),
                            new OperationPointDialogListener(pointInfo, 1));
                    EventReporter.reportOperationSelType(4, pointInfo.getId());
                    OperationPointHelper.markPointShown(pointInfo);
                }
                return;
            default:
                if (operationActivityInfo != null) {
                    SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) this.activity;
                    OperationPointInfo pointInfo = (OperationPointInfo) this.payload;
                    SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                    DialogUtils.showConfirmDialogWithResult(singleVideoPlayActivity, pointInfo.getName(), pointInfo.getContent(), "",
                            singleVideoPlayActivity.getString(R.string.traffic_get),
                            new OperationDialogListener(singleVideoPlayActivity, operationActivityInfo, pointInfo, 2),
                            new OperationPointDialogListener(pointInfo, 2));
                    EventReporter.reportOperationSelType(4, pointInfo.getId());
                    OperationPointHelper.markPointShown(pointInfo);
                }
                return;
        }
    }

    /**
     * Used with CloudShortVideoActivity: hides the loading dialog before showing the generic
     * failure toast, and the screen stays open.
     */
    @Override
    public void onFailure(int i, String str) {
        CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity) this.activity;
        cloudShortVideoActivity.dismissLoading();
        cloudShortVideoActivity.showToast(R.string.toast_fail);
    }

    /**
     * payload is the list of ZoomStepInfo behind the adapter, so index i must lie within it. The
     * adapter marks i selected with useRawValue set and redraws every row, then the step's value
     * is sent to the device as a string setting.
     */
    @Override
    public void onIndexClick(int i) {
        PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) this.activity;
        ZoomStepAdapter previewAdapter = pairVideoPreviewActivity.previewAdapter;
        previewAdapter.selectedIndex = i;
        previewAdapter.useRawValue = true;
        previewAdapter.notifyDataSetChanged();
        DeviceInfoHolder.sendStringSetting(((ZoomStepInfo) ((ArrayList) this.payload).get(i)).getValue());
    }

    /**
     * Runs when the Observable is subscribed. It downloads the image at the URL in payload,
     * decodes it with the device's serial number, extra data and digest set, and writes it under
     * the image directory. It emits the saved path, or "main,extra" for a bundled image, and
     * reports errors through StringFormatter.reportError or onError. isDisposed is checked after
     * the download, after each save and after the write, so nothing is emitted to a disposed
     * subscriber.
     */
    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) this.activity;
        String str = (String) this.payload;
        String imageDir = StorageManager.getInstance().getImageDir();
        File file = new File(imageDir);
        // z records whether a main image was saved; only the bundled-image branch uses it.
        boolean z = false;
        if (!file.exists()) {
            // The result of mkdirs is not checked; in the single-image branch a directory that
            // cannot be created shows up as the write error below.
            file.mkdirs();
        }
        // Deletes the previous bellImage.jpg before downloading, so an older image is not left
        // behind if this download fails.
        File file2 = new File(file, "bellImage.jpg");
        if (file2.exists()) {
            file2.delete();
        }
        // A null result means the download failed, which is reported as "img download error".
        byte[] downloadBytes = StorageManager.downloadImageSync(str);
        if (resultCallback.isDisposed()) {
            return;
        }
        if (downloadBytes == null) {
            StringFormatter.reportError("img download error", resultCallback);
            return;
        }
        // A ".5656" file bundles several alarm images; each one is decoded and saved separately
        if (str.contains(".5656")) {
            DataChunk[] parseMrAvAlarmImages = FenrofenMediaUtil.parseMrAvAlarmImages(downloadBytes);
            if (parseMrAvAlarmImages != null) {
                // str2 collects the main image path and str3 an extra one; both start empty.
                String str2 = "";
                String str3 = str2;
                for (int i = 0; i < parseMrAvAlarmImages.length; i++) {
                    // decodeImage returns the bytes at index 0 and a success flag at index 1; the
                    // flag is passed on to getAlertImagePath.
                    Object[] decodeImage = SdkUtils.decodeImage(str, parseMrAvAlarmImages[i].payload, zaldaVoActivity.deviceHolder.deviceInfo.getSnNum(), zaldaVoActivity.deviceHolder.deviceInfo.getExtra(), StorageManager.digestToSet(zaldaVoActivity.deviceHolder.deviceInfo.getSnNum()));
                    boolean booleanValue = ((Boolean) decodeImage[1]).booleanValue();
                    byte[] bArr = (byte[]) decodeImage[0];
                    // Each part is named by inserting "_" and the chunk version before ".jpg". For
                    // "a.jpg.5656" and version 2, indexOf gives 1 and the name is "a_2.jpg", so
                    // the URL must contain ".jpg".
                    int indexOf = str.indexOf(".jpg");
                    File saveImageFile = StorageManager.getAlertImagePath(file, booleanValue, str.substring(0, indexOf) + "_" + parseMrAvAlarmImages[i].version + str.substring(indexOf, indexOf + 4), bArr);
                    if (resultCallback.isDisposed()) {
                        return;
                    }
                    if (saveImageFile != null) {
                        OooO00o_2.OooOo0o(new StringBuilder("multiAlarmImages length = "), "showImageContent", parseMrAvAlarmImages.length);
                        // With several parts, the enabled part becomes the main image and sets z,
                        // and any other part becomes the extra. A lone part always becomes the
                        // main image.
                        if (parseMrAvAlarmImages.length > 1) {
                            if (!parseMrAvAlarmImages[i].enabled) {
                                str3 = saveImageFile.getAbsolutePath();
                            } else {
                                FileLogger.logError("showImageContent", "multiAlarmImages isAlarmSource = true");
                                str2 = saveImageFile.getAbsolutePath();
                                z = true;
                            }
                        } else {
                            str2 = saveImageFile.getAbsolutePath();
                            z = true;
                        }
                    }
                    // Stops at the first part that fails to decode, after that part's save has
                    // already been attempted.
                    if (!booleanValue) {
                        break;
                    }
                }
                // Only a saved main image counts as success. With two parts where only the
                // non-enabled one saved, z stays false and the write error is reported even though
                // str3 is set.
                if (!z) {
                    StringFormatter.reportError("img file write error", resultCallback);
                    return;
                } else if (!TextUtils.isEmpty(str3)) {
                    resultCallback.onNext(str2 + "," + str3);
                    return;
                } else {
                    resultCallback.onNext(str2);
                    return;
                }
            }
            // A null parse result ends the stream through onError rather than through reportError.
            FileLogger.logWarn("showImageContent", "downloadAlertImage multi fail: multiAlarmImages is null");
            resultCallback.onError(new Throwable("multiAlarmImages is null"));
            return;
        }
        // Single image: the decode flag must be true before anything is written.
        Object[] decodeImage2 = SdkUtils.decodeImage(str, downloadBytes, zaldaVoActivity.deviceHolder.deviceInfo.getSnNum(), zaldaVoActivity.deviceHolder.deviceInfo.getExtra(), StorageManager.digestToSet(zaldaVoActivity.deviceHolder.deviceInfo.getSnNum()));
        boolean booleanValue2 = ((Boolean) decodeImage2[1]).booleanValue();
        byte[] bArr2 = (byte[]) decodeImage2[0];
        FileLogger.logWarn("showImageContent1", "" + booleanValue2);
        if (!booleanValue2) {
            StringFormatter.reportError("img dec error", resultCallback);
            return;
        }
        // Writes to the same bellImage.jpg that was deleted above; the finally block closes the
        // sink even when write throws.
        File file3 = new File(file, "bellImage.jpg");
        try {
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(file3));
            try {
                bufferedSink.write(bArr2);
            } finally {
                bufferedSink.close();
            }
        } catch (Exception e) {
            FileLogger.logError("tag", MiscUtils.newBuilderTriple("downloadAlertImage:write file:fail...", str, "___").append(e.getMessage()).toString());
            // Setting file3 to null turns any write exception into the "img file write error"
            // below.
            file3 = null;
        }
        if (resultCallback.isDisposed()) {
            return;
        }
        if (file3 == null) {
            StringFormatter.reportError("img file write error", resultCallback);
        } else {
            resultCallback.onNext(file3.getAbsolutePath());
        }
    }

    /**
     * Receives the string emitted by subscribe and logs it. payload is the view for the first
     * path, so "p1,p2" loads p1 here and p2 into the activity's extra view.
     */
    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.payload;
        ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) this.activity;
        FileLogger.logWarn("showImageContent", str);
        // Expects the "main[,extra]" string from subscribe; the second path goes to the
        // extra preview view, and any further parts are ignored.
        String[] split = str.split(",");
        if (split.length > 1) {
            ZaldaVoActivity.loadImage(zaldaVoActivity, simpleDraweeView, split[0]);
            ZaldaVoActivity.loadImage(zaldaVoActivity, zaldaVoActivity.sdvPairPreviewImageExtra, split[1]);
            return;
        }
        ZaldaVoActivity.loadImage(zaldaVoActivity, simpleDraweeView, split[0]);
    }

    /**
     * Used with MusicPlayActivity: posts message 65541 carrying payload, the String this listener
     * was built with, not the reply str. Only a null handler stops the post.
     */
    @Override
    public void onSuccess(String str) {
        MusicPlayActivity musicPlayActivity = (MusicPlayActivity) this.activity;
        if (musicPlayActivity.callbackHandler == null) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 65541;
        obtain.obj = (String) this.payload;
        musicPlayActivity.callbackHandler.sendMessage(obtain);
    }

    /**
     * For modes 4, 5 and the default, the SettingItemInfo is stored on the screen before 1000 or
     * 4000 is posted, so the handler reads the new value. When the handler is null or the screen
     * is closing, neither the store nor the post happens.
     */
    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 3:
                CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity) this.activity;
                // Drops the deleted messages from the local store, has the message lists refresh
                // (RefreshMsgList), then closes the screen; dismissLoading runs before finish so
                // the dialog is not left attached.
                cloudShortVideoActivity.cloudModel.showMessages((ArrayList) this.payload);
                EventBus.getInstance().post(new RefreshMsgList());
                cloudShortVideoActivity.dismissLoading();
                cloudShortVideoActivity.finish();
                break;
            case 4:
                MusicBabyActivity musicBabyActivity = (MusicBabyActivity) this.activity;
                if (musicBabyActivity.messageHandler != null && !musicBabyActivity.isFinishingOrDestroyed()) {
                    musicBabyActivity.sleepTimeItem = (SettingItemInfo) this.payload;
                    musicBabyActivity.messageHandler.sendEmptyMessage(1000);
                    break;
                }
                break;
            case 5:
                MusicPlayActivity musicPlayActivity = (MusicPlayActivity) this.activity;
                if (musicPlayActivity.callbackHandler != null && !musicPlayActivity.isFinishingOrDestroyed()) {
                    musicPlayActivity.timeSetting = (SettingItemInfo) this.payload;
                    musicPlayActivity.callbackHandler.sendEmptyMessage(1000);
                    break;
                }
                break;
            default:
                MusicSoothingActivity musicSoothingActivity = (MusicSoothingActivity) this.activity;
                if (musicSoothingActivity.messageHandler != null && !musicSoothingActivity.isFinishingOrDestroyed()) {
                    musicSoothingActivity.selectedDuration = (SettingItemInfo) this.payload;
                    musicSoothingActivity.messageHandler.sendEmptyMessage(4000);
                    break;
                }
                break;
        }
    }
}
