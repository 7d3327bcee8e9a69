/*
 * Shows a device's title, last check time, connection and MAC address, together with an included
 * action bar. The constructor maps the layout into eight slots, clears their tags, registers the
 * action bar as a contained binding and calls invalidateAll. executeBindings reads the inherited
 * mDevice and mDeviceName and writes text only for the parts whose dirty bits are set, then
 * rebinds the action bar. hasPendingBindings checks this binding's flags first and then the action
 * bar's.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.encoding.StringFormatter;

public final class DeviceInfoBinding extends DeviceSettingBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray idMap;

    public long dirtyFlags = -1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;

    static {
        includes = new IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"activity_actionbar"}, new int[]{5}, new int[]{R.layout.activity_actionbar});
        idMap = new SparseIntArray();
        idMap.put(R.id.layout_action_list, 6);
        idMap.put(R.id.reconnect, 7);
    }

    public DeviceInfoBinding(final View root) {
        this(root, mapBindings(null, root, 8, includes, idMap));
    }

    private DeviceInfoBinding(final View root, final Object[] bindings) {

        // Slot 1 goes to the superclass as tvTitle, and slot 5 is the included action bar.
        super(null, root, (TextView) bindings[1], (ActionBarBinding) bindings[5]);

        final LinearLayout layoutActionList = (LinearLayout) bindings[6];
        final RelativeLayout reconnect = (RelativeLayout) bindings[7];
        tvTitle.setTag(null);
        final RelativeLayout layoutRoot;
        (layoutRoot = (RelativeLayout) bindings[0]).setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);

        if (toolbar != null) {
            setContainedBinding(toolbar);
        }

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 16 falls inside both masks used in executeBindings, 18 for the device fields and
            // 20 for the name, so a full invalidation refreshes every text.
            dirtyFlags = 16;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {
                return true;
            }
        }

        return toolbar.hasPendingBindings() || false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so any change made after this point
            // marks the binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String macText = null;
        String wifiText = null;
        String wifiName = null;
        String lastCheckTime = null;
        int lastCheckTimeText = 0;
        int netMode = 0;
        boolean isWired = false;

        final DeviceParams deviceParams = mDevice;
        // When the device is null the defaults stay: no MAC, a check time of 0 and a net mode of
        // 0, which later counts as not wired.
        if ((dirtyFlags & 18) != 0 && deviceParams != null) {
            macText = deviceParams.getMac();
            lastCheckTimeText = deviceParams.getLastCheckTime();
            netMode = deviceParams.getNetMode();
        }

        if ((dirtyFlags & 18) != 0) {

            lastCheckTime = String.valueOf(lastCheckTimeText);
            // net mode 1 is a wired connection
            isWired = netMode == 1;
            // Bit 64 marks the wired case and bit 32 the wireless one; only bit 32 makes the code
            // below fetch the Wi-Fi name.
            if (isWired) {
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 32;
            }

            // The stored time is in seconds and is parsed as a long before the multiplication, so
            // a value of 90 becomes 90000 milliseconds without int overflow.
            lastCheckTime = StringFormatter.formatDate(
                    Long.parseLong(lastCheckTime) * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
        }
        if ((dirtyFlags & 32) != 0 && deviceParams != null) {
            wifiName = deviceParams.getWifiName();
        }
        if ((dirtyFlags & 18) != 0) {
            // Wired devices show the wired connection string resource instead of a network name;
            // wireless ones show the Wi-Fi name, which is null when no device is set.
            wifiText = isWired
                    ? mboundView3.getResources().getString(R.string.device_setting_chime_wired_connection)
                    : wifiName;
        }
        final String deviceName = this.mDeviceName;
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(tvTitle, deviceName);
        }

        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(mboundView2, lastCheckTime);
            TextViewBindingAdapter.setText(mboundView3, wifiText);
            TextViewBindingAdapter.setText(mboundView4, macText);
        }

        executeBindingsOn(toolbar);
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
