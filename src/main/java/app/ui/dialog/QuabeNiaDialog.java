/*
 * Builds a cancelable dialog from dialog_pic_door_bell_add that is 70% of the screen wide and as
 * tall as its content. The go button goes to a ClickDispatcher built with goClickListener, and
 * closing the dialog goes to dismissListener through DialogDismissListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;

public final class QuabeNiaDialog extends Dialog {

    /**
     * DialogDismissListener reads this flag; while it is false, every dismissal runs the dismiss
     * listener.
     */
    public boolean handled = false;

    public QuabeNiaDialog(BaseActivity activity, View.OnClickListener goClickListener, View.OnClickListener dismissListener) {
        super(activity, R.style.custom_dialog2);
        View view = getLayoutInflater().inflate(R.layout.dialog_pic_door_bell_add, null);
        View tvGo = view.findViewById(R.id.tv_go);
        tvGo.setOnClickListener(new ClickDispatcher(14, this, goClickListener));

        setOnDismissListener(new DialogDismissListener(this, dismissListener));

        setContentView(view);
        // Being cancelable, a back press also dismisses the dialog and so reaches the dismiss
        // listener.
        setCancelable(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // The cast truncates, so a 1080-pixel-wide screen gives a dialog 756 pixels wide.
        lp.width = (int) (d.widthPixels * 0.7);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
