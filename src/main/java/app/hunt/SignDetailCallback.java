/*
 * Loads an existing sign into the MapSignAddActivity form when given its id. It looks the id up in
 * listItems and switches the screen out of edit mode, so a save updates the sign rather than
 * adding one. It then copies the sign's name, date, time, remark, type and colour into the form.
 * The radio groups are disabled while their buttons are checked, and WifiButtonListener ignores
 * changes on a disabled group, so it does not react to this programmatic selection.
 */
package app.hunt;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.HuntSignLIstBean;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.util.CommonUtils;

import app.main.callback.ActivityMessageHandler;

import app.callback.device.TextCallback;

public final class SignDetailCallback implements TextCallback {
    public final ActivityMessageHandler handler;

    public SignDetailCallback(ActivityMessageHandler activityMessageHandler) {
        this.handler = activityMessageHandler;
    }

    @Override
    public final void onSuccess(String data) {
        MapSignAddActivity activityRef = (MapSignAddActivity) this.handler.activity;
        // data is the picked sign id. An id not in listItems leaves the form untouched, and each
        // repeated match runs the whole fill again.
        for (int i = 0; i < activityRef.listItems.size(); i++) {
            if (data.equals(((HuntSignLIstBean.ListDTO) activityRef.listItems.get(i)).getId())) {
                activityRef.isEditMode = false;
                activityRef.cancelButton.setText(R.string.com_delete);
                activityRef.signImage.setVisibility(View.GONE);
                activityRef.signId = data;
                // This inner scan keeps the last item whose id equals signId, so signItem is set
                // from the list even though the outer loop already found the sign.
                for (HuntSignLIstBean.ListDTO item : (java.util.List<HuntSignLIstBean.ListDTO>) activityRef.listItems) {
                    if (item.getId().equals(activityRef.signId)) {
                        activityRef.signItem = item;
                    }
                }
                HuntSignLIstBean.ListDTO signItem = activityRef.signItem;
                if (signItem != null) {
                    // Text fields are set only when the sign has a value, so an empty field keeps
                    // whatever the form showed before.
                    if (!TextUtils.isEmpty(signItem.getName())) {
                        activityRef.nameEdit.setText(activityRef.signItem.getName());
                    }
                    if (!TextUtils.isEmpty(activityRef.signItem.getDate())) {
                        activityRef.dataText.setText(activityRef.signItem.getDate());
                    }
                    if (!TextUtils.isEmpty(activityRef.signItem.getTime())) {
                        activityRef.timeText.setText(activityRef.signItem.getTime());
                    }
                    if (!TextUtils.isEmpty(activityRef.signItem.getRemark())) {
                        activityRef.remarkEdit.setText(activityRef.signItem.getRemark());
                    }
                    // Type and colour are parsed with parseIntOrDefault using default 0; for
                    // example, type "1" gives signType 1 and checks signButton1.
                    activityRef.signType = CommonUtils.parseIntOrDefault(activityRef.signItem.getType(), 0);
                    activityRef.colorType = CommonUtils.parseIntOrDefault(activityRef.signItem.getColor(), 0);
                    activityRef.signGroup.setEnabled(false);
                    int signType = activityRef.signType;
                    // A signType other than 0 or 1 checks no sign button.
                    if (signType == 0) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.signButton0);
                    } else if (signType == 1) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.signButton1);
                    }
                    // Re-enabling the group lets later user taps update signType again.
                    activityRef.signGroup.setEnabled(true);
                    activityRef.colorGroup.setEnabled(false);
                    int colorType = activityRef.colorType;
                    if (colorType == 0) {
                        // For colour 0, colorButton0 is the button that gets checked. Values
                        // outside 0 to 4 check nothing.
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.colorButton0);
                    } else if (colorType == 1) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.colorButton1);
                    } else if (colorType == 2) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.colorButton2);
                    } else if (colorType == 3) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.colorButton3);
                    } else if (colorType == 4) {
                        MapSignAddActivity.refreshCheckedButton(activityRef, activityRef.colorButton4);
                    }
                    activityRef.colorGroup.setEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onError(int code, String errorMsg) {
    }
}
