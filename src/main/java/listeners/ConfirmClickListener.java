package listeners;

import android.content.DialogInterface;

import com.dormelin.weeye.view.activity.setting.BatteryManagerSwitchListener;

/**
 * The confirm button of a switch's confirmation dialog; kind 8 is BatteryManagerTotalActivity's
 * low-temperature protection switch (BatteryManagerSwitchListener's default type): the state the
 * user switched to is sent (property "401") once the user confirms.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final BatteryManagerSwitchListener listener;
    public final boolean checked;
    public final int kind;

    public ConfirmClickListener(BatteryManagerSwitchListener listener, boolean checked, int kind) {
        this.listener = listener;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.activity.sendCaptureInterval(checked ? 1 : 0);
    }
}
