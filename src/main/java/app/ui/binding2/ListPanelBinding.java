/*
 * Holds a title, a content layout, a RecyclerView and an empty-state text of one list layout, set
 * once in the constructor; getRoot returns the LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.RootBinding;

public final class ListPanelBinding implements RootBinding {
   public final LinearLayout rootView;

   public final TextView emptyText;

   public final LinearLayout contentLayout;

   public final RecyclerView recyclerView;

   public final TextView titleText;

   /**
    * titleText and emptyText are both TextViews, passed first and last; swapping them still
    * compiles.
    */
   public ListPanelBinding(LinearLayout rootView, TextView titleText, LinearLayout contentLayout, RecyclerView recyclerView, TextView emptyText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
