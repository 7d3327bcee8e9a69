/*
 * Shows a text dialog on the current top activity, reusing one already showing there when it can.
 * showDialog checks that the activity is alive, picks or creates a DialogBuilder, sets its title
 * and status, then calls prepare. Only a builder that has no impl yet is bound to the activity,
 * initialized if needed, given a lifecycle observer and shown through a task run on the main
 * thread. A builder that already has an impl is updated by a posted task instead.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.base.DialogBase;
import app.text2.LifecycleCallbackDispatcher;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class DialogFactory extends DialogBuilder {

    /**
     * Returns a builder carrying text as its title. When there is no live top activity, it returns
     * a fresh builder with nothing set and nothing shown.
     */
    public static DialogBuilder showDialog(String text) {
        // 优先复用当前 Activity 上正在显示的对话框
        Activity activity = DialogBase.getTopActivity();
        DialogBuilder dialogBuilder = null;
        // The activity counts as live only if it is not finishing or destroyed and, for a
        // lifecycle owner, its lifecycle state is not DESTROYED. The cast assumes that lifecycle
        // is a LifecycleRegistry.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && (!(activity instanceof LifecycleOwner)
                || ((LifecycleRegistry) ((LifecycleOwner) activity).getLifecycle()).getCurrentState() != Lifecycle.State.DESTROYED)) {
            Iterator iterator = DialogBase.getRunningDialogs().iterator();
            while (iterator.hasNext()) {
                DialogBase dialog = (DialogBase) iterator.next();
                // Only a builder that is currently showing and bound to this same activity is
                // reused, and the first match wins.
                if (dialog instanceof DialogBuilder && dialog.isShow && dialog.getOwnActivity() == activity) {
                    dialogBuilder = (DialogBuilder) dialog;
                    break;
                }
            }
            if (dialogBuilder == null) {
                dialogBuilder = new DialogBuilder();
            }
        }
        if (dialogBuilder == null) {
            return new DialogBuilder();
        }

        dialogBuilder.title = text;
        // Status 3 and phase 2 are set only once. A builder already at status 3 keeps its values,
        // and nothing is posted for it.
        if (dialogBuilder.status != 3) {
            dialogBuilder.phase = 2;
            dialogBuilder.status = 3;
            if (dialogBuilder.getDialogImpl() != null) {
                DialogImpl dialogImpl = dialogBuilder.getDialogImpl();
                // An impl that already exists receives the change through a task run on the main
                // thread.
                DialogBase.runOnMain(new androidx.core.provider.OooO00o_2(dialogImpl, 3, 5));
            }
        }
        dialogBuilder.prepare();
        // A missing impl means this builder has not been shown yet, so it is bound to the top
        // activity and shown. A reused builder with an impl skips all of this.
        if (dialogBuilder.getDialogImpl() == null) {
            dialogBuilder.dismissed = false;
            Activity topActivity = DialogBase.getTopActivity();
            dialogBuilder.activityRef = new WeakReference<>(topActivity);
            boolean activityMissing = false;
            // If no activity is bound and auto-init is allowed, init(null) is tried once. If an
            // activity is still missing, an error is reported and the observer and keyboard steps
            // are skipped.
            if (dialogBuilder.getOwnActivity() == null && dialogBuilder.shouldAutoInit()) {
                DialogBase.init(null);
                if (dialogBuilder.getOwnActivity() == null) {
                    DialogBase.error("DialogX \u672a\u521d\u59cb\u5316(E5)\u3002\n\u8bf7\u68c0\u67e5\u662f\u5426\u5728\u542f\u52a8\u5bf9\u8bdd\u6846\u524d\u8fdb\u884c\u521d\u59cb\u5316\u64cd\u4f5c\uff0c\u4f7f\u7528\u4ee5\u4e0b\u4ee3\u7801\u8fdb\u884c\u521d\u59cb\u5316\uff1a\nDialogX.init(context);\n\n\u53e6\u5916\u5efa\u8bae\u60a8\u524d\u5f80\u67e5\u770b DialogX \u7684\u6587\u6863\u8fdb\u884c\u4f7f\u7528\uff1ahttps://github.com/kongzue/DialogX");
                    activityMissing = true;
                }
            }
            if (!activityMissing) {
                // The lifecycle observer is added only when implMode is not 1 and the activity is
                // a lifecycle owner.
                if (dialogBuilder.implMode != 1 && dialogBuilder.getOwnActivity() instanceof LifecycleOwner) {
                    ((LifecycleOwner) dialogBuilder.getOwnActivity()).getLifecycle()
                            .addObserver(new LifecycleCallbackDispatcher(dialogBuilder, 4));
                }
                // 显示前收起软键盘
                View currentFocus = dialogBuilder.getOwnActivity().getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) dialogBuilder.getOwnActivity().getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // The show task is posted in every case on this path, including when the activity was
            // missing.
            DialogBase.runOnMain(new DialogShowTask(dialogBuilder, 0));
        }
        return dialogBuilder;
    }

}
