/*
 * Holds the views of a home header layout, set once in the constructor, and returns the
 * ConstraintLayout root from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.RootBinding;

public final class HomeHeaderBinding implements RootBinding {
   public final ConstraintLayout rootView;

   public final AppCompatImageView arrowView;

   /**
    * A ConstraintLayout like rootView but a separate field; it is filled from the last constructor
    * argument, not the first.
    */
   public final ConstraintLayout contentLayout;

   public final LinearLayout firstRow;

   public final View dividerView;

   public final RelativeLayout footerLayout;

   public final ImageView iconView;

   public final RecyclerView listView;

   public final LinearLayout secondRow;

   /**
    * The order here differs from the field order: iconView comes first and contentLayout last.
    * arrowView is an AppCompatImageView, which is also an ImageView, so it could be passed in
    * iconView's slot without a compile error.
    */
   public HomeHeaderBinding(ConstraintLayout rootView, ImageView iconView, LinearLayout firstRow, LinearLayout secondRow, RecyclerView listView, RelativeLayout footerLayout, AppCompatImageView arrowView, View dividerView, ConstraintLayout contentLayout) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.listView = listView;
      this.footerLayout = footerLayout;
      this.arrowView = arrowView;
      this.dividerView = dividerView;
      this.contentLayout = contentLayout;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
