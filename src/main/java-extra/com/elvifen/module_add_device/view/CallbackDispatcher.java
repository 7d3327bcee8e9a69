package com.elvifen.module_add_device.view;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import action.ActionCallback;
import app.device.ui.DeviceActionHandler;
import app.util.function.Transformer;
import message.MessagePayload;

/**
 * Second copy of CallbackDispatcher, outside the build: kind 13 (Firebase messaging's payload
 * encoder), which nothing constructs, and the ActionCallback role, which no caller hands it and
 * whose methods the class doesn't hold.
 */
public final class CallbackDispatcher implements Transformer, ActionCallback {

    @Override
    public Object apply(Object longExtra) {
        switch (kind) {
            case 13:
                MessagePayload message = (MessagePayload) longExtra;
                DeviceActionHandler codec = com.google.firebase.messaging.o00Oo0_2.OooO00o;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    codec.encodeObject(message, baos);
                } catch (IOException e) {
                    // an encoding failure yields whatever was written so far
                }

                // If encoding fails, the partial bytes are returned instead of throwing.
                return baos.toByteArray();
        }
    }
}
