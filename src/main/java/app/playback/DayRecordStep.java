package app.playback;

import android.net.Uri;

import com.velrizo.smarteye.R;

import app.util.StorageManager;
import app.util.function.ValueConsumer;

/**
 * The two steps of DeviceFragmentHost.loadDayAsync on a multi-screen tile's snapshot (type 1) or
 * recording (type 2) file, as its twins DaysInMonthCallback and MultiCallback do for the single
 * screens: step 0 copies the file's Uri into the phone's gallery (a video when type is 2), step 1
 * tells the user that it was saved.
 */
public final class DayRecordStep implements ValueConsumer {
    public final DeviceFragmentHost host;
    public final int type;
    public final int step;

    public DayRecordStep(DeviceFragmentHost host, int type, int step) {
        this.host = host;
        this.type = type;
        this.step = step;
    }

    @Override
    public void accept(Object value) {
        if (step == 0) {
            Uri uri = (Uri) value;
            StorageManager.saveMediaToGallery(host.context, type == 2, uri, "" + System.currentTimeMillis());
            return;
        }
        PreviewController deviceState = host.deviceState;
        if (deviceState != null) {
            deviceState.logEvent(host.context.getString(R.string.save_success));
        }
    }
}
