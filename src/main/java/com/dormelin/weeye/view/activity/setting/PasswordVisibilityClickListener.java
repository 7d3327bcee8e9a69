/*
 * Toggles a password field between hidden and visible text when its eye icon is clicked, and swaps
 * the icon to match. Both modes run the same steps and differ only in which Wi-Fi selection
 * activity's DEFAULT_VALUE they read. Nothing happens when the field is null.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrizo.smarteye.R;

import kotlin.text.StringsKt;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final EditText inputText;
    /**
     * 0 for WifiSelectActivity, any other value for WifiSelectActivity2.
     */
    public final int mode;
    public final ImageView toggleIcon;

    public PasswordVisibilityClickListener(EditText editText, ImageView imageView, int mode) {
        this.mode = mode;
        this.inputText = editText;
        this.toggleIcon = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int wifiSelectDefault = WifiSelectActivity.DEFAULT_VALUE;
                EditText inputText = this.inputText;
                ImageView toggleIcon = this.toggleIcon;
                if (inputText != null) {
                    int inputType = inputText.getInputType();
                    // Read before the input type changes; the trimmed length is where the cursor
                    // goes afterwards, e.g. "abc" puts it at 3.
                    String lastPw = StringsKt.trim(inputText.getText().toString()).toString();
                    // 129 is Android's text class with the password variation (hidden) and 145 the
                    // visible-password variation, so any type other than 129 switches the field to
                    // hidden.
                    if (inputType == 129) {
                        inputText.setInputType(145);
                        toggleIcon.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_visible);
                    } else {
                        inputText.setInputType(129);
                        toggleIcon.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_gone);
                    }
                    inputText.setSelection(lastPw.length());
                    return;
                }
                return;
            default:
                int wifiSelect2Default = WifiSelectActivity2.DEFAULT_VALUE;
                EditText inputText_1 = this.inputText;
                ImageView toggleIcon_1 = this.toggleIcon;
                if (inputText_1 != null) {
                    int inputType2 = inputText_1.getInputType();
                    String lastPw2 = StringsKt.trim(inputText_1.getText().toString()).toString();
                    // Same toggle as mode 0.
                    if (inputType2 == 129) {
                        inputText_1.setInputType(145);
                        toggleIcon_1.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_visible);
                    } else {
                        inputText_1.setInputType(129);
                        toggleIcon_1.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_gone);
                    }
                    inputText_1.setSelection(lastPw2.length());
                    return;
                }
                return;
        }
    }
}
