/*
 * Holds the views of a player panel layout, each set once in the constructor, with getRoot
 * returning the LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.RootBinding;

public final class PlayerPanelBinding implements RootBinding {
   public final LinearLayout rootView;

   public final Button actionButton;

   public final ConstraintLayout contentLayout;

   public final View dividerView;

   public final LinearLayout headerLayout;

   public final RecyclerView recyclerView;

   public final View separatorView;

   public final TextView subtitleText;

   public final TextView titleText;

   public final TextView countText;

   public final View footerView;

   /**
    * Three parameters are plain Views (dividerView, separatorView, footerView) and three are
    * TextViews (titleText, subtitleText, countText). Within each group, only the order here
    * decides which field gets which view, and that order differs from the field order.
    */
   public PlayerPanelBinding(LinearLayout rootView, Button actionButton, ConstraintLayout contentLayout, LinearLayout headerLayout, View dividerView, RecyclerView recyclerView, View separatorView, TextView titleText, TextView subtitleText, TextView countText, View footerView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.headerLayout = headerLayout;
      this.dividerView = dividerView;
      this.recyclerView = recyclerView;
      this.separatorView = separatorView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.footerView = footerView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
