/*
 * Builds and shows modal dialogs from layout resources. The static factories each inflate a
 * layout, wire its buttons to the shared OnClickListener, and pass along the dialog plus any text
 * the user typed. They then show the dialog and return it so the caller can dismiss it later. The
 * showDialog and showConfirmDialog overloads all funnel into showCommonDialog, which hides the
 * negative button when it gets no negative listener. The instance part holds a top-anchored
 * notification dialog and two animation helpers, which read view fields that must be set before
 * they run.
 */
package com.fenrofen.base.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.BaseDialog;

public class DialogUtils {
    // 控制动画
    private int animDuration = 500;
    /**
     * Set by each showDialog(Activity) call, so it only refers to the most recently shown
     * notification dialog.
     */
    private Dialog dialog;
    private View dialogView;
    /**
     * View moved by startAnimLayout; it must be non-null before that method runs.
     */
    private RelativeLayout ll_up;
    /**
     * Its children are animated by startAnim; it must be non-null before that method runs.
     */
    private LinearLayout popListView;

    /**
     * Dismissable by back press or by touching outside. Width is 80% of the screen: a
     * 1080-pixel-wide screen gives 1080 * 8 / 10 = 864.
     */
    public void showDialog(Activity context) {
        dialog = new Dialog(context, R.style.dialog_top_notification);
        // 设置布局
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window w = dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.TOP;
            //此数值和上面position中的TOP共同作用，是整个布局垂直居顶部，值为负说明布局超出屏幕部分自动裁切
            lp.verticalMargin = -50;
            //宽度为屏幕的百分之80
            lp.width = getScreenPixelsWidth(context) * 8 / 10;
        }
        dialog.show();
    }

    /**
     * 获取屏幕宽度像素
     *
     * @param context
     * @return
     */
    private int getScreenPixelsWidth(Context context) {
        // Width in pixels of the display the context's resources describe, used for the 80% width
        // above.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 布局动画
    private void startAnimLayout() {
        // Keyframes 1, 0, 1 make ll_up dip and return: (1 - value) * 20 moves it 0, then 20, then
        // 0 pixels down. The overshoot near the end can push value past 1, so the offset briefly
        // turns slightly negative before settling.
        ValueAnimator translationAnim = ValueAnimator.ofFloat(1f, 0f, 1f);
        // 动画时间，可依实际调整
        translationAnim.setDuration(animDuration);
        translationAnim.setInterpolator(new OvershootInterpolator());
        translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ll_up.setTranslationY((1f - value) * 20);
            }
        });
        translationAnim.start();
    }

    // 控制动画
    private void startAnim() {
        // The first pass pushes every child 600 pixels down and hides it before any animation
        // starts. Without it, children with a later start delay would sit visible at rest while
        // they wait.
        int childCount = popListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = popListView.getChildAt(i);
            childView.setTranslationY(600);
            childView.setAlpha(0f);
        }
        long delay = 0;
        for (int i = 0; i < childCount; i++) {

            final View childView = popListView.getChildAt(i);

            // Value runs 1 to 0, so translation goes 600 to 0 and alpha 0 to 1. Start delays rise
            // by 100 ms per child: with four children they start at 0, 100, 200 and 300 ms, and
            // the last ends at 300 + 500 = 800 ms.
            ValueAnimator translationAnim = ValueAnimator.ofFloat(1f, 0f);
            // 动画时间，可依实际调整
            translationAnim.setDuration(animDuration);
            translationAnim.setInterpolator(new OvershootInterpolator());
            translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    childView.setTranslationY(value * 600);
                    childView.setAlpha(1f - value);
                }
            });


            //这里设置 延迟时间递增
            translationAnim.setStartDelay(delay);
            translationAnim.start();
            delay += 100;
        }
    }

    /**
     * Title and button labels keep their layout defaults. A null negative listener becomes a
     * dismiss-only one, so the negative button stays visible. The dialog is cancelable.
     */
    public static Dialog showDialog(final Context context, final CharSequence message, final OnClickListener positiveListener, final OnClickListener negativeListener) {
        return showCommonDialog(context, null, message, null, positiveListener, null, negativeListener == null ? new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, String... values) {
                dialog.dismiss();
            }
        } : negativeListener, true);
    }

    public static Dialog showDialog(final Context context, final CharSequence titleText, final CharSequence message, final CharSequence positiveButtonText, 
    final OnClickListener positiveListener, final CharSequence negativeButtonText, final OnClickListener negativeListener, final boolean cancelable) {
        // The same null-to-dismiss substitution means this overload never reaches the branch in
        // showCommonDialog that hides the negative button.
        return showCommonDialog(context, titleText, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener == null ? 
        new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, String... values) {
                dialog.dismiss();
            }
        } : negativeListener, cancelable);
    }

    public static Dialog showConfirmDialog(final Context context, final CharSequence message, final OnClickListener positiveListener) {
        return showConfirmDialog(context, null, message, positiveListener);
    }

    public static Dialog showConfirmDialog(final Context context, final CharSequence titleText, final CharSequence message, final OnClickListener positiveListener) {
        // Passes no negative listener, so showCommonDialog hides the negative button and its
        // divider, leaving one button.
        return showCommonDialog(context, titleText, message, null, positiveListener, null, null, true);
    }

    private static Dialog showCommonDialog(final Context context, final CharSequence titleText, final CharSequence message, final CharSequence positiveButtonText, final OnClickListener positiveListener,
                                           final CharSequence negativeButtonText, final OnClickListener negativeListener, final boolean cancelable) {
        // Returns null without building anything when the context is an Activity that is
        // finishing, so callers of every overload that funnels here must allow for a null result.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return null;
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_common, null);
        @SuppressLint("CutPasteId") TextView dialogTitle = (TextView) contentView.findViewById(R.id.tvDialogTitle);
        TextView dialogMessage = (TextView) contentView.findViewById(R.id.tvDialogMessage);
        View linearNegativeButton = contentView.findViewById(R.id.layoutNegativeButton);
        TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        TextView dividingLineText = (TextView) contentView.findViewById(R.id.dividingLine);
        TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        // A null or empty text leaves the label the layout defines, so only non-empty arguments
        // override it.
        if (!TextUtils.isEmpty(titleText))
            dialogTitle.setText(titleText);
        if (!TextUtils.isEmpty(message))
            dialogMessage.setText(message);
        if (!TextUtils.isEmpty(negativeButtonText))
            negativeButton.setText(negativeButtonText);
        if (!TextUtils.isEmpty(positiveButtonText))
            positiveButton.setText(positiveButtonText);
        // The negative listener gets the dialog and a single empty string. Without a listener, the
        // whole button container and the divider are removed from layout rather than left blank.
        if (negativeListener != null)
            negativeButton.setOnClickListener(v -> negativeListener.onClick(dialog, ""));
        else {
            linearNegativeButton.setVisibility(View.GONE);
            dividingLineText.setVisibility(View.GONE);
        }
        // A supplied positive listener must dismiss the dialog itself; only the null case
        // dismisses here.
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        // The cancelable flag decides whether the back key can close the dialog.
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        // Both dimensions are set to wrap content and written back with setAttributes before
        // setContentView and show.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    public static Dialog showPackageDialog(final Context context, final OnClickListener positiveListener, final boolean cancelable) {
        // Returns null, like showCommonDialog, when the Activity is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return null;
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_package, null);
        @SuppressLint("CutPasteId") final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        // The negative button only ever dismisses; there is no parameter for a negative callback.
        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    public static Dialog showRelayDialog(final Context context, final OnClickListener linkListener, final OnClickListener positiveListener,
                                         final OnClickListener negativeListener, final boolean cancelable) {
        // Returns null when the Activity is finishing. The link text, negative and positive
        // buttons each call their own listener, or just dismiss when that listener is null.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return null;
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_relay, null);
        final TextView link = (TextView) contentView.findViewById(R.id.tvDialogLink);
        final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        link.setOnClickListener(v -> {
            if (linkListener != null)
                linkListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    /**
     * The positive listener receives one value, the input field's current text. The title is set
     * even when null or empty. The dialog is always cancelable.
     */
    public static Dialog showInputDialog(final Context context, final String title, final OnClickListener positiveListener, final OnClickListener negativeListener) {
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_input, null);
        final TextView dialogTitle = (TextView) contentView.findViewById(R.id.tvDialogTitle);
        final EditText input = (EditText) contentView.findViewById(R.id.edtInput);
        final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        dialogTitle.setText(title);
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog, input.getEditableText().toString());
            else
                dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    public static BaseDialog showPwdDialog(final Context context, final String title, String tips, final OnClickListener positiveListener, final OnClickListener negativeListener) {
        // Returns a BaseDialog and stores the tvTips view in its tipView field, so code holding
        // the returned dialog can reach that view. The dialog is not cancelable, so it closes only
        // through its buttons or the caller.
        final BaseDialog dialog = new BaseDialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_pwd, null);
        final TextView dialogTitle = (TextView) contentView.findViewById(R.id.tvDialogTitle);
        final TextView tipsTv = contentView.findViewById(R.id.tvDes);
        dialog.tipView = contentView.findViewById(R.id.tvTips);
        final EditText password = (EditText) contentView.findViewById(R.id.edtPassword);
        final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        if (!TextUtils.isEmpty(title))
            dialogTitle.setText(title);
        // A null or empty tips string keeps the description text from the layout.
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setText(tips);
        }
        positiveButton.setOnClickListener(v -> {
            // The positive listener receives the typed password as its only value.
            if (positiveListener != null)
                positiveListener.onClick(dialog, password.getEditableText().toString());
            else
                dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }


    public static Dialog showInputOnvif(final Context context, final OnClickListener positiveListener, final OnClickListener negativeListener) {
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_util_input_onvif, null);
        final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);
        final EditText account = contentView.findViewById(R.id.edtAccount);
        final EditText pwd = contentView.findViewById(R.id.edtPwd);

        // The positive listener receives two values in order: values[0] is the account and
        // values[1] the password.
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog, account.getEditableText().toString(), pwd.getEditableText().toString());
            else
                dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick(dialog, "");
            else
                dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    /**
     * Both listeners are called with no values, so the varargs array they get is empty. The dialog
     * is not cancelable.
     */
    public static Dialog showAlarmFrequent(final Context context, final String title, final OnClickListener positiveListener, final OnClickListener negativeListener) {
        @SuppressLint("InflateParams") final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_frequent, null);
        final TextView dialogTitle = (TextView) contentView.findViewById(R.id.tvDialogTitle);
        final TextView negativeButton = (TextView) contentView.findViewById(R.id.negativeButton);
        final TextView positiveButton = (TextView) contentView.findViewById(R.id.positiveButton);

        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick(dialog);
            else
                dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick(dialog);
            else
                dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        dialog.show();
        return dialog;
    }

    /**
     * Used by every dialog here. The values carry what was typed: one empty string for plain
     * buttons, one entry for the input and password dialogs, two for the account dialog, and none
     * for the alarm dialog. Whenever a listener is supplied, the dialog does not dismiss itself,
     * so the listener must do so.
     */
    public interface OnClickListener {
        void onClick(DialogInterface dialog, String... values);
    }

}
