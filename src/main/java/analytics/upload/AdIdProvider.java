/*
 * Looks up the advertising id for each app key and caches it in memory, gated on ad-storage
 * consent and the request's OoooooO flag. getAdIdInfo and getHashedAdId check that gate first.
 * Both then go through fetchAdIdInfo, which serves a cached entry until its elapsed-realtime
 * expiry and otherwise asks AdvertisingIdClient.
 */
package analytics.upload;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzr;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

import com.google.android.gms.common.util.Clock;

public final class AdIdProvider extends InitializableBase {
    /**
     * Keyed by the request's o000oOoO string; only fetchAdIdInfo reads or writes it.
     */
    public final HashMap adIdCache;
    public final SessionTimer lastDeleteStale;
    public final SessionTimer lastDeleteStaleBatch;
    public final SessionTimer backoff;
    public final SessionTimer lastUpload;
    public final SessionTimer lastUploadAttempt;
    public final SessionTimer midnightOffset;

    /**
     * Each timer is built on the host's storage under its own name with a default of 0, after
     * requireAppComponent checks that storage.
     */
    public AdIdProvider(Environment2 environment) {
        super(environment);
        this.adIdCache = new HashMap();
        NetworkManager utilsNew = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew);
        this.lastDeleteStale = new SessionTimer(utilsNew, "last_delete_stale", 0L);
        NetworkManager utilsNew2 = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew2);
        this.lastDeleteStaleBatch = new SessionTimer(utilsNew2, "last_delete_stale_batch", 0L);
        NetworkManager utilsNew3 = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew3);
        this.backoff = new SessionTimer(utilsNew3, "backoff", 0L);
        NetworkManager utilsNew4 = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew4);
        this.lastUpload = new SessionTimer(utilsNew4, "last_upload", 0L);
        NetworkManager utilsNew5 = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew5);
        this.lastUploadAttempt = new SessionTimer(utilsNew5, "last_upload_attempt", 0L);
        NetworkManager utilsNew6 = ((MeasurementCore) this.host).storage;
        MeasurementCore.requireAppComponent(utilsNew6);
        this.midnightOffset = new SessionTimer(utilsNew6, "midnight_offset", 0L);
    }

    @Override
    public final void cancelUploads() {
    }

    /**
     * Without consent, or with OoooooO false, it returns an empty id and false without touching
     * the cache.
     */
    public final Pair getAdIdInfo(zzr request, ConsentSettings consent) {
        String str = request.o000oOoO;
        Preconditions.checkNotEmpty(str);
        if (!consent.isGranted(ConsentType2.AD_STORAGE) || !request.OoooooO) {
            return new Pair("", Boolean.FALSE);
        }
        return fetchAdIdInfo(str);
    }

    public final Pair fetchAdIdInfo(String str) {
        ensureInitialized();
        MeasurementCore apiClient = (MeasurementCore) this.host;
        Clock actionHost = apiClient.actionHost;
        ConfigFlags appConfigReader = apiClient.configStore;
        // Throws NullPointerException if actionHost is null, even though the clock read below does
        // not use it.
        actionHost.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = this.adIdCache;
        CachedAdId cached = (CachedAdId) hashMap.get(str);
        // A hit needs the clock to be strictly before the expiry; an expired entry stays in cached
        // for the grace check below.
        if (cached != null && elapsedRealtime < cached.expiryTime) {
            return new Pair(cached.adId, Boolean.valueOf(cached.limitAdTracking));
        }
        // The new entry expires adIdCacheTime after now: with now at 1000 and a flag of 900000,
        // the expiry is 901000 on the elapsedRealtime clock.
        long longFlag = appConfigReader.getLongFlag(str, Flags.adIdCacheTime) + elapsedRealtime;
        CachedAdId result;
        try {
            AdvertisingIdClient.Info info = null;
            try {
                // makes the checked exception catchable below
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                info = AdvertisingIdClient.getAdvertisingIdInfo(apiClient.appContext);
            } catch (PackageManager.NameNotFoundException unused) {
                // When the package lookup fails, an expired entry is still served if now is within
                // appUninstalledAdIdCacheTime past its expiry; that entry is not refreshed.
                if (cached != null && elapsedRealtime < cached.expiryTime + appConfigReader.getLongFlag(str, Flags.appUninstalledAdIdCacheTime)) {
                    return new Pair(cached.adId, Boolean.valueOf(cached.limitAdTracking));
                }
            }
            if (info == null) {
                // Reached when the lookup failed with no usable entry; nothing is cached, so the
                // next call tries again.
                return new Pair("00000000-0000-0000-0000-000000000000", Boolean.FALSE);
            }
            String str2 = info.getId();
            if (str2 != null) {
                result = new CachedAdId(longFlag, str2, info.isLimitAdTrackingEnabled());
            } else {
                result = new CachedAdId(longFlag, "", info.isLimitAdTrackingEnabled());
            }
        } catch (Exception e) {
            AppLogger logger = apiClient.logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.debugLogger.logThrowable(e, "Unable to get advertising id");
            // Other failures are logged and cached as an empty id with tracking not limited, so no
            // retry happens until that entry expires.
            result = new CachedAdId(longFlag, "", false);
        }
        hashMap.put(str, result);
        return new Pair(result.adId, Boolean.valueOf(result.limitAdTracking));
    }

    public final String getHashedAdId(zzr request, ConsentSettings consent) {
        String str = request.o000oOoO;
        Preconditions.checkNotEmpty(str);
        if (consent.isGranted(ConsentType2.AD_STORAGE) && request.OoooooO) {
            ensureInitialized();
            String str2 = (String) fetchAdIdInfo(str).first;
            MessageDigest messageDigest = BundleUtils.getMessageDigest();
            if (messageDigest == null) {
                return null;
            }
            // BigInteger(1, ...) reads the digest as a positive number, and %032X prints it as
            // uppercase hex zero-padded to at least 32 digits, which restores dropped leading zero
            // bytes; an empty id is still hashed.
            return String.format(Locale.US, "%032X", new BigInteger(1, messageDigest.digest(str2.getBytes())));
        }
        return "";
    }
}
