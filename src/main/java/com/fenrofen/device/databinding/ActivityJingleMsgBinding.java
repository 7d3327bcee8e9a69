/*
 * Binds the activity_jingle_msg layout, whose root must be a LinearLayout, to typed fields for two
 * TextViews, a LinearLayout and a RecyclerView. inflate builds the view tree and calls bind. bind
 * finds the four children by id in order and builds the instance only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityJingleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; both are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView vEmpty;

  private ActivityJingleMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle,
      @NonNull LinearLayout llSelectDate, @NonNull RecyclerView recyclerview,
      @NonNull TextView vEmpty) {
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
  public static ActivityJingleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true, the addView
    // call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jingle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // that view for the message below.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // children were found.
      return new ActivityJingleMsgBinding((LinearLayout) rootView, dateTitle, llSelectDate,
          recyclerview, vEmpty);
    }
    // getResourceName yields a name of the form package:id/entry. For example, when v_empty is
    // absent the message ends in id/v_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
