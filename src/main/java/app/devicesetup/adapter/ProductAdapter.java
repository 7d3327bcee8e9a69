/*
 * Lists product types by name and colors the one at selectedPosition with color_main and the rest
 * with bg_dialog. A tap on a row is handled by an ActionClickListener built from this adapter, the
 * row position and its type. The listener is fixed at construction, and items must hold
 * TypeNameValue objects.
 */
package app.devicesetup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.TypeNameValue;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaceable. Each entry is cast to TypeNameValue when it is bound.
     */
    public List items= new ArrayList();
    public final BaseActivity activity;
    /**
     * Starts at 0, so the first item is highlighted until this field changes.
     */
    public int selectedPosition;
    public final TypeSelectListener listener;

    public ProductAdapter(BaseActivity baseActivity, TypeSelectListener typeSelectListener) {
        this.activity = baseActivity;
        this.listener = typeSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        TypeNameValue productType = (TypeNameValue) items.get(position);
        productViewHolder.name.setText(productType.getTypeName());
        // A color is set on every bind in both branches, so a recycled row never keeps a previous
        // highlight.
        if (this.selectedPosition == position) {
            productViewHolder.name.setTextColor(this.activity.getResources().getColor(R.color.color_main));
        } else {
            productViewHolder.name.setTextColor(this.activity.getResources().getColor(R.color.bg_dialog));
        }
        // The listener captures position and type at bind time.
        productViewHolder.layout.setOnClickListener(new ActionClickListener(this, position, productType, 6));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_add_device_product, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(inflate);
        viewHolder.layout = inflate.findViewById(R.id.add_device_product_parent_layout);
        viewHolder.name = inflate.findViewById(R.id.add_device_product_name);
        viewHolder.selectImage = inflate.findViewById(R.id.add_device_product_select_img);
        return viewHolder;
    }
}
