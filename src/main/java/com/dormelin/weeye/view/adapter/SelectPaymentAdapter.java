/*
 * Shows a list of payment options as rows with a name, an icon, a check mark, a discount label and
 * a fog overlay that covers disabled options. Tapping an enabled row calls checkItem, which clears
 * every item's check flag, checks the tapped one, records its position and redraws all rows, and
 * then tells the optional listener; tapping a disabled row shows a toast instead. setGoogleEnable
 * switches the enabled state of type 3 items. The adapter keeps the caller's list reference, so
 * the check and enable flags it writes change the caller's objects too.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.CommonUtils;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.ViewHolder> {
    private final Context context;
    private final List<BaseItemInfo> itemList;

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectPaymentAdapter(Context context, List<BaseItemInfo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read from the holder and then captured by the click lambda below, so a
        // tap reports the position this row had when it was last bound.
        int pos = holder.getAbsoluteAdapterPosition();
        BaseItemInfo item = itemList.get(pos);
        holder.tvPayment.setText(item.getName());
        holder.tvPayment.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(context.getResources(),
                        item.getIconRes(),
                        null),
                null, null, null);
        if (item.isCheck()) {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_mid_p);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_mid_n);
        }
        // The discount label needs both a type 2 item and more than one option in the list; a list
        // holding a single type 2 item hides it.
        if (itemList.size() > 1 && item.getType() == 2) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getDes())) {
            holder.tvDes.setVisibility(View.GONE);
        } else {
            holder.tvDes.setVisibility(View.GONE);
            holder.tvDes.setText(item.getDes());
        }
        if (item.isEnable()) {
            holder.bgFog.setVisibility(View.GONE);
        } else {
            holder.bgFog.setVisibility(View.VISIBLE);
        }
        // Both item and pos are captured at bind time; checkItem calls notifyDataSetChanged, which
        // rebinds every row and so refreshes these captured values.
        holder.itemView.setOnClickListener(v -> {
            if (item.isEnable()) {
                checkItem(pos);
                if (itemClickListener != null) {
                    itemClickListener.onClick(pos);
                }
            } else {
                CommonUtils.showToast(context.getString(R.string.cloud_single_purchase_only));
            }
        });
    }

    /**
     * Only type 3 items are touched; the full refresh redraws each row so the fog overlay follows
     * the new enabled state.
     */
    public void setGoogleEnable(boolean enable) {
        for (BaseItemInfo item : itemList) {
            if (item.getType() == 3) {
                item.setEnable(enable);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Starts at 0 whatever the items' check flags say, so getSelectItem returns 0 until checkItem
     * is first called.
     */
    private int mSelectedPosition = 0; //选中位置

    /**
     * Clears all flags before setting one, so at most one item is checked afterwards; position
     * must be within 0..size-1, since get would throw after every flag had already been cleared.
     */
    public void checkItem(int position) {
        mSelectedPosition = position;
        for (BaseItemInfo info : itemList) {
            info.setCheck(false);
        }
        itemList.get(position).setCheck(true);
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return mSelectedPosition;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does no view
     * searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView tvPayment;
        private final TextView tvDiscount;
        private final TextView tvDes;
        private final ImageView ivCheck;
        private final View bgFog;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            bgFog = itemView.findViewById(R.id.bg_fog);
            tvPayment = itemView.findViewById(R.id.tv_payment);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvDes = itemView.findViewById(R.id.tv_des);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
