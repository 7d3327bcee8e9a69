/*
 * Fills a ContentDialogBuilder with the given texts and up to two optional buttons, then creates
 * and shows a dialog that the user cannot cancel.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrofen.base.view.widget.MessageDialog;

import popup.ContentDialogBuilder;

/**
 * Second copy of CommonUtils2, outside the build: showDetailDialog, which no file calls, built with
 * a `popup.ContentDialogBuilder` that exists nowhere.
 */
public final class CommonUtils2 {
    /**
     * Returns the dialog already shown, or null if building or showing it throws any Exception.
     */
    public static MessageDialog showDetailDialog(Context context, String title, String subText, String content, String buttonText,
                                                 String firstButton, DialogInterface.OnClickListener firstListener, String secondButton,
                                                 DialogInterface.OnClickListener secondListener) {
        try {
            ContentDialogBuilder builder = new ContentDialogBuilder(2);
            builder.context = context;
            builder.title = title;
            builder.buttonText = buttonText;
            builder.content = content;
            builder.subText = subText;
            // A null label skips both the label and its listener; firstButton goes into
            // secondButtonText and firstListener into buttonListener.
            if (firstButton != null) {
                builder.secondButtonText = firstButton;
                builder.buttonListener = firstListener;
            }
            // secondButton goes into extraAction with secondButtonListener, and neither is set
            // when it is null.
            if (secondButton != null) {
                builder.extraAction = secondButton;
                builder.secondButtonListener = secondListener;
            }
            MessageDialog messageDialog = builder.createDetail();
            // Neither a back press nor a touch outside the dialog dismisses it.
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.show();
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }
}
