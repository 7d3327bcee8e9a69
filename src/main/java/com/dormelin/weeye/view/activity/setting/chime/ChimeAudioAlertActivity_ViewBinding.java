/*
 * Binds the RecyclerView field of ChimeAudioAlertActivity; it throws if the layout has no
 * R.id.recyclerView or if that view is not a RecyclerView.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeAudioAlertActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChimeAudioAlertActivity_ViewBinding(ChimeAudioAlertActivity target, View source) {
    super(target, source);

    target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
