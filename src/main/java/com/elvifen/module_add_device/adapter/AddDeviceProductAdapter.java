/*
 * Shows a row of product type names and lets the user pick one. The picked row is drawn larger and
 * in the main colour. A tap records the new position, restyles all rows, stores the device type of
 * the first device of the chosen type's first detail entry in Constant.deviceType, and then
 * reports the chosen TypeNameValue to the listener.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.common.Constant;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.TypeNameValue;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceProductAdapter extends RecyclerView.Adapter<AddDeviceProductAdapter.ViewHolder> {

    private List<TypeNameValue> productDevices = new ArrayList<>();
    private Context mContext;
    private ProductClickListenter listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int currentPosition;
    public interface ProductClickListenter {
        void productClick(TypeNameValue value);
    }

    public AddDeviceProductAdapter(Context context, ProductClickListenter listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public List<TypeNameValue> getProductDevices() {
        return productDevices;
    }

    /**
     * Replaces the whole list and refreshes. Any earlier selection keeps the same position number,
     * even if that position now holds a different type.
     */
    public void setProductDevices(List<TypeNameValue> productDevices) {
        this.productDevices = productDevices;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_product, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeNameValue value = productDevices.get(position);
        holder.productNameText.setText(value.getTypeName());

        // Selected text is 13.3 and unselected text is 12.0. Both branches set colour and size, so
        // reused rows are always restyled.
        if (currentPosition == position) {
            holder.productNameText.setTextColor(mContext.getResources().getColor(R.color.color_main));
            holder.productNameText.setTextSize(13.3f);
        } else {
            holder.productNameText.setTextColor(mContext.getResources().getColor(R.color.bg_dialog));
            holder.productNameText.setTextSize(12.0f);
        }

        holder.parentLayout.setOnClickListener(view->{
            // The refresh rebinds every row, so the old selection loses its highlight and the
            // tapped row gains it.
            currentPosition = position;
            notifyDataSetChanged();

            //当前分项第一款设备类型
            if (value.getDetail().size() > 0) {
                DeviceData deviceData = value.getDetail().get(0);
                Constant.deviceType = deviceData.getDevices().get(0).getDeviceType();
            }

            // The listener is called on every tap, including a repeat tap on the row that is
            // already selected.
            listener.productClick(value);
        });
    }

    @Override
    public int getItemCount() {
        return productDevices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View parentLayout;
        public TextView productNameText;
        public View selectImage;

        public ViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.add_device_product_parent_layout);
            productNameText = view.findViewById(R.id.add_device_product_name);
            selectImage = view.findViewById(R.id.add_device_product_select_img);
        }
    }
}
