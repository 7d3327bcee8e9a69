package app.dialog2;

import java.util.List;

/**
 * An action to respond to a permissions change in a dialog.
 *
 */
public interface OnPermissionsChangedListener {

    /**
     * Invoked when permissions have changed in the dialog.
     *
     * @param permissionList The list of updated device permissions.
     */
    public abstract void onPermissionsChanged(List permissionList);
}
