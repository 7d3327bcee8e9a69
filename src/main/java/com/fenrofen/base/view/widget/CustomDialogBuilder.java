package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.callback11.ResultCallbackDispatcher;
import app.util.DisplayUtils;

/**
 * Builder for the common message dialog; set the public fields, then call build. countdownSeconds
 * greater than 0 needs handler to be set first.
 */
public final class CustomDialogBuilder {
    public final Context ownerContext;
    public String title;
    public String positiveText;
    public String negativeText;
    public CharSequence message;

    public View.OnClickListener tipClickListener;
    public String tipText;
    public ResultCallbackDispatcher countdownCallback;

    public int messageGravity = Gravity.CENTER;
    public int positiveColor = 0;
    public int messageColor = 0;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public int countdownSeconds = 0;
    public Handler handler;
    public View contentView;

    public CustomDialogBuilder(Context context) {
        ownerContext = context;
    }

    public MessageDialog build() {

        LayoutInflater infl = (LayoutInflater) ownerContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MessageDialog dialog = new MessageDialog(ownerContext,R.style.PPSDialog,5);
        // Outside taps never close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // set the common layout
        contentView = infl.inflate(R.layout.dialog_common, null);
        ((TextView) contentView.findViewById(R.id.title)).setText(title);

        if (positiveText != null) {
            ((TextView) contentView.findViewById(R.id.positiveButton)).setText(positiveText);
            if(positiveColor != 0)
                ((TextView) contentView.findViewById(R.id.positiveButton)).setTextColor(positiveColor);
            // Without a listener the button shows but does nothing on click.
            if (positiveListener != null) {
                contentView.findViewById(R.id.positiveButton).setOnClickListener(
                        new DialogButtonListener(this, dialog, 0));
            }
            // A lone positive button is widened to 150 dp; the negative branch does the same.
            if(negativeListener == null){
                ((TextView) contentView.findViewById(R.id.positiveButton)).setWidth(DisplayUtils.dpToPxInt(150, ownerContext));
            }
        } else {
            contentView.findViewById(R.id.positiveButton_layout).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            if(countdownSeconds > 0){
                ((TextView)contentView.findViewById(R.id.negativeButton)).setText(negativeText + "(" + countdownSeconds + "s)");
            }else {
                ((TextView) contentView.findViewById(R.id.negativeButton)).setText(negativeText);
            }
            if (negativeListener != null) {
                contentView.findViewById(R.id.negativeButton).setOnClickListener(
                        new DialogButtonListener(this, dialog, 1));
                if(positiveListener == null){
                    ((TextView) contentView.findViewById(R.id.negativeButton)).setWidth(DisplayUtils.dpToPxInt(150, ownerContext));
                }
            }
        } else {
            contentView.findViewById(R.id.negativeButton_layout).setVisibility(View.GONE);
        }

       // With neither button text the whole bottom bar is hidden.
       if(positiveText == null && negativeText == null){
           contentView.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
       }

        if ((message != null)) {
            ((TextView) contentView.findViewById(R.id.message)).setText(message);
            ((TextView) contentView.findViewById(R.id.message)).setGravity(messageGravity);
            if(messageColor != 0){
                ((TextView) contentView.findViewById(R.id.message)).setTextColor(messageColor);
            }
        }

        // Empty tip text counts as none and hides the tip view.
        if (!(tipText == null || tipText.isEmpty())) {
            contentView.findViewById(R.id.message_tip).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.message_tip)).setText(tipText);
            contentView.findViewById(R.id.message_tip).setOnClickListener(tipClickListener);
        }else{
            contentView.findViewById(R.id.message_tip).setVisibility(View.GONE);
        }

        dialog.setContentView(contentView);
        // Countdown starts when the dialog is built, not when it is shown.
        if(countdownSeconds > 0){
            if(countdownSeconds > 0){
                countdown((TextView)contentView.findViewById(R.id.negativeButton),countdownSeconds,negativeText);
            }
        }
        return dialog;
    }

    private void countdown(final TextView tv, final int countdownSeconds,final String title){
        // countdown posts at once, so the first tick runs on the handler's next loop.
        handler.post(new BaseActivity2(this, countdownSeconds, tv, title));
    }
}
