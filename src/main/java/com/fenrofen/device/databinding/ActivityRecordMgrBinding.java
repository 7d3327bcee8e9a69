/*
 * Binds the record management layout (R.layout.activity_record_mgr) to typed fields. inflate
 * builds the view tree and passes its root to bind, which finds ten child views by ID and stores
 * them with the root in one immutable object. The tool_bar view is wrapped in its own
 * ActivityActionbarBinding, so its children are reached through that object. Callers either
 * inflate a new tree or bind a tree that already exists, then use the public fields and getRoot.
 * If a child is missing, binding stops with a NullPointerException that names the missing ID.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityRecordMgrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordPx;

  @NonNull
  public final LinearLayout llRecordSize;

  @NonNull
  public final RelativeLayout rlRecordAudio;

  @NonNull
  public final SwitchButton switchRecord;

  /**
   * A nested binding rather than a raw view: bind finds the tool_bar view and builds an
   * ActivityActionbarBinding over it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLineDelete;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  @NonNull
  public final TextView tvRecordPx;

  @NonNull
  public final TextView tvRecordSize;

  private ActivityRecordMgrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecordPx,
      @NonNull LinearLayout llRecordSize, @NonNull RelativeLayout rlRecordAudio,
      @NonNull SwitchButton switchRecord, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLineDelete,
      @NonNull TextView tvLinePrivacyPolicy, @NonNull TextView tvRecordPx,
      @NonNull TextView tvRecordSize) {
    this.rootView = rootView;
    this.llRecordPx = llRecordPx;
    this.llRecordSize = llRecordSize;
    this.rlRecordAudio = rlRecordAudio;
    this.switchRecord = switchRecord;
    this.toolBar = toolBar;
    this.tvIntroduce = tvIntroduce;
    this.tvLineDelete = tvLineDelete;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
    this.tvRecordPx = tvRecordPx;
    this.tvRecordSize = tvRecordSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root rather than the parent; attaching is done by hand below so that bind
    // always gets that root.
    View root = inflater.inflate(R.layout.activity_record_mgr, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMgrBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labeled block is left, id still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ll_record_px;
      // Lookups run in field order and stop at the first null. For example, if ll_record_px is
      // present but ll_record_size is absent, the later views are never searched and
      // ll_record_size is the ID reported.
      LinearLayout llRecordPx = rootView.findViewById(id);
      if (llRecordPx == null) {
        break missingId;
      }

      id = R.id.ll_record_size;
      LinearLayout llRecordSize = rootView.findViewById(id);
      if (llRecordSize == null) {
        break missingId;
      }

      id = R.id.rl_record_audio;
      RelativeLayout rlRecordAudio = rootView.findViewById(id);
      if (rlRecordAudio == null) {
        break missingId;
      }

      id = R.id.switch_record;
      SwitchButton switchRecord = rootView.findViewById(id);
      if (switchRecord == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The null check runs first, so ActivityActionbarBinding.bind is only ever given a view that
      // was found.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_line_delete;
      TextView tvLineDelete = rootView.findViewById(id);
      if (tvLineDelete == null) {
        break missingId;
      }

      id = R.id.tv_line_privacy_policy;
      TextView tvLinePrivacyPolicy = rootView.findViewById(id);
      if (tvLinePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_record_px;
      TextView tvRecordPx = rootView.findViewById(id);
      if (tvRecordPx == null) {
        break missingId;
      }

      id = R.id.tv_record_size;
      TextView tvRecordSize = rootView.findViewById(id);
      if (tvRecordSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails with
      // ClassCastException even when every child is found.
      return new ActivityRecordMgrBinding((LinearLayout) rootView, llRecordPx, llRecordSize,
          rlRecordAudio, switchRecord, binding_toolBar, tvIntroduce, tvLineDelete,
          tvLinePrivacyPolicy, tvRecordPx, tvRecordSize);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
