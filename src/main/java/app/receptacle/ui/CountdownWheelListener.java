/*
 * Turns a change on a two-wheel picker into a minute count and stores it in the host activity's
 * view model, taking the first selected index times 60 plus the second. The mode given at
 * construction decides which activity type the host is cast to, and so which view model gets the
 * value. Mode 0 writes to CountdownViewModel.totalMinutes; any other mode writes to the
 * ReceptacleCountdownViewModel's selected count and, for a flagged wheel, also sets its items
 * value. The host must match the mode or the cast throws ClassCastException.
 */
package app.receptacle.ui;

import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity;

import app.picker2.WheelChangeListener;
import app.picker2.WheelOptionsHelper;

import app.playback.ui.BaseViewBindingActivity;

/**
 * Wheel-changed listener for countdown picker sheets.
 *
 * mode 0 → {@link ReceptacleCommonCountdownAddActivity}
 * other modes → {@link ReceptacleCountdownActivity}
 */
public final class CountdownWheelListener implements WheelChangeListener {

    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int mode;
    public final WheelOptionsHelper timePicker;
    public final BaseViewBindingActivity host;

    public CountdownWheelListener(WheelOptionsHelper timePicker,
                                  BaseViewBindingActivity bindingActivity,
                                  int mode) {
        this.mode = mode;
        this.timePicker = timePicker;
        this.host = bindingActivity;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldIndex, int newIndex) {
        switch (mode) {
            case 0: {
                ReceptacleCommonCountdownAddActivity activity =
                        (ReceptacleCommonCountdownAddActivity) host;
                int unused = ReceptacleCommonCountdownAddActivity.DEFAULT_INDEX;
                // At least two selected indices are needed; with {2, 15} the total is 2 * 60 + 15
                // = 135.
                int[] indices = timePicker.getSelectedIndices();
                int total = indices[0] * 60 + indices[1];
                CountdownViewModel vm = (CountdownViewModel) activity.getViewModel();
                vm.totalMinutes.setValue(total);
                break;
            }
            default: {
                ReceptacleCountdownActivity activity =
                        (ReceptacleCountdownActivity) host;
                int unused2 = ReceptacleCountdownActivity.DEFAULT_INDEX;
                int[] indices = timePicker.getSelectedIndices();
                int total = indices[0] * 60 + indices[1];
                ReceptacleCountdownViewModel vm = (ReceptacleCountdownViewModel) activity.getViewModel();
                // A flagged wheel offsets the minutes by 1,000,000.
                int encoded = wheelView.isFlagged() ? (total + 1_000_000) : total;
                // With indices {2, 15} on a flagged wheel, the stored value is 1,000,135, and on
                // an unflagged wheel it is 135.
                vm.getSelectedCount().setValue(encoded);
                // The -1 item value is pushed only for a flagged wheel, and only after the
                // selected count has been set.
                if (wheelView.isFlagged()) {
                    ReceptacleCountdownViewModel vm2 = (ReceptacleCountdownViewModel) activity.getViewModel();
                    vm2.getItems().setValue(-1);
                    break;
                }
                break;
            }
        }
    }
}
