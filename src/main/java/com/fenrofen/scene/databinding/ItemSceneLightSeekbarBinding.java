/*
 * Holds typed references to the views of the item_scene_light_seekbar layout: a LinearLayout root
 * holding two ImageViews, three TextViews, a SeekBar and an inner LinearLayout. inflate inflates
 * the layout and hands it to bind, optionally adding it to a parent first. bind resolves all seven
 * children by id in a fixed order and throws naming the first one that is absent. Fields are
 * final, so the references never change after construction.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneLightSeekbarBinding implements ViewBinding {
  /**
   * The LinearLayout the whole layout hangs from; the other seven fields are all descendants found
   * by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final LinearLayout seekLl;

  @NonNull
  public final TextView title;

  /**
   * Private so every instance comes from bind with all children confirmed present.
   */
  private ItemSceneLightSeekbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView increase,
      @NonNull TextView ok, @NonNull TextView percent, @NonNull ImageView reduce,
      @NonNull SeekBar sbBrightness, @NonNull LinearLayout seekLl, @NonNull TextView title) {
    this.rootView = rootView;
    this.increase = increase;
    this.ok = ok;
    this.percent = percent;
    this.reduce = reduce;
    this.sbBrightness = sbBrightness;
    this.seekLl = seekLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneLightSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneLightSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_scene_light_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneLightSeekbarBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw below can name it.
    int id;
    // Search order is increase, ok, percent, reduce, sb_brightness, seek_ll, title; if
    // sb_brightness were missing, the first four would be found and the message would name
    // sb_brightness, with seek_ll and title never searched.
    missingId: {
      id = R.id.increase;
      ImageView increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = rootView.findViewById(id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.seek_ll;
      LinearLayout seekLl = rootView.findViewById(id);
      if (seekLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSceneLightSeekbarBinding((LinearLayout) rootView, increase, ok, percent,
          reduce, sbBrightness, seekLl, title);
    }
    // Only reached after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
