package app.binding;

import android.view.View;

import androidx.databinding.OooOOO_2;

/**
 * Common binding base that passes root, field count and component straight through.
 */
public abstract class BaseBinding extends OooOOO_2 {
    public static final int NO_ID = 0;

    public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
