/*
 * Connects a PlaybackFragment to its inflated layout: the constructor looks up each bound view by
 * id in the source view and stores it in the fragment's matching field, and unbind later detaches
 * the one click listener it installed. Optional views that are absent are stored as null, which is
 * why the fragment null-checks several of them.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;

import butterknife.internal.Utils;

public class PlaybackFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the click listener; it stays null if the layout has no close
   * button.
   */
  public View closeView;

  public PlaybackFragment_ViewBinding(final PlaybackFragment target, View source) {
    target.rl_alarm = (RelativeLayout) Utils.castView(source.findViewById(R.id.rl_alarm), R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
    target.iv_close_screen = (ImageView) Utils.castView(source.findViewById(R.id.iv_close_screen), R.id.iv_close_screen, "field 'iv_close_screen'", ImageView.class);
    target.iv_type = (ImageView) Utils.castView(source.findViewById(R.id.iv_type), R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_type_screen = (ImageView) Utils.castView(source.findViewById(R.id.iv_type_screen), R.id.iv_type_screen, "field 'iv_type_screen'", ImageView.class);
    target.ll_type_screen = (LinearLayout) Utils.castView(source.findViewById(R.id.ll_type_screen), R.id.ll_type_screen, "field 'll_type_screen'", LinearLayout.class);
    target.iv_event_sort = (ImageView) Utils.castView(source.findViewById(R.id.iv_event_sort), R.id.iv_event_sort, "field 'iv_event_sort'", ImageView.class);
    target.ll_type = (LinearLayout) Utils.castView(source.findViewById(R.id.ll_type), R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_no_data = (TextView) Utils.castView(source.findViewById(R.id.tv_no_data), R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // The close button is optional, so its click dispatcher, built with the fragment and the code
    // 18, is attached only when the view exists.
    view = source.findViewById(R.id.iv_close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new ActivityClickDispatcher(target, 18));
    }
  }

  @Override
  public void unbind() {
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
