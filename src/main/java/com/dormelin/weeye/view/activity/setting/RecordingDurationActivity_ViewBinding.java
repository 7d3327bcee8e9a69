/*
 * Binds the recording duration list onto the activity after the base binding; the lookup throws if
 * the layout lacks that id or the view is not a RecyclerView.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class RecordingDurationActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RecordingDurationActivity_ViewBinding(RecordingDurationActivity target, View source) {
        super(target, source);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
