/*
 * Builds a horizontal row of equal-width tabs from a list of BaseItemInfo, each inflated from
 * item_cloud_sub_tab with a name and a description. setItems rebuilds the children and the
 * parallel titleViews and descViews lists, then calls updateTabStyles, which resets the previous
 * tab's style before styling selectedPosition. setSelectedPosition moves the selection and
 * restyles only the old and the new tab. Clicks on a tab go to a MultiTypeClickListener built with
 * this layout and the tab's index.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class CloudSubTabLayout extends LinearLayout {
    public int selectedPosition = 0;
    /**
     * normalColor and selectedColor are read only by setNormalColor and setSelectedColor; their
     * plain background colours replace the drawables that updateTabStyles sets, until that tab is
     * restyled.
     */
    public int normalColor = Color.parseColor("#00000000");//透明
    public int selectedColor = Color.parseColor("#CCCCCC");//浅灰色
    public ActivityCallbackHandler itemClickListener;
    /**
     * Entry i is the title of child i. setItems clears and refills both lists together with the
     * children, so the getChildCount range checks also cover the lists.
     */
    public final ArrayList<TextView> titleViews = new ArrayList<>();
    public final ArrayList<TextView> descViews = new ArrayList<>();
    public boolean themeMode = false;

    public CloudSubTabLayout(Context context, AttributeSet attrs) {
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
            titleViews.get(preIndex).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            descViews.get(preIndex).setTextColor(getContext().getColor(R.color.font_service_tab_n));
        }
        // 更新选中样式
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            View childAt = getChildAt(selectedPosition);
            childAt.setBackgroundResource(R.drawable.shape_cloud_sub_tab);
            // In theme mode the title colour depends on the index (0, 1 or anything else) and the
            // title is not made bold; the description colour is the same in every case.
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
                titleViews.get(selectedPosition).setTextColor(Color.parseColor("#FF2B4280"));
                titleViews.get(selectedPosition).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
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
        // With a null or empty list the row stays empty and selectedPosition keeps its value.
        if (items == null || items.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            BaseItemInfo item = items.get(i);
            View  itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_cloud_sub_tab, null);
            TextView tvName = itemView.findViewById(R.id.tvName);
            TextView tvDes = itemView.findViewById(R.id.tvDes);
            ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName.setText(item.getName());
            tvDes.setText(item.getDes());
            // Inflating with a null parent gives no layout params, so they are set here: width 0
            // with weight 1 shares the row evenly between the tabs.
            itemView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            // 给每个 Item 设置点击监听
            itemView.setOnClickListener(new MultiTypeClickListener(this, i, 1));
            titleViews.add(tvName);
            descViews.add(tvDes);
            addView(itemView);
        }
        // selectedPosition is reset only when it is out of range for the new list; with preIndex 0
        // and an old selectedPosition above 0, the old index is styled as selected again.
        if (selectedPosition < 0 || selectedPosition >= items.size()) selectedPosition = 0;
        updateTabStyles(0); // 刷新样式
    }

    /**
     * 设置选中项
     */
    public void setSelectedPosition(int position) {
        // An out-of-range index or the index already selected returns early and restyles nothing.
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
        // Repaints every child, so this replaces the tab drawables set by updateTabStyles.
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
        // Only stores the flag; it takes effect on the next updateTabStyles, which runs from
        // setItems or setSelectedPosition.
        this.themeMode = isTousMode;
    }
}
