/*
 * Implements two callback interfaces, builds guide cards and caches package metadata in one class,
 * with kind deciding which role an instance plays and which owner type target is cast to. The
 * month-list callbacks turn a device's day-list result into a cache entry keyed by year and month,
 * plus handler messages to the owner's UI. onSuccess either starts an upload or forwards the path
 * to the owner's handler. The metadata methods fill mode and code lazily from the package manager
 * and are synchronized, so concurrent callers share one cached value. Every method casts target
 * without checking, so an instance must be built with the constructor that matches the role whose
 * methods are called.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.LogUtil;

import app.dispatch5.MultiModeCallback;

import com.google.android.gms.common.util.PlatformVersion;

import app.cache2.EventReporter;

import app.util.StorageManager;
import app.util.OssUploadCallback;

import app.guide.Calendar2Dialog;
import app.guide.CalendarDialog;
import app.guide.GuideButtonList;
import app.guide.GuideButton;

import app.callback11.DeviceManager;

import app.callback.device.NameListCallback;

import app.json.SafeJsonObject;

import app.playback.DeviceController;
import app.playback.DeviceController2;
import app.playback.PlaybackController2;
import app.playback.PlaybackPresenter;

import app.device.Logger2;

import okhttp3.OkHttpClient;

import compat.EditingPluginHolder;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import app.callback13.StringCallback;

import org.json.JSONException;

/**
 * One class serving several roles chosen by kind. target holds the owner or payload, and code and
 * mode hold that role's integers. Kind 2 caches metadata in mode and code, kind 3 stores layout
 * ids, and the month callbacks store year in code and month in mode. The kind-0 constructor (a
 * link in a holder's chain), which no file calls, is in this class's second copy under
 * src/main/java-extra.
 */
public final class PlaybackTask implements NameListCallback, StringCallback {
    /**
     * onName handles kinds 4, 5 and 6, and onList handles only 4 and 5; any other value goes to
     * their default branch, which casts target to PlaybackController2.
     */
    public final int kind;
    public Object target;
    /**
     * Besides the roles already listed, onSuccess treats 1 here as the upload branch; for kind 2 a
     * value of 0 means the version code is not cached yet.
     */
    public int code;
    /**
     * For kind 2 a value of 0 means the token mode is not resolved yet; onSuccess passes this
     * value as arg1 of message 4101.
     */
    public int mode;

    /**
     * mode starts at 0 and code keeps its default 0, so both metadata lookups run on their first
     * call.
     */
    public PlaybackTask(Context context) {
        this.kind = 2;
        this.mode = 0;
        this.target = context;
    }

    public PlaybackTask(ArrayList<GuideButtonList> list, int layoutRes, int itemLayoutRes) {
        this.kind = 3;
        this.target = list;
        this.mode = layoutRes;
        this.code = itemLayoutRes;
    }

    public PlaybackTask(int type, String label, double cx, double cy, double w, double h, int parentIndex, int labelIndex, ByteBuffer buffer) {
        this.kind = 8;
        this.code = type;
        this.target = label;
        this.mode = parentIndex;
    }

    /**
     * kind comes from labelIndex, so the caller picks the role by that value, for example 4, 5 or
     * 6 for the month and path callbacks.
     */
    public PlaybackTask(Object target, int type, int parentIndex, int labelIndex) {
        this.kind = labelIndex;
        this.target = target;
        this.code = type;
        this.mode = parentIndex;
    }

    /**
     * mode keeps the low three bits of typeFlags, with 0 replaced by 8: typeFlags 11 gives 3 and
     * typeFlags 16 gives 8, so mode always ends up between 1 and 8.
     */
    public PlaybackTask(int type, int typeFlags) {
        this.kind = 9;
        this.target = null;
        this.code = type;
        int anchor = typeFlags & 7;
        this.mode = anchor == 0 ? 8 : anchor;
    }

    public PlaybackTask() {
        this.kind = 9;
        this.target = new PlaybackTask[256];
        this.code = 0;
        this.mode = 0;
    }

    /**
     * Builds one inflated group view per GuideButtonList in target and fills it with one inflated
     * item per GuideButton, appending groups in list order; a group whose items list is null
     * produces no view at all.
     */
    public void addCards(ViewGroup root) {
        Context ctx = root.getContext();
        ViewGroup container = root;
        // Group views need a vertical stack, so a root that is not a LinearLayout gets a new
        // vertical one added as its last child, and the groups go into that instead.
        if (!(root instanceof LinearLayout)) {
            LinearLayout ll = new LinearLayout(ctx);
            ll.setOrientation(LinearLayout.VERTICAL);
            root.addView(ll);
            container = ll;
        }
        ArrayList<GuideButtonList> groups = (ArrayList<GuideButtonList>) this.target;
        container.getContext();
        int groupCount = groups.size();
        for (int g = 0; g < groupCount; g++) {
            GuideButtonList group = groups.get(g);
            ArrayList<GuideButton> buttons = group.items;
            if (buttons != null) {
                // The container is passed only for layout params; attach is false, so the group is
                // added explicitly once all its items are in.
                ViewGroup groupView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(this.mode, container, false);
                for (int b = 0; b < buttons.size(); b++) {
                    GuideButton button = buttons.get(b);
                    View item = LayoutInflater.from(groupView.getContext()).inflate(this.code, groupView, false);

                    ImageView icon = (ImageView) item.findViewById(R.id.iv_card_item_icon);
                    if (icon != null) {
                        // An imageRes of 0 hides the icon rather than leaving an empty image in
                        // place.
                        if (button.imageRes != 0) {
                            icon.setImageResource(button.imageRes);
                        } else {
                            icon.setVisibility(View.GONE);
                        }
                    }
                    TextView text = (TextView) item.findViewById(R.id.tv_card_item_text);
                    if (text != null) {
                        // Null or empty text falls back to button.gravity.
                        if (TextUtils.isEmpty(button.text)) {
                            text.setText(button.gravity);
                        } else {
                            text.setText(button.text);
                        }
                    }
                    View.OnClickListener listener = button.listener;
                    if (listener != null) {
                        item.setOnClickListener(listener);
                    }
                    int id = button.type;
                    // A type of 0 keeps the id the item layout already gives the view.
                    if (id != 0) {
                        item.setId(id);
                    }

                    // Items go into the ll_card_group child when the group layout has one, and
                    // directly into the group view otherwise.
                    ViewGroup linear = (ViewGroup) groupView.findViewById(R.id.ll_card_group);
                    if (linear != null) {
                        linear.addView(item);
                    } else {
                        groupView.addView(item);
                    }
                }
                container.addView(groupView);
            }
        }
    }

    /**
     * Returns the cached mode, or works it out: 0 when the permission check fails, 1 before O when
     * the register service resolves, 2 when the token-request receiver resolves, and otherwise 2
     * on O or later and 1 below it. The 0 result is not cached, so the next call checks again.
     */
    public synchronized int resolveTokenMode() {
        int cached = this.mode;
        if (cached != 0) {
            return cached;
        }
        Context context = (Context) this.target;
        PackageManager pm = context.getPackageManager();
        PackageManagerWrapper holder = EditingPluginHolder.getEditingPlugin(context);

        // The permission is checked through the shared PackageManagerWrapper (application
        // context), while the queries below use the caller context's PackageManager.
        if (holder.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;
        }
        boolean newerPlatform = PlatformVersion.isAtLeastO();
        // Before O, a resolvable register service settles the answer at 1 without looking for the
        // token receiver; on O and later this check is skipped.
        if (!newerPlatform) {
            Intent registerIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
            registerIntent.setPackage("com.google.android.gms");
            List<ResolveInfo> services = pm.queryIntentServices(registerIntent, 0);
            if (services != null && !services.isEmpty()) {
                this.mode = 1;
                return 1;
            }
        }
        Intent tokenIntent = new Intent("com.google.iid.TOKEN_REQUEST");
        tokenIntent.setPackage("com.google.android.gms");
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(tokenIntent, 0);
        if (receivers == null || receivers.isEmpty()) {
            Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
            // The fallback still caches a nonzero value, so this warning is logged at most once
            // per instance.
            this.mode = (true == PlatformVersion.isAtLeastO()) ? 2 : 1;
            return this.mode;
        }
        this.mode = 2;
        return 2;
    }

    /**
     * Returns the cached code, or reads the versionCode of the com.google.android.gms package.
     * When the package is not found it logs and returns 0 without caching, so the lookup runs
     * again on the next call.
     */
    public synchronized int getGmsVersionCode() {
        int version = this.code;
        if (version != 0) {
            return version;
        }
        PackageInfo info = null;
        try {
            PackageManagerWrapper holder = EditingPluginHolder.getEditingPlugin((Context) this.target);
            info = holder.getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("Metadata", "Failed to find package " + e.toString());
        }
        if (info != null) {
            this.code = info.versionCode;
        }
        return this.code;
    }

    @Override
    public void onName(String obj) {
        switch (this.kind) {
            case 4: {
                PlaybackPresenter presenter = (PlaybackPresenter) this.target;
                LogUtil.logInfo("deviceController-获取本地回放一个月所有天数失败:", obj, presenter.tag);
                int year = this.code;
                int month = this.mode;
                // With no handler or a null error nothing is reported or sent, so the error is
                // only logged.
                if (presenter.uiHandler != null && obj != null) {
                    Locale cn = Locale.CHINA;
                    // The key is a zero-padded four-digit year followed by a two-digit month, so
                    // month 4 ends in 04. A fixed locale keeps the key independent of the device's
                    // default locale.
                    EventReporter.reportSnReqResult(presenter.device.getCameraInfo().getSnNum(), String.format(cn, "%04d%02d", year, month), "error-" + obj);
                    try {
                        SafeJsonObject json = new SafeJsonObject(obj, 0);
                        int code = json.optInt("code");
                        Message msg = Message.obtain();
                        msg.what = 4098;
                        msg.arg1 = code;
                        presenter.uiHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        // A body that fails to parse is only printed, and no 4098 message is sent.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                DeviceController2 controller2 = (DeviceController2) this.target;
                LogUtil.logInfo("deviceController-获取本地回放一个月所有天数失败:", obj, controller2.tag);
                if (controller2.handler == null || obj == null) {
                    return;
                }
                try {
                    SafeJsonObject json = new SafeJsonObject(obj, 0);
                    int code = json.optInt("code");
                    Message msg = Message.obtain();
                    msg.what = 4098;
                    msg.arg1 = code;
                    controller2.handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                DeviceController controller = (DeviceController) this.target;
                // Errors arriving while the controller is preparing are dropped.
                if (!controller.preparing && controller.handler != null && obj != null) {
                    Message msg = Message.obtain();
                    msg.what = 4102;
                    msg.obj = obj;
                    controller.handler.sendMessage(msg);
                }
                return;
            }
            default: {
                PlaybackController2 controller = (PlaybackController2) this.target;
                LogUtil.logInfo("deviceController-获取本地回放一个月所有天数失败:", obj, controller.tag);
                int year = this.code;
                int month = this.mode;
                if (controller.uiHandler != null && obj != null) {
                    Locale cn = Locale.CHINA;
                    EventReporter.reportSnReqResult(controller.device.getCameraInfo().getSnNum(), String.format(cn, "%04d%02d", year, month), "error-" + obj);
                    try {
                        SafeJsonObject json = new SafeJsonObject(obj, 0);
                        int code = json.optInt("code");
                        Message msg = Message.obtain();
                        msg.what = 4098;
                        msg.arg1 = code;
                        controller.uiHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onList(ArrayList list) {
        switch (this.kind) {
            case 4: {
                int month = this.mode;
                int year = this.code;
                PlaybackPresenter presenter = (PlaybackPresenter) this.target;
                Logger2.log(presenter.tag, "deviceController-获取本地回放一个月所有天数成功：" + list.size());
                // The list is cached only while uiHandler is set, so a result that arrives after
                // it is cleared is discarded.
                if (presenter.uiHandler != null) {
                    Locale cn = Locale.CHINA;
                    String key = String.format(cn, "%04d%02d", year, month);
                    presenter.dayRecordMap.put(key, list);
                    EventReporter.reportSnReqResult(presenter.device.getCameraInfo().getSnNum(), String.format(cn, "%04d%02d", year, month), "ok-" + list.toString());
                }
                return;
            }
            case 5: {
                DeviceController2 controller2 = (DeviceController2) this.target;
                Logger2.log(controller2.tag, "deviceController-获取本地回放一个月所有天数成功：" + list.size());
                if (controller2.handler != null) {
                    Locale cn = Locale.CHINA;
                    // Same key format as the other kinds, built directly from code as year and
                    // mode as month.
                    String key = String.format(cn, "%04d%02d", this.code, this.mode);
                    controller2.dateRecordCache.put(key, list);
                    CalendarDialog dialog = controller2.dateDialog;
                    if (dialog != null) {
                        // Message 101 is sent after the put, so the dialog already finds the new
                        // days when it handles the message.
                        dialog.handler.sendEmptyMessage(101);
                    }
                }
                return;
            }
            default: {
                int month = this.mode;
                int year = this.code;
                PlaybackController2 controller = (PlaybackController2) this.target;
                Logger2.log(controller.tag, "deviceController-获取本地回放一个月所有天数成功：" + list.size());
                // uiHandler is the gate and target for messages here, and the result is
                // stored only when it is non-null.
                if (controller.uiHandler != null) {
                    Locale cn = Locale.CHINA;
                    String key = String.format(cn, "%04d%02d", year, month);
                    controller.dayRecordMap.put(key, list);
                    // Both calendar dialogs may be open at once, and each non-null one gets its
                    // own 101.
                    CalendarDialog calendarDialog = controller.calendarDialog;
                    if (calendarDialog != null) {
                        calendarDialog.handler.sendEmptyMessage(101);
                    }
                    Calendar2Dialog calendar2Dialog = controller.calendar2Dialog;
                    if (calendar2Dialog != null) {
                        calendar2Dialog.handler.sendEmptyMessage(101);
                    }
                    EventReporter.reportSnReqResult(controller.device.getCameraInfo().getSnNum(), String.format(cn, "%04d%02d", year, month), "ok-" + list.toString());
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(String path) {
        DeviceController controller = (DeviceController) this.target;
        if (controller.preparing) {
            return;
        }
        if (this.code == 1) {
            File avatar = new File(path);
            PairVideoPreviewActivity activity = controller.previewActivity;
            MultiModeCallback chain = new MultiModeCallback(25, this, path, false);
            OkHttpClient cache = StorageManager.lock;
            DeviceManager.getInstance().getOssUploadToken("", new OssUploadCallback(activity, avatar, "", chain));
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4101;
        msg.obj = path;
        msg.arg1 = this.mode;
        controller.handler.sendMessage(msg);
    }
}
