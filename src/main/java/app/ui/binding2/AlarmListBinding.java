package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeleteItemBaseBinding;

import app.ui.base.RootBinding;

/**
 * Holds an alarm list screen. itemHolder is a nested binding, not a plain view.
 */
public final class AlarmListBinding implements RootBinding {
   public final ConstraintLayout rootView;

   public final Button actionButton;

   public final ImageView iconView;

   public final LinearLayout headerLayout;

   public final RecyclerView itemList;

   public final TextView subtitleText;

   public final TextView titleText;

   public final DeleteItemBaseBinding itemHolder;

   /**
    * The nested binding sits between itemList and titleText in the argument order.
    */
   public AlarmListBinding(ConstraintLayout rootView, Button actionButton, ImageView iconView, LinearLayout headerLayout, RecyclerView itemList, DeleteItemBaseBinding itemHolder, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.headerLayout = headerLayout;
      this.itemList = itemList;
      this.itemHolder = itemHolder;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
