/*
 * Holds typed references to the views of one of two screen layouts, so callers reach widgets
 * through fields instead of looking them up. Each constructor assigns every field and sets
 * variant, 1 for the first constructor and 0 for the second, which tells which layout the
 * references came from. Many fields share a name but hold different kinds of widget in each
 * layout, so they are declared as View or TextView, types wide enough for both. getRoot returns
 * layoutFirst for either variant.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.SlideLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySceneEditBinding implements ViewBinding {
   /**
    * Fixed at construction; it is the only way to tell which layout filled the fields, since
    * fields with the same name hold different widgets in each.
    */
   public final int variant;

   public final LinearLayout layoutFirst;
   public final RelativeLayout layoutRelativeFirst;
   public final RelativeLayout layoutRelativeSecond;
   public final LinearLayout layoutSecond;
   public final LinearLayout layoutThird;
   /**
    * A LinearLayout in variant 1 and an ImageView in variant 0, so check variant before casting.
    */
   public final View viewFirst;
   public final RelativeLayout layoutRelativeThird;
   public final RelativeLayout layoutRelativeFourth;
   /**
    * A LinearLayout in variant 1 and an ImageView in variant 0.
    */
   public final View viewSecond;
   /**
    * A RelativeLayout in variant 1 and an ImageView in variant 0.
    */
   public final View viewFourth;
   public final RecyclerView recyclerView;
   public final TextView textFirst;
   public final TextView textSecond;
   public final TextView textThird;
   public final TextView textFourth;
   public final TextView textFifth;
   /**
    * A SwitchButton in variant 1 and a SlideLayout in variant 0.
    */
   public final View viewThird;
   /**
    * A SeekBar in variant 1 and an ImageView in variant 0.
    */
   public final View viewFifth;
   /**
    * A SeekBar in variant 1 and a TextView in variant 0.
    */
   public final View viewSixth;
   /**
    * A SwitchButton in variant 1 and a plain TextView in variant 0; textSeventh follows the same
    * pattern.
    */
   public final TextView textSixth;
   public final TextView textSeventh;
   /**
    * A SwitchButton in variant 1 but a RecyclerView in variant 0.
    */
   public final View viewSeventh;

   /**
    * Builds the variant 1 layout. Arguments are matched by position, and several land in fields
    * whose names do not match their widget kind, such as the two SeekBars stored in viewFifth and
    * viewSixth.
    */
   public ActivitySceneEditBinding(LinearLayout layoutFirst, RelativeLayout layoutRelativeFirst, RelativeLayout layoutRelativeSecond, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout viewFirst, RelativeLayout layoutRelativeThird, RelativeLayout layoutRelativeFourth, LinearLayout viewSecond, RelativeLayout viewFourth, RecyclerView recyclerView, SeekBar viewFifth, SeekBar viewSixth, SwitchButton textSixth, SwitchButton textSeventh, SwitchButton viewSeventh, SwitchButton viewThird, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth) {
      this.variant = 1;
      this.layoutFirst = layoutFirst;
      this.layoutRelativeFirst = layoutRelativeFirst;
      this.layoutRelativeSecond = layoutRelativeSecond;
      this.layoutSecond = layoutSecond;
      this.layoutThird = layoutThird;
      this.viewFirst = viewFirst;
      this.layoutRelativeThird = layoutRelativeThird;
      this.layoutRelativeFourth = layoutRelativeFourth;
      this.viewSecond = viewSecond;
      this.viewFourth = viewFourth;
      this.recyclerView = recyclerView;
      this.viewFifth = viewFifth;
      this.viewSixth = viewSixth;
      this.textSixth = textSixth;
      this.textSeventh = textSeventh;
      this.viewSeventh = viewSeventh;
      this.viewThird = viewThird;
      this.textFirst = textFirst;
      this.textSecond = textSecond;
      this.textThird = textThird;
      this.textFourth = textFourth;
      this.textFifth = textFifth;
   }

   /**
    * Builds the variant 0 layout. Its argument order differs from the variant 1 constructor; for
    * example, recyclerView is the eighth argument here but the eleventh there.
    */
   public ActivitySceneEditBinding(LinearLayout layoutFirst, RelativeLayout layoutRelativeFirstSecond, ImageView viewFirst, ImageView viewSecond, TextView textFirst, TextView textSecond, TextView textThird, RecyclerView recyclerView, RelativeLayout layoutRelativeFirst, SlideLayout viewThird, LinearLayout layoutSecond, RelativeLayout layoutRelativeSecond, RelativeLayout layoutRelativeThird, RelativeLayout layoutRelativeFourth, LinearLayout layoutThird, TextView textFourth, ImageView viewFourth, ImageView viewFifth, TextView textFifth, TextView viewSixth, RecyclerView viewSeventh, TextView textSixth, TextView textSeventh) {
      this.variant = 0;
      this.layoutFirst = layoutFirst;
      this.viewFirst = viewFirst;
      this.viewSecond = viewSecond;
      this.textFirst = textFirst;
      this.textSecond = textSecond;
      this.textThird = textThird;
      this.recyclerView = recyclerView;
      this.layoutRelativeFirst = layoutRelativeFirst;
      this.viewThird = viewThird;
      this.layoutSecond = layoutSecond;
      this.layoutRelativeSecond = layoutRelativeSecond;
      this.layoutRelativeThird = layoutRelativeThird;
      this.layoutRelativeFourth = layoutRelativeFourth;
      this.layoutThird = layoutThird;
      this.textFourth = textFourth;
      this.viewFourth = viewFourth;
      this.viewFifth = viewFifth;
      this.textFifth = textFifth;
      this.viewSixth = viewSixth;
      this.viewSeventh = viewSeventh;
      this.textSixth = textSixth;
      this.textSeventh = textSeventh;
   }

   @Override
   public final View getRoot() {
      // Both branches return layoutFirst, so the root is the same field whatever the variant.
      switch (this.variant) {
         case 0:
            return this.layoutFirst;
         default:
            return this.layoutFirst;
      }
   }
}
