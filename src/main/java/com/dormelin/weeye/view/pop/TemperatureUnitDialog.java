/*
 * Shows a full-width sheet pinned to the bottom of the screen that offers two unit choices plus a
 * cancel button. The constructor does all the setup: it inflates and wires the layout, then sizes
 * and places the window, so the dialog is ready to show right away. Tapping the unit_1 row reports
 * 0 and the unit_2 row reports 1 to the optional listener, then the dialog dismisses. Cancel only
 * dismisses.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dormelin.weeye.R;

public class TemperatureUnitDialog extends Dialog {
    private Context context;

    private OnItemClickListener onItemClickListener;

    private AppCompatTextView tvCentigrade;
    private AppCompatTextView tvFahrenheit;

    /**
     * May be set at any time before a tap, because the click handlers read the field when the
     * click happens. If no listener is set, a unit tap just closes the dialog.
     */
    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TemperatureUnitDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        init();
    }

    private void init() {
        context = getContext();
        initView();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and bottom gravity together make the dialog sit like a bottom
        // sheet along the screen's lower edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.pop_temperature_unit, null);
        initSelectView(view);
        setContentView(view);
    }

    private void initSelectView(View view) {
        tvCentigrade = view.findViewById(R.id.unit_1);
        tvFahrenheit = view.findViewById(R.id.unit_2);
        // Cancel never calls the listener, so the caller cannot tell it apart from a back press or
        // an outside tap, which setCancelable(true) also allows.
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        tvCentigrade.setOnClickListener(v -> {
            if (onItemClickListener != null){
                // The index is fixed by row, not by any state: unit_1 always sends 0 and unit_2
                // always sends 1.
                onItemClickListener.onItemClick(0);
            }
            dismiss();
        });
        tvFahrenheit.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(1);
            }
            dismiss();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
