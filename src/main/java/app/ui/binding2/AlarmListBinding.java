/*
 * Turns the activity_jingle_bind layout into typed view references. inflate creates the view tree
 * and passes it to bind. bind finds seven views by ID, wraps the rl_bottom bar in a
 * DeleteItemBinding and builds the holder. A missing view stops binding with a
 * NullPointerException naming that ID, so a holder made by bind has no null fields. getRoot then
 * hands the root ConstraintLayout to RootBinding callers.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeleteItemBaseBinding;
import app.binding.DeleteItemBinding;

import com.velrizo.smarteye.R;

import app.ui.base.RootBinding;

/**
 * Holds an alarm list screen (the jingle bind screen, activity_jingle_bind). itemHolder is a
 * nested binding, not a plain view: the delete bar (rl_bottom).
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
    * Arguments are positional and two of them are TextViews, so titleText (tv_complete) must come
    * before subtitleText (tv_help_video); swapping them still compiles. No null checks happen
    * here, only in bind.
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

   /**
    * Inflates with no parent and without attaching, so the root's layout_ attributes are not
    * resolved against a container. The caller must add getRoot() to its own hierarchy.
    */
   public static AlarmListBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_jingle_bind, null, false);
      return bind(root);
   }

   /**
    * Looks the views up in field order and stops at the first one missing, which the exception
    * then names, as the generated bindings do.
    */
   public static AlarmListBinding bind(View rootView) {
      // id holds the ID of the lookup in progress, so when a check breaks out of the labelled
      // block it still names the view that was not found.
      int id;
      missingId: {
         id = R.id.btn_bind;
         Button actionButton = rootView.findViewById(id);
         if (actionButton == null) {
            break missingId;
         }

         id = R.id.iv_edit;
         ImageView iconView = rootView.findViewById(id);
         if (iconView == null) {
            break missingId;
         }

         id = R.id.ll_bind;
         LinearLayout headerLayout = rootView.findViewById(id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.recyclerview;
         RecyclerView itemList = rootView.findViewById(id);
         if (itemList == null) {
            break missingId;
         }

         id = R.id.rl_bottom;
         View deleteBar = rootView.findViewById(id);
         if (deleteBar == null) {
            break missingId;
         }
         // The bar is wrapped only after its own check passes. If tv_complete or tv_help_video is
         // missing afterwards, this wrapper is dropped along with the rest.
         DeleteItemBaseBinding itemHolder = new DeleteItemBinding(new View[] {deleteBar});

         id = R.id.tv_complete;
         TextView titleText = rootView.findViewById(id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.tv_help_video;
         TextView subtitleText = rootView.findViewById(id);
         if (subtitleText == null) {
            break missingId;
         }

         // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
         // though all seven children were found.
         return new AlarmListBinding((ConstraintLayout) rootView, actionButton, iconView, headerLayout, itemList, itemHolder, titleText, subtitleText);
      }
      // Example: if iv_edit is absent, id is still R.id.iv_edit here, so the message carries that
      // view's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
