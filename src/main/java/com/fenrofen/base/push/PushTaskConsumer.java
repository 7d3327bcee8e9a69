/*
 * Runs a push task, chosen by kind, whenever accept receives a value; PushManager.unregisterPush
 * subscribes one with kind 0 on an io thread. Kind 0 deletes the Huawei push token through a
 * reflective static call and logs any failure. Every other kind asks the manager to request an FCM
 * token with the stored context. The received value itself is ignored.
 */
package com.fenrofen.base.push;

import android.content.Context;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

public final class PushTaskConsumer implements ValueConsumer {
    public final int kind;

    public final PushManager manager;

    public final Context context;

    public PushTaskConsumer(PushManager manager, Context context, int kind) {
        this.kind=kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0 : {
                // Huawei: delete the push token through the optional HuaweiPushService class
                try {
                    Class.forName("com.fenrofen.base.push.HuaweiPushService").getMethod("deleteToken", Context.class)
                            .invoke(null, this.context);
                } catch (NoClassDefFoundError | Exception e) {
                    FileLogger.logError("FenrofenPushManager huawei delete", e.getMessage());
                }
                break;
            }
            default : {
                this.manager.requestFcmToken(this.context);
                break;
            }
        }
    }
}
