/*
 * Answers the accept and reject buttons of the family-invite dialog that PushDispatcher builds.
 * Type 0, used for accept, calls updateSharePermission on the message's items with false. Any
 * other type, used for reject, calls it with true, and both then dismiss the dialog.
 */
package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.FamilyMqttMsg;

public final class FamilyInviteClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FenrofenApplication application;
    public final FamilyMqttMsg msg;

    public FamilyInviteClickListener(FenrofenApplication application, FamilyMqttMsg msg, int type) {
        this.type = type;
        this.application = application;
        this.msg = msg;
    }


    /**
     * The button index i is ignored; only the type fixed at construction picks the branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int type=this.type;
        FamilyMqttMsg msg=this.msg;
            switch (type) {
            case 0:
                FenrofenApplication instance = FenrofenApplication.instance;
                application.updateSharePermission(msg.getItemList(), false);
                dialog.dismiss();
                break;
            default:
               instance = FenrofenApplication.instance;
                application.updateSharePermission(msg.getItemList(), true);
                dialog.dismiss();
                break;
        }
    }

}
