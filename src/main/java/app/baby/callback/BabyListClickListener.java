/*
 * Click handler that passes the fast-click check and then asks BabyListActivity to show its add
 * options.
 */
package app.baby.callback;

import android.view.View;

import com.dormelin.weeye.view.activity.baby.BabyListActivity;

import app.util.CommonUtils3;

/**
 * Click handler for the add buttons of BabyListActivity.
 */
public final class BabyListClickListener implements View.OnClickListener {

    /**
     * Both branches are identical, so every mode runs the same guard and the same showAddOptions
     * call.
     */
    public final int mode;
    public final BabyListActivity target;

    public BabyListClickListener(BabyListActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        BabyListActivity babyListActivity = this.target;
        switch (i) {
            case 0:
                // A click that CommonUtils3.isFastClick() reports is dropped.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                babyListActivity.showAddOptions();
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                babyListActivity.showAddOptions();
                return;
        }
    }
}
