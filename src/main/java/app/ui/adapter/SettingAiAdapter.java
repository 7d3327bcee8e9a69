/*
 * Shows AI setting entries as item_ai_guide rows, each with the entry's name and icon. No
 * constructor is declared, so items and context must be assigned before the RecyclerView queries
 * the adapter, because getItemCount calls items.size() and inflation uses context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;

import java.util.ArrayList;

public final class SettingAiAdapter extends RecyclerView.Adapter<CheckViewHolder> {
    public ArrayList items;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_ai_guide, parent, false);
        CheckViewHolder viewHolder = new CheckViewHolder(view);
        viewHolder.container = view;
        viewHolder.title = (TextView) view.findViewById(R.id.tvName);
        viewHolder.checkIcon = (ImageView) view.findViewById(R.id.ivIcon);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(CheckViewHolder holder, int position) {
        // Uses the holder's absolute adapter position rather than the position argument.
        int p = holder.getAbsoluteAdapterPosition();
        // Entries are cast to SettingAiItemBean, and getIcon is used as a drawable resource id.
        SettingAiItemBean it = (SettingAiItemBean) this.items.get(p);
        holder.title.setText(it.getName());
        holder.checkIcon.setImageResource(it.getIcon());
    }

}
