/*
 * Handles row taps in FilterDialog's two lists, chosen by the type code: 0 for the event list and
 * anything else for the AI list. Event rows split by item type: rows above 100 toggle as a
 * multi-select whose choices are rebuilt into the owner's lists, rows below 100 form a
 * single-select stored in curEventType, and type 100 is ignored. AI rows with a non-negative type
 * form a single-select stored in curAiType.
 */
package app.alarm.ui;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Row click handler for the lists of {@link FilterDialog}. */
public final class ItemSelectListener implements OnItemClickListener {

    public final FilterDialog owner;
    public final int type;

    public ItemSelectListener(FilterDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                BaseItemInfo item1 = (BaseItemInfo) adapter.getData().get(position);
                ArrayList<BaseItemInfo> eventItemList = owner.eventItemList;
                ArrayList<String> selectedEventTypes = owner.selectedEventTypes;
                // A type-100 row changes nothing, and the adapter is not notified.
                if (item1.getType() != 100) {
                    if (item1.getType() > 100) {
                        item1.setCheck(!item1.isCheck());
                        // Both selection lists are rebuilt from a full scan rather than patched.
                        // For example, unchecking a type 102 row while 101 and 105 stay checked
                        // leaves just those two. The scan reads adapter rows at eventItemList's
                        // indexes, so the adapter must hold at least that many rows.
                        selectedEventTypes.clear();
                        owner.checkedItems.clear();
                        for (int i = 0; i < eventItemList.size(); i++) {
                            BaseItemInfo baseItemInfo1 = (BaseItemInfo) adapter.getData().get(i);
                            if (baseItemInfo1.getType() > 100 && baseItemInfo1.isCheck()) {
                                selectedEventTypes.add(baseItemInfo1.getContent());
                                owner.checkedItems.add(baseItemInfo1.getType());
                            }
                        }
                    } else {
                        for (int i = 0; i < eventItemList.size(); i++) {
                            if (i == position) {
                                item1.setCheck(true);
                            } else {
                                BaseItemInfo baseItemInfo2 = (BaseItemInfo) adapter.getData().get(i);
                                // Rows above 100 keep their check here, so the single choice and
                                // the multi-select choices can coexist.
                                if (baseItemInfo2.getType() < 100) {
                                    baseItemInfo2.setCheck(false);
                                }
                            }
                        }
                        owner.curEventType = item1.getType();
                    }

                adapter.notifyDataSetChanged();
                }
                break;

            default:

                BaseItemInfo item = (BaseItemInfo) adapter.getData().get(position);

                // Negative types are ignored. Otherwise the tapped row ends up checked, and every
                // other row in aiItemList's index range is unchecked.
                if (item.getType() >= 0) {
                    item.setCheck(!item.isCheck());
                    for (int i = 0; i < owner.aiItemList.size(); i++) {
                        if (i == position) {
                            item.setCheck(true);
                        } else {
                            BaseItemInfo baseItemInfo = (BaseItemInfo) adapter.getData().get(i);

                            baseItemInfo.setCheck(false);
                        }
                    }
                    owner.curAiType = item.getType();
                    adapter.notifyDataSetChanged();
                    return;
                }

        }

    }
}
