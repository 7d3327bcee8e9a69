/*
 * Shows purchased multi-device service packages as cards, one per MoreDeviceServiceInfo. Each card
 * shows how many devices are bound out of 5, the expiry date and a nested one-column list of the
 * bound devices. setDatas supplies the packages. setServiceDeviceList supplies the full device
 * list that the nested rows search by device id for names and icons. The add button reports the
 * package's order number and current device count through the GoAddBtnClick listener, which is
 * read only when the button is tapped.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.MoreDeviceServiceInfo;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoreDeviceAdapter extends RecyclerView.Adapter<MoreDeviceAdapter.ViewHolder> {

    Context context;
    /**
     * Packages to show. This stays null until setDatas receives a non-null list.
     */
    List<MoreDeviceServiceInfo> value;

    /**
     * Stores the reference as given and does not refresh the view, so it is best set before
     * setDatas triggers a bind.
     */
    public void setServiceDeviceList(List<ServiceDevice> serviceDeviceList) {
        this.serviceDeviceList = serviceDeviceList;
    }

    List<ServiceDevice> serviceDeviceList;

    public MoreDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_introd_more_device, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * A null argument keeps the previous list but still refreshes. For example, setDatas(null)
     * before any data leaves value null, and getItemCount then returns 0.
     */
    public void setDatas(List<MoreDeviceServiceInfo> datas) {
        if (datas != null) {
            this.value = datas;
        }

        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置头部五个
        holder.tvHead.setText(context.getString(R.string.cloud_service_five_vip) + " (" + value.get(position).getDeviceList().size() + "/5)");
        //设置弹窗
        holder.icon_question_mark.setOnClickListener(view -> {
            CommonUtils.showDialog(context, context.getString(R.string.cloud_service_binding_tip),
                    (dialog, which) -> {
                        dialog.dismiss();
                    }, false);
        });

        // Five matches the cap shown in the header, so a card with 5 or more bound devices (e.g.
        // 5/5) hides the add button.
        if (value.get(position).getDeviceList().size() >= 5) {

            holder.tv_go_add.setVisibility(View.GONE);
        } else {
            holder.tv_go_add.setVisibility(View.VISIBLE);
        }

        //设置时间
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(value.get(position).getEndTime()));
        // getEndTime is read as epoch milliseconds through Date and formatted in the device's
        // default time zone.
        holder.date.setText(context.getString(R.string.service_package_expiration_date) + date);

        //recycleview 布局
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        // A new layout manager and nested adapter are created on every bind, so a recycled card
        // never keeps the device rows of the package it showed before.
        holder.recyclerView.setLayoutManager(layoutManager);

        //recycleview数据
        ItemAdapter itemAdapter = new ItemAdapter(context);
        itemAdapter.setList(position, value.get(position).getDeviceList());
        holder.recyclerView.setAdapter(itemAdapter);

        //点击事件
        holder.tv_go_add.setOnClickListener(view -> {
            // The count is read at tap time, so the listener can work out the free slots. For
            // example, 3 bound devices leaves 2 of 5.
            goAddBtnClick.add(value.get(position).getOrderNum(), value.get(position).getDeviceList().size());
        });
    }

    public void setGoAddBtnClick(GoAddBtnClick goAddBtnClick) {
        this.goAddBtnClick = goAddBtnClick;
    }

    private GoAddBtnClick goAddBtnClick;

    /**
     * Callback for the add button. The value it returns is ignored here.
     */
    public interface GoAddBtnClick {
        GoAddBtnClick add(String orderNum, int size);
    }


    @Override
    public int getItemCount() {
        if (value != null) {
            return value.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;
        ImageView icon_question_mark;
        TextView date;
        TextView tv_go_add;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHead = itemView.findViewById(R.id.tv_bind_count);
            icon_question_mark = itemView.findViewById(R.id.icon_question_mark);
            date = itemView.findViewById(R.id.tv_date);
            tv_go_add = itemView.findViewById(R.id.tv_go_add);
            recyclerView = itemView.findViewById(R.id.recycler_item);
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolders> {

        private Context mContext;
        private List<ServiceDevice> timers = new ArrayList<>();
        /**
         * The outer card position, stored by setList but not read anywhere in this class.
         */
        int postion;

        public ItemAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_introduce_more_device, parent, false);
            return new ViewHolders(itemView);
        }

        /**
         * Replaces the rows by copying into timers. timers is initialised and never reassigned, so
         * the null check always passes.
         */
        void setList(int postion, List<ServiceDevice> serviceDeviceList) {
            if (timers != null) {
                timers.clear();
                this.postion = postion;
                this.timers.addAll(serviceDeviceList);

                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolders holder, int position) {
            // Reads the outer adapter's serviceDeviceList. Each row scans the whole list and
            // applies the name and icon of every entry whose id matches, so the last match wins.
            if (serviceDeviceList != null && serviceDeviceList.size() > 0) {
                for (int i = 0; i < serviceDeviceList.size(); i++) {

                    if (timers.get(position).getDeviceId() == serviceDeviceList.get(i).getDeviceId()) {
                        holder.textView.setText(serviceDeviceList.get(i).getDeviceName());
                        ((com.bumptech.glide.RequestBuilder) Glide.with(mContext).load(serviceDeviceList.get(i).getDeviceIcon()).error(R.drawable.ic_default_ipc)).into(holder.imageview);
                    }
                }
            } else {
                // When no device list has been set, every row gets this fixed text and a fixed
                // remote image instead of looked-up device details.
                holder.textView.setText("1221212");
                Glide.with(mContext).load("https://cdn.example/deviceInfo/sample-device.png").into(holder.imageview);
            }
        }

        @Override
        public int getItemCount() {
            // One row for each bound device that setList copied in.
            return timers.size();
        }

        public class ViewHolders extends RecyclerView.ViewHolder {
            ImageView imageview;
            TextView textView;

            public ViewHolders(@NonNull View itemView) {
                super(itemView);
                imageview = itemView.findViewById(R.id.sdv_device_icon);
                textView = itemView.findViewById(R.id.tv_device_name);

            }
        }
    }
}
