package app.main.callback;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.OooO0OO_2;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.MainActivity;
import app.listener.ClickListener;
import android.os.Handler;
import android.os.Message;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Second copy of ActivityMessageHandler, outside the build: type 0 (MainActivity's back-press flag
 * and account-move tip), which no file constructs; its "go" listener, app.listener.ClickListener,
 * exists nowhere.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    public final int type;
    public final BaseActivity activity;

    public ActivityMessageHandler(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) baseActivity;
                int i2 = message.what;
                if (i2 == 0) {
                    // what 0 clears backPressedOnce.
                    mainActivity.backPressedOnce = false;
                } else if (i2 == 200) {
                    ClickListener clickListener = new ClickListener(this, 8);
                    Dialog messageDialog = new MessageDialog(mainActivity, R.style.custom_dialog2, 15);
                    View view = messageDialog.getLayoutInflater().inflate(R.layout.dialog_account_move_tip, null);
                    view.findViewById(R.id.tv_go).setOnClickListener(new ClickDispatcher(11, messageDialog, clickListener));
                    view.findViewById(R.id.tv_cancel).setOnClickListener(new OooO0OO_2(messageDialog, 20));
                    messageDialog.setContentView(view);
                    messageDialog.setCancelable(true);
                    Window window = messageDialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The width is 70% of the screen, e.g. 1080 px gives 756 px. A height of -2 is
                    // WRAP_CONTENT.
                    attributes.width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.7d);
                    attributes.height = -2;
                    window.setAttributes(attributes);
                    messageDialog.show();
                }
                // Every branch returns false, so the Handler's own handleMessage still runs
                // afterwards.
                return false;
        }
        return false;
    }
}
