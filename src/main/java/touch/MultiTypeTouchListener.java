package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener picked by type. Type 1: a voice row's play progress (RecordVoiceAdapter) only
 * shows how far the clip has played, so every touch on it is consumed and the user can't drag it.
 */
public final class MultiTypeTouchListener implements View.OnTouchListener {
    public final int type;

    public MultiTypeTouchListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return type == 1;
    }
}
