/*
 * Implements the app configuration binding as a parent layout with one included child, the action
 * bar binding. The screen binds no variables, so its own state is one dirty flag guarded by the
 * instance lock. Each lifecycle call also reaches the child: invalidateAll invalidates it,
 * executeBindings runs its bindings, and hasPendingBindings is true when either the parent or the
 * child is pending.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velrizo.smarteye.R;

/**
 * Binding implementation for the app configuration screen, which includes the action bar layout.
 */
public final class AppConfigBindingImpl extends AppConfigBinding {
    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: index 0 is the root, index 1 the included action bar, and indices 2 to 14 the
        // thirteen plain views below. 1 + 1 + 13 = 15.
        includedLayouts = new IncludedLayouts(15);
        // At the root, index 0, the layout named activity_actionbar is included as view index 1,
        // using the action bar layout resource.
        includedLayouts.setIncludes(0, new String[] { "activity_actionbar", }, new int[] {
                        1
        }, new int[] {
                        R.layout.activity_actionbar
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppConfig, 2);
        sViewsWithIds.put(R.id.tvSourceApp, 3);
        sViewsWithIds.put(R.id.tvVersionName, 4);
        sViewsWithIds.put(R.id.tvVersionCode, 5);
        sViewsWithIds.put(R.id.tvAppUiType, 6);
        sViewsWithIds.put(R.id.tvDomainName, 7);
        sViewsWithIds.put(R.id.tvRedirectDomainName, 8);
        sViewsWithIds.put(R.id.tvPhoneCode, 9);
        sViewsWithIds.put(R.id.tvAccount, 10);
        sViewsWithIds.put(R.id.tvUserId, 11);
        sViewsWithIds.put(R.id.tvNickname, 12);
        sViewsWithIds.put(R.id.tvPushAlias, 13);
        sViewsWithIds.put(R.id.tvLoginTime, 14);
    }

    /**
     * executeBindings resets it to 0, and invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags;

    public AppConfigBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout layoutAppConfig, ActionBarBinding actionBar, TextView tvAppUiType,
            TextView tvAccount, TextView tvNickname, TextView tvLoginTime, TextView tvSourceApp,
            TextView tvDomainName, TextView tvUserId, TextView tvPhoneCode, TextView tvPushAlias,
            TextView tvRedirectDomainName, TextView tvVersionCode, TextView tvVersionName) {
        super(bindingComponent, root, layoutAppConfig, actionBar, tvAppUiType, tvAccount,
                tvNickname, tvLoginTime, tvSourceApp, tvDomainName, tvUserId, tvPhoneCode,
                tvPushAlias, tvRedirectDomainName, tvVersionCode, tvVersionName);
    }

    @Override
    public final void executeBindings() {
        synchronized (AppConfigBindingImpl.this) {
            mDirtyFlags = 0L;
        }
        // The child is bound after the own flag is cleared, and outside this instance's lock.
        executeBindingsOn(actionBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (AppConfigBindingImpl.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own lock is released; a pending child makes the parent pending even
        // when its own flag is 0.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (AppConfigBindingImpl.this) {
            // hasPendingBindings only tests for nonzero, so 0x2 marks pending just as 1 would.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the parent requests its rebind, so the rebind's
        // executeBindingsOn finds the child dirty as well.
        actionBar.invalidateAll();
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
