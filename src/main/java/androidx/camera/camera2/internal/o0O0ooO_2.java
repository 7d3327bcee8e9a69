package androidx.camera.camera2.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.adapter.MessageSearchAdapterNew2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;

import app.cloud.callback.CloudPackageUtils;
import app.util.ChoiceDialogListener;
import app.util.PromotionHelper;
import app.util.function.ValueConsumer;
import app.zaldavo.MessageSearchLoader;

/**
 * Two roles over (target, flag, value):
 * - as a ValueConsumer, onNext of the AI message search's picture downloads (RequestCallback):
 *   target is the MessageSearchLoader, flag whether the answer is a load of more, value its page.
 *   Each found message, its pictures saved, joins the loader's result list in the answer's order;
 *   the first message of a fresh search (not a load of more, or page 1) replaces the earlier
 *   results, and the list then ends its loading state.
 * - as a ChoiceDialogListener, the button of the play screens' "free traffic received" guide
 *   (PlaybackMessageHandler 8195): target is the screen, flag whether the camera holds a SIM card,
 *   value the screen (2 CameraPlayActivity, 3 SingleVideoPlayActivity). The dialog closes; when the
 *   free traffic came with cloud storage (a SIM card and evt2 > 0, the "open now" button) the
 *   camera's package page opens, as the home screen's free data dialog does (FreeDataDialogListener 0).
 */
public final class o0O0ooO_2 implements ValueConsumer, ChoiceDialogListener {
    public final Object target;
    public final boolean flag;
    public final int value;
    // Whether a message of this search answer has been shown yet
    public boolean started;

    public o0O0ooO_2(Object target, boolean flag, int value) {
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void accept(Object item) {
        MessageSearchLoader loader = (MessageSearchLoader) this.target;
        MessageSearchAdapterNew2 adapter = loader.adapter;
        if (!this.started && (!this.flag || this.value == 1)) {
            adapter.setNewData(new ArrayList<>());
        }
        this.started = true;
        adapter.addData((DeviceAlarmMessage) item);
        if (loader.fragment != null) {
            loader.fragment.finishLoading(this.flag, false, false);
        }
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... items) {
        dialog.dismiss();
        Context context = (Context) this.target;
        CameraInfo cameraInfo = this.value == 2
                ? ((CameraPlayActivity) this.target).deviceController.cameraInfo
                : ((SingleVideoPlayActivity) this.target).playController.cameraInfo;
        if (!this.flag || cameraInfo == null || cameraInfo.getEvt2() <= 0) {
            return;
        }
        Intent intent = CloudPackageUtils.getDiscountCouponIntent2(context);
        Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 5);
        bundle.putSerializable("cameraInfo", cameraInfo);
        // A 4G hunting camera (hnt 2) gets its own service screens, by whether a flow service exists
        if (cameraInfo.getHnt() == 2) {
            if (PromotionHelper.hasFlow4gService(cameraInfo.getDeviceID())) {
                intent.setClass(context, Hunting4gServiceStatusActivity.class);
            } else {
                intent.setClass(context, Hunting4gServicePlan2Activity.class);
            }
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
