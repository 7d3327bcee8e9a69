package app.ui2;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.custom.MainMsgNoDetailFragment;

import app.dispatch.FileRecord;
import app.state.ConfigCallback;

/**
 * Updates red-dot visibility from message counts; kind picks which view type target must hold.
 */
public final class VisibilityUpdater implements ConfigCallback {
    public final int kind;
    public final Object target;

    public VisibilityUpdater(Object view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onResult(FileRecord messageNumber) {
        switch (kind) {
            case 0: {
                // Kind 0 expects a fragment; any other kind expects a row view, otherwise the cast
                // throws.
                MainMsgNoDetailFragment fragment = (MainMsgNoDetailFragment) target;
                fragment.vAlarmRedDot.setVisibility(messageNumber.alarmFlag ? View.VISIBLE :  View.GONE);
                // Shared messages and share requests light the same dot.
                fragment.vShareRedDot.setVisibility(messageNumber.shareFlag ||  messageNumber.systemFlag ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                View row = (View) target;
                boolean isVisible = messageNumber.alarmFlag ||  messageNumber.systemFlag ||  messageNumber.shareFlag;
                View redDot = row.findViewById(R.id.v_red_dot);
                // Uses INVISIBLE rather than GONE so the dot keeps its layout space.
                redDot.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                break;
            }
        }
    }
}
