/*
 * Binds the cloud tab's status panel, description text and open button onto the fragment after the
 * parent binding has bound its own fields. Button clicks reach onCloudClick through a debouncing
 * listener. unbind clears these fields and the listener, then lets the parent clear its own.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackCloudFragment_ViewBinding extends PlaybackSdFragment_ViewBinding {
  private PlaybackCloudFragment target;

  private View tvOpenCloudClick;

  public PlaybackCloudFragment_ViewBinding(final PlaybackCloudFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlCloudStatus = Utils.findRequiredViewAsType(source, R.id.rl_cloud_status, "field 'rlCloudStatus'", RelativeLayout.class);
    target.tv_cloud_des = Utils.findRequiredViewAsType(source, R.id.tv_cloud_des, "field 'tv_cloud_des'", TextView.class);
    // One lookup serves both as the button field and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "field 'tv_open_cloud' and method 'onCloudClick'");
    target.tv_open_cloud = Utils.castView(view, R.id.tv_open_cloud, "field 'tv_open_cloud'", TextView.class);
    tvOpenCloudClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackCloudFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCloudStatus = null;
    target.tv_cloud_des = null;
    target.tv_open_cloud = null;

    // Detaches the listener so the released view no longer holds the fragment.
    tvOpenCloudClick.setOnClickListener(null);
    tvOpenCloudClick = null;

    super.unbind();
  }
}
