/*
 * Keeps a single selection in each of the PIR screen's two option lists and saves it at once.
 * Action 0 works on the front list and any other action on the side list. Both branches clear
 * every item's check, mark the tapped position, point the adapter's selectItem at it, refresh the
 * adapter, store the choice on the activity and call saveSettings.
 */
package app.hunting.listener;

import android.view.View;

import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.hunting.view.HuntPirSetActivity;

import java.util.ArrayList;

import app.util.CommonUtils3;

public final class PirSetItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntPirSetActivity activity;
    public final int action;

    public PirSetItemClickListener(HuntPirSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (action) {
            case 0:
                ArrayList<KeyValue> arrayList = activity.frontList;
                // Rapid repeat taps are dropped by isFastClick, so they trigger no second save.
                if (!CommonUtils3.isFastClick()) {
                    for (KeyValue keyValue : arrayList) {
                        keyValue.setCheck(false);
                    }
                    // Clearing all checks first leaves exactly one item checked, even when the
                    // tapped item was already checked.
                    arrayList.get(position).setCheck(true);
                    activity.frontAdapter.selectItem = arrayList.get(position);
                    activity.frontAdapter.setNewData(arrayList);
                    activity.frontValue = arrayList.get(position);
                    activity.saveSettings();
                }
                break;
            default:
                ArrayList<KeyValue> sideList = activity.sideList;
                if (!CommonUtils3.isFastClick()) {
                    for (KeyValue keyValue : sideList) {
                        keyValue.setCheck(false);
                    }
                    sideList.get(position).setCheck(true);
                    activity.sideAdapter.selectItem = sideList.get(position);
                    activity.sideAdapter.setNewData(sideList);
                    activity.sideValue = sideList.get(position);
                    activity.saveSettings();
                }
                break;
        }
    }
}
