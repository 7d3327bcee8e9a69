/*
 * Serves the ZaldaVo presenter as three callbacks. onCode turns result 0x000a into handler message
 * 4114. accept takes a sticky TextHolderC event and removes it from the EventBus. When the event's
 * JSON msgID matches the current bell message, accept posts its non-empty imgUrl as message 0x1005
 * and disposes the talk session. onRender saves a timestamped JPEG of the preview in a per-device
 * folder under the cache directory.
 */
package app.zaldavo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dormelin.ppsplayer.PPSRenderCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.EventBus;
import app.TextHolderC;
import app.util.function.ValueConsumer;
import app.dispatch6.TaskDispatcher;
import tools.DeviceUtils;
import app.json.SafeJsonObject;
import app.callback13.IntCallback;

/**
 * Forwards the snapshot image URL of the current bell message to the presenter's handler
 * and saves a snapshot of the device once the player has rendered.
 */
public final class SnapshotListener implements ValueConsumer, PPSRenderCallback, IntCallback {
    public final ZaldaVoPresenter controller;

    public SnapshotListener(ZaldaVoPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onCode(int result) {
        ZaldaVoPresenter c = controller;
        if (c.handler != null && result == 0x000a) {
            c.handler.sendEmptyMessage(4114);
        }
    }

    @Override
    public void accept(Object obj) {
        try {
            TextHolderC e = (TextHolderC) obj;
            ZaldaVoPresenter c = controller;
            // The sticky event is removed before the msgID check, so an event for another message
            // is discarded as well.
            EventBus.getDefault().removeStickyEvent(TextHolderC.class);
            SafeJsonObject resultJson = new SafeJsonObject(e.text, 0);
            // A mismatch returns here, without posting anything or disposing the talk session.
            if (!TextUtils.equals(resultJson.optString("msgID"), c.bellMsg.optString("msgID"))) {
                return;
            }
            String saveImagePath = resultJson.getString("imgUrl");
            // An empty or missing image URL posts nothing, but the talk session is still disposed.
            if (saveImagePath != null && !saveImagePath.equals("")) {
                Message msgNew = Message.obtain();
                msgNew.obj = saveImagePath;
                msgNew.what = 0x1005;
                if (c.handler != null) {
                    c.handler.sendMessage(msgNew);
                }
            }
            DeviceUtils.dispose(c.talkSession);
        } catch (Throwable t) {
            // Anything thrown, including checked exceptions from the JSON parsing, leaves
            // unchanged through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public void onRender() {
        ZaldaVoPresenter c = controller;
        String deviceID = c.deviceInfo.getDeviceID();
        StringBuilder sb = new StringBuilder();
        sb.append(c.cacheDir);
        sb.append("/");
        sb.append(deviceID);
        String dir = sb.toString();
        File file = new File(dir);
        // The per-device folder is created the first time a snapshot is saved for that device.
        if (!file.exists()) {
            file.mkdirs();
        }
        long ts = System.currentTimeMillis();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(c.cacheDir);
        sb2.append("/");
        sb2.append(deviceID);
        sb2.append("/pp_");
        // The file name is pp_ plus the 14-digit local time, so two renders within the same second
        // produce the same path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        sb2.append(sdf.format(new Date(ts)));
        sb2.append(".jpg");
        String saveImagePath = sb2.toString();
        // TaskDispatcher kind 4 gets the presenter and the path as takephoto's callback.
        c.hostActivity.previewDevice.takephoto(saveImagePath, new TaskDispatcher(4, c, saveImagePath));
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
