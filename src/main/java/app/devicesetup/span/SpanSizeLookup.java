package app.devicesetup.span;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenrofen.device.hunting.view.HuntCameraSettingActivity;
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;

import java.util.List;

import com.fenrofen.scene.view.fragment.SceneTypeFragment;

/**
 * Span lookup of the two-column tile grid of the hunting camera settings screens, chosen by kind:
 * 1 HuntCameraSettingActivity, 2 HuntCameraSettingNewActivity, 4 SceneTypeFragment's scene grid.
 * As on the camera settings screen
 * (CameraSettingSpanSizeLookup), a lone last tile of an odd-sized list fills the whole row.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object activity;
    public final int kind;

    public SpanSizeLookup(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        List items;
        if (kind == 4) {
            items = ((SceneTypeFragment) activity).getSceneHomeAdapter().getSceneBeans();
        } else if (kind == 1) {
            items = ((HuntCameraSettingActivity) activity).items;
        } else {
            items = ((HuntCameraSettingNewActivity) activity).items;
        }
        // For example, 5 tiles give the fifth a span of 2; an even count keeps every span at 1.
        if (items.size() % 2 <= 0 || position != items.size() - 1) {
            return 1;
        }
        return 2;
    }
}
