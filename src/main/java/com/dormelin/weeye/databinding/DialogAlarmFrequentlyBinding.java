/*
 * Binds the alert content, cancel and go text views of the frequent-alarm dialog layout under a
 * LinearLayout root. inflate creates the layout, attaches it when asked, and passes the root to
 * bind. bind can also be called on a tree the caller already has. bind checks the three ids in
 * order and throws a NullPointerException naming the first one that is absent.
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

import com.dormelin.weeye.R;

public final class DialogAlarmFrequentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGo;

  private DialogAlarmFrequentlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlertContent, @NonNull TextView tvCancel, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvAlertContent = tvAlertContent;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmFrequentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-based layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params that match the parent, while
    // keeping the return value as the root itself.
    View root = inflater.inflate(R.layout.dialog_alarm_frequently, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmFrequentlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_alert_content;
      // The lookup covers rootView and its descendants. A view with this id but another class
      // fails here with ClassCastException.
      TextView tvAlertContent = rootView.findViewById(id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only when all three ids were found. The root must be a LinearLayout.
      return new DialogAlarmFrequentlyBinding((LinearLayout) rootView, tvAlertContent, tvCancel,
          tvGo);
    }
    // id names the first view not found. With tv_alert_content and tv_cancel present but tv_go
    // absent, the message ends with tv_go's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
