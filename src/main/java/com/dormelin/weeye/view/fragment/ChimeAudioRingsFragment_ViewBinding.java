/*
 * Binds the ring chime fragment's recycler, seek bar and percent label, and wires the min and max
 * buttons to ChimeAudioRingsClickListener with tags 0 and 1. unbind nulls those fields, removes
 * both listeners and drops the stored button views.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class ChimeAudioRingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held here until unbind sets it to null, and that null marks the binding as
   * already released.
   */
  private ChimeAudioRingsFragment target;
  /**
   * These fields are not final because unbind sets them to null after removing their listeners.
   */
  public View voiceMinView;
  public View voiceMaxView;

  public ChimeAudioRingsFragment_ViewBinding(ChimeAudioRingsFragment target, View source) {
    this.target = target;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sb_volume, "field 'seekBar'");
    target.seekBar = Utils.castView(view, R.id.sb_volume, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.percent, "field 'volume'");
    target.volume = Utils.castView(view, R.id.percent, "field 'volume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_min, "method 'onClick'");
    voiceMinView = view;
    view.setOnClickListener(new ChimeAudioRingsClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.voice_max, "method 'onClick'");
    voiceMaxView = view;
    view.setOnClickListener(new ChimeAudioRingsClickListener(target,1));
  }

  /**
   * Clears bound views and click listeners.
   */
  @Override
  public void unbind() {
    // The field is cleared before any other work, so a second unbind returns at the null check and
    // never touches the already-null button views.
    ChimeAudioRingsFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.recyclerView = null;
    target.seekBar = null;
    target.volume = null;

    // Each listener is removed before its view reference is dropped, because once the field is
    // null it can no longer be reached.
    voiceMinView.setOnClickListener(null);
    voiceMinView = null;
    voiceMaxView.setOnClickListener(null);
    voiceMaxView = null;
  }
}
