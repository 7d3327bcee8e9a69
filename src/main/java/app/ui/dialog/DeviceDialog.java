/*
 * A dialog that only carries a task dispatcher and a Wi-Fi device adapter as public fields; the
 * constructor sets neither, so both start null.
 */
package app.ui.dialog;

import android.content.Context;

import app.dispatch2.TaskDispatcher;
import com.dormelin.weeye.view.adapter.WifiDeviceAdapter;
import dialog.BaseDialog;

public final class DeviceDialog extends BaseDialog {
    public TaskDispatcher helper;

    public WifiDeviceAdapter adapter;

    public DeviceDialog(Context context, int theme) {
        super(context, theme);
    }
}
