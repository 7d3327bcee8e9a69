/*
 * Holds the views of one camera panel layout, all supplied once through the constructor and never
 * reassigned; getRoot returns the LinearLayout root. No lookup or null check happens here, so
 * whoever builds it must pass views of the right layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.view.LoadingView;

import app.ui.base.RootBinding;

public final class CameraPanelBinding implements RootBinding {
   public final LinearLayout rootView;

   public final CheckBox firstCheckBox;

   public final ImageSwitcher imageSwitcher;

   public final ImageView imageFive;

   public final ImageView imageFour;

   public final ImageView imageOne;

   public final ImageView imageThree;

   public final ImageView imageTwo;

   public final LinearLayout rowFour;

   public final LinearLayout rowOne;

   public final LinearLayout rowThree;

   public final LinearLayout rowTwo;

   public final LoadingView loadingView;

   public final CheckBox secondCheckBox;

   public final TextView statusText;

   public final TextView titleText;

   /**
    * The parameter order differs from the field order. The two checkboxes come first, the
    * ImageSwitcher sits between imageFour and imageFive, and rowFour is taken before rowThree.
    * Many arguments share a type, so a misordered call compiles but binds the wrong views.
    */
   public CameraPanelBinding(LinearLayout rootView, CheckBox firstCheckBox, CheckBox secondCheckBox, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageSwitcher imageSwitcher, ImageView imageFive, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowFour, LinearLayout rowThree, LoadingView loadingView, TextView titleText, TextView statusText) {
      this.rootView = rootView;
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.imageSwitcher = imageSwitcher;
      this.imageFive = imageFive;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowFour = rowFour;
      this.rowThree = rowThree;
      this.loadingView = loadingView;
      this.titleText = titleText;
      this.statusText = statusText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
