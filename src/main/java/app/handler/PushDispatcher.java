/*
 * Turns push and status events from the application into screen actions and a status report.
 * accept switches on the type fixed at construction: type 0 switches the screen on and opens the
 * bell screen for a bell message, and type 1 shows the AI search dialog or defers a cache task.
 * Type 2 shows an announcement and marks it shown, type 4 dispatches family messages by id, and
 * any other type replaces the AI search dialog with a prompt. The dialog branches use the top of
 * the application's activity stack as their context. onFenrofenIotLoginStatusListener describes
 * the network and local addresses, logs them and files an event record for the login status.
 */
package app.handler;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.MqttMsg;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.FenrofenIotLoginStatusListener;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

import app.devicesetup.adapter.CommonHelper;

import common.ActivityHolder;

import app.TextHolderE;
import app.EventBus;

import app.callback11.DeviceManager;

import app.cache2.EventReporter;
import app.cache2.EventRecord;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushDispatcher implements ValueConsumer, FenrofenIotLoginStatusListener {
    public final int type;
    public final FenrofenApplication application;


    public PushDispatcher(FenrofenApplication application, int type) {
        this.type = type;

        this.application = application;
    }

    /**
     * Each branch casts value to its own type: a JSON string for 0, an Announcement for 2, a
     * FamilyMqttMsg for 4 and a TextHolderE for the default; type 1 ignores value.
     */
    @Override
    public void accept(Object value) {
        int type=this.type;
        FenrofenApplication application = this.application;
        switch (type) {
            case 0:
                String str = (String) value;
                // Bell messages are handled only while the started-activity count is zero; with
                // any started activity this branch drops the message.
                if (application.getStartedActivityCount() > 0) {
                    break;
                }
                JSONObject jsonObject=null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    // Invalid JSON is logged and leaves jsonObject null, which ends the branch
                    // just below.
                    FileLogger.logError(application.getClass().getName(), e.getMessage());
                }
                if (jsonObject == null) {
                    break;
                }
                // Absent fields read as 0.
                int msgId = jsonObject.optInt("msgID", 0);
                int platIot = jsonObject.optInt("platIot", 0);
                // previousState keeps the last handled msgID and currentState the platIot it came
                // from; a new msgID resets currentState to -1 so the next test accepts it.
                if (application.getPreviousState() != msgId) {
                    application.setCurrentState(-1);
                }
                // the same message from another platform is ignored
                if (application.getPreviousState() != msgId || application.getCurrentState() == -1 || application.getCurrentState() == platIot) {
                    // Example: msgID 7 from platIot 1 is handled and stored. The same msgID 7 from
                    // platIot 2 then fails all three tests and is dropped, while a repeat from
                    // platIot 1 passes the last test.
                    application.setPreviousState(msgId);
                    application.setCurrentState(platIot);
                    Context applicationContext = application.getApplicationContext();
                    ((KeyguardManager) applicationContext.getSystemService(
                            Context.KEYGUARD_SERVICE)).newKeyguardLock("unLock").disableKeyguard();
                    // Acquiring with ACQUIRE_CAUSES_WAKEUP switches the screen on; the lock is
                    // released straight after, with the keyguard already disabled above.
                    PowerManager.WakeLock newWakeLock = ((PowerManager) applicationContext.getSystemService(
                            Context.POWER_SERVICE)).newWakeLock(
                            PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                            application.getPackageName() + ":bright");
                    newWakeLock.acquire();
                    newWakeLock.release();
                    Bundle bundle = new Bundle();
                    // The raw JSON string, not the parsed object, goes to the bell screen under
                    // "bellInfo", which is launched in a new task kept out of the recents list.
                    bundle.putString("bellInfo", str);
                    CommonUtils3.navigateWithFlagsAndBundle(
                            Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,"/app/bell/activity",bundle);

                    break;
                }
                break;
            case 1:
                // With an empty activity stack a CacheInitTask is posted to the main handler to
                // run after 3000 ms; otherwise the AI search dialog is shown at once.
                if (application.getActivityStack().isEmpty()) {

                    application.getMainHandler().postDelayed(new CacheInitTask(application,0), 3000L);
                }else {
                    application.showAiSearchDialog();
                }
                break;
            case 2:
                Announcement announcement = (Announcement) value;
                // The id is recorded only after the dialog is shown on the topmost activity, so
                // with an empty stack it stays unrecorded and CallbackHandler type 0 lets the
                // announcement through again.
                Stack activityStack = application.getActivityStack();
                if (!activityStack.isEmpty()) {
                    CommonUtils2.showProgressDialog((Context) activityStack.lastElement(), announcement.getAnnouncementContent(), true);
                    SettingsStore.getCacheInstance();
                    SettingsStore.setAnnouncementShown(announcement.getAnnouncementId());
                }
                break;
            case 4:
                FamilyMqttMsg familyMqttMsg = (FamilyMqttMsg) value;
                Stack stack = application.getActivityStack();
                // Nothing is handled while no current activity exists; the check below also skips
                // the splash screen and an app running in the background.
                if (FenrofenApplication.instance.getCurrentActivity() == null) {
                    FileLogger.logInfo("activity------", "is null");
                    return;
                } else {
                    FileLogger.logInfo("activity------", "" + FenrofenApplication.instance.getCurrentActivity().getLocalClassName());
                }
                if ((FenrofenApplication.instance == null || FenrofenApplication.instance.getCurrentActivity() == null || !FenrofenApplication.instance.getCurrentActivity().getLocalClassName().equals("com.dormelin.weeye.SplashActivity")) && !application.isRunBackground()) {
                    EventBus eventBus;
                    String str2;
                    // Unnamed items get a default home name from a format resource. For message
                    // 212 the sender's user name fills it, otherwise the signed-in user's
                    // nickname, or an empty string when there is no user info.
                    if (familyMqttMsg.getItemList().size() > 0) {
                        for (MqttMsg.MsgItem msgItem : familyMqttMsg.getItemList()) {
                            if (TextUtils.isEmpty(msgItem.name)) {
                                if (familyMqttMsg.getMsgId() == 212) {
                                    str2 = familyMqttMsg.getUserName();
                                } else if (CommonHelper.getUserInfo() != null) {
                                    DeviceManager.getInstance();
                                    str2 = DeviceManager.getUserInfo().getNickName();
                                } else {
                                    str2 = "";
                                }
                                // ActivityHolder.currentActivity supplies the resource and must be
                                // non-null here.
                                msgItem.name = String.format(Locale.CHINA, ActivityHolder.currentActivity.getString(R.string.device_home_default_name_android), str2);
                            }
                        }
                    }
                    FileLogger.logWarn("dealFamilyMessage", "dealFamilyMessage");
                    // Ids 210, 213, 216 and 224 end in notifyResult(true) on the shared EventBus,
                    // and 212 and 215 open choice dialogs; 211 and any other id return with no
                    // effect.
                    if (familyMqttMsg.getMsgId() == 210) {
                        eventBus = EventBus.getInstance();
                    } else if (familyMqttMsg.getMsgId() == 211) {
                        return;
                    } else {
                        if (familyMqttMsg.getMsgId() == 212) {
                            // The invite dialog needs exactly one item and a non-empty stack.
                            // Accept and reject map to FamilyInviteClickListener types 0 and 1,
                            // and the dialog is kept through setShareNotifier.
                            if (familyMqttMsg.getItemList().size() == 1&&!stack.isEmpty()) {
                                application.setShareNotifier(CommonUtils2.showListDialog((Context) stack.lastElement(), familyMqttMsg.getUserName(),
                                        ActivityHolder.currentActivity.getString(R.string.alert_invite_join_family),
                                        familyMqttMsg.getItemList(), ActivityHolder.currentActivity.getString(R.string.com_accept), new FamilyInviteClickListener(application, familyMqttMsg,0), ActivityHolder.currentActivity.getString(R.string.com_reject), new FamilyInviteClickListener(application, familyMqttMsg,1)));
                            }
                            return;
                        } else if (familyMqttMsg.getMsgId() == 213) {
                            eventBus = EventBus.getInstance();
                        } else if (familyMqttMsg.getMsgId() == 215) {
                            String string = ActivityHolder.currentActivity.getString(R.string.alert_request_join_your_family);
                            String string2 = ActivityHolder.currentActivity.getString(R.string.com_accept);
                            // One item gets a reject button and several get cancel. The same
                            // single-item flag goes to both MsgItemSelectClickListener instances,
                            // type 0 on accept and type 1 on the other button.
                            boolean z = familyMqttMsg.getItemList().size() == 1;
                            String string3 = ActivityHolder.currentActivity.getString(R.string.com_cancel);
                            if (z) {
                                string3 = ActivityHolder.currentActivity.getString(R.string.com_reject);
                            }
                            if (stack.isEmpty()) {
                                return;
                            }
                            application.setShareNotifier(CommonUtils2.showListDialog((Context) stack.lastElement(), familyMqttMsg.getUserName(), string, familyMqttMsg.getItemList(), string2, new MsgItemSelectClickListener(application, z, familyMqttMsg,0), string3, new MsgItemSelectClickListener(application, z, familyMqttMsg,1)));
                            return;
                        } else if (familyMqttMsg.getMsgId() == 216) {
                            eventBus = EventBus.getInstance();
                        } else if (familyMqttMsg.getMsgId() == 224) {
                            eventBus = EventBus.getInstance();
                        } else {
                            return;
                        }
                    }
                    CommonHelper.notifyResult(true, eventBus);
                    return;
                }
                return;
            default:
                // The existing AI search dialog is dismissed first; with an empty stack no
                // replacement follows and the field still refers to the dismissed dialog.
                // Otherwise the new dialog takes the field, and its go-to-view button receives the
                // holder's text through a ChimeDialogClickListener of type 5.
                TextHolderE textHolder=(TextHolderE) value;
                FenrofenApplication app = FenrofenApplication.instance;
                String str3 = textHolder.text;
                Stack activityStack2 = application.getActivityStack();
                if (application.aiSearchDialog != null && application.aiSearchDialog.isShowing()) {
                    application.aiSearchDialog.dismiss();
                }
                if (activityStack2.isEmpty()) {
                    return;
                }
                application.aiSearchDialog = CommonUtils2.createMessageDialog((Context) activityStack2.lastElement(), application.getString(R.string.privacy_policy_kind_tips), application.getString(R.string.device_sd_unknown), application.getString(R.string.com_go_to_view), new com.elvifen.module_add_device.view.chime.ChimeDialogClickListener(str3,5), application.getString(R.string.com_cancel), new DialogDismissListener(24), false);
                return;
        }

    }

    /**
     * Collects the user id, started-activity count and a network description into a map. It then
     * files an EventRecord under EVENT_080501 with the user id and a status word, passing the
     * activity count alongside. An unrecognised status keeps the word "unknown-" plus its code, so
     * 5 gives "unknown-5".
     */
    @Override
    public void onFenrofenIotLoginStatusListener(int i) {
        String tag = application.getTag();
        FileLogger.logWarn(tag, "fenrofenIotStatus--status: " + i);
        DeviceManager.getInstance();
        UserInfo userInfo = DeviceManager.getUserInfo();
        // Without a signed-in user the id is empty; otherwise the id is turned into text by
        // concatenation.
        String userId = userInfo == null ? "" : userInfo.getUserID() + "";
        String str2 = "unknown-" + i;
        HashMap hashMap = new HashMap();
        hashMap.put("userid", userId);
        hashMap.put("activityCount", "" + FenrofenApplication.instance.getStartedActivityCount());
        String str;
        try {
            // Network 1 is checked first and, when connected, described from the Wi-Fi connection
            // info with SSID, BSSID, signal strength, MAC and the raw integer IP. Otherwise
            // network 0 yields "4G connected " or "Network not connected ". Any exception leaves
            // the description empty.
            NetworkInfo networkInfo = ((ConnectivityManager) FenrofenApplication.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(1);
            if (networkInfo != null && networkInfo.getType() == 1 && networkInfo.isConnected()) {
                WifiInfo connectionInfo = ((WifiManager) FenrofenApplication.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                if (connectionInfo != null) {
                    str = "wifiSSID-" + connectionInfo.getSSID() + "; wifiBSSID-" + connectionInfo.getBSSID() + "; wifiStrength-" + connectionInfo.getRssi() + "; wifiMacAddress-" + connectionInfo.getMacAddress() + "; wifiIpAddress-" + connectionInfo.getIpAddress();
                } else {
                    str = "WifiInfo is null";
                }
            } else {
                NetworkInfo networkInfo2 = ((ConnectivityManager) FenrofenApplication.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(0);
                if (networkInfo2 == null || networkInfo2.getType() != 0 || !networkInfo2.isConnected()) {
                    str = "Network not connected ";
                } else {
                    str = "4G connected ";
                }
            }
        } catch (Exception e) {
            Log.e("IP Address", e.toString());
            str = "";
        }
        String ipV4Address = null;
        try {
            // Takes the first address that is neither loopback nor link-local, whatever its
            // family, and the labelled break leaves both loops. When none is found the value stays
            // null and later prints as "null".
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            searchV4:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        FileLogger.logWarn("tag", "WifiUtil--ip==========" + address.getHostAddress());
                        ipV4Address = address.getHostAddress();
                        break searchV4;
                    }
                }
            }
        } catch (Exception e) {
            // the address is left out of the report
        }
        String ipV6Address = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Logs each address visited until the first non-loopback Inet6Address, which is kept;
            // link-local IPv6 addresses are not excluded here, unlike in the search above.
            searchV6:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    FileLogger.logWarn("tag", "WifiUtil--ip1  " + address.getHostAddress());
                    if (!address.isLoopbackAddress() && address instanceof Inet6Address) {
                        ipV6Address = address.getHostAddress();
                        break searchV6;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("IP Address", e.toString());
        }
        String str3 = str + "; IpV4-" + ipV4Address + "; IpV6-" + ipV6Address;
        CommonHelper.logMessage("WifiUtil--mWifiInfo: ", str3, "tag");
        hashMap.put("netInfo", str3);
        // Codes 13, 2, 1 and 11 map to the words connecting, logout, connected and "disconnected
        // and reconnecting". Only 11 also posts notifyResult(false) on the shared EventBus. Any
        // other code goes with the tag to a static helper and keeps the "unknown-" word.
        if (i == 13) {
            hashMap.put("status", "mrmq start");
            FileLogger.logWarn(tag, "fenrofenIotStatus--开始连接");
            str2 = "connecting";
        } else if (i == 2) {
            hashMap.put("status", "mrmq logout");
            FileLogger.logWarn(tag, "fenrofenIotStatus--退出登录");
            str2 = "logout";
        } else if (i == 1) {
            hashMap.put("status", "mrmq succ");
            FileLogger.logWarn(tag, "fenrofenIotStatus--连接成功");
            str2 = "connected";
        } else if (i == 11) {
            hashMap.put("status", "mrmq reconneting");
            FileLogger.logWarn(tag, "fenrofenIotStatus--断开连接，重连中");
            CommonHelper.notifyResult(false, EventBus.getInstance());
            str2 = "disconnected and reconnecting";
        } else {
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(i, "fenrofenIotStatus--unknown-", tag);
        }
        com.android.billingclient.api.OooO00o_2.OooO00o();
        FenrofenApplication fenrofenApp = FenrofenApplication.instance;
        int activityCount = fenrofenApp.getStartedActivityCount();
        // The event carries the status word, not the map's status text, and the started-activity
        // count is read afresh here.
        EventRecord eventRecord = CommonHelper.addParams(EventReporter.EVENT_080501, "userid", userId, "status", str2);
        CommonHelper.applyAndNotify(activityCount, eventRecord, "activityCount", eventRecord);
    }

}
