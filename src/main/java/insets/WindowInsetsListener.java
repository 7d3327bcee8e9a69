package insets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge to edge: pads the view by the system bars' insets, at the top and at the bottom only when
 * asked to, so its content stays clear of the status and navigation bars.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean top;
    public final boolean bottom;

    public WindowInsetsListener(boolean top, boolean bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, top ? bars.top : 0, bars.right, bottom ? bars.bottom : 0);
        return insets;
    }
}
