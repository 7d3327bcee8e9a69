/*
 * Shows a list of strings as clickable rows from item_recommend_ai, with the list and context
 * fixed by the constructor. Binding strips newlines from each entry before display. Clicks go to a
 * MultiTypeClickListener built with the adapter, the row position and the constant 12.
 * AltRecommendAdapter passes 13 instead and uses item_recommend_ai_2.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;

import java.util.List;

public final class RecommendAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public OnRecommendClickListener listener;

    public RecommendAdapter(List items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
        // The position comes from the holder, not from the i argument.
        int absoluteAdapterPosition = recommendViewHolder.getAbsoluteAdapterPosition();
        // Entries must be Strings; anything else fails this cast with ClassCastException.
        String str = (String) this.items.get(absoluteAdapterPosition);
        // The emptiness check keeps replace from running on a null entry. "Turn on\nlight" is
        // shown as "Turn onlight" because no space replaces the newline.
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("\n", "");
        }
        recommendViewHolder.title.setText(str);
        recommendViewHolder.container.setOnClickListener(new MultiTypeClickListener(this, absoluteAdapterPosition, 12));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recommend_ai, viewGroup, false);
        RecommendViewHolder recommendViewHolder = new RecommendViewHolder(view);
        recommendViewHolder.container = view;
        recommendViewHolder.title = view.findViewById(R.id.tvName);
        ImageView imageView = view.findViewById(R.id.ivIcon);
        ImageView imageView2 = view.findViewById(R.id.ivDelete);
        ImageView imageView3 = view.findViewById(R.id.ivArrow);
        ImageView imageView4 = view.findViewById(R.id.ivSelect);
        return recommendViewHolder;
    }
}
