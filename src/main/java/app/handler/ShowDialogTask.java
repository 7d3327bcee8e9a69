/*
 * Shows one of two password dialogs over the last activity in the application's activity stack,
 * chosen by type. Type 0 shows the update dialog with a ModeStateUpdater callback built from the
 * title and message. Any other type shows the authorization dialog with an IotResponseCallback
 * that also receives the image URL and button text.
 */
package app.handler;

import app.callback17.ModeStateUpdater;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;
import com.dormelin.weeye.view.fragment.IotResponseCallback;

import app.util.DialogUtils;

public final class ShowDialogTask implements Runnable {
   
    
    public final String title;
    public final String message;
    public final String imageUrl;
    public final String buttonText;
    public final int type;
    public final FenrofenApplication application;

    public ShowDialogTask(FenrofenApplication params, String title, String message, String imageUrl, String buttonText, int pageNo) {
        type = pageNo;
        application = params;
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // With an empty stack there is no activity to host the dialog, so nothing is
                // shown.
                if (!application.getActivityStack().isEmpty()) {
                    // The dialog is attached to the stack's last element, cast to Context.
                    Context currentActivity = (Context) application.getActivityStack().lastElement();
                    DialogUtils.showPasswordUpdateDialog(currentActivity, imageUrl, buttonText, new ModeStateUpdater(application, title, message, 20));
                }
                return;
            default:
                if (!application.getActivityStack().isEmpty()) {
                    DialogUtils.showPasswordAuthorizationDialog((Context) application.getActivityStack().lastElement(),
                            imageUrl,
                            buttonText,
                            new IotResponseCallback(application, title, message, imageUrl, buttonText, 2)
                    );
                }
                return;
        }
    }
}
