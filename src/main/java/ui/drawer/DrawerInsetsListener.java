package ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Handles insets for a DrawerLayout only; the cast fails for any other view.
 */
public final class DrawerInsetsListener
  implements View.OnApplyWindowInsetsListener {

  @Override
  public final WindowInsets onApplyWindowInsets(
    final View view,
    final WindowInsets insets
  ) {
    final DrawerLayout drawerLayout = (DrawerLayout) view;
    final boolean hasTopInset =
      insets.getSystemWindowInsetTop() > 0;
    // The fields are private to the library; setChildInsets stores both, and the view must draw
    // while a status bar background or its own background exists, otherwise onDraw is skipped.
    drawerLayout.setChildInsets(insets, hasTopInset);
    // Consumed insets are not dispatched further to children.
    return insets.consumeSystemWindowInsets();
  }
}
