/*
 * Ends a failed camera mode change on the camera mode screen: run hides the loading state with
 * dismissLoading, then passes the stored text to showToastMessage. The text is captured at
 * construction, so the message is fixed before the runnable is posted or run.
 */
package com.dormelin.weeye.view.activity.setting;

public final class CameraModeFailureRunnable implements Runnable {
    public final String text;
    /**
     * Has no effect on behaviour: cases 0, 1, 2 and default each make the same two calls with the
     * same text.
     */
    public final int index;
    public final com.dormelin.weeye.view.activity.setting.CameraModeActivity activity;
    public CameraModeFailureRunnable(com.dormelin.weeye.view.activity.setting.CameraModeActivity cameramodeactivity, String str, int i) {
        this.index = i;
        activity = cameramodeactivity;
        text = str;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity = this.activity;
                String str = text;
                // Loading is dismissed before the message is shown, in that order in every branch.
                activity.dismissLoading();
                activity.showToastMessage(str);
                return;
            case 1:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity2 = this.activity;
                String str2 = text;
                activity2.dismissLoading();
                activity2.showToastMessage(str2);
                return;
            case 2:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity3 = this.activity;
                String str3 = text;
                activity3.dismissLoading();
                activity3.showToastMessage(str3);
                return;
            default:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity4 = this.activity;
                String str4 = text;
                activity4.dismissLoading();
                activity4.showToastMessage(str4);
                return;
        }
    }
}
