/*
 * Builds a horizontal row of equal-width tabs from BaseItemInfo items, each inflated from
 * item_cloud_tab with a name, a description and an icon. setItems rebuilds the children and the
 * parallel titleViews and descViews lists, then calls updateTabStyles, which resets the old tab
 * and styles selectedPosition. setSelectedPosition restyles only the old and new tab, and clicks
 * go to a MultiTypeClickListener built with this layout and the tab's index.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.ArrayList;
import java.util.List;

public class CloudTabLayout extends LinearLayout {

    /**
     * setItems does not reset this. An index past the end of the new list fails the range check in
     * updateTabStyles, so no tab looks selected until setSelectedPosition picks one.
     */
    public int selectedPosition = 0;
    /**
     * Read only by setNormalColor and setSelectedColor, whose plain colours replace the tab
     * drawables until that tab is restyled.
     */
    public int normalColor = Color.parseColor("#00000000");//透明
    public int selectedColor = Color.parseColor("#CCCCCC");//浅灰色
    public ActivityCallbackHandler itemClickListener;
    /**
     * Entry i belongs to child i; setItems rebuilds both lists with the children, so the
     * getChildCount checks also cover them.
     */
    public final ArrayList<TextView> titleViews = new ArrayList<>();
    public final ArrayList<TextView> descViews = new ArrayList<>();
    public boolean themeMode = false;

    public CloudTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL); // 横向排列
    }

    /**
     * 刷新上一个选中项与当前选中项的样式
     */
    public final void updateTabStyles(int preIndex) {
        // 更新未选中样式
        if (preIndex >= 0 && preIndex < getChildCount()) {
            View childAt = getChildAt(preIndex);
            childAt.setBackgroundResource(R.drawable.shape_transparent);
            titleViews.get(preIndex).setTextColor(getContext().getColor(R.color.font_service_tab_n));
            descViews.get(preIndex).setTextColor(getContext().getColor(R.color.font_service_tab_n));
        }
        // 更新选中样式
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            View childAt = getChildAt(selectedPosition);
            childAt.setBackgroundResource(R.drawable.shape_cloud_tab);
            // In theme mode the title colour depends on the index (0, 1 or anything else); the
            // description colour is the same in every branch.
            if (themeMode) {
                if (selectedPosition == 0) {
                    titleViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_theme_0_0));
                    descViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_tab_p_red));
                } else if (selectedPosition == 1) {
                    titleViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_theme_1_0));
                    descViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_tab_p_red));
                } else {
                    titleViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_theme_2_0));
                    descViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_tab_p_red));
                }
            } else {
                titleViews.get(selectedPosition).setTextColor(Color.parseColor("#020927"));
                descViews.get(selectedPosition).setTextColor(getContext().getColor(R.color.font_service_tab_p_red));
            }
        }
    }

    /**
     * 设置Tab数据
     */
    public void setItems(List<BaseItemInfo> items) {
        removeAllViews();
        titleViews.clear();
        descViews.clear();
        // A null or empty list leaves the row empty.
        if (items == null || items.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            BaseItemInfo item = items.get(i);
            View  itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_cloud_tab, null);
            TextView tvName = itemView.findViewById(R.id.tvName);
            TextView tvDes = itemView.findViewById(R.id.tvDes);
            ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName.setText(item.getName());
            tvDes.setText(item.getDes());
            // Type 0 shows the icon; any other type removes it from the layout with GONE.
            if (item.getType() == 0) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // A null parent at inflate gives no layout params; width 0 with weight 1 splits the
            // row evenly.
            itemView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            // 给每个 Item 设置点击监听
            itemView.setOnClickListener(new MultiTypeClickListener(this, i, 2));
            titleViews.add(tvName);
            descViews.add(tvDes);
            addView(itemView);
        }
        updateTabStyles(0); // 刷新样式
    }

    /**
     * 设置选中项
     */
    public void setSelectedPosition(int position) {
        // An out-of-range index or the index already selected returns without restyling.
        if (position < 0 || position >= getChildCount() || selectedPosition == position) return;
        int preIndex = selectedPosition;
        selectedPosition = position;
        updateTabStyles(preIndex);
    }

    public void setOnItemClickListener(ActivityCallbackHandler listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置正常颜色
     */
    public void setNormalColor(int color) {
        this.normalColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    /**
     * 设置选中颜色
     */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    public void setThemeModel(boolean isTousMode) {
        // Only stores the flag; it applies at the next updateTabStyles call.
        this.themeMode = isTousMode;
    }
}
