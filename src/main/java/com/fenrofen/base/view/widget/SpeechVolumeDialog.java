/*
 * One Dialog class built three ways. The activity constructor shows dlg_speech with a volume
 * image, and the themed constructor sets no content. The ArrowClickListener constructor shows a
 * bottom sheet from dialog_delete_lock with three BindCheckListener buttons. volumeView holds the
 * ImageView in the first case and the listener in the third, so setVolumeLevel works only on a
 * dialog from the activity constructor; on the others its cast or call fails.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;

public final class SpeechVolumeDialog extends Dialog {
    public Object volumeView;  // Stores either the volume ImageView or the delete listener

    // Speech dialog showing the input volume
    public SpeechVolumeDialog(final FragmentActivity activity) {
        super(activity, R.style.dialog_speech_theme);
        
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dlg_speech, null);
        
        volumeView = (ImageView) view.findViewById(R.id.speech_volume);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        ColorDrawable transparentDrawable = new ColorDrawable(0);
        getWindow().setBackgroundDrawable(transparentDrawable);
        setCanceledOnTouchOutside(false);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, which
        // follows.
        requestWindowFeature(1);
        setContentView(view);
    }

    // Generic dialog with theme
    public SpeechVolumeDialog(final Context context, final int theme) {
        super(context, theme);
    }

    // Delete dialog with callback
    public SpeechVolumeDialog(Context context, ArrowClickListener listener) {
        super(context, R.style.custom_dialog2);
        
        // The listener is only kept in this field; this class never calls it.
        this.volumeView = listener;
        
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_delete_lock, null);
        
        // setCanceledOnTouchOutside(true) below overrides this, so outside taps and back both
        // close this dialog.
        setCanceledOnTouchOutside(false);
        requestWindowFeature(1);
        setContentView(layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pinned to the bottom at full width (-1 is MATCH_PARENT) with wrap-content height (-2).
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        
        View tvCancel = layout.findViewById(R.id.tv_cancel);
        // The three buttons share BindCheckListener and differ only by index 0, 1 and 2.
        tvCancel.setOnClickListener(new BindCheckListener(this, 0));
        
        View tvDeleteDevice = layout.findViewById(R.id.tv_delete_device);
        tvDeleteDevice.setOnClickListener(new BindCheckListener(this, 1));
        
        View tvDeleteAll = layout.findViewById(R.id.tv_delete_all);
        tvDeleteAll.setOnClickListener(new BindCheckListener(this, 2));
    }

    /**
     * Picks a drawable from volume / 10 using integer division: 45 gives band 4 and
     * speech_progress_3, 9 or less hides the image, and 90 and above use speech_progress_6.
     * Negative values truncate toward zero, so -5 hides the image and -15 (band -1) also gets
     * speech_progress_6.
     */
    public void setVolumeLevel(int volume) {
        ImageView volumeImageView = (ImageView) volumeView;
        volumeImageView.setVisibility(View.VISIBLE);
        
        // Each drawable covers a band of ten volume steps
        switch (volume / 10) {
            case 0:
                volumeImageView.setVisibility(View.INVISIBLE);
                return;
            case 1:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_1);
                return;
            case 2:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_2);
                return;
            case 3:
            case 4:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_3);
                return;
            case 5:
            case 6:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_4);
                return;
            case 7:
            case 8:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_5);
                return;
            default:
                volumeImageView.setBackgroundResource(R.drawable.speech_progress_6);
                return;
        }
    }
}
