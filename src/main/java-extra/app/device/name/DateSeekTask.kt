package app.device.name

import actions.ActionListener
import android.os.Bundle
import app.messaging.DirectExecutor
import app.messaging.InstanceIdClient as MessagingRpc
import rpc.ResponseExtractor
import tasks.Continuation2 as TaskContinuation
import tasks.Task as TaskHandle
import android.content.Context
import android.os.Build
import android.os.Message
import android.os.WorkSource
import android.text.TextUtils
import android.util.Log
import apicall.ClientCall
import api.signin.ListenerKey as ListenerId
import com.google.firebase.FirebaseApp as AppInstance
import canceltoken.CancelTokenRunnable
import chime.ChimeViewModel
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeBindCallback
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.common.internal.o0000_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenDevice
import completion.CompletionForwarder
import contract.PlayView
import crash.CrashController
import crashtask.SendReportsStep
import app.callback11.SettingsHelper as ControllerLog
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import device.DeviceService
import app.callback.device.DeviceCallback
import devicelist.DeviceListPresenter
import dagger.internal.Factory
import factory.ListCallback
import filestore.FileStore
import filestore.ReportPersistence
import camera.ValueHolder
import installations.InstallationEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import location.internal.CurrentLocationCallback
import location.LocationClient
import location.LocationParcels
import location.LocationResultListener
import com.google.android.gms.internal.measurement.oO0O00 as LocationService
import location.UnregisterLocationCall
import locationcheck.LocationChecks
import logging.AppLog
import model.DeviceItem
import moduleinstall.ApiAvailabilityListener
import moduleinstall.ApiAvailabilityStub
import app.moduleinstall.ModuleInstallClient
import moduleinstall.ModuleInstallService
import org.json.JSONException
import org.json.JSONObject
import parcels.ParcelWriter
import presenter.LivePresenter
import presenter.PreviewPresenter
import javax.inject.Provider as InstanceProvider
import registration.LocationRegistrationCall
import removal.ListenerRemovalRunnable
import scene.SceneLoader
import tasks.CancelSignal
import tasks.SuccessStep
import tasks.ResultCallback as TaskHandleSource
import util.Strings
import com.google.android.gms.tasks.Tasks as TaskResults
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The parts of DateSeekTask that nothing in the program runs: kinds that no file constructs
 * (8: the installation file, 16: the device list's unbind, 19: the scene list, 25: the live
 * play-time record, the location and module-install calls, the crash-report step, the chime
 * binding and the device-service factory), and kind 1 (the instance-id client's continuation,
 * built only by ClientSettings' InstanceIdClient path, itself in java-extra), kept out of the build.
 */
class DateSeekTask constructor(
        @JvmField val kind: Int,
        @JvmField var primary: Any?,
        @JvmField var secondary: Any?
) : TaskContinuation, ActionListener, ClientCall, SuccessStep, DeviceCallback, Factory<Any>, ListCallback {

    override fun then(task: TaskHandle): Any? {
        val rpc = primary as MessagingRpc
        val data = secondary as Bundle?
        if (!task.isSuccessful()) {
            // Failed tasks pass through unchanged; only a successful result is inspected.
            return task
        }
        val result = task.getResult() as Bundle?
        return if (result != null && result.containsKey("google.messenger"))
            rpc.sendRequest(data).onSuccessTask(DirectExecutor.INLINE, ResponseExtractor.instance)
        else
            task
    }

    /**
     * Kind 8: primary stays null until getDataFile caches the resolved file there.
     */
    constructor(app: AppInstance) : this(8, null, app)

    override fun onFailure(code: Int, error: String?) {
        when (kind) {
            16 -> (primary as DeviceListPresenter).showToast(R.string.device_setting_fail_unbind)
            else -> {
            }
        }
    }

    override fun onError(errorCode: String, errorMsg: String) {
        val loader = secondary as SceneLoader
        // The error is shown on the main dispatcher because this callback may arrive on any
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            loader.showError(errorCode, errorMsg)
        }
        @Suppress("UNCHECKED_CAST")
        val continuation = primary as Continuation<List<*>>
        // Resuming with an empty list lets the suspended caller go on instead of waiting forever.
        continuation.resume(ArrayList<Any>())
    }

    fun writePersistedEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            // Keys here must match those read in readPersistedEntry; a renamed key reads back as
            // its default.
            json.put("Fid", entry.fid)
            json.put("Status", androidx.camera.camera2.internal.o00O0O_2.OooOOO0(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppInstance
            app.checkNotDeleted()
            // Writing to a temp file and renaming it over the data file means a reader sees the
            // whole old file or the whole new one, never a partial write.
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            try {
                stream.use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun getDataFile(): File {
        // Checked again inside the lock so only one thread builds and caches the path.
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    // The persistence key is part of the name, so each app instance keeps its own
                    // file.
                    val fileName = "PersistedInstallation." + (secondary as AppInstance).getPersistenceKey() + ".json"
                    val app = secondary as AppInstance
                    app.checkNotDeleted()
                    val noBackupFilesDir = app.applicationContext.noBackupFilesDir
                    val file = File(noBackupFilesDir, fileName)
                    // Cached once the path is settled, so later calls return it without touching
                    // the disk.
                    if (file.exists()) {
                        primary = file
                        return file
                    }
                    // Move a file left in the backed-up files directory
                    val legacyApp = secondary as AppInstance
                    legacyApp.checkNotDeleted()
                    val filesDir = legacyApp.applicationContext.filesDir
                    val legacyFile = File(filesDir, fileName)
                    if (legacyFile.exists() && !legacyFile.renameTo(file)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                IOException("Unable to move the file from back up to non back up directory"))
                        // When the move fails the old location is used instead.
                        primary = legacyFile
                        return legacyFile
                    }
                    primary = file
                }
            }
        }
        return primary as File
    }

    fun readPersistedEntry(): InstallationEntry {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        // A missing, unreadable or malformed file yields an empty object, so every field falls
        // back to its default below.
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    // Reads in 16 KiB chunks until end of stream; the whole file is held in memory
                    // before parsing.
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // Absent strings come back as null rather than empty, and absent numbers as 0.
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // Bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
        val setFields = 3
        val registrationStatus = androidx.camera.camera2.internal.o00O0O_2.OooOOOo(5)[statusIndex]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        if (setFields == 3 && registrationStatus != 0) {
            return InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
        }
        val missing = StringBuilder()
        if (registrationStatus == 0) {
            missing.append(" registrationStatus")
        }
        if ((setFields and 1) == 0) {
            missing.append(" expiresInSecs")
        }
        if ((setFields and 2) == 0) {
            missing.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(Strings.concat("Missing required properties:", missing))
    }

    override fun onDevice(dev: FenrofenDevice) {
        val viewModel = primary as ChimeViewModel
        val mode = viewModel.bindMode.currentValue() as Int?
        if (mode != null && mode == 0) {
            val snList = secondary as List<*>
            val allList: List<CameraInfo> = dev.getAllList()
            val devList = ArrayList<String>()
            val hashMap = HashMap<String?, String?>()
            for (camera in allList) {
                // If two cameras share a serial number, the later one in the list wins.
                hashMap[camera.snNum] = camera.deviceID
            }
            for (sn in snList) {
                val deviceId = hashMap[sn as String?]
                // Serial numbers the account does not know are skipped without error.
                if (deviceId != null) {
                    devList.add(deviceId)
                }
            }
            if (devList.isNotEmpty()) {
                // Without both chime id and key nothing is bound and adding finishes directly.
                if (!TextUtils.isEmpty(viewModel.chimeId) && !TextUtils.isEmpty(viewModel.chimeKey)) {
                    val devices = devList.map { deviceId ->
                        CameraInfo().also {
                            it.deviceID = deviceId
                        }
                    }.toMutableList()
                    DeviceManager.getInstance().addChimeDevices(viewModel.chimeId, viewModel.chimeKey, devices,
                            ChimeBindCallback(viewModel, 6))
                    return
                }
                viewModel.finishAdding()
                return
            }
        }
    }

    override fun accept(client: Any?, source: Any?) {
        var valid = true
        when (kind) {
            3 -> {
                val request = primary as CurrentLocationRequest
                val cancelSignal = secondary as CancelSignal?
                val locationClient = client as LocationClient
                val resultSource = source as TaskHandleSource
                var cancelToken: ICancelToken? = null
                if (locationClient.hasFeature(LocationChecks.currentLocationFeature)) {
                    val service = locationClient.OooOOO0() as LocationService
                    val listener = LocationResultListener(resultSource)
                    val parcel = service.OoooO0O()
                    // Writes 1 before the request, marking a non-null parcelable in the binder
                    // call layout.
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                    LocationParcels.writeStrongBinder(parcel, listener)
                    val reply = service.OoooO(parcel, 87)
                    val binder = reply.readStrongBinder()
                    if (binder != null) {
                        // A local object is used directly; a remote binder gets a proxy for the
                        // same interface.
                        val localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        cancelToken = if (localInterface is ICancelToken) {
                            localInterface
                        } else {
                            o0000_2(binder, "com.google.android.gms.common.internal.ICancelToken", 3)
                        }
                    }
                    // The reply is recycled only after the cancel binder is read from it.
                    reply.recycle()
                    if (cancelSignal != null) {
                        cancelSignal.onCancelRequested(CancelTokenRunnable(cancelToken, 27))
                    }
                } else {
                    // Service lacks the current-location call: fall back to a one-shot update request
                    val callback = CurrentLocationCallback(locationClient, resultSource)
                    val unregisterCall = UnregisterLocationCall.INSTANCE
                    val registration = r3()
                    registration.OooO00o = unregisterCall
                    Preconditions.checkNotEmpty("GetCurrentLocation")
                    registration.OooO0O0 = ListenerId(callback, "GetCurrentLocation")
                    val listenerId = registration.OooO0O0 as ListenerId
                    val registrationCall = LocationRegistrationCall(4, registration, resultSource)
                    val updatesSource = TaskHandleSource()
                    val priority = request.OoooOOo
                    LocationChecks.checkPriority(priority)
                    val durationMillis = request.OoooOo0
                    // Checks mirror the request's own rules; a zero or negative duration fails
                    // here before any update is requested.
                    Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0")
                    val granularity = request.OoooOOO
                    // Granularity and throttle behaviour must each be 0, 1 or 2.
                    val granularityValid = granularity == 0 || granularity == 1 || granularity == 2
                    Preconditions.checkArgument(granularityValid, "granularity %d must be a Granularity.GRANULARITY_* constant", granularity)
                    val maxUpdateAgeMillis = request.o000oOoO
                    Preconditions.checkArgument(maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L,
                            "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE")
                    val bypass = request.OoooOoO
                    val throttleBehavior = request.OoooOoo
                    if (throttleBehavior != 0 && throttleBehavior != 1 && throttleBehavior != 2) {
                        valid = false
                    }
                    Preconditions.checkArgument(valid, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior)
                    val moduleId = request.Ooooo00
                    // The module id is passed only below API 30; from API 30 on it is null.
                    val legacyModuleId = if (Build.VERSION.SDK_INT < 30) moduleId else null
                    val workSource = request.Ooooo0o
                    val minUpdateIntervalMillis = if (priority == 105) 0L else Math.min(0L, 0L)
                    val maxUpdateDelayMillis = Math.max(0L, 0L)
                    // The implicit max age of -1 is sent as 0.
                    val maxAge = if (maxUpdateAgeMillis == -1L) 0L else maxUpdateAgeMillis
                    // A copy, so later changes to the caller's WorkSource do not reach the
                    // registered request.
                    val workSourceCopy = WorkSource(workSource)
                    locationClient.requestLocationUpdates(registrationCall,
                            LocationRequest(priority, 0L, minUpdateIntervalMillis, maxUpdateDelayMillis, Long.MAX_VALUE,
                                    durationMillis, Int.MAX_VALUE, 0.0f, true, maxAge, granularity, throttleBehavior,
                                    legacyModuleId, bypass, workSourceCopy, null), updatesSource)
                    // The outcome of the update request is forwarded to the caller's task.
                    updatesSource.task.addOnCompleteListener(CompletionForwarder(resultSource, 27))
                    if (cancelSignal != null) {
                        // Cancelling removes the registered listener, so no further updates are
                        // delivered.
                        cancelSignal.onCancelRequested(ListenerRemovalRunnable(3, locationClient, listenerId))
                    }
                }
            }
            else -> {
                val listener = primary as ApiAvailabilityListener?
                val resultSource = source as TaskHandleSource?
                val installClient = client as ModuleInstallClient
                val stub = ApiAvailabilityStub(listener, resultSource, 0)
                val service = installClient.OooOOO0() as ModuleInstallService
                val request = secondary as ApiFeatureRequest?
                val parcel = service.OooO00o()
                ParcelWriter.writeStrongBinder(parcel, stub)
                ParcelWriter.writeParcelable(parcel, request)
                service.OooO0O0(parcel, 1)
            }
        }
    }

    override fun get(): Any {
        val context = (primary as ValueHolder).value as Context?
        val service = (secondary as InstanceProvider<*>).get()
        // Builds a new wrapper on every call, with nothing cached.
        return ContextDeviceService(context, service as DeviceService?)
    }

    override fun then(value: Any?): TaskHandle {
        val enabled = value as Boolean
        val controller = secondary as CrashController
        if (!enabled) {
            // Levels 2 and 3 are Log.VERBOSE and Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.fileStore
            val filter = CrashController.crashFileFilter
            @Suppress("UNCHECKED_CAST")
            for (file in FileStore.safeList((fileStore.sessionDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = (controller.reportCoordinator.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.safeList((reportStore.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList((reportStore.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList((reportStore.nativeReportsDir as File).listFiles()))
            // Completes the unsent-reports task with null so anything waiting on it moves on after
            // the deletion.
            controller.unsentReportsTask.setResult(null)
            return TaskResults.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollection = controller.dataCollection
        if (!enabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (dataCollection.dataCollectionSource as TaskHandleSource).setResult(null)
        // Sending runs on the background executor only once the primary task succeeds.
        return (primary as TaskHandle).continueOnSuccess(controller.backgroundWorker.executor, SendReportsStep(this, 3))
    }

    override fun onName(message: String?) {
        when (kind) {
            else -> {
                val presenter = secondary as PreviewPresenter
                val tag = presenter.tag
                ControllerLog.appendAndLog(StringBuilder("deviceController-\u5173\u95ed\u6d1e\u5931\u8d25:"), presenter.deviceController, tag)
                val controller = presenter.deviceController
                if (controller != null) {
                    // The listener is detached before the identity check, so the current
                    // controller stops reporting whichever branch follows.
                    controller.listener = null
                }
                // The presenter's controller is cleared only if it is still the one this callback
                // was created with; a controller swapped in since then is left in place.
                if (primary as DeviceController? !== controller) {
                    AppLog.d(presenter.tag, "stopConnect success deviceController is not identical")
                } else {
                    presenter.deviceController = null
                    DeviceManager.getInstance().setDeviceController(presenter.deviceController)
                }
            }
        }
    }

    override fun onSuccess() {
        when (kind) {
            else -> {
                val presenter = primary as DeviceListPresenter
                // The list entry is removed before the state update and refresh, so the redrawn
                // list no longer shows the device.
                presenter.devices.remove(secondary as DeviceItem?)
                presenter.listView.updateState(0)
                presenter.refreshList()
            }
        }
    }

    override fun onSuccess(s: String?) {
        when (kind) {
            25 -> {
                val presenter = secondary as LivePresenter
                // The recorded play time uses the message's arg1 and the current wall clock.
                presenter.recordPlayTime((presenter.view as PlayView).deviceInfo, System.currentTimeMillis(), (primary as Message).arg1)
            }
            else -> {
                val presenter = secondary as PreviewPresenter
                val tag = presenter.tag
                ControllerLog.appendAndLog(StringBuilder("deviceController-\u5173\u95ed\u6d1e\u6210\u529f:"), presenter.deviceController, tag)
                val controller = presenter.deviceController
                if (controller != null) {
                    controller.listener = null
                }
                if (primary as DeviceController? !== controller) {
                    AppLog.d(presenter.tag, "stopConnect success deviceController is not identical")
                } else {
                    presenter.deviceController = null
                    DeviceManager.getInstance().setDeviceController(presenter.deviceController)
                }
            }
        }
    }
}
