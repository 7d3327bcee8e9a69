package app.listener2;

import android.content.DialogInterface;

import com.fenrofen.family.viewmodel.FamilyViewModel;

import com.fenrofen.family.activity.PermissionSettingsActivity;

/**
 * Click handler for the dialogs of the permission settings screen.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    /** 0: save the member permissions and dismiss; otherwise hand the dialog back to the activity. */
    public final int action;
    public final PermissionSettingsActivity owner;

    /**
     * The action is fixed at construction; the owner activity supplies the view model, user id and
     * permission list.
     */
    public PermissionDialogListener(PermissionSettingsActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // The view model is fetched lazily through the delegate each click, not cached
                // here.
                FamilyViewModel viewModel = (FamilyViewModel) owner.getViewModelDelegate().getValue();
                // The permission list is rebuilt from the current screen state at click time, so
                // it reflects edits made while the dialog was open.
                viewModel.modifyMemberPermission(owner.getUserId(), owner.buildPermissionList());
                // Dismissed right after the request is issued, without waiting for its result.
                dialog.dismiss();
                break;
            default:
                // Every non-zero action defers to the activity, which receives the dialog and
                // decides whether to dismiss it.
                PermissionSettingsActivity.onConfirmSave(owner, dialog);
                break;
        }
    }
}
