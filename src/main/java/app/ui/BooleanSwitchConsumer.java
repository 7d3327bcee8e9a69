package app.ui;

import app.ResultCallback;

import app.util.function.ValueConsumer;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Maps a Boolean value (a permission request result) to onSuccess (true) or onError (false); mode only decides whether BaseActivity is
 * touched first.
 */
public final class BooleanSwitchConsumer implements ValueConsumer {

    public final int mode;
    public final ResultCallback listener;

    public BooleanSwitchConsumer(ResultCallback listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void accept(Object object) {
        if (mode == 0) {
            if (((Boolean)object).booleanValue()) {
                this.listener.onSuccess();
            } else {
                this.listener.onError();
            }
        } else {
            // Reading the field makes sure BaseActivity is initialised
            int flag = BaseActivity.defaultFlag;
            if (((Boolean)object).booleanValue()) {
                this.listener.onSuccess();
            } else {
                this.listener.onError();
            }
        }
    }
}
