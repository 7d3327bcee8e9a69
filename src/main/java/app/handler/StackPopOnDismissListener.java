package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * Pops the top entry of dialogStack whenever a dialog closes. Each shown dialog must push exactly
 * one entry.
 */
public final class StackPopOnDismissListener implements android.content.DialogInterface.OnDismissListener {
   
    public final FenrofenApplication application;

    public StackPopOnDismissListener(FenrofenApplication application) {
        this.application = application;
    }
    
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        int size = application.dialogStack.size();
        // On an empty stack, size - 1 is -1, so the remove call fails.
        application.dialogStack.remove(size - 1);
    }
}
