/*
 * Receives text responses for MainActivity requests and turns them into UI. The customer-advert
 * type parses the JSON and shows a non-cancelable advert dialog, while every other type hands the
 * raw body to showOperationPoints. On error only the default type acts, passing an empty string to
 * showOperationPoints.
 */
package app.main.callback;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.fenrofen.base.entity.app_bean.GetCustomerAdvertBean;
import com.fenrofen.base.entity.app_bean.MainSearchNewBean;
import com.dormelin.weeye.view.activity.MainActivity;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogButtonClickListener;
import app.util.ScreenUtils;

/**
 * Type 0 handles the search explore flag, 1 the customer advert, 2 the bottom reminder dot and any
 * other value the operation points. onSuccess of types 0 and 2, which no file constructs, stands in
 * the second copy under src/main/java-extra; MainDialogHandler builds type 3.
 */
public final class ServerResponseCallback implements TextCallback {
    /**
     * Selects the handling; in onSuccess only 1 differs from the default path.
     */
    public final int type;
    public final MainActivity activity;

    public ServerResponseCallback(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onError(int i, String str) {
        // Types 0 to 2 drop errors silently.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                MainActivity mainActivity = MainActivity.instance;
                this.activity.showOperationPoints("");
                return;
        }
    }

    private final void onLevelOne(int i, String str) {
    }

    private final void onLevelTwo(int i, String str) {
    }

    private final void onLevelZero(int i, String str) {
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 1:
                if (!TextUtils.isEmpty(str)) {
                    // The body is parsed only when non-empty; a null parse result, a state other
                    // than 1, or a finishing or destroyed activity shows no dialog.
                    GetCustomerAdvertBean getCustomerAdvertBean = (GetCustomerAdvertBean) CommonUtils.fromJsonSafe(GetCustomerAdvertBean.class, str);
                    if (getCustomerAdvertBean != null && getCustomerAdvertBean.getState() == 1
                            && !mainActivity.isFinishingOrDestroyed()) {
                        Dialog dialog = new Dialog(mainActivity, R.style.PPSDialog);
                        View viewInflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_customer_advert, (ViewGroup) null);
                        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.ll_content);
                        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.iv_advert);
                        TextView textView = (TextView) viewInflate.findViewById(R.id.tvDialogTitle);
                        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tvDialogDes);
                        LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(R.id.ll_close);
                        ImageView imageView2 = (ImageView) viewInflate.findViewById(R.id.iv_close);
                        // The image is square with side equal to screen width minus 60 dp, e.g.
                        // 1080 px at density 3 gives 1080 - 180 = 900 px.
                        int screenWidth = ScreenUtils.getScreenWidth(mainActivity) - CommonUtils.dpToPx(mainActivity, 60.0f);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = screenWidth;
                        layoutParams.height = screenWidth;
                        imageView.setLayoutParams(layoutParams);
                        // Title and description replace the layout's text only when non-empty.
                        if (!TextUtils.isEmpty(getCustomerAdvertBean.getAdvertTitle())) {
                            textView.setText(getCustomerAdvertBean.getAdvertTitle());
                        }
                        if (!TextUtils.isEmpty(getCustomerAdvertBean.getAdvertText())) {
                            textView2.setText(getCustomerAdvertBean.getAdvertText());
                        }
                        CommonUtils3.loadImageSimple(imageView, getCustomerAdvertBean.getAdvertImage());
                        // The close icon uses DialogButtonClickListener, and the content area uses
                        // ActionClickListener with the advert bean.
                        imageView2.setOnClickListener(new DialogButtonClickListener(dialog, 27));
                        linearLayout.setOnClickListener(new ActionClickListener(mainActivity, dialog, getCustomerAdvertBean, 7));
                        // Not cancelable, so back press and outside taps leave it open.
                        dialog.setCancelable(false);
                        dialog.setContentView(viewInflate);
                        dialog.show();
                    }
                }
                break;
            default:
                // Every type except 1 passes the body unchanged to showOperationPoints.
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.showOperationPoints(str);
                break;
        }
    }
}
