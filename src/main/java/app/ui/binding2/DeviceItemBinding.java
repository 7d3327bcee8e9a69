/*
 * Holds the views of one device item layout, set once in the constructor; getRoot returns the
 * LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.RootBinding;

public final class DeviceItemBinding implements RootBinding {
   public final LinearLayout rootView;

   public final Button firstButton;

   public final View dividerView;

   public final Button secondButton;

   public final TextView messageText;

   public final View bottomView;

   /**
    * dividerView and bottomView are both plain Views, and the two Buttons share a type, so
    * argument order alone decides which view lands in which field.
    */
   public DeviceItemBinding(LinearLayout rootView, Button firstButton, Button secondButton, View dividerView, View bottomView, TextView messageText) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.dividerView = dividerView;
      this.bottomView = bottomView;
      this.messageText = messageText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
