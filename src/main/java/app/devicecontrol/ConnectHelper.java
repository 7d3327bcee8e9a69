/*
 * Serves several roles through the same Object-typed fields, with each constructor filling them
 * for one role. The roles are a chime bind task that sends connection options to DeviceManager's
 * device controller, a camera pairing session driven through CameraSearcher with a restartable
 * countdown, and a calendar-item style that paints a TextView background. assignId and
 * assignEvenId separately treat idMap as a key-to-id map and pendingId as the next id. Each method
 * casts the fields to the types its role stores, so it must be called only on an instance set up
 * for that role.
 */
package app.devicecontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.CountDownTimer;
import android.widget.TextView;


import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback13.CameraCallback;
import app.callback13.StringCallback;
import app.core.ThemeAttrs;
import app.device.CameraSearcher;
import app.device.upgrade.CallbackDispatcher;
import app.encoding.Preconditions;
import app.maps.styles.StyleableAttributes;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.dormelin.ppsplayer.CameraPlayer;

import java.util.HashMap;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ConnectHelper implements StringCallback, Runnable {

    /**
     * Field names fit only the style role. Elsewhere rect holds the bind options or the
     * CameraCallback, idMap the DeviceManager or the second pairing string, strokeColor the token
     * callback or the running countdown, and session the UserRequestManager or the open
     * CameraSearcher.
     */
    public final Object rect;
    public final Object idMap;
    public final Object textColor;
    public int pendingId;
    public Object strokeColor;
    public Object session;

    /**
     * The wake-blocked chime bind (run, onName, onSuccess): rect holds the connection options
     * passed on to the device controller.
     */
    public ConnectHelper(UserRequestManager userRequestManager, HashMap hashMap, int i, String str, String str2, DeviceManager deviceManager, DeviceTokenCallback deviceTokenCallback) {
        // i goes to pendingId, str2 to textColor, the manager to idMap and the token callback to
        // strokeColor.
        this.session = userRequestManager;
        this.rect = hashMap;
        this.pendingId = i;
        this.textColor = str2;
        this.idMap = deviceManager;
        this.strokeColor = deviceTokenCallback;
    }

    /**
     * Pairing role: the two strings, i and the callback are later passed to
     * CameraSearcher.getInstance in that order. session and strokeColor stay null until a pairing
     * call fills them.
     */
    public ConnectHelper(String str, String str2, int i, CameraCallback cameraCallback) {
        this.textColor = str;
        this.idMap = str2;
        this.pendingId = i;
        this.rect = cameraCallback;
    }

    /**
     * A styleResId of 0 fails the Preconditions check before any attribute is read. Missing
     * dimension attributes default to 0.
     */
    public static ConnectHelper fromStyleResource(int i, Context context) {
        Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialCalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Offsets are read at indices 0, 2, 1, 3 and passed as left, top, right, bottom, so index
        // 1 becomes the right inset and index 2 the top.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        // Index 4 becomes the fill color (idMap), 9 the text color and 7 the stroke color,
        // following the style constructor's argument order. Index 8 gives the stroke width, and 5
        // and 6 give the shape resource ids.
        ColorStateList colorStateList = ThemeAttrs.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList colorStateList2 = ThemeAttrs.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList colorStateList3 = ThemeAttrs.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel model = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // Recycled only after every read, since a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle();
        return new ConnectHelper(colorStateList, colorStateList2, colorStateList3, dimensionPixelSize, model, rect);
    }

    /**
     * CameraSearcher.sharedInstance is cleared even when no session was opened. The player calls
     * run only when the searcher's player is non-null.
     */
    public void stopPlayback() {
        CameraSearcher cameraSearcher = (CameraSearcher) this.session;
        if (cameraSearcher != null) {
            CameraPlayer cameraPlayer = (CameraPlayer) cameraSearcher.player;
            if (cameraPlayer != null) {
                CameraPlayer.setDeviceWifiStop();
            }
            CameraPlayer cameraPlayer2 = (CameraPlayer) ((CameraSearcher) this.session).player;
            if (cameraPlayer2 != null) {
                cameraPlayer2.stopsearchIPC2();
                cameraPlayer2.stopmonitor();
            }
        }
        CountDownTimer countDownTimer = (CollectCountDownTimer) this.strokeColor;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CameraSearcher.sharedInstance = null;
    }

    /**
     * i fills the fourth getInstance argument, where startWithToken passes 35. The returned
     * searcher becomes session and starts monitoring before the countdown is replaced.
     */
    public void startPairing(int i) {
        CameraSearcher cameraSearcher = CameraSearcher.getInstance((String) this.textColor, (String) this.idMap, this.pendingId, i, false, (CameraCallback) this.rect);
        this.session = cameraSearcher;
        cameraSearcher.startMonitor(-1, true);
        CollectCountDownTimer collectCountDownTimer = (CollectCountDownTimer) this.strokeColor;
        if (collectCountDownTimer != null) {
            collectCountDownTimer.cancel();
        }
        // restart the timeout for the pairing attempt
        CollectCountDownTimer collectCountDownTimer2 = new CollectCountDownTimer(this, 13, 130000);
        this.strokeColor = collectCountDownTimer2;
        collectCountDownTimer2.start();
    }

    /**
     * Differs from onSuccess only in the result handler: app.device.upgrade.CallbackDispatcher
     * kind 22 instead of kind 21.
     */
    @Override
    public void onName(String str) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.deviceController.updateParams((HashMap) this.rect, new CallbackDispatcher(this, 22));
    }

    /**
     * The first MaterialShapeDrawable is the filled, stroked content, and the second shares the
     * shape but is the ripple mask. The ripple uses the text color at alpha 30 of 255, about 12%,
     * and the whole is inset by rect.
     */
    public void applyBackground(TextView textView) {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable();
        materialShapeDrawable.setShapeAppearanceModel((ShapeAppearanceModel) this.session);
        materialShapeDrawable2.setShapeAppearanceModel((ShapeAppearanceModel) this.session);
        materialShapeDrawable.setFillColor((ColorStateList) this.idMap);
        float f = this.pendingId;
        ColorStateList colorStateList = (ColorStateList) this.strokeColor;
        materialShapeDrawable.setStrokeWidth(f);
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setStrokeColor(colorStateList);
        ColorStateList colorStateList2 = (ColorStateList) this.textColor;
        textView.setTextColor(colorStateList2);
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList2.withAlpha(30), materialShapeDrawable, materialShapeDrawable2);
        Rect rect = (Rect) this.rect;
        InsetDrawable insetDrawable = new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom);
        textView.setBackground(insetDrawable);
    }

    /**
     * Uses a fixed 35 in place of startPairing's i, and pushes the token to the player before
     * monitoring starts. The player must already exist, since it is used without a null check.
     */
    public void startWithToken(String str) {
        CameraSearcher cameraSearcher = CameraSearcher.getInstance((String) this.textColor, (String) this.idMap, this.pendingId, 35, false, (CameraCallback) this.rect);
        this.session = cameraSearcher;
        CameraPlayer cameraPlayer = (CameraPlayer) cameraSearcher.player;
        cameraPlayer.updatetoken(str);
        ((CameraSearcher) this.session).startMonitor(-1, true);
        CollectCountDownTimer collectCountDownTimer = (CollectCountDownTimer) this.strokeColor;
        if (collectCountDownTimer != null) {
            collectCountDownTimer.cancel();
        }
        CollectCountDownTimer collectCountDownTimer2 = new CollectCountDownTimer(this, 13, 130000);
        this.strokeColor = collectCountDownTimer2;
        collectCountDownTimer2.start();
    }

    // Returns the id for the key, handing out ids in steps of two on first use
    public int assignEvenId(String str) {
        HashMap hashMap = (HashMap) this.idMap;
        // Example from pendingId 4: "a" gets 4 and pendingId becomes 6, then "b" gets 6, and "a"
        // again returns 4 without moving the counter. A key mapped to null counts as absent.
        if (((Integer) hashMap.get(str)) == null) {
            hashMap.put(str, Integer.valueOf(this.pendingId));
            this.pendingId += 2;
        }
        return ((Integer) hashMap.get(str)).intValue();
    }

    /**
     * Hands out consecutive ids: from pendingId 4, "a" gets 4 and "b" gets 5. It shares idMap and
     * pendingId with assignEvenId, so mixing the two advances one counter.
     */
    public int assignId(String str) {
        HashMap hashMap = (HashMap) this.idMap;
        if (((Integer) hashMap.get(str)) == null) {
            int i = this.pendingId;
            this.pendingId = i + 1;
            hashMap.put(str, Integer.valueOf(i));
        }
        return ((Integer) hashMap.get(str)).intValue();
    }

    @Override
    public void onSuccess(String str) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.deviceController.updateParams((HashMap) this.rect, new app.camera.dispatch.CallbackDispatcher(this, 21));
    }

    /**
     * Each inset must be non-negative, and the androidx check throws on a negative side before any
     * field is set.
     */
    public ConnectHelper(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearanceModel shapeAppearanceModel, Rect rect) {
        Rect rect2 = rect;
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect2.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect2.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect2.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect2.bottom);
        this.rect = rect2;
        this.textColor = colorStateList2;
        this.idMap = colorStateList;
        this.strokeColor = colorStateList3;
        this.pendingId = i;
        this.session = shapeAppearanceModel;
    }

    /**
     * The wake-blocked chime bind that WirelessChimeDialogListener posts to DeviceManager's task
     * handler: the device is reached with rect's connection options (online_mode,
     * without_connect), and app.camera.dispatch.CallbackDispatcher kind 21 then binds the chime
     * with the stored mode, serial, manager and token callback.
     */
    @Override
    public void run() {
        onSuccess(null);
    }
}
