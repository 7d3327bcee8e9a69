/*
 * Base for lists with a single row layout, inflated from layoutRes. Each created row gets click
 * and long-click dispatchers once, and the subclass's bindItem fills it with the item at that
 * position. A null list passed to the constructor leaves items null, which getItemCount reports as
 * zero rows. context is taken from the parent only in onCreateViewHolder, so it stays null until
 * the first row is created. copyItems returns a serialized deep copy of the current items.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.fenrofen.base.view.recyclerview.ActionLongClickListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.click.ClickDispatchListener;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public OnIndexClickListener clickListener;
    public Context context;
    public OnIndexActionListener longClickListener;
    public List items;
    public final int layoutRes;

    /**
     * i is the row layout resource; list becomes items only when it is non-null.
     */
    public BaseListAdapter(int i, List list) {
        if (list != null) {
            this.items = list;
        }
        this.layoutRes = i;
        System.currentTimeMillis();
    }

    // Deep-copies the list by serializing and deserializing it
    public static List deepCopy(List list) throws IOException, ClassNotFoundException {
        // An empty list returns before the Serializable check, so it never throws.
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        // Only the first element's type is checked, and a null first element is rejected. The list
        // object itself is also written, so a list class or later element that is not serializable
        // fails inside writeObject with an IOException.
        if (list.get(0) instanceof Serializable) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new ObjectOutputStream(byteArrayOutputStream).writeObject(list);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            return (List) new ObjectInputStream(byteArrayInputStream).readObject();
        }
        throw new IllegalArgumentException("必须实现Serializable接口");
    }

    public abstract void bindItem(SparseViewHolder sparseViewHolder, Object obj, int i);

    public final List copyItems() {
        // IOException and ClassNotFoundException both yield a new empty list. The
        // IllegalArgumentException from deepCopy is not caught and reaches the caller.
        try {
            return deepCopy(this.items);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem((SparseViewHolder) viewHolder, this.items.get(i), i);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        SparseViewHolder sparseViewHolder = new SparseViewHolder(LayoutInflater.from(this.context).inflate(this.layoutRes, viewGroup, false));
        // Both listeners are set once per created holder, not on every bind, and they receive the
        // holder itself instead of a bound position.
        sparseViewHolder.itemView.setOnClickListener(new ClickDispatchListener(4, this, sparseViewHolder));
        sparseViewHolder.itemView.setOnLongClickListener(new ActionLongClickListener(4, this, sparseViewHolder));
        return sparseViewHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i, List list) {
        bindItem((SparseViewHolder) viewHolder, this.items.get(i), i);
    }
}
