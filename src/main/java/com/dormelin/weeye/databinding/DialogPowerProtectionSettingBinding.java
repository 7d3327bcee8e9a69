/*
 * Binds the dialog_power_protection_setting layout, whose LinearLayout root contains a
 * NumberPickerView and a TextView, to final fields. inflate creates the tree and passes it to
 * bind. bind searches picker first and tv_confirm second, and calls the private constructor only
 * when both are present, so callers never see a binding with a null field.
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

import com.fenrofen.base.view.widget.NumberPickerView;
import com.dormelin.weeye.R;

public final class DialogPowerProtectionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final TextView tvConfirm;

  private DialogPowerProtectionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView picker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerProtectionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerProtectionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams only; attachToRoot stays false so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_power_protection_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerProtectionSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.picker;
      NumberPickerView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogPowerProtectionSettingBinding((LinearLayout) rootView, picker, tvConfirm);
    }
    // Reached only after a break, when id holds the ID of the missing view; getResourceName turns
    // that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
