/*
 * Binds a parallel pair of title and icon arrays into menu rows inflated from the item layout, one
 * row per title. onCreateViewHolder looks up each row's views once and stores them on the holder.
 * onBindViewHolder fills them for a position, toggles the unread marker and attaches a click
 * listener that carries the adapter and the position.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.dormelin.weeye.view.activity.MainActivity;

import app.main.callback.MainDialogHandler;

public final class MenuAdapter extends RecyclerView.Adapter{

    public MainActivity activity;
    public int[] icons;
    public String[] titles;
    public MainDialogHandler callback;

    public boolean showUnreadFlag;

    public int lastIndex;


    @Override
    public int getItemCount() {
        // Titles decide the row count, so icons must hold at least as many entries or binding
        // throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_menu, viewGroup, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        holder.icon = (ImageView) view.findViewById(R.id.menu_image);
        holder.title = (TextView) view.findViewById(R.id.menu_text);
        holder.layout = view.findViewById(R.id.menu_layout);
        holder.unreadFlag = view.findViewById(R.id.msgIsReadFlag);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        TextView title = holder.title;
        View unreadFlag = holder.unreadFlag;
        title.setText(titles[i]);
        holder.icon.setImageResource(icons[i]);
        holder.title.setTextColor(activity.getResources().getColor(R.color.text_title));
        // The unread marker shows only on the second row while showUnreadFlag is set; every other
        // row sets it to GONE, so a recycled view does not keep a marker from an earlier position.
        if(showUnreadFlag && i == 1) {
            unreadFlag.setVisibility(View.VISIBLE);
        } else {
            unreadFlag.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new MultiTypeClickListener(this, i, 22));
    }
}
