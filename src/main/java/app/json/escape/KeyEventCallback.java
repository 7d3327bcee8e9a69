/*
 * Wraps a CharBuffer or a ProductDetailsHandler in target; the methods cast target, so each
 * instance suits only the role its constructor chose. For a handler, onHandled decrements the
 * handler's mode as an outstanding count and ORs in whether the responder acted. When the count
 * reaches zero with no responder acting, it passes the handler's KeyEvent to its owner's
 * handleKeyFallback.
 */
package app.json.escape;

import android.view.KeyEvent;

import com.fenrofen.google.pay.ProductDetailsHandler;

import app.core2.DayRecordTask;
import app.json.buffer.CharBuffer;

public class KeyEventCallback {

    public final Object target;
    public boolean handled;

    /**
     * Starts with handled true, so onHandled throws unless markPending runs first.
     */
    public KeyEventCallback(CharBuffer buffer) {
        target = buffer;
        handled = true;
    }

    public KeyEventCallback(ProductDetailsHandler handler) {
        target = handler;
        handled = false;
    }

    public void markPending() {
        handled = false;
    }

    public void onHandled(boolean acted) {
        if (handled) {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        } else {
            handled = true;
            ProductDetailsHandler handler = (ProductDetailsHandler) target;
            int pending = --handler.mode;
            handler.subscribed = handler.subscribed | acted;
            if (pending == 0 && !handler.subscribed) {
                ((DayRecordTask) handler.owner).handleKeyFallback((KeyEvent) handler.target);
            }
        }
    }

    public void appendChar(char c) {
        CharBuffer buffer = (CharBuffer) target;
        buffer.ensureCapacity(buffer.count, 1);
        ((char[]) buffer.chars)[buffer.count++] = c;
    }

    public void finish() {

    }

    public void cancel() {

    }
}
