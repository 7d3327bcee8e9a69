/*
 * Closes a dialog and then, depending on fromCloud, either opens the share permission dialog for
 * the record or passes the record to dealShareMessage with first argument 1; the type field does
 * not change the outcome.
 */
package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;

public final class DeleteRecordClickListener implements android.content.DialogInterface.OnClickListener {
    
    public final String recordId;
    public final boolean fromCloud;
    public final int type;
    public final FenrofenApplication application;

    public DeleteRecordClickListener(FenrofenApplication params, boolean id, String recordId, int pageNo) {
        type = pageNo;
        application = params;
        // The constructor's boolean argument named id is what lands in fromCloud.
        fromCloud = id;
        this.recordId = recordId;
    }
    
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                // With fromCloud false the method returns after opening the permission dialog, so
                // dealShareMessage is reached only when fromCloud is true.
                if (!fromCloud) {
                    application.showSharePermissionDialog(Long.parseLong(recordId));
                    return;
                }
                application.dealShareMessage(1, 0, Long.parseLong(recordId));
                return;
            default:
                dialog.dismiss();
                if (!fromCloud) {
                    application.showSharePermissionDialog(Long.parseLong(recordId));
                    return;
                }
                application.dealShareMessage(1, 0, Long.parseLong(recordId));
                return;
        }
    }
}
