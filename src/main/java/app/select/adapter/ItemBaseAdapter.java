/*
 * Base list adapter over an ArrayList: count, item and id come straight from the list, and
 * subclasses only build the views.
 */
package app.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 只负责一个Item展示的适配基类
 *
 */
public abstract class ItemBaseAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    public Context context;

    /**
     * 数据相关项
     */
    public ArrayList<?> items;

    /**
     * 布局填充器
     */
    public final LayoutInflater inflater;

    /**
     * Item大小
     */
    public int imageSize;

    /**
     * imageSize is not set here and stays 0 until a caller assigns it.
     */
    public ItemBaseAdapter(Context context, ArrayList<?> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so ids are not stable across list changes.
        return position;
    }
}
