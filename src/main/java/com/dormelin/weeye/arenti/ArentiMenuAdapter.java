/*
 * Fills a RecyclerView menu with one item per string in a resource array. Each item gets a label,
 * the icon at the same index in mDrawables and an unread marker. Clicking an item records its
 * position, rebinds every item and then reports the position to the IMenuListener given at
 * construction. setHasNewMsg toggles the marker, which only position 1 can show.
 */
package com.dormelin.weeye.arenti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.AppUtil;
import com.dormelin.weeye.R;

public class ArentiMenuAdapter extends RecyclerView.Adapter<ArentiMenuAdapter.ViewHolder> {

    private Context context;

    /**
     * getItemCount follows this array's length, so mDrawables needs at least as many entries, or
     * onBindViewHolder throws ArrayIndexOutOfBoundsException.
     */
    private String[] menus;

    private int[] mDrawables = new int[]{
            R.drawable.ic_menu_home,
            R.drawable.ic_menu_message,
            R.drawable.ic_menu_me,
    };

    private int[] mSelDrawables = new int[]{
            R.drawable.ic_menu_home,
            R.drawable.ic_menu_message,
            R.drawable.ic_menu_me,
    };

    private IMenuListener listener;

    private int currentPosition;

    private boolean    hasNewMsg    = false;

    public ArentiMenuAdapter(Context context, IMenuListener listener) {
        this.context = context;
        menus = context.getResources().getStringArray(R.array.menu_list);
        this.listener = listener;
        if (!AppUtil.isNull( "")) {
            menus = context.getResources().getStringArray(R.array.menu_list2);
            mDrawables = new int[]{
                    R.drawable.ic_menu_home,
                    R.drawable.ic_menu_message,
                    R.drawable.ic_tab_search_selected,
                    R.drawable.ic_menu_me,
            };
        }
    }
    public boolean isHasNewMsg() {
        return hasNewMsg;
    }
    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
        // Rebinds every item so the marker on position 1 appears or disappears at once.
        notifyDataSetChanged();
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // Only stores the value; unlike a click, this does not rebind the items.
        this.currentPosition = currentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(menus[position]);
        holder.imageView.setImageResource(mDrawables[position]);
        holder.textView.setTextColor(context.getResources().getColor(R.color.text_title));
        // The else branch matters because holders are recycled: a holder that showed the marker
        // for position 1 must hide it again when bound elsewhere.
        if (hasNewMsg&&position==1){
            holder.hotImage.setVisibility(View.VISIBLE);
        }else {
            holder.hotImage.setVisibility(View.GONE);
        }
        // The lambda captures the position of this bind; currentPosition is updated and the items
        // are rebound before the listener hears of the click.
        holder.layout.setOnClickListener(view -> {
            currentPosition = position;
            notifyDataSetChanged();
            listener.onMainMenuItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return menus.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        View layout;
        View hotImage;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.menu_image);
            textView = (TextView) itemView.findViewById(R.id.menu_text);
            layout = itemView.findViewById(R.id.menu_layout);
            hotImage = itemView.findViewById(R.id.msgIsReadFlag);
        }
    }

    public interface IMenuListener {
        void onMainMenuItemClick(int position);
    }
}
