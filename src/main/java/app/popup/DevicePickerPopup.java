/*
 * Bottom dialog that carries a PairPreviewCallback, an AngleSelectionAdapter and a raw list as
 * public fields; the constructor only forwards to BottomDialog.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.dormelin.weeye.view.activity.device.PairPreviewCallback;

import java.util.List;

import app.dialog2.BottomDialog;
import app.list.AngleSelectionAdapter;

public final class DevicePickerPopup extends BottomDialog {
    public PairPreviewCallback device;
    public AngleSelectionAdapter adapter;
    public List items;

    public DevicePickerPopup(Context context, View view, boolean flag) {
        super(context, view, flag);
    }
}
