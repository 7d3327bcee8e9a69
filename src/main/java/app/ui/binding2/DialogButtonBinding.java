/*
 * Holds one Button and two TextViews of a dialog layout, set once in the constructor, with getRoot
 * returning the LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.RootBinding;

public final class DialogButtonBinding implements RootBinding {
   public final LinearLayout rootView;

   public final Button actionButton;

   public final TextView titleText;

   public final TextView messageText;

   /**
    * titleText comes before messageText; both are TextViews, so only their order tells them apart.
    */
   public DialogButtonBinding(LinearLayout rootView, Button actionButton, TextView titleText, TextView messageText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.messageText = messageText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
