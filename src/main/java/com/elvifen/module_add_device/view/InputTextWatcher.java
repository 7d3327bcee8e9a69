/*
 * Reacts to text edits for two screens, chosen by the constructor that built it. The
 * BleScanWifiActivity form saves a typed Wi-Fi password under the network name. The
 * AddRoomActivity form shows or hides a clear icon and passes the text on. Only afterTextChanged
 * does work; the before and on-change callbacks return for both types.
 */
package com.elvifen.module_add_device.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.family.activity.AddRoomActivity;

public final class InputTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Holds the SSID string for type 0 and the ImageView for type 1; afterTextChanged casts it
     * according to type.
     */
    public final Object source;
    public final BaseActivity host;

    public InputTextWatcher(BleScanWifiActivity activity, String s) {
        this.type = 0;
        this.host = activity;
        this.source = s;
    }

    public InputTextWatcher(ImageView imageView, AddRoomActivity addRoomActivity) {
        this.type = 1;
        this.source = imageView;
        this.host = addRoomActivity;
    }

    private final void placeholderChangeA(int i, int i2, int i3, CharSequence cs) {
        // no-op
    }

    private final void placeholderChangeB(int i, int i2, int i3, CharSequence cs) {
        // no-op
    }

    private final void placeholderChangeC(int i, int i2, int i3, CharSequence cs) {
        // no-op
    }

    private final void placeholderChangeD(int i, int i2, int i3, CharSequence cs) {
        // no-op
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                String editable2 = editable.toString();
                // Empty text never reaches savePassword, so clearing the field stores nothing.
                if (editable2.length() > 0) {
                    ((BleScanWifiActivity) this.host).modeView.savePassword((String) this.source, editable2);
                    return;
                }
                return;
            default:
                ImageView imageView = (ImageView) this.source;
                // A null Editable counts as empty and hides the icon (GONE), and any text shows it
                // (VISIBLE). updateSelection runs either way, and String.valueOf turns a null
                // Editable into "null".
                if (TextUtils.isEmpty(editable != null ? editable.toString() : null)) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(0);
                }
                ((AddRoomActivity) this.host).updateSelection(0, String.valueOf(editable));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
