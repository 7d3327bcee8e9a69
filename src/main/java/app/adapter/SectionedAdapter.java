package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import app.viewholder.SectionViewHolder;

/**
 * A grouped list of sections, each shown as a header followed by its items (no footers), for
 * GroupedGridLayoutManager: subclasses give the section and item counts, the two layouts and how
 * a header and an item are bound.
 */
public abstract class SectionedAdapter extends GroupedRecyclerViewAdapter {
    public final Context context;

    public SectionedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getSectionCount();

    public abstract int getItemCountForSection(int section);

    public abstract int getItemLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract void onBindItemViewHolder(SectionViewHolder holder, int section, int position);

    public abstract void onBindHeaderViewHolder(SectionViewHolder holder, int section);

    @Override
    public int getGroupCount() {
        return getSectionCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getItemCountForSection(groupPosition);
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
        return getHeaderLayoutId();
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Sections have no footer, so no footer view is ever created.
        throw new UnsupportedOperationException("sections have no footer");
    }

    @Override
    public int getChildLayout(int viewType) {
        return getItemLayoutId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayoutId() : getItemLayoutId();
        return new SectionViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        onBindHeaderViewHolder((SectionViewHolder) holder, groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // Sections have no footer.
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        onBindItemViewHolder((SectionViewHolder) holder, groupPosition, childPosition);
    }
}
