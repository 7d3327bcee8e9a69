package app.encoding;

import com.elvifen.module_add_device.view.ChimeClickListener;

public interface DeviceViewProvider {
    /**
     * Returns a ChimeClickListener, which is the interface's only member.
     */
    ChimeClickListener getView();
}
