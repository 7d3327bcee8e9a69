/*
 * Inflates the elve_tix AI detection layout and exposes its root plus nine inner views as final
 * fields. Only the static inflate method creates an instance: it finds each view by id beneath the
 * root and passes them to the private constructor in the order the fields are declared.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_ai_analyze_category_elve_tix, the AI detection screen: the AI service
 * row, the picture and sound AI lists and the custom AI grid, inside one scroll view.
 */
public final class ActivityAiAnalyzeCategoryElveTixBinding implements ViewBinding {
  /**
   * Private and final, so callers reach the root only through getRoot, which keeps the
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout aiServiceLayout;

  @NonNull
  public final TextView serviceTipText;

  @NonNull
  public final TextView serviceActionText;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final RecyclerView soundRecycler;

  @NonNull
  public final RecyclerView customAiRecycler;

  private ActivityAiAnalyzeCategoryElveTixBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout aiServiceLayout,
      @NonNull TextView serviceTipText, @NonNull TextView serviceActionText,
      @NonNull TextView pictureTitle, @NonNull RecyclerView pictureRecycler,
      @NonNull LinearLayout soundLayout, @NonNull RecyclerView soundRecycler,
      @NonNull RecyclerView customAiRecycler) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.aiServiceLayout = aiServiceLayout;
    this.serviceTipText = serviceTipText;
    this.serviceActionText = serviceActionText;
    this.pictureTitle = pictureTitle;
    this.pictureRecycler = pictureRecycler;
    this.soundLayout = soundLayout;
    this.soundRecycler = soundRecycler;
    this.customAiRecycler = customAiRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root itself; each field's view was found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeCategoryElveTixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no LayoutParams until a caller places it in a
    // container.
    View root = inflater.inflate(R.layout.activity_ai_analyze_category_elve_tix, null, false);
    // rv_picture, rv_sound and rv_custom_ai are all RecyclerViews, so swapping any two here still
    // compiles but silently binds the wrong lists. The root must be a LinearLayout or the cast
    // throws ClassCastException.
    return new ActivityAiAnalyzeCategoryElveTixBinding((LinearLayout) root,
        root.findViewById(R.id.scroll_view), root.findViewById(R.id.rl_ai_service),
        root.findViewById(R.id.tv_service_tip), root.findViewById(R.id.tv_service_action),
        root.findViewById(R.id.tv_picture_title), root.findViewById(R.id.rv_picture),
        root.findViewById(R.id.ll_sound), root.findViewById(R.id.rv_sound),
        root.findViewById(R.id.rv_custom_ai));
  }
}
