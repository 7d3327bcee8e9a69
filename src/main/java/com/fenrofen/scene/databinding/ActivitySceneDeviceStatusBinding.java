/*
 * Gives typed access to the views of the activity_scene_device_status layout. inflate creates the
 * layout and passes its root to bind. bind searches eighteen ids in turn, then calls the private
 * constructor with the found views, the root, and the root again as parentLayout. A missing id
 * stops the search at that id and throws, so a partly filled binding is never returned. The fields
 * are final and set once, so they keep pointing at the views found when bind ran, even if the tree
 * is changed later.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ActivitySceneDeviceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final RadioButton cbClose;

  @NonNull
  public final RadioButton cbOpen;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView and getRoot's result, exposed under a second name. bind takes it
   * from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView percent;

  @NonNull
  public final RadioGroup radioGroupBool;

  @NonNull
  public final RadioGroup radioGroupOperation;

  @NonNull
  public final RadioButton rbEqual;

  @NonNull
  public final RadioButton rbLess;

  @NonNull
  public final RadioButton rbOver;

  @NonNull
  public final RecyclerView recyclerViewEnum;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final LinearLayout seekLl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each of the eighteen looked-up arguments has
   * passed its null check.
   */
  private ActivitySceneDeviceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull RadioButton cbClose, @NonNull RadioButton cbOpen,
      @NonNull ImageView increase, @NonNull ImageView ivBack, @NonNull LinearLayout parentLayout,
      @NonNull TextView percent, @NonNull RadioGroup radioGroupBool,
      @NonNull RadioGroup radioGroupOperation, @NonNull RadioButton rbEqual,
      @NonNull RadioButton rbLess, @NonNull RadioButton rbOver,
      @NonNull RecyclerView recyclerViewEnum, @NonNull ImageView reduce,
      @NonNull RelativeLayout rlValue, @NonNull SeekBar sbBrightness, @NonNull LinearLayout seekLl,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cbClose = cbClose;
    this.cbOpen = cbOpen;
    this.increase = increase;
    this.ivBack = ivBack;
    this.parentLayout = parentLayout;
    this.percent = percent;
    this.radioGroupBool = radioGroupBool;
    this.radioGroupOperation = radioGroupOperation;
    this.rbEqual = rbEqual;
    this.rbLess = rbLess;
    this.rbOver = rbOver;
    this.recyclerViewEnum = recyclerViewEnum;
    this.reduce = reduce;
    this.rlValue = rlValue;
    this.sbBrightness = sbBrightness;
    this.seekLl = seekLl;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached tree whose root has no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated root that bind expects, not
    // parent. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_scene_device_status, parent, false);
    // parent must be non-null here; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, so the reported id is the first missing one in that order. For
    // example, if both rb_less and seek_ll are absent, the message names rb_less, because the
    // break happens before seek_ll is searched.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.cb_close;
      RadioButton cbClose = rootView.findViewById(id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cb_open;
      RadioButton cbOpen = rootView.findViewById(id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // parentLayout is cast between the iv_back and percent lookups. If the root is not a
      // LinearLayout, ClassCastException is thrown here, before percent or any later id is
      // checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so the radio buttons below are found
      // whether or not they sit inside these groups.
      id = R.id.radio_group_bool;
      RadioGroup radioGroupBool = rootView.findViewById(id);
      if (radioGroupBool == null) {
        break missingId;
      }

      id = R.id.radio_group_operation;
      RadioGroup radioGroupOperation = rootView.findViewById(id);
      if (radioGroupOperation == null) {
        break missingId;
      }

      id = R.id.rb_equal;
      RadioButton rbEqual = rootView.findViewById(id);
      if (rbEqual == null) {
        break missingId;
      }

      id = R.id.rb_less;
      RadioButton rbLess = rootView.findViewById(id);
      if (rbLess == null) {
        break missingId;
      }

      id = R.id.rb_over;
      RadioButton rbOver = rootView.findViewById(id);
      if (rbOver == null) {
        break missingId;
      }

      id = R.id.recyclerView_enum;
      RecyclerView recyclerViewEnum = rootView.findViewById(id);
      if (recyclerViewEnum == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = rootView.findViewById(id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.rl_value;
      RelativeLayout rlValue = rootView.findViewById(id);
      if (rlValue == null) {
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

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts yield the object already
      // stored as parentLayout.
      return new ActivitySceneDeviceStatusBinding((LinearLayout) rootView, actionbar, cbClose,
          cbOpen, increase, ivBack, parentLayout, percent, radioGroupBool, radioGroupOperation,
          rbEqual, rbLess, rbOver, recyclerViewEnum, reduce, rlValue, sbBrightness, seekLl, tvNext,
          tvTitle);
    }
    // Only reached through a break. The id is resolved to its resource name so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
