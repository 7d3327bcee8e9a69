/*
 * Binds the motion chime fragment's recycler, seek bar and percent label, and routes the min and
 * max buttons to DeviceSelectAdapter2 listeners tagged 0 and 1. unbind has an empty body, so the
 * fields and listeners stay attached after it is called.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class ChimeAudioMotionFragment_ViewBinding implements Unbinder {
  public final View voiceMinView;
  public final View voiceMaxView;

  public ChimeAudioMotionFragment_ViewBinding(ChimeAudioMotionFragment target, View source) {
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, and it throws if the view
    // is missing or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sb_volume, "field 'seekBar'");
    target.seekBar = Utils.castView(view, R.id.sb_volume, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.percent, "field 'volume'");
    target.volume = Utils.castView(view, R.id.percent, "field 'volume'", TextView.class);
    // voice_min is only a click target. No fragment field receives it, and it is kept here alone.
    view = Utils.findRequiredView(source, R.id.voice_min, "method 'onClick'");
    voiceMinView = view;
    view.setOnClickListener(new DeviceSelectAdapter2(target,0));
    view = Utils.findRequiredView(source, R.id.voice_max, "method 'onClick'");
    voiceMaxView = view;
    view.setOnClickListener(new DeviceSelectAdapter2(target,1));
  }

  @Override
  public void unbind() {
  }
}
