/*
 * A popup menu that lists text items in a RecyclerView and reports the tapped position through
 * ItemClickListener. The constructor fills itemList from fixed string resources chosen by PopType
 * (two entries for ADD_DEVICE, three for HOME_MENU), then inflates pop_com_list and connects
 * PopAdapter to that list. showAsDropDown makes the host Activity window translucent while the
 * popup is open, and dismiss restores it. setItemName edits an entry in place and refreshes the
 * adapter.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class ComListPop extends PopupWindow {

    private final Context context;
    /**
     * Public and shared with PopAdapter, which reads it for both the item count and binding. The
     * adapter learns of changes only through setItemName.
     */
    public List<PopBean> itemList = new ArrayList<>();

    public View parentView;
    private PopAdapter adapter;
    private final ItemClickListener itemClickListener;

    public ComListPop(Context context, PopType type, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;

        // A null type matches neither branch and leaves the list empty, so the popup shows no
        // rows.
        if (type == PopType.ADD_DEVICE) {
            PopBean one = new PopBean();
            one.name = context.getString(R.string.add_device);
            PopBean two = new PopBean();
            two.name = context.getString(R.string.device_scan_code);
            itemList.clear();
            itemList.add(one);
            itemList.add(two);
        } else if (type == PopType.HOME_MENU) {
            PopBean one1 = new PopBean();
            one1.name = context.getString(R.string.device_home_list_view);
            PopBean two1 = new PopBean();
            two1.name = context.getString(R.string.home_four_screen);
            PopBean three = new PopBean();
            three.name = context.getString(R.string.com_customer_service);
            itemList.clear();
            itemList.add(one1);
            itemList.add(two1);
            itemList.add(three);
        }

        parentView = LayoutInflater.from(context).inflate(R.layout.pop_com_list, null);
        adapter = new PopAdapter();
        RecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        setContentView(parentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events such as back, and closing it that way goes
        // through the overridden dismiss.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 更新显示的内容
     *
     * @param index 位置
     * @param name  名称
     */
    public void setItemName(int index, String name) {
        // Only the upper bound is checked, so index must not be negative. An index at or beyond
        // the size is ignored; for example, index 3 on the two-item ADD_DEVICE list does nothing.
        if (index < itemList.size()) {
            itemList.get(index).name = name;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only an Activity context has a window to change. Alpha 0.4 leaves the host window 40%
        // opaque before the popup appears.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            activity.getWindow().setAttributes(lp);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // Restores full opacity before dismissing, which pairs with showAsDropDown. Other show
        // methods do not change alpha, so after them this step simply sets alpha to 1 again.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
        super.dismiss();
    }

    static class PopHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public PopHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    class PopAdapter extends RecyclerView.Adapter<PopHolder> {
        @NonNull
        @Override
        public PopHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PopHolder(LayoutInflater.from(context)
                    .inflate(R.layout.pop_item_com_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PopHolder viewHolder, int i) {
            viewHolder.tvName.setText(itemList.get(i).name);
            // The listener receives the position i captured at bind time. notifyDataSetChanged in
            // setItemName rebinds every row, so positions stay in step with itemList.
            viewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    static class PopBean {
        public String name;
        public int icon;
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    public enum PopType {
        ADD_DEVICE,
        HOME_MENU;
    }
}
