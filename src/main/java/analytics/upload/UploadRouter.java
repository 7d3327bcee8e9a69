/*
 * Picks the upload destination for an app. resolveRequest reads the app's ConfigEntry and its
 * remote settings and returns an EventDescriptor made of a URL, a header map, a ParamParser target
 * and, for enabled entries, a value built from a q0 builder. A missing or disabled entry gets the
 * default URL with no built value. For an enabled entry, a sampling check decides eligibility, and
 * an eligible app whose setting carries a server URL is sent there with the SGTM_CLIENT or SGTM
 * target. Every other case falls back to buildUploadUrl, which may put a per-app prefix on the
 * authority of the uploadUrl flag.
 */
package analytics.upload;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.internal.OooOo00;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UploadRouter extends ManagerBase {
    /**
     * True only if str equals one comma-separated entry of the sgtmServiceUploadAppsList flag,
     * ignoring case and surrounding whitespace; an empty flag gives false. For example, flag "a.b,
     * C.D" with str "c.d" matches. str must be non-null whenever the flag is non-empty.
     */
    public static final boolean isInConfiguredList(String str) {
        String str2 = (String) Flags.sgtmServiceUploadAppsList.get(null);
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        for (String str3 : str2.split(",")) {
            if (str.equalsIgnoreCase(str3.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The click handler's prefix for the app goes before the authority of the uploadUrl flag,
     * joined by a dot, with path and query kept; prefix "p" and authority "h" give authority
     * "p.h". An empty prefix returns the flag unchanged.
     */
    public final String buildUploadUrl(String str) {
        ActivityClickHandler activityClickHandler = host.clickHandler;
        HostConfig.requireNonNull(activityClickHandler);
        String authorityPrefix = activityClickHandler.getAuthorityPrefix(str);
        if (!TextUtils.isEmpty(authorityPrefix)) {
            Uri parse = Uri.parse((String) Flags.uploadUrl.get(null));
            Uri.Builder buildUpon = parse.buildUpon();
            String authority = parse.getAuthority();
            StringBuilder stringBuilder = new StringBuilder((String.valueOf(authorityPrefix).length() + 1) + String.valueOf(authority).length());
            stringBuilder.append(authorityPrefix);
            stringBuilder.append(".");
            stringBuilder.append(authority);
            buildUpon.authority(stringBuilder.toString());
            return buildUpon.build().toString();
        }
        return (String) Flags.uploadUrl.get(null);
    }

    public UploadRouter(HostConfig clientContext) {
        super(clientContext);
    }

    /**
     * The same builder is used across all branches, and the descriptor is taken from it with
     * OooO0o0() only at a return, so each branch's writes end up in the returned value.
     */
    public final EventDescriptor resolveRequest(String str) {
        MeasurementCore core = (MeasurementCore) this.measurement;
        HostConfig clientContext = host;
        ConfigStore configStore = clientContext.configStore;
        ActivityClickHandler clickHandler = clientContext.clickHandler;
        HostConfig.requireNonNull(configStore);
        ConfigEntry entry = configStore.getEntry(str);
        ParamParser analyticsTarget = ParamParser.GOOGLE_ANALYTICS;
        // This is the only return with a null descriptor and the only one made before the builder
        // is used.
        if (entry == null || !entry.isEnabled()) {
            String uploadUrl = buildUploadUrl(str);
            Map map = Collections.EMPTY_MAP;
            return new EventDescriptor(uploadUrl, map, analyticsTarget, null);
        }
        com.google.android.gms.internal.measurement.p0 builder = com.google.android.gms.internal.measurement.q0.OooOo0();
        builder.OooO0O0();
        ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoO(2);
        // A zero result from OooOo00.OooO0O0 stops the call with a NullPointerException before the
        // mode is written to the builder.
        int uploadMode = OooOo00.OooO0O0(entry.getUploadMode());
        if (uploadMode == 0) {
            throw new NullPointerException("null reference");
        }
        builder.OooO0oo(uploadMode);
        String sampleKey = entry.getSampleKey();
        HostConfig.requireNonNull(clickHandler);
        com.google.android.gms.internal.measurement.d setting = clickHandler.findSetting(str);
        boolean eligible = false;
        // Eligibility needs a setting found for str and a ConfigEntry that is still present when
        // re-read from the store; otherwise eligible stays false.
        if (setting != null) {
            ConfigStore currentStore = clientContext.configStore;
            HostConfig.requireNonNull(currentStore);
            ConfigEntry currentEntry = currentStore.getEntry(str);
            if (currentEntry != null) {
                if (setting.Oooo00o() && setting.Oooo0().OooOo00() == 100) {
                    eligible = true;
                } else {
                    // In the sampling case, for example, a sampleKey whose hashCode is -257 gives
                    // -257 % 100 = -57, and Math.abs makes it 57, so the app qualifies when the
                    // percentage is above 57. Because the remainder's magnitude is always below
                    // 100, the bucket stays within 0..99.
                    BundleUtils bundleUtils = core.utils;
                    MeasurementCore.requireAppComponent(bundleUtils);
                    // otherwise the app is sampled by its key against the configured percentage
                    eligible = bundleUtils.isAllowed(str, currentEntry.getPreviewHeader())
                            || (!TextUtils.isEmpty(sampleKey) && Math.abs(sampleKey.hashCode() % 100) < setting.Oooo0().OooOo00());
                }
            }
        }
        // Ineligible apps keep the default URL and target, with the OooOoOO(3) write recorded in
        // the returned descriptor.
        if (!eligible) {
            builder.OooO0O0();
            ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoOO(3);
            String uploadUrl = buildUploadUrl(str);
            Map map = Collections.EMPTY_MAP;
            com.google.android.gms.internal.measurement.q0 descriptor = (com.google.android.gms.internal.measurement.q0) builder.OooO0o0();
            return new EventDescriptor(uploadUrl, map, analyticsTarget, descriptor);
        }
        String appId = entry.getAppId();
        builder.OooO0O0();
        ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoO(2);
        HostConfig.requireNonNull(clickHandler);
        // The second setting lookup is keyed by the entry's app id, not by str as in the
        // eligibility check.
        com.google.android.gms.internal.measurement.d appSetting = clickHandler.findSetting(entry.getAppId());
        if (appSetting != null && appSetting.Oooo00o()) {
            HashMap hashMap = new HashMap();
            // The preview header is sent only when non-empty, and the same map is used by both
            // sgtm returns.
            if (!TextUtils.isEmpty(entry.getPreviewHeader())) {
                hashMap.put("x-gtm-server-preview", entry.getPreviewHeader());
            }
            String serverUrl = appSetting.Oooo0().OooOo0();
            // The mode is re-derived from the entry. A value other than 0 or 2 is written as is,
            // and a listed app gets 11; both then fall through to the direct-upload check below.
            // Only when neither applies and a server URL exists does the client-side return
            // happen, and 12 marks an empty URL.
            int mode = OooOo00.OooO0O0(entry.getUploadMode());
            if (mode != 0 && mode != 2) {
                builder.OooO0oo(mode);
            } else if (isInConfiguredList(entry.getAppId())) {
                builder.OooO0oo(11);
            } else if (!TextUtils.isEmpty(serverUrl)) {
                MeasurementCore.requireInitializedComponent(core.logger);
                core.logger.verboseLogger.logValue(appId, "[sgtm] Eligible for client side upload. appId");
                builder.OooO0O0();
                ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoO(3);
                builder.OooO0oo(2);
                com.google.android.gms.internal.measurement.q0 descriptor = (com.google.android.gms.internal.measurement.q0) builder.OooO0o0();
                return new EventDescriptor(serverUrl, hashMap, ParamParser.SGTM_CLIENT, descriptor);
            } else {
                builder.OooO0oo(12);
            }
            // These calls only throw if Oooo0() or core is null; they have no other effect.
            appSetting.Oooo0().getClass();
            appSetting.Oooo0().getClass();
            core.getClass();
            // Reached after the mode, 11 or 12 cases. In the 12 case serverUrl is empty, so
            // control always goes on to the missing-URL record.
            if (!TextUtils.isEmpty(serverUrl)) {
                MeasurementCore.requireInitializedComponent(core.logger);
                core.logger.verboseLogger.logValue(appId, "[sgtm] Eligible for local service direct upload. appId");
                builder.OooO0O0();
                ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoO(5);
                builder.OooO0O0();
                ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoOO(2);
                com.google.android.gms.internal.measurement.q0 descriptor = (com.google.android.gms.internal.measurement.q0) builder.OooO0o0();
                return new EventDescriptor(serverUrl, hashMap, ParamParser.SGTM, descriptor);
            }
            builder.OooO0O0();
            ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoOO(6);
            MeasurementCore.requireInitializedComponent(core.logger);
            core.logger.verboseLogger.logValue(entry.getAppId(), "[sgtm] Local service, missing sgtm_server_url");
        } else {
            MeasurementCore.requireInitializedComponent(core.logger);
            core.logger.verboseLogger.logValue(appId, "[sgtm] Missing sgtm_setting in remote config. appId");
            builder.OooO0O0();
            ((com.google.android.gms.internal.measurement.q0) builder.OoooOOO).OooOoOO(4);
        }
        // Shared fallback for the missing-URL and missing-setting cases: default URL, no headers,
        // GOOGLE_ANALYTICS, plus the built descriptor.
        String uploadUrl = buildUploadUrl(str);
        Map map = Collections.EMPTY_MAP;
        com.google.android.gms.internal.measurement.q0 descriptor = (com.google.android.gms.internal.measurement.q0) builder.OooO0o0();
        return new EventDescriptor(uploadUrl, map, analyticsTarget, descriptor);
    }
}
