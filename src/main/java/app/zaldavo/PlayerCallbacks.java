package app.zaldavo;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

import app.callback.device.CompleteCallback;

import app.util.function.ValuePredicate;

/**
 * Bundles several no-op or pass-through callbacks; only onData and onConfirm have effects. onData,
 * the Flutter isolate channel's handler that only the `dart/` copy of DartMessenger uses, is in this
 * class's second copy under src/main/java-extra.
 */
public final class PlayerCallbacks implements CompleteCallback, ChoiceDialogListener, ValuePredicate {
    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        // Null-checked because the listener can be invoked without a dialog instance.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final boolean test(Object obj) {
        // Accepts every value, so any filter using this keeps all elements.
        return true;
    }
}
