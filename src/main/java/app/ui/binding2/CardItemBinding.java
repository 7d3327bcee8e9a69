/*
 * Holds the views of one card item layout, set once in the constructor and exposed as final
 * fields, with the RelativeLayout root returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.base.RootBinding;

public final class CardItemBinding implements RootBinding {
   public final RelativeLayout rootView;

   public final CardView firstCard;

   public final CardView secondCard;

   public final LinearLayout contentLayout;

   public final View dividerView;

   public final ImageView imageOne;

   public final ImageView imageTwo;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * The two cards, the two images and the two texts each share a type, so swapping a pair in a
    * call compiles yet binds the wrong view. dividerView is a plain View and accepts any view.
    */
   public CardItemBinding(RelativeLayout rootView, CardView firstCard, CardView secondCard, ImageView imageOne, ImageView imageTwo, LinearLayout contentLayout, View dividerView, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.contentLayout = contentLayout;
      this.dividerView = dividerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
