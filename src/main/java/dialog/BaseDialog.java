package dialog;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom-sheet dialog base: a Material BottomSheetDialog that keeps its sheet's
 * behavior in a field once initBehavior() has made it.
 */
public class BaseDialog extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> behavior;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public void initBehavior() {
        behavior = getBehavior();
    }
}
