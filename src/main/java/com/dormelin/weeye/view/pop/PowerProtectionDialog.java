/*
 * Bottom-anchored, full-width dialog with a number picker offering a fixed set of values chosen by
 * type. On confirm the dialog closes and the picked entry is parsed to an int and passed to
 * OnSelectedListener. init stores type and listener before initView, because building the picker
 * reads type and the confirm handler uses the listener.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrofen.base.view.widget.NumberPickerView;
import com.dormelin.weeye.R;

public class PowerProtectionDialog extends Dialog {

    /**
     * Choices shown when type is 0.
     */
    public static final String[] V0 = {"2200", "2300", "2400", "2500"};
    /**
     * Choices shown for any type other than 0.
     */
    public static final String[] V1 = {"1800", "1875"};
    private Context context;
    private int type;
    private OnSelectedListener listener;

    public PowerProtectionDialog(Context context, int type, OnSelectedListener listener) {
        super(context, R.style.custom_dialog2);
        init(type, listener);
    }


    private void init(int type, OnSelectedListener listener) {
        // The context comes from the dialog itself, because the constructor argument is not
        // stored.
        context = getContext();
        this.type = type;
        this.listener = listener;
        initView();
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attr);
        dialogWindow.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);//动画
        // Bottom gravity together with MATCH_PARENT width makes the dialog span the bottom edge
        // like a sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_power_protection_setting, null);
        NumberPickerView picker = initWheel(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The displayed string is parsed back to a number, so picking "1875" gives 1875;
                // the listener is called without a null check, so a non-null one is required.
                String contentByCurrValue = picker.getContentByCurrValue();
                listener.onSelected(Integer.parseInt(contentByCurrValue));
            }
        });
        setContentView(view);
    }

    private NumberPickerView initWheel(View view) {
        NumberPickerView picker = view.findViewById(R.id.picker);
        String[] values = null;
        // Only 0 selects V0; every other value, negative ones included, falls to V1.
        if (type == 0) values = V0;
        else values = V1;
        picker.setDisplayedValues(values);
        // The show range covers every entry: 0 to 3 for V0, 0 to 1 for V1.
        picker.setMinAndMaxShowIndex(0, values.length - 1, false);
        return picker;
    }

    public interface OnSelectedListener {
        void onSelected(int time);
    }
}
