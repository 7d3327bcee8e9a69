/*
 * A bottom-sheet dialog that lists BLE devices in a RecyclerView whose height stays within set
 * bounds of the screen. The one-argument constructor sets layoutType to 1 and then builds the
 * layout, so the list uses item_bt_device_3. The two-argument constructor builds nothing, so
 * adapter stays null until initLayout is called, and with layoutType still 0 the list would use
 * item_bt_device_1. addDevice appends a device only if the adapter's data does not already hold
 * it.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.OooO0OO_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.callback16.CallbackAdapter;
import app.devicesetup.adapter.BleDeviceAdapter2;
import dialog.BaseDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class BluetoothDeviceSheet extends BaseDialog {

    public BleDeviceAdapter2 adapter;

    public OnItemClickListener helper;

    public int layoutType;

    public BluetoothDeviceSheet(Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        // This must come before initLayout, which reads layoutType to choose the item layout and
        // adapter arguments.
        layoutType = 1;
        initLayout(context);
    }

    public BluetoothDeviceSheet(Context context, int theme) {
        super(context, theme);
    }

    public final void initLayout(Context context) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_bt_bottom_sheet, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int h = dm.heightPixels;

        setContentView(layout);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams rvParam = recyclerView.getLayoutParams();
        if (rvParam instanceof ConstraintLayout.LayoutParams) {
            // keep the list between a third and two thirds of the screen height
            ConstraintLayout.LayoutParams clParam = (ConstraintLayout.LayoutParams) rvParam;
            // With a 2400-pixel-high screen this gives a maximum of 1600 and a minimum of 800;
            // integer division truncates, so a height of 1000 gives 666 and 333.
            clParam.matchConstraintMaxHeight = h * 2 / 3;
            clParam.matchConstraintMinHeight = h / 3;
        } else {
            // The height bounds only exist on ConstraintLayout params, so a layout whose list sits
            // under another parent fails here at once.
            throw new RuntimeException("Only children of ConstraintLayout.LayoutParams supported");
        }
        OooO0o_2.OooOoO0(recyclerView);

        if (layoutType == 1) {
            adapter = new BleDeviceAdapter2(R.layout.item_bt_device_3, layoutType);
        } else {
            adapter = new BleDeviceAdapter2(R.layout.item_bt_device_1, null);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackAdapter(this, 23));

        layout.findViewById(R.id.iv_close)
                .setOnClickListener(new OooO0OO_2(this, 28));
    }

    public final void addDevice(FenrofenBleDevice device) {
        // contains relies on the device's equals and scans the whole list, so a repeated device is
        // silently skipped.
        if (!adapter.getData().contains(device)) {
            adapter.addData(device);
        }
    }

}
