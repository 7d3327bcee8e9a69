package grouped;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velrizo.smarteye.R;

import viewholder.GroupViewHolder;

/**
 * A grouped list: each group shown as a header followed by its children (no footers).
 * Subclasses give the group and child counts, the two layouts and how a header and a child are
 * bound. getItemType, getGroupPosition and getChildPosition tell item decorations where an
 * adapter position falls (the type as R.integer.type_header / type_child).
 */
public abstract class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    public final Context context;

    public GroupedListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getHeaderLayout();

    public abstract int getChildLayout();

    public abstract void onBindHeaderViewHolder(GroupViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition);

    /** R.integer.type_header, type_footer or type_child for the adapter position. */
    public int getItemType(int position) {
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return R.integer.type_header;
        }
        if (type == TYPE_FOOTER) {
            return R.integer.type_footer;
        }
        return R.integer.type_child;
    }

    /** The group that the adapter position falls in, or -1. */
    public int getGroupPosition(int position) {
        return getGroupPositionForPosition(position);
    }

    /** The child index of the adapter position within its group, or -1 for a header. */
    public int getChildPosition(int groupPosition, int position) {
        return getChildPositionForPosition(groupPosition, position);
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return getHeaderLayout();
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Groups have no footer (hasFooter is false), so no footer layout is ever asked for.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return getChildLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout() : getChildLayout();
        return new GroupViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        onBindHeaderViewHolder((GroupViewHolder) holder, groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // Groups have no footer.
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        onBindChildViewHolder((GroupViewHolder) holder, groupPosition, childPosition);
    }
}
