/*
 * Builds stacked card menus of tappable icon-and-label rows inside a given container. A Builder
 * gathers Groups of Items plus the two layout ids; createAndAttachTo then inflates one group
 * layout per Group and one item layout per Item, binding each row's icon, label, click listener
 * and optional id. Separately, addSingleItemCardView appends a one-item card tagged under a key
 * derived from a caller's view id and records that key in viewKey. getViewByTag and removeView use
 * viewKey to find and remove that card, so all three must be called on the same instance.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.R;

import java.util.ArrayList;
import java.util.List;

public class MineCardMenuCreator {
    /**
     * generateTagKey ORs this flag into every registered view id, so every stored tag key is
     * nonzero and can be told apart from the 0 that SparseIntArray.get returns for an absent id.
     */
    private static final int VIEW_TAG_KEY_FLAG = 33554432;
    /**
     * The value stored under a group's tag key; getViewByTag matches a child only when its tag
     * under that key is an Integer equal to this.
     */
    private static final int VIEW_TAG_KEY_VALUE = 1;
    /**
     * Default layouts that the Builder starts from unless setLayoutRes replaces them.
     */
    private static final int ITEM_ID = R.layout.layout_common_card_item;
    private static final int GROUP_ID = R.layout.layout_common_card;
    private final List<Group> groups;
    private final int groupLayoutResId;
    private final int itemLayoutResId;
    /**
     * Created lazily by the first single-item card. An entry is dropped only when removeView
     * actually finds and removes the matching view.
     */
    private SparseIntArray viewKey;//viewId,tagKey

    private MineCardMenuCreator(List<Group> groups, int groupLayoutResId, int itemLayoutResId) {
        this.groups = groups;
        this.groupLayoutResId = groupLayoutResId;
        this.itemLayoutResId = itemLayoutResId;
    }

    /**
     * Wraps one item in a new tagged group and appends it directly to the given container, not to
     * the LinearLayout that createAndAttachTo may create, so getViewByTag must be passed this same
     * container. Example: viewId 5 gets tag key 5 | 33554432 = 33554437.
     */
    public void addSingleItemCardView(int viewId, Group.Item item, ViewGroup groupViewContainer) {
        // Because of the flag a stored key is never 0, so a nonzero lookup means this id is
        // already registered and registering it again throws.
        if (viewKey != null && viewKey.get(viewId) != 0) {
            throw new IllegalArgumentException("tag must be unique");
        }
        if (viewKey == null) {
            viewKey = new SparseIntArray();
        }
        int tagKey = generateTagKey(viewId);
        viewKey.put(viewId, tagKey);
        List<Group> list = new ArrayList<>();
        list.add(new Group().addItem(item).setTagKey(tagKey));
        addCards(groupViewContainer, list);
    }

    /**
     * Scans only the container's direct children and returns the first whose tag under the id's
     * key equals VIEW_TAG_KEY_VALUE. Returns null when nothing has been registered or no child
     * matches.
     */
    public View getViewByTag(ViewGroup groupViewContainer, int viewId) {
        if (viewKey == null || viewKey.size() == 0) return null;
        int count = groupViewContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = groupViewContainer.getChildAt(i);
            Object valueObj = child.getTag(viewKey.get(viewId));
            if (valueObj instanceof Integer && ((int) valueObj) == VIEW_TAG_KEY_VALUE) {
                return child;
            }
        }
        return null;
    }

    /**
     * The id mapping is dropped only after its view is found and removed, so the same id can then
     * be registered again; if no view is found the mapping stays and re-adding that id throws.
     */
    public void removeView(ViewGroup groupViewContainer, int viewId) {
        View view = getViewByTag(groupViewContainer, viewId);
        if (view != null) {
            groupViewContainer.removeView(view);
            if (viewKey != null) {
                int index = viewKey.indexOfKey(viewId);
                if (index > -1) {
                    viewKey.removeAt(index);
                }
            }
        }
    }

    /**
     * A container that is not a LinearLayout gets a new vertical LinearLayout child that holds the
     * cards, so they stack top to bottom. Each call adds another full set of cards. Returns this
     * so the creator can be kept for the single-item methods.
     */
    public MineCardMenuCreator createAndAttachTo(ViewGroup groupViewContainer) {
        Context context = groupViewContainer.getContext();
        ViewGroup cLayoutView = groupViewContainer;
        if (!(groupViewContainer instanceof LinearLayout)) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            groupViewContainer.addView(linearLayout);
            cLayoutView = linearLayout;
        }
        addCards(cLayoutView, groups);
        return this;
    }

    /**
     * Groups whose item list was never created are skipped, so a group with no items adds no card.
     * Each group view is filled with all of its items before it is added to the container.
     */
    private void addCards(ViewGroup groupViewContainer, List<Group> groups) {
        if (groups == null) {
            return;
        }
        Context context = groupViewContainer.getContext();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            Group group = groups.get(i);
            if (group.list == null) {
                continue;
            }
            List<Group.Item> itemList = group.list;
            ViewGroup groupView = createGroupView(groupViewContainer, group.tagKey);
            for (int j = 0; j < itemList.size(); j++) {
                Group.Item item = itemList.get(j);
                View itemView = createItemView(groupView);
                setItemViewInfo(itemView, item);
                addItemUI(groupView, itemView);
            }
            addGroupUI(groupViewContainer, groupView);
        }
    }

    private void addGroupUI(ViewGroup groupViewContainer, ViewGroup groupItemContainer) {
        groupViewContainer.addView(groupItemContainer);
    }

    /**
     * Items go into the view with id ll_card_group when the group layout has one, otherwise
     * straight into the group layout's root.
     */
    private void addItemUI(ViewGroup groupItemContainer, View itemView) {
        ViewGroup container = (ViewGroup) groupItemContainer.findViewById(R.id.ll_card_group);
        if (container != null) {
            container.addView(itemView);
        } else {
            groupItemContainer.addView(itemView);
        }
    }

    /**
     * Views missing from the item layout are simply not set. A null or empty textName falls back
     * to textResId, and itemResId 0 keeps whatever id the item layout gave the view.
     */
    private void setItemViewInfo(View itemView, Group.Item item) {
        ImageView ivItemIcon = itemView.findViewById(R.id.iv_card_item_icon);
        if (ivItemIcon != null) {
            ivItemIcon.setImageResource(item.iconResId);
        }
        TextView tvItemName = itemView.findViewById(R.id.tv_card_item_text);
        if (tvItemName != null) {
            if (TextUtils.isEmpty(item.textName)) {
                tvItemName.setText(item.textResId);
            } else {
                tvItemName.setText(item.textName);
            }
        }
        if (item.clickListener != null) {
            itemView.setOnClickListener(item.clickListener);
        }
        if (item.itemResId != 0) {
            itemView.setId(item.itemResId);
        }
    }

    private ViewGroup createGroupView(ViewGroup groupViewContainer, int tagKey) {
        Context context = groupViewContainer.getContext();
        // Inflated without attaching so the container's layout params apply; addGroupUI attaches
        // it only after its items are in place.
        ViewGroup groupView = (ViewGroup) LayoutInflater.from(context).inflate(groupLayoutResId, groupViewContainer, false);
        // Groups from the Builder keep tagKey 0 and so get no tag; only single-item cards are
        // tagged.
        if (tagKey != 0) {
            groupView.setTag(tagKey, VIEW_TAG_KEY_VALUE);
        }
        return groupView;
    }

    private View createItemView(ViewGroup groupItemContainer) {
        Context context = groupItemContainer.getContext();
        return LayoutInflater.from(context).inflate(itemLayoutResId, groupItemContainer, false);
    }

    // The flag keeps the key's top byte valid for View.setTag(int, Object)
    private int generateTagKey(int viewId) {
        return viewId | VIEW_TAG_KEY_FLAG;
    }

    /**
     * Holds the items of one card. Its list is created on the first add, and every addItem
     * overload returns the group for chaining.
     */
    public static class Group {
        private List<Item> list;
        private int tagKey;

        /**
         * The predicate overloads add the item only when predicate is true, so callers can build a
         * group inline while leaving some rows out.
         */
        public Group addItem(int itemId, int iconResId, int nameResId, View.OnClickListener listener, boolean predicate) {
            if (predicate) {
                addItem(new Item(itemId, iconResId, nameResId, listener));
            }
            return this;
        }

        public Group addItem(int iconResId, int nameResId, View.OnClickListener listener, boolean predicate) {
            if (predicate) {
                addItem(iconResId, nameResId, listener);
            }
            return this;
        }

        public Group addItem(int itemId, int iconResId, int nameResId, View.OnClickListener listener) {
            return addItem(new Item(itemId, iconResId, nameResId, listener));
        }

        public Group addItem(int iconResId, int nameResId, View.OnClickListener listener) {
            return addItem(new Item(iconResId, nameResId, listener));
        }

        public Group addItem(int iconResId, String name, View.OnClickListener listener) {
            return addItem(new Item(iconResId, name, listener));
        }

        public Group addItem(Item item, boolean predicate) {
            if (predicate) {
                addItem(item);
            }
            return this;
        }

        public Group addItem(Item item) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(item);
            return this;
        }

        /**
         * Set only by addSingleItemCardView; callers cannot tag groups themselves.
         */
        private Group setTagKey(int tagKey) {
            this.tagKey = tagKey;
            return this;
        }

        /**
         * Either textResId or textName supplies the label. The shorter constructors delegate to
         * the full one, passing 0 for itemResId and either an empty textName or a 0 textResId.
         */
        public static class Item {
            private int itemResId;
            private int iconResId;
            private int textResId;
            String textName;
            private View.OnClickListener clickListener;

            public Item(int iconResId, int textResId, View.OnClickListener clickListener) {
                this(0, iconResId, textResId, "", clickListener);
            }

            public Item(int iconResId, String textName, View.OnClickListener clickListener) {
                this(0, iconResId, 0, textName, clickListener);
            }

            public Item(int itemResId, int iconResId, int textResId, View.OnClickListener clickListener) {
                this(itemResId, iconResId, textResId, "", clickListener);
            }

            public Item(int itemResId, int iconResId, int textResId, String textName, View.OnClickListener clickListener) {
                this.itemResId = itemResId;
                this.iconResId = iconResId;
                this.textResId = textResId;
                this.textName = textName;
                this.clickListener = clickListener;
            }
        }
    }

    /**
     * If no group is added, groups stays null and createAndAttachTo adds nothing.
     */
    public static class Builder {
        private List<Group> groups;
        private int itemLayoutResId;
        private int groupLayoutResId;

        public Builder() {
            itemLayoutResId = ITEM_ID;
            groupLayoutResId = GROUP_ID;
        }

        public Builder addGroup(Group group) {
            if (groups == null) {
                groups = new ArrayList<>();
            }
            groups.add(group);
            return this;
        }


        /**
         * The group layout's root must be a ViewGroup because createGroupView casts it; the icon,
         * text and ll_card_group views are used only when the layouts contain them.
         */
        public Builder setLayoutRes(int groupLayoutRes, int itemLayoutRes) {
            this.groupLayoutResId = groupLayoutRes;
            this.itemLayoutResId = itemLayoutRes;
            return this;
        }

        public MineCardMenuCreator build() {
            return new MineCardMenuCreator(groups, groupLayoutResId, itemLayoutResId);
        }
    }
}
