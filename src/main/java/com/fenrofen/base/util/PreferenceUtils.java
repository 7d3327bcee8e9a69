/*
 * Stores the app's local settings in one private SharedPreferences file and exposes a typed getter
 * and setter pair for each setting. The file handle is a static field shared by every instance, so
 * init must run once with a non-null Context before any other method, or each accessor throws a
 * NullPointerException. Setters write with apply, which updates the in-memory map at once and
 * persists in the background, so a read straight after a write sees the new value. Most keys are
 * fixed strings; some are built from a caller's id, and a few take the caller's string as the
 * whole key. The login password is the one value encrypted before it is stored.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.sdk.FenrofenUser;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import app.device.SecureKeyManager;

public class PreferenceUtils {
    /**
     * Static, so the first successful init sets it and every PreferenceUtils object then shares
     * it, including new ones returned by getInstance.
     */
    private static SharedPreferences commonPreferences;
    private static PreferenceUtils preferenceUtils;
    /**
     * Bus used to announce changes to the keep-alive and door flags; each instance fetches it from
     * RxBus when it is constructed.
     */
    private RxBus rxBus = RxBus.getInstance();

    /**
     * Returns the held instance when that field is set and otherwise constructs a new object;
     * either works, because all state read and written here lives in the static preferences
     * handle.
     */
    public static PreferenceUtils getInstance() {
        return preferenceUtils == null ? new PreferenceUtils() : preferenceUtils;
    }

    /**
     * Only the first call with a non-null context opens the file; later calls, or calls with null,
     * leave the existing handle untouched. Mode 0 is Context.MODE_PRIVATE, so only this app can
     * read the file.
     */
    public  PreferenceUtils init(Context context) {
        if (commonPreferences == null && context != null) {
            commonPreferences = context.getSharedPreferences("sp_common", 0);
        }
        return getInstance();
    }

    public void setHardDecoding(boolean v) {
        commonPreferences.edit().putBoolean("hard_decoding", v).apply();
    }

    public boolean getHardDecoding(boolean def) {
        return commonPreferences.getBoolean("hard_decoding", def);
    }

    public void setRememberPwd(boolean v) {
        commonPreferences.edit().putBoolean("remember_password", v).apply();
    }

    public boolean getRememberPwd(boolean def) {
        return commonPreferences.getBoolean("remember_password", def);
    }

    // The password is stored encrypted with the Keystore master key (AES-GCM) and its IV; null
    // removes both.
    public void setLoginPwd(String v) {
        String enc = null;
        String iv = null;
        if (v != null) {
            try {
                // A fresh cipher is created for each call; initialised for encryption without a
                // parameter spec, GCM generates a new IV. That is why the IV is read back from the
                // cipher and stored beside the ciphertext on every write.
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, SecureKeyManager.getOrCreateMasterKey());
                // The byte array doFinal returns carries the GCM authentication tag after the
                // ciphertext, so the stored text holds both.
                byte[] encBytes = cipher.doFinal(v.getBytes(StandardCharsets.UTF_8));
                // NO_WRAP keeps the Base64 text on one line with no trailing newline, and
                // getLoginPwd decodes it with the same flag.
                iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
                enc = Base64.encodeToString(encBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                // Any exception resets both values to null, so the write below removes the stored
                // password rather than leaving an old or half-written pair.
                iv = null;
                enc = null;
            }
        }
        // Both entries go through one editor, so the ciphertext and its IV are replaced together.
        commonPreferences.edit().putString("login_password", enc).putString("login_password_iv", iv).apply();
    }

    public String getLoginPwd(String def) {
        // Missing entries come back as null, and that decides which of the three cases below
        // applies.
        String enc = commonPreferences.getString("login_password", null);
        String iv = commonPreferences.getString("login_password_iv", null);
        // No stored value, or one removed by setLoginPwd(null), yields the caller's default.
        if (enc == null) {
            return def;
        }
        // a value without IV was written in plain text before the password was encrypted
        if (iv == null) {
            return enc;
        }
        // Both strings are Base64-decoded with the NO_WRAP flag used to write them and passed to
        // the key manager. The resulting bytes are read as UTF-8, the same encoding setLoginPwd
        // used.
        try {
            return new String(SecureKeyManager.decryptWithMasterKey(Base64.decode(enc, Base64.NO_WRAP),
                    Base64.decode(iv, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Malformed Base64 or a failed decryption returns the default instead of throwing, so
            // callers cannot tell a bad stored value from an absent one.
            return def;
        }
    }

    public void setForceKeepAlive(boolean isKeepAlive){
        commonPreferences.edit().putBoolean("keep_alive",isKeepAlive).apply();
        // The event is posted after the in-memory update, so a subscriber that calls
        // getForceKeepAlive on receiving it reads the new value.
        rxBus.post("EVENT_KEEP_CHANGE");
    }

    public boolean getForceKeepAlive(){
        // Keep-alive counts as on until a caller explicitly stores false.
        return commonPreferences.getBoolean("keep_alive",true);
    }

    public void setDoorIsExist(boolean isExist){
        commonPreferences.edit().putBoolean("door_exsit", isExist).apply();
        // Posts the same event string as setForceKeepAlive, so subscribers to that event also hear
        // when this flag changes.
        rxBus.post("EVENT_KEEP_CHANGE");
    }

    public boolean getDoorIsExist(){
        return commonPreferences.getBoolean("door_exsit",false);
    }

    public void setIsFirstEnterWirelessChime(boolean isFirst){
        commonPreferences.edit().putBoolean("firstEnterCharm", isFirst).apply();

    }

    public boolean getIsFirstEnterWirelessChime(){
        // This first-entry flag, like the first-preview, first-add-door and first-enter-guide
        // flags, defaults to true. A fresh install is therefore treated as a first visit until a
        // caller stores false.
        return commonPreferences.getBoolean("firstEnterCharm",true);
    }

    public void setFirstPreview(boolean isFirst) {
        commonPreferences.edit().putBoolean("first_preview", isFirst).apply();
    }

    public boolean getFirstPreview(){
        return commonPreferences.getBoolean("first_preview", true);
    }

    public void setOpenWindow(boolean isOpen) {
        commonPreferences.edit().putBoolean("window_preview", isOpen).apply();
    }

    public boolean getOpenWindow(){
        return commonPreferences.getBoolean("window_preview", false);
    }

    public void setScale(int scale) {
        commonPreferences.edit().putInt("window_scale", scale).apply();
    }

    public int getScale(){
        // Returns 0 when no scale has been stored.
        return commonPreferences.getInt("window_scale", 0);
    }

    public void addPreviewCount(){
        // Read-then-write increment that starts from 0 when nothing is stored, so the first call
        // stores 1 and the third stores 3.
        int count = commonPreferences.getInt("preview_count", 0);
        commonPreferences.edit().putInt("preview_count", count+1).apply();
    }

    public void clearPreviewCount(){
        // Stores an explicit 0 instead of removing the key; getPreViewCount returns 0 either way.
        commonPreferences.edit().putInt("preview_count", 0).apply();
    }

    public int getPreViewCount(){
        return commonPreferences.getInt("preview_count", 0);
    }

    public void setHasAlarmMsg(boolean hasAlarm){
        commonPreferences.edit().putBoolean("has_alarm", hasAlarm).apply();
    }

    public boolean getHasAlarmMsg(){
        return commonPreferences.getBoolean("has_alarm", false);
    }

    /**
     * Shares the score_window key with addScoreCount, so setting 5 and then adding once leaves 6.
     */
    public void setScoreCount(int count){
        commonPreferences.edit().putInt("score_window", count).apply();
    }



    public void addScoreCount(){
        // Same increment pattern as addPreviewCount, applied to the score_window key.
        int count = commonPreferences.getInt("score_window", 0);
        commonPreferences.edit().putInt("score_window", count+1).apply();
    }

    public int getScoreCount(){
        return commonPreferences.getInt("score_window", 0);
    }

    public void setConsentPolicy(boolean agree){
        commonPreferences.edit().putBoolean("agree_policy", agree).apply();
    }

    public boolean getConsentPolicy(){
        return commonPreferences.getBoolean("agree_policy", false);
    }

    public void setPopMessageSwitch(boolean open){
        commonPreferences.edit().putBoolean("pop_msg", open).apply();
    }

    public boolean getPopMessageSwitch(){
        return commonPreferences.getBoolean("pop_msg", false);
    }

    public void setFirstAddDoor(boolean firsr){
        commonPreferences.edit().putBoolean("door_first", firsr).apply();
    }

    public boolean getFirstAddDoor(){
        return commonPreferences.getBoolean("door_first", true);
    }

    public void setBellAcceptMsg(String msgId){
        commonPreferences.edit().putString("msg_id" , msgId).apply();

    }
    public String getBellAcceptMsg(){
        // Returns "" when no id is stored. Because storing null removes the key, it also returns
        // "" after setBellAcceptMsg(null).
        return commonPreferences.getString("msg_id" , "");
    }

    public void setIxneLixFloating(boolean open){
        commonPreferences.edit().putBoolean("voice_bell_floating" , open).apply();
    }
    public boolean getIxneLixFloating(){
        return commonPreferences.getBoolean("voice_bell_floating" , false);
    }

    public void setVoiceRename(String devBindingId , String key){
        // The binding id is used as the key itself, with no prefix. It shares one namespace with
        // the other caller-keyed settings here (list mode, room order, device type order, NVR
        // channel name), so callers must keep these keys distinct.
        commonPreferences.edit().putString(devBindingId , key).apply();
    }

    public  String getVoiceRename(String devBindingId){
        return commonPreferences.getString(devBindingId , "");
    }

    public void setOpenNotification(boolean open){
        commonPreferences.edit().putBoolean("open_notification" , open).apply();
    }

    public boolean getOpenNotification(){
        return commonPreferences.getBoolean("open_notification" , false);
    }

    public void setOpenNotificationOppo(boolean open){
        commonPreferences.edit().putBoolean("open_notification_oppo" , open).apply();
    }

    public boolean getOpenNotificationOppo(){
        return commonPreferences.getBoolean("open_notification_oppo" , false);
    }

    public void setBuriedPointConfig(String config){
        commonPreferences.edit().putString("buried_point_config" , config).apply();
    }

    public String getBuriedPointConfig(){
        return commonPreferences.getString("buried_point_config" , "");
    }

    public void setFirstShowSetupHint(String userId){
        commonPreferences.edit().putString("show_setup_hint" , userId).apply();
    }

    public String getFirstShowSetupHint(){
        return commonPreferences.getString("show_setup_hint" , "");
    }

    public void setOpen12HourFormat(int isOpen){
        commonPreferences.edit().putInt("open_12_hour_format" , isOpen).apply();
    }

    public int getOpen12HourFormat(){
        // Returns -1 until a value has been stored.
        return commonPreferences.getInt("open_12_hour_format" , -1);
    }

    public void setOpenCallRing(boolean isOpen){
        commonPreferences.edit().putBoolean("open_call_ring" , isOpen).apply();
    }

    public boolean getOpenCallRing(){
        return commonPreferences.getBoolean("open_call_ring" , true);
    }

    public void setHaveBell(boolean isHaveBell){
        commonPreferences.edit().putBoolean("have_bell" , isHaveBell).apply();
    }

    public boolean getHaveBell(){
        return commonPreferences.getBoolean("have_bell" , false);
    }

    public void setOpenRate(boolean isOpenRate){
        commonPreferences.edit().putBoolean("open_rate" , isOpenRate).apply();
    }

    public boolean getOpenRate(){
        return commonPreferences.getBoolean("open_rate" , false);
    }

    public void setOpenMultiViewGuide(boolean open){
        commonPreferences.edit().putBoolean("open_multi_view_guide" , open).apply();
    }

    public boolean getOpenMultiViewGuide(){
        return commonPreferences.getBoolean("open_multi_view_guide" , true);
    }

    public void setShowAlarmDialog(String accountId , boolean canShowAlarmDialog){
        // The key is the prefix plus the account id; for example, account "42" gives
        // "ShowDialog42". String concatenation turns a null id into "ShowDialognull". Each account
        // keeps its own flag.
        commonPreferences.edit().putBoolean("ShowDialog" + accountId , canShowAlarmDialog).apply();
    }

    public boolean getShowAlarmDialog(String accountId){
        return commonPreferences.getBoolean("ShowDialog" + accountId , false);
    }

    public void setShowAlarmDialogTime(String accountId , long alarmTime){
        // Same per-account key scheme with the ShowTime prefix; the time is stored as a long, and
        // 0 is returned when none is stored.
        commonPreferences.edit().putLong("ShowTime" + accountId , alarmTime).apply();
    }

    public long getShowAlarmDialogTime(String accountId){
        return commonPreferences.getLong("ShowTime" + accountId , 0);
    }

    public void setShowAnnouncementDialog(int announcementId , boolean canShowAlarmDialog){
        // The int id is appended as decimal text, so announcement 7 uses the key "Announcement7".
        commonPreferences.edit().putBoolean("Announcement" + announcementId , canShowAlarmDialog).apply();
    }

    public boolean getShowAnnouncementDialog(int announcementId){
        return commonPreferences.getBoolean("Announcement" + announcementId , false);
    }

    public void setIsSimpleList(String StrKey , boolean isSimpleList){
        // As in setVoiceRename, the caller's string is the whole key.
        commonPreferences.edit().putBoolean(StrKey , isSimpleList).apply();
    }

    public boolean getIsSimpleList(String StrKey){
        return commonPreferences.getBoolean(StrKey , false);
    }

    public void setOpenPreviewGuide(boolean isOpen){
        commonPreferences.edit().putBoolean("open_preview_guide" , isOpen).apply();
    }

    public boolean getOpenPreviewGuide(){
        return commonPreferences.getBoolean("open_preview_guide" , false);
    }


    public void setOpenPreviewGuideSliding(boolean isOpen){
        commonPreferences.edit().putBoolean("open_preview_guide_sliding" , isOpen).apply();
    }

    public boolean getOpenPreviewGuideSliding(){
        return commonPreferences.getBoolean("open_preview_guide_sliding" , false);
    }

    public void setPrivacyStatus(String accountId, int status){
        // Per-account int under "privacy" plus the id; 0 when unset.
        commonPreferences.edit().putInt("privacy"+accountId, status).apply();
    }

    public int getPrivacyStatus(String accountId){
        return commonPreferences.getInt("privacy"+accountId, 0);
    }

    public void setCurrentFamilyId(String familyId){
        // Tags the value with the signed-in user; for example, user 1001 and family "f9" give
        // "1001_f9". With no user info the user part is empty and "_f9" is stored.
        commonPreferences.edit().putString("current_family_id" , getUserId() + "_" + familyId).apply();
    }

    private String getUserId(){
        // getUserInfo is called twice, once to test for null and once to read the id. Appending ""
        // turns the id into text whatever its type.
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            return FenrofenUser.getInstance().getUserInfo().getUserID()+"";
        }
        return "";
    }

    public String getCurrentFamilyId(){
        String userId = getUserId();
        String familyId = commonPreferences.getString("current_family_id" , "");
        // Only a value written for the current user is returned; a value saved under user 1001
        // reads as "" for user 2002.
        if (familyId.startsWith(userId + "_")){
            // split breaks on every underscore and drops trailing empty parts. So "1001_f9" yields
            // ["1001","f9"] and returns "f9", while "1001_a_b" gives three parts and "1001_" gives
            // one, and both fall through to "". With no user info the prefix is "_", and "_f9"
            // splits to ["","f9"], returning "f9".
            String[] array = familyId.split("_");
            if (array.length == 2) {
                return array[1];
            }
        }
        return "";
    }

    public void setRoomListOrder(String userId , String orderList){
        // The user id is the whole key, so the order is kept per user but shares the namespace of
        // the other caller-keyed entries.
        commonPreferences.edit().putString(userId , orderList).apply();
    }

    public String getRoomListOrder(String userId){
        return commonPreferences.getString(userId , "");
    }

    public void setDeviceTypeOrder(String StrKey,String orderList){
        commonPreferences.edit().putString(StrKey , orderList).apply();
    }

    public String getDeviceTypeOrder(String StrKey){
        return commonPreferences.getString(StrKey , "");
    }

    public void setAddRoomList(String arrayList){
        commonPreferences.edit().putString("addRoomList" , arrayList).apply();
    }

    public String getAddRoomList(){
        // Defaults to the text "[]" instead of an empty string, so a caller that parses the value
        // as a JSON array gets an empty array when nothing is stored.
        return commonPreferences.getString("addRoomList" , "[]");
    }


    public void saveManualSceneSortList(String sceneSortList){
        commonPreferences.edit().putString("manual_scene_sort_list",sceneSortList).apply();
    }

    public String getManualSceneSortList(){
        return commonPreferences.getString("manual_scene_sort_list","");
    }


    public void saveAutoSceneSortList(String sceneSortList){
        commonPreferences.edit().putString("auto_scene_sort_list",sceneSortList).apply();
    }

    public String getAutoSceneSortList(){
        return commonPreferences.getString("auto_scene_sort_list","");
    }

    public void setFingerprintLock(boolean isOpen){
        commonPreferences.edit().putBoolean("open_fingerprint_lock" , isOpen).apply();
    }

    public boolean getFingerprintLock(){
        return commonPreferences.getBoolean("open_fingerprint_lock" , false);
    }

    public void setShowHomeGuide(boolean showHomeGuide){
        commonPreferences.edit().putBoolean("show_home_guide" , showHomeGuide).apply();
    }

    public boolean getShowHomeGuide(){
        return commonPreferences.getBoolean("show_home_guide" , false);
    }

    public void setShowMineGuide(boolean showMineGuide){
        commonPreferences.edit().putBoolean("show_mine_guide" , showMineGuide).apply();
    }

    public boolean getShowMineGuide(){
        return commonPreferences.getBoolean("show_mine_guide" , false);
    }

    public void setShowMsgGuide(boolean showMagGuide){
        commonPreferences.edit().putBoolean("show_msg_guide" , showMagGuide).apply();
    }

    public boolean getShowMsgGuide(){
        return commonPreferences.getBoolean("show_msg_guide" , false);
    }


    public void setFirstEnterGuide(boolean tag){
        commonPreferences.edit().putBoolean("first_enter_guide" , tag).apply();
    }

    public boolean getFirstEnterGuide(){
        return commonPreferences.getBoolean("first_enter_guide" , true);
    }

    public void setNvrChannelName(String accountId, String name){
        // The account id alone is the key, unlike the prefixed NVR keys below.
        commonPreferences.edit().putString(accountId,name).apply();
    }

    public String getNvrChannelName(String accountId){
        return commonPreferences.getString(accountId,"");
    }

    public void setNvrMaxChannelNum(String accountId, int channelNum){
        // Prefixes such as "MaxChannelNum-" keep these NVR values apart from the plain account-id
        // key used for the channel name.
        commonPreferences.edit().putInt("MaxChannelNum-" + accountId,channelNum).apply();
    }

    public int getNvrMaxChannelNum(String accountId){
        return commonPreferences.getInt("MaxChannelNum-" + accountId,0);
    }

    public void setNvrDefaultChannel(String accountId, String channel){
        commonPreferences.edit().putString("DefaultChannel-" + accountId,channel).apply();
    }

    public String getNvrDefaultChannel(String accountId){
        // Falls back to channel "1" when no default channel has been stored.
        return commonPreferences.getString("DefaultChannel-" + accountId,"1");
    }

    public void setNvrExpand(String accountId, boolean isExpand){
        commonPreferences.edit().putBoolean("Nvr-Expand-" + accountId,isExpand).apply();
    }

    public boolean getNvrExpand(String accountId){
        // NVR entries count as expanded until a caller stores false.
        return commonPreferences.getBoolean("Nvr-Expand-" + accountId,true);
    }

    public void setShowDoorBellLockScreenGuide(boolean showGuide){
        commonPreferences.edit().putBoolean("show_doorbell_screen_lock_guide" , showGuide).apply();
    }

    public boolean getShowDoorBellLockScreenGuide(){
        // Defaults to true, so the lock-screen guide counts as shown until a caller stores false.
        return commonPreferences.getBoolean("show_doorbell_screen_lock_guide" , true);
    }
}
