/*
 * Shows a list of custom AI entries, each row with a name, icon, delete and arrow views; an entry
 * whose id is ADD_TAG is drawn as the add action instead of a removable item. onCreateViewHolder
 * inflates the row and stores its views in the holder fields. onBindViewHolder reads the entry at
 * the holder's absolute position, shows or hides the lock and fog overlays by editMode, and
 * attaches click listeners that carry this adapter and the position.
 */
package app.ui.adapter;

import app.playback.ui.ClickDispatcher;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.CustomAiInfo;

import java.util.ArrayList;
import java.util.List;

public final class CustomAiAdapter2 extends RecyclerView.Adapter<CustomAiViewHolder2> {
    /**
     * Entries are cast to CustomAiInfo.CustomAiBean when bound, so the list must hold only that
     * type.
     */
    public final List items;
    public final BaseActivity activity;
    public OnItemActionListener listener;
    /**
     * Starts true, which hides the fog and both lock icons; false shows them and makes the first
     * lock clickable.
     */
    public boolean editMode = true;
    public String selectedId = "";

    public CustomAiAdapter2(BaseActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final CustomAiViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_custom_ai, parent, false);
        CustomAiViewHolder2 viewHolder = new CustomAiViewHolder2(view);
        viewHolder.container = view;
        viewHolder.title = (TextView)view.findViewById(R.id.tvName);
        viewHolder.bgFog = (TextView)view.findViewById(R.id.bgFog);
        viewHolder.checkIcon = (ImageView)view.findViewById(R.id.ivIcon);
        viewHolder.deleteIcon = (ImageView)view.findViewById(R.id.ivDelete);
        viewHolder.arrowIcon = (ImageView)view.findViewById(R.id.ivArrow);
        ImageView ivSelect = (ImageView)view.findViewById(R.id.ivSelect);
        viewHolder.ivAiLock = (ImageView)view.findViewById(R.id.ivAiLock);
        viewHolder.ivAiLock2 = (ImageView)view.findViewById(R.id.ivAiLock2);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(CustomAiViewHolder2 holder, int position) {
        // Uses the holder's absolute adapter position instead of the position argument, for both
        // the entry lookup and the position given to the listeners.
        int pos = holder.getAbsoluteAdapterPosition();
        ImageView ivArrow = holder.arrowIcon;
        ImageView ivIcon = holder.checkIcon;
        ImageView ivLock = holder.ivAiLock;
        TextView bgFog = holder.bgFog;
        ImageView ivDelete = holder.deleteIcon;
        CustomAiInfo.CustomAiBean it = (CustomAiInfo.CustomAiBean)this.items.get(pos);
        TextView title = holder.title;
        title.setText(it.getName());
        // Both branches set all three overlay views, so a recycled holder never keeps the other
        // mode's visibility.
        if(this.editMode){
            bgFog.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
            holder.ivAiLock2.setVisibility(View.GONE);
        } else {
            bgFog.setVisibility(View.VISIBLE);
            ivLock.setVisibility(View.VISIBLE);
            holder.ivAiLock2.setVisibility(View.VISIBLE);
            ivLock.setOnClickListener(new ClickDispatcher(this,1));
        }
        // Calling equals on the constant means a null id does not throw; it takes the else branch.
        if ("ADD_TAG".equals(it.getId())) {
            // The add row gets the add icon, the main color on its title, a hidden delete and a
            // visible arrow; every other row gets the reverse, so a recycled holder keeps no state
            // from the other kind.
            ivIcon.setImageResource(R.drawable.ic_add_fill_n);
            Resources resources = this.activity.getResources();
            // The null theme argument resolves the color without a theme.
            int color = resources.getColor(R.color.color_main,null);
            title.setTextColor(color);
            ivDelete.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setImageResource(R.drawable.icon_custom_ai);
            Resources resources = this.activity.getResources();
            int color = resources.getColor(R.color.font_new_dark,null);
            title.setTextColor(color);
            ivDelete.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        }

        // Listeners are reattached on each bind, so a recycled holder's clicks carry the current
        // entry and position; the 7 and 11 are passed unchanged to the listener classes.
        holder.container.setOnClickListener((new ActionClickListener(this, it, pos, 7)));
        ivDelete.setOnClickListener((new MultiTypeClickListener(this,pos, 11)));
    }

}
