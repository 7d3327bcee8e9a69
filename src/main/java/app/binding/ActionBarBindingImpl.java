/*
 * Implements the action bar binding for a layout that declares no variables, so its binding state
 * is a single dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. Every read and write of the
 * flag here is synchronized on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for the action bar layout.
 */
public final class ActionBarBindingImpl extends ActionBarBinding {

    /**
     * The twelve view ids get the indices 1 through 12 in the order listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_left_set, 4);
        sViewsWithIds.put(R.id.iv_switch_list, 5);
        sViewsWithIds.put(R.id.iv_submit, 6);
        sViewsWithIds.put(R.id.iv_submit_litter, 7);
        sViewsWithIds.put(R.id.tv_submit_litter, 8);
        sViewsWithIds.put(R.id.iv_small_submit, 9);
        sViewsWithIds.put(R.id.iv_multi, 10);
        sViewsWithIds.put(R.id.search_progress, 11);
        sViewsWithIds.put(R.id.tv_right_text, 12);
    }

    /**
     * Zero means nothing is pending; in this class only invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    public ActionBarBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            ImageView ivSubmit, ImageView ivMulti, RelativeLayout toolbar, TextView tvTitle,
            TextView tvRightText) {
        super(bindingComponent, root, ivBack, ivSubmit, ivMulti, toolbar, tvTitle, tvRightText);
    }

    @Override
    public final void executeBindings() {
        synchronized (ActionBarBindingImpl.this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ActionBarBindingImpl.this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ActionBarBindingImpl.this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released with the flag already set, so hasPendingBindings reports
        // true until executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
