package app.channel;

import app.dispatch6.ActionDispatcher;

import app.restore.TaggedCallback;

/**
 * Handles one method call of a channel and answers it through the callback.
 */
public interface MethodHandler {
    void onMethodCall(ActionDispatcher methodCall, TaggedCallback taggedCallback);
}
