/*
 * Generic single-layout RecyclerView adapter: every row is inflated from layoutId, and binding is
 * handed to the abstract three-argument onBindViewHolder with the list element at that position.
 * RecyclerView binds through the payload overload, which also attaches the optional row click
 * listener. getListData returns a copy made by Java serialization, while subclasses read or
 * replace mListData directly.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Stays null when the constructor receives null; getItemCount then reports 0, so no bind
     * reaches mListData.get.
     */
    protected List<T> mListData;
    protected Context mContext;
    private OnItemClickListener onItemClickListener;
    private long mCreateTime;
    protected int layoutId;

    public BaseAdapter(List<T> listData, int layoutId) {
        if (listData != null) {
            mListData = listData;
        }
        this.layoutId = layoutId;
        mCreateTime = System.currentTimeMillis();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on each holder creation, so mContext is null until the first row
        // is created.
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binds without attaching the click listener; only the payload overload below does that.
        onBindViewHolder(holder, mListData.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, mListData.get(position), position);
        if (onItemClickListener == null) {
            return;
        }
        // The lambda captures position at bind time, so a click reports the index the row had when
        // it was bound.
        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onClick(position);
        });
    }

    public abstract void onBindViewHolder(@NonNull BaseViewHolder holder, T currentInfo, int position);

    @Override
    public int getItemCount() {
        return mListData != null ? mListData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(int position);
    }

    /**
     * 深度拷贝
     *
     * @return 返回新的数据
     */
    public List<T> getListData() {
        // An IllegalArgumentException from deepCopy is not caught here and reaches the caller.
        try {
            return deepCopy(this.mListData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when serialization fails, for example a later element that is not Serializable,
        // so such a failure looks like an empty list.
        return new ArrayList<T>();
    }

    @SuppressWarnings("unchecked")
    private List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        if (src == null || src.isEmpty()) {
            return new ArrayList<T>();
        }
        // Only the first element is checked.
        if (!(src.get(0) instanceof Serializable)) {
            throw new IllegalArgumentException("必须实现Serializable接口");
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        // The list object itself is written, so its own class must be serializable as well as its
        // elements.
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // Reading back yields a separate list, so adding or removing items in the result leaves
        // mListData unchanged.
        return (List<T>) in.readObject();
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth(Context context) {
        // Reads the default display's metrics, so the width is in pixels for that display's
        // current orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
