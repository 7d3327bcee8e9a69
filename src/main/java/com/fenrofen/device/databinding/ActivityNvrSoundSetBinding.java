/*
 * Gives typed access to the activity_nvr_sound_set layout. It holds a LinearLayout root, a linear
 * layout, a SeekBar, a text view and a nested binding for the included tool bar. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the four children by id and
 * throws on the first one that is missing.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_sound_set}.
 */
public final class ActivityNvrSoundSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/group3}
   */
  @NonNull
  public final LinearLayout group3;

  /**
   * {@code @+id/sb_volume}
   */
  @NonNull
  public final SeekBar sbVolume;

  /**
   * {@code @+id/tool_bar}
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * {@code @+id/tv_volume}
   */
  @NonNull
  public final TextView tvVolume;

  private ActivityNvrSoundSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout group3,
      @NonNull SeekBar sbVolume,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.group3 = group3;
    this.sbVolume = sbVolume;
    this.toolBar = toolBar;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the parent only shapes layout parameters; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_nvr_sound_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrSoundSetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order group3, sb_volume, tool_bar, tv_volume, and each sets id first.
    // If sb_volume is absent, id is left at R.id.sb_volume and the later views are never searched.
    missingId: {
      id = R.id.group3;
      LinearLayout group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The field keeps this nested binding rather than the raw view. The call happens before
      // tv_volume is looked up, so anything it throws comes first.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityNvrSoundSetBinding((LinearLayout) rootView, group3, sbVolume,
          binding_toolBar, tvVolume);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_volume yields a message
    // ending in id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
