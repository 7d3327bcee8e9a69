package bus;

import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.io.File;
import java.util.ArrayList;

import app.device.FileLogger;
import app.device.SdkUtils;
import app.encoding.StringFormatter;
import app.util.StorageManager;
import chunk.DataChunk;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 16: loads an alarm image address that holds several images in one payload (".5656") for
 * the image pager: downloads it, decodes each image with the device's serial number and key,
 * stores each in the alert image folder and hands the stored paths on, in payload order.
 * drawAiRects draws the message's AI boxes on each image before it is stored, as the alert
 * list's download does.
 */
public final class RxBus implements ObservableOnSubscribe {
    public final int kind;
    public final ImagePagerActivity activity;
    public final String url;
    public final boolean drawAiRects;

    public RxBus(int kind, ImagePagerActivity activity, String url, boolean drawAiRects) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
        this.drawAiRects = drawAiRects;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        byte[] payload = StorageManager.downloadImageSync(url);
        if (emitter.isDisposed()) {
            return;
        }
        DataChunk[] images = payload == null ? null : FenrofenMediaUtil.parseMrAvAlarmImages(payload);
        if (images == null) {
            StringFormatter.reportError("multi image parse error", emitter);
            return;
        }
        File dir = new File(StorageManager.getInstance().getAlertImageDir());
        // Creates the storage directory on first use so the images have somewhere to go.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        DeviceAlarmMessage message = (DeviceAlarmMessage) activity.alarmMessages.get(0);
        int splitIndex = url.indexOf(".jpg");
        ArrayList<String> paths = new ArrayList<>();
        for (DataChunk image : images) {
            Object[] decoded = SdkUtils.decodeImage(url, image.payload, activity.serialNumber, activity.extraInfo,
                    StorageManager.digestToSet(activity.serialNumber));
            boolean decodedFlag = (Boolean) decoded[1];
            byte[] bytes = (byte[]) decoded[0];
            if (bytes == null) {
                continue;
            }
            // Each image is named after the address with "_" and its version before ".jpg", e.g.
            // ".../a_3.jpg", so the images of one payload don't overwrite each other.
            String imageUrl = splitIndex >= 0
                    ? url.substring(0, splitIndex) + "_" + image.version + url.substring(splitIndex, splitIndex + 4)
                    : url + "_" + image.version;
            if (drawAiRects) {
                String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                bytes = StorageManager.drawAiRects(message, decodedFlag, imageName, bytes);
            }
            File file = StorageManager.getAlertImagePath(dir, decodedFlag, imageUrl, bytes);
            if (file != null) {
                paths.add(file.getAbsolutePath());
            } else {
                FileLogger.logError("tag", "multi image save fail: " + imageUrl);
            }
        }
        if (emitter.isDisposed()) {
            return;
        }
        if (paths.isEmpty()) {
            StringFormatter.reportError("img file write error", emitter);
            return;
        }
        // The first stored image stands for the message from now on, as the single image load does.
        message.setImageUrl1(paths.get(0));
        emitter.onNext(paths);
    }
}
