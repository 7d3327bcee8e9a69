/*
 * Click listener whose behaviour is picked by the mode passed at construction; every branch
 * dismisses the dialog. Mode 1 reports selection type 1, then opens the message search route with
 * ai_search_type set to 0, and only then dismisses. Mode 2 reports selection type 3 before
 * dismissing. Every other listed mode, and any unlisted value through default, only dismisses.
 */
package app.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.family.activity.PermissionSettingsActivity;
import com.dormelin.weeye.view.activity.MainActivity;

import app.cache2.EventReporter;

public final class CameraPreviewHolder implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    /**
     * The payload argument becomes the mode and is fixed for the listener's lifetime.
     */
    public CameraPreviewHolder(Dialog dialog, int payload) {
        this.mode = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                EventReporter.reportSelType(1);
                // The bundle carries ai_search_type 0 to the search screen, and navigation is
                // started before the dialog is dismissed.
                Bundle bundle = new Bundle();
                bundle.putInt("ai_search_type", 0);
                CommonUtils3.navigateWithBundle(bundle, "/app/message/MessageSearchNewActivity");
                dialog.dismiss();
                break;
            }
            case 2:
                // The report is sent before the dismiss, on the same click.
                EventReporter.reportSelType(3);
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                dialog.dismiss();
                break;
            case 22:
                dialog.dismiss();
                break;
            case 23:
                dialog.dismiss();
                break;
            case 24:
                dialog.dismiss();
                break;
            case 25:
                dialog.dismiss();
                break;
            case 26: {
                dialog.dismiss();
                break;
            }
            case 27: {
                MainActivity mainInstance = MainActivity.instance;
                dialog.dismiss();
                break;
            }
            case 28:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
