/*
 * Binds the activity's recycler view after the base binding runs: the view with id recycler_view
 * is looked up in source, cast to RecyclerView and stored on the target.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class RecordingIntervalActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RecordingIntervalActivity_ViewBinding(RecordingIntervalActivity target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
}
