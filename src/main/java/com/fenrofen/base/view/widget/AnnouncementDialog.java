/*
 * Builds an announcement dialog that shows given text with a single button. A touch outside does
 * not close the dialog. The Builder collects the text and a countdown flag, then create inflates
 * the layout, fills the text and wires the button. With the countdown on, the button counts 3, 2,
 * 1, 0 once per second before it turns into the dismiss button. Otherwise it is the dismiss button
 * at once.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AnnouncementDialog extends Dialog {

    public AnnouncementDialog(Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * Builder for an AnnouncementDialog
     */
    public static class Builder {
        /**
         * Countdown length in seconds. The timer emits SHOW_TIME + 1 values, so the count ends on
         * zero.
         */
        private static final int SHOW_TIME = 3;
        private Context context;
        private String content;
        /**
         * Defaults to true, so the countdown runs unless it is switched off.
         */
        private boolean isNeedShowTime = true;


        public Builder(Context context) {
            this.context = context;

        }

        /**
         * The resource text is read as a plain String; any styling markup is dropped.
         */
        public Builder setContent(int content) {
            this.content = context.getText(content).toString();
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setNeedShowTime(boolean isNeedShowTime) {
            this.isNeedShowTime = isNeedShowTime;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public AnnouncementDialog create() {
            AnnouncementDialog dialog = new AnnouncementDialog(context, R.style.PPSDialog);
            // With the countdown on, the button has no click listener until the countdown
            // completes, so the dialog cannot be closed early by the button or by an outside
            // touch.
            dialog.setCanceledOnTouchOutside(false);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null, false);
            ((TextView) layout.findViewById(R.id.content)).setText(content);
            final TextView cancel = layout.findViewById(R.id.cancel);
            if (isNeedShowTime) {
                // Shown right away, because the first tick reaches the main thread only after a
                // post.
                cancel.setText(String.valueOf(SHOW_TIME));
                // interval emits 0, 1, 2, 3 one second apart, starting immediately, and take(4)
                // stops after those. map turns them into 3, 2, 1, 0, and observeOn keeps every
                // TextView update on the main thread.
                Observable.interval(0, 1, TimeUnit.SECONDS).take(SHOW_TIME + 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> SHOW_TIME - aLong.intValue())
                        .subscribe(new Observer<Integer>() {
                            private Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so that onComplete can release the subscription.
                                this.disposable = d;
                            }

                            @Override
                            public void onNext(Integer integer) {
                                cancel.setText(String.valueOf(integer));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error takes the same path as completion, so the button still
                                // becomes dismissible.
                                onComplete();
                            }

                            @Override
                            public void onComplete() {
                                // Runs after the last count. It swaps the label and background,
                                // then installs the listener that closes the dialog.
                                disposable.dispose();
                                cancel.setText(R.string.alert_know);
                                cancel.setBackground(context.getResources().getDrawable(R.drawable.shape_dialog_announcement_save));
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
            } else {
                // This path gives the same final button state as onComplete, but without waiting.
                cancel.setText(R.string.alert_know);
                cancel.setBackground(context.getResources().getDrawable(R.drawable.shape_dialog_announcement_save));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
