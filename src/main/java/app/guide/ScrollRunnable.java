/*
 * Any mode other than 0 is treated as temperature, and the layout must be the matching view class.
 */
package app.guide;

import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.RuleHorizontalScrollView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;

/**
 * Scrolls the scale of a humidity (mode 0) or temperature view to the given value.
 */
public final class ScrollRunnable implements Runnable {

    public final int mode;
    public final RelativeLayout layout;
    public final float value;

    public ScrollRunnable(RelativeLayout layout, float value, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ScaleHumidityView view = (ScaleHumidityView) layout;
                // Maps the value linearly onto the scroll range. With value 50, travelWidth 1000
                // and imageWidth 690, this gives 25*1000/100 + 25 = 275 pixels.
                float scrollPos = (value - 0.0f - 25.0f) * view.travelWidth / 100.0f + 25.0f * view.imageWidth / 690.0f;
                RuleHorizontalScrollView scrollView = (RuleHorizontalScrollView) view.findViewById(R.id.scoll_termp);
                // The cast to int truncates, so 275.9 scrolls to 275.
                scrollView.scrollTo((int) scrollPos, 0);
                break;
            }
            default: {
                ScaleTemperatureView view = (ScaleTemperatureView) layout;
                // With value 10, scaleOffset 600 and scaleWidth 822, this gives 30*600/60 + 27 =
                // 327 pixels; -20 maps to just the 27-unit base offset.
                float scrollPos = (value - (-20.0f)) * view.scaleOffset / 60.0f + 27.0f * view.scaleWidth / 822.0f;
                RuleHorizontalScrollView scrollView = (RuleHorizontalScrollView) view.findViewById(R.id.scoll_termp);
                scrollView.scrollTo((int) scrollPos, 0);
                break;
            }
        }
    }
}
