/*
 * Starts one of two screens for the dialog's device when a view is clicked, choosing by the mode
 * fixed at construction. Both branches build an Intent from the context of the view held at
 * construction rather than the clicked view, add extras for the target activity, and start it. The
 * dialog is read only for its deviceId.
 */
package app.alarm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity;

import app.util.CommonUtils2;

public final class AiPlanClickListener implements View.OnClickListener {
    /**
     * Zero opens the coupon page; any other value opens the custom AI category screen.
     */
    public final int mode;
    public final View imagePreviewStart;
    public final MessageTypeSelectDialog dialog;

    public AiPlanClickListener(MessageTypeSelectDialog dialog, View view, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.imagePreviewStart = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.dialog.getClass();
                // The clicked view is replaced, so the activity starts from the held view's
                // context.
                view = this.imagePreviewStart;
                Intent intent = new Intent(view.getContext(), DiscountsCouponPageActivity.class);
                Bundle b0 = OooO0o_2.OooO0O0("webUrl", "/html/payment/dist/index.html#/AISpiritEyePlan");
                b0.putString("path", CommonUtils2.getUserLabel());
                b0.putString("deviceId", this.dialog.deviceId);
                intent.putExtras(b0);
                view.getContext().startActivity(intent);
                return;
            default:
                this.dialog.getClass();
                view = this.imagePreviewStart;
                Intent intent1 = new Intent(view.getContext(), AiAnalyzeCategoryCustomActivity.class);
                Bundle bundle = new Bundle();
                // The camera is looked up from the dialog's deviceId when the click happens, not
                // when the listener is built.
                bundle.putSerializable("cameraInfo", CommonUtils2.getCameraById(this.dialog.deviceId));
                bundle.putString("webUrl", "/html/payment/dist/index.html#/AISpiritEyePlan");
                intent1.putExtras(bundle);
                view.getContext().startActivity(intent1);
                return;
        }
    }
}
