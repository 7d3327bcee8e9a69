package dialogbase;

import android.view.View;

/**
 * A dialog button's click handed on to the listener the dialog was given (CaptchaDialog's
 * refresh image: kind 2); a null listener ignores the click.
 */
public final class ClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final int kind;

    public ClickListener(View.OnClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
