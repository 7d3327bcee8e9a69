package listadapter;

import java.util.List;

import app.ui.adapter.BaseListAdapter;

/**
 * A settings list adapter of the same form as CameraSettingNewActivity's other two lists
 * (SettingMultiItemAdapter, CameraSettingAdapter). CameraSettingNewActivity only declares a field
 * of this type (extraAdapter) and never builds or reads it, so no caller states how a row is
 * bound: bindItem stays abstract.
 */
public abstract class SettingListAdapter extends BaseListAdapter {

    public SettingListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
