/*
 * Wraps one inflated item_home_simplify_device layout and exposes its RelativeLayout root plus
 * twenty-seven child views as final public fields, so callers can set text, images and visibility
 * without their own findViewById calls. Both inflate overloads end in bind, which looks each child
 * up under the root once and passes them to the private constructor, so no other path creates an
 * instance. If any child ID is absent, bind fails with a NullPointerException naming that ID, so a
 * binding either holds every view or does not exist. Instances hold only these references, which
 * are fixed after construction.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot on this
 * binding.
 */
public final class ItemHomeSimplifyDeviceBinding implements ViewBinding {
    /**
     * Holds the root passed to bind, typed as RelativeLayout because bind casts it to that type;
     * getRoot returns it unchanged.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view field below is filled once by bind from the view with the matching ID and
     * never reassigned, so each one refers to a descendant of rootView or to rootView itself.
     */
    public final TextView bgFog;

    public final ImageView ivCameraIcon;

    public final ImageView ivCategory;

    public final ImageView ivChimeIcon;

    public final ImageView ivChimeSetting;

    public final ImageView ivNvrChannelIcon;

    public final ImageView ivNvrNeutralIcon;

    public final ImageView ivNvrNeutralSetting;

    public final ImageView ivStatusBattery;

    public final ImageView ivStatusShared;

    /**
     * layoutCamera is the only ConstraintLayout here; in bind, assigning the lookup result to this
     * type throws ClassCastException if the layout declares a different class under that ID.
     */
    public final ConstraintLayout layoutCamera;

    public final LinearLayout layoutCategory;

    public final LinearLayout layoutChime;

    public final LinearLayout layoutNvrChannel;

    public final RelativeLayout layoutNvrExpand;

    public final LinearLayout layoutNvrNeutral;

    public final LinearLayout layoutStatus;

    public final TextView tvCameraName;

    public final TextView tvCategory;

    public final TextView tvChimeName;

    public final TextView tvNvrChannelName;

    public final TextView tvNvrChannelNum;

    public final TextView tvNvrChannelOnline;

    public final TextView tvNvrNeutralName;

    public final TextView tvNvrNeutralOnline;

    public final TextView tvRoomName;

    public final TextView tvStatusOnline;

    /**
     * Private, so instances come only from bind, which checks that no argument is null before
     * calling; the body only stores references and performs no lookups.
     */
    private ItemHomeSimplifyDeviceBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView bgFog, @NonNull ImageView ivCameraIcon, @NonNull ImageView ivCategory,
        @NonNull ImageView ivChimeIcon, @NonNull ImageView ivChimeSetting,
        @NonNull ImageView ivNvrChannelIcon, @NonNull ImageView ivNvrNeutralIcon,
        @NonNull ImageView ivNvrNeutralSetting, @NonNull ImageView ivStatusBattery,
        @NonNull ImageView ivStatusShared, @NonNull ConstraintLayout layoutCamera,
        @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChime,
        @NonNull LinearLayout layoutNvrChannel, @NonNull RelativeLayout layoutNvrExpand,
        @NonNull LinearLayout layoutNvrNeutral, @NonNull LinearLayout layoutStatus,
        @NonNull TextView tvCameraName, @NonNull TextView tvCategory, @NonNull TextView tvChimeName,
        @NonNull TextView tvNvrChannelName, @NonNull TextView tvNvrChannelNum,
        @NonNull TextView tvNvrChannelOnline, @NonNull TextView tvNvrNeutralName,
        @NonNull TextView tvNvrNeutralOnline, @NonNull TextView tvRoomName,
        @NonNull TextView tvStatusOnline) {
      this.rootView = rootView;
      this.bgFog = bgFog;
      this.ivCameraIcon = ivCameraIcon;
      this.ivCategory = ivCategory;
      this.ivChimeIcon = ivChimeIcon;
      this.ivChimeSetting = ivChimeSetting;
      this.ivNvrChannelIcon = ivNvrChannelIcon;
      this.ivNvrNeutralIcon = ivNvrNeutralIcon;
      this.ivNvrNeutralSetting = ivNvrNeutralSetting;
      this.ivStatusBattery = ivStatusBattery;
      this.ivStatusShared = ivStatusShared;
      this.layoutCamera = layoutCamera;
      this.layoutCategory = layoutCategory;
      this.layoutChime = layoutChime;
      this.layoutNvrChannel = layoutNvrChannel;
      this.layoutNvrExpand = layoutNvrExpand;
      this.layoutNvrNeutral = layoutNvrNeutral;
      this.layoutStatus = layoutStatus;
      this.tvCameraName = tvCameraName;
      this.tvCategory = tvCategory;
      this.tvChimeName = tvChimeName;
      this.tvNvrChannelName = tvNvrChannelName;
      this.tvNvrChannelNum = tvNvrChannelNum;
      this.tvNvrChannelOnline = tvNvrChannelOnline;
      this.tvNvrNeutralName = tvNvrNeutralName;
      this.tvNvrNeutralOnline = tvNvrNeutralOnline;
      this.tvRoomName = tvRoomName;
      this.tvStatusOnline = tvStatusOnline;
    }

    /**
     * Returns the exact view passed to bind; repeated calls yield the identical object, which is
     * the view the caller attaches or displays.
     */
    @java.lang.Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters from a parent are not applied to the root, and
     * the caller must attach it later.
     */
    @NonNull
    public static ItemHomeSimplifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false even when attaching, so the parent only supplies layout
     * parameters for the root, which is then added with addView. A true attachToParent therefore
     * needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemHomeSimplifyDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here makes inflate return the layout's own root rather than the parent,
      // which bind needs so it can find the children and cast the root to RelativeLayout.
      View root = inflater.inflate(R.layout.item_home_simplify_device, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after any addView, so a missing view throws only after the root is already in
      // the parent.
      return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere; rootView must be a RelativeLayout or the final cast
     * throws ClassCastException, and that check happens only after all twenty-seven lookups
     * succeed.
     */
    @NonNull
    public static ItemHomeSimplifyDeviceBinding bind(@NonNull View rootView) {
      // Look up each required view; the first missing one is reported by its resource name.
      int id;
      missingId: {
        // IDs are checked in this fixed order, so when several are absent only the earliest is
        // reported; for example, with both tvCategory and tvRoomName missing, the break happens at
        // tvCategory and the message names that ID.
        id = R.id.bgFog;
        TextView bgFog = rootView.findViewById(id);
        if (bgFog == null) {
          break missingId;
        }

        id = R.id.ivCameraIcon;
        ImageView ivCameraIcon = rootView.findViewById(id);
        if (ivCameraIcon == null) {
          break missingId;
        }

        id = R.id.ivCategory;
        ImageView ivCategory = rootView.findViewById(id);
        if (ivCategory == null) {
          break missingId;
        }

        id = R.id.ivChimeIcon;
        ImageView ivChimeIcon = rootView.findViewById(id);
        if (ivChimeIcon == null) {
          break missingId;
        }

        id = R.id.ivChimeSetting;
        ImageView ivChimeSetting = rootView.findViewById(id);
        if (ivChimeSetting == null) {
          break missingId;
        }

        id = R.id.ivNvrChannelIcon;
        ImageView ivNvrChannelIcon = rootView.findViewById(id);
        if (ivNvrChannelIcon == null) {
          break missingId;
        }

        id = R.id.ivNvrNeutralIcon;
        ImageView ivNvrNeutralIcon = rootView.findViewById(id);
        if (ivNvrNeutralIcon == null) {
          break missingId;
        }

        id = R.id.ivNvrNeutralSetting;
        ImageView ivNvrNeutralSetting = rootView.findViewById(id);
        if (ivNvrNeutralSetting == null) {
          break missingId;
        }

        id = R.id.ivStatusBattery;
        ImageView ivStatusBattery = rootView.findViewById(id);
        if (ivStatusBattery == null) {
          break missingId;
        }

        id = R.id.ivStatusShared;
        ImageView ivStatusShared = rootView.findViewById(id);
        if (ivStatusShared == null) {
          break missingId;
        }

        id = R.id.layoutCamera;
        ConstraintLayout layoutCamera = rootView.findViewById(id);
        if (layoutCamera == null) {
          break missingId;
        }

        id = R.id.layoutCategory;
        LinearLayout layoutCategory = rootView.findViewById(id);
        if (layoutCategory == null) {
          break missingId;
        }

        id = R.id.layoutChime;
        LinearLayout layoutChime = rootView.findViewById(id);
        if (layoutChime == null) {
          break missingId;
        }

        id = R.id.layoutNvrChannel;
        LinearLayout layoutNvrChannel = rootView.findViewById(id);
        if (layoutNvrChannel == null) {
          break missingId;
        }

        id = R.id.layoutNvrExpand;
        RelativeLayout layoutNvrExpand = rootView.findViewById(id);
        if (layoutNvrExpand == null) {
          break missingId;
        }

        id = R.id.layoutNvrNeutral;
        LinearLayout layoutNvrNeutral = rootView.findViewById(id);
        if (layoutNvrNeutral == null) {
          break missingId;
        }

        id = R.id.layoutStatus;
        LinearLayout layoutStatus = rootView.findViewById(id);
        if (layoutStatus == null) {
          break missingId;
        }

        id = R.id.tvCameraName;
        TextView tvCameraName = rootView.findViewById(id);
        if (tvCameraName == null) {
          break missingId;
        }

        id = R.id.tvCategory;
        TextView tvCategory = rootView.findViewById(id);
        if (tvCategory == null) {
          break missingId;
        }

        id = R.id.tvChimeName;
        TextView tvChimeName = rootView.findViewById(id);
        if (tvChimeName == null) {
          break missingId;
        }

        id = R.id.tvNvrChannelName;
        TextView tvNvrChannelName = rootView.findViewById(id);
        if (tvNvrChannelName == null) {
          break missingId;
        }

        id = R.id.tvNvrChannelNum;
        TextView tvNvrChannelNum = rootView.findViewById(id);
        if (tvNvrChannelNum == null) {
          break missingId;
        }

        id = R.id.tvNvrChannelOnline;
        TextView tvNvrChannelOnline = rootView.findViewById(id);
        if (tvNvrChannelOnline == null) {
          break missingId;
        }

        id = R.id.tvNvrNeutralName;
        TextView tvNvrNeutralName = rootView.findViewById(id);
        if (tvNvrNeutralName == null) {
          break missingId;
        }

        id = R.id.tvNvrNeutralOnline;
        TextView tvNvrNeutralOnline = rootView.findViewById(id);
        if (tvNvrNeutralOnline == null) {
          break missingId;
        }

        id = R.id.tvRoomName;
        TextView tvRoomName = rootView.findViewById(id);
        if (tvRoomName == null) {
          break missingId;
        }

        id = R.id.tvStatusOnline;
        TextView tvStatusOnline = rootView.findViewById(id);
        if (tvStatusOnline == null) {
          break missingId;
        }

        // Reached only when all twenty-seven lookups returned non-null, which the constructor's
        // @NonNull parameters depend on; the root cast here is the only check of the root's type.
        return new ItemHomeSimplifyDeviceBinding((RelativeLayout) rootView, bgFog, ivCameraIcon,
            ivCategory, ivChimeIcon, ivChimeSetting, ivNvrChannelIcon, ivNvrNeutralIcon,
            ivNvrNeutralSetting, ivStatusBattery, ivStatusShared, layoutCamera, layoutCategory,
            layoutChime, layoutNvrChannel, layoutNvrExpand, layoutNvrNeutral, layoutStatus,
            tvCameraName, tvCategory, tvChimeName, tvNvrChannelName, tvNvrChannelNum,
            tvNvrChannelOnline, tvNvrNeutralName, tvNvrNeutralOnline, tvRoomName, tvStatusOnline);
      }
      // Reached only by a break, so id is the first view that was not found. The error names the
      // resource, for example "Missing required view with ID: com.dormelin.weeye:id/tvRoomName",
      // rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      // A failed bind keeps nothing: the caller receives the exception and no partial binding, so
      // code that catches it must not expect any field to be available.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
