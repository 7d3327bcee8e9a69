/*
 * Click handler that makes the image visible, sends the record id to dealShareMessage with first
 * argument 1, and then dismisses the dialog. Type 0 passes 0 as the second argument and any other
 * type passes 1.
 */
package app.handler;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.base.app.FenrofenApplication;

public final class ShowImageDismissClickListener implements android.view.View.OnClickListener {
    
    
    
    public final long recordId;
    public final ImageView imageView;
    public final int type;
    public final Dialog dialog;
    public final FenrofenApplication application;

    public ShowImageDismissClickListener(FenrofenApplication params, ImageView imageView, long id, Dialog dialog, int pageNo) {
        type = pageNo;
        application = params;
        this.imageView = imageView;
        recordId = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (type) {
            case 0:
                // 0 is View.VISIBLE, so the image is shown before the share message is sent and
                // the dialog closes.
                imageView.setVisibility(0);
                application.dealShareMessage(1, 0, recordId);
                dialog.dismiss();
                return;
            default:
                imageView.setVisibility(0);
                application.dealShareMessage(1, 1, recordId);
                dialog.dismiss();
                return;
        }
    }
}
