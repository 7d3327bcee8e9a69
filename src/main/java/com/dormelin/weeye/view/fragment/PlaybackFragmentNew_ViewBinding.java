/*
 * Binds the optional alarm panel and close icon for the playback base fragment. Layouts lacking
 * them still bind, leaving rl_alarm null or no click listener. unbind clears the field and
 * detaches the listener if one was set.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackFragmentNew_ViewBinding implements Unbinder {
  private PlaybackFragmentNew target;

  private View closeAlarmView;

  public PlaybackFragmentNew_ViewBinding(final PlaybackFragmentNew target, View source) {
    this.target = target;

    target.rl_alarm = Utils.findOptionalViewAsType(source, R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
    // Uses plain findViewById rather than a required lookup, so a missing close icon causes no
    // error.
    View view = source.findViewById(R.id.iv_close);
    if (view != null) {
      closeAlarmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeAlarmList();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlaybackFragmentNew target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_alarm = null;

    // Guards the optional close icon, which may never have been found.
    if (closeAlarmView != null) {
      closeAlarmView.setOnClickListener(null);
      closeAlarmView = null;
    }
  }
}
