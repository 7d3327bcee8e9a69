/*
 * Collects static helpers that the app's screens call directly: dialog and toast builders, lookups
 * from server and device error codes to messages, device connection JSON, stream and resolution
 * choice from device capability fields, locale codes, log and cache sizing and deletion, saved
 * list orders, and time, size and encoding formatting. Many helpers read app-wide state through
 * singletons such as FenrofenApplication, FenrofenUser, Preference, PreferenceUtils, MMKVUtil and
 * FileUtil instead of taking it as arguments. The only mutable state held in the class itself is
 * the lastTime timestamp used by isFrequently. Several groups lean on each other: the order
 * restorers re-save through their save counterparts, the log listers delete expired files through
 * isValid, and the stream helpers build on decimalToBinary, getPixel and getVideoTypeList.
 */
package com.fenrofen.base.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.entity.app_bean.DeviceIdAndHistoryEnable;
import com.fenrofen.base.entity.app_bean.HomeScene;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.view.wheelview.DensityUtil;
import com.fenrofen.base.view.widget.AnnouncementDialog;
import com.fenrofen.base.view.widget.CustomApplyDialog;
import com.fenrofen.base.view.widget.CustomBabyDialog;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.base.view.widget.CustomDiscRedDialog;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.base.view.widget.CustomLoadingDialog;
import com.fenrofen.base.view.widget.CustomModifyDialog;
import com.fenrofen.base.view.widget.CustomPicDialog;
import com.fenrofen.base.view.widget.CustomRenameDialog;
import com.fenrofen.base.view.widget.CustomShareDialog;
import com.fenrofen.base.view.widget.CustomSingleButtonDialog;
import com.fenrofen.base.view.widget.ToastDialog;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.MqttMsg;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.core.BitmapUtils;
import app.device.SdkUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 */

@SuppressLint("SimpleDateFormat")
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Opens the raw resource and hands the stream to read, which decodes it as UTF-8 and closes
     * it; an unknown resource id makes openRawResource throw Resources.NotFoundException before
     * read is reached, and that exception is not caught here.
     */
    public static String getStringDataByResourceId(Context context, @RawRes int rawId) {
        InputStream inputStream = context.getResources().openRawResource(rawId);
        return read(inputStream);
    }

    /**
     * Fixes the charset to UTF-8; callers that need another encoding use the two-argument
     * overload.
     */
    public static String read(InputStream inputStream) {
        return read(inputStream, "utf-8");
    }

    /**
     * Reads the stream line by line into one string and closes it. The result is "" for a null
     * stream and also when decoding or reading fails, so an empty return cannot tell an empty
     * resource from an error.
     */
    public static String read(InputStream inputStream, String encoding) {
        String data = "";
        if (inputStream != null) {
            try {
                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
                String r = null;
                while (null != (r = reader.readLine())) {
                    // readLine strips each terminator, so every line, the last one included, gets
                    // a "\n" back: input "a\r\nb" comes out as "a\nb\n". Line endings are
                    // normalised, and a trailing newline is added when the input had none.
                    sb.append(r + "\n");
                }
                inputStream.close();
                data = sb.toString();
            } catch (UnsupportedEncodingException e) {
                Logger.e(TAG, e.getMessage());
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            } finally {
                // Runs even when reading throws, so the stream is closed on the error paths too;
                // on success it meets a stream that is already closed.
                BitmapUtils.closeQuietly(inputStream);
            }
        }
        return data;
    }

    /**
     * Reports connectivity by opening a real HTTPS connection to a fixed public host and closing
     * it at once; any I/O failure yields false. The request blocks the calling thread until it
     * connects or fails, and Android rejects network calls made on the main thread, so this must
     * run on a worker thread.
     */
    public static boolean isOnline() {
        URL url;
        try {
            url = new URL("https://www.baidu.com");
            // Only the connection is tested; no byte of the response body is read before the
            // stream is closed.
            url.openStream().close();
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *  弹出软键盘
     *
     * @param context
     * @param editText
     */
    public static void showKeyBoard(Context context, EditText editText) {
        // Uses SHOW_FORCED, so the keyboard is requested for the given field even where the system
        // would not show it on its own.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     *  隐藏软键盘
     *
     * @param activity
     */
    public static void hideKeyBoard(Activity activity) {
        // Hides the keyboard through the window token of whatever view currently has focus in the
        // activity; when no view is focused or the input method is not active, nothing happens.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        }
    }

    /**
     * Hides the keyboard with the given view's window token, without checking focus or whether the
     * input method is active; the view only supplies the token, so it need not be the focused one.
     */
    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取渠道包名
     * @param context
     * @return 渠道
     */
    public static String getAppStoreChannel(Context context) {
        // Delegates wholly to SdkUtils; no caching or fallback is applied here.
        return SdkUtils.getAppStoreChannel(context);
    }

    /**
     *  获取图片加密的URL地址
     *
     * @param url
     * @param userInfo
     * @return
     */
     public static String getDecodeImageUrl(String url,UserInfo userInfo) {
        // Appends the current user's id and token as query parameters; a null user leaves the URL
        // unchanged. Example: url "img.jpg", user id 12 and token "t" give
        // "img.jpg?userID=12&userToken=t". Locale.CHINA fixes how %d is rendered, so the id is
        // written with ASCII digits.
        if(userInfo==null) return url;
         return String.format(Locale.CHINA,"%s?userID=%d&userToken=%s",url,userInfo.getUserID(),userInfo.getUserToken());
    }

    /**
     * 显示对话框
     * @param context
     * @param title
     * @param message
     * @param posBtnName
     * @param posBtnListener
     * @param negBtnName
     * @param negBtnListener
     * @param cancelable
     * @return
     */
    public static CustomDialog showDlg(Context context, String title, CharSequence message, String posBtnName,
                                       DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                       DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            // Builds the shared two-button dialog; a null button name leaves that button off the
            // builder, so null for both names gives a dialog with no buttons added here.
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomDialog realDlg = builder.create();
            // One flag drives both back-key cancellation and cancellation by touching outside, so
            // a non-cancelable dialog can only be closed through its buttons or from code.
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            // Any failure while building or showing, such as showing on a window that is already
            // gone, is swallowed and reported as null, so callers must null-check the result
            // before dismissing it.
            return null;
        }
    }

    // 显示红点弹窗
    public static CustomDiscRedDialog showDlgs(Context context, String title, CharSequence message, String posBtnName,
                                               DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                               DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            // Same build, show and return flow as showDlg but with the CustomDiscRedDialog
            // builder; the returned dialog is already visible, and null means building or showing
            // threw.
            CustomDiscRedDialog.Builder builder = new CustomDiscRedDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomDiscRedDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    // 显示确认框
    public static Dialog showConfirmDialog(final Context context, CharSequence title, CharSequence message, CharSequence  posBtnName,
                                           final DialogUtils.OnClickListener posBtnListener, CharSequence  negAtivieButton,
                                           final DialogUtils.OnClickListener negBtnListener, boolean cancelable) {
        // Returns null without creating anything when the context is an Activity that is
        // finishing, so no dialog is attached to a window being torn down. A non-Activity context
        // skips this check entirely.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        // Built by hand from the dialog_confirm layout with the PPSDialog style rather than
        // through a builder; empty texts leave the layout's own default strings in place.
        final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);  // 标题
        TextView tvDialogMessage = (TextView) view.findViewById(R.id.tvDialogMessage);  // message
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);  // 取消
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);  // 确定
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvDialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(negAtivieButton)) {
            negativeButton.setText(negAtivieButton);
        }
        if (!TextUtils.isEmpty(posBtnName)) {
            positiveButton.setText(posBtnName);
        }

        // 取消监听
        if (negBtnListener != null) {
            // Without a negative listener no click handler is set on the cancel view; with one,
            // closing the dialog is the listener's job, since nothing here dismisses it on that
            // path.
            negativeButton.setOnClickListener(v -> {
                negBtnListener.onClick(dialog, "");
            });
        }

        // 确定监听
        positiveButton.setOnClickListener(v -> {
            // A null positive listener makes the confirm button simply dismiss; a non-null one
            // receives the dialog and an empty string and must dismiss it itself if needed.
            if (posBtnListener != null) {
                posBtnListener.onClick(dialog, "");
            } else {
                dialog.dismiss();
            }
        });

        // Only back-key cancellation follows the flag here; touches outside keep the window
        // theme's default behaviour.
        dialog.setCancelable(cancelable);
        Window dlgWindow = dialog.getWindow();
        // The window is sized to wrap its content before setContentView runs, and the attributes
        // are written back with setAttributes so the change takes effect.
        WindowManager.LayoutParams attribute = dlgWindow.getAttributes();
        attribute.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attribute.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(attribute);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * 带"不再提示"选项的弹框
     * @param context
     * @param title
     * @param message
     * @param posBtnName
     * @param posBtnListener
     * @param negBtnName
     * @param negBtnListener
     * @param cancelable
     * @return
     */
    public static CustomDialog showDlgWithNeverTip(Context context, String title, String message, String posBtnName,
                                                   DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                   DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            // Identical to showDlg apart from this flag, which asks the builder to include its
            // "never tip" option.
            builder.setShowNeverTip(true);
            CustomDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 分享弹框
     * @param context
     * @param title
     * @param messageTips
     * @param url
     * @param message
     * @param posBtnName
     * @param posBtnListener
     * @param negBtnName
     * @param negBtnListener
     * @param cancelable
     * @return
     */
    public static CustomShareDialog showShareDlg(Context context, String title, String messageTips, String url, CharSequence message, String posBtnName,
                                                 DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                 DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomShareDialog.Builder builder = new CustomShareDialog.Builder(context);
            // Carries two extra fields into the share dialog, the url and a tips line, besides
            // title and message; the four setters are chained on one builder.
            builder.setTitle(title).setMessage(message).setUrl(url).setMessageTips(messageTips);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomShareDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    public static CustomPicDialog showCustomPicDialog(Context context, String title, CharSequence message, String posBtnName,
                                                      DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                      DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            // Same build, show and return-or-null flow as showDlg, using the CustomPicDialog
            // builder.
            CustomPicDialog.Builder builder = new CustomPicDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomPicDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 共享列表分享弹框
     * @param context
     * @param title
     * @param message
     * @param items
     * @param posBtnName
     * @param posBtnListener
     * @param negBtnName
     * @param negBtnListener
     * @param cancelable
     * @return
     */
    public static CustomApplyDialog showApplyDlg(Context context, String title, String message, List<MqttMsg.MsgItem> items, String posBtnName,
                                                 DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                 DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomApplyDialog.Builder builder = new CustomApplyDialog.Builder(context);
            builder.setTitle(title);
            // Message and item list are set only when non-null, so the builder keeps its own
            // defaults for whichever is absent; the title is passed through even when null.
            if(message!=null){
                builder.setMessage(message);
            }
            if(items!=null){
                builder.setItemList(items);
            }

            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomApplyDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }
    public static CustomBabyDialog showBabyDlg(Context context, String title, String message, String posBtnName,
                                                 DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                 DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomBabyDialog.Builder builder = new CustomBabyDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomBabyDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            // Touches outside never cancel this dialog, whatever cancelable says; only back-key
            // cancellation follows the flag.
            realDlg.setCanceledOnTouchOutside(false);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Overload of showDlg that also hands a gravity to the builder's content view; every other
     * step matches the eight-argument version, including null on failure.
     */
    public static CustomDialog showDlg(Context context, String title, CharSequence message, String posBtnName,
                                       DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                       DialogInterface.OnClickListener negBtnListener, boolean cancelable, int gravity) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            builder.setContentViewGravity(gravity);
            CustomDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    // 显示输入弹框
    public static CustomInputDialog showInputDlg(Context context, String title, String messageTips, String posBtnName,
                                       DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                       DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomInputDialog.Builder builder = new CustomInputDialog.Builder(context);
            // The input dialog takes a tips string in place of a message; the rest follows the
            // showDlg flow.
            builder.setTitle(title).setMessageTips(messageTips);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomInputDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same flow as showDlg with the CustomModifyDialog builder; title and message are plain
     * strings here rather than CharSequence.
     */
    public static CustomModifyDialog showModifyDlg(Context context, String title, String message, String posBtnName,
                                                 DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                 DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomModifyDialog.Builder builder = new CustomModifyDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomModifyDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    public static void showCharmDialog(final Context context, String title, String content, String posBtnName,
                                       final DialogInterface.OnClickListener negBtnListener, final DialogInterface.OnClickListener posBtnListener) {
        // Non-cancelable by back key and by outside touch, and nothing is returned, so the dialog
        // can only be closed by the two listeners, which receive it as their first argument.
        final Dialog dlg = new Dialog(context, R.style.PPSDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_charm_alert, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView btn_delete = (ImageView) view.findViewById(R.id.btn_delete);
        TextView btn_pair = (TextView) view.findViewById(R.id.btn_pair);
        tv_title.setText(title);
        tv_content.setText(content);
        btn_pair.setText(posBtnName);
        dlg.setContentView(view);
        dlg.setCancelable(false);
        // outside touch
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();

        // negative click listener
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reports which = 1 and the pair button which = 2; both listeners
                // are called without a null check, so both must be supplied.
                negBtnListener.onClick(dlg, 1);
            }
        });
        // positive click listener
        btn_pair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posBtnListener.onClick(dlg, 2);
            }
        });
    }

    /**
     * 单个按钮Dialog
     * @param context
     * @param title
     * @param content
     * @param buttonContent
     * @param onCloseBtnListener
     * @param onButtonBtnListener
     * @param cancelable
     * @return
     */
    public static CustomSingleButtonDialog showSingleButtonDialog(Context context, String title, String content,
                                                                  String buttonContent,
                                                                  DialogInterface.OnClickListener onCloseBtnListener,
                                                                  DialogInterface.OnClickListener onButtonBtnListener,
                                                                  boolean cancelable) {
        try {
            // Single-button variant: a close listener and a button listener replace the positive
            // and negative pair, and both are handed to the builder even when null.
            CustomSingleButtonDialog.Builder builder = new CustomSingleButtonDialog.Builder(context);
            builder.setTitle(title).setContent(content)
                    .setButtonContent(buttonContent);
            builder.setOnCloseListener(onCloseBtnListener);
            builder.setOnButtonClickListener(onButtonBtnListener);
            CustomSingleButtonDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    public static CustomRenameDialog showRenameDlg(Context context, String title, String message, String posBtnName,
                                                 DialogInterface.OnClickListener posBtnListener, String negBtnName,
                                                 DialogInterface.OnClickListener negBtnListener, boolean cancelable) {
        try {
            CustomRenameDialog.Builder builder = new CustomRenameDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, posBtnListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, negBtnListener);
            }
            CustomRenameDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    public static AnnouncementDialog showAnnouncementDialog(Context context,boolean needShowTime, String content){
        AnnouncementDialog dialog=null;
        try {
            // Announcement dialogs cannot be cancelled with the back key; needShowTime is passed
            // straight to the builder.
            AnnouncementDialog.Builder builder = new AnnouncementDialog.Builder(context);
            builder.setContent(content);
            builder.setNeedShowTime(needShowTime);
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();

            // The window parameters are adjusted after show and written back with setAttributes,
            // centring the dialog and setting its size.
            WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Overrides the WRAP_CONTENT width set just above, so the final width is 280 dp
            // converted to pixels by DensityUtil, while the height still wraps.
            params.width = DensityUtil.dp2px(context,280);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    public static Dialog showAlarmDialog(Context context, String title, String message,
                                         String posBtnName, final DialogInterface.OnClickListener posBtnListener,
                                         String negBtnName, final DialogInterface.OnClickListener negBtnListener,
                                         boolean cancelable) {
        // Built from the dialog_alarm layout; title, message and button texts are set directly, so
        // a null string simply shows as empty text.
        Dialog dlg = new Dialog(context, R.style.PPSDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);

        tv_title.setText(title);
        tv_message.setText(message);
        negativeButton.setText(negBtnName);
        positiveButton.setText(posBtnName);

        dlg.setContentView(view);
        dlg.setCancelable(cancelable);
        // 外部点击是否取消
        dlg.setCanceledOnTouchOutside(cancelable);
        dlg.show();

        // 取消按钮的点击事件
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button reports which = 1 and the positive which = 2; neither click
                // dismisses the dialog, so the listeners must, and both must be non-null.
                negBtnListener.onClick(dlg, 1);
            }
        });
        // 确定按钮的点击事件
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posBtnListener.onClick(dlg, 2);
            }
        });

        return dlg;

    }

    /** 开关设置推送消息*/
    public static Dialog showSwitchPushDialog(Context context, String title, String message,
                                       String posBtnName, final DialogInterface.OnClickListener posBtnListener,
                                       String negBtnName, final DialogInterface.OnClickListener negBtnListener,
                                       boolean cancelable) {
        Dialog dlg = new Dialog(context, R.style.PPSDialog);
        // Same construction as showAlarmDialog but inflated from dialog_switch_push; the listeners
        // receive which = 1 for the negative and 2 for the positive button and are responsible for
        // dismissing.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_push, null);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);

        tv_title.setText(title);
        tv_message.setText(message);
        negativeButton.setText(negBtnName);
        positiveButton.setText(posBtnName);

        dlg.setContentView(view);
        dlg.setCancelable(cancelable);
        // 外部点击是否取消
        dlg.setCanceledOnTouchOutside(cancelable);
        dlg.show();

        // 取消按钮的点击事件
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negBtnListener.onClick(dlg, 1);
            }
        });
        // 确定按钮的点击事件
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posBtnListener.onClick(dlg, 2);
            }
        });

        return dlg;

    }

    /** 显示进度弹框*/
    public static Dialog showProgressDialog(Context context, String title, final DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        Dialog dlg = new Dialog(context, R.style.PPSDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView tvProgress = (TextView) view.findViewById(R.id.tv_progress);

        tvTitle.setText(title);

        dlg.setContentView(view);
        dlg.setCancelable(cancelable);
        // 外部点击是否取消
        dlg.setCanceledOnTouchOutside(cancelable);
        dlg.show();

        // Drives a simulated progress bar: the value runs linearly from 1 to 10 over 2000 ms and
        // each step is shown as ten times its value, so the text moves from 10% to 100% with no
        // real work measured.
        ValueAnimator animator = ValueAnimator.ofInt(1,10);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int  progress = (int) animation.getAnimatedValue();

            tvProgress.setText(progress * 10 + "%");
            progressBar.setProgress(progress * 10);

            // With linear interpolation the integer value only reaches 10 on the final frame, so
            // positiveListener is called once, with which = 1, when the 2000 ms run ends; it must
            // be non-null and decides whether to dismiss.
            if (progress == 10) {
                positiveListener.onClick(dlg, 1);
            }
        });
        animator.start();

        return dlg;

    }

    /** 显示图片弹框*/
    public static void showImageDialog(Context context) {
        // The image dialog has no close button of its own; tapping the view with id img_sn is the
        // one click handler set here, and it dismisses the dialog.
        Dialog dlg = new Dialog(context, R.style.PPSDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);

        dlg.setContentView(view);
        dlg.show();

        ImageView imgSnIcon = (ImageView) view.findViewById(R.id.img_sn);
        imgSnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With CENTER gravity, y is an offset from the centre, so the dialog sits 40 pixels below
        // true centre while its width fills the screen.
        lp.y=40;
        dialogWindow.setAttributes(lp);
    }

    /** 显示休眠等待弹框*/
    public static void showSleepModeDialog(Context context) {
        Dialog dlg = new Dialog(context, R.style.SleepDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_mode, null);

        dlg.setContentView(view);
        // The SleepDialog window is pinned to the top of the screen and given a fully transparent
        // background (colour 0), so only the inflated layout is visible; no reference is returned
        // to the caller.
        dlg.getWindow().setGravity(Gravity.TOP);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dlg.show();
    }

    //文字弹出框

    /**
     * @param context
     * @param msg
     * @param duration
     */
    public static void showCustomToast(Context context, String msg, int duration) {
        // Shows a ToastDialog and schedules its dismissal duration milliseconds later. new
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, normally the main thread.
        final ToastDialog toastDialog = new ToastDialog(context);
        toastDialog.setMessage(msg);
        toastDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toastDialog.dismiss();
            }
        }, duration);
    }
    public static void showToast(String msg, boolean isShortTime) {
        // isShortTime true is passed to ToastUtils as 1 and false as 0.
        ToastUtils.getInstance().showToast(msg, isShortTime ? 1 : 0);
    }

    public static void showToast(int strId, boolean isShortTime) {
        // Resolves the text through the application context, so this overload works where no
        // Activity is at hand.
        String msg = getString(strId);
        showToast(msg, isShortTime);
    }

    public static void showToast(int strId) {
        String msg = getString(strId);
        // The resource-id form without a flag shows the long variant (false), while the String
        // form without a flag shows the short one.
        showToast(msg,false);
    }

    public static void showToast(String msg) {
        // Defaults to the short variant, the opposite of showToast(int).
        showToast(msg,true);
    }

    public static void showErrorToast(Context context, int resCode) {
    }

    public static String getString(int strId) {
        // Uses the application singleton, so no Context argument is needed, but the application
        // must already have been created.
        return FenrofenApplication.getInstance().getString(strId);
    }

    public static Dialog showLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        try {
            // Loading dialog with only a message; like the other builders it returns null if
            // building or showing throws.
            CustomLoadingDialog.Builder builder = new CustomLoadingDialog.Builder(context);
            builder.setMessage(message);
            CustomLoadingDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);
            realDlg.show();

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    public static Dialog showDialog(Context context, CharSequence message, DialogInterface.OnClickListener posBtnListener,
                                    boolean cancelable) {
        // Overload resolution sends any CharSequence that is not statically a String here, titled
        // tip_tips; only an OK button is added because the negative name is null.
        return showDlg(context, context.getString(R.string.tip_tips), message, context.getString(R.string.com_ok),
                posBtnListener, null, null, cancelable);
    }

    public static Dialog showDialog(Context context, String message, DialogInterface.OnClickListener posBtnListener,
                                    boolean cancelable) {
        // String messages land in this overload, so the title becomes alert_tips instead of
        // tip_tips; the rest is the same OK-only showDlg call.
        return showDlg(context, context.getString(R.string.alert_tips), message, context.getString(R.string.com_ok),
                posBtnListener, null, null, cancelable);
    }

    /**
     * 服务器返回错误的返回码
     *
     * @param context
     * @param errorCode
     * @return
     */
    public static String getRequestDesc(Context context, int errorCode) {
        // Maps a numeric server result code to a localised message; a null context gives null and
        // a code with no case gives "", so callers must check for both before showing a toast.
        if (context == null) return null;
        String message = "";
        switch (errorCode) {
            case 0:
                // 网络异常
                message = context.getString(R.string.toast_network_error);
                break;
            case 1002:
                // 后台程序异常
                message = context.getString(R.string.toast_server_error);
                break;
            case 1003:
                // 必传参数为空
                message = context.getString(R.string.toast_param_null);
                break;
            case 1004:
                // 验证码已发送
                message = context.getString(R.string.toast_code_send);
                break;
            case 1005:
                // 系统异常
                message = context.getString(R.string.toast_server_system_error);
                break;
            case 1006:
                // 传入数据异常
                message = context.getString(R.string.toast_server_data_error);
                break;
            case 1007:
                // 当前搜索结果不存在
                message = context.getString(R.string.toast_data_not_exist);
                break;
            case 1008:
                // 验证码不正确
                message = context.getString(R.string.toast_code_error);
                break;
            case 1009:
                message = context.getString(R.string.user_code_over_time);
                break;
            case 1010:
                // 已经是好友
                message = context.getString(R.string.toast_already_friend);
                break;
            case 1013:
                // 设备已经被添加
                message = context.getString(R.string.toast_device_had_add);
                break;
            case 1021:
                // 设备已被分享
                message = context.getString(R.string.toast_device_had_share);
                break;
            case 1011:
                // 您已发送添加好友请求
                message = context.getString(R.string.toast_friend_wait_deal);
                break;
            case 1012:
                // 处理成功
                message = context.getString(R.string.toast_deal_success);
                break;
            case 1040:
                // 解除好友关系
                message = context.getString(R.string.toast_not_your_friend);
                break;
            case 1014:
                // 有新消息
                message = context.getString(R.string.toast_has_msg);
                break;
            case 1015:
                // 您没有新消息
                message = context.getString(R.string.toast_null_msg);
                break;
            case 1016:
                // 添加好友时 对方不存在
                message = context.getString(R.string.add_shared);
                break;
            case 1017:
                // 账号密码错误
                message = context.getString(R.string.toast_account_password_error);
                break;
            case 1018:
                // 账号不存在
                message = context.getString(R.string.toast_account_no_exist);
                break;
            case 1019:
                // 账号已经注册
                message = context.getString(R.string.toast_already_register);
                break;
            case 1020:
                // 密码一致
                message = context.getString(R.string.toast_password_right);
                break;
            case 1022:
                // 不能添加自己
                message = context.getString(R.string.toast_cannot_add_yourself);
                break;
            case 1023:
                // token 失效
                message = context.getString(R.string.toast_login_expire);
                break;
            case 1024:
                // 已向对方发送申请
                message = context.getString(R.string.toast_send_request_to_you);
                break;
            case 1025:
                // 金额异常
                message = context.getString(R.string.toast_order_amount_abnormal);
                break;
            case 1026:
                // 订单超时
                message = context.getString(R.string.toast_order_over_time);
                break;
            case 1027:
                // 订单数据有误
                message = context.getString(R.string.toast_order_data_error);
                break;
            case 1028:
                // 未支付
                message = context.getString(R.string.toast_not_pay);
                break;
            case 1051:
                // 订单已支付
                message = context.getString(R.string.toast_order_had_pay);
                break;
            case 1052:
                // 支付失败
                message = context.getString(R.string.toast_pay_fail);
                break;
            case 1029:
                // 这个设备已操作，请不要再操作。
                message = context.getString(R.string.toast_cant_try_again);
                break;
            case 1030:
                // No valid faces were found,can't be identified.
                message = context.getString(R.string.toast_cant_recognized);
                break;
            case 1031:
                message = context.getString(R.string.toast_null_email);
                break;
            case 1032:
                // 超过nvr允许的最大接入数量
                message = context.getString(R.string.toast_nvr_max);
                break;
            case 1033:
                message = context.getString(R.string.toast_no_permission);
                break;
            case 1069:
                // 不支持添加自己为共享用户
                message = context.getString(R.string.toast_share_to_yourself);
                break;
            case 1035:
                // 设备离线
                message = context.getString(R.string.toast_device_offline);
                break;
            case 1036:
                // 设备在线
                message = context.getString(R.string.toast_device_online);
                break;
            case 1037:
                // 二维码超时
                message = context.getString(R.string.toast_qrcode_over_time);
                break;
            // Two codes share one message: 1050 falls through into 1065.
            case 1050:
            case 1065:
                // 取消共享
                message = context.getString(R.string.toast_cancel_share);
                break;
            case 1067:
                // 云存储激活码已被使用
                message = context.getString(R.string.device_cloud_activation_use);
                break;
            case 1068:
                // 激活码错误
                message = context.getString(R.string.device_cloud_activation_error);
                break;
            case 1039:
                // 操作过于频繁
                message = context.getString(R.string.toast_operation_fast);
                break;
            case 1048:
                // 您没有当前设备的使用权
                message = context.getString(R.string.toast_null_account_0);
                break;
            case 1057:
                // 设备未认证
                message = context.getString(R.string.toast_device_not_certified);
                break;
            case 1066:
                // 设备在线设置失败
                message = context.getString(R.string.toast_setting_failed_online);
                break;
            case 1099:
                // 该Facebook账号还没有注册
                message = context.getString(R.string.toast_facebook_login_1099);
                break;
            default:
                break;
        }
        return message;
    }


    /**
     * Maps a device-connection error code, given as a string, to a localised message; unlike
     * getRequestDesc, unknown codes fall back to connect_device_error_code_msg1 rather than "",
     * and a null context gives null.
     */
    public static String dealErrorCode(Context context, String error) {
        if (context == null) return null;
        String msg = "";
        switch (error) {
            case "1000":
            case "1001":
            case "1002":
            case "1003":
                // These four codes are resolved through the application context via getString,
                // while every other case uses the passed context; the text only differs if the two
                // contexts carry different configurations.
                msg = CommonUtils.getString(R.string.connect_device_error_code_msg1);
                break;
            case "2000":
                msg = context.getString(R.string.connect_device_error_code_msg2);
                break;
            case "2001":
                msg = context.getString(R.string.connect_device_error_code_msg3);
                break;
            case "2010":
                msg = context.getString(R.string.connect_device_error_code_msg4);
                break;
            case "2011":
                msg = context.getString(R.string.connect_device_error_code_msg5);
                break;
            case "2020":
            case "2050":
                msg = context.getString(R.string.connect_device_error_code_msg6);
                break;
            case "2021":
                msg = context.getString(R.string.connect_device_error_code_msg7);
                break;
            case "2022":
            case "2023":
                msg = context.getString(R.string.connect_device_error_code_msg8);
                break;
            case "2024":
                msg = context.getString(R.string.connect_device_error_code_msg9);
                break;
            case "900003":
                // 传参为空时错误
                msg = context.getString(R.string.alert_null_search);
                break;
            case "900001":
                // 设备没有设定区域时错误
                msg = context.getString(R.string.device_no_areas);
                break;
            case "900002":
                // 请勿重复绑定
                msg = context.getString(R.string.device_already_be_bind2);
                break;
            // The fallback text is the one used for 1000 to 1003, so an unrecognised code shows
            // the same message as those errors.
            default:
                msg = context.getString(R.string.connect_device_error_code_msg1);
                break;
        }

        return msg;
    }

    /**
     * Builds the JSON connection description for a device. Factory 9 gets the larger field set
     * (did, initstring, licenceid, protocolv plus fixed retry, port and delay values); every other
     * factory gets only a uuid. Every device then gets the fixed user name, the host key as
     * password, the factory value and mode 5.
     */
    public static String getCameraString(BaseDeviceInfo curCameraInfo) {
        JSONObject cameraObj = new JSONObject();
        if (curCameraInfo.getFactory() == 9) {
            try {
                // Each put sits in its own try so a failing key is logged and the remaining keys
                // are still written; org.json's put only throws for a null key or a non-finite
                // number.
                cameraObj.put("trytimes", 3);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("udpport", 12305);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("did", curCameraInfo.getDeviceUUID());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                // When the device carries no init string, a fixed default literal is written
                // instead, so the key is never empty for factory 9.
                cameraObj.put("initstring", TextUtils.isEmpty(curCameraInfo.getInitstring()) ? "EBGAEIBIKHJJGFJKEOGCFAEPHPMAHONDGJFPBKCPAJJMLFKBDBAGCJPBGOLKIKLKAJMJKFDOOFMOBECEJIMM" : curCameraInfo.getInitstring());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("factory", curCameraInfo.getFactory());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("delaysec", 5);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("licenceid", curCameraInfo.getSnNum());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("protocolv", curCameraInfo.getP2p());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
        } else {
            try {
                cameraObj.put("uuid", curCameraInfo.getDeviceUUID());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        try {
            cameraObj.put("username", "admin");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        try {
            cameraObj.put("password", curCameraInfo.getHostKey());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        // Writing factory again replaces the value put in the factory-9 branch with the same
        // number, so the key appears once in the output with the device's own factory.
        try {
            cameraObj.put("factory", curCameraInfo.getFactory());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        try {
            // mode is the constant 5 for every device and is not derived from the device info.
            cameraObj.put("mode", 5);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return cameraObj.toString();
    }

    /**
     * Formats a byte count with two decimals in KB below 1024 KB, then MB below 1024 MB, then GB.
     * Example: 1536 gives "1.50KB" and 5,242,880 gives "5.00MB"; 0 gives "0.00KB", because values
     * under 1 KB are still shown in KB.
     */
    public static String getFlowString(int bytecount) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00"); //保留小数点后两位
        double kb = bytecount / (double) 1024;//换算KB
        if (kb < (double) 1024) return decimalFormat.format(kb) + "KB";//判断KB
        double mb = kb / 1024;//换算MB
        if (mb < (double) 1024) return decimalFormat.format(mb) + "MB";//判断MB
        return decimalFormat.format(mb / 1024) + "GB";//换算GB
    }

    public static void vibrateStart(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates once for the given milliseconds; the app needs the VIBRATE permission in its
        // manifest for this call.
        vib.vibrate(milliseconds);
    }

    /**
     * 取消震动
     * @param context
     */
    public static void virateCancel(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vib.cancel();
    }

    /**
     我们需要知道以下2个参数：
     pattern ：一个数组，偶数索引下标的值表示静止的时间，奇数索引下标的值表示震动的时间。
     repeat ：-1表示不重复，非-1表示重复，若非-1，则从pattern的指定下标开始重复。
     */
    public static void vibrateStart(Context context, long[] pattern, int repeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        // pattern and repeat go straight to Vibrator.vibrate, so repeat must be -1 or a valid
        // index into pattern.
        vib.vibrate(pattern, repeat);
    }

    /**
     * Returns the "t" field of a JSON message as a long; a missing or non-numeric field and
     * unparsable text all give 0.
     */
    public static long getMessageTime(String msg) {
        long time = 0;
        BaseJSONObject joMsg;
        try {
            joMsg = new BaseJSONObject(msg);
            time = joMsg.optLong("t");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * NVR variant of getCameraString: factory 9 gets the fixed retry, port and delay fields plus
     * did and initstring, without licence and protocol, while other factories send the NVR's own
     * uuid. The password is the NVR key rather than the host key.
     */
    public static String getNVRString(CameraInfo curNVRInfo) {
        JSONObject cameraObj = new JSONObject();
        if (curNVRInfo.getFactory() == 9) {
            try {
                cameraObj.put("trytimes", 3);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("udpport", 12305);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("did", curNVRInfo.getDeviceUUID());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("initstring", TextUtils.isEmpty(curNVRInfo.getInitstring()) ? "EBGAEIBIKHJJGFJKEOGCFAEPHPMAHONDGJFPBKCPAJJMLFKBDBAGCJPBGOLKIKLKAJMJKFDOOFMOBECEJIMM" : curNVRInfo.getInitstring());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("factory", curNVRInfo.getFactory());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                cameraObj.put("delaysec", 5);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
        } else {
            try {
                cameraObj.put("uuid", curNVRInfo.getNvrUUID());
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        try {
            cameraObj.put("username", "admin");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        try {
            cameraObj.put("password", curNVRInfo.getNvrKey());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        // The factory key is set to 3 here, so the finished JSON carries factory 3, replacing the
        // device value written in the factory-9 branch.
        try {
            cameraObj.put("factory", 3);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        try {
            cameraObj.put("mode", 5);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return cameraObj.toString();
    }

    /**
     * Builds but does not show the dialog, unlike showDlg, so the caller must call show on the
     * result. The positive button is labelled com_ok and no negative button is added.
     */
    public static CustomDialog getDlg(Context context, String title, String message, final DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        String posBtnName = context.getString(R.string.com_ok);

        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, positiveListener);
            }

            CustomDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Non-showing counterpart of the eight-argument showDlg: same button rules and the same null
     * on failure, but the caller decides when to show it.
     */
    public static CustomDialog getDlg(Context context, String title, String message, String posBtnName,
                                       final DialogInterface.OnClickListener positiveListener, String negBtnName,
                                       final DialogInterface.OnClickListener netativelistener, boolean cancelable) {

        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (posBtnName != null) {
                builder.setPositiveButton(posBtnName, positiveListener);
            }
            if (negBtnName != null) {
                builder.setNegativeButton(negBtnName, netativelistener);
            }

            CustomDialog realDlg = builder.create();
            realDlg.setCancelable(cancelable);
            realDlg.setCanceledOnTouchOutside(cancelable);

            return realDlg;
        } catch (Exception e) {
            return null;
        }
    }

    // 返回对应的语言版本
    public static String getLangType(Context context) {
        // Reduces the current configuration locale to a language code used by the app. API 24 and
        // up read the first entry of the locale list; older versions read the single legacy locale
        // field. Brazilian Portuguese becomes "pt-", other Portuguese "pt", and any language not
        // listed falls back to "en".
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            sysLocale = context.getResources().getConfiguration().locale;
        }
        String lang = sysLocale.getLanguage();
        String country = sysLocale.getCountry();

        if (lang.startsWith("zh")) {
            return "zh";
        } else if (lang.startsWith("en")) {
            return "en";
        } else if (lang.startsWith("de")) {
            return "de";
        } else if (lang.startsWith("es")) {
            return "es";
        } else if (lang.startsWith("fr")) {
            return "fr";
        } else if (lang.startsWith("ja")) {
            return "ja";
        } else if (lang.startsWith("ko")) {
            return "ko";
        } else if (lang.startsWith("nl")) {
            return "nl";
        } else if (lang.startsWith("pl")) {
            return "pl";
        } else if (lang.startsWith("it")) {
            return "it";
        } else if (lang.startsWith("pt")) {
            // Only region BR gets "pt-"; Portugal and any other or missing region share "pt".
            if ("BR".equals(country)) {
                return "pt-";
            } else {
                return "pt";
            }
        } else if (lang.startsWith("ru")) {
            return "ru";
        }else if (lang.startsWith("uk")) {
            return "uk";
        } else {
            return "en";
        }
    }

    //获取语言跟随语言包
    public static String getLangTypeFromChange(Context context) {
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            sysLocale = context.getResources().getConfiguration().locale;
        }
        String lang = sysLocale.getLanguage();
        String country = sysLocale.getCountry();
        if (lang.startsWith("zh")) {
            // Adds one split that getLangType lacks: Chinese with region HK, TW or MO gives "zh-",
            // while other Chinese, including a locale with no region, gives "zh".
            if ("HK".equals(country) || "TW".equals(country) || "MO".equals(country)) {
                return "zh-";
            } else {
                return "zh";
            }
        } else if (lang.startsWith("en")) {
            return "en";
        } else if (lang.startsWith("de")) {
            return "de";
        } else if (lang.startsWith("es")) {
            return "es";
        } else if (lang.startsWith("fr")) {
            return "fr";
        } else if (lang.startsWith("ja")) {
            return "ja";
        } else if (lang.startsWith("ko")) {
            return "ko";
        } else if (lang.startsWith("nl")) {
            return "nl";
        } else if (lang.startsWith("pl")) {
            return "pl";
        } else if (lang.startsWith("it")) {
            return "it";
        } else if (lang.startsWith("pt")) {
            if ("BR".equals(country)) {
                return "pt-";
            } else {
                return "pt";
            }
        } else if (lang.startsWith("ru")) {
            return "ru";
        }else if (lang.startsWith("uk")) {
            return "uk";
        } else {
            return "en";
        }
    }

    /**
     * Converts each object in the array into an OrderInfo; null entries are skipped, so the result
     * can be shorter than the array but keeps the array's order.
     */
    public static ArrayList<OrderInfo> getOrderInfos(BaseJSONArray joOrderList) {
        ArrayList<OrderInfo> orderInfos = new ArrayList<>();
        for (int i = 0; i < joOrderList.length(); i++) {
            try {
                if (joOrderList.getJSONObject(i) == null)
                    continue;
                OrderInfo order = getOrderInfo(joOrderList.getJSONObject(i));
                if (order != null) {
                    orderInfos.add(order);
                }
            } catch (JSONException e) {
                // An entry that is not an object is skipped, as a null one is.
                e.printStackTrace();
            }
        }
        return orderInfos;
    }

    /**
     * Copies each server field, using a default when it is missing: strings default to "", numbers
     * to 0, mealType to "M" and payMoney to "0". A payMoney that is not a decimal number makes
     * BigDecimal throw NumberFormatException, which neither this method nor getOrderInfos catches.
     */
    public static OrderInfo getOrderInfo(BaseJSONObject joOrder) {
        OrderInfo eventItem = new OrderInfo();
        eventItem.setPayUrl(joOrder.optString("payUrl", ""));
        eventItem.setLeastTime(joOrder.optString("LeastTime", ""));
        eventItem.setCreateDate(joOrder.optString("createDate", ""));
        eventItem.setOrderNum(joOrder.optString("orderNum", ""));
        // BigDecimal keeps the amount exact, so "19.90" stays 19.90 rather than becoming the
        // nearest binary double.
        eventItem.setPayMoney(new BigDecimal(joOrder.optString("payMoney", "0")));
        eventItem.setServerTime(joOrder.optInt("serverTime", 0));
        eventItem.setServerStartTime(joOrder.optLong("serverStartTime", 0));
        eventItem.setMealType(joOrder.optString("mealType", "M"));
        eventItem.setServerEndTime(joOrder.optLong("serverEndTime", 0));
        eventItem.setUserID(joOrder.optString("userID", ""));
        eventItem.setStorageTime(joOrder.optInt("storageTime", 0));
        eventItem.setDeviceID(joOrder.optString("deviceID", ""));
        return eventItem;
    }

    /**
     * 获取App版本信息
     *
     * @param context
     * @return 版本号
     */
    public static String getVersion(Context context) {
        // Returns the manifest versionName, or null if the package lookup fails.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }
        return versionName;
    }


    /**
     * 获取App版本信息
     *
     * @param context
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Returns the manifest versionCode as an int, or 0 if the package lookup fails.
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }
        return version;
    }

    /**
     * 安装Apk文件
     */
    public static void installApk(Context context, File file) {

        // Starts the system package installer for the given APK file. FLAG_ACTIVITY_NEW_TASK lets
        // a non-Activity context, such as the application or a service, start it.
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > 23) {
            //7.0版本
            Uri  uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer reads the file through the content URI, so it needs this temporary
            // read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }
    /**
     * Sums the AndroidLog folder under the app's external files directory and formats it with
     * convertFileSize; 1,572,864 bytes, for example, gives "1.5 MB".
     */
    public static String getLogSize(Context context){
        File fileAndroidLog = new File(context.getExternalFilesDir(""), "AndroidLog");

        long longSize = getFolderSize(fileAndroidLog);
        String stringSize = CommonUtils.convertFileSize(longSize);
        Logger.i(TAG,"LogList--longSize:"+longSize+"; stringSize: "+stringSize);
        return  stringSize;
    }
    /**
     * Returns the paths of log files to keep and deletes old ones as a side effect. Up to 5 MB
     * (5,242,880 bytes), files younger than 7 days are kept. Above that, passes with windows of 6,
     * 5, 4 and 3 days run in turn, each deleting files older than its window, until the folder is
     * at most 5 MB.
     */
    public static List<String> getLogList(Context context){
        List<String> ll = new ArrayList<>();
        File fileAndroidLog = new File(context.getExternalFilesDir(""), "AndroidLog");

        if(getFolderSize(fileAndroidLog)>5*1024*1024){
            // ll keeps the list from the last pass that ran. Example: if the 6-day pass brings the
            // folder under 5 MB, later passes are skipped and the 6-day list is returned; if even
            // the 3-day pass leaves it above, the 3-day list is returned.
            for (int i = 1; i < 5; i++) {
                if(getFolderSize(fileAndroidLog)>5*1024*1024){
                    int day = 7 - i;
                    ll = getLogByDay(context,day);
                }
            }
        }else{
            List<String> l = getLogByDay(context,7);
            ll.addAll(l);
        }

        //测试：剩下的文件有哪些
        Logger.i(TAG,"LogList--listSize: "+ll.size());
        //测试：LOG的总大小
        Logger.i(TAG,"LogList--logSize: "+getLogSize(context));
        return  ll;
    }

    /**
     * 删除过期的log日志
     * @param context
     */
    public static void deleteExpiredLogs(Context context){
        // Applies the 7-day rule to every file in AndroidLog; isValid deletes expired files
        // itself, so its return value is not needed here.
        File fileAndroidLog = new File(context.getExternalFilesDir(""), "AndroidLog");

        File[] files = fileAndroidLog.listFiles();
        if (files != null && files.length > 0) {
            Logger.i(TAG,"LogList--"+files.length);
            for(File file : files){
                isValid(file,7);
            }
        }
    }

    /**
     * Lists absolute paths of AndroidLog files younger than day days; older files are deleted by
     * isValid while the list is built. A missing or empty folder gives an empty list.
     */
    public static List<String> getLogByDay(Context context,int day) {
        List<String> l = new ArrayList<>();
        File fileAndroidLog = new File(context.getExternalFilesDir(""), "AndroidLog");
        Logger.i(TAG,"LogList--"+fileAndroidLog.getAbsolutePath()+"; day: "+day);

        File[] files = fileAndroidLog.listFiles();
        if (files != null && files.length > 0) {
            for(File file : files){
                if(isValid(file,day)){
                    l.add(file.getAbsolutePath());
                }
            }
        }

        return l;
    }

    //判断是否在指定天数之内，过期的文件会被删除
    private static boolean isValid(File file,int day){
        // Dates a file by its name: characters 4 to 17 of the last path segment are parsed as
        // yyyyMMddHHmmss. A name shorter than 18 characters throws
        // StringIndexOutOfBoundsException, and one that does not parse gets time 0, which counts
        // as expired and is deleted.
        String sTime = file.getAbsolutePath();
        String[] aTime = sTime.split("/");
        String time = aTime[aTime.length-1].substring(4,18);
        long fileLong = timeToLong(time,"yyyyMMddHHmmss");
        long currentTimeMillis = System.currentTimeMillis();
        // Window length in milliseconds: 7 days gives 604,800,000, which fits in an int for the
        // day values used in this class, 3 to 7.
        long dayLong = day*24*60*60*1000;
        boolean result = true;

        // A file exactly day days old counts as expired, because the comparison is >=.
        if(currentTimeMillis-fileLong>=dayLong){
            //超过指定天数
            result = false;
        }

        if(!result){
            //删除过期文件
            file.delete();
        }

        Logger.i(TAG,"LogList--isValid: "+result+"; time: " + time + "; timeLong: " + fileLong+"; currentLong: "+currentTimeMillis+"---"+dayLong);
        return result;
    }
    /**
     * 获取当前用户缓存大小
     */
    public static String getALlCacheSize(Context mContext) {
        //注意，getFilesDir方法返回的是一个内存储器路径/data/data/<package name>/files。
        //getCacheDir方法返回的是一个内存储器路径/data/data/<package name>/cache。
        //getExternalCacheDir()方法返回SD卡路径（sdcard/Android/data/<package name>/cache/）。
        //getExternalFilesDir(null)方法返回SD卡路径（sdcard/Android/data/<package name>/files）。
        //注意上面的所有方法在4.4和4.4以上版本都不需要读写SD的权限，但是在4.4以下版本需要。
        long cacheSize = getFolderSize(mContext.getCacheDir());
        //判断是否具有sdcard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The external cache and alert image folder count only when external storage is
            // mounted; a missing folder or null directory contributes 0 through getFolderSize.
            cacheSize += getFolderSize(mContext.getExternalCacheDir());
            cacheSize += getFolderSize(new File(FileUtil.getInstance().getAlertImagePath()));
        }
        String result = convertFileSize(cacheSize);
        return result;
    }

    /**
     * 获取当前用户缓存大小
     */
    public static String getCacheSize(Context mContext) {
        //注意，getFilesDir方法返回的是一个内存储器路径/data/data/<package name>/files。
        //getCacheDir方法返回的是一个内存储器路径/data/data/<package name>/cache。
        //getExternalCacheDir()方法返回SD卡路径（sdcard/Android/data/<package name>/cache/）。
        //getExternalFilesDir(null)方法返回SD卡路径（sdcard/Android/data/<package name>/files）。
        //注意上面的所有方法在4.4和4.4以上版本都不需要读写SD的权限，但是在4.4以下版本需要。
        long cacheSize = getFolderSize(mContext.getCacheDir());
        //判断是否具有sdcard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Unlike getALlCacheSize, the alert image folder is left out, so the two results
            // differ by exactly that folder's size.
            cacheSize += getFolderSize(mContext.getExternalCacheDir());
        }
        String result = convertFileSize(cacheSize);
        return result;
    }

    /**
     * 获取当前用户报警缓存图大小
     * @param mContext
     * @return
     */
    public static String getAlarmImageSize(Context mContext) {
        //注意，getFilesDir方法返回的是一个内存储器路径/data/data/<package name>/files。
        //getCacheDir方法返回的是一个内存储器路径/data/data/<package name>/cache。
        //getExternalCacheDir()方法返回SD卡路径（sdcard/Android/data/<package name>/cache/）。
        //getExternalFilesDir(null)方法返回SD卡路径（sdcard/Android/data/<package name>/files）。
        //注意上面的所有方法在4.4和4.4以上版本都不需要读写SD的权限，但是在4.4以下版本需要。
        long cacheSize = 0;
        //判断是否具有sdcard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Counts only the alert image folder, and only when external storage is mounted;
            // otherwise the result is "0 B".
            cacheSize += getFolderSize(new File(FileUtil.getInstance().getAlertImagePath()));
        }
        String result = convertFileSize(cacheSize);
        return result;
    }
    /**
     * 获取指定文件夹的大小
     */
    public static long getFolderSize(File file) {
        // Recursively adds file lengths under the folder. A null argument, a path that is not a
        // directory or an unreadable directory makes listFiles return null, and the catch keeps
        // what was summed so far; passed a plain file, the result is 0 rather than its length.
        long size = 0;
        try {
            //递归获取所有文件
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    //如果是目录，递归获取
                    size = size + getFolderSize(fileList[i]);
                } else {
                    //如果是文件，求得文件大小
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return size;
    }

    /**
     * 清除所有模块缓存数据（多处分区，部分权限可能没有）
     */
    public static void clearAllData(Context context) {
        //获取路径/data/data/<package name>/cache return File
        File cacheDir = context.getCacheDir();
        // The internal cache is cleared whatever the storage state; the external cache and the
        // alert images are cleared only when external storage is mounted.
        deleteDir(cacheDir);
        // 判断是否有系统内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //清除应用根下所有文件目录数据
            File externalPath = context.getExternalCacheDir();
            deleteDir(externalPath);
            // 删除报警图
            deleteDir(new File(FileUtil.getInstance().getAlertImagePath()));
        }
    }

    /**
     * 清除缓存
     */
    public static void clearCacheFile(Context context) {
        //获取路径/data/data/<package name>/cache return File
        File cacheDir = context.getCacheDir();
        // Same as clearAllData except that the alert image folder is kept.
        deleteDir(cacheDir);

        //判断是否有系统内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //清除应用根下所有文件目录数据
            File externalPath = context.getExternalCacheDir();
            deleteDir(externalPath);
        }
    }

    /**
     * 清除报警图数据
     */
    public static void clearAlarmImage(Context context) {

        //判断是否有系统内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 删除报警图
            deleteDir(new File(FileUtil.getInstance().getAlertImagePath()));
        }
    }

    /**
     * 清除本地数据
     * deleteDir()
     * 参数: File dir
     * 功能: 递归删除文件夹内容
     * 步骤: ① 判断 dir 是否为空,  不为空 -> 若是目录则获取子目录数组(Array)
     * ② 逐个递归删除子目录及文件，目录本身保留
     * ③ 若 dir 是文件则直接删除
     */
    private static boolean deleteDir(File dir) {

        // A null directory, such as a null external cache dir, returns false without touching
        // anything.
        if (dir == null) {
            return false;
        }

        if (dir.isDirectory()) {
            //获取子目录数组
            String[] children = dir.list();
            //判断是否存在子目录
            for (int i = 0; i < children.length; i++) {
                //递归删除子目录
                boolean success = deleteDir(new File(dir, children[i]));
                // The first child that fails to delete stops the walk and returns false, leaving
                // the remaining children in place.
                if (!success) {
                    return false;
                }
            }
            return true;
        }
        return dir.delete();
    }

    /**
     * 格式化单位
     */
    private static String convertFileSize(long size) {
        // Picks the largest unit the size reaches and prints one decimal, or none once the value
        // exceeds 100. Examples: 512 gives "512 B", 1536 gives "1.5 KB", 153,600 gives "150 KB",
        // 3,221,225,472 gives "3.0 GB".
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.CHINA, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(Locale.CHINA, f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.CHINA, f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format(Locale.CHINA, "%d B", size);
        }
    }

    /**
     * Checks for a running process named packageName by exact comparison, so a secondary process
     * such as "pkg:remote" does not match "pkg". A null process list counts as not running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos == null){
            return false;
        }
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName
                    .equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for serviceName, a fully qualified class name, among at most 40 running services
     * reported by the system; isRunService asks for all of them instead.
     */
    public static boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() <= 0){
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            String name = runningService.get(i).service.getClassName();
            if (name.equals(serviceName)){
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * Renders the int in base 2 without padding: 6 gives "110", 0 gives "0", and a negative number
     * gets a leading minus, so -5 gives "-101".
     */
    public static String decimalToBinary(int number) {
        BigInteger bigInteger = new BigInteger(String.valueOf(number));
        return bigInteger.toString(2);
    }

    /**
     * Returns "" rather than null when no user is logged in.
     */
    public static String getNickName(){
        if(FenrofenUser.getInstance().getUserInfo()!=null){
            return FenrofenUser.getInstance().getUserInfo().getNickName();
        }else{
            return "";
        }
    }

    public static String getUserAccount(){
        if(FenrofenUser.getInstance().getUserInfo()!=null){
            return FenrofenUser.getInstance().getUserInfo().getUserAccount();
        }else{
            return "";
        }
    }
    /**
     * An empty or null account never matches, even though getUserAccount returns "" when nobody is
     * logged in; otherwise the comparison is exact and case-sensitive.
     */
    public static boolean isCurrentAccount(String account){
        if(TextUtils.isEmpty(account))  return false;
        return getUserAccount().equals(account);
    }

    /**
     * Removes every key in the MQTT preference file; apply writes to disk asynchronously, while
     * the in-memory preferences are cleared at once.
     */
    public static void clearMqttData() {
        SharedPreferences sp = getMqttPreferences();
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    private static SharedPreferences getLoginSharedPreferences(){
        return Preference.getPreference().getLoginSharedPreferences();
    }

    public static SharedPreferences getMqttPreferences() {
        return Preference.getPreference().getMqttPreferences();
    }

    /**
     * Stores the sound choice in the login preferences under "sound"; clearAutoLoginData wipes
     * that file, so the value does not survive a logout.
     */
    public static void saveAutoLoginDataSound(String sound) {
        SharedPreferences.Editor editor = getLoginSharedPreferences().edit();
        editor.putString("sound", sound);
        editor.apply();
    }

    /**
     * Base64解码后转为二进制字符串
     */

    public static String getFromBASE64(String s) {
        // Decodes a Base64 string and renders the bytes as a string of 0s and 1s, eight per byte.
        // null input, or any exception while decoding, gives null.
        byte[] tmp = null;
        if (s == null)
            return null;
        try {
            tmp = BaseUtils.decode(s.toString());
            return ByteArrayToBinaryString(tmp);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Concatenates byte2bits for each byte in order, so the bytes 5 and -1 give
     * "0000010111111111".
     */
    private static String ByteArrayToBinaryString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 8);
        for (int i = 0; i < b.length; i++) {
            sb.append(byte2bits(b[i]));
        }
        return sb.toString();
    }

    private static String byte2bits(byte b) {
        int z = b;
        // Setting bit 8 makes toBinaryString emit at least nine digits, so the last eight keep
        // their leading zeros: 5 becomes 261, "100000101", and yields "00000101". A negative byte
        // is sign-extended to 32 digits, and its last eight are still the byte's bits, so -1
        // yields "11111111".
        z |= 256;
        String str = Integer.toBinaryString(z);
        int len = str.length();
        return str.substring(len - 8, len);
    }

    //获取应用meta-data里面的字符串资源
    public static String getStringMateData(String key,Context context){
        // Reads a string from the application's manifest meta-data; a missing key gives null from
        // Bundle.getString, and a failed package lookup leaves the "" default.
        String strMeta = "";

        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            strMeta = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return strMeta;
    }

    //获取应用meta-data里面的int资源
    public static String getIntMateData(String key,Context context){
        // Reads an int from the manifest meta-data as text; a missing key gives "0" because
        // Bundle.getInt defaults to 0, and a failed lookup gives "".
        String strMeta = "";
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            strMeta = String.valueOf(appInfo.metaData.getInt(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return strMeta;
    }

    //保存可拖动房间列表的排序
    public static void saveRoomListOrder(List<FenrofenRoom> updateList, String familyId) {
        // Joins room ids with "|" and stores them per family under "room_order_family_" +
        // familyId: rooms a, b, c give "a|b|c", and an empty list stores "".
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < updateList.size(); i++) {
            String roomId = updateList.get(i).getRoomId();
            if (i == 0) {
                order.append(roomId);
            } else {
                order.append("|").append(roomId);
            }
        }

        PreferenceUtils.getInstance().setRoomListOrder("room_order_family_" + familyId, order.toString());
    }

    //可拖动房间列表，根据改变的顺序重新排列
    public static void getRoomListOrder(List<FenrofenRoom> updateList, String familyId) {
        // Reorders updateList in place to match the family's saved order, then saves the result.
        // Lists of fewer than two rooms, or a family with no saved order, are left untouched.
        if (updateList == null || updateList.size() < 2) {
            return;
        }
        String order = PreferenceUtils.getInstance().getRoomListOrder("room_order_family_" + familyId);
        if (TextUtils.isEmpty(order) || order.equals("")) {
            return;
        }
        // split takes a regex, so the bar is escaped; a bare | would match the empty string at
        // every position.
        String[] sceneIdArray = order.split("\\|");
        List<String> oldOrderList = new ArrayList<>(Arrays.asList(sceneIdArray));

        //预防oldOrderList内有已解绑的id
        boolean isExist = false;
        // First pass drops saved ids that no longer appear in updateList, so stale ids cannot
        // claim positions; if none survive, there is nothing to apply.
        Iterator<String> it = oldOrderList.iterator();
        while(it.hasNext()){
            String oldsId = it.next();

            for (int j = 0; j < updateList.size(); j++) {
                String newsId = updateList.get(j).getRoomId();
                if(oldsId.equals(newsId)){
                    isExist = true;
                    break;
                }else{
                    isExist = false;
                }
            }

            if(!isExist){
                it.remove();
            }

        }
        if (oldOrderList.size() == 0) {
            return;
        }

        // Second pass swaps each surviving id into position i, so known rooms end up first in
        // saved order and rooms missing from the saved order sit after them. Example: saved "b|a",
        // list [a, b, c]; b is swapped from 1 to 0 giving [b, a, c], and a is already at 1.
        for (int i = 0; i < oldOrderList.size(); i++) {
            for (int j = 0; j < updateList.size(); j++) {
                if (oldOrderList.get(i).equals(updateList.get(j).getRoomId())) {
                    if (i != j) {
                        Collections.swap(updateList, j, i);
                    }
                    break;
                }
            }
        }

        // Rooms not in the saved order are moved from the tail to the front one at a time, which
        // keeps their relative order: continuing the example, c moves to the front giving [c, b,
        // a], and two new rooms x then y would end up leading as x, y.
        if(updateList.size()>oldOrderList.size()){
            //有新增的房间
            int num = updateList.size()-oldOrderList.size();
            for (int i = 0; i < num; i++) {
                updateList.add(0, updateList.remove((updateList.size() - 1)));
            }
        }

        // Re-saving records the cleaned order, so stale ids are gone and new rooms are remembered
        // at the top next time.
        CommonUtils.saveRoomListOrder(updateList, familyId);
    }

    //保存按设备类型的设备列表排序
    public static void saveDeviceTypeListOrder(List<CameraInfo> list, String deviceType) {
        // Same "|" join as saveRoomListOrder, keyed per device type under "device_order_type_" +
        // deviceType.
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String deviceID = list.get(i).getDeviceID();
            if (i == 0) {
                order.append(deviceID);
            } else {
                order.append("|").append(deviceID);
            }
        }

        PreferenceUtils.getInstance().setDeviceTypeOrder("device_order_type_" + deviceType, order.toString());
    }

    //可拖动设备列表，根据改变的顺序重新排列
    public static void getDeviceTypeListOrder(List<CameraInfo> updateList, String deviceType) {
        // Same three steps as getRoomListOrder, matched on device id: drop stale saved ids, swap
        // known devices into saved positions, move unknown devices from the tail to the front,
        // then save.
        if (updateList == null || updateList.size() < 2) {
            return;
        }
        String order = PreferenceUtils.getInstance().getDeviceTypeOrder("device_order_type_" + deviceType);
        if (TextUtils.isEmpty(order) || order.equals("")) {
            return;
        }
        String[] sceneIdArray = order.split("\\|");
        List<String> oldOrderList = new ArrayList<>(Arrays.asList(sceneIdArray));

        //预防oldOrderList内有已解绑的id
        boolean isExist = false;
        Iterator<String> it = oldOrderList.iterator();
        while(it.hasNext()){
            String oldsId = it.next();

            for (int j = 0; j < updateList.size(); j++) {
                String newsId = updateList.get(j).getDeviceID();
                if(oldsId.equals(newsId)){
                    isExist = true;
                    break;
                }else{
                    isExist = false;
                }
            }

            if(!isExist){
                it.remove();
            }

        }
        if (oldOrderList.size() == 0) {
            return;
        }

        for (int i = 0; i < oldOrderList.size(); i++) {
            for (int j = 0; j < updateList.size(); j++) {
                if (oldOrderList.get(i).equals(updateList.get(j).getDeviceID())) {
                    if (i != j) {
                        Collections.swap(updateList, j, i);
                    }
                    break;
                }
            }
        }

        if(updateList.size()>oldOrderList.size()){
            //有新增的设备
            int num = updateList.size()-oldOrderList.size();
            for (int i = 0; i < num; i++) {
                updateList.add(0, updateList.remove((updateList.size() - 1)));
            }
        }

        CommonUtils.saveDeviceTypeListOrder(updateList, deviceType);

    }

    //保存可拖动设备列表的排序
    public static void saveDeviceListOrder(List<BaseDeviceInfo> updateList) {
        // Builds the same "|" separated id list and stores it in Preference's single device order
        // slot, which is not keyed by family or type.
        String order = "";
        for (int i = 0; i < updateList.size(); i++) {
            String deviceID = updateList.get(i).getDeviceID();
            if (i == 0) {
                order += deviceID;
            } else {
                order += "|" + deviceID;
            }
        }
        Preference.getPreference().saveDeviceListOrder(order);
    }

    //可拖动设备列表，根据改变的顺序重新排列
    public static void getDeviceListOrder(List<BaseDeviceInfo> updateList) {
        // Restores the global device order with the stale-id, swap and new-to-front steps of
        // getRoomListOrder, then re-saves it.
        if (updateList != null && updateList.size() < 2) {
            return;
        }
         String order=Preference.getPreference().getDeviceListOrder();
        if (TextUtils.isEmpty(order) || order.equals("")) {
            return;
        }
        String[] sceneIdArray = order.split("\\|");
        List<String> oldOrderList = new ArrayList<>(Arrays.asList(sceneIdArray));

        //预防oldOrderList内有已解绑的id
        boolean isExist = false;
        Iterator<String> it = oldOrderList.iterator();
        while(it.hasNext()){
            String oldsId = it.next();

            for (int j = 0; j < updateList.size(); j++) {
                String newsId = updateList.get(j).getDeviceID();
                if(oldsId.equals(newsId)){
                    isExist = true;
                    break;
                }else{
                    isExist = false;
                }
            }

            if(!isExist){
                it.remove();
            }

        }
        if (oldOrderList.size() == 0) {
            return;
        }

        for (int i = 0; i < oldOrderList.size(); i++) {
            for (int j = 0; j < updateList.size(); j++) {
                if (oldOrderList.get(i).equals(updateList.get(j).getDeviceID())) {
                    if (i != j) {
                        Collections.swap(updateList, j, i);
                    }
                    break;
                }
            }
        }

        if(updateList.size()>oldOrderList.size()){
            //有新增的设备
            int num = updateList.size()-oldOrderList.size();
            for (int i = 0; i < num; i++) {
                updateList.add(0, updateList.remove((updateList.size() - 1)));
            }
        }

        CommonUtils.saveDeviceListOrder(updateList);
    }

    /** 32位MD5加密 */
    public static String md5Encode32(String data) {
        // Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits; null or "" gives
        // "". Both checked exceptions are wrapped in RuntimeException, though every Java platform
        // must support MD5 and UTF-8.
        if (data == null || "".equals(data)) {
            return "";
        }
        byte[] byteArray;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byteArray = md5.digest(data.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
        for (byte aByteArray : byteArray) {
            // toHexString drops leading zeros, so byte 0x0a alone would give "a"; prefixing "0"
            // keeps every byte at two digits.
            if (Integer.toHexString(0xFF & aByteArray).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & aByteArray));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & aByteArray));
            }
        }
        return md5StrBuff.toString();
    }

    public String md5Decode16(String data) {
        // Takes hex digits 8 to 23 of the 32-digit MD5; empty input makes substring throw, because
        // md5Encode32 returns "" for it. Unlike the other helpers this is an instance method.
        return md5Encode32(data).substring(8, 24);
    }


    /**
     * 目前使用的几个国家语言
     * @return
     */
    public static boolean isSupportLanguage() {

        // Uses the JVM default locale rather than a Context configuration and accepts only the
        // listed codes plus any code starting with "zh"; "uk", which getLangType maps, is not in
        // this list.
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language)
                || "de".equals(language)
                || "es".equals(language)
                || "fr".equals(language)
                || "it".equals(language)
                || "ja".equals(language)
                || "ko".equals(language)
                || "nl".equals(language)
                || "pl".equals(language)
                || "pt".equals(language)
                || language.startsWith("zh")
                || "ru".equals(language)) {
            return true;
        } else {
            return false;
        }
    }





    /**
     * 判断是否可以窗口模式
     *
     * @return
     */
    public static boolean isCanDrawOverlays(Context context) {
        // The overlay permission check exists only from API 23; before that the answer is true
        // without asking the system.
        boolean isCan = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isCan = Settings.canDrawOverlays(context);
        }
        return isCan;
    }

    public static AlertDialog showNeutralDialog(Context context, int msgId, int posResId,
                                                DialogInterface.OnClickListener posListener, int negId,
                                                DialogInterface.OnClickListener negListener, int neuId,
                                                DialogInterface.OnClickListener neuListener,
                                                boolean cancelable) {
        // Resolves all four resource ids through the context and delegates to the String overload;
        // each id must exist, since getString throws for an unknown one.
        return showNeutralDialog(context, context.getString(msgId), context.getString(posResId), posListener,
                context.getString(negId), negListener, context.getString(neuId), neuListener, cancelable);
    }

    /**
     * Uses the platform AlertDialog with three buttons; each label and listener pair is set even
     * when null, and a failure while building or showing yields null.
     */
    public static AlertDialog showNeutralDialog(Context context, String msg, String posString,
                                                DialogInterface.OnClickListener posListener, String negString,
                                                DialogInterface.OnClickListener negListener, String neuString,
                                                DialogInterface.OnClickListener neuListener,
                                                boolean cancelable) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg);
            builder.setPositiveButton(posString, posListener);
            builder.setNegativeButton(negString, negListener);
            builder.setNeutralButton(neuString, neuListener);
            AlertDialog createDialog = builder.create();
            createDialog.setCancelable(cancelable);
            createDialog.setCanceledOnTouchOutside(cancelable);
            createDialog.show();
            return createDialog;
        } catch (Exception e) {
            return null;
        }
    }

    //分割为分秒
    public static int MsToSecond(String time) {
        // Parses "mm:ss" into seconds, so "03:25" gives 205. Input without a colon or with
        // non-numeric parts throws, since neither case is caught.
        int seconds = 0;
        String[] str1 = time.split(":");
        int minutes = Integer.parseInt(str1[0]);
        seconds = Integer.parseInt(str1[1]);
        seconds = minutes * 60 + seconds;
        return seconds;
    }

    //分割为时分
    public static int HmToSecond(String time) {
        // Parses "HH:mm" into seconds, so "01:30" gives 5400; any part after the minutes is
        // ignored.
        int second = 0;
        String[] str1 = time.split(":");
        int hour = Integer.parseInt(str1[0]);
        int minutes = Integer.parseInt(str1[1]);
        second = hour * 60 * 60 + minutes * 60;
        return second;
    }

    //分割为时分秒
    public static int HmsToSecond(String time) {
        // Parses "HH:mm:ss", so "01:02:03" gives 3723; fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        int second = 0;
        String[] str1 = time.split(":");
        int hour = Integer.parseInt(str1[0]);
        int minutes = Integer.parseInt(str1[1]);
        int seconds = Integer.parseInt(str1[2]);
        second = hour * 60 * 60 + minutes * 60 + seconds;
        return second;
    }


    //秒数转时分
    public static String numberToHM(int r) {

        // Formats seconds as "HH:mm", dropping leftover seconds and padding each part to two
        // digits: 3725 gives "01:02". Hours do not wrap at 24, so 90000 gives "25:00".
        int hour = r / (60 * 60);
        String stringH = hour + "";
        if (hour < 10) {
            stringH = "0" + stringH;
        }
        //取分钟数
        int minute = r % (60 * 60) / 60;
        String stringM = minute + "";
        if (minute < 10) {
            stringM = "0" + stringM;
        }
        return stringH + ":" + stringM;
    }

    //秒数转时分秒
    public static String numberToHMS(int r) {
        // Formats seconds as "HH:mm:ss": 3725 gives hour 1, minute 2 and second 3725 - 3600 - 120
        // = 5, so "01:02:05".
        String showTime = null;

        //取小时
        int hour = r / (60 * 60);
        String stringH = hour + "";
        if (hour < 10) {
            stringH = "0" + stringH;
        }
        //取分钟数
        int minute = r % (60 * 60) / 60;
        String stringM = minute + "";
        if (minute < 10) {
            stringM = "0" + stringM;
        }


        //取秒数
        int second = r - hour * 3600 - minute * 60;
        String stringS = second + "";
        if (second < 10) {
            stringS = "0" + stringS;
        }

        showTime = stringH + ":" + stringM + ":" + stringS;

        return showTime;
    }

        //秒数转分秒
    public static String numberToMS(int r) {


        //取分钟数
        int minute = r % (60 * 60) / 60;
        // Minutes are taken modulo the hour, so whole hours are dropped: 3725 seconds gives
        // "02:05", not "62:05".
        String stringM =  minute + "";
        if ( minute < 10) {
            stringM = "0" + stringM;
        }

        //取秒数
        int second = r%60 ;
        String stringS = second + "";
        if (second < 10) {
            stringS = "0" + stringS;
        }

        String showTime = stringM + ":" + stringS;

        return showTime;
    }

    //时间转时间戳
    public static long timeToLong(String date,String formats){
        // Parses the text with the given pattern in the default time zone and returns epoch
        // milliseconds; a parse failure returns 0, which isValid treats as an expired file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formats, Locale.CHINA);
        long timeStamp = 0;
        try {
            Date d = simpleDateFormat.parse(date);
            timeStamp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Formats epoch milliseconds with the pattern in the default time zone; Locale.CHINA fixes the
     * language of text fields such as month or weekday names.
     */
    public static String longToTime(long timeStamp,String formats){
        SimpleDateFormat formatter = new SimpleDateFormat(formats, Locale.CHINA);
        String date = formatter.format(new Date(timeStamp));

        return date;
    }

    //wav音频时长获取
    public static long getWavLength(String path) {
        // Computes a WAV duration in milliseconds from the standard 44-byte header, where bytes 28
        // to 31 hold the byte rate and bytes 40 to 43 the data size. Example: a data size of
        // 160,000 at 16,000 bytes per second gives 160000 * 1000 / 16000 = 10,000 ms. Unreadable
        // files and files of 44 bytes or fewer give 0.
        byte[] bytes = getBytes(path);
        if (bytes == null || bytes.length <= 44) {
            return 0;
        }
        long chanel = byteArrayToInt(bytes, 28, 31);//字节28-31为每秒的字节数
        long rate = byteArrayToInt(bytes, 40, 43);//字节40-43为音频数据的大小

        return (rate * 1000) / chanel;
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks; a missing or unreadable file gives
     * null.
     */
    private static byte[] getBytes(String path) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            byte[] bt = new byte[1000];
            bos = new ByteArrayOutputStream(bt.length);
            int size = 0;
            while ((size = inputStream.read(bt)) != -1) {
                bos.write(bt, 0, size);
            }
            inputStream.close();
            bos.close();
            byte[] data = bos.toByteArray();
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            BitmapUtils.closeQuietly(inputStream);
        }
        return null;
    }

    private static int byteArrayToInt(byte[] b, int offset, int limit) {
        // The buffer starts at offset, and getInt reads the four bytes from there as
        // little-endian, the byte order of WAV headers.
        ByteBuffer bb = ByteBuffer.wrap(b, offset, limit);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return bb.getInt();
    }

    /**
     * Formats seconds as "HH:mm:ss" when there is at least one hour and as "mm:ss" otherwise: 125
     * gives "02:05", 3725 gives "01:02:05".
     */
    public static String getShowTime(int duration) {
        int minute = duration / 60;
        int hour = minute / 60;
        minute %= 60;
        int second = duration % 60;
        return ((hour <= 0) ? "" : (hour < 10) ? (0 + "" + hour + ":") : (hour + ":"))
                + ((minute < 10) ? (0 + "" + minute) : (minute + ""))
                + ":" + ((second < 10) ? (0 + "" + second) : (second + ""));
    }

    /**
     * Creates the directory and any missing parents when the path does not exist; the mkdirs
     * result is not returned to the caller.
     */
    public static void checkFileExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Negative timestamps give "" instead of a date before the epoch.
     */
    public static String formatDateToString(long date, String format) {
        if (date < 0) {
            return "";
        }
        return formatDateToString(new Date(date), format);
    }

    /**
     * A new SimpleDateFormat is created per call, so no formatter instance is shared between
     * threads.
     */
    public static String formatDateToString(Date date, String dateFormatString) {
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(dateFormatString, Locale.CHINA);
        return newSimpleDateFormat.format(date);
    }


    /*全局计算距离上次时间时长*/
    private static long lastTime;

    /**
     * 判断距上次调用是否在500毫秒以内(是则返回true  否则返回false)
     *
     * @return
     */
    public static boolean isFrequently() {
        // Tap-throttle check shared by every caller through the static lastTime: true when the
        // previous call, from anywhere in the app, was at most 500 ms ago. The first call compares
        // against 0 and returns false. Each call updates lastTime, so taps arriving every 300 ms
        // keep returning true.
        long l = System.currentTimeMillis();
        boolean isFrequently = (l - lastTime) <= 500;
        lastTime = l;
        return isFrequently;
    }


    /**
     * Checks every running service the system reports for the exact class name; isServiceWork
     * looks at 40 at most.
     */
    public static boolean isRunService(Context context, String serivcename) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serivcename.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a flat JSON object into a key-to-int map; values that are not numbers become 0 through
     * optInt, and empty or unparsable text gives an empty map.
     */
    public static HashMap<String, Integer> getLogConfig(String data) {
        HashMap<String, Integer> configMap = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return configMap;
        }
        try {
            BaseJSONObject jsonObject = new BaseJSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int value = jsonObject.optInt(key);
                configMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return configMap;
    }

    /**
     * 交换字符串：奇数位字符在前，偶数位字符在后
     *
     * @param jsonStr
     * @return
     */
    public static String upsetData(String jsonStr) {
        // Reorders a string with the characters at even indexes first and those at odd indexes
        // after: "abcdef" gives "acebdf" and "abc" gives "acb"; null or "" gives "".
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        char[] chars = jsonStr.toCharArray();
        StringBuilder newChars = new StringBuilder();
        StringBuilder oldChars = new StringBuilder();
        for (int index = 0; index < chars.length; index++) {
            if((index+1)%2==1){
                newChars.append(chars[index]);
            }else{
                oldChars.append(chars[index]);
            }
        }
        newChars.append(oldChars.toString());
        return newChars.toString();
    }

    /**
     * 视频列表主题变色
     */
    public static ColorStateList getColorStateList(Context context,int type){
        // Builds text colours from one of two theme colours: type 0 is dark text with the main
        // colour for pressed and focused, 1 is white text with the main colour, 2 is dark text
        // with the baby monitor colour, and any other type is white text with that colour.
        int color = context.getResources().getColor(R.color.color_main);
        int color2 = context.getResources().getColor(R.color.color_baby_monitor_main);

        // Rebuilding each colour with alpha 255 makes it fully opaque even if the resource has
        // transparency.
        int colorLight = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        int colorLight2 = Color.argb(255, Color.red(color2), Color.green(color2), Color.blue(color2));

        if (type==0)return createColorStateList(0xff333333, colorLight, colorLight, 0xff9a9a9a);
        if (type==1)return createColorStateList(0xffffffff, colorLight, colorLight, 0xff9a9a9a);
        if (type==2)return createColorStateList(0xff333333, colorLight2, colorLight2, 0xff9a9a9a);


        return createColorStateList(0xffffffff, colorLight2, colorLight2, 0xff9a9a9a);


    }

    /**
     * ColorStateList uses the first state set that matches, so the order sets priority: pressed
     * and enabled, enabled and focused, enabled, focused while disabled, window focused, then the
     * empty set as fallback. Example: a disabled, unfocused view in a focused window matches entry
     * 4 and gets the unable colour.
     */
    private static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * Returns the name of the option whose value equals time among the options this camera
     * supports; a value it does not offer gives "".
     */
    public static String getSdRecordDurationTime(Context context, CameraInfo mCameraInfo, int time) {

        List<SettingItemInfo> records = getSdRecordDurationList(context, mCameraInfo);
        if(records.size()>0){
            for (SettingItemInfo record : records) {
                if(time == record.getValue()) return record.getName();
            }
        }

        return "";
    }

    /**
     * Builds options from two parallel resource arrays filtered by the camera's esd bitmask. Bits
     * are checked in the order 0x40, 0x10, 0x01, 0x20, 0x02, 0x04, 0x08, mapping to indexes 0 to
     * 6, so the list follows array order. Example: esd 0x11 gives indexes 1 and 2. An esd of 0 or
     * less gives indexes 3, 4 and 5.
     */
    public static List<SettingItemInfo> getSdRecordDurationList(Context context, CameraInfo mCameraInfo){

        List<SettingItemInfo> recordList = new ArrayList<>();

        String[] recordName = context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] recordValue = context.getResources().getIntArray(R.array.event_item_low_power_value);
        List<String> names = new ArrayList<>();
        List<Integer> values = new ArrayList<>();

        int esd = mCameraInfo.getEsd();
        if(esd > 0){
            //表示支持 即用esd 的值过滤
            if (0x40 == (esd & 0x40)) {
                names.add(recordName[0]);
                values.add(recordValue[0]);
            }
            if (0x10 == (esd & 0x10)) {
                names.add(recordName[1]);
                values.add(recordValue[1]);
            }
            if (0x01 == (esd & 0x01)) {
                names.add(recordName[2]);
                values.add(recordValue[2]);
            }
            if (0x20 == (esd & 0x20)) {
                names.add(recordName[3]);
                values.add(recordValue[3]);
            }
            if (0x02 == (esd & 0x02)) {
                names.add(recordName[4]);
                values.add(recordValue[4]);
            }
            if (0x04 == (esd & 0x04)) {
                names.add(recordName[5]);
                values.add(recordValue[5]);
            }
            if (0x08 == (esd & 0x08)) {
                names.add(recordName[6]);
                values.add(recordValue[6]);
            }
        }else{
            //表示不支持 即用默认的3个值
            names.add(recordName[3]);
            values.add(recordValue[3]);
            names.add(recordName[4]);
            values.add(recordValue[4]);
            names.add(recordName[5]);
            values.add(recordValue[5]);
        }


        for (int i = 0; i < names.size(); i++) {
            SettingItemInfo recordInfo = new SettingItemInfo();
            recordInfo.setName(names.get(i));
            recordInfo.setValue(values.get(i));
            recordList.add(recordInfo);
        }

        return recordList;
    }

    /**
     * Same lookup as getSdRecordDurationTime over the alarm frequency options; an unknown value
     * gives "".
     */
    public static String getAlarmFrequencyTime(Context context, CameraInfo mCameraInfo, int frequency) {

        List<SettingItemInfo> records = getAlarmFrequencyList(context,mCameraInfo);
        if(records.size()>0){
            for (SettingItemInfo record : records) {
                if(frequency == record.getValue()) return record.getName();
            }
        }

        return "";
    }

    /**
     * Filters the alarm_frequency arrays by the afq bitmask, bits 0x01 to 0x20 mapping to indexes
     * 0 to 5 in order; afq 5, for example, gives indexes 0 and 2. Devices with ver below 22, or
     * afq of 0 or less, get an empty list.
     */
    public static List<SettingItemInfo> getAlarmFrequencyList(Context context, CameraInfo mCameraInfo){
        List<SettingItemInfo> recordList = new ArrayList<>();

        String[] recordName = context.getResources().getStringArray(R.array.alarm_frequency_name);
        int[] recordValue = context.getResources().getIntArray(R.array.alarm_frequency_value);
        List<String> names = new ArrayList<>();
        List<Integer> values = new ArrayList<>();


        if(mCameraInfo.getVer()<22){
            //不支持报警频率设置
            return recordList;
        }

        int afq = mCameraInfo.getAfq();
        if(afq > 0){
            //表示支持 即用afq 的值过滤
            if (0x01 == (afq & 0x01)) {
                names.add(recordName[0]);
                values.add(recordValue[0]);
            }
            if (0x02 == (afq & 0x02)) {
                names.add(recordName[1]);
                values.add(recordValue[1]);
            }
            if (0x04 == (afq & 0x04)) {
                names.add(recordName[2]);
                values.add(recordValue[2]);
            }
            if (0x08 == (afq & 0x08)) {
                names.add(recordName[3]);
                values.add(recordValue[3]);
            }
            if (0x10 == (afq & 0x10)) {
                names.add(recordName[4]);
                values.add(recordValue[4]);
            }
            if (0x20 == (afq & 0x20)) {
                names.add(recordName[5]);
                values.add(recordValue[5]);
            }
        }else{
            return recordList;
        }

        for (int i = 0; i < names.size(); i++) {
            SettingItemInfo recordInfo = new SettingItemInfo();
            recordInfo.setName(names.get(i));
            recordInfo.setValue(values.get(i));
            recordList.add(recordInfo);
        }

        return recordList;
    }

    /*转换时间*/
    public static String formatStringDate(String date){
        // Swaps the date part from year-month-day to day-month-year order and keeps the time part,
        // so text in "yyyy-MM-dd HH:mm:ss" form comes back as "dd-MM-yyyy HH:mm:ss". Input without
        // a space, or with fewer than three date parts, throws ArrayIndexOutOfBoundsException.
        String[] split1 = date.split(" ");
        String[] timeSplit = split1[0].split("-");


        String time = timeSplit[2]+"-"+timeSplit[1]+"-"+timeSplit[0]+" "+split1[1];

        return time;

    }

    /**
     * 网络画质图片选择
     * */
    public static void setPlvImage(ImageView image,int bps,int esd){
        // Picks one of ten level images from bps and esd with integer arithmetic. Example: bps 5,
        // esd 3 gives 10 - (10 / 5) * (5 - 3) = 10 - 4 = 6, so img_plv_6. A result outside 1 to 10
        // falls back to img_plv_1, and bps 0 throws ArithmeticException.
        int result = 10-(10/bps)*(bps-esd);
        switch (result){
            case 1:
                image.setImageResource(R.drawable.img_plv_1);
                break;
            case 2:
                image.setImageResource(R.drawable.img_plv_2);
                break;
            case 3:
                image.setImageResource(R.drawable.img_plv_3);
                break;
            case 4:
                image.setImageResource(R.drawable.img_plv_4);
                break;
            case 5:
                image.setImageResource(R.drawable.img_plv_5);
                break;
            case 6:
                image.setImageResource(R.drawable.img_plv_6);
                break;
            case 7:
                image.setImageResource(R.drawable.img_plv_7);
                break;
            case 8:
                image.setImageResource(R.drawable.img_plv_8);
                break;
            case 9:
                image.setImageResource(R.drawable.img_plv_9);
                break;
            case 10:
                image.setImageResource(R.drawable.img_plv_10);
                break;
            default:
                image.setImageResource(R.drawable.img_plv_1);
                break;
        }
    }




    /**
     * Appends the NVR channel id to the serial number when there is a channel, so sn "ABC" on
     * channel 2 gives "ABC2"; a null camera gives "".
     */
    public static String getChannelSn(CameraInfo cameraInfo){
        if(cameraInfo == null) return "";
        String sn = cameraInfo.getSnNum();
        if(cameraInfo.getNvrChannelId()>0)  sn += cameraInfo.getNvrChannelId();

        return  sn;
    }

    /**
     * Reads the stream id saved for this camera and channel under channelSn + "extend", with the
     * capability default when nothing is saved. The text values "HD" and "SD" map to 0 and 1. A
     * null camera or preferences gives 0.
     */
    public static int getCurrentStreamId(SharedPreferences sharePref, CameraInfo deviceInfo) {
        int id = 0;
        if (null == deviceInfo || null == sharePref) {
            return id;
        }
        String defaultId = getDefaultStreamId(deviceInfo);

        String default_id = sharePref.getString(getChannelSn(deviceInfo) + "extend", defaultId);
        if (default_id.equals("HD")) {
            default_id = "0";
        } else if (default_id.equals("SD")) {
            default_id = "1";
        }
        try {
            id = Integer.parseInt(default_id);
        } catch (NumberFormatException e) {
            // A saved value that is not a number is rethrown as an unchecked RuntimeException, so
            // it reaches the caller instead of falling back to a default.
            throw new RuntimeException(e);
        }
        return id;
    }


    /**
     * Chooses the default stream id from the device's capabilities. vst 1 gives "1". A bps2 JSON
     * object gives 100 plus the first of its keys 0 to 3 present, so keys "1" and "2" give "101";
     * none of them, or bad JSON, gives "1". Otherwise bps is read as a bitmask. Devices that
     * support adaptive streaming end up with the adaptive id whichever branch ran.
     */
    public static String getDefaultStreamId(CameraInfo deviceInfo) {
        String defaultId = "3";
        int vst = deviceInfo.getVst();
        if (vst == 1) {
            // 老设备
            defaultId = "1";
        } else {
            if(!TextUtils.isEmpty(deviceInfo.getBps2())){
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(deviceInfo.getBps2());
                    if(jsonObject.has("0")){
                        defaultId="100";
                    }else if(jsonObject.has("1")){
                        defaultId="101";
                    }else if(jsonObject.has("2")){
                        defaultId="102";
                    }else if(jsonObject.has("3")){
                        defaultId="103";
                    }else{
                        defaultId = "1";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    defaultId = "1";
                }
            }else{
                if (deviceInfo.getBps() <= 0) {
                    defaultId = "1";
                } else {
                    String bpsStr = decimalToBinary(deviceInfo.getBps());
                    int bpsStrLength = bpsStr.length();

                    // Bits are tried in priority order, not bit order: 0x02, 0x04, 0x08, 0x01,
                    // 0x10, 0x20, 0x100, 0x40, 0x80, 0x200. Example: bps 5 is "101"; the 0x02
                    // digit is 0 and the 0x04 digit is 1, so the result is "2". A mask with none
                    // of these bits, such as 0x400 alone, gives "1".
                    if (bpsStrLength >= 2 && bpsStr.charAt((bpsStrLength - 2)) == '1') { // 有0x02的情况, 直接使用1
                        defaultId = "1";
                    } else if (bpsStrLength >= 3 && bpsStr.charAt(bpsStrLength - 3) == '1') { // 有0x04的情况, 直接使用2
                        defaultId = "2";
                    } else if (bpsStrLength >= 4 && bpsStr.charAt(bpsStrLength - 4) == '1') { // 有0x08的情况, 直接使用3
                        defaultId = "3";
                    }else if(bpsStrLength >= 1 && bpsStr.charAt(bpsStrLength - 1) == '1'){ // 有0x01的情况, 直接使用0
                        defaultId = "0";
                    }else if (bpsStrLength >= 5 && bpsStr.charAt(bpsStrLength - 5) == '1') { // 有0x10的情况, 直接使用4
                        defaultId = "4";
                    } else if (bpsStrLength >= 6 && bpsStr.charAt(bpsStrLength - 6) == '1') { // 有0x20的情况, 直接使用5
                        defaultId = "5";
                    } else if (bpsStrLength >= 9 && bpsStr.charAt(bpsStrLength - 9) == '1') { // 有0x100的情况, 直接使用8
                        defaultId = "8";
                    } else if (bpsStrLength >= 7 && bpsStr.charAt(bpsStrLength - 7) == '1') { // 有0x40的情况, 直接使用6
                        defaultId = "6";
                    } else if (bpsStrLength >= 8 && bpsStr.charAt(bpsStrLength - 8) == '1') { // 有0x80的情况, 直接使用7
                        defaultId = "7";
                    } else if (bpsStrLength >= 10 && bpsStr.charAt(bpsStrLength - 10) == '1') { // 有0x200的情况, 直接使用9
                        defaultId = "9";
                    } else {
                        defaultId = "1";
                    }
                }
            }
        }

        // Applied last, so adaptive support overrides the vst, bps2 and bps results alike.
        if(FenrofenDeviceUtil.isSupportAdaptiveStream(deviceInfo)){
            defaultId = String.valueOf(FenrofenDeviceUtil.getAdaptiveStreamId());
        }
        return defaultId;
    }

    /**
     * Alternative default with other priorities and fallbacks: vst 1, bad JSON and every no-match
     * case give "0". bps2 keys are tried in the order 1, 2, 3, 0, and bps bits as 0x01, 0x10,
     * 0x20, 0x100, 0x40, 0x80, 0x200, 0x02, 0x04, 0x08. Example: bps 6 is "110", with no 0x01 bit
     * and too short for the higher bits, so 0x02 wins and "1" is returned. No adaptive override is
     * applied here.
     */
    public static String getDefaultStreamId2(CameraInfo deviceInfo) {
        String defaultId = "0";
        int vst = deviceInfo.getVst();
        if (vst == 1) {
            // 老设备
            defaultId = "0";
        } else {
            if(!TextUtils.isEmpty(deviceInfo.getBps2())){
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(deviceInfo.getBps2());
                    if(jsonObject.has("1")){
                        defaultId="101";
                    }else if(jsonObject.has("2")){
                        defaultId="102";
                    }else if(jsonObject.has("3")){
                        defaultId="103";
                    }else if(jsonObject.has("0")){
                        defaultId="100";
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                if (deviceInfo.getBps() <= 0) {
                    defaultId = "0";
                } else {
                    String bpsStr = decimalToBinary(deviceInfo.getBps());
                    int bpsStrLength = bpsStr.length();
                    if (bpsStrLength >= 1 && bpsStr.charAt(bpsStrLength - 1) == '1') {//有0x01的情况 直接使用0
                        return "0";
                    }
                    else if (bpsStrLength >= 5 && bpsStr.charAt(bpsStrLength - 5) == '1') {//有0x10的情况 直接使用4
                        return "4";
                    }
                    else if (bpsStrLength >= 6 && bpsStr.charAt(bpsStrLength - 6) == '1') {//有0x20的情况 直接使用5
                        return "5";
                    }
                    else if (bpsStrLength >= 9 && bpsStr.charAt(bpsStrLength - 9) == '1') {//有0x100的情况 直接使用8
                        return "8";
                    }
                    else if (bpsStrLength >= 7 && bpsStr.charAt(bpsStrLength - 7) == '1') {//有0x40的情况 直接使用6
                        return "6";
                    }
                    else if (bpsStrLength >= 8 && bpsStr.charAt(bpsStrLength - 8) == '1') {//有0x80的情况 直接使用7
                        return "7";
                    }
                    else if (bpsStrLength >= 10 && bpsStr.charAt(bpsStrLength - 10) == '1') {//有0x200的情况 直接使用9
                        return "9";
                    } else if (bpsStrLength >= 2 && bpsStr.charAt((bpsStrLength - 2)) == '1') { // 有0x02的情况, 直接使用1
                        return "1";
                    } else if (bpsStrLength >= 3 && bpsStr.charAt(bpsStrLength - 3) == '1') { // 有0x04的情况, 直接使用2
                        return "2";
                    } else if (bpsStrLength >= 4 && bpsStr.charAt(bpsStrLength - 4) == '1') { // 有0x08的情况, 直接使用3
                        return "3";
                    }
                }
            }
        }
        return defaultId;
    }

    /**
     * True when streamId equals the stream id of the first entry getVideoTypeList builds for this
     * device; an empty list gives false.
     */
    public static boolean isMinimumResolution(Context context,int streamId,CameraInfo deviceInfo){
        ArrayList<VideoTypeInfo> videoTypeList = getVideoTypeList(context, deviceInfo);
        if(videoTypeList.size()>0){
            VideoTypeInfo videoTypeInfo = videoTypeList.get(0);
            if(videoTypeInfo!=null&&String.valueOf(streamId).equals(videoTypeInfo.getStreamId())){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the selectable resolutions for a device. vst 1 gives one HD entry with stream "0"; a
     * bps2 JSON defers to getVideoTypeListNew; bps 0 or -1 gives the first two default entries;
     * any other bps is decoded bit by bit. A null device gives an empty list.
     */
    public static ArrayList<VideoTypeInfo> getVideoTypeList(Context context, CameraInfo deviceInfo) {
        ArrayList<VideoTypeInfo> videoTypeList = new ArrayList<>();
        if (null == deviceInfo) {
            return videoTypeList;
        }
        int vst = deviceInfo.getVst();
        if (vst == 1) {
            VideoTypeInfo vti = new VideoTypeInfo();
            vti.setStreamId("0");
            vti.setVideoTypeName(getString(R.string.device_preview_hd));
            videoTypeList.add(vti);
            return videoTypeList;
        } else if (!TextUtils.isEmpty(deviceInfo.getBps2())) { //使用 bps2 的字段表示分辨率
            String[] cap_typeName = context.getResources().getStringArray(R.array.device_video_type_name_bps2);
            String[] cap_streamId = context.getResources().getStringArray(R.array.device_video_stream_id_bps2);
            videoTypeList = getVideoTypeListNew(context,cap_typeName,cap_streamId, deviceInfo.getBps2(), deviceInfo);
            return videoTypeList;
        } else if (deviceInfo.getBps() == 0 || deviceInfo.getBps() == -1) { // 其他情况(不确定...), 给出默认的分辨率
            ArrayList<VideoTypeInfo> allVt = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type),
                    context.getResources().getStringArray(R.array.device_video_stream_type));
            videoTypeList.add(allVt.get(0));
            videoTypeList.add(allVt.get(1));
            return videoTypeList;
        }
        String[] cap_streamId = context.getResources().getStringArray(R.array.device_video_stream_type_cap);

        ArrayList<VideoTypeInfo> allVt;
        // Version 23 and later read a different name array with the same stream ids, so only the
        // labels change.
        if (deviceInfo.getVer() >= 23) {
            allVt = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type_name),
                    cap_streamId);
        } else {
            allVt = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type_cap),
                    cap_streamId);
        }
        String bpsStr = decimalToBinary(deviceInfo.getBps());
        int strLen = bpsStr.length();
        // Walks the binary digits from the second-lowest bit upward, ignoring bit 0x01: for string
        // index i, cur_index = strLen - i - 2 is the bit position minus one, so 0x02 maps to entry
        // 0, 0x04 to entry 1 and so on. Example: bps 6 is "110" with strLen 3; i = 1 gives
        // cur_index 0 and i = 0 gives cur_index 1, both set, so entries 0 and 1 are added in that
        // order.
        for (int i = bpsStr.length() - 2; i >= 0; i--) { // 跳过最后一位, 从倒数第二位开始
            int cur_index = strLen - i - 2;

            if (!(cur_index >= 0 && String.valueOf(bpsStr.charAt(i)).equals("1"))) {  // 不支持
                continue;
            }
            videoTypeList.add(allVt.get(cur_index));
        }
        // 兼容补充: 某些设备最后一位代表高清, 某些设备最后一位代表标清, 所以出现某些设备既没有高清, 也没有标清的情况
        if (videoTypeList.size() == 0) { // 一个都没有支持, 则取"高清"和"标清"
            // Reached when only bit 0x01 is set, as with bps 1, because the loop ignores that bit;
            // the two default entries are used so this branch does not return an empty list.
            ArrayList<VideoTypeInfo> defaultVt = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type),
                    context.getResources().getStringArray(R.array.device_video_stream_type));
            videoTypeList.add(defaultVt.get(0));
            videoTypeList.add(defaultVt.get(1));
        }
        return videoTypeList;
    }

    /**
     * Pairs names and stream ids by index; streamIds needs at least as many entries as typeNames,
     * or the lookup throws.
     */
    private static ArrayList<VideoTypeInfo> getVideoTypeList(String[] typeNames, String[] streamIds) {
        ArrayList<VideoTypeInfo> list = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            VideoTypeInfo info = new VideoTypeInfo();
            info.setStreamId(String.valueOf(streamIds[i]));
            info.setVideoTypeName(typeNames[i]);
            list.add(info);
        }
        return list;
    }

    /**
     * Lists the resolutions a bps2 JSON offers: array index i is included when the JSON has the
     * key String.valueOf(i), so the names and stream id arrays must be aligned with those keys.
     * Unparsable JSON or an empty array gives an empty list.
     */
    public static ArrayList<VideoTypeInfo> getVideoTypeListNew(Context context,String[] videoType_names, String[] videoType_streamIds, String pixelString, CameraInfo mCameraInfo) {
        ArrayList<VideoTypeInfo> list = new ArrayList<>();
        try {
            if(videoType_names.length>0&&videoType_streamIds.length>0){
                BaseJSONObject bps2Obj  = new BaseJSONObject(pixelString);

                for (int i=0;i<videoType_names.length;i++){
                if(bps2Obj.has(String.valueOf(i)))  {
                VideoTypeInfo info = new VideoTypeInfo();
                info.setStreamId(videoType_streamIds[i]);
                info.setVideoTypeName(videoType_names[i]);
                // The entry with stream id "102" is relabelled from its real size, read through
                // getPixel with stream 102, which reads key "2": width times height of 4,500,000
                // or more is labelled 5MP, otherwise either side of 2000 or more is labelled QHD.
                // Example: 2560x1440 is 3,686,400 pixels but 2560 >= 2000, so QHD; 2592x1944 is
                // 5,038,848, so 5MP. Any parse problem keeps the array's name.
                if("102".equals(videoType_streamIds[i])){
                    try {
                        ArrayList<Integer> arrStrV = getPixel(pixelString, 102, 0);
                        if (arrStrV != null && arrStrV.size() == 2) {
                            if ((arrStrV.get(0) * arrStrV.get(1)) >= 4500000) {
                                info.setVideoTypeName(context.getString(R.string.device_preview_5mp));
                            } else if ((arrStrV.get(0) >= 2000) || (arrStrV.get(1) >= 2000)) {
                                info.setVideoTypeName(context.getString(R.string.device_preview_qhd));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                    list.add(info);
                }
                }

                // The adaptive entry is appended after all fixed resolutions, so when present it
                // is the last entry.
                if(FenrofenDeviceUtil.isSupportAdaptiveStream(mCameraInfo)){
                    VideoTypeInfo info = new VideoTypeInfo();
                    info.setStreamId(String.valueOf(FenrofenDeviceUtil.getAdaptiveStreamId()));
                    info.setVideoTypeName(getString(R.string.device_play_auto));
                    list.add(info);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Logout cleanup in this order: MQTT preferences, the MMKV keys listed comma-separated under
     * MMKV_LOGIN_OUT_CLEAR, saved cloud passwords, the login preferences, then finishing the
     * activity behind the routed finish interface.
     */
    public static void clearAutoLoginData() {

        clearMqttData();
        String clearData = MMKVUtil.getData(MMKVUtil.MMKV_LOGIN_OUT_CLEAR);
        if(!TextUtils.isEmpty(clearData)){
            String[] clear = clearData.split(",");
            MMKVUtil.deleteData(clear);
        }
        CloudPwdHelper.clearAllPwd();
        SharedPreferences sp = getLoginSharedPreferences();
        // If the login preferences are unavailable the method returns here, so the login data is
        // not cleared and the finish call below is not made.
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        // ARouter resolves the route path to a provider implementing ZaldaVoActivitynterface and
        // finish is called on it at once, so that route must be registered for logout to complete.
        ZaldaVoActivitynterface zaldaVoActivity = (ZaldaVoActivitynterface) ARouter.getInstance().build("/app/bell/activity/finish").navigation();
        zaldaVoActivity.finish();
    }

    /*保存手动场景排序*/
    public static void saveManualSceneSortList(List<HomeScene> sceneList) {
        // Saves the scene ids in list order as a JSON array string, so scenes with ids s1 and s2
        // give ["s1","s2"]; sortManualSceneList reads it back.
        ArrayList<String> sceneIdList = new ArrayList<>();
        for (int i = 0; i < sceneList.size(); i++) {
            sceneIdList.add(i, sceneList.get(i).getSceneBean().getId());
        }

        PreferenceUtils.getInstance().saveManualSceneSortList(com.fenrofen.cloudconfig.GsonUtil.toJson(sceneIdList));
    }
    /*保存条件场景排序*/
    public static void saveAutoSceneSortList(List<HomeScene> sceneList) {
        // Same as saveManualSceneSortList but stored in the separate slot for condition scenes, so
        // the two orders do not overwrite each other.
        ArrayList<String> sceneIdList = new ArrayList<>();
        for (int i = 0; i < sceneList.size(); i++) {
            sceneIdList.add(i, sceneList.get(i).getSceneBean().getId());
        }

        PreferenceUtils.getInstance().saveAutoSceneSortList(com.fenrofen.cloudconfig.GsonUtil.toJson(sceneIdList));
    }
    /**
     * Applies the saved manual order and then saves the result, so stale ids are dropped and new
     * scenes stay at the top next time.
     */
    public static List<HomeScene> sortManualSceneList(List<HomeScene> sceneList) {
        String sortIdList = PreferenceUtils.getInstance().getManualSceneSortList();
        List<HomeScene> subSceneList = sortSceneList(sceneList, sortIdList);
        CommonUtils.saveManualSceneSortList(subSceneList);
        return subSceneList;
    }
    /**
     * Automatic-scene counterpart of sortManualSceneList, using the other stored slot.
     */
    public static List<HomeScene> sortAutoSceneList(List<HomeScene> sceneList) {
        String sortIdList = PreferenceUtils.getInstance().getAutoSceneSortList();
        List<HomeScene> subSceneList = sortSceneList(sceneList, sortIdList);
        CommonUtils.saveAutoSceneSortList(subSceneList);
        return subSceneList;
    }
    /**
     * Reorders sceneList in place and returns the same list. The saved JSON id array is first
     * reduced to ids still present; known scenes are then swapped into saved positions, and scenes
     * not in the saved order are moved from the tail to the front, as in getRoomListOrder. No
     * saved order, or no surviving ids, returns the list untouched.
     */
    public static List<HomeScene> sortSceneList(List<HomeScene> sceneList,String sortIdList) {
        if (TextUtils.isEmpty(sortIdList)) {
            return sceneList;
        }
        ArrayList<String> idList = com.fenrofen.cloudconfig.GsonUtil.fromJson(sortIdList, new TypeToken<ArrayList<String>>() {
        });
        ArrayList<String> realSubIdList = new ArrayList<>();
        int idListSize = idList.size();
        for (int sceneIndex = 0; sceneIndex < idListSize; sceneIndex++) {
            String subId = idList.get(sceneIndex);
            // Any empty id in the saved array aborts the whole sort and returns the list in its
            // current order.
            if (TextUtils.isEmpty(subId)) {
                return sceneList;
            }
            for (int i = 0; i < sceneList.size(); i++) {
                String deviceID = sceneList.get(i).getSceneBean().getId();
                if (subId.equals(deviceID)) {
                    realSubIdList.add(subId);
                    break;
                }
            }
        }

        if (realSubIdList.size() == 0) {
            return sceneList;
        }
        // Example: saved ["b","a"] and scenes [a, b, c]; b is swapped to index 0 giving [b, a, c],
        // and c is then moved to the front, giving [c, b, a].
        for (int i = 0; i < realSubIdList.size(); i++) {
            for (int j = 0; j < sceneList.size(); j++) {
                if (realSubIdList.get(i).equals(sceneList.get(j).getSceneBean().getId())) {
                    if (i != j) {
                        Collections.swap(sceneList, j, i);
                    }
                    break;
                }
            }
        }
        int realSubIdListSize = realSubIdList.size();
        if (sceneList.size() > realSubIdListSize) {
            int num = sceneList.size() - realSubIdListSize;
            for (int i = 0; i < num; i++) {
                sceneList.add(0, sceneList.remove((sceneList.size() - 1)));
            }
        }

        return sceneList;
    }


    /**
     * Returns the display name of an NVR channel: a name saved under deviceID + "-" + channel,
     * else the com_channel text, the channel number, two spaces and the device name, so channel 3
     * of a device named Gate gives the channel word followed by "3  Gate". A channel of 0 or less
     * uses the device name alone.
     */
    public static String getNvrChannelName(Context context, CameraInfo cameraInfo){
        String channelName = "";
        if(context == null || cameraInfo == null) return channelName;
        if(cameraInfo.getNvrChannelId() > 0){
            String key = cameraInfo.getDeviceID() + "-" + cameraInfo.getNvrChannelId();
            channelName = PreferenceUtils.getInstance().init(context).getNvrChannelName(key);
            if(TextUtils.isEmpty(channelName)){
                channelName = context.getString(R.string.com_channel) + cameraInfo.getNvrChannelId() + "  " + cameraInfo.getDeviceName();
            }
        }else{
            channelName = cameraInfo.getDeviceName();
        }
        return channelName;
    }

    /**
     * Same naming rule as the CameraInfo overload, with device name, id and channel passed
     * separately; a null context gives "".
     */
    public static String getNvrChannelName(Context context,String deviceName, String deviceID,int channelId){
        String channelName = "";
        if(context == null) return channelName;
        if(channelId > 0){
            String key = deviceID + "-" + channelId;
            channelName = PreferenceUtils.getInstance().init(context).getNvrChannelName(key);
            if(TextUtils.isEmpty(channelName)){
                channelName = context.getString(R.string.com_channel) + channelId + "  " + deviceName;
            }
        }else{
            channelName = deviceName;
        }
        return channelName;
    }

    /**
     * Same naming rule, with the channel, id and device name taken from a message status record.
     */
    public static String getNvrChannelName(Context context, DeviceMessageStatus deviceMessageStatus){
        String channelName = "";
        if(context == null || deviceMessageStatus == null) return channelName;
        if(deviceMessageStatus.getChannel() > 0){
            String key = deviceMessageStatus.getDeviceID() + "-" + deviceMessageStatus.getChannel();
            channelName = PreferenceUtils.getInstance().init(context).getNvrChannelName(key);
            if(TextUtils.isEmpty(channelName)){
                channelName = context.getString(R.string.com_channel) + deviceMessageStatus.getChannel() + "  " + deviceMessageStatus.getDeviceName();
            }
        }else{
            channelName = deviceMessageStatus.getDeviceName();
        }
        return channelName;
    }

    /**
     * The channel arrives as text: null, non-numeric or non-positive values fall back to the
     * device name. The preference key and fallback text use the raw channel string, so "03" looks
     * up deviceID-03, not deviceID-3.
     */
    public static String getNvrChannelName(Context context, DevicesWithNewestMsg devicesWithNewestMsg){
        String channelName = "";
        if(context == null || devicesWithNewestMsg == null) return channelName;
        if(devicesWithNewestMsg.channel != null){
            int channel = 0;
            try{
                channel = Integer.parseInt(devicesWithNewestMsg.channel);
            }catch (NumberFormatException e){
            }
            if(channel > 0){
                String key = devicesWithNewestMsg.deviceID + "-" + devicesWithNewestMsg.channel;
                channelName = PreferenceUtils.getInstance().init(context).getNvrChannelName(key);
                if(TextUtils.isEmpty(channelName)){
                    channelName = context.getString(R.string.com_channel) + devicesWithNewestMsg.channel + "  " + devicesWithNewestMsg.deviceName;
                }
            }else{
                channelName = devicesWithNewestMsg.deviceName;
            }
        }else{
            channelName = devicesWithNewestMsg.deviceName;
        }
        return channelName;
    }

    /**
     * 判断分辨率是否不是16:9
     * @param cameraInfo
     * @param streamId
     * @return
     */
    public static boolean isNewPixel(CameraInfo cameraInfo, int streamId, int mIsSupportDual){
        // Compares width / 16 with height / 9 in integer division. Examples: 1920x1080 gives 120
        // and 120, a 16:9 size, so false; 1280x960 gives 80 and 106, so true. Without a parsable
        // size the answer is false.
        boolean isNewPixel = false;
        ArrayList<Integer> arrayList = getPixel(cameraInfo, streamId, mIsSupportDual);
        if(arrayList != null && arrayList.size() == 2){
            //1920/16 != 1080/9
            isNewPixel = arrayList.get(0) / 16 != arrayList.get(1) / 9;
        }
        return isNewPixel;
    }

    /**
     * 从bps2中解析分辨率，返回[宽, 高]，格式如：1280x960@3
     * @param cameraInfo
     * @param streamId
     * @param mIsSupportDual
     * @return
     */
    public static ArrayList<Integer> getPixel(CameraInfo cameraInfo, int streamId, int mIsSupportDual){
        // Returns null when the camera or its bps2 is missing, otherwise the parsed [width,
        // height] for the chosen stream.
        if(cameraInfo != null && !TextUtils.isEmpty(cameraInfo.getBps2())){
            return getPixel(cameraInfo.getBps2(), streamId, mIsSupportDual);
        }else {
            return null;
        }
    }

    /**
     * Picks the bps2 key to read, then parses its value, written like "1280x960@3", into [1280,
     * 960]. Returns null when the key is missing, the value is empty or has no "x", or the JSON
     * does not parse; non-numeric sizes throw NumberFormatException, which is not caught.
     */
    public static ArrayList<Integer> getPixel(String pixelString, int streamId, int mIsSupportDual){
        ArrayList<Integer> list = new ArrayList<>();
        try {
            BaseJSONObject bps2Obj  = new BaseJSONObject(pixelString);
            String defStreamId = "3";
            // With mIsSupportDual 0 the key follows the requested stream: the adaptive stream
            // reads the smallest numeric key of 1 or more, a stream id of 100 or more reads id -
            // 100 (102 reads "2"), and anything else reads "1". Any other mIsSupportDual value
            // reads the first of "1", "2", "3" present, else "1".
            if(mIsSupportDual == 0){
                if(streamId == FenrofenDeviceUtil.getAdaptiveStreamId()){

                    // Keys are collected with fastjson; non-numeric ones are skipped by the parse
                    // below and the rest sorted ascending. Example: keys "0", "2", "1" give 1.
                    // With no numeric key of at least 1, temp stays 0 and key "0" is read.
                    Set<String> keys = JSON.parseObject(pixelString).getInnerMap().keySet();
                    //取最小的值
                    List<Integer> scopes = new ArrayList<>();
                    Iterator<String> iterator = keys.iterator();
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        try{
                            Integer keySD = Integer.parseInt(key);
                            scopes.add(keySD);
                        }catch (NumberFormatException e){
                        }
                    }
                    Collections.sort(scopes);

                    int temp = 0;
                    for (int i=0;i<scopes.size();i++){
                        if(scopes.get(i)>=1){
                            temp = scopes.get(i);
                            break;
                        }
                    }

                    defStreamId = String.valueOf(temp);

                }else if(streamId >= 100){
                    defStreamId = String.valueOf(streamId - 100);
                }else{
                    defStreamId = "1";
                }

            }else{
                if(bps2Obj.has("1")){
                    defStreamId="1";
                }else if(bps2Obj.has("2")){
                    defStreamId="2";
                }else if(bps2Obj.has("3")){
                    defStreamId="3";
                }else{
                    defStreamId = "1";
                }
            }
            Logger.i("tag", "--->videoId: " + defStreamId);
            if(bps2Obj.has(defStreamId)){
                String size = bps2Obj.optString(defStreamId);
                if (!TextUtils.isEmpty(size)) {
                    // The width is the text before "x" and the height the text after it up to any
                    // "@", so "1280x960" without a frame rate also parses.
                    String[] sArray = size.split("x");
                    if (sArray.length >= 2) {
                        String pixelO = sArray[0];//分辨率x
                        String temp = sArray[1];//分辨率y@frate
                        String pixelT = temp.split("@")[0];
                        int x1 = Integer.parseInt(pixelO);
                        int y1 = Integer.parseInt(pixelT);

                        list.add(x1);
                        list.add(y1);

                        return list;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * True only when the screen's height * 10 / width, in integer arithmetic, is at most 19 and
     * the default stream is at least as tall as it is wide. Example: a 1080x1920 screen gives 17
     * and passes, a 1080x2340 screen gives 21 and fails. Any failure reading the stream size,
     * including a missing bps2, gives false.
     */
    public static boolean isAdaptPreview(CameraInfo cameraInfo){
        Logger.i("tag", "isAdaptPreview--w:" + Constant.width + " h:" + Constant.height);
        if(cameraInfo==null)return false;
        boolean isPhone = (Constant.height*10)/Constant.width<=19;
        boolean isCameraWidthFirst = false;

        try {
            // The default stream id is passed with mIsSupportDual 0, so getPixel maps it to a bps2
            // key as for single-stream devices; a null result fails on get and is caught below.
            ArrayList<Integer> videoParams = CommonUtils.getPixel(cameraInfo, Integer.parseInt(getDefaultStreamId(cameraInfo)), 0);
            isCameraWidthFirst = videoParams.get(1) >= videoParams.get(0);
            return isPhone&&isCameraWidthFirst;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Looks up the cached evt flag for a device in the MMKV entry that holds a JSON array of
     * objects with deviceId and evt; the first entry whose deviceId equals the decimal form of
     * deviceId wins. No cache, no match or a parse error gives 0, and entries parsed before an
     * error are still searched.
     */
    public static int getHistoryEnable(long deviceId){
        String cacahHistoryEnable = MMKVUtil.getData("IS_PULL_HIOSTROY_INTERFACE");
        if(cacahHistoryEnable == null) return 0;
        List<DeviceIdAndHistoryEnable> dataList = new ArrayList<>();
        try {
            BaseJSONArray baseJSONArray = new BaseJSONArray(JSON.toJSON(cacahHistoryEnable).toString());
            for (int i=0;i<baseJSONArray.length();i++){
                DeviceIdAndHistoryEnable data = new DeviceIdAndHistoryEnable();
                BaseJSONArray jsonArray = new BaseJSONArray(JSON.toJSON(cacahHistoryEnable).toString());
                String jsonData = jsonArray.optString(i);
                BaseJSONObject baseJSONObject1 = new BaseJSONObject(jsonData);
                data.setDeviceId(baseJSONObject1.optString("deviceId"));
                data.setEvt(baseJSONObject1.optInt("evt"));
                dataList.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(dataList.size()>0){
            for (int i=0;i<dataList.size();i++){
                if(dataList.get(i).getDeviceId().equals(String.valueOf(deviceId))){
                    return dataList.get(i).getEvt();
                }

            }
        }

        return 0;
    }


    //判断od是否合法
    public static boolean checkBase64(String odString){
        // Accepts only well-formed, padded Base64 whose decoded UTF-8 text is printable ASCII,
        // codes 32 to 126. The pattern needs at least one four-character group, so "" is rejected,
        // as is any length not divisible by four. Decoding errors give false.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        Boolean isBase64 = Boolean.valueOf(odString.matches(base64Pattern));
        if(isBase64){
            try {
                byte[] decode = Base64.getDecoder().decode(odString.getBytes());
                //将字节数组转换为string
                String base64Str = new String(decode, StandardCharsets.UTF_8);
                //遍历该字符串的ASCII码是否都在 32-126 之间
                char[] base64Array = base64Str.toCharArray();
                for(int i=0 ;i<base64Array.length;i++){
                    // One character outside 32 to 126 makes the result false and ends the scan;
                    // the result stays true only if every character passes.
                    if(charToByteAscii2(base64Array[i])>=32 && charToByteAscii2(base64Array[i])<=126){
                        isBase64 = true;
                    }else{
                        isBase64= false;
                        break;
                    }
                }
            } catch (Exception e) {
                return false;
            }

        }
        return isBase64;
    }
    //将char转换为ASCII码
    private static byte charToByteAscii2(char c) {
        // Narrows a char to its low eight bits; ASCII values are unchanged.
        return (byte) c;
    }

    /**
     * Prefers the country code stored on the logged-in user and falls back to the default locale's
     * country, such as "CN" or "US"; the result can still be "" when the locale has no country.
     */
    public static String getCountryCode(){
        String countryCode="";
        if(FenrofenUser.getInstance().getUserInfo()!=null){
             countryCode = FenrofenUser.getInstance().getUserInfo().getCountryCode();
        }
        if(TextUtils.isEmpty(countryCode)){
            countryCode = Locale.getDefault().getCountry();
        }
        return  countryCode;
    }

    /**
     * Marked deprecated; ignores the context and returns a fixed channel literal, while
     * getAppStoreChannel reads the channel through SdkUtils.
     */
    @Deprecated
    public static String getAppChannel(Context con){
        String channelId = "VelriZo";
        return channelId;
    }

    /**
     * Returns the fullwidth currency sign literal when getCountryCode gives "CN", and "$" for
     * every other country, an empty code included.
     */
    public static String getDefaultSymbol(){
        String symbol = "\uFFE5";
        String oldSymbol ="$";
        String countryCode = CommonUtils.getCountryCode();
        if("CN".equals(countryCode)){
            return  symbol;
        }else {
            return oldSymbol;
        }
    }

    /**
     * 判断wlan是否打开
     * @param context
     * @return true打开  false关闭
     */
    public static boolean getWlanStatus(Context context) {
        // Reports whether Wi-Fi is switched on, not whether a network is connected.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    //取缓存
    public static DeviceUpgradeInfo getFirmwareVersionCache(String deviceID){

        // Returns the cached upgrade info for a device while it is fresh: cacheTime plus
        // devVersionCache seconds, converted to milliseconds, must lie in the future. Example:
        // with devVersionCache 3600, an entry saved one hour and one second ago is stale and null
        // is returned. Stale entries are not deleted here.
        String firmwareJson = MMKVUtil.getData("CACHE_FIRMWARE_VERSION_" + deviceID);
        if(!TextUtils.isEmpty(firmwareJson)){
            DeviceUpgradeInfo cacheFirmware = GsonUtil.fromJson(firmwareJson, DeviceUpgradeInfo.class);
            long current = System.currentTimeMillis();
            Logger.i("firmwareVersionCache", "get cache=" + cacheFirmware.getCacheTime() + " " + FenrofenSmartSdk.devVersionCache + " " + current);
            if(cacheFirmware.getCacheTime() + FenrofenSmartSdk.devVersionCache  * 1000L > current){
                //未过期
                Logger.i("firmwareVersionCache", "use cache");

                return cacheFirmware;
            }
        }

        return null;
    }

//缓存发现版本

    public static void saveFirmwareVersionCache(String deviceID, DeviceUpgradeInfo deviceUpgradeInfo){
        // Stamps the passed object with the current time before serialising it, so the caller's
        // object is modified; getFirmwareVersionCache measures freshness from this stamp.
        long current = System.currentTimeMillis();
        Logger.i("firmwareVersionCache", "save sn=" + deviceID + " currentTime=" + current);
        deviceUpgradeInfo.setCacheTime(current);
        String upgrade = GsonUtil.toJson(deviceUpgradeInfo);
        MMKVUtil.setData("CACHE_FIRMWARE_VERSION_" + deviceID, upgrade);
    }

//清除缓存
    public static void removeFirmwareVersionCache(String deviceID){
        // Deletes the cached entry, so the next getFirmwareVersionCache call returns null for this
        // device.
        Logger.i("firmwareVersionCache", "remove sn=" + deviceID);
        MMKVUtil.deleteData("CACHE_FIRMWARE_VERSION_" + deviceID);
    }

    /**
     * 返回可升级版本，如果没有可以升级版本返回null
     * 只检查找到的第一个.bin文件
     * @param deviceID SN码
     * @return
     */
    public static DeviceUpgradeInfo getHuntNewVersion(String deviceID) {
        // Looks in the device's folder under the hunt firmware path for downloaded firmware. The
        // version is the file name without ".bin", and a "<version>.temp" file in the same folder
        // is what marks the download as usable: v2.bin, for example, needs v2.temp beside it.
        File file = new File(FileUtil.getInstance().getHuntFirmwarePath() + "/" + deviceID);
        if (file.exists()) {
            List<String> listFirmWarePaths = FileUtil.getFilesAllName(FileUtil.getInstance().getHuntFirmwarePath() + "/" + deviceID);
            if (listFirmWarePaths != null) {
                for (String path : listFirmWarePaths) {
                    if (path.endsWith(".bin")) {
                        int beginIndex = path.lastIndexOf("/");
                        if (beginIndex >= 0) {
                            String version = path.substring(beginIndex + 1, path.length() - 4);
                            String tempFileName = FileUtil.getInstance().getHuntFirmwarePath() + "/" + deviceID + "/" + version + ".temp";
                            File temp = new File(tempFileName);
                            if (temp.exists()) {
                                //已下载完整
                                DeviceUpgradeInfo upgradeInfo = new DeviceUpgradeInfo();
                                String des = MMKVUtil.getData("CACHE_HUNT_UPDATE_DES_" + deviceID);
                                upgradeInfo.setUpgradeDescription(des);
                                upgradeInfo.setNewVersion(version);
                                upgradeInfo.setUpgradeUrl(path);
                                return upgradeInfo;
                            }
                        }
                        break;
                    }
                }
            }

        }
        return null;
    }
    //获取时间差
    public static long getTime(String dateTime){
        // Returns whole seconds elapsed since dateTime, read as "yyyy-MM-dd HH:mm:ss" in the
        // default time zone; a future time gives a negative value and an unparsable one gives -1.
        long sum = -1;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long openTime = format.parse(dateTime).getTime();
            // Formatting and re-parsing the current time drops its milliseconds, so both ends of
            // the difference are whole seconds.
            String format1 = format.format(new Date());
            long currentTime = format.parse(format1).getTime();

            sum = (currentTime-openTime)/1000;

        } catch (Exception e) {
        }

        return sum;
    }
}
