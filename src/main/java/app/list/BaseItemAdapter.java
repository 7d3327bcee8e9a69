/*
 * Adapter for a single-choice list of BaseItemInfo rows, used by ItemPickerDialog. Each row shows
 * the item's name, highlighted in the main colour on a light-blue background when the item is
 * checked. A tap goes to an ActionClickListener built with this adapter, the item and its
 * position. The itemListener field is set by the owning dialog before the adapter is attached.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.scene.view.activity.ActionClickListener;

import java.util.List;

/**
 * An adapter for displaying a list of BaseItemInfo items.
 *
 */
public final class BaseItemAdapter extends RecyclerView.Adapter {

    /**
     * Has no null guard, so the list passed to the constructor must be non-null.
     */
    public final List items;

    /**
     * Set after construction, so it stays null until the owner assigns it.
     */
    public OnItemSelectListener itemListener;

    public final Context context;

    /**
     * Constructs a new BaseItemAdapter with the provided list of items and context.
     *
     * @param list   The list of items to be displayed.
     * @param context The context from which the adapter is instantiated.
     */
    public BaseItemAdapter(List list, Context context) {
        this.context = context;
        items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        WaitTimeViewHolder viewHolder = (WaitTimeViewHolder) holder;
        BaseItemInfo item = (BaseItemInfo) items.get(pos);
        viewHolder.nameText.setText(item.getName());
        // Both branches set the background and text colour, so a reused row never keeps a previous
        // row's highlight.
        if (item.isCheck()) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.font_main));
        } else {
            viewHolder.itemView.setBackgroundResource(0);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.font_new_dark));
        }
        // A new listener is made on each bind, so it holds the current item and position.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, item, pos, 8));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, which lets the row use the parent's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_item_wait_time, parent, false);
        WaitTimeViewHolder viewHolder = new WaitTimeViewHolder(view);
        viewHolder.nameText = view.findViewById(R.id.tvName);
        ImageView checkIcon = view.findViewById(R.id.ivCheck);
        return viewHolder;
    }
}
