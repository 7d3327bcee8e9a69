/*
 * Binds BaseControlPlaybackFragment's views with plain findViewById, which returns null for ids
 * absent from the layout, so subclasses can use layouts holding only some of these views. The
 * close button gets a click listener only when it is present, and unbind removes it under the same
 * check.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;

public class BaseControlPlaybackFragment_ViewBinding implements Unbinder {
  private BaseControlPlaybackFragment target;

  /**
   * Null when the layout has no iv_close; unbind checks for that before detaching.
   */
  public View closeView;

  public BaseControlPlaybackFragment_ViewBinding(BaseControlPlaybackFragment target, View source) {
    this.target = target;
    target.rl_alarm = (RelativeLayout) Utils.castView(source.findViewById(R.id.rl_alarm), R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
    target.iv_close_screen = (ImageView) Utils.castView(source.findViewById(R.id.iv_close_screen), R.id.iv_close_screen, "field 'iv_close_screen'", ImageView.class);
    target.iv_type = (ImageView) Utils.castView(source.findViewById(R.id.iv_type), R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_type_screen = (ImageView) Utils.castView(source.findViewById(R.id.iv_type_screen), R.id.iv_type_screen, "field 'iv_type_screen'", ImageView.class);
    target.ll_type_screen = (LinearLayout) Utils.castView(source.findViewById(R.id.ll_type_screen), R.id.ll_type_screen, "field 'll_type_screen'", LinearLayout.class);
    target.ll_type = (LinearLayout) Utils.castView(source.findViewById(R.id.ll_type), R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_no_data = (TextView) Utils.castView(source.findViewById(R.id.tv_no_data), R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    view = source.findViewById(R.id.iv_close);
    if (view != null) {
      closeView = view;
      // The dispatcher receives the fragment and the code 16.
      closeView.setOnClickListener(new ActivityClickDispatcher(target, 16));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind return immediately.
    BaseControlPlaybackFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.rl_alarm = null;
    target.iv_close_screen = null;
    target.iv_type = null;
    target.iv_type_screen = null;
    target.ll_type_screen = null;
    target.ll_type = null;
    target.tv_no_data = null;

    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
