/*
 * Holds a ClearEditText search input and a divider View of one layout, set once in the
 * constructor; getRoot returns the LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.fenrofen.base.view.ClearEditText;

import app.ui.base.RootBinding;

public final class SearchBarBinding implements RootBinding {
   public final LinearLayout rootView;

   public final View dividerView;

   public final ClearEditText searchInput;

   public SearchBarBinding(LinearLayout rootView, ClearEditText searchInput, View dividerView) {
      this.rootView = rootView;
      this.searchInput = searchInput;
      this.dividerView = dividerView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
