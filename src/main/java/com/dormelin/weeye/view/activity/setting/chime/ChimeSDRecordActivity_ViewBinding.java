/*
 * Connects ChimeSDRecordActivity to its inflated layout: the recycler view is fetched as a
 * required view checked against RecyclerView. The save view, kept in saveView, gets an
 * ActivityClickDispatcher built from the activity and code 24.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeSDRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View saveView;

    public ChimeSDRecordActivity_ViewBinding(ChimeSDRecordActivity target, View source) {
        super(target, source);

        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new ActivityClickDispatcher(target, 24));
    }
}
