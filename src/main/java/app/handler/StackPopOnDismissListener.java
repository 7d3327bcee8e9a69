package app.handler;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * Pops the last entry of shownShareNames whenever a dialog closes. Each shown dialog must push
 * exactly one entry.
 */
public final class StackPopOnDismissListener implements android.content.DialogInterface.OnDismissListener {
   
    public final FenrofenApplication application;

    public StackPopOnDismissListener(FenrofenApplication application) {
        this.application = application;
    }
    
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        int size = application.getShownShareNames().size();
        // On an empty stack, size - 1 is -1, so the remove call fails.
        application.getShownShareNames().remove(size - 1);
    }
}
