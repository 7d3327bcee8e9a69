package com.elvifen.module_add_device.view;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Message callback of a screen's handler; kind tells which screen it serves. The serial number
 * input page (kind 1) posts no message of its own, so nothing is consumed here.
 */
public final class MessageCallback implements Handler.Callback {
    public final BaseActivity activity;
    public final int kind;

    public MessageCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
