/*
 * Inflates the ten-device cloud selection layout, or wraps an already inflated one, and exposes
 * its root, next button, device list, count text and a nested action bar binding. Both inflate
 * overloads end in bind, which looks up each required view in turn and builds the nested binding
 * from the tool_bar view. If any lookup fails, bind throws instead of returning a partial binding.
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

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Holds the ten-device picker layout's views, including a nested binding for the included action
 * bar.
 */
public final class ActivityCloudSelectTenDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectNumTxt;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityCloudSelectTenDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nextTxt, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectNumTxt, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.nextTxt = nextTxt;
    this.recyclerView = recyclerView;
    this.selectNumTxt = selectNumTxt;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSelectTenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSelectTenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent adds it at most once, below.
    View root = inflater.inflate(R.layout.activity_cloud_select_ten_device, parent, false);
    // Passing true here requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSelectTenDeviceBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block and skips the return. For example, a
    // missing select_num_txt leaves id at R.id.select_num_txt for the message below.
    missingId: {
      id = R.id.next_txt;
      TextView nextTxt = rootView.findViewById(id);
      if (nextTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_num_txt;
      TextView selectNumTxt = rootView.findViewById(id);
      if (selectNumTxt == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class rather than stored as a plain View.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      return new ActivityCloudSelectTenDeviceBinding((LinearLayout) rootView, nextTxt,
          recyclerView, selectNumTxt, binding_toolBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
