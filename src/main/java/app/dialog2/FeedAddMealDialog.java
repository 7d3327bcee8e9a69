/*
 * Shows a full-screen, bottom-anchored dialog that the user cannot cancel, for choosing a number
 * of servings with minus and add buttons, plus cancel and OK. During onCreate it may append a tip
 * built from the shared DeviceManager camera info and the user's country code. Four button codes
 * route clicks to one listener class. updateServings redraws the icons and the count label from
 * servings and maxServings, so the caller must set those fields and context before the dialog is
 * shown.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.fragment.ValviViaCallbacks;

import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.DeviceManager;

public final class FeedAddMealDialog extends Dialog {

    /**
     * Assigned by the caller; the constructor leaves it null.
     */
    public Context context;
    public ValviViaCallbacks listener;
    public TextView tipText;
    public TextView copiesText;
    public ImageView minusButton;
    public ImageView addButton;
    public TextView cancelButton;
    public TextView okButton;

    /**
     * Upper bound compared against servings to pick the add icon; servings is the count shown in
     * tv_copies.
     */
    public int maxServings;
    public int servings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 布局
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.dialog_feed_add_meal, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        tipText = view.findViewById(R.id.tv_tip);
        copiesText = view.findViewById(R.id.tv_copies);
        minusButton = view.findViewById(R.id.iv_minus);
        addButton = view.findViewById(R.id.iv_add);
        cancelButton = view.findViewById(R.id.tv_cancel);
        okButton = view.findViewById(R.id.tv_ok);

        // A tip is appended only when camera info exists and getFow() is positive; otherwise
        // tv_tip keeps its layout text.
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        if (info != null && info.getFow() > 0) {
            UserInfo userInfo = CommonHelper.getUserInfo();
            // Users whose country code is "US" get the cups wording. TextUtils.isEmpty treats both
            // null and "" as empty, so either case uses "1/12".
            if (userInfo != null
                && "US".equals(userInfo.getCountryCode())) {
                String fwc = info.getFwc();
                if(TextUtils.isEmpty(fwc)){
                    fwc = "1/12";
                }
                // A fixed Locale.CHINA keeps the formatted numbers independent of the device
                // locale.
                String tip = String.format(Locale.CHINA, this.context.getString(R.string.com_based_laboratory_measurements_approximately_cups), fwc);
                // append keeps any text the layout already gives tv_tip and adds the tip after it.
                tipText.append(tip);
            } else {
                String tip = String.format(Locale.CHINA, this.context.getString(R.string.com_add_meal_tip2), info.getFow());
                tipText.append(tip);
            }
        }

        // Codes 0 to 3 identify minus, add, cancel and OK within the shared listener class.
        minusButton.setOnClickListener(new ValviViaClickListener(this, 0));
        addButton.setOnClickListener(new ValviViaClickListener(this, 1));
        cancelButton.setOnClickListener(new ValviViaClickListener(this, 2));
        okButton.setOnClickListener(new ValviViaClickListener(this, 3));

        // Draws the initial icons and label once all views are bound.
        updateServings();
    }

    /**
     * Picks ic_feed_minus2 only when servings is 1 and ic_feed_add2_n only when servings equals
     * maxServings. With maxServings 3 and servings 3, minus shows the _p icon and add shows _n.
     * The label uses com_serving for exactly 1 and com_servings otherwise, so 2 formats
     * com_servings with 2.
     */
    public final void updateServings() {

        if (servings == 1) {
            minusButton.setImageResource(R.drawable.ic_feed_minus2);
        } else {
            minusButton.setImageResource(R.drawable.ic_feed_minus2_p);
        }
        if (servings == maxServings) {
            addButton.setImageResource(R.drawable.ic_feed_add2_n);
        } else {
            addButton.setImageResource(R.drawable.ic_feed_add2);
        }

        int n = servings;
        String text = this.context.getString(R.string.com_servings);
        if (n == 1) {
            text = this.context.getString(R.string.com_serving);
        }
        text = String.format(Locale.CHINA, text, n);
        copiesText.setText(text);
    }

    /**
     * Passes only the theme to Dialog; the caller fills the fields.
     */
    public FeedAddMealDialog(final Context context, int theme) {
        super(context, theme);
    }

}
