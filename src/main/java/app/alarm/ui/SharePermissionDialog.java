/*
 * Bottom-sheet dialog for choosing how much access a shared device grants. It has four option rows
 * (view, control, custom and no permission), and the highlighted row follows a tab index. It also
 * keeps a permission list, built either from a JSON sign string or from the device's capabilities.
 * The constructor inflates the layout, wires each row and button to DialogButtonListener with
 * codes 0 to 5, and draws tab 0 before any device is known. updatePermissions loads a device: it
 * stores the tab, device and sign, rebuilds the list, and redraws through selectTab.
 */
package app.alarm.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.DevicePermissionBean;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import org.json.JSONException;

public final class SharePermissionDialog extends Dialog {
    public final Context context;
    /**
     * Drawable resource applied to the highlighted row; the other rows get background 0, which
     * clears theirs.
     */
    public final int selectedBackground;
    public final int whiteColor;
    /**
     * color_main, used for both the title and the description of the highlighted row. Unselected
     * rows use darkColor for titles and whiteColor for descriptions.
     */
    public final int selectedTextColor;
    public final int darkColor;
    public final View viewLayout;
    public final TextView viewTitle;
    public final TextView viewDesc;
    public final View controlLayout;
    public final TextView controlTitle;
    public final TextView controlDesc;
    public final View customLayout;
    public final TextView customTitle;
    public final TextView customDesc;
    public final View noPermissionLayout;
    public final TextView noPermissionTitle;
    public final TextView noPermissionDesc;
    public final TextView setCustomButton;
    public final ImageView viewIcon;
    public final ImageView controlIcon;
    public final ImageView customIcon;
    public final ImageView noPermissionIcon;
    /**
     * Tab index as read by selectTab: 0 is view, 1 is control, 2 is no permission and 3 is custom.
     * It starts at 0 and changes only in updatePermissions.
     */
    public int selectedTab;
    /**
     * Final and never replaced, only cleared and refilled, so any code holding this list sees each
     * rebuild.
     */
    public final ArrayList permissionList = new ArrayList<>();
    /**
     * Null until updatePermissions runs; selectTab reads it to decide which rows are visible.
     */
    public CameraInfo deviceInfo;
    public Number extraValue;
    public String shareAccessSign;
    /**
     * 0 hides the no-permission row; any other value shows it, unless the device check in
     * selectTab hides it.
     */
    public final int layoutMode;
    public final SelectionCallback listener;

    public SharePermissionDialog(Context context, int layoutMode, SelectionCallback callback) {
        super(context, R.style.custom_dialog2);
        this.context = getContext();
        this.layoutMode = layoutMode;
        this.listener = callback;
        int color = this.context.getColor(R.color.color_main);
        this.context.getColor(R.color.transparent);

        selectedBackground = R.drawable.shape_corner_fill_light_blue_n;
        selectedTextColor = color;
        whiteColor = this.context.getColor(R.color.white_cc);
        darkColor = this.context.getColor(R.color.font_dark);

        // Inflated with no parent. The window attributes set below provide the full width instead.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_shared_permission_new, (ViewGroup) null);
        // The cancel button gets code 0, and the five rows and buttons below get 1 to 5. These
        // codes are not the same numbers as the tab indices used by selectTab.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new DialogButtonListener(this,0));
        viewLayout = inflate.findViewById(R.id.layout_view);
        controlLayout = inflate.findViewById(R.id.layout_control);
        customLayout = inflate.findViewById(R.id.v_permission_custom);
        noPermissionLayout = inflate.findViewById(R.id.layout_no_permission);
        viewIcon = (ImageView) inflate.findViewById(R.id.iv_view);
        controlIcon = (ImageView) inflate.findViewById(R.id.iv_control);
        customIcon = (ImageView) inflate.findViewById(R.id.iv_custom);
        noPermissionIcon = (ImageView) inflate.findViewById(R.id.iv_no_permission);
        viewTitle = (TextView) inflate.findViewById(R.id.tv_0);
        controlTitle = (TextView) inflate.findViewById(R.id.tv_1);
        noPermissionTitle = (TextView) inflate.findViewById(R.id.tv_2);
        customTitle = (TextView) inflate.findViewById(R.id.tv_permission_custom);
        setCustomButton = (TextView) inflate.findViewById(R.id.tv_set_custom);
        viewDesc = (TextView) inflate.findViewById(R.id.tv_0_desc);
        controlDesc = (TextView) inflate.findViewById(R.id.tv_1_desc);
        noPermissionDesc = (TextView) inflate.findViewById(R.id.tv_2_desc);
        customDesc = (TextView) inflate.findViewById(R.id.tv_desc_custom);
        // Sets the first visibility of the no-permission row; selectTab sets it again just below.
        if (this.layoutMode == 0) {
            this.noPermissionLayout.setVisibility(View.GONE);
        } else {
            this.noPermissionLayout.setVisibility(View.VISIBLE);
        }
        // selectedTab is still 0 and deviceInfo is still null here, so this draws the view row as
        // highlighted before any device is loaded.
        selectTab(selectedTab);
        viewLayout.setOnClickListener(new DialogButtonListener(this, 1));
        controlLayout.setOnClickListener(new DialogButtonListener(this, 2));
        customLayout.setOnClickListener(new DialogButtonListener(this, 3));
        setCustomButton.setOnClickListener(new DialogButtonListener(this, 4));
        noPermissionLayout.setOnClickListener(new DialogButtonListener(this, 5));
        setContentView(inflate);
        setCancelable(true);
        // Full width, height that fits the content, gravity 80 (Gravity.BOTTOM) and the
        // bottom-sheet animation make the dialog slide up from the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(80);
    }

    /**
     * For i from 0 to 3, highlights exactly one row: its background is set, its icon is shown, and
     * its title and description use selectedTextColor. The other three rows get background 0,
     * hidden icons, dark titles and white descriptions. Any other value of i leaves the previous
     * highlight unchanged, but the visibility rules below still run.
     */
    public final void selectTab(int i) {
        if (i == 0) {
            this.viewIcon.setVisibility(View.VISIBLE);
            this.controlIcon.setVisibility(View.GONE);
            this.noPermissionIcon.setVisibility(View.GONE);
            this.customIcon.setVisibility(View.GONE);
            this.viewLayout.setBackgroundResource(this.selectedBackground);
            this.controlLayout.setBackgroundResource(0);
            this.noPermissionLayout.setBackgroundResource(0);
            this.customLayout.setBackgroundResource(0);
            this.viewTitle.setTextColor(this.selectedTextColor);
            this.viewDesc.setTextColor(this.selectedTextColor);
            this.controlTitle.setTextColor(this.darkColor);
            this.controlDesc.setTextColor(this.whiteColor);
            this.noPermissionTitle.setTextColor(this.darkColor);
            this.noPermissionDesc.setTextColor(this.whiteColor);
            this.customTitle.setTextColor(this.darkColor);
            this.customDesc.setTextColor(this.whiteColor);
        } else if (i == 1) {
            this.viewIcon.setVisibility(View.GONE);
            this.controlIcon.setVisibility(View.VISIBLE);
            this.noPermissionIcon.setVisibility(View.GONE);
            this.customIcon.setVisibility(View.GONE);
            this.viewLayout.setBackgroundResource(0);
            this.controlLayout.setBackgroundResource(this.selectedBackground);
            this.noPermissionLayout.setBackgroundResource(0);
            this.customLayout.setBackgroundResource(0);
            this.viewTitle.setTextColor(this.darkColor);
            this.viewDesc.setTextColor(this.whiteColor);
            this.controlTitle.setTextColor(this.selectedTextColor);
            this.controlDesc.setTextColor(this.selectedTextColor);
            this.noPermissionTitle.setTextColor(this.darkColor);
            this.noPermissionDesc.setTextColor(this.whiteColor);
            this.customTitle.setTextColor(this.darkColor);
            this.customDesc.setTextColor(this.whiteColor);
        } else if (i == 2) {
            this.viewIcon.setVisibility(View.GONE);
            this.controlIcon.setVisibility(View.GONE);
            this.noPermissionIcon.setVisibility(View.VISIBLE);
            this.customIcon.setVisibility(View.GONE);
            this.viewLayout.setBackgroundResource(0);
            this.controlLayout.setBackgroundResource(0);
            this.noPermissionLayout.setBackgroundResource(this.selectedBackground);
            this.customLayout.setBackgroundResource(0);
            this.viewTitle.setTextColor(this.darkColor);
            this.viewDesc.setTextColor(this.whiteColor);
            this.controlTitle.setTextColor(this.darkColor);
            this.controlDesc.setTextColor(this.whiteColor);
            this.noPermissionTitle.setTextColor(this.selectedTextColor);
            this.noPermissionDesc.setTextColor(this.selectedTextColor);
            this.customTitle.setTextColor(this.darkColor);
            this.customDesc.setTextColor(this.whiteColor);
        } else if (i == 3) {
            this.viewIcon.setVisibility(View.GONE);
            this.controlIcon.setVisibility(View.GONE);
            this.noPermissionIcon.setVisibility(View.GONE);
            this.customIcon.setVisibility(View.VISIBLE);
            this.viewLayout.setBackgroundResource(0);
            this.controlLayout.setBackgroundResource(0);
            this.noPermissionLayout.setBackgroundResource(0);
            this.customLayout.setBackgroundResource(this.selectedBackground);
            this.viewTitle.setTextColor(this.darkColor);
            this.viewDesc.setTextColor(this.whiteColor);
            this.controlTitle.setTextColor(this.darkColor);
            this.controlDesc.setTextColor(this.whiteColor);
            this.noPermissionTitle.setTextColor(this.darkColor);
            this.noPermissionDesc.setTextColor(this.whiteColor);
            this.customTitle.setTextColor(this.selectedTextColor);
            this.customDesc.setTextColor(this.selectedTextColor);
        }
        // Devices matching this check show only the control row. The early return skips the
        // layoutMode rule, so the no-permission row stays hidden even when layoutMode is not 0.
        // The highlight set above is still applied, even to rows that are hidden.
        if (CameraInfoUtils.isUvdOrType22(this.deviceInfo)) {
            this.viewLayout.setVisibility(View.GONE);
            this.controlLayout.setVisibility(View.VISIBLE);
            this.customLayout.setVisibility(View.GONE);
            this.noPermissionLayout.setVisibility(View.GONE);
            return;
        }
        // For all other devices the three fixed rows are shown, and the no-permission row follows
        // layoutMode in the same way as in the constructor.
        this.viewLayout.setVisibility(View.VISIBLE);
        this.controlLayout.setVisibility(View.VISIBLE);
        this.customLayout.setVisibility(View.VISIBLE);
        if (this.layoutMode == 0) {
            this.noPermissionLayout.setVisibility(View.GONE);
        } else {
            this.noPermissionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the tab, device, value and sign, rebuilds permissionList, and then redraws the dialog
     * with tab i. The list is cleared first, so if deviceInfo is null and the sign is empty,
     * "null" or "{}", the list ends up empty.
     */
    public final void updatePermissions(int i, CameraInfo curDevice, Number itemCheck, String str) {
        this.selectedTab = i;
        this.deviceInfo = curDevice;
        this.extraValue = itemCheck;
        this.shareAccessSign = str;
        ArrayList arrayList = this.permissionList;
        arrayList.clear();
        // New entries are collected here and appended only at the end. If parsing throws a
        // JSONException, the entries built before the failure still reach permissionList.
        ArrayList arrayList2 = new ArrayList();
        StringBuilder sb = new StringBuilder("DevicePermissionSettingDialog getPermissionList shareAccessSignAccess = ");
        sb.append(this.shareAccessSign);

        FileLogger.logError("wwk", sb.toString());
        boolean isEmpty = TextUtils.isEmpty(this.shareAccessSign);
        boolean z = true;
        if (!isEmpty) {
            String str2 = this.shareAccessSign;
            // The literal strings "null" and "{}" are treated like an empty sign and fall through
            // to the defaults based on the device.
            if ((!str2.equals("null")) && (!this.shareAccessSign.equals("{}"))) {
                try {
                    // Each of the five keys is optional. A key that is present gives a bean whose
                    // enable value is the raw int and whose check is true when that int is
                    // non-zero. Example: {"speaker":1,"setting":0} gives speaker (enable 1,
                    // checked) and then setting (enable 0, unchecked), with no other beans. The
                    // order is always speaker, videoCall, ptzControl, switchLight, setting,
                    // whatever the key order in the JSON.
                    SafeJsonObject safeJsonObject = new SafeJsonObject(this.shareAccessSign, 0);
                    if (safeJsonObject.has("speaker")) {
                        DevicePermissionBean devicePermissionBean = new DevicePermissionBean();
                        devicePermissionBean.setPermission("speaker");
                        devicePermissionBean.setEnable(safeJsonObject.optInt("speaker"));
                        devicePermissionBean.setCheck(safeJsonObject.optInt("speaker") != 0);
                        arrayList2.add(devicePermissionBean);
                    }
                    if (safeJsonObject.has("videoCall")) {
                        DevicePermissionBean devicePermissionBean2 = new DevicePermissionBean();
                        devicePermissionBean2.setPermission("videoCall");
                        devicePermissionBean2.setEnable(safeJsonObject.optInt("videoCall"));
                        devicePermissionBean2.setCheck(safeJsonObject.optInt("videoCall") != 0);
                        arrayList2.add(devicePermissionBean2);
                    }
                    if (safeJsonObject.has("ptzControl")) {
                        DevicePermissionBean devicePermissionBean3 = new DevicePermissionBean();
                        devicePermissionBean3.setPermission("ptzControl");
                        devicePermissionBean3.setEnable(safeJsonObject.optInt("ptzControl"));
                        devicePermissionBean3.setCheck(safeJsonObject.optInt("ptzControl") != 0);
                        arrayList2.add(devicePermissionBean3);
                    }
                    if (safeJsonObject.has("switchLight")) {
                        DevicePermissionBean devicePermissionBean4 = new DevicePermissionBean();
                        devicePermissionBean4.setPermission("switchLight");
                        devicePermissionBean4.setEnable(safeJsonObject.optInt("switchLight"));
                        devicePermissionBean4.setCheck(safeJsonObject.optInt("switchLight") != 0);
                        arrayList2.add(devicePermissionBean4);
                    }
                    if (safeJsonObject.has("setting")) {
                        DevicePermissionBean devicePermissionBean5 = new DevicePermissionBean();
                        devicePermissionBean5.setPermission("setting");
                        devicePermissionBean5.setEnable(safeJsonObject.optInt("setting"));
                        // z starts true and only this branch clears it. It is used only for the
                        // setting bean.
                        if (safeJsonObject.optInt("setting") == 0) {
                            z = false;
                        }
                        devicePermissionBean5.setCheck(z);
                        arrayList2.add(devicePermissionBean5);
                    }
                } catch (JSONException e) {
                    // After logging, the method still appends whatever was parsed and redraws the
                    // dialog.
                    FileLogger.logError("DevicePermissionSettingDialog", e.getMessage());
                }
            } else {
                // Default list used when the sign carries no data. Every bean added here has
                // enable 1 and is checked. If there is no device, nothing is added.
                CameraInfo cameraInfo = this.deviceInfo;
                if (cameraInfo != null) {
                    DevicePermissionBean devicePermissionBean6 = new DevicePermissionBean();
                    devicePermissionBean6.setPermission("speaker");
                    devicePermissionBean6.setCheck(true);
                    devicePermissionBean6.setEnable(1);
                    arrayList2.add(devicePermissionBean6);
                    // videoCall is left out for devices that match isDeviceType23.
                    if (!CameraInfoUtils.isDeviceType23(this.deviceInfo)) {
                        DevicePermissionBean devicePermissionBean7 = new DevicePermissionBean();
                        devicePermissionBean7.setPermission("videoCall");
                        devicePermissionBean7.setEnable(1);
                        devicePermissionBean7.setCheck(true);
                        arrayList2.add(devicePermissionBean7);
                    }
                    // ptzControl is added when either PTZ value is positive.
                    if (cameraInfo.getPtz() > 0 || this.deviceInfo.getPtz2() > 0) {
                        DevicePermissionBean devicePermissionBean8 = new DevicePermissionBean();
                        devicePermissionBean8.setPermission("ptzControl");
                        devicePermissionBean8.setEnable(1);
                        devicePermissionBean8.setCheck(true);
                        arrayList2.add(devicePermissionBean8);
                    }
                    CameraInfo cameraInfo2 = this.deviceInfo;
                    // switchLight is added if any of three tests passes. First: ver above 49 with
                    // rgb positive. Second: for ver 56 or higher, lgl positive; below 56, flt
                    // positive. Third: for ver 56 or higher, lgh positive; below 56, flt positive.
                    // Example: ver 50, rgb 0, flt 1 passes through flt. Example: ver 40, rgb 5,
                    // flt 0 fails all three tests.
                    if ((cameraInfo2 != null && cameraInfo2.getVer() > 49 && this.deviceInfo.getRgb() > 0) || ((this.deviceInfo != null && (this.deviceInfo.getVer() >= 56 ? this.deviceInfo.getLgl() > 0 : this.deviceInfo.getFlt() > 0)) || (this.deviceInfo != null && (this.deviceInfo.getVer() >= 56 ? this.deviceInfo.getLgh() > 0 : this.deviceInfo.getFlt() > 0)))) {
                        DevicePermissionBean devicePermissionBean9 = new DevicePermissionBean();
                        devicePermissionBean9.setPermission("switchLight");
                        devicePermissionBean9.setCheck(true);
                        devicePermissionBean9.setEnable(1);
                        arrayList2.add(devicePermissionBean9);
                    }
                    // setting is always added to the default list.
                    DevicePermissionBean devicePermissionBean10 = new DevicePermissionBean();
                    devicePermissionBean10.setPermission("setting");
                    devicePermissionBean10.setCheck(true);
                    devicePermissionBean10.setEnable(1);
                    arrayList2.add(devicePermissionBean10);
                }
            }
        } else {
            // An empty sign builds the same default list as the "null" and "{}" branch above, so
            // any change to one branch has to be copied to the other.
            CameraInfo cameraInfo3 = this.deviceInfo;
            if (cameraInfo3 != null) {
                DevicePermissionBean devicePermissionBean11 = new DevicePermissionBean();
                devicePermissionBean11.setPermission("speaker");
                devicePermissionBean11.setCheck(true);
                devicePermissionBean11.setEnable(1);
                arrayList2.add(devicePermissionBean11);
                if (!CameraInfoUtils.isDeviceType23(this.deviceInfo)) {
                    DevicePermissionBean devicePermissionBean12 = new DevicePermissionBean();
                    devicePermissionBean12.setPermission("videoCall");
                    devicePermissionBean12.setEnable(1);
                    devicePermissionBean12.setCheck(true);
                    arrayList2.add(devicePermissionBean12);
                }
                if (cameraInfo3.getPtz() > 0 || this.deviceInfo.getPtz2() > 0) {
                    DevicePermissionBean devicePermissionBean13 = new DevicePermissionBean();
                    devicePermissionBean13.setPermission("ptzControl");
                    devicePermissionBean13.setEnable(1);
                    devicePermissionBean13.setCheck(true);
                    arrayList2.add(devicePermissionBean13);
                }
                CameraInfo cameraInfo4 = this.deviceInfo;
                if ((cameraInfo4 != null && cameraInfo4.getVer() > 49 && this.deviceInfo.getRgb() > 0) || ((this.deviceInfo != null && (this.deviceInfo.getVer() >= 56 ? this.deviceInfo.getLgl() > 0 : this.deviceInfo.getFlt() > 0)) || (this.deviceInfo != null && (this.deviceInfo.getVer() >= 56 ? this.deviceInfo.getLgh() > 0 : this.deviceInfo.getFlt() > 0)))) {
                    DevicePermissionBean devicePermissionBean14 = new DevicePermissionBean();
                    devicePermissionBean14.setPermission("switchLight");
                    devicePermissionBean14.setCheck(true);
                    devicePermissionBean14.setEnable(1);
                    arrayList2.add(devicePermissionBean14);
                }
                DevicePermissionBean devicePermissionBean15 = new DevicePermissionBean();
                devicePermissionBean15.setPermission("setting");
                devicePermissionBean15.setCheck(true);
                devicePermissionBean15.setEnable(1);
                arrayList2.add(devicePermissionBean15);
            }
        }
        // The new entries are appended to the cleared list before selectTab runs, and selectTab
        // then uses the deviceInfo stored by this call.
        arrayList.addAll(arrayList2);
        selectTab(i);
    }

}
