package app.binding;

import support.DayRecordTask;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

/**
 * Cloud settings binding with the action bar included in slot 1.
 */
public final class CloudSettingsBinding extends CloudSettingsBaseBinding {

    public static final DayRecordTask includes;
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {

        // Five slots: root 0, include 1, and the three text views by id in slots 2 to 4.
        includes = new DayRecordTask(5);

        includes.setIncludes(new String[]{"activity_actionbar"}, new int[]{1}, new int[]{R.layout.activity_actionbar});

        idMap = new SparseIntArray();
        idMap.put(R.id.tv_cloud, 2);
        // The id-map order is not the order of the constructor arguments, where the text for
        // tv_iot comes before tv_iot_url.
        idMap.put(R.id.tv_iot_url, 3);
        idMap.put(R.id.tv_iot, 4);
    }

    public CloudSettingsBinding(final androidx.databinding.OooO0OO_2 bindingComponent,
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
    public final void OooO0oO() {

        synchronized (this) {
            // Bit 2 marks a rebind; the included action bar is invalidated along with it.
            dirtyFlags = 2;
        }

        controller.OooO0oO();
        OooOO0O();
    }

    @Override
    public final boolean OooO0o() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // A pending rebind in the action bar also makes this binding pending.
        return controller.OooO0o() || false;
    }

    @Override
    public final void OooO00o() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // There are no expressions of its own, so executing only passes on to the action bar.
        controller.OooO0OO();
    }
}
