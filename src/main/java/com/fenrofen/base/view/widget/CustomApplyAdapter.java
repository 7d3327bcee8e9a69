/*
 * Lists MqttMsg.MsgItem entries as a name with a check icon. Tapping a row toggles that item's
 * check flag and icon. The flag lives in the item objects, so the checked state survives view
 * recycling and can be read back through getItemList. setItemList replaces the list without
 * notifying the RecyclerView.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.MqttMsg;

import java.util.ArrayList;
import java.util.List;

public class CustomApplyAdapter extends RecyclerView.Adapter<CustomApplyAdapter.CustomApplyHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a list is given.
     */
    private List<MqttMsg.MsgItem> itemList = new ArrayList<>();

    public CustomApplyAdapter(Context context) {
        this.context = context;
    }

    public CustomApplyAdapter(Context context, List<MqttMsg.MsgItem> itemList) {
        this.context = context;
        // Stored by reference, so check changes are visible in the caller's list.
        this.itemList = itemList;
    }

    public List<MqttMsg.MsgItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MqttMsg.MsgItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public CustomApplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomApplyHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(final CustomApplyHolder holder, int position) {
        final MqttMsg.MsgItem bean = itemList.get(position);
        holder.tvFamilyName.setText(bean.name);
        // The icon is set from the stored flag on every bind, because recycled holders still show
        // the previous item's icon.
        if (bean.isCheck()) {
            holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n);
        }
        // Reinstalled on each bind so the listener captures the current bean. It updates the flag
        // and icon directly, without notifying the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (bean.isCheck()) {
                bean.setCheck(false);
                holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n);
            } else {
                bean.setCheck(true);
                holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class CustomApplyHolder extends RecyclerView.ViewHolder {
        private TextView tvFamilyName;
        private ImageView ivCheck;

        public CustomApplyHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            tvFamilyName = itemView.findViewById(R.id.tvFamilyName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
