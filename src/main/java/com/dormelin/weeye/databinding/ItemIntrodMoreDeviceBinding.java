/*
 * Binds item_introd_more_device: a LinearLayout root holding iconQuestionMark, the RecyclerView
 * recyclerItem, and the text views tvBindCount, tvDate and tvGoAdd. The constructor is private, so
 * callers get an instance only through inflate or bind, and every instance has all five children
 * non-null. Lookups use snake_case IDs such as recycler_item, while the fields use camelCase
 * names.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemIntrodMoreDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconQuestionMark;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager, so the
   * caller must do that.
   */
  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvBindCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoAdd;

  private ItemIntrodMoreDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconQuestionMark, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvBindCount, @NonNull TextView tvDate, @NonNull TextView tvGoAdd) {
    this.rootView = rootView;
    this.iconQuestionMark = iconQuestionMark;
    this.recyclerItem = recyclerItem;
    this.tvBindCount = tvBindCount;
    this.tvDate = tvDate;
    this.tvGoAdd = tvGoAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntrodMoreDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntrodMoreDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root, which bind casts to
    // LinearLayout; any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_introd_more_device, parent, false);
    // An attachToParent of true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntrodMoreDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_question_mark;
      ImageView iconQuestionMark = rootView.findViewById(id);
      if (iconQuestionMark == null) {
        break missingId;
      }

      // recyclerItem is checked after iconQuestionMark, so if both are absent the message names
      // icon_question_mark.
      id = R.id.recycler_item;
      RecyclerView recyclerItem = rootView.findViewById(id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tv_bind_count;
      TextView tvBindCount = rootView.findViewById(id);
      if (tvBindCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_go_add;
      TextView tvGoAdd = rootView.findViewById(id);
      if (tvGoAdd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemIntrodMoreDeviceBinding((LinearLayout) rootView, iconQuestionMark,
          recyclerItem, tvBindCount, tvDate, tvGoAdd);
    }
    // Converts the numeric ID into a readable name such as "com.dormelin.weeye:id/tv_go_add" for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
