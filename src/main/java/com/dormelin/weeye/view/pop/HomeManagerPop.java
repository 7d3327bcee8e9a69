/*
 * Drop-down list of families (homes) in which one row can be marked as checked, plus a separate
 * home-manager row. setHomeList builds one display row per family, and the adapter binds each row
 * index both to itemList for the name and to homeList for the checked state, so the two lists must
 * stay the same length. Row taps and the home-manager tap are reported to one ItemClickListener.
 * While the popup is shown through showAsDropDown, the host activity's window is dimmed, and
 * dismiss restores it.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class HomeManagerPop extends PopupWindow {
    private final Context context;
    /**
     * Row labels, one entry per family in homeList at the same index.
     */
    public List<PopBean> itemList = new ArrayList<PopBean>();
    /**
     * Families backing the rows; the checked flag lives on these objects and drives the row
     * styling.
     */
    public List<FenrofenFamily> homeList = new ArrayList<FenrofenFamily>();

    static class PopBean {
        public String name;
        public int icon;
    }

    private View parentView;
    private PopAdapter adapter;
    private final ItemClickListener itemClickListener;

    public HomeManagerPop(Context context, ItemClickListener itemClickListener) {
        super(context);

        this.context = context;
        this.itemClickListener = itemClickListener;
        parentView = LayoutInflater.from(context).inflate(R.layout.pop_home_list, null);

        adapter = new PopAdapter();
        RecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The home-manager row reports -1, which no list row can produce, since row indices start
        // at 0.
        parentView.findViewById(R.id.layoutHomeManager).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(-1);
            }
        });

        setContentView(parentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * itemList is rebuilt from every list, so a null or empty list leaves no rows and the sizes
     * stay aligned with homeList.
     */
    public void setHomeList(List<FenrofenFamily> homeList) {
        // The caller's list reference is stored as is, so the setCheck calls made on row taps
        // change the caller's family objects.
        this.homeList = homeList;
        itemList.clear();
        if (homeList != null && homeList.size() > 0) {
            for (FenrofenFamily fenrofenFamily : homeList) {
                PopBean popBean = new PopBean();
                popBean.name = fenrofenFamily.getFamilyName();
                itemList.add(popBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Dims the activity window to 40% opacity while the popup is up; this only happens when
        // the context is an Activity.
        if (context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.4f;
            window.setAttributes(lp);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // Restores full opacity before the popup closes, undoing the dimming from showAsDropDown.
        if (context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f;
            window.setAttributes(lp);
        }
        super.dismiss();
    }


    class PopAdapter extends RecyclerView.Adapter<PopHolder> {

        @NonNull
        @Override
        public PopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PopHolder(LayoutInflater.from(context).inflate(R.layout.pop_item_com_list, parent, false));
        }

        @Override
        public void onBindViewHolder(PopHolder holder, int position) {
            holder.tvName.setText(itemList.get(position).name);
            holder.itemView.setOnClickListener(v -> {
                // Clears every family's flag and then sets the tapped one, so exactly one family
                // is checked; the full refresh rebinds all rows so the old mark disappears.
                for (int i = 0; i < homeList.size(); i++) {
                    homeList.get(i).setCheck(false);
                }
                homeList.get(position).setCheck(true);
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            // A checked row shows the check icon, a light-blue background and the main font
            // colour; an unchecked row hides the icon but keeps its space (INVISIBLE), clears the
            // background and uses the dark font colour.
            if (homeList.get(position).isCheck()) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n);
                holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.font_main));
            } else {
                holder.ivCheck.setVisibility(View.INVISIBLE);
                holder.itemView.setBackgroundResource(0);
                holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.font_dark));
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from itemList, while binding also reads homeList at the same
            // position, which is why setHomeList rebuilds itemList from homeList.
            return itemList.size();
        }
    }

    static class PopHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public PopHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped row index, or -1 for the home-manager row.
         */
        void onItemClick(int position);
    }
}
