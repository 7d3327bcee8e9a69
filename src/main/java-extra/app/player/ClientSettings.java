package app.player;

import androidx.viewbinding.ViewBinding;
import app.callback.device.CompleteCallback;
import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import androidx.camera.camera2.internal.o00O0O_2;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.android.gms.internal.measurement.OooOOO0_2;
import com.google.android.gms.internal.measurement.b5;
import com.google.android.gms.internal.measurement.j5;
import com.google.android.gms.internal.measurement.y4;
import com.fenrofen.scene.view.activity.SwitchDispatchLambda;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;
import app.billing.SerialExecutor;
import app.camera.preview.DistributionState;
import app.device.name.DateSeekTask;
import app.encoding.ResultMapper;
import threading.DispatchExecutor;
import app.heartbeat.HeartbeatManager;
import app.heartbeat.HeartbeatSource;
import app.heartbeat.HeartbeatStorage;
import app.devicesetup.adapter.CommonHelper;
import app.holder.FirebaseAppHolder;
import com.google.firebase.inject.Provider;
import app.installations.AuthTokenResult;
import app.installations.InstallationsClient;
import app.installations.InstallationsService;
import com.dormelin.weeye.view.fragment.AlarmLoader;
import app.loader.BaseActivity2;
import app.loader.ItemClickListener2;
import app.bridge.AlarmModeCallback;
import app.messaging.AlarmQueryParams;
import app.messaging.DirectExecutor;
import app.messaging.InstanceIdClient;
import app.messaging.RequestTask;
import app.outline.OutlineHelper;
import app.push.notification.DeviceSelectAdapter;
import signin.scope.EmptyOptions;
import app.util4.PlaybackTask;
import tasks.HeartbeatEntry;

/**
 * Second copy of ClientSettings, outside the build: the roles of copies of libraries' internals
 * merged into it, which nothing in the app constructs or calls: Firebase Messaging's request
 * bundle and send (the FirebaseAppHolder constructor, fillRequestBundle, sendMessage, chainTask),
 * Firebase Storage's URI builder (the Context constructor, buildUri, setModule, setPath),
 * Firebase's options (the capabilities constructor) and CameraX's camera-state registry (the
 * SerialExecutor constructor). The classes and members they name exist nowhere in the tree.
 */
public final class ClientSettings implements CompleteCallback, ViewBinding {

  public final int kind;
  public Object firstHolder;
  public Object secondHolder;
  public Object thirdHolder;
  public Object fourthHolder;
  public Object fifthHolder;
  public Object sixthHolder;

  public ClientSettings(Context applicationContext) {
    kind = 3;
    firstHolder = "files";
    secondHolder = "common";
    thirdHolder = b5.OooO0O0;
    fourthHolder = "";
    ItemClickListener2 defaultList = BaseActivity2.DEFAULT;
    fifthHolder = new AlarmLoader(4);
    OooOOO0_2.OooO0o0(applicationContext != null, "Context cannot be null");
    // Kept as the authority of the URI that buildUri builds.
    sixthHolder = applicationContext.getPackageName();
  }

  public ClientSettings(Set<String> capabilities, String databaseUrl, String storageBucket) {
    kind = 2;
    Set<String> safeCapabilities =
            capabilities == null
                    ? Collections.<String>emptySet()
                    : Collections.unmodifiableSet(capabilities);
    // unmodifiableSet is a read-only view, so later changes to the caller's set still show here.
    // thirdHolder below holds a separate copy.
    secondHolder = safeCapabilities;
    Map componentInstallationIdMap = Collections.EMPTY_MAP;
    sixthHolder = databaseUrl;
    firstHolder = storageBucket;
    fourthHolder = EmptyOptions.INSTANCE;
    Set<String> uniqueNamespaces = new HashSet<>(safeCapabilities);
    Iterator iterator = componentInstallationIdMap.values().iterator();
    if (iterator.hasNext()) {
      throw OutlineHelper.unexpectedElement(iterator);
    }
    thirdHolder = Collections.unmodifiableSet(uniqueNamespaces);
  }

  /**
   * firstHolder is the lock for the three insertion-ordered sets. Read or change them only while
   * holding it.
   */
  public ClientSettings(SerialExecutor executor) {
    kind = 1;
    firstHolder = new Object();
    secondHolder = new LinkedHashSet<>();
    thirdHolder = new LinkedHashSet<>();
    fourthHolder = new LinkedHashSet<>();
    fifthHolder = new androidx.camera.camera2.internal.o00000O0_2(this);
    sixthHolder = executor;
  }

  public ClientSettings(
      FirebaseAppHolder firebaseApp,
      DistributionState metadata,
      Provider userAgentProvider,
      Provider heartbeatProvider,
      InstallationsClient installations) {
    kind = 4;
    Object lock = InstanceIdClient.LOCK;
    firebaseApp.ensureInitialized();
    Context context = firebaseApp.context;
    InstanceIdClient instanceIdClient = new InstanceIdClient(context);
    sixthHolder = firebaseApp;
    firstHolder = metadata;
    secondHolder = instanceIdClient;
    thirdHolder = userAgentProvider;
    fourthHolder = heartbeatProvider;
    fifthHolder = installations;
  }

  /**
   * The scope argument is stored under "sender" and "subtype", and the token argument under
   * "scope".
   */
  public void fillRequestBundle(String scope, String token, Bundle data)
      throws ExecutionException, InterruptedException {
    data.putString("scope", token);
    data.putString("sender", scope);
    data.putString("subtype", scope);
    FirebaseAppHolder app = (FirebaseAppHolder) sixthHolder;
    app.ensureInitialized();
    data.putString("gmp_app_id", app.options.appId);
    DistributionState packageManagerWrapper = (DistributionState) firstHolder;
    int gmsVersionCode;
    synchronized (packageManagerWrapper) {
      // Zero means no lookup has succeeded yet. If the package is not installed the value stays
      // zero, the lookup is retried on the next call, and "gmsv" is sent as "0".
      if (packageManagerWrapper.gmsVersionCode == 0) {
        PackageInfo packageInfo = packageManagerWrapper.getPackageInfo("com.google.android.gms");
        if (packageInfo != null) {
          packageManagerWrapper.gmsVersionCode = packageInfo.versionCode;
        }
      }
      gmsVersionCode = packageManagerWrapper.gmsVersionCode;
    }
    data.putString("gmsv", Integer.toString(gmsVersionCode));
    data.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
    data.putString("app_ver", ((DistributionState) firstHolder).getAppVersion());
    DistributionState state = (DistributionState) firstHolder;
    String versionName;
    synchronized (state) {
      if (state.versionName == null) {
        state.loadVersionName();
      }
      versionName = (String) state.versionName;
    }
    data.putString("app_ver_name", versionName);
    FirebaseAppHolder appHolder = (FirebaseAppHolder) sixthHolder;
    appHolder.ensureInitialized();
    scope = appHolder.packageName;
    try {
      byte[] rawFileHash = MessageDigest.getInstance("SHA-1").digest(scope.getBytes());
      // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING. The 20-byte SHA-1 digest therefore becomes a
      // 27-character string with no line break and no trailing '='.
      data.putString(
          "firebase-app-name-hash",
          Base64.encodeToString(rawFileHash, 11));
    } catch (NoSuchAlgorithmException e) {
      data.putString("firebase-app-name-hash", "[HASH-ERROR]");
    }
    // A missing or failed auth token is only logged. The request still goes out, just without the
    // installations auth header.
    try {
      String authToken =
          ((AuthTokenResult) ResultMapper.await(
                  ((InstallationsService) fifthHolder)
                      .getAuthToken())).token;
      if (!TextUtils.isEmpty(authToken)) {
        data.putString("Goog-Firebase-Installations-Auth", authToken);
      } else {
        Log.w("FirebaseMessaging", "FIS auth token is empty");
      }
    } catch (ExecutionException e1) {
      Log.e("FirebaseMessaging", "Failed to get FIS auth token", e1);
    } catch (InterruptedException e1) {
      Log.e("FirebaseMessaging", "Failed to get FIS auth token", e1);
    }

    // Unlike the auth token above, a failure here is not caught. It leaves this method, and
    // sendMessage then returns a failed task.
    data.putString("appid", (String) ResultMapper.await(((InstallationsService) fifthHolder).getId()));
    data.putString("cliv", "fcm-25.0.1");

    HeartbeatSource heartbeatSource = (HeartbeatSource) ((Provider) fourthHolder).get();
    DeviceSelectAdapter userAgentPublisher = (DeviceSelectAdapter) ((Provider) thirdHolder).get();
    // Either provider may return null. In that case no client log type or user agent is added.
    if (heartbeatSource != null && userAgentPublisher != null) {
      HeartbeatManager heartbeatManager = (HeartbeatManager) heartbeatSource;
      // 3 when a global heartbeat is due, 1 otherwise
      int heartbeatCode;
      // The manager lock is taken before the storage lock. Keeping that order anywhere both are
      // held avoids deadlock.
      synchronized (heartbeatManager) {
        long currentTimeMillis = System.currentTimeMillis();
        HeartbeatStorage storage = (HeartbeatStorage) heartbeatManager.database.get();
        boolean shouldSend;
        synchronized (storage) {
          shouldSend = storage.shouldSend(HeartbeatStorage.GLOBAL_KEY, currentTimeMillis);
        }
        if (shouldSend) {
          synchronized (storage) {
            String date = storage.formatDate(System.currentTimeMillis());
            storage.executor.execute(new SwitchDispatchLambda(10, storage, date));
          }
          heartbeatCode = 3;
        } else {
          heartbeatCode = 1;
        }
      }
      // These headers are added only when a global heartbeat was due, that is, code 3.
      if (heartbeatCode != 1) {
        data.putString(
            "Firebase-Client-Log-Type",
            Integer.toString(o00O0O_2.OooOOO0(heartbeatCode)));
        data.putString("Firebase-Client", userAgentPublisher.getUserAgent());
      }
    }
  }

  /**
   * Uses the slots set by the Context constructor, possibly changed later by setModule and
   * setPath. The package name becomes the authority.
   */
  public Uri buildUri() {
    String scope = (String)firstHolder;
    String type = (String)secondHolder;
    Account account = y4.OooO00o;
    Account account1 = (Account)thirdHolder;
    // ':' is rejected in the type because it joins type and name below. '/' is rejected in both
    // because it separates path segments. A name may still contain ':'.
    OooOOO0_2.OooO0o0(account1.type.indexOf(':') == -1, "Account type contains ':'.");
    OooOOO0_2.OooO0o0(account1.type.indexOf('/') == -1, "Account type contains '/'.");
    OooOOO0_2.OooO0o0(account1.name.indexOf('/') == -1, "Account name contains '/'.");
    String type1 = account1.type;
    // An account equal to y4.OooO00o gives the segment "shared". Any other account gives
    // "type:name"; for example, type "t" and name "n" give "t:n".
    String shared = (!y4.OooO00o.equals(account1))?
              o00O0O_2.OooO0oO(new StringBuilder(CommonHelper.getLengthWithOffset(1, type1) + String.valueOf(account1.name).length()), type1, ":", account1.name)
            : "shared";
    String value = (String)fourthHolder;
    // Presized for the four strings plus four extra characters. String.valueOf counts a null value
    // as "null", which is four characters.
    StringBuilder builder =
        new StringBuilder(
            shared.length() + type.length() + scope.length() + 2 + 1 + 1
                + String.valueOf(value).length());
    androidx.core.provider.OooO0o_2.OooOoo(builder, "/", scope, "/", type);
    String path = androidx.core.provider.OooO0o_2.OooOOO(builder, "/", shared, "/", value);
    return new Uri.Builder()
        .scheme("android")
        .authority((String)sixthHolder)
        .path(path)
        .encodedFragment(
            j5.OooO00o(
                ((AlarmLoader)fifthHolder)
                    .getAccountKey()))
        .build();
  }

  /**
   * Checked exceptions from filling the bundle are turned into a failed task, so callers see those
   * failures through the returned task rather than as a throw.
   */
  public HeartbeatEntry sendMessage(String scope, String token, Bundle data) {
    try {
      fillRequestBundle(scope, token, data);
    } catch (InterruptedException e) {
      return ResultMapper.forException(e);
    } catch (ExecutionException e) {
      return ResultMapper.forException(e);
    }
    final InstanceIdClient instanceIdClient = (InstanceIdClient) secondHolder;
    final DirectExecutor taskOnDown = DirectExecutor.INLINE;
    PlaybackTask callMessenger = instanceIdClient.taskHelper;
    // Below 12000000 the older path is used, and only when resolveTokenMode() is nonzero.
    // Otherwise the returned task fails with MISSING_INSTANCEID_SERVICE.
    if (callMessenger.getGmsVersionCode() < 12000000) {
      if (callMessenger.resolveTokenMode() != 0) {
        return instanceIdClient.sendBundle(data).continueWithTask(taskOnDown, new DateSeekTask(1, instanceIdClient, data));
      }
      return ResultMapper.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    } else {
      RequestTask convenient =
          RequestTask.getInstance(instanceIdClient.context);
      int sequenceNumber;
      // The counter is shared through RequestTask.getInstance. The increment runs under its lock
      // so each concurrent request gets its own id.
      synchronized (convenient) {
        sequenceNumber = convenient.index++;
      }
      AlarmModeCallback pendingRequest =
          new AlarmModeCallback(
              sequenceNumber,
              1,
              data,
              1);
      return convenient
          .enqueue(pendingRequest)
          .continueWith(
              taskOnDown,
              AlarmQueryParams.EXECUTOR);
    }
  }

  /**
   * Fails unless the module matches b5.OooO00o and is not in b5.OooO0OO. On success it replaces
   * the type segment that buildUri uses.
   */
  public void setModule(String module) {
    boolean matches = b5.OooO00o.matcher(module).matches();
    OooOOO0_2.OooO0o0(
            matches, "Module must match [a-z]+(_[a-z]+)*: %s", module);
    boolean reserved = b5.OooO0OO.contains(module);
    OooOOO0_2.OooO0o0(
            !reserved, "Module name is reserved and cannot be used: %s", module);
    secondHolder = module;
  }


  public void setPath(String server) {
    /* strip a leading "/" from the path */
    if (server.startsWith("/")) server = server.substring(1);

    Pattern pattern = b5.OooO00o;
    // Only one leading "/" is removed: "//a" is stored as "/a", and "a/b" is unchanged.
    fourthHolder = server;
  }


  public HeartbeatEntry chainTask(HeartbeatEntry previousFetch) {
    DispatchExecutor DataField = new DispatchExecutor(1);
    CallbackDispatcher continuation = new CallbackDispatcher(this);

    return previousFetch.continueWith(DataField, continuation);
  }
}
