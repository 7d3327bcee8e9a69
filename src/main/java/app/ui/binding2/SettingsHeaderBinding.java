/*
 * Holds the views of a settings header layout, each set once in the constructor and never changed;
 * getRoot returns the ConstraintLayout root. Nothing here looks views up or checks them, so the
 * builder must pass the right views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.RootBinding;

public final class SettingsHeaderBinding implements RootBinding {
   public final ConstraintLayout rootView;

   public final ImageView imageOne;

   public final ImageView imageTwo;

   public final ImageView imageThree;

   public final ImageView imageFour;

   public final LinearLayout rowOne;

   public final LinearLayout rowTwo;

   public final LinearLayout rowThree;

   public final View separatorView;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final TextView labelFour;

   public final TextView labelFive;

   public final TextView labelSix;

   public final TextView valueText;

   public final TextView hintText;

   /**
    * A second ConstraintLayout besides rootView, passed near the end of the constructor, just
    * before footerDivider.
    */
   public final ConstraintLayout footerLayout;

   public final View footerDivider;

   /**
    * Nineteen arguments, grouped by kind: four images, three rows, separatorView, six labels,
    * valueText, hintText, then the footer pair. Eight TextViews come in an unbroken run, so a
    * shifted argument compiles but moves each later label by one.
    */
   public SettingsHeaderBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, View separatorView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView valueText, TextView hintText, ConstraintLayout footerLayout, View footerDivider) {
      this.rootView = rootView;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.separatorView = separatorView;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.valueText = valueText;
      this.hintText = hintText;
      this.footerLayout = footerLayout;
      this.footerDivider = footerDivider;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
