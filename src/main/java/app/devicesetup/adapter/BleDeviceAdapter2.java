package app.devicesetup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.base.view.widget.WaveView;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.WeakHashMap;

import app.util.CommonUtils3;

/**
 * BLE scan list; mode 1 and 2 show the value in tv_model instead of tv_name, and mode 2 adds a
 * "see more" tile and a wave animation.
 */
public final class BleDeviceAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter {

    public int mode;

    private final Map<View, Timer> waveTimers = new WeakHashMap<>();

    public BleDeviceAdapter2(int layoutResId, int mode) {
        super(layoutResId, null);
        this.mode = mode;
    }

    /**
     * This constructor leaves mode at 0, so only the plain cover image is shown.
     */
    public BleDeviceAdapter2(int layoutResId, List<FenrofenBleDevice> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object aObj) {
        FenrofenBleDevice bleDevice = (FenrofenBleDevice) aObj;

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(bleDevice.getName());

        ImageView ivPic = helper.getView(R.id.iv_pic);

        if (mode == 1 || mode == 2) {
            tvName.setVisibility(View.GONE);
            helper.setText(R.id.tv_model, bleDevice.getName());
        }

        if (mode == 2) {
            TextView tvModel = helper.getView(R.id.tv_model);


            // With exactly six items, the sixth becomes the "see more" tile. The check compares
            // the item itself, so other items with the same name keep their own cover.
            if (getData().size() == 6 && getData().get(5) == bleDevice) {
                CommonUtils3.loadResourceNoOptions(ivPic, R.drawable.ic_bt_more);
                tvModel.setTextColor(getContext().getResources().getColor(R.color.font_new_dark_alpha_40));
                tvModel.setText(R.string.com_see_more);
            } else {
                CommonUtils3.loadDeviceCover(ivPic, bleDevice.getName());
                tvModel.setTextColor(getContext().getResources().getColor(R.color.font_new_dark));

                WaveView wv = helper.getView(R.id.wv);
                // A new Timer runs every 50 ms for each bind; the previous timer of the same
                // view is cancelled first, so rebinding does not start extra timers.
                Timer oldTimer = waveTimers.get(wv);
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                Timer timer = new Timer();
                waveTimers.put(wv, timer);
                timer.schedule(new DeferredActionTask(wv, 4), 0, 50);
            }
        } else {
            CommonUtils3.loadDeviceCover(ivPic, bleDevice.getName());
        }
    }
}
