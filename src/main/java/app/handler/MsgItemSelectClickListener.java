/*
 * Dialog click handler that applies share permission items to the application. Type 0 takes the
 * items either from the family message or from the list held by the share notifier's dialog, logs
 * each one, and saves them with false as the second argument. Any other type saves the family
 * message items with true, and only when useMsgItems is set. The dialog is dismissed in every
 * case.
 */
package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.DialogBuilder;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.MqttMsg;

import java.util.List;

import app.devicesetup.adapter.CommonHelper;

public final class MsgItemSelectClickListener implements android.content.DialogInterface.OnClickListener {
   
    
    
    public final FamilyMqttMsg familyMsg;
    public final boolean useMsgItems;
    public final int type;
    public final FenrofenApplication application;

    public MsgItemSelectClickListener(FenrofenApplication params, boolean useMsgItems, FamilyMqttMsg familyMsg, int pageNo) {
        type = pageNo;
        application = params;
        this.useMsgItems = useMsgItems;
        this.familyMsg = familyMsg;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        java.util.List list = null;
        switch (type) {
            case 0:
                if (useMsgItems) {
                    list = familyMsg.getItemList();
                } else {
                    // This path requires the share notifier's volumeView to be a DialogBuilder,
                    // and reads the item list held by its adapter.
                    list = ((DialogBuilder) application.getShareNotifier().volumeView).adapter.items;
                }

                if (list != null && list.size() > 0) {
                    for (MqttMsg.MsgItem item : (List<MqttMsg.MsgItem>) list) {
                        CommonHelper.appendBoolAndSend(new StringBuilder("MsgItem--name:").append(item.name).append("; isCheck--"),
                                item.isCheck, "tag");
                    }
                }

                // Called even when the list is null or empty; only the logging above is skipped in
                // that case.
                application.updateSharePermission(list, false);
                dialog.dismiss();
                return;
            default:
                if (useMsgItems) {
                    application.updateSharePermission(familyMsg.getItemList(), true);
                }

                dialog.dismiss();
                return;
        }
    }
}
