/*
 * Shows device categories as a list of sections, one per entry of the TypeNameValue detail list.
 * Each section has an optional heading and a nested two-column grid of devices. Binding a section
 * builds a fresh inner ItemAdapter and hands it that section's devices. Tapping a device saves it
 * as JSON in MMKV, turns its device type into launch extras, and starts a setup screen through the
 * outer adapter's start2ActivityForResult, so the outer context must be an Activity.
 */
package com.elvifen.module_add_device.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceKindTwoAdapter extends RecyclerView.Adapter<AddDeviceKindTwoAdapter.ViewHolder> {

    private static final String TAG = "AddDeviceKindTwoAdapter";

    Context context;
    /**
     * Source of the sections. It stays null until setDatas receives a non-null value, and while it
     * is null the adapter reports zero rows.
     */
    TypeNameValue value;

    public AddDeviceKindTwoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_add_device_kind, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * A null argument keeps the previous value, but the list is still refreshed.
     */
    public void setDatas(TypeNameValue value) {
        if (value != null)
            this.value = value;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The heading is hidden when the section has no sub-name, so a reused row does not show a
        // stale heading.
        if (value.getDetail().get(position).getDeviceSubName() != null) {
            holder.tvHead.setVisibility(View.VISIBLE);
            holder.tvHead.setText(value.getDetail().get(position).getDeviceSubName());
        } else
            holder.tvHead.setVisibility(View.GONE);
        // A new two-column grid manager and a new ItemAdapter are created on every bind, so each
        // section's grid always shows exactly the devices of the position being bound.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        holder.recyclerView.setLayoutManager(layoutManager);
        ItemAdapter adapter = new ItemAdapter(context);
        adapter.setList(position, value.getDetail().get(position).getDevices());
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder reads value without a null check. That is only safe because a null
        // value yields zero rows here, so no bind is ever requested.
        if (value != null)
            return value.getDetail().size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.head_textview);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_item);
        }
    }

    /**
     * Inner grid adapter for one section's devices. Each cell shows the device name and its image,
     * loaded from Constant.imgPreview followed by the device URL, and opens a setup screen when
     * tapped.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolders> {
        private Context mContext;
        private List<Devices> timers = new ArrayList<>();
        int postion;

        public ItemAdapter(Context context) {
            this.mContext = context;
        }


        @NonNull
        @Override
        public ViewHolders onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_kind, viewGroup, false);
            return new ViewHolders(view);
        }

        /**
         * Replaces the held devices with the given list and refreshes the grid. The list must not
         * be null, because addAll would fail on it.
         */
        void setList(int postion, List<Devices> list) {
            if (timers != null) {
                timers.clear();
                this.postion = postion;
                timers.addAll(list);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolders holders, int position) {
            // A null name or URL leaves that view as it was instead of clearing it.
            if (timers.get(position).getDeviceName() != null)
                holders.textView.setText(timers.get(position).getDeviceName());
            if (timers.get(position).getDeviceUrl() != null)
                GeneralGlideShowUtil.toImgShow(mContext, holders.imageview, Constant.imgPreview + timers.get(position).getDeviceUrl());
            // The device type is read when the cell is bound, so a tap uses the type that was
            // current at bind time.
            int productType = timers.get(position).getDeviceType();
            holders.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Stores the tapped device as JSON under ADD_DEVICE_TO_SERVER_CURRENT_DEVICE
                    // before any screen starts, so the started screen can read the selection back
                    // from MMKV.
                    MMKVUtil.setData("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE", GsonUtil.toJson(timers.get(position)));
                    // Maps the device type to the deviceTypeID and DistributionType extras. For
                    // example, type 3 sends 8 and 5 to PowerOnActivity, and type 15 sends 7 and 3
                    // to ScanAddDeviceActivity. Types with no case fall back to the same extras as
                    // type 0, which are 2 and 1. Every branch uses request code 59, so results
                    // come back to the Activity's onActivityResult under that code.
                    switch (productType) {
                        case 0:
                            bundle.putInt("deviceTypeID", 2);
                            bundle.putInt("DistributionType", 1);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                        case 1:
                            bundle.putInt("deviceTypeID", 4);
                            bundle.putInt("DistributionType", 1);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                        case 2:
                            bundle.putInt("deviceTypeID", 5);
                            bundle.putInt("DistributionType", 1);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                        case 3:
                            bundle.putInt("deviceTypeID", 8);
                            bundle.putInt("DistributionType", 5);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                        case 14:
                            bundle.putInt("deviceTypeID", 11);
                            bundle.putInt("DistributionType", 5);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                        case 15:
                            bundle.putInt("deviceTypeID", 7);
                            bundle.putInt("DistributionType", 3);
                            start2ActivityForResult(ScanAddDeviceActivity.class, bundle, 59);
                            break;
                        default:
                            bundle.putInt("deviceTypeID", 2);
                            bundle.putInt("DistributionType", 1);
                            start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                            break;
                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            return timers.size();
        }

        public class ViewHolders extends RecyclerView.ViewHolder {
            SimpleDraweeView imageview;
            TextView textView;
            RelativeLayout layout;

            public ViewHolders(@NonNull View itemView) {
                super(itemView);
                imageview = (SimpleDraweeView) itemView.findViewById(R.id.image_product);
                textView = (TextView) itemView.findViewById(R.id.text_product);
                layout = (RelativeLayout) itemView.findViewById(R.id.layout_item);
            }
        }
    }

    /**
     * Launches the given activity class with the bundle as extras and waits for a result. The
     * context passed to the constructor must be an Activity, or the cast throws
     * ClassCastException.
     */
    public void start2ActivityForResult(Class c, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, c);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
