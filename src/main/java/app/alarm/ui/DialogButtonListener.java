/*
 * Routes a click in SharePermissionDialog by the button type given at construction. Types 1, 2 and
 * 3 select tabs 0, 1 and 3, and every type outside 0 to 4 selects tab 2. In each of these cases
 * the listener is told only when the tab actually changes, and the dialog is then dismissed. Type
 * 0 just dismisses, and types 3 and 4 open a PermissionSelectDialog over the owner's permission
 * list.
 */
package app.alarm.ui;

import android.view.View;

import app.dialog2.PermissionSelectDialog;
import app.listener2.ActivityCallbacks;

/**
 * Click handler for the buttons of {@link SharePermissionDialog}.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final SharePermissionDialog owner;
    /**
     * Button code: 0 closes, 1 selects tab 0, 2 selects tab 1, 3 selects tab 3 and opens the
     * permission picker, and 4 opens the picker only. Any other value, such as 5 or -1, selects
     * tab 2.
     */
    public final int type;

    public DialogButtonListener(SharePermissionDialog owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.dismiss();
                break;

            case 1:
                SharePermissionDialog sharePermissionDialog = owner;
                if (sharePermissionDialog.selectedTab != 0) {
                    sharePermissionDialog.selectTab(0);
                    // The listener may be null. Tapping the tab that is already selected skips
                    // both selectTab and the callback, but the dialog is still dismissed.
                    SelectionCallback callback = sharePermissionDialog.listener;
                    if (callback != null) {
                        callback.onSelected(0, sharePermissionDialog.extraValue, sharePermissionDialog.shareAccessSign);
                    }
                }
                sharePermissionDialog.dismiss();
                break;

            case 2:
                SharePermissionDialog sharePermissionDialog1 = owner;
                if (sharePermissionDialog1.selectedTab != 1) {
                    sharePermissionDialog1.selectTab(1);
                    SelectionCallback callback = sharePermissionDialog1.listener;
                    if (callback != null) {
                        callback.onSelected(1, sharePermissionDialog1.extraValue, sharePermissionDialog1.shareAccessSign);
                    }
                }
                sharePermissionDialog1.dismiss();
                break;

            case 3:
                SharePermissionDialog sharePermissionDialog2 = owner;
                if (sharePermissionDialog2.selectedTab != 3) {
                    sharePermissionDialog2.selectTab(3);
                    SelectionCallback callback = sharePermissionDialog2.listener;
                    if (callback != null) {
                        callback.onSelected(3, sharePermissionDialog2.extraValue, sharePermissionDialog2.shareAccessSign);
                    }
                }
                // The share dialog is dismissed before the permission picker is shown.
                // ActivityCallbacks with code 17 on the owner is set as the picker's permission
                // listener.
                sharePermissionDialog2.dismiss();
                PermissionSelectDialog dialog = new PermissionSelectDialog(sharePermissionDialog2.context, sharePermissionDialog2.permissionList);
                dialog.permissionListener = new ActivityCallbacks(sharePermissionDialog2, 17);
                dialog.show();
                break;

            case 4:
                SharePermissionDialog sharePermissionDialog3 = owner;
                // Opens the permission picker without changing the tab or dismissing the share
                // dialog.
                PermissionSelectDialog dialog1 = new PermissionSelectDialog(sharePermissionDialog3.context, sharePermissionDialog3.permissionList);
                dialog1.permissionListener = new ActivityCallbacks(sharePermissionDialog3, 17);
                dialog1.show();
                break;

            default : {
                SharePermissionDialog sharePermissionDialog4 = owner;
                if (sharePermissionDialog4.selectedTab != 2) {
                    sharePermissionDialog4.selectTab(2);
                    SelectionCallback callback = sharePermissionDialog4.listener;
                    if (callback != null) {
                        callback.onSelected(2, sharePermissionDialog4.extraValue, sharePermissionDialog4.shareAccessSign);
                    }
                }
                sharePermissionDialog4.dismiss();
                break;

            }
        }
    }
}
