/*
 * One listener class serves several controls on the timer add screen, and the action code picks
 * the behaviour. Action 0 opens the time picker, action 1 opens the text editor seeded with the
 * current title, and actions 2 and 3 edit the first or second act. Any other code saves: it builds
 * the timer from TimerViewModel and, if that succeeds, returns it to the caller. The activity's
 * view model must be a TimerViewModel for every branch except 0.
 */
package app.receptacle.ui;

import android.content.Intent;
import android.view.View;

import com.fenrofen.device.receptacle.entity.BrideRelAct;
import com.fenrofen.device.receptacle.ui.EditTextActivity;
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Handles clicks on the timer add page:
 * time picker, title edit, the two acts and the save button.
 */
public final class TimerAddClickListener implements View.OnClickListener {

    public final int action;
    public final BrideRelAddActivity activity;

    public TimerAddClickListener(BrideRelAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int unused = BrideRelAddActivity.DEFAULT_INDEX;
                activity.showTimePicker("设置时间");
                break;
            }
            case 1: {
                // The edited text comes back through the activity's recordLayout launcher; the
                // current title goes out under the "data" extra key.
                ActivityResultLauncher recordLayout = activity.recordLayout;
                Intent intent = new Intent(activity.context, EditTextActivity.class);
                TimerViewModel viewModel = (TimerViewModel) activity.getViewModel();
                intent.putExtra("data", (String) viewModel.getTitle().getValue());
                recordLayout.launch(intent);
                break;
            }
            case 2: {
                int unused2 = BrideRelAddActivity.DEFAULT_INDEX;
                TimerViewModel viewModel2 = (TimerViewModel) activity.getViewModel();
                // get(0) needs at least one act in the timer, and get(3) below needs two; an
                // inactive act ignores the click.
                boolean isActive = ((BrideRelAct) viewModel2.getTimer().getAct().get(0)).isActive();
                if (isActive) {
                    activity.editAct(0);
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                int unused3 = BrideRelAddActivity.DEFAULT_INDEX;
                TimerViewModel viewModel3 = (TimerViewModel) activity.getViewModel();
                boolean isActive2 = ((BrideRelAct) viewModel3.getTimer().getAct().get(1)).isActive();
                if (isActive2) {
                    activity.editAct(1);
                    break;
                } else {
                    break;
                }
            }
            default: {
                int unused4 = BrideRelAddActivity.DEFAULT_INDEX;
                TimerViewModel viewModel = (TimerViewModel) activity.getViewModel();
                // A null build keeps the screen open with no result set, so saving does nothing
                // until the timer can be built.
                if (viewModel.buildTimer() != null) {
                    Intent intent = new Intent();
                    TimerViewModel viewModel2 = (TimerViewModel) activity.getViewModel();
                    intent.putExtra("data", viewModel2.buildTimer());
                    Unit unit = Unit.INSTANCE;
                    // -1 is Activity.RESULT_OK, so the caller reads the timer from the "data"
                    // extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            }
        }
    }
}
