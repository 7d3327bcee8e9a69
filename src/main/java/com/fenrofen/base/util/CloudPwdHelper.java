package com.fenrofen.base.util;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * The passwords that the user typed to open a device's encrypted cloud videos and pictures, kept
 * per device serial so that later recordings open without asking again.
 */
public class CloudPwdHelper {
    private static final String KEY_PWD_PREFIX = "cloud_pwd_";
    private static final String KEY_SN_LIST = "cloud_pwd_sn_all";

    /** Adds pwd to the passwords of device sn. */
    public static synchronized void savePwd(String sn, String pwd) {
        MMKV kv = MMKV.defaultMMKV();
        Set<String> pwds = new HashSet<>(getAllPwd(sn));
        if (pwds.add(pwd)) {
            kv.encode(KEY_PWD_PREFIX + sn, pwds);
        }
        Set<String> sns = new HashSet<>(kv.decodeStringSet(KEY_SN_LIST, new HashSet<>()));
        if (sns.add(sn)) {
            kv.encode(KEY_SN_LIST, sns);
        }
    }

    /** The passwords saved for device sn; empty when none are. */
    public static synchronized Set<String> getAllPwd(String sn) {
        Set<String> pwds = MMKV.defaultMMKV().decodeStringSet(KEY_PWD_PREFIX + sn, new HashSet<>());
        return pwds == null ? new HashSet<>() : pwds;
    }

    /** Forgets every saved password, as on sign-out. */
    public static synchronized void clearAllPwd() {
        MMKV kv = MMKV.defaultMMKV();
        Set<String> sns = kv.decodeStringSet(KEY_SN_LIST, new HashSet<>());
        if (sns != null) {
            for (String sn : sns) {
                kv.removeValueForKey(KEY_PWD_PREFIX + sn);
            }
        }
        kv.removeValueForKey(KEY_SN_LIST);
    }
}
