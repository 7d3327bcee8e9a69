/*
 * Holds a settings layout with one Button, four RelativeLayout items, two SwitchButtons and four
 * labels, all set once in the constructor; getRoot returns the LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.view.SwitchButton;

import app.ui.base.RootBinding;

public final class SettingsSwitchBinding implements RootBinding {
   public final LinearLayout rootView;

   public final Button actionButton;

   public final RelativeLayout firstItem;

   public final SwitchButton firstSwitch;

   public final TextView firstLabel;

   public final RelativeLayout fourthItem;

   /**
    * The second of only two switches, though it is declared between fourthItem and fourthLabel.
    */
   public final SwitchButton secondSwitch;

   public final TextView fourthLabel;

   public final RelativeLayout secondItem;

   public final RelativeLayout thirdItem;

   public final TextView secondLabel;

   public final TextView thirdLabel;

   /**
    * Arguments of one type come in runs: four items, two switches, four labels. Only the order
    * inside each run decides, say, which RelativeLayout becomes thirdItem, so a reordered call
    * compiles but binds the wrong views.
    */
   public SettingsSwitchBinding(LinearLayout rootView, Button actionButton, RelativeLayout firstItem, RelativeLayout secondItem, RelativeLayout thirdItem, RelativeLayout fourthItem, SwitchButton firstSwitch, SwitchButton secondSwitch, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.firstSwitch = firstSwitch;
      this.secondSwitch = secondSwitch;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
