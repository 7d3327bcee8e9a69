package app.main.callback;

import com.dormelin.weeye.view.activity.MainActivity;

import app.state.ConfigCallback;

import app.dispatch.FileRecord;

/**
 * Copies the three menu values from a config result into the main activity and refreshes its menu.
 */
public final class ActivityStateListener implements ConfigCallback {
    public final MainActivity activity;

    public ActivityStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.state.ConfigCallback
    public final void onResult(FileRecord fileRecord) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Fields are assigned inside the call arguments, so they are stored before updateMenuState
        // runs; menuOption keeps its current value.
        mainActivity.updateMenuState(mainActivity.menuPrimary = fileRecord.alarmFlag, mainActivity.menuSecondary = fileRecord.systemFlag, mainActivity.menuTertiary = fileRecord.shareFlag, mainActivity.menuOption);
    }
}
