/*
 * Shows a list of strings as clickable rows inflated from item_recommend_ai_2. There is no
 * constructor, so the owner must assign context and items directly before the adapter is attached.
 * getItemCount and onCreateViewHolder read those fields without a null check. Binding strips
 * newlines from each string. Clicks go to a MultiTypeClickListener built with the adapter, the row
 * position and the constant 13.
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
import com.dormelin.weeye.view.fragment.MessageSearchConsumer;

import java.util.ArrayList;

public final class AltRecommendAdapter extends RecyclerView.Adapter {
    public Context context;
    public MessageSearchConsumer host;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        AltRecommendViewHolder recommendViewHolder = (AltRecommendViewHolder) viewHolder;
        // The position is read from the holder rather than from the i argument, and it is captured
        // in the click listener when the row is bound.
        int absoluteAdapterPosition = recommendViewHolder.getAbsoluteAdapterPosition();
        // Entries must be Strings; any other element fails this cast with ClassCastException.
        String str = (String) this.items.get(absoluteAdapterPosition);
        // The emptiness check keeps replace from running on a null entry. Newlines are dropped
        // with no space, so "Open\nlight" shows as "Openlight".
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("\n", "");
        }
        recommendViewHolder.title.setText(str);
        recommendViewHolder.container.setOnClickListener(new MultiTypeClickListener(this, absoluteAdapterPosition, 13));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recommend_ai_2, viewGroup, false);
        AltRecommendViewHolder recommendViewHolder = new AltRecommendViewHolder(view);
        recommendViewHolder.container = view;
        recommendViewHolder.title = view.findViewById(R.id.tvName);
        ImageView imageView = view.findViewById(R.id.ivIcon);
        ImageView imageView2 = view.findViewById(R.id.ivDelete);
        ImageView imageView3 = view.findViewById(R.id.ivArrow);
        ImageView imageView4 = view.findViewById(R.id.ivSelect);
        return recommendViewHolder;
    }
}
