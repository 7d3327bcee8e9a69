/*
 * Kotlin function object that turns a completed result into a reply on a messenger callback. A
 * failure becomes a list of three strings describing the error, and a success becomes the result
 * map passed through singletonList2. The kind chosen at construction selects a switch branch, but
 * every branch, checked one by one, does the same work. invoke always returns Unit.INSTANCE, since
 * Function1 must return an object.
 */
package app.event;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.ListBuilderUtilsKt;

import messaging.MessengerImpl;

import lists.ListUtils;

import sign.RequestSigner;

public final class ResultCallbackFunction implements Function1 {

    /**
     * Selects the branch in invoke; values other than 0 to 3 fall to default, which behaves the
     * same.
     */
    public final int kind;
    /**
     * Receives exactly one reply per invoke call, either the error list or the success payload.
     */
    public final MessengerImpl.Reply callback;

    public ResultCallbackFunction(MessengerImpl.Reply callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                Object value = obj;
                // The failure check runs first; the value is read as data only when ResultBox
                // reports no exception.
                Throwable error = ResultBox.exceptionOrNull(value);
                if (error != null) {
                    // Reply order: the simple class name (e.g. IllegalStateException), the error's
                    // toString, then RequestSigner.concat given the labels "Cause: " and ",
                    // Stacktrace: ", the cause (possibly null) and Android's stack trace text.
                    callback.reply(ListUtils.toArrayList(new String[]{error.getClass().getSimpleName(), error.toString(), RequestSigner.concat("Cause: ", ", Stacktrace: ", error.getCause(), Log.getStackTraceString(error))}));
                } else {
                    MessengerImpl.Reply target = callback;
                    value = obj;

                    // Cast to Map: a non-map value throws ClassCastException here, while null
                    // passes the cast.
                    Map data = (Map) ResultBox.getOrNull(value);

                    // The map goes through ListBuilderUtilsKt.singletonList2 before reply, much as
                    // the error path builds a list before replying.
                    target.reply(ListBuilderUtilsKt.singletonList2(data));
                }

                // Unit.INSTANCE is returned after replying, so the caller gets no data back from
                // invoke.
                return Unit.INSTANCE;
            case 1:
                value = obj;
                error = ResultBox.exceptionOrNull(value);
                if (error != null) {
                    callback.reply(ListUtils.toArrayList(new String[]{error.getClass().getSimpleName(), error.toString(), RequestSigner.concat("Cause: ", ", Stacktrace: ", error.getCause(), Log.getStackTraceString(error))}));
                } else {
                    MessengerImpl.Reply target = callback;
                    value = obj;

                    Map data = (Map) ResultBox.getOrNull(value);

                    target.reply(ListBuilderUtilsKt.singletonList2(data));
                }

                return Unit.INSTANCE;
            case 2:
                value = obj;
                error = ResultBox.exceptionOrNull(value);
                if (error != null) {
                    callback.reply(ListUtils.toArrayList(new String[]{error.getClass().getSimpleName(), error.toString(), RequestSigner.concat("Cause: ", ", Stacktrace: ", error.getCause(), Log.getStackTraceString(error))}));
                } else {
                    MessengerImpl.Reply target = callback;
                    value = obj;

                    Map data = (Map) ResultBox.getOrNull(value);

                    target.reply(ListBuilderUtilsKt.singletonList2(data));
                }

                return Unit.INSTANCE;
            case 3:
                value = obj;
                error = ResultBox.exceptionOrNull(value);
                if (error != null) {
                    callback.reply(ListUtils.toArrayList(new String[]{error.getClass().getSimpleName(), error.toString(), RequestSigner.concat("Cause: ", ", Stacktrace: ", error.getCause(), Log.getStackTraceString(error))}));
                } else {
                    MessengerImpl.Reply target = callback;
                    value = obj;

                    Map data = (Map) ResultBox.getOrNull(value);

                    target.reply(ListBuilderUtilsKt.singletonList2(data));
                }

                return Unit.INSTANCE;
            default:
                value = obj;
                error = ResultBox.exceptionOrNull(value);
                if (error != null) {
                    callback.reply(ListUtils.toArrayList(new String[]{error.getClass().getSimpleName(), error.toString(), RequestSigner.concat("Cause: ", ", Stacktrace: ", error.getCause(), Log.getStackTraceString(error))}));
                } else {
                    value = obj;

                    Map data = (Map) ResultBox.getOrNull(value);

                    callback.reply(ListBuilderUtilsKt.singletonList2(data));
                }

                return Unit.INSTANCE;
        }
    }
}
