/*
 * A Dialog whose mode records both how it was built and how getInputText reads input. The two
 * view-building constructors inflate their own layouts and wire the buttons to listener classes
 * that receive this dialog. The plain constructor leaves the content to the caller, who must set a
 * layout holding the message view (and, for setTipText, the message_tip view). getInputText,
 * setInputText and setTipText all work on whatever content view is present, looked up by id.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.dormelin.weeye.view.activity.device.PasswordDialogClickListener;
import com.dormelin.weeye.view.activity.device.PasswordEditorActionListener2;

import app.util.DisplayUtils;
import app.callback13.SuccessCallback;
import app.alarm.ui.ActionRunnable;

public final class MessageDialog extends Dialog {
    public final int mode; // 21: confirm tip dialog, 22: video password dialog

    // Plain dialog with the given theme and mode
    public MessageDialog(Context context, int theme, int modeValue) {
        super(context, theme);
        // Modes 0 and 7 can only come from this constructor. getInputText gives them their own
        // cases, and every other value takes its default path.
        this.mode = modeValue;
    }

    // Video password dialog
     public MessageDialog(Context context, SuccessCallback successCallback) {
        super(context);
        this.mode = 22;

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_video_pwd, null);
        
        TextView negativeButton = layout.findViewById(R.id.negativeButton);
        TextView positiveButton = layout.findViewById(R.id.positiveButton);
        EditText editText = layout.findViewById(R.id.et_password);

        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so typed characters
        // are masked.
        editText.setInputType(129);

        // The keyboard action and the positive button get the same arguments, so each hands the
        // field, its layout and successCallback to its own handler.
        editText.setOnEditorActionListener(new PasswordEditorActionListener2(this, editText, context, layout, successCallback));
        negativeButton.setOnClickListener(new ActionClickListener(this, context, editText, successCallback));
        positiveButton.setOnClickListener(new PasswordDialogClickListener(this, editText, context, layout, successCallback));

        editText.postDelayed(new ActionRunnable(editText, 0), 200L);
        // Back and outside touches cannot close it; closing is left to code such as the button
        // listeners.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -2 is WRAP_CONTENT for both sides.
        params.height = -2;
        params.width = -2;
        window.setAttributes(params);
        setContentView(layout);
    }

    // Confirm tip dialog with a single action button
    public MessageDialog(Context context, CharSequence title, CharSequence message, CharSequence actionText,
                          final View.OnClickListener listener) {
        super(context, R.style.custom_dialog2);
        this.mode = 21;

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_sure_tip, null);
        
        TextView titleText = layout.findViewById(R.id.tv_title);
        TextView messageText = layout.findViewById(R.id.tv_content);
        TextView actionButton = layout.findViewById(R.id.btn);

        titleText.setText(title);
        messageText.setText(message);
        actionButton.setText(actionText);

        // The caller's listener is not attached directly; ClickDispatcher receives it together
        // with this dialog.
        actionButton.setOnClickListener(new ClickDispatcher(18, this, listener));
        setContentView(layout);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Context appContext = context;

        int screenWidth = DisplayUtils.getScreenWidth(appContext);

        // 70% of the screen width, truncated: a 1080 px screen gives 756 px. The height wraps the
        // content.
        params.width = (int) (screenWidth * 0.7);
        params.height = -2;
        window.setAttributes(params);
    }

    /**
     * Returns the trimmed text of the view with id message, or null when the content has none.
     * Mode 0 expects that view to be a NoCopyPasteEditText, so a plain EditText there fails the
     * cast. Mode 7 and all other modes share one path.
     */
    public String getInputText() {
        switch (mode) {
            case 0: { // NoCopyPasteEditText input
                NoCopyPasteEditText editText = findViewById(R.id.message);
                if (editText != null) {
                    Editable titleEditable = editText.getText();
                    String input_title = titleEditable.toString();
                    String trimmedInput = input_title.trim();
                    return trimmedInput;
                }
                break;
            }
            case 7: {
                EditText editText = findViewById(R.id.message);
                if (editText != null) {
                    String trimmedText = androidx.core.provider.OooO0o_2.OooO(editText);
                    return trimmedText;
                }
                break;
            }
            default: {
                EditText editText = findViewById(R.id.message);
                if (editText != null) {
                    String trimmedText = androidx.core.provider.OooO0o_2.OooO(editText);
                    return trimmedText;
                }
                break;
            }
        }
        
        return null;
    }

    /**
     * Puts the given text into the view with id message (the input that getInputText reads), e.g.
     * a scanned activation code; nothing happens if this dialog has no such view.
     */
    public void setInputText(String text) {
        TextView input = findViewById(R.id.message);
        if (input != null) {
            input.setText(text);
        }
    }

    /**
     * Assumes the content has a view with id message_tip; otherwise findViewById returns null and
     * setText throws. The text colour comes from color_FA2D21.
     */
    public void setTipText(String tipText) {
        TextView tipTextView = findViewById(R.id.message_tip);
        tipTextView.setText(tipText);
        Context context = getContext();
        int colorValue = context.getColor(R.color.color_FA2D21);
        tipTextView.setTextColor(colorValue);
    }
}
