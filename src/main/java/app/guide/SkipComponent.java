/*
 * Guide overlay component that inflates a layout stretched to the full screen width and wires its
 * skip button through ClickDispatcher with code 6. Its anchor, fit position and offsets are fixed
 * constants rather than constructor arguments.
 */
package app.guide;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.velrizo.smarteye.R;

import app.playback.ui.ClickDispatcher;

public final class SkipComponent implements Component {

    public final int layoutRes;
    public final Runnable onSkip;
    public Guide guideView;

    public SkipComponent(int layoutRes, Runnable onSkip) {
        this.layoutRes = layoutRes;
        this.onSkip = onSkip;
    }

    @Override
    public final int getAnchor() {
        return 5;
    }

    @Override
    public final View getView(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, so the minimum width
        // below sets how wide the view is.
        View inflated = inflater.inflate(layoutRes, null);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) inflated.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        inflated.setMinimumWidth(metrics.widthPixels);
        View skip = inflated.findViewById(R.id.tv_skip);
        // The null check lets layouts without a tv_skip view be used.
        if (skip != null) {
            skip.setOnClickListener(new ClickDispatcher(this, 6));
        }
        return inflated;
    }

    @Override
    public final int getFitPosition() {
        return 16;
    }

    @Override
    public final int getXOffset() {
        return 0;
    }

    @Override
    public final int getYOffset() {
        return 0;
    }

}
