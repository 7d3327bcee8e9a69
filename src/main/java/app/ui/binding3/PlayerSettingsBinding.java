/*
 * Holds typed references to the views of a settings screen with radio groups, a list, a seek bar,
 * images and text, so callers use fields rather than looking views up. The single constructor
 * copies its arguments into final fields, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerSettingsBinding implements ViewBinding {
   public final RadioButton radioButtonFirst;
   public final RadioButton radioButtonSecond;
   public final RadioButton radioButtonThird;
   public final RadioButton radioButtonFourth;
   public final RadioButton radioButtonFifth;

   public final ImageView imageFirst;
   public final ImageView imageSecond;
   public final ImageView imageThird;
   public final RecyclerView recyclerView;
   /**
    * Holds the relativeLayoutBottom constructor argument, not the argument named relativeLayout.
    */
   public final RelativeLayout relativeLayout;
   public final RadioGroup radioGroupFirst;
   public final RadioGroup radioGroupSecond;
   public final SeekBar seekBar;
   public final TextView textTitle;
   public final TextView textSubtitle;
   public final TextView textFooter;
   public final LinearLayout rootLayout;

   /**
    * Arguments are matched by position. The radio buttons arrive in two runs: the first and second
    * at positions three and four, and the third to fifth at positions ten to twelve. The field
    * relativeLayout is filled from the fifteenth argument.
    */
   public PlayerSettingsBinding(LinearLayout rootLayout, RelativeLayout relativeLayout, RadioButton radioButtonFirst, RadioButton radioButtonSecond, ImageView imageFirst, ImageView imageSecond, TextView textTitle, RadioGroup radioGroupFirst, RadioGroup radioGroupSecond, RadioButton radioButtonThird, RadioButton radioButtonFourth, RadioButton radioButtonFifth, RecyclerView recyclerView, ImageView imageThird, RelativeLayout relativeLayoutBottom, SeekBar seekBar, TextView textSubtitle, TextView textFooter) {
      this.rootLayout = rootLayout;
      this.radioButtonFirst = radioButtonFirst;
      this.radioButtonSecond = radioButtonSecond;
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.textTitle = textTitle;
      this.radioGroupFirst = radioGroupFirst;
      this.radioGroupSecond = radioGroupSecond;
      this.radioButtonThird = radioButtonThird;
      this.radioButtonFourth = radioButtonFourth;
      this.radioButtonFifth = radioButtonFifth;
      this.recyclerView = recyclerView;
      this.imageThird = imageThird;
      this.relativeLayout = relativeLayoutBottom;
      this.seekBar = seekBar;
      this.textSubtitle = textSubtitle;
      this.textFooter = textFooter;
   }

   @Override
   public final View getRoot() {
      // The root is the first constructor argument.
      return this.rootLayout;
   }
}
