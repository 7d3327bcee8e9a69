/*
 * Turns the inflated fragment_pet_feed view into typed fields: inflate leads to bind, which finds
 * all twenty-three child views by id in a fixed order and calls the private constructor only when
 * every one exists, otherwise it throws naming the first absent id. The root itself is kept apart
 * and exposed through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrizo.smarteye.R;

/**
 * Binds R.layout.fragment_pet_feed, the feeder's page: today's feeding, the desiccant and
 * food warnings, the record lists and the time album, in a scroll view under a refresh layout;
 * the counts of the day (titleText, timeText, nameText, hintText) and the shown day (dateText).
 */
public final class FragmentPetFeedBinding implements ViewBinding {
  /**
   * Private and read only by getRoot; it is the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null once bind returns, since
   * bind throws for any id it cannot find.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDesiccantExpired;

  @NonNull
  public final ImageView ivTimeAlbumTip;

  /**
   * Four RecyclerViews; the binding sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final RecyclerView rvRecordType;

  @NonNull
  public final RecyclerView rvRecordTypeTop;

  @NonNull
  public final RecyclerView rvTimeAlbum;

  /**
   * Comes from the scwang refresh library; the view with this id must be of that class for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvDesiccantExpired;

  @NonNull
  public final TextView tvTimeAlbum;

  @NonNull
  public final TextView tvTimeAlbumMore;

  /**
   * The six LinearLayouts from here on are looked up last in bind, in this same order.
   */
  @NonNull
  public final LinearLayout vDesiccantExpired;

  @NonNull
  public final LinearLayout vFoodEmpty;

  @NonNull
  public final LinearLayout vTimeAlbum;

  @NonNull
  public final LinearLayout vTodayDivide;

  @NonNull
  public final LinearLayout vTodayEat;

  @NonNull
  public final LinearLayout vTodayFood;

  /**
   * Private, so bind is the only way to build one; arguments follow field order exactly, and two
   * same-typed ones swapped would still compile but bind the wrong views.
   */
  private FragmentPetFeedBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText, @NonNull TextView hintText, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull ImageView ivCalendar, @NonNull ImageView ivDesiccantExpired, @NonNull ImageView ivTimeAlbumTip, @NonNull RecyclerView rvRecordList, @NonNull RecyclerView rvRecordType, @NonNull RecyclerView rvRecordTypeTop, @NonNull RecyclerView rvTimeAlbum, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull NestedScrollView svMain, @NonNull TextView tvDesiccantExpired, @NonNull TextView tvTimeAlbum, @NonNull TextView tvTimeAlbumMore, @NonNull LinearLayout vDesiccantExpired, @NonNull LinearLayout vFoodEmpty, @NonNull LinearLayout vTimeAlbum, @NonNull LinearLayout vTodayDivide, @NonNull LinearLayout vTodayEat, @NonNull LinearLayout vTodayFood) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.ivCalendar = ivCalendar;
    this.ivDesiccantExpired = ivDesiccantExpired;
    this.ivTimeAlbumTip = ivTimeAlbumTip;
    this.rvRecordList = rvRecordList;
    this.rvRecordType = rvRecordType;
    this.rvRecordTypeTop = rvRecordTypeTop;
    this.rvTimeAlbum = rvTimeAlbum;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svMain = svMain;
    this.tvDesiccantExpired = tvDesiccantExpired;
    this.tvTimeAlbum = tvTimeAlbum;
    this.tvTimeAlbumMore = tvTimeAlbumMore;
    this.vDesiccantExpired = vDesiccantExpired;
    this.vFoodEmpty = vFoodEmpty;
    this.vTimeAlbum = vTimeAlbum;
    this.vTodayDivide = vTodayDivide;
    this.vTodayEat = vTodayEat;
    this.vTodayFood = vTodayFood;
  }

  /**
   * Returns the root as FrameLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root, not the parent; it is then
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pet_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_pet_feed, not only on one from inflate.
   */
  @NonNull
  public static FragmentPetFeedBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, so when a lookup fails and breaks out, the code after the
    // block can name that view.
    int id;
    // The labeled block lets each failed check leave with one break instead of nesting ifs;
    // falling out of it always means a view was absent.
    missingId: {
      // Lookups start at dateText and follow field order; findViewById searches the whole subtree,
      // so a view may sit at any depth under the root.
      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_desiccant_expired;
      ImageView ivDesiccantExpired = rootView.findViewById(id);
      if (ivDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.iv_time_album_tip;
      ImageView ivTimeAlbumTip = rootView.findViewById(id);
      if (ivTimeAlbumTip == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = rootView.findViewById(id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.rv_record_type;
      RecyclerView rvRecordType = rootView.findViewById(id);
      if (rvRecordType == null) {
        break missingId;
      }

      id = R.id.rv_record_type_top;
      RecyclerView rvRecordTypeTop = rootView.findViewById(id);
      if (rvRecordTypeTop == null) {
        break missingId;
      }

      id = R.id.rv_time_album;
      RecyclerView rvTimeAlbum = rootView.findViewById(id);
      if (rvTimeAlbum == null) {
        break missingId;
      }

      // The target type is inferred from the variable, so a view with this id of another class
      // throws ClassCastException rather than reading as null.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_desiccant_expired;
      TextView tvDesiccantExpired = rootView.findViewById(id);
      if (tvDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.tv_time_album;
      TextView tvTimeAlbum = rootView.findViewById(id);
      if (tvTimeAlbum == null) {
        break missingId;
      }

      id = R.id.tv_time_album_more;
      TextView tvTimeAlbumMore = rootView.findViewById(id);
      if (tvTimeAlbumMore == null) {
        break missingId;
      }

      id = R.id.v_desiccant_expired;
      LinearLayout vDesiccantExpired = rootView.findViewById(id);
      if (vDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.v_food_empty;
      LinearLayout vFoodEmpty = rootView.findViewById(id);
      if (vFoodEmpty == null) {
        break missingId;
      }

      id = R.id.v_time_album;
      LinearLayout vTimeAlbum = rootView.findViewById(id);
      if (vTimeAlbum == null) {
        break missingId;
      }

      id = R.id.v_today_divide;
      LinearLayout vTodayDivide = rootView.findViewById(id);
      if (vTodayDivide == null) {
        break missingId;
      }

      id = R.id.v_today_eat;
      LinearLayout vTodayEat = rootView.findViewById(id);
      if (vTodayEat == null) {
        break missingId;
      }

      // Last lookup; only when vTodayFood is found as well does control reach the constructor
      // call.
      id = R.id.v_today_food;
      LinearLayout vTodayFood = rootView.findViewById(id);
      if (vTodayFood == null) {
        break missingId;
      }

      // Every local is non-null here; the root must be a FrameLayout or this cast throws.
      return new FragmentPetFeedBinding((FrameLayout) rootView, dateText, hintText, nameText, timeText, titleText, ivCalendar, ivDesiccantExpired, ivTimeAlbumTip, rvRecordList, rvRecordType, rvRecordTypeTop, rvTimeAlbum, smartRefreshLayout, svMain, tvDesiccantExpired, tvTimeAlbum, tvTimeAlbumMore, vDesiccantExpired, vFoodEmpty, vTimeAlbum, vTodayDivide, vTodayEat, vTodayFood);
    }
    // Example: with every view present but v_food_empty, id equals R.id.v_food_empty and
    // getResourceName turns it into package:id/v_food_empty, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one absent view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
