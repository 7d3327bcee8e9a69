/*
 * Keeps one lookup cache per holder, so it lives as long as the recycled row view, and its entries
 * are never cleared.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按 id 缓存子视图的 ViewHolder，{@link #getView} 替代 {@code itemView.findViewById} 以缓存查询结果。
 */
public final class SparseViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> viewCache = new SparseArray<>();

    public SparseViewHolder(View itemView) {
        super(itemView);
    }

    /** 按 id 获取视图，结果缓存，同一位置反复调用时命中缓存 */
    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(final int viewId) {
        View view = viewCache.get(viewId);
        // view 未加载时，查询并保存
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A null result is stored too, but SparseArray.get returns null for it again, so a
            // missing id is looked up on every call.
            viewCache.put(viewId, view);
        }
        // The cast is unchecked: a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }
}
