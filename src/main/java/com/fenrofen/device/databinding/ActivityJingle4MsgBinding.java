/*
 * Inflates R.layout.activity_jingle4_msg and wraps its root LinearLayout together with the date
 * title, the date row, the list and the empty-state text. bind checks the views in that order and
 * stops at the first one that is not found. It then throws a NullPointerException that carries the
 * resource name of that id.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * Binds R.layout.activity_jingle4_msg, the record list of a Jingle4 chime by date.
 */
public final class ActivityJingle4MsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView vEmpty;

  private ActivityJingle4MsgBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle, @NonNull LinearLayout llSelectDate, @NonNull RecyclerView recyclerview, @NonNull TextView vEmpty) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.llSelectDate = llSelectDate;
    this.recyclerview = recyclerview;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingle4MsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingle4MsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is attached afterwards, so bind is given
    // the inflated root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_jingle4_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingle4MsgBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and skips the return below. id is left holding the lookup
    // that failed, and that is the id named in the exception.
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.v_empty;
      TextView vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityJingle4MsgBinding((LinearLayout) rootView, dateTitle, llSelectDate, recyclerview, vEmpty);
    }
    // The name has the form "package:id/entry"; for example, a missing empty view shows up as
    // "...:id/v_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
