/*
 * Casts the accepted value to Throwable and does nothing else with it.
 */
package com.dormelin.weeye.view.activity.message;

import app.util.function.ValueConsumer;

public final class ErrorConsumer implements ValueConsumer {
    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object object) {
        Throwable e = (Throwable) object;
    }
}
