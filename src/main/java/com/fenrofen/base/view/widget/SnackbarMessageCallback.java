/*
 * Handler callback whose behavior is fixed by the kind passed at construction. Kinds 0, 5 and 6
 * run a Runnable carried in what 1000. Kind 2 recycles a Glide resource and kind 3 notifies a
 * frame target's loader, each on what 1. Kind 4 shows or hides a Material bar, and every other
 * kind handles nothing. A false return lets the Handler pass the message on to its own
 * handleMessage.
 */
package com.fenrofen.base.view.widget;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.frame.FrameTarget;

public final class SnackbarMessageCallback implements Handler.Callback {
    public final int kind;

    public SnackbarMessageCallback(int i) {
        this.kind = i;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        boolean z = true;
        // Kinds 0, 5 and 6 share the Runnable branch at the bottom. Kind 1 falls through to a
        // plain false.
        if (i != 0 && i != 5 && i != 6) {
            if (i != 1) {
                if (i != 2) {
                    boolean z2 = false;
                    if (i == 3) {
                        if (message.what == 1) {
                            FrameTarget frameTarget = (FrameTarget) message.obj;
                            // The target carries its own loader, so the message needs only the
                            // target object.
                            frameTarget.loader.onTargetReady(frameTarget);
                            z2 = true;
                        }
                        return z2;
                    } else if (i == 4) {
                        int i2 = message.what;
                        // Kind 4 is Material's bar handler: what 0 shows a bar, what 1 hides it,
                        // anything else is not handled. The steps in between are the bar's own
                        // private members, so its public show() and dismiss() do them.
                        if (i2 == 0) {
                            ((BaseTransientBottomBar<?>) message.obj).show();
                        } else if (i2 != 1) {
                            return false;
                        } else {
                            ((BaseTransientBottomBar<?>) message.obj).dismiss();
                        }
                        return z;
                    } else {
                        return false;
                    }
                } else if (message.what != 1) {
                    return false;
                } else {
                    ((Resource<?>) message.obj).recycle();
                    return true;
                }
            } else {
                return false;
            }
        } else if (message.what == 1000) {
            Object obj = message.obj;
            if (obj != null) {
                ((Runnable) obj).run();
            }
            // Returns false even after running, so the Handler's own handleMessage also receives
            // this message.
            return false;
        } else {
            return false;
        }
    }
}
