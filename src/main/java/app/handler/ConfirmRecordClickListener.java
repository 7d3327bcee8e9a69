/*
 * Closes a dialog and sends the stored record id to dealShareMessage with both leading arguments
 * 0; both type branches do the same.
 */
package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;

public final class ConfirmRecordClickListener implements android.content.DialogInterface.OnClickListener {
    
    
    public final String recordId;
    public final int type;
    public final FenrofenApplication application;

    public ConfirmRecordClickListener(FenrofenApplication params, String id, int pageNo) {
        type = pageNo;
        application = params;
        recordId = id;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                // The id is parsed only here, so a non-numeric recordId throws
                // NumberFormatException after the dialog is already dismissed.
                application.dealShareMessage(0, 0, Long.parseLong(recordId));
                return;
            default:
                dialog.dismiss();
                application.dealShareMessage(0, 0, Long.parseLong(recordId));
                return;
        }
    }
}
