package app.main.callback;

import app.callback11.AppConfig2;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.fragment.app.DialogFragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.BindingEmailActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.click.ClickDispatchListener;

import com.fenrofen.sdk.http.RequestParams;

import app.AppSession;
import app.LongHolder;
import app.EmptyStateP;
import app.EmptyStateQ;
import app.FreeFlowInfo;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ChoiceDialogListener;

import app.util.function.ValueConsumer;

import app.text2.MiscUtils;

import app.callback11.UserRequestManager;
import app.callback11.CallbackDispatcher3;
import app.callback11.CallbackDispatcher4;
import api.config.ApiConfig;
import app.callback11.DeviceManager2;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import app.chime.DialogActionHandler;

/**
 * Shared handler whose kind picks the behaviour: 0 offers a free flow package, 1 offers free data
 * for a device, 2 requests the operation point list, and other values close the bottom dialogs.
 */
public final class MainDialogHandler implements ValueConsumer, ChoiceDialogListener {
    public final int kind;
    public final MainActivity activity;

    public MainDialogHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // app.util.ChoiceDialogListener
    public void onChoice(DialogInterface dialogInterface, String[] strArr) {
        // Choosing any option opens the email binding screen through the avatar launcher.
        MainActivity instance = MainActivity.instance;
        dialogInterface.dismiss();
        MainActivity mainActivity = this.activity;
        mainActivity.avatarLauncher.launch(new Intent(mainActivity, (Class<?>) BindingEmailActivity.class));
    }

    @Override // app.util.function.ValueConsumer
    public void accept(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                FreeFlowInfo freeFlowInfo = (FreeFlowInfo) obj;
                MainActivity instance = MainActivity.instance;
                String str = freeFlowInfo.name;
                Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage = freeFlowInfo.freeFlowPackage;
                CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(mainActivity, str, freeFlowPackage);
                DialogActionHandler dialogActionHandler = new DialogActionHandler(mainActivity, str);
                // No dialog is built once the activity is finishing, since showing one then would
                // fail.
                if (!mainActivity.isFinishing()) {
                    Dialog dialog = new Dialog(mainActivity, R.style.PPSDialog);
                    View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_util_free_flow, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.tvBuy);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tvContent);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.ivCancel);
                    String mealType = freeFlowPackage.getMealType();
                    String mealDuration = CommonUtils2.getMealDuration(mainActivity, freeFlowPackage.getMealQuantity(), mealType);
                    // Falls back to one year when the package gives no usable duration text.
                    if (CommonUtils3.isInvalidString(mealDuration)) {
                        mealDuration = String.format(Locale.CHINA, mainActivity.getString(R.string.cloud_service_year), 1);
                    }
                    textView2.setText(String.format(Locale.CHINA, mainActivity.getString(R.string.service_data_worry_card_waiting_received), mealDuration));
                    textView.setOnClickListener(new ClickDispatchListener(14, callbackDispatcher4, dialog));
                    imageView.setOnClickListener(new ClickDispatchListener(15, dialogActionHandler, dialog));
                    // The dialog cannot be cancelled, so it closes only through the buy or close
                    // views.
                    dialog.setCancelable(false);
                    dialog.setContentView(inflate);
                    dialog.show();
                    return;
                }
                return;
            case 1:
                LongHolder longHolder = (LongHolder) obj;
                MainActivity instance2 = MainActivity.instance;
                long j = longHolder.value;
                ArrayList arrayList = AppSession.getInstance().roomList;
                // With an empty room list no free data dialog is shown.
                if (!arrayList.isEmpty()) {
                    CameraInfo cameraInfo = null;
                    // The loop does not stop early, so when IDs repeat the last match wins.
                    for (CameraInfo cameraInfo2 : (ArrayList<CameraInfo>) arrayList) {
                        // Device IDs are stored as strings, so the long value is turned into
                        // decimal text before comparing.
                        if (cameraInfo2.getDeviceID().equals(String.valueOf(j))) {
                            cameraInfo = cameraInfo2;
                        }
                    }
                    // A dialog already held in secondaryDialog blocks a second one.
                    if (cameraInfo != null && mainActivity.secondaryDialog == null) {
                        FreeDataDialogListener freeDataDialogListener = new FreeDataDialogListener(mainActivity, cameraInfo, 0);
                        Dialog dialog2 = null;
                        if (!mainActivity.isFinishing()) {
                            dialog2 = new Dialog(mainActivity, R.style.PPSDialog);
                            View inflate2 = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_util_data_free, null);
                            ((TextView) inflate2.findViewById(R.id.tvBuy)).setOnClickListener(new ClickDispatchListener(21, freeDataDialogListener, dialog2));
                            dialog2.setCancelable(true);
                            dialog2.setContentView(inflate2);
                            dialog2.show();
                        }
                        // On a finishing activity this stores null, so a later call may still show
                        // the dialog.
                        mainActivity.secondaryDialog = dialog2;
                    }
                }
                return;
            case 2:
                EmptyStateP emptyStateP = (EmptyStateP) obj;
                MainActivity instance3 = MainActivity.instance;
                DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
                ServerResponseCallback serverResponseCallback = new ServerResponseCallback(mainActivity, 3);
                deviceManager2.getClass();
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                RequestParams requestParams = OooO0o_2.OooOo0(userRequestManager, 5);
                // The same path is both logged and joined with the base URL to build the request
                // address.
                StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getOperationPointList: "), AppConfig2.userId, "/v1/app/operation/point/list", "UserRequestManager");
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/operation/point/list", builder);
                HttpRequest httpRequest = new HttpRequest(url);
                httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/operation/point/list", httpRequest, requestParams));
                // The manager is set as the request owner before the request runs.
                httpRequest.owner = userRequestManager;
                httpRequest.execute(new StringResponseHandler(new CallbackDispatcher3(17, userRequestManager, serverResponseCallback)));
                return;
            default:
                EmptyStateQ emptyStateQ = (EmptyStateQ) obj;
                DialogFragment dialogFragment = mainActivity.bottomDialog;
                // The old bottom dialog is dismissed but its field keeps the reference; only
                // bottomDialogNew is cleared.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                DialogFragment dialogFragment2 = mainActivity.bottomDialogNew;
                if (dialogFragment2 != null) {
                    dialogFragment2.dismiss();
                    mainActivity.bottomDialogNew = null;
                    return;
                }
                return;
        }
    }
}
