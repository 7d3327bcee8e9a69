/*
 * Gives typed access to the activity_no_find_code_help layout: a toolbar wrapped in its own
 * ActivityActionbarBinding and three TextViews. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id before it calls the private
 * constructor, so an instance never exists with a child missing. bind also works on its own for a
 * tree inflated elsewhere, as long as it has the same ids and root type.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityNoFindCodeHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNext;

  private ActivityNoFindCodeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFindCodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFindCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies the root's layout params. The next
    // step attaches by calling addView on parent, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_no_find_code_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFindCodeHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view error below.
      return new ActivityNoFindCodeHelpBinding((ConstraintLayout) rootView, binding_toolBar,
          tvContent, tvContent2, tvNext);
    }
    // getResourceName yields the full package:type/entry name. Ids are checked in order, so a tree
    // lacking both tv_content and tv_next reports only tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
