/*
 * Gives typed access to the views of the allow-discover layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads end in bind. bind looks up each required child by
 * id, stops at the first one that is absent, and otherwise fills the private constructor. The
 * fields are final and set only in that constructor, so an instance that bind returns never holds
 * a null view.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityAllowDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutUnconnected;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final SwitchButton switchAllowDiscover;

  /**
   * Holds a nested binding for the included tool bar rather than the raw View, so its children are
   * reached through toolBar's own fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvNvrId;

  @NonNull
  public final TextView tvProgress;

  private ActivityAllowDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutConnected, @NonNull LinearLayout layoutCountdown,
      @NonNull LinearLayout layoutUnconnected, @NonNull RoundProgressBar progressBar,
      @NonNull SwitchButton switchAllowDiscover, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvConnected, @NonNull TextView tvNvrId, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.layoutConnected = layoutConnected;
    this.layoutCountdown = layoutCountdown;
    this.layoutUnconnected = layoutUnconnected;
    this.progressBar = progressBar;
    this.switchAllowDiscover = switchAllowDiscover;
    this.toolBar = toolBar;
    this.tvConnected = tvConnected;
    this.tvNvrId = tvNvrId;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params on the layout's root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here, so inflate returns the layout's own root and parent only
    // supplies layout params. Attaching is done separately below, and a true flag needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_allow_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every null check breaks out to the throw after it, with id still naming the
    // view that failed. The return inside runs only when all nine lookups succeed.
    missingId: {
      id = R.id.layoutConnected;
      LinearLayout layoutConnected = rootView.findViewById(id);
      if (layoutConnected == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      LinearLayout layoutCountdown = rootView.findViewById(id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layoutUnconnected;
      LinearLayout layoutUnconnected = rootView.findViewById(id);
      if (layoutUnconnected == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchAllowDiscover;
      SwitchButton switchAllowDiscover = rootView.findViewById(id);
      if (switchAllowDiscover == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The found view is wrapped before the later lookups run, so a failure inside that nested
      // bind surfaces ahead of any check on tvConnected, tvNvrId or tvProgress.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvConnected;
      TextView tvConnected = rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tvNvrId;
      TextView tvNvrId = rootView.findViewById(id);
      if (tvNvrId == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException even though every child was found.
      return new ActivityAllowDiscoverBinding((LinearLayout) rootView, layoutConnected,
          layoutCountdown, layoutUnconnected, progressBar, switchAllowDiscover, binding_toolBar,
          tvConnected, tvNvrId, tvProgress);
    }
    // Lookups run in a fixed order, so the first absent view wins. For example, if tvConnected and
    // tvProgress were both missing, the message names only tvConnected, using the full resource
    // name that getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
