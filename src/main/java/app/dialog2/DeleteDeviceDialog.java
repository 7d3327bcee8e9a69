/*
 * Bottom sheet offering two mutually exclusive delete choices through two check boxes.
 * selectedMode holds 1 or 2 for the choice and is kept in step by CheckBoxCheckedListener. Two
 * text buttons get dispatcher listeners, and one of them also receives the caller's
 * DialogInterface listener.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.ui.click.ClickDispatchListener;

import dialog.BaseDialog;

import app.playback.ui.ClickDispatcher;

public final class DeleteDeviceDialog extends BaseDialog {
    public int selectedMode;

    public DeleteDeviceDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        // Starts at 1 to match the all box being checked below.
        selectedMode = 1;
        setContentView(R.layout.layout_base_subdevice_delete);
        setCanceledOnTouchOutside(true);

        // behavior is created on demand here, because setSkipCollapsed on a null reference would
        // throw.
        if (behavior == null) {
            initBehavior();
        }
        behavior.setSkipCollapsed(true);

        TextView deleteCurrentButton = findViewById(R.id.tv_delete_cancel);
        TextView deleteAllButton = findViewById(R.id.tv_confirm);
        CheckBox checkBoxAll = findViewById(R.id.ck_delete_all);
        CheckBox checkBoxCurrent = findViewById(R.id.ck_delete_current);

        checkBoxAll.setChecked(true);
        checkBoxCurrent.setChecked(false);

        deleteCurrentButton.setOnClickListener(new ClickDispatcher(this, 7));
        deleteAllButton.setOnClickListener(new ClickDispatchListener(28, this, listener));

        // The listeners are attached after the initial checked states are set, so those setChecked
        // calls do not run them and selectedMode stays 1.
        checkBoxAll.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, checkBoxCurrent, 0));
        checkBoxCurrent.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, checkBoxAll, 1));
    }
}
