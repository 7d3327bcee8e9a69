/*
 * Reacts to taps in the three item lists of the message type filter dialog: mode 0 is the event
 * list, mode 1 the AI list and any other mode the custom AI list. Item type 100 is never
 * selectable. A type above 100 toggles and then rebuilds the dialog's shared name and type id
 * lists from the checked items above 100. Below 100, the event list keeps one choice in
 * selectedType, while the AI list keeps a set in checkedTypes. Each handled tap ends with
 * notifyDataSetChanged on the tapped adapter.
 */
package app.alarm.ui;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FilterItemClickListener implements OnItemClickListener {
    public final int mode;

    public final MessageTypeSelectDialog dialog;

    public FilterItemClickListener(MessageTypeSelectDialog parent, int mode) {
        this.mode = mode;
        this.dialog = parent;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mode) {
            case 0: {
                MessageTypeSelectDialog parent = dialog;
                ArrayList allItems = parent.mEventItems;
                ArrayList selectedNames = parent.items;
                BaseItemInfo clickedItem = (BaseItemInfo) adapter.getData().get(position);

                // Type 100 falls through with no change and no refresh; negative types go to the
                // single-choice branch here, unlike in the other two lists.
                if (clickedItem.getType() != 100) {
                    if (clickedItem.getType() > 100) {
                        // The tapped item toggles first, so the rebuild below sees its new state.
                        clickedItem.setCheck(!clickedItem.isCheck());
                        // Both collected lists are rebuilt from scratch on every tap, in list
                        // order: event items, then AI items, then custom AI items. Example: with
                        // event type 105 and AI type 120 checked, tapping event type 110 (listed
                        // after 105) gives type ids 105, 110, 120 and their names in that order.
                        selectedNames.clear();
                        parent.selectedTypeList.clear();

                        int index;
                        // 遍历allItems，处理类型大于100的条目
                        for (index = 0; index < allItems.size(); ++index) {
                            // The count comes from mEventItems while the items are read from the
                            // tapped adapter's data, so this branch expects the two to hold the
                            // same entries.
                            BaseItemInfo item = (BaseItemInfo) adapter.getData().get(index);
                            if (item.getType() > 100 && item.isCheck()) {
                                selectedNames.add(item.getContent());
                                parent.selectedTypeList.add(item.getType());
                            }
                        }
                        // Checked items above 100 of the AI and custom AI lists stay selected.
                        for (ArrayList list : new ArrayList[]{parent.mAiItems, parent.mCustomAiItems}) {
                            for (Object aiItem : list) {
                                BaseItemInfo item = (BaseItemInfo) aiItem;
                                if (item.getType() > 100 && item.isCheck()) {
                                    selectedNames.add(item.getContent());
                                    parent.selectedTypeList.add(item.getType());
                                }
                            }
                        }
                    } else {
                        // types below 100 are single choice
                        for (int i = 0; i < allItems.size(); i++) {
                            if (i == position) {
                                // Example: tapping type 3 at position 2 checks it even if it was
                                // already checked, unchecks every other item below 100, leaves
                                // items above 100 as they are, and sets selectedType to 3.
                                clickedItem.setCheck(true);
                            } else {
                                BaseItemInfo item = (BaseItemInfo) adapter.getData().get(i);
                                if (item.getType() < 100) {
                                    item.setCheck(false);
                                }
                            }
                        }
                        parent.selectedType = clickedItem.getType();
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                MessageTypeSelectDialog parent = dialog;
                ArrayList selectedNames = parent.items;
                BaseItemInfo clickedItem = (BaseItemInfo) adapter.getData().get(position);
                // Negative types and type 100 are ignored in the AI list.
                if (clickedItem.getType() >= 0 && clickedItem.getType() != 100) {
                    clickedItem.setCheck(!clickedItem.isCheck());
                    if (clickedItem.getType() > 100) {
                        // The rebuild gathers checked items above 100 from mEventItems and from
                        // the tapped adapter, with the count taken from mAiItems; checked items in
                        // the custom AI list are not gathered here.
                        selectedNames.clear();
                        parent.selectedTypeList.clear();
                        for (Object eventItem : parent.mEventItems) {
                            BaseItemInfo item = (BaseItemInfo) eventItem;
                            if (item.getType() > 100 && item.isCheck()) {
                                selectedNames.add(item.getContent());
                                parent.selectedTypeList.add(item.getType());
                            }
                        }
                        for (int index = 0; index < parent.mAiItems.size(); index++) {
                            BaseItemInfo item = (BaseItemInfo) adapter.getData().get(index);
                            if (item.getType() > 100 && item.isCheck()) {
                                selectedNames.add(item.getContent());
                                parent.selectedTypeList.add(item.getType());
                            }
                        }
                    } else if (clickedItem.isCheck()) {
                        // Below 100 the AI list is multi-choice: the type id follows the new check
                        // state, being added when checked and removed when unchecked.
                        parent.checkedTypes.add(Integer.valueOf(clickedItem.getType()));
                    } else {
                        // Boxing selects remove(Object); with a plain int, type 3 would remove the
                        // element at index 3 instead.
                        parent.checkedTypes.remove(Integer.valueOf(clickedItem.getType()));
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                MessageTypeSelectDialog parent = dialog;
                ArrayList selectedNames = parent.items;
                BaseItemInfo clickedItem = (BaseItemInfo) adapter.getData().get(position);
                // Works as the AI list does above 100, but the second pass counts mCustomAiItems
                // and skips the AI list; types below 100 only toggle their check and are recorded
                // nowhere.
                if (clickedItem.getType() >= 0 && clickedItem.getType() != 100) {
                    clickedItem.setCheck(!clickedItem.isCheck());
                    if (clickedItem.getType() > 100) {
                        selectedNames.clear();
                        parent.selectedTypeList.clear();
                        for (Object eventItem : parent.mEventItems) {
                            BaseItemInfo item = (BaseItemInfo) eventItem;
                            if (item.getType() > 100 && item.isCheck()) {
                                selectedNames.add(item.getContent());
                                parent.selectedTypeList.add(item.getType());
                            }
                        }
                        for (int index = 0; index < parent.mCustomAiItems.size(); index++) {
                            BaseItemInfo item = (BaseItemInfo) adapter.getData().get(index);
                            if (item.getType() > 100 && item.isCheck()) {
                                selectedNames.add(item.getContent());
                                parent.selectedTypeList.add(item.getType());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
