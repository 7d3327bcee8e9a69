/*
 * Concrete binding for the cloud settings layout, which has no variables of its own, so its only
 * work is tracking a dirty flag and forwarding rebinds to the included action bar. invalidateAll
 * marks this binding dirty and invalidates the action bar. hasPendingBindings reports a pending
 * rebind if either one is dirty. executeBindings clears the flag and then runs the action bar's
 * bindings.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

public final class CloudSettingsBinding extends CloudSettingsBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {

        // Five slots: the root at 0, the included action bar at 1, and the three text views at 2
        // to 4 as listed in idMap below.
        includes = new IncludedLayouts(5);

        includes.setIncludes(0, new String[]{"activity_actionbar"}, new int[]{1}, new int[]{R.layout.activity_actionbar});

        idMap = new SparseIntArray();
        idMap.put(R.id.tv_cloud, 2);
        idMap.put(R.id.tv_iot_url, 3);
        idMap.put(R.id.tv_iot, 4);
    }

    public CloudSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                final View root,
                                final LinearLayout container,
                                final ActionBarBinding actionBar,
                                final TextView tv_cloud,
                                final TextView tv_iot,
                                final TextView tv_iot_url
    ) {

        super(bindingComponent, root,container,actionBar,tv_cloud,tv_iot,tv_iot_url);
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Any nonzero value marks the binding pending; 2 is the only value this class sets,
            // and executeBindings clears it.
            dirtyFlags = 2;
        }

        controller.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return controller.hasPendingBindings() || false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(controller);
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
