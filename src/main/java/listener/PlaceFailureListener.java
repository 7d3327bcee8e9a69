package listener;

import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * MapFragment's failed place lookup (built as kind 23): the address listener is told (code 2),
 * as CameraTask kind 24 does for MapHuntFragment.
 */
public final class PlaceFailureListener implements OnFailureListener {
    public final MapFragment fragment;

    public PlaceFailureListener(MapFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        MapFragment.onPlaceFetchFailed(fragment, e);
    }
}
