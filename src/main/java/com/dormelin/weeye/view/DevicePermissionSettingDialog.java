/*
 * Shows a bottom-anchored dialog where one of three share permission levels is picked: 0 under
 * layout_view, 1 under layout_control and 2 under layout_no_permission, the last shown only when
 * the type is not TYPE_SHARED_DEVICE. setData stores the current level and an opaque data object,
 * and updatePermission restyles all three rows so only the chosen one carries the check icon, the
 * highlight background and theme-colored text. Tapping a row reports the new level with that data
 * object through onPermissionSelectedListener and closes the dialog; tapping the level already
 * held just closes it.
 */
package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;

/**
 * @desc : 设备共享权限设置 Dialog
 */
public class DevicePermissionSettingDialog extends Dialog {
    /**
     * Dialog modes: TYPE_SHARED_DEVICE hides the third option, and any other value shows it.
     */
    public static final int TYPE_SHARED_DEVICE = 0;
    public static final int TYPE_SHARED_HOME_DEVICE = 1;
    private Context context;
    private ImageView ivView;
    private ImageView ivControl;
    private ImageView ivNo;
    private TextView permission0Tv;
    private TextView permission1Tv;
    private TextView permission2Tv;
    private TextView permission0DescTv;
    private TextView permission1DescTv;
    private TextView permission2DescTv;
    private View layoutView;
    private View layoutControl;
    private View layoutNo;
    private onPermissionSelectedListener listener;
    /**
     * Level taken from setData and compared on each click; it starts at 0, so the first row
     * appears selected until setData says otherwise.
     */
    private int permission;
    /**
     * Opaque value handed back unchanged to the listener together with the chosen level.
     */
    private Object data;
    private int type;

    private int selectedBackgroundColor;
    private int unselectedBackgroundColor;
    private int selectedBackgroundResource;
    private int unselectedBackgroundResource;

    private int selectedColor;
    private int grayColor;
    private int darkColor;

    public DevicePermissionSettingDialog(Context context, int type, onPermissionSelectedListener listener) {
        super(context, R.style.custom_dialog2);
        init(type, listener);
    }


    private void init(int type, onPermissionSelectedListener listener) {
        this.context = getContext();
        this.type = type;
        this.listener = listener;

        int themeColor = ContextCompat.getColor(context, R.color.color_main);
        // Keeps the theme's RGB and forces alpha to exactly 0x19 whatever the input alpha:
        // 0xFF2196F3 stays 0xFF2196F3 after the OR, and the AND gives 0x192196F3, a faint tint of
        // the theme color.
        selectedBackgroundColor = (themeColor | 0xff000000) & 0x19ffffff;
        unselectedBackgroundColor = ContextCompat.getColor(context, R.color.transparent);
        selectedBackgroundResource = R.drawable.shape_corner_fill_light_blue_n;
        // Passing 0 to setBackgroundResource removes the background, which is how unselected rows
        // are drawn.
        unselectedBackgroundResource = 0;

        selectedColor = themeColor;
        grayColor = ContextCompat.getColor(context, R.color.white_cc);
        darkColor = ContextCompat.getColor(context, R.color.font_dark);

        // Views must exist before window setup, and initView already styles the rows for the
        // starting level 0.
        initView();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Full width at the bottom of the screen, using the Material bottom sheet animation style.
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
    }


    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_shared_permission_new, null);
        initSelectView(contentView);
        setContentView(contentView);
    }

    private void initSelectView(View contentView) {
        // Cancel closes the dialog without calling the listener.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        layoutView = contentView.findViewById(R.id.layout_view);
        layoutControl = contentView.findViewById(R.id.layout_control);
        layoutNo = contentView.findViewById(R.id.layout_no_permission);
        ivView = contentView.findViewById(R.id.iv_view);
        ivControl = contentView.findViewById(R.id.iv_control);
        ivNo = contentView.findViewById(R.id.iv_no_permission);

        permission0Tv = contentView.findViewById(R.id.tv_0);
        permission1Tv = contentView.findViewById(R.id.tv_1);
        permission2Tv = contentView.findViewById(R.id.tv_2);
        permission0DescTv = contentView.findViewById(R.id.tv_0_desc);
        permission1DescTv = contentView.findViewById(R.id.tv_1_desc);
        permission2DescTv = contentView.findViewById(R.id.tv_2_desc);

        if (type == TYPE_SHARED_DEVICE) {
            layoutNo.setVisibility(View.GONE);
        } else {
            layoutNo.setVisibility(View.VISIBLE);
        }

        // Styles the rows for the default level so they look selected correctly even if setData is
        // never called.
        updatePermission(permission);

        layoutView.setOnClickListener(v -> {
            // Only a change of level is reported; the dialog closes either way.
            if (permission != 0) {
                updatePermission(0);
                if (null != listener) {
                    listener.onPermissionSelected(0, data);
                }
            }
            dismiss();
        });
        layoutControl.setOnClickListener(v -> {
            if (permission != 1) {
                updatePermission(1);
                if (null != listener) {
                    listener.onPermissionSelected(1, data);
                }
            }
            dismiss();
        });
        layoutNo.setOnClickListener(v -> {
            if (permission != 2) {
                updatePermission(2);
                if (null != listener) {
                    listener.onPermissionSelected(2, data);
                }
            }
            dismiss();
        });
    }

    /**
     * Applies one level's look to all three rows; a value other than 0, 1 or 2 leaves the views
     * untouched. It does not write the permission field, which only setData sets.
     */
    private void updatePermission(int permission) {
        if (permission == 0) {
            ivView.setVisibility(View.VISIBLE);
            ivControl.setVisibility(View.GONE);
            ivNo.setVisibility(View.GONE);

            layoutView.setBackgroundResource(selectedBackgroundResource);
            layoutControl.setBackgroundResource(unselectedBackgroundResource);
            layoutNo.setBackgroundResource(unselectedBackgroundResource);

            // The chosen row's title and description both take the theme color; the other titles
            // are dark and their descriptions gray.
            permission0Tv.setTextColor(selectedColor);
            permission0DescTv.setTextColor(selectedColor);

            permission1Tv.setTextColor(darkColor);
            permission1DescTv.setTextColor(grayColor);

            permission2Tv.setTextColor(darkColor);
            permission2DescTv.setTextColor(grayColor);
        } else if (permission == 1) {
            ivView.setVisibility(View.GONE);
            ivControl.setVisibility(View.VISIBLE);
            ivNo.setVisibility(View.GONE);

            layoutView.setBackgroundResource(unselectedBackgroundResource);
            layoutControl.setBackgroundResource(selectedBackgroundResource);
            layoutNo.setBackgroundResource(unselectedBackgroundResource);

            permission0Tv.setTextColor(darkColor);
            permission0DescTv.setTextColor(grayColor);

            permission1Tv.setTextColor(selectedColor);
            permission1DescTv.setTextColor(selectedColor);

            permission2Tv.setTextColor(darkColor);
            permission2DescTv.setTextColor(grayColor);
        } else if (permission == 2) {
            ivView.setVisibility(View.GONE);
            ivControl.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);

            layoutView.setBackgroundResource(unselectedBackgroundResource);
            layoutControl.setBackgroundResource(unselectedBackgroundResource);
            layoutNo.setBackgroundResource(selectedBackgroundResource);

            permission0Tv.setTextColor(darkColor);
            permission0DescTv.setTextColor(grayColor);

            permission1Tv.setTextColor(darkColor);
            permission1DescTv.setTextColor(grayColor);

            permission2Tv.setTextColor(selectedColor);
            permission2DescTv.setTextColor(selectedColor);
        }
    }


    /**
     * Sets the level compared against on clicks and the object returned to the listener, then
     * restyles the rows to match.
     */
    public void setData(int permission, Object data) {
        this.permission = permission;
        this.data = data;
        updatePermission(permission);
    }

    /**
     * Called once per actual change with the new level 0, 1 or 2 and the object given to setData.
     */
    public interface onPermissionSelectedListener {
        void onPermissionSelected(int permission, Object data);
    }
}
