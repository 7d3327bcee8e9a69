/*
 * Holds the views of a settings page layout, each set once in the constructor as a final field;
 * getRoot returns the RelativeLayout root. The fields mix switches, labels, RelativeLayout items
 * and LinearLayout rows. No lookup or null check happens in this class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;

import app.ui.base.RootBinding;

public final class SettingsPageBinding implements RootBinding {
   public final RelativeLayout rootView;

   public final SwitchButton firstSwitch;

   public final TextView firstLabel;

   public final ImageView iconTwo;

   public final ImageView iconOne;

   public final RelativeLayout itemFive;

   public final RelativeLayout itemFour;

   public final RelativeLayout itemOne;

   public final RelativeLayout itemThree;

   public final RelativeLayout itemTwo;

   public final TextView firstTitle;

   public final SwitchButton fourthSwitch;

   public final LinearLayout rowFour;

   public final LinearLayout rowFive;

   public final LinearLayout bottomRow;

   public final LinearLayout footerLayout;

   /**
    * The only CardView here; the constructor takes it between footerLayout and bottomItem.
    */
   public final CardView cardView;

   public final RecyclerView recyclerView;

   public final SwitchButton secondSwitch;

   public final TextView secondLabel;

   public final TextView secondTitle;

   public final LinearLayout rowOne;

   public final LinearLayout rowThree;

   public final LinearLayout rowTwo;

   public final RelativeLayout bottomItem;

   /**
    * Separate from itemOne to itemFive; the constructor takes it after bottomRow and before
    * optionItem.
    */
   public final RelativeLayout toggleItem;

   public final SwitchButton thirdSwitch;

   public final TextView thirdLabel;

   public final RelativeLayout optionItem;

   /**
    * Twenty-nine arguments, in an order unlike the field order: titles, five rows, two icons, five
    * items, footer and card. Then come bottomItem, bottomRow, toggleItem, optionItem, the
    * RecyclerView, four switches and three labels. Runs of one type (five LinearLayouts, five
    * RelativeLayouts, four SwitchButtons) compile in any order, so each call must follow this list
    * exactly.
    */
   public SettingsPageBinding(RelativeLayout rootView, TextView firstTitle, TextView secondTitle, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, ImageView iconOne, ImageView iconTwo, RelativeLayout itemOne, RelativeLayout itemTwo, RelativeLayout itemThree, RelativeLayout itemFour, RelativeLayout itemFive, LinearLayout footerLayout, CardView cardView, RelativeLayout bottomItem, LinearLayout bottomRow, RelativeLayout toggleItem, RelativeLayout optionItem, RecyclerView recyclerView, SwitchButton firstSwitch, SwitchButton secondSwitch, SwitchButton thirdSwitch, SwitchButton fourthSwitch, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
      this.rootView = rootView;
      this.firstTitle = firstTitle;
      this.secondTitle = secondTitle;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.itemOne = itemOne;
      this.itemTwo = itemTwo;
      this.itemThree = itemThree;
      this.itemFour = itemFour;
      this.itemFive = itemFive;
      this.footerLayout = footerLayout;
      this.cardView = cardView;
      this.bottomItem = bottomItem;
      this.bottomRow = bottomRow;
      this.toggleItem = toggleItem;
      this.optionItem = optionItem;
      this.recyclerView = recyclerView;
      this.firstSwitch = firstSwitch;
      this.secondSwitch = secondSwitch;
      this.thirdSwitch = thirdSwitch;
      this.fourthSwitch = fourthSwitch;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
   }

   /**
    * Returns the same RelativeLayout that was passed first to the constructor.
    */
   @Override
   public final View getRoot() {
      return rootView;
   }
}
