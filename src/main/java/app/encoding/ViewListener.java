/*
 * Callback that receives a ChimeClickListener view through dispatch.
 */
package app.encoding;

import com.elvifen.module_add_device.view.ChimeClickListener;

public interface ViewListener {
    void dispatch(ChimeClickListener view);
}
