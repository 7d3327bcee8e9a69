/*
 * Text watcher that acts only once an edit is complete. It switches the given image view between
 * gone and visible according to the editable's current contents. The two earlier hooks are left
 * empty.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear icon only while the edited text is non-empty.
 */
public final class TextVisibilityWatcher implements TextWatcher {

    /** Watcher variant; every variant toggles the icon the same way. */
    public final int kind;
    public final ImageView clearIcon;

    public TextVisibilityWatcher(ImageView clearIcon, int kind) {
        this.kind = kind;
        this.clearIcon = clearIcon;
    }

    /**
     * Nothing happens before or during the change, because only the final text decides the icon's
     * state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                // A null editable maps to null, and TextUtils.isEmpty treats null and a
                // zero-length string alike, so both hide the icon. Using GONE rather than
                // INVISIBLE also releases the icon's layout space.
                if (TextUtils.isEmpty(s != null ? s.toString() : null)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (TextUtils.isEmpty(s != null ? s.toString() : null)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
