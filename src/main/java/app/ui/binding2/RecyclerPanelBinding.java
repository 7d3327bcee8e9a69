/*
 * Holds one RecyclerView and the LinearLayout root of its layout, both fixed at construction;
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.RootBinding;

public final class RecyclerPanelBinding implements RootBinding {
   public final LinearLayout rootView;

   public final RecyclerView recyclerView;

   public RecyclerPanelBinding(LinearLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
