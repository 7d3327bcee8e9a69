/*
 * Wraps one view and caches lookups of its children by id, so repeated setters on the same id run
 * findViewById only once. Callers get an instance from create and then use the setters, each of
 * which casts the looked-up child to TextView or ImageView as it needs.
 */
package com.fenrofen.base.view.widget.statusview;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private View convertView;
    private SparseArray<View> views;

    private ViewHolder(View view) {
        convertView = view;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /**
     * Checks the cache first and searches convertView only on a miss. A null result is stored too,
     * but it reads as absent, so a missing id is searched for again on each call. The cast to T is
     * unchecked.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int id, String text) { ((TextView) getView(id)).setText(text); }

    public void setText(int id, int strId) { ((TextView) getView(id)).setText(strId); }

    public void setTextColor(int id, int colorId) { ((TextView) getView(id)).setTextColor(colorId); }

    /**
     * TextView.setTextSize(float) reads the number as scaled pixels (sp).
     */
    public void setTextSize(int id, int textSize) { ((TextView) getView(id)).setTextSize(textSize); }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setBackgroundResource(int id, int resId) { getView(id).setBackgroundResource(resId); }

    public void setBackgroundColor(int id, int resId) { getView(id).setBackgroundColor(resId); }

    public void setBackgroundDrawable(int id, Drawable drawable) {
        getView(id).setBackgroundDrawable(drawable);
    }
}
