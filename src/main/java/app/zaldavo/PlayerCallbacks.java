package app.zaldavo;

import android.content.DialogInterface;

import java.nio.ByteBuffer;

import app.util.ChoiceDialogListener;

import app.callback.device.CompleteCallback;

import data.DataInfo;

import buffer.ByteBufferHandler;
import buffer.PredicateCallback;

import app.util.function.ValuePredicate;

/**
 * Bundles several no-op or pass-through callbacks; only onData and onConfirm have effects.
 */
public final class PlayerCallbacks implements CompleteCallback, ChoiceDialogListener, PredicateCallback, ValuePredicate {
    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onData(ByteBuffer byteBuffer, DataInfo dataInfo) {
        ByteBufferHandler.INSTANCE.getClass();
        // Every received buffer is forwarded to the shared handler; dataInfo is ignored.
        ByteBufferHandler.handle(byteBuffer);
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
