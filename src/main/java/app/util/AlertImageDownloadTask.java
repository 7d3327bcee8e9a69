/*
 * Downloads one alarm image, decodes it with the device serial and key, passes it through
 * StorageManager.drawAiRects, saves it to a cache file and stores that file's path on the alert
 * message in AlertMsgDb. The constructor fixes every input, and the whole job runs inside
 * subscribe when an RxJava Observable built on this task is subscribed. URLs containing ".5656"
 * carry several images in one download; each is cached under its own versioned name and given slot
 * 0 or 1. Any other URL is handled as one image, stored in the slot given by position.
 */
package app.util;

import android.content.Context;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenMediaUtil;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;

import com.fenrofen.base.util.db.AlertMsgDb;

import chunk.DataChunk;

import app.device.FileLogger;
import app.device.SdkUtils;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class AlertImageDownloadTask implements ObservableOnSubscribe {
    public final Context context;
    public final String url;
    public final String serial;
    public final String key;
    /**
     * 0 marks imageUrl1 when decoding reports false, and any other value marks imageUrl2; the
     * single-image path also passes it as the database slot.
     */
    public final int position;
    public final DeviceAlarmMessage alarmMessage;
    /**
     * Index into url where a chunk's version is inserted; the four characters starting there are
     * kept as the extension, so url must run at least four characters past it.
     */
    public final int splitIndex;
    public final File cacheFile;

    public AlertImageDownloadTask(Context context, String url, String serial, String key, int position,
                                  DeviceAlarmMessage alarmMessage, int splitIndex, File cacheFile) {
        this.context = context;
        this.url = url;
        this.serial = serial;
        this.key = key;
        this.position = position;
        this.alarmMessage = alarmMessage;
        this.splitIndex = splitIndex;
        this.cacheFile = cacheFile;
    }

    @Override
    public final void subscribe(ObservableEmitter callback) {
        AlertMsgDb alarmDb = AlertMsgDb.getInstance(this.context);
        byte[] imageBytes = StorageManager.downloadImageSync(this.url);

        // Such a download is a container that FenrofenMediaUtil splits into DataChunk entries,
        // each with its own payload, version and enabled flag; a null result means nothing is
        // cached.
        if (this.url.contains(".5656")) {
            DataChunk[] multiAlarmImages = FenrofenMediaUtil.parseMrAvAlarmImages(imageBytes);
            if (multiAlarmImages != null) {
                // draftVersion keeps the version cached in slot 0, or -1 until then, and the two
                // counts let slots 0 and 1 each be written at most once per subscribe.
                int draftVersion = -1;
                int draftCachedCount = 0;
                int officialCachedCount = 0;

                for(int i = 0; i < multiAlarmImages.length; ++i) {
                    Object[] decoded = SdkUtils.decodeImage(this.url, multiAlarmImages[i].payload, this.serial, this.key, StorageManager.digestToSet(this.serial));
                    boolean result = ((Boolean)decoded[1]).booleanValue();
                    // Each chunk's decoded bytes replace imageBytes, so only the parse above reads
                    // the downloaded container.
                    imageBytes = (byte[])decoded[0];
                    if (!result) {
                        if (this.position == 0) {
                            this.alarmMessage.setImageUrl1(StorageManager.prependDecErr(this.url));
                        } else {
                            this.alarmMessage.setImageUrl2(StorageManager.prependDecErr(url));
                        }
                    }


                    // With url "x/abc.jpg", splitIndex 5 and version 2 this gives "x/abc_2.jpg",
                    // so every chunk gets its own cache name.
                    String currentImageUrl = this.url.substring(0, this.splitIndex) + "_" + multiAlarmImages[i].version + this.url.substring(splitIndex, splitIndex + 4);
                    String imageName = currentImageUrl.substring(currentImageUrl.lastIndexOf("/") + 1);
                    if (imageBytes != null) {
                        OooO00o_2.OooOo0o(new StringBuilder("multi size1="), "getDownloadTask", imageBytes.length);
                    }


                    // The name is cut just after its first ".jpg", so "abc_2.jpg" stays as it is,
                    // while a name without ".jpg" shrinks to its first three characters because
                    // indexOf gives -1.
                    imageBytes = StorageManager.drawAiRects(alarmMessage,result,imageName.substring(0,imageName.indexOf(".jpg") + 4),imageBytes);

                    if (imageBytes != null) {
                        OooO00o_2.OooOo0o(new StringBuilder("multi size2="), "getDownloadTask", imageBytes.length);
                    }

                    File altImageFile = StorageManager.getAlertImagePath(cacheFile,result,currentImageUrl,imageBytes);
                    if (altImageFile != null) {
                        // The first enabled chunk takes slot 0, and a later chunk with another
                        // version takes slot 1. For chunks (v1 enabled, v1 disabled, v2 disabled)
                        // the first goes to 0, the second is skipped because its version matches,
                        // and the third goes to 1. A disabled first chunk differs from -1 and
                        // takes slot 1.
                        if (multiAlarmImages.length > 1) {
                            if (multiAlarmImages[i].enabled && draftCachedCount == 0) {
                                draftVersion = multiAlarmImages[i].version;
                                alarmDb.updateAlertMsgImageUrl(this.alarmMessage, altImageFile.getAbsolutePath(), 0);
                                draftCachedCount = 1;
                            } else if (draftVersion != multiAlarmImages[i].version &&
                                    officialCachedCount == 0) {
                                alarmDb.updateAlertMsgImageUrl(this.alarmMessage, altImageFile.getAbsolutePath(), 1);
                                officialCachedCount = 1;
                            }
                        } else {
                            alarmDb.updateAlertMsgImageUrl(this.alarmMessage, altImageFile.getAbsolutePath(), 0);
                        }
                        FileLogger.logWarn("tag", new StringBuilder()
                                .append("downloadAlertImage multi ok:")
                                .append(altImageFile.getAbsolutePath()).toString());
                    } else {
                        FileLogger.logError("tag", "downloadAlertImage multi fail...:".concat(this.url));
                    }

                    // A chunk whose decode reports false is still cached, but the loop stops after
                    // it.
                    if (!result) break;

                }

            } else {
                FileLogger.logWarn("tag", "downloadAlertImage multi fail: multiAlarmImages is null");
            }
        } else {
            Object[] decoded = SdkUtils.decodeImage(this.url, imageBytes, this.serial, this.key, StorageManager.digestToSet(this.serial));
            boolean isEncrypted = ((Boolean)decoded[1]).booleanValue();
            imageBytes = (byte[])decoded[0];
            if (!isEncrypted) {
                if (this.position == 0) {
                    this.alarmMessage.setImageUrl1(StorageManager.prependDecErr(this.url));
                } else {
                    this.alarmMessage.setImageUrl2(StorageManager.prependDecErr(url));
                }
            }
            // Cuts url four characters past splitIndex, so "x/abc.jpg?t=1" with splitIndex 5
            // becomes "x/abc.jpg".
            String currentImageUrl = this.url.substring(0, this.splitIndex + 4);
            String imageName = currentImageUrl.substring(currentImageUrl.lastIndexOf("/") + 1);

            if (imageBytes != null) {
                OooO00o_2.OooOo0o(new StringBuilder("size1="), "getDownloadTask", imageBytes.length);
            }

            imageBytes = StorageManager.drawAiRects(alarmMessage,isEncrypted,imageName.substring(0,imageName.indexOf(".jpg") + 4),imageBytes);

            if (imageBytes != null) {
                OooO00o_2.OooOo0o(new StringBuilder("size2="), "getDownloadTask", imageBytes.length);
            }

            // Unlike the chunk path, this path chooses the cache file from the full url and not
            // from the trimmed name.
            File altImageFile = StorageManager.getAlertImagePath(cacheFile,isEncrypted,this.url,imageBytes);

            if (altImageFile != null) {
                alarmDb.updateAlertMsgImageUrl(this.alarmMessage, altImageFile.getAbsolutePath(), this.position);
                FileLogger.logWarn("tag", new StringBuilder()
                        .append("downloadAlertImage ok:")
                        .append(altImageFile.getAbsolutePath()).toString());
            } else {
                FileLogger.logError("tag", "downloadAlertImage fail...:".concat(this.url));
            }
        }
        // Emits true whether or not an image was cached; this is the only item emitted.
        callback.onNext(Boolean.valueOf(true));
    }
}
