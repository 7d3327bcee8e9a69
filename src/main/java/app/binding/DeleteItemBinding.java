/*
 * Builds a delete item binding from one or more root views. bindAll maps them into a three-slot
 * array using idMap, and the private constructor casts the slots into typed views, tags every root
 * with this binding and schedules the first bind. With no variables, later rebinds only clear the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;

public final class DeleteItemBinding extends DeleteItemBaseBinding {

    public static final SparseIntArray idMap;
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until invalidateAll in the
     * constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    static {

        idMap = new SparseIntArray();
        idMap.put(R.id.v_delete, 1);
        idMap.put(R.id.tv_delete, 2);
    }

    public DeleteItemBinding(View[] root) {
        this(root, bindAll(root));
    }

    private static Object[] bindAll(View[] root) {

        int count = root.length;
        Object[] objects = mapBindings(null, root, 3, null, idMap);
        return objects;
    }

    private DeleteItemBinding(View[] root, Object[] bindings) {

        // Slot 0 is the container, slot 1 the delete view and slot 2 the delete text, matching
        // idMap; root[0] serves as the binding's root.
        super(null, root[0], (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[1]);

        container.setTag(null);

        for (View r : root) {
            r.setTag(R.id.dataBinding, this);
        }

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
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
