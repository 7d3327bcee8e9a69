package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrizo.smarteye.R;

import app.binding.SingleViewBaseBinding;

/**
 * Tracks pending rebinds for the search bar through a single dirty flag, guarded by this object's
 * monitor.
 */
public final class SearchBarBinding2 extends SingleViewBaseBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewKeys = new SparseIntArray();

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout bgSearch) {
        super(bindingComponent, root, bgSearch);
    }

    static {
        // Maps each view id to a small integer key, numbered 1 to 5 in layout order. Changing or
        // reusing a number changes which view a key refers to.
        viewKeys.put(R.id.bg_search, 1);
        viewKeys.put(R.id.iv_search, 2);
        viewKeys.put(R.id.et_search, 3);
        viewKeys.put(R.id.iv_clear, 4);
        viewKeys.put(R.id.tv_cancel, 5);
    }

    // Clears the pending binding flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Reports whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        // Sets the flag to 1 before scheduling the rebind, so the pending check reports true until
        // the flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block so the rebind is not scheduled while this object's
        // lock is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }
}
