/*
 * Wraps the activity_smart_ai_detection layout in typed fields: a LinearLayout root, two
 * RecyclerViews with their title TextViews, two LinearLayout sections and a SwitchButton. Both
 * inflate overloads hand the inflated root to bind, which requires all seven views and throws a
 * NullPointerException naming the first id not found. The public fields are therefore only set
 * from views that exist.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.widget.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Binds the views of activity_smart_ai_detection by id (SmartAiDetectionActivity).
 */
public final class ActivitySmartAiDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** the AI settings shown once loaded. */
  @NonNull
  public final LinearLayout OoooOo0;

  /** title of the picture AI list. */
  @NonNull
  public final TextView OooooOO;

  /** the picture AI list. */
  @NonNull
  public final RecyclerView Ooooo00;

  /** title of the sound AI list. */
  @NonNull
  public final TextView OooooOo;

  /** the sound AI list. */
  @NonNull
  public final RecyclerView Ooooo0o;

  /** the HomeKit row. */
  @NonNull
  public final LinearLayout OoooOoO;

  /** the HomeKit switch. */
  @NonNull
  public final SwitchButton OooooO0;

  private ActivitySmartAiDetectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout OoooOo0, @NonNull TextView OooooOO, @NonNull RecyclerView Ooooo00, @NonNull TextView OooooOo, @NonNull RecyclerView Ooooo0o, @NonNull LinearLayout OoooOoO, @NonNull SwitchButton OooooO0) {
    this.rootView = rootView;
    this.OoooOo0 = OoooOo0;
    this.OooooOO = OooooOO;
    this.Ooooo00 = Ooooo00;
    this.OooooOo = OooooOo;
    this.Ooooo0o = Ooooo0o;
    this.OoooOoO = OoooOoO;
    this.OooooO0 = OooooO0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAiDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAiDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself, laid out with the
    // parent's params when parent is non-null.
    View root = inflater.inflate(R.layout.activity_smart_ai_detection, parent, false);
    // A true flag with a null parent throws from addView, and the view is added before bind
    // validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAiDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field, local variable and id share one name (R.id.OoooOo0 fills OoooOo0), so renaming an
      // id in the layout means renaming both the lookup and the constructor argument here.
      id = R.id.OoooOo0;
      LinearLayout OoooOo0 = rootView.findViewById(id);
      if (OoooOo0 == null) {
        break missingId;
      }

      id = R.id.OooooOO;
      TextView OooooOO = rootView.findViewById(id);
      if (OooooOO == null) {
        break missingId;
      }

      id = R.id.Ooooo00;
      RecyclerView Ooooo00 = rootView.findViewById(id);
      if (Ooooo00 == null) {
        break missingId;
      }

      id = R.id.OooooOo;
      TextView OooooOo = rootView.findViewById(id);
      if (OooooOo == null) {
        break missingId;
      }

      id = R.id.Ooooo0o;
      RecyclerView Ooooo0o = rootView.findViewById(id);
      if (Ooooo0o == null) {
        break missingId;
      }

      id = R.id.OoooOoO;
      LinearLayout OoooOoO = rootView.findViewById(id);
      if (OoooOoO == null) {
        break missingId;
      }

      id = R.id.OooooO0;
      // The SwitchButton type must match the widget class in the layout XML, because a different
      // class fails the implicit cast of findViewById's generic result.
      SwitchButton OooooO0 = rootView.findViewById(id);
      if (OooooO0 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two arguments of the same type, such as
      // the two RecyclerViews, would compile but cross the two lists.
      return new ActivitySmartAiDetectionBinding((LinearLayout) rootView, OoooOo0, OooooOO, Ooooo00, OooooOo, Ooooo0o, OoooOoO, OooooO0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
