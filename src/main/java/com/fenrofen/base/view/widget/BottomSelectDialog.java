/*
 * Builds a dialog that is either a full-width sheet at the bottom of the screen (type 0) or a 240
 * dp full-height panel on the end edge with system bars hidden (any other type). All the work
 * happens in the constructor. It stores the camera, item list, type and fragment, and opens the
 * "videoType_Preference" preferences. It then inflates the layout, sizes and places the window,
 * and looks up the recycler view and close text. The listener and adapter fields are not set here.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

public final class BottomSelectDialog extends Dialog {
    public final CameraInfo cameraInfo;
    public final List items;
    public final PairPreviewToolFragment previewFragment;
    public final SharedPreferences preferences;
    public final RecyclerView recyclerView;
    public final TextView closeText;
    public BottomSelectInterface listener;
    public VideoTypeAdapter adapter;
    public final int type;

    public BottomSelectDialog(FragmentActivity activity, CameraInfo cameraInfo, ArrayList arrayList, int type, PairPreviewToolFragment fragment) {
        super(activity, R.style.custom_dialog);
        this.items = arrayList;
        this.type = type;
        this.cameraInfo = cameraInfo;
        this.previewFragment = fragment;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        this.preferences = activity.getSharedPreferences("videoType_Preference", 0);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_bottom_select, null);
        this.setContentView(view);
        Window window = this.getWindow();
        LayoutParams attributes = window.getAttributes();
        if (type == 0) {
            // bottom sheet (gravity bottom)
            window.setGravity(80);
            attributes.width = LayoutParams.MATCH_PARENT;
            attributes.height = LayoutParams.WRAP_CONTENT;
            view.setBackground(this.getContext().getResources().getDrawable(R.drawable.shape_bg_top_corner_white_16, null));
            window.setWindowAnimations(R.style.mystyle);
        } else {
            // side panel (gravity end), shown full screen without system bars
            window.setGravity(8388613);
            // The panel width is 240 dp converted to pixels for this display's density.
            attributes.width = DisplayUtils.dpToPx(activity, 240.0F);
            attributes.height = LayoutParams.MATCH_PARENT;
            view.setBackground(this.getContext().getResources().getDrawable(R.drawable.shape_bg_black_alpha_90, null));
            window.setWindowAnimations(R.style.horizontal_style);
            // 4614 combines the platform's SYSTEM_UI_FLAG_HIDE_NAVIGATION, FULLSCREEN,
            // LAYOUT_HIDE_NAVIGATION and IMMERSIVE_STICKY bits. Status and navigation bars stay
            // hidden and show only briefly after a swipe from the edge.
            window.getDecorView().setSystemUiVisibility(4614);

            // 1024 is LayoutParams.FLAG_FULLSCREEN. The attributes object then gets the same bit,
            // so it is still set when setAttributes applies the edited attributes.
            this.getWindow().setFlags(1024, 1024);
            attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the panel extend under the hidden bars.
            this.getWindow().addFlags(512);
        }

        // The width, height and flags edited above take effect only when the attributes are handed
        // back here, so this must follow both branches.
        window.setAttributes(attributes);
        // A transparent window background leaves only the view's own drawable visible, so the
        // rounded or translucent shape is not filled in behind.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Views are looked up only after setContentView. The casts require these ids to be a
        // RecyclerView and a TextView in the layout.
        View recyclerView = this.findViewById(R.id.recycler_view);
        this.recyclerView = (RecyclerView) recyclerView;
        View closeText = this.findViewById(R.id.tv_close);
        this.closeText = (TextView) closeText;
    }
}
