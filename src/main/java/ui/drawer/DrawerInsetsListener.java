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
    drawerLayout.mLastInsets = insets;
    drawerLayout.mDrawStatusBarBackground = hasTopInset;
    // The view must draw while a status bar background or its own background exists; otherwise
    // onDraw is skipped.
    drawerLayout.setWillNotDraw(
      !hasTopInset &&
      drawerLayout.getBackground() == null
    );
    drawerLayout.requestLayout();
    // Consumed insets are not dispatched further to children.
    return insets.consumeSystemWindowInsets();
  }
}
