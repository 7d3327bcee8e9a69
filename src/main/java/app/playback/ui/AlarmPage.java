/*
 * Adapts a Kotlin one-argument callback to three reactions on a BaseViewBindingActivity, chosen by
 * kind: loading state, a toast from a message event, or navigation to a destination. Each branch
 * casts its argument to the type it expects and always returns Unit.INSTANCE.
 */
package app.playback.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.MessageEvent;
import app.ui.Destination;

import app.util.CommonUtils3;

public final class AlarmPage implements Function1 {
    // 0 = 加载，1 = Toast 消息，2 = 路由导航：
    public final int kind;
    public final BaseViewBindingActivity activity;

    public AlarmPage(BaseViewBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    public final Object invoke(Object value) {
        // Any kind other than 0 or 1 falls to the navigation branch. A value of the wrong type for
        // the branch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                boolean loading = (Boolean) value;
                if (loading) {
                    this.activity.setLoadingVisible(true);
                } else {
                    this.activity.dismissLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var event = (MessageEvent) value;
                int code = event.code;
                // A zero code means the event carries literal text; any other code is treated as a
                // string resource id and resolved by showToast.
                if (code == 0) {
                    this.activity.showToastMessage(event.text);
                } else {
                    this.activity.showToast(code);
                }

                return Unit.INSTANCE;
            }
            default: {
                var destination = (Destination) value;
                Class targetClass;
                // Without a target class the args go to the shared navigation helper. With one, an
                // explicit Intent to that class is started from this activity, with the args as
                // extras when present.
                if ((targetClass = destination.targetClass) == null) {
                    CommonUtils3.navigateWithBundle(destination.args, null);
                } else {
                    Bundle args = destination.args;
                    Context context = this.activity;
                    Intent intent = new Intent(context, targetClass);
                    if (args != null) {
                        intent.putExtras(args);
                    }

                    context.startActivity(intent);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
