package helper;

import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.List;

import app.util.function.ValueConsumer;

/**
 * Kind 16: receives the stored paths of a multi-image alarm payload (bus.RxBus kind 16) and
 * builds the image pager from them. All of them belong to the first message, so the pager opens
 * on its first image.
 */
public final class DeviceInfoCallback implements ValueConsumer {
    public final int kind;
    public final ImagePagerActivity activity;
    public final ArrayList imageUrls;

    public DeviceInfoCallback(int kind, ImagePagerActivity activity, ArrayList imageUrls) {
        this.kind = kind;
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public final void accept(Object value) {
        List paths = (List) value;
        ArrayList images = new ArrayList(paths);
        // As in the single-image path, the message's own list now holds the local copies.
        ((DeviceAlarmMessage) activity.alarmMessages.get(0)).setUrList(images);
        imageUrls.addAll(images);
        activity.imageUrlsByIndex.put(0, images);
        activity.setupPager(0, imageUrls);
    }
}
