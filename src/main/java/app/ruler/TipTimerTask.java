/*
 * Only forwards an event when run, on the timer's thread if scheduled on a java.util.Timer.
 * Message types 0, 1 and 2 each map to their own message code, and any other type maps to a
 * fourth. The chosen code goes out as an empty message through tipView.dismissCallback.
 */
package app.ruler;

import com.fenrofen.base.view.ruler.TipView;

import java.util.TimerTask;

public final class TipTimerTask extends TimerTask {
    public final int messageType;
    public final TipView tipView;
    public TipTimerTask(TipView tipView, int messageType) {
        this.messageType = messageType;
        this.tipView=tipView;
    }
    @Override
    public final void run() {
        switch (messageType) {
            case 0:
                tipView.dismissCallback.sendEmptyMessage(0x1BF);
                break;
            case 1:
                tipView.dismissCallback.sendEmptyMessage(0x1C1);
                break;
            case 2:
                tipView.dismissCallback.sendEmptyMessage(0x1C0);
                break;
            default:
                tipView.dismissCallback.sendEmptyMessage(0x1BE);
                break;
        }
    }
}
