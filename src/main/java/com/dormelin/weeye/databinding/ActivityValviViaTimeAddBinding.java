/*
 * Binds the activity_pet_feed_time_add layout to 37 typed final fields plus its LinearLayout root.
 * The fields include seven groups named by weekday abbreviations, each a RelativeLayout, a
 * CheckBox and a TextView, and a nested ActivityActionbarBinding for the tool bar. inflate creates
 * the tree and passes its root to bind, which is the only caller of the private constructor. bind
 * resolves the fields by id in the alphabetical order of the ids, stops at the first absent id and
 * throws a NullPointerException carrying that id's resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityValviViaTimeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivRightArrow, ivRightArrowRepeat and ivRightArrowTimes map to iv_right_arrow,
   * iv_right_arrow_repeat and iv_right_arrow_times. The unsuffixed one is bound first, so a tree
   * lacking all three reports iv_right_arrow.
   */
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrowRepeat;

  @NonNull
  public final ImageView ivRightArrowTimes;

  /**
   * Seven RelativeLayout fields from layoutFri to layoutWen carry the weekday-style names as they
   * stand. layoutSound falls between them only because bind checks ids alphabetically. layoutSta
   * is bound from the id layout_sta, which also fixes its place in that order.
   */
  @NonNull
  public final RelativeLayout layoutFri;

  @NonNull
  public final RelativeLayout layoutMon;

  @NonNull
  public final RelativeLayout layoutSound;

  @NonNull
  public final RelativeLayout layoutSta;

  @NonNull
  public final RelativeLayout layoutSun;

  @NonNull
  public final RelativeLayout layoutThu;

  @NonNull
  public final RelativeLayout layoutTue;

  @NonNull
  public final RelativeLayout layoutWen;

  /**
   * llSelectDay is the only LinearLayout besides the root. The generic lookup casts to it, so a
   * different view type under ll_select_day raises ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llSelectDay;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlRepeat;

  /**
   * switchSound uses the base package's SwitchButton type and is resolved the same way as the
   * standard widgets.
   */
  @NonNull
  public final SwitchButton switchSound;

  /**
   * Each weekday name has one CheckBox field ending in Check and one TextView field ending in
   * Time. They are bound from ids in the text_fri_check and text_fri_time pattern, and each pair
   * is checked back to back.
   */
  @NonNull
  public final CheckBox textFriCheck;

  @NonNull
  public final TextView textFriTime;

  @NonNull
  public final CheckBox textMonCheck;

  @NonNull
  public final TextView textMonTime;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final CheckBox textSatCheck;

  @NonNull
  public final TextView textSatTime;

  @NonNull
  public final CheckBox textSunCheck;

  @NonNull
  public final TextView textSunTime;

  @NonNull
  public final CheckBox textThuCheck;

  @NonNull
  public final TextView textThuTime;

  /**
   * textTime and textTimes differ only by a trailing s, as do timeLayout and timesLayout. Each is
   * bound from its own id: text_time versus text_times, and time_layout versus times_layout.
   */
  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final CheckBox textTueCheck;

  @NonNull
  public final TextView textTueTime;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final CheckBox textWenCheck;

  @NonNull
  public final TextView textWenTime;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout timesLayout;

  /**
   * toolBar holds a nested binding rather than a view. Its root is the View found under tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * vTop is typed as plain View, so any view type under v_top satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  /**
   * The constructor and the return statement in bind pass 38 arguments by position, and many
   * neighbours share a type. Swapping two RelativeLayout, CheckBox or TextView arguments would
   * still compile but would bind the wrong views, so additions must be placed at matching
   * positions in both.
   */
  private ActivityValviViaTimeAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightArrowRepeat, @NonNull ImageView ivRightArrowTimes,
      @NonNull RelativeLayout layoutFri, @NonNull RelativeLayout layoutMon,
      @NonNull RelativeLayout layoutSound, @NonNull RelativeLayout layoutSta,
      @NonNull RelativeLayout layoutSun, @NonNull RelativeLayout layoutThu,
      @NonNull RelativeLayout layoutTue, @NonNull RelativeLayout layoutWen,
      @NonNull LinearLayout llSelectDay, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlRepeat, @NonNull SwitchButton switchSound,
      @NonNull CheckBox textFriCheck, @NonNull TextView textFriTime, @NonNull CheckBox textMonCheck,
      @NonNull TextView textMonTime, @NonNull TextView textRepeat, @NonNull CheckBox textSatCheck,
      @NonNull TextView textSatTime, @NonNull CheckBox textSunCheck, @NonNull TextView textSunTime,
      @NonNull CheckBox textThuCheck, @NonNull TextView textThuTime, @NonNull TextView textTime,
      @NonNull TextView textTimes, @NonNull CheckBox textTueCheck, @NonNull TextView textTueTime,
      @NonNull TextView textWeek, @NonNull CheckBox textWenCheck, @NonNull TextView textWenTime,
      @NonNull RelativeLayout timeLayout, @NonNull RelativeLayout timesLayout,
      @NonNull ActivityActionbarBinding toolBar, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrowRepeat = ivRightArrowRepeat;
    this.ivRightArrowTimes = ivRightArrowTimes;
    this.layoutFri = layoutFri;
    this.layoutMon = layoutMon;
    this.layoutSound = layoutSound;
    this.layoutSta = layoutSta;
    this.layoutSun = layoutSun;
    this.layoutThu = layoutThu;
    this.layoutTue = layoutTue;
    this.layoutWen = layoutWen;
    this.llSelectDay = llSelectDay;
    this.rlDelete = rlDelete;
    this.rlRepeat = rlRepeat;
    this.switchSound = switchSound;
    this.textFriCheck = textFriCheck;
    this.textFriTime = textFriTime;
    this.textMonCheck = textMonCheck;
    this.textMonTime = textMonTime;
    this.textRepeat = textRepeat;
    this.textSatCheck = textSatCheck;
    this.textSatTime = textSatTime;
    this.textSunCheck = textSunCheck;
    this.textSunTime = textSunTime;
    this.textThuCheck = textThuCheck;
    this.textThuTime = textThuTime;
    this.textTime = textTime;
    this.textTimes = textTimes;
    this.textTueCheck = textTueCheck;
    this.textTueTime = textTueTime;
    this.textWeek = textWeek;
    this.textWenCheck = textWenCheck;
    this.textWenTime = textWenTime;
    this.timeLayout = timeLayout;
    this.timesLayout = timesLayout;
    this.toolBar = toolBar;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaTimeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's XML layout parameters are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValviViaTimeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without adding
    // the view. The next step adds it only when attachToParent is true, and doing so with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pet_feed_time_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValviViaTimeAddBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. Breaking out of the block leaves it on the
    // view that came back null, and every later lookup is skipped. Of the 37 lookups, a tree
    // missing only v_top passes all 36 earlier ones, including wrapping the tool bar, before
    // failing.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_repeat;
      ImageView ivRightArrowRepeat = rootView.findViewById(R.id.iv_right_arrow_repeat);
      if (ivRightArrowRepeat == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_times;
      ImageView ivRightArrowTimes = rootView.findViewById(R.id.iv_right_arrow_times);
      if (ivRightArrowTimes == null) {
        break missingId;
      }

      id = R.id.layout_fri;
      RelativeLayout layoutFri = rootView.findViewById(R.id.layout_fri);
      if (layoutFri == null) {
        break missingId;
      }

      id = R.id.layout_mon;
      RelativeLayout layoutMon = rootView.findViewById(R.id.layout_mon);
      if (layoutMon == null) {
        break missingId;
      }

      id = R.id.layout_sound;
      RelativeLayout layoutSound = rootView.findViewById(R.id.layout_sound);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layout_sta;
      RelativeLayout layoutSta = rootView.findViewById(R.id.layout_sta);
      if (layoutSta == null) {
        break missingId;
      }

      id = R.id.layout_sun;
      RelativeLayout layoutSun = rootView.findViewById(R.id.layout_sun);
      if (layoutSun == null) {
        break missingId;
      }

      id = R.id.layout_thu;
      RelativeLayout layoutThu = rootView.findViewById(R.id.layout_thu);
      if (layoutThu == null) {
        break missingId;
      }

      id = R.id.layout_tue;
      RelativeLayout layoutTue = rootView.findViewById(R.id.layout_tue);
      if (layoutTue == null) {
        break missingId;
      }

      id = R.id.layout_wen;
      RelativeLayout layoutWen = rootView.findViewById(R.id.layout_wen);
      if (layoutWen == null) {
        break missingId;
      }

      id = R.id.ll_select_day;
      LinearLayout llSelectDay = rootView.findViewById(R.id.ll_select_day);
      if (llSelectDay == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(R.id.rl_delete);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = rootView.findViewById(R.id.rl_repeat);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchButton switchSound = rootView.findViewById(R.id.switch_sound);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.text_fri_check;
      CheckBox textFriCheck = rootView.findViewById(R.id.text_fri_check);
      if (textFriCheck == null) {
        break missingId;
      }

      id = R.id.text_fri_time;
      TextView textFriTime = rootView.findViewById(R.id.text_fri_time);
      if (textFriTime == null) {
        break missingId;
      }

      id = R.id.text_mon_check;
      CheckBox textMonCheck = rootView.findViewById(R.id.text_mon_check);
      if (textMonCheck == null) {
        break missingId;
      }

      id = R.id.text_mon_time;
      TextView textMonTime = rootView.findViewById(R.id.text_mon_time);
      if (textMonTime == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      TextView textRepeat = rootView.findViewById(R.id.text_repeat);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_sat_check;
      CheckBox textSatCheck = rootView.findViewById(R.id.text_sat_check);
      if (textSatCheck == null) {
        break missingId;
      }

      id = R.id.text_sat_time;
      TextView textSatTime = rootView.findViewById(R.id.text_sat_time);
      if (textSatTime == null) {
        break missingId;
      }

      id = R.id.text_sun_check;
      CheckBox textSunCheck = rootView.findViewById(R.id.text_sun_check);
      if (textSunCheck == null) {
        break missingId;
      }

      id = R.id.text_sun_time;
      TextView textSunTime = rootView.findViewById(R.id.text_sun_time);
      if (textSunTime == null) {
        break missingId;
      }

      id = R.id.text_thu_check;
      CheckBox textThuCheck = rootView.findViewById(R.id.text_thu_check);
      if (textThuCheck == null) {
        break missingId;
      }

      id = R.id.text_thu_time;
      TextView textThuTime = rootView.findViewById(R.id.text_thu_time);
      if (textThuTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(R.id.text_time);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_times;
      TextView textTimes = rootView.findViewById(R.id.text_times);
      if (textTimes == null) {
        break missingId;
      }

      id = R.id.text_tue_check;
      CheckBox textTueCheck = rootView.findViewById(R.id.text_tue_check);
      if (textTueCheck == null) {
        break missingId;
      }

      id = R.id.text_tue_time;
      TextView textTueTime = rootView.findViewById(R.id.text_tue_time);
      if (textTueTime == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = rootView.findViewById(R.id.text_week);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.text_wen_check;
      CheckBox textWenCheck = rootView.findViewById(R.id.text_wen_check);
      if (textWenCheck == null) {
        break missingId;
      }

      id = R.id.text_wen_time;
      TextView textWenTime = rootView.findViewById(R.id.text_wen_time);
      if (textWenTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.times_layout;
      RelativeLayout timesLayout = rootView.findViewById(R.id.times_layout);
      if (timesLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The tool bar is fetched as a plain View because it is stored as a nested binding rather
      // than directly. Wrapping happens only after the null check, so
      // ActivityActionbarBinding.bind never receives null from here.
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.v_top;
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. It runs after every lookup succeeds,
      // so a root of another type passes all checks and then fails with ClassCastException.
      return new ActivityValviViaTimeAddBinding((LinearLayout) rootView, ivRightArrow,
          ivRightArrowRepeat, ivRightArrowTimes, layoutFri, layoutMon, layoutSound, layoutSta,
          layoutSun, layoutThu, layoutTue, layoutWen, llSelectDay, rlDelete, rlRepeat, switchSound,
          textFriCheck, textFriTime, textMonCheck, textMonTime, textRepeat, textSatCheck,
          textSatTime, textSunCheck, textSunTime, textThuCheck, textThuTime, textTime, textTimes,
          textTueCheck, textTueTime, textWeek, textWenCheck, textWenTime, timeLayout, timesLayout,
          binding_toolBar, vTop);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example one ending in id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
