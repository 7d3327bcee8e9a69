/*
 * Builds and shows the app's modal dialogs through static helpers. Each helper inflates a layout
 * into a Dialog, fills its text views only when the given text is non-empty, and wires button
 * clicks to listener objects that receive the caller's callback and the dialog. It then sizes the
 * window and shows the dialog. Most helpers first return early, or return null, when the context
 * is an Activity that is finishing. Several thin wrappers delegate to showCommonDialog or
 * showLayoutDialog with a fixed layout and empty texts. No state is shared between calls, so every
 * call creates a fresh dialog.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.CameraCountDownTimer;
import com.dormelin.weeye.view.adapter.CameraActionListener;
import com.dormelin.weeye.view.fragment.AiSummaryListCallback;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.dialog2.StringResultListener;
import app.dialog2.TimePickerDialog2;
import app.dialog2.TimePickerDialog3;
import app.encoding.StringFormatter;
import app.text2.ConfigHandler;
import app.ui.adapter.SettingAiAdapter;
import app.ui.click.ClickDispatchListener;

/**
 * Holds only static builders and is abstract, so callers use DialogUtils.showX directly rather
 * than an instance.
 */
public abstract class DialogUtils {

    /**
     * Shows a single-button message on the dialog_util_common layout. textColor goes to
     * TextView.setTextColor, so it must be a colour int such as 0xFF2196F3, not a resource id. The
     * negative row and the divider are hidden, and the dialog is cancelable, so the back key can
     * also close it.
     */
    public static void showColoredMessageDialog(int textColor, Context context, String title, String message) {
        // Showing a window for an Activity that is finishing can fail, so the call is dropped; a
        // non-Activity context skips this check entirely.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // R.style.PPSDialog is the theme used by every builder here except the two time pickers
        // near the end.
        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_common, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        View layoutNegativeButton = inflate.findViewById(R.id.layoutNegativeButton);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView dividingLine = inflate.findViewById(R.id.dividingLine);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the layout's own
        // title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(null)) {
            negativeButton.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            positiveButton.setText(null);
        }

        // Only the positive button is recoloured; its label keeps the text the layout defines.
        positiveButton.setTextColor(textColor);
        layoutNegativeButton.setVisibility(View.GONE);
        dividingLine.setVisibility(View.GONE);
        // This listener gets the dialog and a fixed int but no ChoiceDialogListener, so the caller
        // receives no callback when the button is pressed.
        positiveButton.setOnClickListener(new DialogButtonClickListener(dialog, 9));
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT in both directions sizes the dialog to its inflated content rather than to
        // the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window, the adjusted params, the dialog and the inflated view are passed to
        // StringFormatter.showDialog as the final step, where other builders call setAttributes,
        // setContentView and show themselves.
        StringFormatter.showDialog(window, lp, dialog, inflate);
    }

    /**
     * Shows a non-cancelable guide that lists aiTypeInfoList in a two-column grid, with a single
     * buy button routed to bleSessionListener. The list reference is handed to the adapter as-is,
     * so any later change to it must follow the usual RecyclerView notify rules.
     */
    public static void showAiGuideDialog(Context context, ArrayList aiTypeInfoList, ChoiceDialogListener bleSessionListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_ai_guide, null);
        TextView tvBuy = inflate.findViewById(R.id.tvBuy);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        // The adapter's context and items fields are assigned directly before setAdapter, so the
        // first layout pass already sees them.
        SettingAiAdapter aiAdapter = new SettingAiAdapter();
        aiAdapter.context = context;
        aiAdapter.items = aiTypeInfoList;
        // Span count 2 means that five items, for example, lay out as rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(aiAdapter);

        // The buy button is the only view wired here, and the dialog is not cancelable, so this
        // button is the only exit this method provides.
        tvBuy.setOnClickListener(new DialogActionClickListener(bleSessionListener, dialog, 2));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Shows the full-width AI policy dialog: OK reports to bleSessionListener, while the delete
     * icon gets only the dialog. The dialog can't be dismissed with the back key.
     */
    public static void showAiPolicyDialog(Context context, ChoiceDialogListener bleSessionListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_ai_policy, null);
        TextView tvOk = inflate.findViewById(R.id.tvOk);
        ImageView ivDelete = inflate.findViewById(R.id.ivDelete);
        // OK starts disabled and is handed to a CameraCountDownTimer that is started at once;
        // nothing in this method enables it again.
        tvOk.setEnabled(false);
        CameraCountDownTimer countDownTimer = new CameraCountDownTimer(tvOk, context);
        countDownTimer.start();

        tvOk.setOnClickListener(new DialogButtonClickListener2(bleSessionListener, dialog, 20));
        // This listener gets only the dialog, so closing through the delete icon gives the caller
        // no callback.
        ivDelete.setOnClickListener(new DialogButtonClickListener(dialog, 15));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The null check skips sizing when no window exists; MATCH_PARENT width makes this dialog
        // span the screen, unlike the WRAP_CONTENT width of most builders here.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Shows a two-button alarm dialog with its title taken from description. The positive button
     * reports to okListener and the negative one to cancelListener. No finishing-Activity check
     * runs here, so the caller must only call it while the context can host a window.
     */
    public static void showFrequentAlarmDialog(Context context, String description,
                                               ChoiceDialogListener okListener, ChoiceDialogListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_frequent, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvNegativeButton = inflate.findViewById(R.id.negativeButton);
        TextView tvPositiveButton = inflate.findViewById(R.id.positiveButton);
        // An empty description keeps the title text that dialog_alarm_frequent defines.
        if (!TextUtils.isEmpty(description)) {
            tvDialogTitle.setText(description);
        }
        tvPositiveButton.setOnClickListener(new DialogButtonClickListener2(okListener, dialog, 3));
        tvNegativeButton.setOnClickListener(new DialogButtonClickListener2(cancelListener, dialog, 4));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Builds a two-button dialog on dialog_util_baby and returns it so the caller can dismiss it
     * later. It returns null when the Activity is finishing, so callers must null-check the
     * result.
     */
    public static Dialog showBabyDialog(Context context, String title, String message, String positiveText,
                                        String negativeText, ChoiceDialogListener positiveListener, ChoiceDialogListener negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_baby, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        View layoutNegativeButton = inflate.findViewById(R.id.layoutNegativeButton);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        // Empty button texts keep the layout's labels; for example, negativeText = null shows the
        // label that dialog_util_baby defines.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        // Both buttons always get listeners, even when the matching ChoiceDialogListener is null;
        // each listener holds the same dialog instance that is returned below.
        negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 16));
        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 17));
        // Not cancelable, so the back key doesn't dismiss the dialog; only the buttons or the
        // caller's reference can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * A general one- or two-button dialog that several wrappers delegate to. Title and message are
     * CharSequence, so styled text such as a SpannableString keeps its spans. Whether the negative
     * button shows depends only on negativeListener, not on negativeText: text with a null
     * listener still hides it.
     */
    public static Dialog showCommonDialog(Context context, CharSequence title, CharSequence message,
                                          CharSequence positiveText, ChoiceDialogListener positiveListener,
                                          String negativeText, ChoiceDialogListener negativeListener, boolean cancelable) {
        // Returns null instead of a dialog here, and wrappers like showSimpleDialog pass that null
        // on to their callers.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_common, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        View layoutNegativeButton = inflate.findViewById(R.id.layoutNegativeButton);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView dividingLine = inflate.findViewById(R.id.dividingLine);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        // For example, showSimpleDialog passes negativeListener = null, so layoutNegativeButton
        // and dividingLine go GONE and only the positive button remains.
        if (negativeListener != null) {
            negativeButton.setOnClickListener(new DialogActionClickListener(negativeListener, dialog, 4));
        } else {
            layoutNegativeButton.setVisibility(View.GONE);
            dividingLine.setVisibility(View.GONE);
        }

        // The positive button is wired even when positiveListener is null. When positiveText is
        // null or empty, as from showSimpleDialog, the button keeps its layout label.
        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 0));
        // The caller's flag decides whether the back key dismisses the dialog; both wrappers below
        // pass true.
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * The same two-button shape on dialog_util_baby2. A null negativeListener hides only the
     * negative button view, since this method looks up no separate row or divider. The dialog is
     * never cancelable, and the result is null when the Activity is finishing.
     */
    public static Dialog showBabySecondDialog(Context context, String title, String message, String positiveText,
                                              String negativeText, ChoiceDialogListener positiveListener, ChoiceDialogListener negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_baby2, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        // The negative listener is attached only when one is given; otherwise the button is
        // hidden, so a visible negative button always has a handler.
        if (negativeListener != null) {
            negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 5));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 6));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * Shows a dialog with a title, content and an optional notice line. Both buttons are always
     * wired, whatever their listeners are, and the dialog is not cancelable.
     */
    public static void showNoticeDialog(Context context, String title, String content, String notice, String negativeText,
                                        ChoiceDialogListener negativeListener, String positiveText, ChoiceDialogListener positiveListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_common_3, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvNotice = inflate.findViewById(R.id.tvNotice);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView dividingLine = inflate.findViewById(R.id.dividingLine);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // The null check skips the notice for a layout that lacks tvNotice instead of throwing.
        // notice = "Offline" makes tvNotice VISIBLE with that text; an empty notice leaves the
        // visibility dialog_util_common_3 declares.
        if (!TextUtils.isEmpty(notice) && tvNotice != null) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 23));
        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 24));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
    }

    /**
     * Cancelable one-button dialog: the null positive text keeps the layout label, and the null
     * negative text and listener make showCommonDialog hide the negative row. Returns that
     * method's result, which is null when the Activity is finishing.
     */
    public static Dialog showSimpleDialog(Context context, String title, String message, ChoiceDialogListener listener) {
        return showCommonDialog(context, title, message, null, listener, null, null, true);
    }

    /**
     * Same as showSimpleDialog but with a custom button label; the returned dialog is discarded,
     * so the caller cannot dismiss it in code.
     */
    public static void showTipDialogWithNotice(Context context, String title, String message,
                                               String buttonText, ChoiceDialogListener listener) {
        showCommonDialog(context, title, message, buttonText, listener, null, null, true);
    }

    /**
     * Core builder for the confirm and tip family. layoutRes must provide tvTitle, tvContent and
     * tvOk, which are used without null checks; tvNotice, tvOk2, layoutClose and ivClose are
     * optional and skipped when absent. Unlike the builders that use StringFormatter, it sets the
     * window params, content view and show call itself.
     */
    public static Dialog showLayoutDialog(Context context, CharSequence title, CharSequence content, CharSequence notice,
                                          CharSequence positiveButtonText, ChoiceDialogListener positiveButtonListener,
                                          String negativeButtonText, ChoiceDialogListener negativeButtonListener,
                                          ChoiceDialogListener cancelListener, @LayoutRes int layoutRes) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        // Inflated with a null parent, so the root view's XML layout params are not applied; the
        // window size set below governs the dialog's size.
        View inflate = LayoutInflater.from(context).inflate(layoutRes, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvNotice = inflate.findViewById(R.id.tvNotice);
        TextView positiveButton = inflate.findViewById(R.id.tvOk);
        TextView negativeButton = inflate.findViewById(R.id.tvOk2);
        View layoutClose = inflate.findViewById(R.id.layoutClose);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // Wrappers such as showConfirmDialog pass "" here, so the positive button keeps the label
        // from its layout.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setText(positiveButtonText);
        }
        if (!TextUtils.isEmpty(notice) && tvNotice != null) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        }

        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveButtonListener, dialog, 12));
        // The second button becomes VISIBLE only when negativeButtonText has text, and otherwise
        // stays as the layout declares. Its listener is attached whenever the view exists, even
        // for a null listener. Every wrapper in this class passes null for both values.
        if (negativeButton != null) {
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeButton.setText(negativeButtonText);
                negativeButton.setVisibility(View.VISIBLE);
            }
            negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeButtonListener, dialog, 15));
        }
        // The close row appears only when a cancelListener is given and the layout has both
        // layoutClose and ivClose; showConfirmDialog passes null, so it never turns the row on.
        if (cancelListener != null && layoutClose != null && ivClose != null) {
            layoutClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new DialogButtonClickListener2(cancelListener, dialog, 22));
        }

        // Never cancelable, so the buttons and the optional close icon are the only ways to
        // dismiss the dialog from the UI.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // The content view is set after the window params and just before show, so the dialog
        // appears with its final layout and size.
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Single-action confirm on dialog_util_confirm_4_1. The empty notice and button text keep the
     * layout's own notice visibility and label, and the null cancel listener leaves the close row
     * as the layout declares it. The returned dialog is dropped.
     */
    public static void showConfirmDialog(Context context, String title, String message, ChoiceDialogListener listener) {
        showLayoutDialog(context, title, message, "", "", listener,
                null, null, null, R.layout.dialog_util_confirm_4_1);
    }

    /**
     * Like showLayoutDialog on dialog_util_confirm_5_1, but the second button is hidden outright
     * when secondButtonText is empty. It gets a listener only when cancelListener is non-null, so
     * a visible second button with a null cancelListener has no click handler set here.
     */
    public static void showTwoButtonConfirmDialog(Context context, String title, String message, String okButtonText,
                                                  String secondButtonText, ChoiceDialogListener okBtnListener, ChoiceDialogListener cancelListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_confirm_5_1, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvNotice = inflate.findViewById(R.id.tvNotice);
        TextView positiveButton = inflate.findViewById(R.id.tvOk);
        TextView negativeButton = inflate.findViewById(R.id.tvOk2);
        View layoutClose = inflate.findViewById(R.id.layoutClose);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(okButtonText)) {
            positiveButton.setText(okButtonText);
        }
        // For example, secondButtonText = null sets tvOk2 to GONE and leaves only the OK button.
        if (!TextUtils.isEmpty(secondButtonText)) {
            negativeButton.setText(secondButtonText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty("") && tvNotice != null) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("");
        }

        // OK is wired even when okBtnListener is null, as in the other builders.
        positiveButton.setOnClickListener(new DialogButtonClickListener2(okBtnListener, dialog, 28));
        if (cancelListener != null && negativeButton != null) {
            negativeButton.setOnClickListener(new DialogActionClickListener(cancelListener, dialog, 1));
        }

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Maps description to the title and message to the content on dialog_util_confirm_5, showing
     * the close icon when closeListener is non-null. Returns showLayoutDialog's dialog, or null
     * when the Activity is finishing.
     */
    public static Dialog showConfirmDialogWithResult(Context context, String description, String message, String notice,
                                                     String buttonText, ChoiceDialogListener okListener, ChoiceDialogListener closeListener) {
        return showLayoutDialog(context, description, message, notice, buttonText, okListener, null, null, closeListener, R.layout.dialog_util_confirm_5);
    }

    /**
     * Confirm dialog that includes the checkbox ck_no_tip. Each button's
     * CheckBoxDialogClickListener receives that checkbox, so the box's state can be read when the
     * button is clicked. Only baseActivity.isFinishing is checked, so baseActivity must be
     * non-null.
     */
    public static void showNoTipConfirmDialog(BaseActivity baseActivity, String title, String message,
                                              String buttonText, ChoiceDialogListener closeListener, ChoiceDialogListener okListener) {
        if (baseActivity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(baseActivity, R.style.PPSDialog);
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_util_confirm_5_1_3, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvNotice = inflate.findViewById(R.id.tvNotice);
        TextView tvOk = inflate.findViewById(R.id.tvOk);
        TextView tvOk2 = inflate.findViewById(R.id.tvOk2);
        View layoutClose = inflate.findViewById(R.id.layoutClose);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        CheckBox ck_no_tip = inflate.findViewById(R.id.ck_no_tip);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // A message that contains '[' or ']' is not shown. "Alarm [on]" leaves tvContent with its
        // layout text, while "Alarm on" is displayed.
        if (!TextUtils.isEmpty(message) && !message.contains("[") && !message.contains("]")) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            tvOk.setText(buttonText);
        }

        if (!TextUtils.isEmpty("") && tvNotice != null) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("");
        }

        // tvOk is paired with closeListener and tvOk2 with okListener. The two calls differ in
        // argument order (listener first, or checkbox first), which selects different
        // CheckBoxDialogClickListener constructors.
        tvOk.setOnClickListener(new CheckBoxDialogClickListener(closeListener, ck_no_tip, dialog));

        // When the layout lacks tvOk2, okListener is never wired and only tvOk has a handler.
        if (tvOk2 != null) {
            tvOk2.setOnClickListener(new CheckBoxDialogClickListener(ck_no_tip, okListener, dialog));
        }

        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Tip dialog on dialog_util_tip_9, whose close icon appears when cancelListener is non-null
     * and the layout has layoutClose and ivClose. The result is dropped.
     */
    public static void showTipDialog(Context context, String title, String message,
                                     ChoiceDialogListener okListener, ChoiceDialogListener cancelListener) {
        showLayoutDialog(context, title, message, "", "", okListener, null, null, cancelListener, R.layout.dialog_util_tip_9);
    }

    /**
     * The same tip shape on dialog_util_tip_9_2 for a FragmentActivity, with cancelListener null
     * so no close row is turned on. Returns the dialog, or null when the activity is finishing.
     */
    public static Dialog showFragmentTipDialog(FragmentActivity activity, String title, String message, ChoiceDialogListener okListener) {
        return showLayoutDialog(activity, title, message, "", "", okListener, null, null, null, R.layout.dialog_util_tip_9_2);
    }

    /**
     * message becomes the title and secondMessage the content on dialog_util_tip_9_1; buttonText
     * relabels tvOk only when it is non-empty.
     */
    public static void showTipWithHintDialog(Context context, String message, String secondMessage,
                                             String buttonText, ChoiceDialogListener okListener) {
        showLayoutDialog(context, message, secondMessage, "", buttonText, okListener, null, null, null, R.layout.dialog_util_tip_9_1);
    }

    /**
     * Confirm dialog on dialog_util_confirm_5 that lets the caller post-process the content view
     * through action.apply. When message is empty, action is never invoked. The close row becomes
     * visible whenever the layout has it, even for a null cancelListener.
     */
    public static void showFormattedConfirmDialog(Context context, String title, String message, String buttonText,
                                                  ChoiceDialogListener okListener, ChoiceDialogListener cancelListener,
                                                  MultiViewAction action) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_confirm_5, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView positiveButton = inflate.findViewById(R.id.tvOk);
        View layoutClose = inflate.findViewById(R.id.layoutClose);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
            // Runs after setText, so the action works on the final text. action must be non-null
            // whenever message is non-empty, or this line throws.
            action.apply(tvContent);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            positiveButton.setText(buttonText);
        }

        positiveButton.setOnClickListener(new DialogButtonClickListener2(okListener, dialog, 25));
        // Unlike showLayoutDialog, the close row's visibility does not depend on a listener being
        // present.
        if (layoutClose != null && ivClose != null) {
            layoutClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new DialogButtonClickListener2(cancelListener, dialog, 26));
        }

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Two-button dialog on dialog_util_pet that returns the dialog, or null when the Activity is
     * finishing. A null negativeListener hides the negative button.
     */
    public static Dialog showPetDialog(Context context, String title, String message, String positiveText,
                                       String negativeText, ChoiceDialogListener positiveListener,
                                       ChoiceDialogListener negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_pet, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        ImageView closeButton = inflate.findViewById(R.id.closeButton);
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if (negativeListener != null) {
            negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 7));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 8));
        // The close icon gets a listener that takes only the dialog and is then hidden, so it
        // stays GONE when the dialog appears.
        closeButton.setOnClickListener(new DialogButtonClickListener(dialog, 8));
        closeButton.setVisibility(View.GONE);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * Two-button dialog on dialog_util_common_2 whose content view has the id tContent. Both tvOk
     * and tvCancel always get listeners, so a null listener is passed to
     * DialogButtonClickListener2 as-is.
     */
    public static void showTwoOptionDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, ChoiceDialogListener positiveListener, ChoiceDialogListener negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_common_2, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tContent);
        TextView tvOk = inflate.findViewById(R.id.tvOk);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            tvOk.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            tvCancel.setText(negativeText);
        }

        tvOk.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 1));
        tvCancel.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 2));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
    }

    /**
     * One-button dialog on dialog_util_copy whose OK button routes okListener through
     * DialogActionClickListener; an empty title or message falls back to the layout text.
     */
    public static void showCopyDialog(Context context, String title, String message, ChoiceDialogListener okListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_copy, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvOk = inflate.findViewById(R.id.tvOk);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }

        tvOk.setOnClickListener(new DialogActionClickListener(okListener, dialog, 3));
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Fixed-content dialog: the bind button and the cancel icon both get listeners that take only
     * the dialog, so the caller gets no callback and nothing is returned.
     */
    public static void showNoRepurchaseDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_no_repurchase, null);
        TextView tvBind = inflate.findViewById(R.id.tvBind);
        ImageView ivCancel = inflate.findViewById(R.id.ivCancel);

        tvBind.setOnClickListener(new DialogButtonClickListener(dialog, 5));
        ivCancel.setOnClickListener(new DialogButtonClickListener(dialog, 7));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Only tvBind reports to listener. The cancel icon's listener takes only the dialog, so
     * closing that way doesn't notify the caller.
     */
    public static void showPay4gSuccessDialog(Context context, String title, String message,
                                              ChoiceDialogListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_pay_4g_success, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvBind = inflate.findViewById(R.id.tvBind);
        ImageView ivCancel = inflate.findViewById(R.id.ivCancel);

        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }

        tvBind.setOnClickListener(new DialogButtonClickListener2(listener, dialog, 29));
        ivCancel.setOnClickListener(new DialogButtonClickListener(dialog, 19));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Tip on dialog_pet_new_feed_tip that returns the dialog, or null when the Activity is
     * finishing. closeable = false hides the close icon, which otherwise gets a listener that
     * takes only the dialog.
     */
    public static Dialog showValviViaTipDialog(Context context, String title, String message,
                                              String positiveText, ChoiceDialogListener positiveListener,
                                              String negativeText, ChoiceDialogListener negativeListener, boolean closeable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pet_new_feed_tip, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = inflate.findViewById(R.id.tvDialogMessage);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        ImageView closeButton = inflate.findViewById(R.id.closeButton);

        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }

        // An empty negativeText hides the negative button, but its listener below is still
        // attached to the hidden view.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        negativeButton.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 18));
        positiveButton.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 19));
        closeButton.setOnClickListener(new DialogButtonClickListener(dialog, 14));
        if (!closeable) {
            closeButton.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * Shows the single-button empty-food notice with its image chosen from cameraInfo. The
     * button's listener takes only the dialog, so the caller is not notified.
     */
    public static Dialog showPetEmptyFoodDialog(Context context, CameraInfo cameraInfo) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pet_empty_food_tip, null);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        ImageView messageImage = inflate.findViewById(R.id.ivDialogMessage);
        positiveButton.setOnClickListener(new DialogButtonClickListener(dialog, 6));
        // When CameraInfoUtils.hasPetDetect(cameraInfo) is true the image is ic_pet_b3t, otherwise
        // ic_pet_food_empty.
        messageImage.setImageResource(CameraInfoUtils.hasPetDetect(cameraInfo) ? R.drawable.ic_pet_b3t : R.drawable.ic_pet_food_empty);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, lp, dialog, inflate);
        return dialog;
    }

    /**
     * Takes a BaseActivity and checks only its isFinishing. The message becomes the label of the
     * button tvOk2, and an empty message hides that button.
     */
    public static Dialog showProgressDialog(BaseActivity baseActivity, String title, String message,
                                            ChoiceDialogListener okListener) {
        if (baseActivity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(baseActivity, R.style.PPSDialog);
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_util_progress, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        SeekBar sb_progress = inflate.findViewById(R.id.sb_progress);
        TextView tvOk2 = inflate.findViewById(R.id.tvOk2);
        View layoutClose = inflate.findViewById(R.id.layoutClose);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // With an empty message, tvOk2 is GONE and the dialog is not cancelable, so the dialog has
        // no visible action from this method; keep the returned dialog to dismiss it.
        if (!TextUtils.isEmpty(message)) {
            tvOk2.setText(message);
        } else {
            tvOk2.setVisibility(View.GONE);
        }

        if (tvOk2 != null) {
            tvOk2.setOnClickListener(new DialogButtonClickListener2(okListener, dialog, 21));
        }

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Password prompt built as a SpeechVolumeDialog, whose volumeView field holds tvTips. The
     * positive button's CameraActionListener receives listener, the EditText and the dialog, so
     * the entered text is reachable when it is clicked. The negative button dispatches to handler
     * through ClickDispatchListener. No finishing check runs, and the dialog is returned.
     */
    public static SpeechVolumeDialog showPasswordDialog(Context context, ChoiceDialogListener listener, ConfigHandler handler) {
        String title = null;
        String description = null;
        SpeechVolumeDialog dialog = new SpeechVolumeDialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_pwd, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvDes = inflate.findViewById(R.id.tvDes);
        // volumeView is assigned before show, so code using it on the returned dialog finds the
        // tips view.
        dialog.volumeView = inflate.findViewById(R.id.tvTips);
        EditText edtPassword = inflate.findViewById(R.id.edtPassword);
        TextView tvNegative = inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);

        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDes.setText(description);
        }
        positiveButton.setOnClickListener(new CameraActionListener(listener, edtPassword, dialog, 20));
        tvNegative.setOnClickListener(new ClickDispatchListener(8, handler, dialog));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a full-width dialog with an icon loaded from imageUrl (ic_default_ipc is passed as the
     * default drawable) and the given name. OK reports to okListener, while the delete icon's
     * listener takes only the dialog.
     */
    public static void showPasswordAuthorizationDialog(Context context, String imageUrl, String name, ChoiceDialogListener okListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_pwd_authorization, null);
        ImageView ivIcon = inflate.findViewById(R.id.ivIcon);
        TextView tvName = inflate.findViewById(R.id.tvName);
        TextView tvOk = inflate.findViewById(R.id.tvOk);
        ImageView ivDelete = inflate.findViewById(R.id.ivDelete);

        CommonUtils3.loadImageWithRadius(ivIcon, imageUrl, R.drawable.ic_default_ipc);
        // name is set unconditionally; TextView.setText(null) displays empty text.
        tvName.setText(name);
        tvOk.setOnClickListener(new DialogButtonClickListener2(okListener, dialog, 27));
        ivDelete.setOnClickListener(new DialogButtonClickListener(dialog, 16));
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Same icon and name header as the authorization dialog, plus a password field. The cancel
     * button's listener takes only the dialog, and the dialog is full-width and not cancelable.
     */
    public static void showPasswordUpdateDialog(Context context, String imageUrl, String name, ChoiceDialogListener okListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_pwd_update, null);
        ImageView ivIcon = inflate.findViewById(R.id.ivIcon);
        TextView tvName = inflate.findViewById(R.id.tvName);
        CommonUtils3.loadImageWithRadius(ivIcon, imageUrl, R.drawable.ic_default_ipc);
        tvName.setText(name);
        EditText edtPassword = (EditText) inflate.findViewById(R.id.edtPassword);
        TextView tvCancel = inflate.findViewById(R.id.negativeButton);
        TextView tvOk = inflate.findViewById(R.id.positiveButton);

        // CameraActionListener receives okListener together with the EditText, so the field's
        // content is reachable when OK is clicked.
        tvOk.setOnClickListener(new CameraActionListener(okListener, edtPassword, dialog, 22));
        tvCancel.setOnClickListener(new DialogButtonClickListener(dialog, 13));

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Only the positive button reports to okListener; the negative button and the cancel icon both
     * get listeners that take only the dialog.
     */
    public static void showRepurchaseTipsDialog(BaseActivity activity, ChoiceDialogListener okListener) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.PPSDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_util_repurchase_tips, null);
        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
        ImageView cancelButton = inflate.findViewById(R.id.ivCancel);

        positiveButton.setOnClickListener(new DialogActionClickListener(okListener, dialog, 0));
        negativeButton.setOnClickListener(new DialogButtonClickListener(dialog, 20));
        cancelButton.setOnClickListener(new DialogButtonClickListener(dialog, 21));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Configures a TimePickerDialog3 purely by assigning fields, all before show(). Any exception
     * during construction, setup or show is caught and null is returned, so callers must
     * null-check.
     */
    public static TimePickerDialog3 showBottomDialog(Context context, int timeType, int selectedDay, long currentTime, StringResultListener listener) {
        try {
            TimePickerDialog3 dialog = new TimePickerDialog3(context, R.style.DialogBottom);
            // These int arrays, timeType and selectedDay are handed to the dialog unchanged; what
            // they mean is defined by TimePickerDialog3.
            dialog.dateTypes = new int[]{0, 1, 2};
            dialog.hourTypes = new int[]{3, 4};
            dialog.fullTypes = new int[]{3};
            dialog.hostContext = context;
            dialog.dateType = timeType;
            dialog.selectedTab = selectedDay;
            dialog.maxMillis = currentTime;
            dialog.resultListener = listener;
            dialog.show();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bottom-sheet picker using TimePickerDialog2 with timeType fixed at 2 and initialMillis taken
     * from currentTime; results go to callback. Exceptions are swallowed and nothing is returned,
     * so the caller cannot see a failure.
     */
    public static void showBottomSheetDialog(FragmentActivity activity, long currentTime, AiSummaryListCallback callback) {
        try {
            TimePickerDialog2 dialog = new TimePickerDialog2(activity, R.style.BottomSheetDialogStyle2);
            dialog.yearDisplayTypes = new int[]{0, 1, 2};
            dialog.monthDisplayTypes = new int[]{3, 4};
            dialog.dayDisplayTypes = new int[]{3, 4, 5};
            dialog.context = activity;
            dialog.timeType = 2;
            dialog.initialMillis = currentTime;
            dialog.callback = callback;
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the dialog, or null when the Activity is finishing. hintInfo relabels the main
     * button tvBind. negativeListener is shared by tvNoRemind and the cancel icon, so the two
     * can't be told apart by the listener object alone; they differ only in the int passed to
     * DialogButtonClickListener2.
     */
    public static Dialog showEnjoyDialog(Context context, String title, String message, String hintInfo,
                                         ChoiceDialogListener positiveListener, ChoiceDialogListener negativeListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_util_enjoy, null);
        TextView tvDialogTitle = inflate.findViewById(R.id.tvDialogTitle);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvBind = inflate.findViewById(R.id.tvBind);
        TextView tvNoRemind = inflate.findViewById(R.id.tvNoRemind);
        ImageView ivCancel = inflate.findViewById(R.id.ivCancel);

        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(hintInfo)) {
            tvBind.setText(hintInfo);
        }

        tvBind.setOnClickListener(new DialogButtonClickListener2(positiveListener, dialog, 9));
        tvNoRemind.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 10));
        ivCancel.setOnClickListener(new DialogButtonClickListener2(negativeListener, dialog, 11));
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }
}
