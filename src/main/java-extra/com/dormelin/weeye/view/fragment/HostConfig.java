package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.fenrofen.base.app.FenrofenApplication;
import app.util.ChoiceDialogListener;
import app.trace.Tracer;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The role of {@code HostConfig} (src/main/java) that nothing constructs: WorkManager's traced
 * operation launch (a copy of its launchOperation, naming {@code app.trace.Tracer}, which the tree
 * lacks), with the constructor that builds it; and its ChoiceDialogListener role (a confirm that
 * hands the four strings to FenrofenApplication.onDialogConfirm, which the application lacks),
 * for which no file hands a HostConfig to a dialog; kept here, outside the build.
 */
public final class HostConfig implements CallbackToFutureAdapter.Resolver, ChoiceDialogListener {
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object name;
    public final Object callback;
    public final Object payload;

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completion) {
        Executor executor = (Executor) owner;
        Tracer tracer = (Tracer) name;
        Function0 block = (Function0) callback;
        androidx.lifecycle.MutableLiveData state = (androidx.lifecycle.MutableLiveData) payload;
        // Work runs on the given executor; the method returns at once with Unit, and completion is
        // handed to the posted task rather than called here.
        executor.execute(new com.google.common.util.concurrent.o00000O0_2(tracer, key, block, state, completion, 1));
        return Unit.INSTANCE;
    }

    /**
     * Async layout: owner = executor, name = tracer, key = label, callback = block, payload =
     * state, with kind fixed at 1.
     */
    public HostConfig(Executor executor, Tracer tracer, String label, Function0 block,
            androidx.lifecycle.MutableLiveData state) {
        this.kind = 1;
        this.owner = executor;
        this.name = tracer;
        this.key = label;
        this.callback = block;
        this.payload = state;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String[] strArr) {
        FenrofenApplication application = (FenrofenApplication) owner;
        String second = (String) name;
        String third = (String) callback;
        String fourth = (String) payload;
        // The dialog is dismissed before the confirm handler runs, so the handler never sees it
        // still showing.
        dialogInterface.dismiss();
        application.onDialogConfirm(key, second, third, fourth);
    }
}
