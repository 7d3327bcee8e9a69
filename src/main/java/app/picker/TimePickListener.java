package app.picker;

import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanEditActivity;

import app.dialog2.StringResultListener;

/**
 * Takes the time picked in the bottom time picker ("HH:mm") to the screen that asked for it; kind
 * 19 is the feed plan editor's feed time.
 */
public final class TimePickListener implements StringResultListener {
    public final Object target;
    public final int kind;

    public TimePickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult3(String value) {
        ((ValviViaPlanEditActivity) target).setTime(value);
    }
}
