/*
 * Click handler for a sleep method row. It reports the row position, read from the clicked view's
 * tag, to the adapter's modeActivity through onMethodChecked.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SleepMethodInfo;

public final class SleepMethodClickListener implements View.OnClickListener {
    public final SleepMethodAdapter adapter;
    public final SleepMethodInfo methodInfo;
    public final int mode;

    public SleepMethodClickListener(SleepMethodAdapter adapter, SleepMethodInfo methodInfo, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.methodInfo = methodInfo;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 reports with false, and only when this method's type is not the adapter's
        // currentType. Any other mode reports with true, and only when the types match. The view's
        // tag must hold an Integer position, or the cast fails.
        switch (mode) {
            case 0:
                if (!methodInfo.getType().equals(adapter.currentType)) {
                    int pos = (int) v.getTag();
                    adapter.modeActivity.onMethodChecked(pos, false);
                }
                break;

            default:
                if (methodInfo.getType().equals(adapter.currentType)) {
                    int pos = (int) v.getTag();
                    adapter.modeActivity.onMethodChecked(pos, true);
                }
                break;
        }
    }
}
