/*
 * Builds a typed handle on activity_receive_alarm_push by looking up six SwitchButtons and three
 * RelativeLayout rows under a LinearLayout root. Both inflate overloads end in bind, which checks
 * the nine ids in turn and throws a NullPointerException naming the first one absent. The
 * constructor is reached only after every check passes, so no field is set from a missing view.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Binds R.layout.activity_receive_alarm_push: the master push switch (switchA), the per-kind push
 * switches B..F, the rows shown only with an AI package (aRow, dRow) and the row shown while push
 * is on (bottomRow).
 */
public final class ActivityReceiveAlarmPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchA;

  @NonNull
  public final SwitchButton switchB;

  @NonNull
  public final SwitchButton switchC;

  @NonNull
  public final SwitchButton switchD;

  @NonNull
  public final SwitchButton switchE;

  @NonNull
  public final SwitchButton switchF;

  @NonNull
  public final RelativeLayout aRow;

  @NonNull
  public final RelativeLayout dRow;

  @NonNull
  public final RelativeLayout bottomRow;

  private ActivityReceiveAlarmPushBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchA, @NonNull SwitchButton switchB, @NonNull SwitchButton switchC, @NonNull SwitchButton switchD, @NonNull SwitchButton switchE, @NonNull SwitchButton switchF, @NonNull RelativeLayout aRow, @NonNull RelativeLayout dRow, @NonNull RelativeLayout bottomRow) {
    this.rootView = rootView;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchC = switchC;
    this.switchD = switchD;
    this.switchE = switchE;
    this.switchF = switchF;
    this.aRow = aRow;
    this.dRow = dRow;
    this.bottomRow = bottomRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // the parent, while this method decides on attaching by itself.
    View root = inflater.inflate(R.layout.activity_receive_alarm_push, parent, false);
    // A true attachToParent requires a non-null parent. addView runs before bind, so a failed bind
    // leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAlarmPushBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the missing view. For example,
    // with a_row absent, the six switches are found, id becomes R.id.a_row, and d_row and
    // bottom_row are never searched.
    missingId: {
      id = R.id.switch_a;
      SwitchButton switchA = rootView.findViewById(id);
      if (switchA == null) {
        break missingId;
      }

      id = R.id.switch_b;
      SwitchButton switchB = rootView.findViewById(id);
      if (switchB == null) {
        break missingId;
      }

      id = R.id.switch_c;
      SwitchButton switchC = rootView.findViewById(id);
      if (switchC == null) {
        break missingId;
      }

      id = R.id.switch_d;
      SwitchButton switchD = rootView.findViewById(id);
      if (switchD == null) {
        break missingId;
      }

      id = R.id.switch_e;
      SwitchButton switchE = rootView.findViewById(id);
      if (switchE == null) {
        break missingId;
      }

      id = R.id.switch_f;
      SwitchButton switchF = rootView.findViewById(id);
      if (switchF == null) {
        break missingId;
      }

      id = R.id.a_row;
      RelativeLayout aRow = rootView.findViewById(id);
      if (aRow == null) {
        break missingId;
      }

      id = R.id.d_row;
      RelativeLayout dRow = rootView.findViewById(id);
      if (dRow == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      RelativeLayout bottomRow = rootView.findViewById(id);
      if (bottomRow == null) {
        break missingId;
      }

      // Built only once all nine views are present; the root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new ActivityReceiveAlarmPushBinding((LinearLayout) rootView, switchA, switchB, switchC, switchD, switchE, switchF, aRow, dRow, bottomRow);
    }
    // Turns the numeric id into its resource name for the exception message, for example a name
    // ending in id/bottom_row when that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
