/*
 * Guide overlay component that inflates a layout stretched to the full screen width and wires its
 * next button through ClickDispatcher with code 5. The anchor comes straight from the constructor.
 * The third constructor argument is what getFitPosition reports and the fourth is the x offset,
 * while the y offset is always 0.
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

public final class NextPageComponent implements Component {

    public final int layoutRes;
    public final int anchorGravity;
    public final int offsetX;
    public final int offsetY;
    public Guide guideView;

    public NextPageComponent(int layoutRes, int anchorGravity, int offsetX, int offsetY) {
        this.layoutRes = layoutRes;
        this.anchorGravity = anchorGravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int getAnchor() {
        return anchorGravity;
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
        View next = inflated.findViewById(R.id.tv_next);
        // The null check lets layouts without a tv_next view be used.
        if (next != null) {
            next.setOnClickListener(new ClickDispatcher(this, 5));
        }
        return inflated;
    }

    /**
     * Returns the third constructor argument, stored in offsetX.
     */
    @Override
    public final int getFitPosition() {
        return this.offsetX;
    }

    /**
     * Returns the fourth constructor argument, stored in offsetY.
     */
    @Override
    public final int getXOffset() {
        return this.offsetY;
    }

    @Override
    public final int getYOffset() {
        return 0;
    }
}
