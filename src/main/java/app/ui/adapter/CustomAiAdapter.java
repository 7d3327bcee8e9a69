/*
 * Renders CustomAiBean entries from item_pre_custom_ai as named rows with a selected or unselected
 * icon. The icon follows each bean's selected flag. allSelectNo resets that flag on every bean and
 * refreshes the whole list, and findSelectedPosition scans for the first bean with the flag set.
 * Row clicks go to a ClickDispatchListener given the adapter, the bean and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomAiInfo;

import java.util.List;

import app.ui.click.ClickDispatchListener;

public final class CustomAiAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public OnItemSelectedListener listener;

    public CustomAiAdapter(List items, Context context) {
        this.context = context;
        this.items = items;
    }

    public final void allSelectNo() {
        // items must hold only CustomAiBean objects; any other element fails with
        // ClassCastException in the loop.
        List<CustomAiInfo.CustomAiBean> customAiBeans = this.items;
        for (CustomAiInfo.CustomAiBean bean : customAiBeans) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose bean is selected, or -1 when none is. For flags false, true,
     * true it returns 1.
     */
    public final int findSelectedPosition() {
        for (int i = 0; i < this.items.size(); i++) {
            if (((CustomAiInfo.CustomAiBean) this.items.get(i)).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CustomAiViewHolder customAiViewHolder = (CustomAiViewHolder) viewHolder;
        int absoluteAdapterPosition = customAiViewHolder.getAbsoluteAdapterPosition();
        ImageView selectIcon = customAiViewHolder.selectIcon;
        CustomAiInfo.CustomAiBean customAiBean = (CustomAiInfo.CustomAiBean) this.items.get(absoluteAdapterPosition);
        customAiViewHolder.title.setText(customAiBean.getName());
        // The icon is set in both branches, so a recycled holder never keeps the previous row's
        // state.
        if (customAiBean.isSelected()) {
            selectIcon.setImageResource(R.drawable.ic_mode_selected);
        } else {
            selectIcon.setImageResource(R.drawable.ic_mode_select);
        }
        customAiViewHolder.container.setOnClickListener(new ClickDispatchListener(this, customAiBean, absoluteAdapterPosition));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_pre_custom_ai, viewGroup, false);
        CustomAiViewHolder customAiViewHolder = new CustomAiViewHolder(view);
        customAiViewHolder.container = view;
        customAiViewHolder.title = view.findViewById(R.id.tvName);
        ImageView imageView = view.findViewById(R.id.ivIcon);
        ImageView imageView2 = view.findViewById(R.id.ivDelete);
        ImageView imageView3 = view.findViewById(R.id.ivArrow);
        customAiViewHolder.selectIcon = view.findViewById(R.id.ivSelect);
        return customAiViewHolder;
    }
}
