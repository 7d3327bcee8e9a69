/*
 * Inflates the local and cloud AI analysis layout and exposes its root and ten inner views as
 * final fields. Instances come only from the static inflate method, which finds each view by id
 * under the root and hands them to the private constructor by position. The fields then keep those
 * views for the life of the binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_ai_analyze_local_cloud: the AI package row with its action and start
 * buttons, the local AI list and the cloud AI choices.
 */
public final class ActivityAiAnalyzeLocalCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final TextView buyTipView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final LinearLayout planContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final LinearLayout emptyLayout;

  private ActivityAiAnalyzeLocalCloudBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planLayout, @NonNull TextView buyTipView,
      @NonNull TextView actionButton, @NonNull TextView startButton,
      @NonNull LinearLayout planContainer, @NonNull TextView titleView,
      @NonNull RecyclerView itemList, @NonNull TextView hintView,
      @NonNull RecyclerView choiceList, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.planLayout = planLayout;
    this.buyTipView = buyTipView;
    this.actionButton = actionButton;
    this.startButton = startButton;
    this.planContainer = planContainer;
    this.titleView = titleView;
    this.itemList = itemList;
    this.hintView = hintView;
    this.choiceList = choiceList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root itself, the view every field was found under.
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeLocalCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no container LayoutParams are applied to the root.
    View root = inflater.inflate(R.layout.activity_ai_analyze_local_cloud, null, false);
    // Order matters: titleView takes tv_local_title and itemList takes rv_local. Swapping any two
    // TextViews, or the two RecyclerViews, here still compiles but binds the wrong views. The root
    // must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityAiAnalyzeLocalCloudBinding((LinearLayout) root,
        root.findViewById(R.id.ll_plan), root.findViewById(R.id.tv_buy_tip),
        root.findViewById(R.id.tv_action), root.findViewById(R.id.tv_start_ai),
        root.findViewById(R.id.ll_plan_container), root.findViewById(R.id.tv_local_title),
        root.findViewById(R.id.rv_local), root.findViewById(R.id.tv_hint),
        root.findViewById(R.id.rv_choice), root.findViewById(R.id.ll_empty));
  }
}
