package actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity;
import com.elvifen.module_add_device.view.InputSnActivity;

/**
 * A click of a screen's title bar icon. Kind 9: the help screen's device picker (its edit icon)
 * opens the serial number entry in customer mode, for a device that is not in the list, as the
 * home page's help entry does when no device is listed.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HelpSelectDeviceActivity activity = (HelpSelectDeviceActivity) target;
        Intent intent = new Intent();
        intent.setClass(activity, InputSnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCustomer", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
