/*
 * Binds eleven views of the layout home_item_layout_tool_old (image buttons, a RelativeLayout, a
 * ConstraintLayout and a LinearLayout) into public final fields. inflate adds the layout into the
 * caller's parent and then calls bind on that parent, so the parent is what getRoot returns. bind
 * checks ids one after another in a fixed order, and the first absent one ends the search with a
 * NullPointerException naming it. If both ivShare and toolLeft were absent, the message would name
 * ivShare, because ivShare is checked earlier.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

import java.util.Objects;

public final class HomeItemLayoutToolOldBinding implements ViewBinding {
  /**
   * Root view given to bind; it is the parent, not an inflated child, whenever the binding came
   * from inflate.
   */
  private final View rootView;

  public final ImageView ivAlarmMessage;

  public final ImageView ivCloseCamera;

  public final ImageView ivSettings;

  public final ImageView ivShare;

  public final ImageView ivSwitchPush;

  public final RelativeLayout layoutAlarmMessage;

  public final ConstraintLayout layoutCameraTools;

  public final ImageView redAlarmMessage;

  public final ImageView toolLeft;

  public final ImageView toolRight;

  public final LinearLayout toolRightLayout;

  /**
   * Private so that instances only come from bind, which has already confirmed that every argument
   * is non-null.
   */
  private HomeItemLayoutToolOldBinding(View rootView, ImageView ivAlarmMessage,
      ImageView ivCloseCamera, ImageView ivSettings, ImageView ivShare, ImageView ivSwitchPush,
      RelativeLayout layoutAlarmMessage, ConstraintLayout layoutCameraTools,
      ImageView redAlarmMessage, ImageView toolLeft, ImageView toolRight,
      LinearLayout toolRightLayout) {
    this.rootView = rootView;
    this.ivAlarmMessage = ivAlarmMessage;
    this.ivCloseCamera = ivCloseCamera;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivSwitchPush = ivSwitchPush;
    this.layoutAlarmMessage = layoutAlarmMessage;
    this.layoutCameraTools = layoutCameraTools;
    this.redAlarmMessage = redAlarmMessage;
    this.toolLeft = toolLeft;
    this.toolRight = toolRight;
    this.toolRightLayout = toolRightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null and is checked before inflation; the inflated views become its
   * children, and the bindings are then resolved by searching parent.
   */
  @NonNull
  public static HomeItemLayoutToolOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_item_layout_tool_old, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutToolOldBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the exception after the labelled block can report
    // which lookup broke out.
    int id;
    // Each break leaves this block early and skips the constructor call, so a holder only exists
    // when all eleven views were found.
    missingId: {
      id = R.id.ivAlarmMessage;
      ImageView ivAlarmMessage = rootView.findViewById(id);
      if (ivAlarmMessage == null) {
        break missingId;
      }

      id = R.id.ivCloseCamera;
      ImageView ivCloseCamera = rootView.findViewById(id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwitchPush;
      ImageView ivSwitchPush = rootView.findViewById(id);
      if (ivSwitchPush == null) {
        break missingId;
      }

      id = R.id.layoutAlarmMessage;
      RelativeLayout layoutAlarmMessage = rootView.findViewById(id);
      if (layoutAlarmMessage == null) {
        break missingId;
      }

      id = R.id.layoutCameraTools;
      // Declared as a ConstraintLayout, so the view with this id must be that type or the
      // assignment fails with a ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutCameraTools = rootView.findViewById(id);
      if (layoutCameraTools == null) {
        break missingId;
      }

      id = R.id.redAlarmMessage;
      ImageView redAlarmMessage = rootView.findViewById(id);
      if (redAlarmMessage == null) {
        break missingId;
      }

      id = R.id.toolLeft;
      ImageView toolLeft = rootView.findViewById(id);
      if (toolLeft == null) {
        break missingId;
      }

      id = R.id.toolRight;
      ImageView toolRight = rootView.findViewById(id);
      if (toolRight == null) {
        break missingId;
      }

      id = R.id.toolRightLayout;
      LinearLayout toolRightLayout = rootView.findViewById(id);
      if (toolRightLayout == null) {
        break missingId;
      }

      return new HomeItemLayoutToolOldBinding(rootView, ivAlarmMessage, ivCloseCamera, ivSettings,
          ivShare, ivSwitchPush, layoutAlarmMessage, layoutCameraTools, redAlarmMessage, toolLeft,
          toolRight, toolRightLayout);
    }
    // Turns the numeric id of the failed lookup into its resource name so the message shows a
    // readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
