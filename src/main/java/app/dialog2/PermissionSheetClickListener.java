package app.dialog2;

import android.view.View;

import com.fenrofen.base.entity.app_bean.DevicePermissionBean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A click listener for permissions selected in a bottom sheet dialog.
 * It handles click events on various views within the dialog and performs corresponding actions.
 */
public final class PermissionSheetClickListener implements View.OnClickListener {

    /**
     * The action to be performed when a view is clicked.
     * 0 - Cancel
     * 1 - Confirm
     */
    public final int action;

    /**
     * The permission sheet dialog associated with the click listener.
     */
    public final PermissionSelectDialog sheet;

    /**
     * Constructs a new PermissionSheetClickListener.
     *
     * @param dialog    The permission sheet dialog to associate with the click listener.
     * @param actionVal The action to perform when a view is clicked.
     */
    public PermissionSheetClickListener(PermissionSelectDialog dialog, int actionVal) {
        this.action = actionVal;
        this.sheet = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionSelectDialog dialog = sheet;
        int actionId = action;
        // Only 0 cancels; every other action value runs the confirm path.
        switch (actionId) {
            case 0:
                // Cancel: Dismiss the dialog.
                dialog.dismiss();
                break;
            default:
                // Confirm: Save the selected permissions and notify listener, then dismiss the dialog.
                HashSet selectedPermissions = dialog.selectedPermissions;
                List permissionList = dialog.permissionBeans;
                OnPermissionsChangedListener permissionListener = dialog.permissionListener;
                // With no listener the beans are left unchanged and the dialog simply closes.
                if (permissionListener != null) {
                    Iterator iterator = permissionList.iterator();
                    while (iterator.hasNext()) {
                        DevicePermissionBean permissionBean = (DevicePermissionBean) iterator.next();
                        // The check flag and the enable value (1 or 0) are both derived from
                        // membership in the selected set, so the two always agree after saving.
                        permissionBean.setCheck(selectedPermissions.contains(permissionBean.getPermission()));
                        permissionBean.setEnable(selectedPermissions.contains(permissionBean.getPermission()) ? 1 : 0);
                    }
                    // Passes the same list instance it just mutated, not a copy.
                    permissionListener.onPermissionsChanged(permissionList);
                }
                dialog.dismiss();
        }
    }
}
