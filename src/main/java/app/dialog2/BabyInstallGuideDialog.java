/*
 * Shows a full-screen, bottom-anchored dialog that the user cannot cancel. It holds a swipeable
 * image pager with a dot indicator, a tip line and two buttons. The caller must assign context,
 * imageIds and step before the dialog is shown, because onCreate reads them and the constructor
 * does not set them. onCreate binds the views and attaches the listeners, then calls updateTip so
 * the tip and end-button label match the starting step.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.PageChangeListenerAdapter;

import me.relex.circleindicator.CircleIndicator;

import app.devicesetup.adapter.ImagePagerAdapter;

public final class BabyInstallGuideDialog extends Dialog {

    /**
     * Not set by the constructor; a null value here fails at LayoutInflater.from and in every
     * string lookup.
     */
    public Context context;
    /**
     * Drawable ids handed to ImagePagerAdapter; the pager shows one page per entry.
     */
    public int[] imageIds;
    public ViewPager viewPager;
    public CircleIndicator indicator;
    public TextView tipText;
    public TextView startButton;
    public TextView endButton;

    /**
     * Step whose tip is shown when the dialog is first created.
     */
    public int step;
    public String text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 布局
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.dialog_baby_install_guide, null);
        setContentView(view);
        // With both flags off, neither the back key nor a touch outside dismisses the dialog; only
        // code can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.indicator);
        tipText = view.findViewById(R.id.tv_tip);
        startButton = view.findViewById(R.id.tv_start);
        endButton = view.findViewById(R.id.tv_end);

        // 设置adapter
        ImagePagerAdapter adapter = new ImagePagerAdapter(this.context, this.imageIds, 1);
        viewPager.setAdapter(adapter);
        // The page-change listener is built with this dialog and code 4.
        viewPager.addOnPageChangeListener(new PageChangeListenerAdapter(this, 4));

        // CircleIndicator reads the pager's adapter, so the adapter is set first.
        indicator.setViewPager(viewPager);

        // Both buttons share one listener class and are told apart by code 0 for start and 1 for
        // end.
        startButton.setOnClickListener(new InstallGuideClickListener(this, 0));
        endButton.setOnClickListener(new InstallGuideClickListener(this, 1));

        // Runs last because updateTip writes to tipText and endButton, which are null until
        // findViewById has run.
        updateTip(this.step);
    }

    /**
     * Maps steps 0 to 3 to the four guide descriptions. Steps 0 to 2 label the end button with
     * com_next and step 3 uses alert_know. Any other value, for example -1 or 4, falls back to
     * step 0's text.
     */
    public final void updateTip(final int position) {
        switch (position) {
            case 0: {
                tipText.setText(context.getText(R.string.device_baby_guide_des_1));
                endButton.setText(context.getText(R.string.com_next));
            }
            break;
            case 1: {
                tipText.setText(context.getText(R.string.device_baby_guide_des_2));
                endButton.setText(context.getText(R.string.com_next));
            }
            break;
            case 2: {
                tipText.setText(context.getText(R.string.device_baby_guide_des_3));
                endButton.setText(context.getText(R.string.com_next));
            }
            break;
            case 3:
                tipText.setText(context.getText(R.string.device_baby_guide_des_4));
                endButton.setText(context.getText(R.string.alert_know));
                break;
            default:
                tipText.setText(context.getText(R.string.device_baby_guide_des_1));
                endButton.setText(context.getText(R.string.com_next));
                break;
        }
    }

    /**
     * Passes only the theme to Dialog; the caller fills the public fields afterwards.
     */
    public BabyInstallGuideDialog(final Context context, int theme) {
        super(context, theme);
    }

}
