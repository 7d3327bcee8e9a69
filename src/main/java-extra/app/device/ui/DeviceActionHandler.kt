package app.device.ui

import com.fenrofen.base.view.wheelview.listener.OnItemSelectedListener as WheelSelectListener
import date.wheel.WheelDatePicker as DatePickerWheels
import androidx.core.view.NumericWheelAdapter
import roi.RoiCallback
import requests.RequestCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import events.StatusListener
import events.CommandCallback
import com.dormelin.weeye.view.adapter.CameraItemHolder
import com.dormelin.weeye.view.adapter.CameraListAdapter
import com.fenrofen.sdk.bean.CameraInfo
import app.ui.adapter.OnIndexClickListener as ItemClickListener
import com.fenrofen.sdk.FenrofenDeviceController
import encoding.StreamEncodingContext
import app.encoding.Encoder as TypeEncoder
import com.google.firebase.encoders.EncodingException as EncoderException
import app.encoding.Encoder as BaseEncoder
import contracts.ResultListener
import com.fenrofen.sdk.bean.RoiInfo
import android.content.Context
import android.graphics.Rect
import android.location.LocationManager
import android.util.Size
import androidx.appcompat.app.o00000_2
import androidx.camera.core.impl.CameraInternal as o0OO00O_2
import bluetooth.BluetoothConfigurator
import bluetooth.BluetoothListener
import callbacks.LinkCallback
import com.elvifen.module_add_device.view.AddDeviceCallback
import com.elvifen.module_add_device.view.SelectAddToBaseActivity
import com.google.android.gms.internal.measurement.a1
import com.google.android.gms.internal.measurement.b1
import com.google.android.gms.internal.measurement.c1
import com.google.android.gms.internal.measurement.oO0O00
import com.google.android.gms.internal.measurement.ParcelHelpers
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.internal.measurement.y0
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.NvrTokenInfo
import androidx.core.util.Preconditions as Checks
import components.AlarmMessagePresenter
import androidx.camera.core.processing.util.OutConfig as OutputConfig
import consumers.TaskConsumer
import androidx.camera.core.impl.utils.executor.CameraXExecutors as AppExecutors
import futures.CallbackRunnable
import futures.FutureUtils
import java.util.ArrayList
import logging.Logger
import processing.SurfaceLink
import processing.SurfaceOutputFunction
import processing.SurfaceProcessorWrapper
import strings.ConcatLogger
import support.TextFormat
import surface.SurfaceTransformation
import androidx.camera.core.impl.utils.Threads as ThreadChecks

/**
 * The parts of DeviceActionHandler that no file constructs or calls: the location manager's
 * kind 2, the camera surface processor's kind 1 and its consumer link, the Bluetooth add-to-base
 * listener, the measurement service call, the transport encoder (encode, which nothing calls), kinds 20
 * (the ROI command) and 28 (the alarm message presenter), and the three interfaces that exist nowhere
 * and that no caller types against, and the date wheels' year listener (no file builds it over a
 * WheelDatePicker), and the music play mode (onSuccess over `events.CommandCallback`, which exists
 * nowhere; no file builds it over a FenrofenDeviceController) and the camera list's item click
 * (onIndexClick over CameraListAdapter/CameraItemHolder, which exist nowhere); kept out of the build.
 */
class DeviceActionHandler(
    @JvmField val kind: Int,
): ResultListener,
    BluetoothListener,
    WheelSelectListener,
    RequestCallback,
    TaskConsumer,
    StatusListener,
    ItemClickListener
{

    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(context: Context, manager: LocationManager) : this(2) {
        tertiary = o00000_2()
        primary = context
        secondary = manager
    }

    constructor(camera: o0OO00O_2, processor: SurfaceProcessorWrapper) : this(1) {
        secondary = camera
        primary = processor
    }

    override fun onConnectFailed(err: String) {
        Logger.debug((primary as SelectAddToBaseActivity).className, "blue----setWifiInfo-failed-$err")
    }

    // The string held in secondary is written before the key, and 28 is passed with the parcel on
    // to the service.
    override fun accept(client: Any, source: Any) {
        val service: oO0O00 = (client as c1).OooOOO0() as b1
        val key = y0(primary as a1, tertiary as r3)
        val bytes = secondary as String?
        val parcel = service.OoooO0O()
        parcel.writeString(bytes)
        ParcelHelpers.writeStrongInterface(parcel, key)
        service.OoooOO0(parcel, 28)
    }

    override fun connect() {
        (primary as SelectAddToBaseActivity).apply {
            ConcatLogger.log(
                "blue----connect: ",
                TextFormat.toText(
                    deviceInfo
                ),
                className
            )
            (secondary as BluetoothConfigurator).client.sendNvrToken(
                (tertiary as NvrTokenInfo).s,
                (tertiary as NvrTokenInfo).p,
                (tertiary as NvrTokenInfo).t,
                AddDeviceCallback(this, 5)
            )
        }
    }

    override fun disconnect() {
        Logger.debug((primary as SelectAddToBaseActivity).className, "blue----setWifiInfo-disconnect")
    }

    // Links a consumer to the output's surface on the main thread; a second link to the same
    // output fails the state check.
    fun linkConsumer(
        input: SurfaceLink,
        entry: Map.Entry<*, *>
    ) {
        val value = entry.value as SurfaceLink
        val size: Size = input.streamSpec.resolution
        val rect: Rect = (entry.key as OutputConfig).cropRect
        // The camera is passed to the transformation only when the input stream has a camera
        // transform.
        val camera: o0OO00O_2? = if (input.hasCameraTransform) {
            secondary as o0OO00O_2?
        } else null
        val rotation = (entry.key as OutputConfig).rotationDegrees
        val mirroring = (entry.key as OutputConfig).isMirroring
        val transformation = SurfaceTransformation(size, rect, camera, rotation, mirroring)
        val format = (entry.key as OutputConfig).format
        ThreadChecks.checkMainThread()
        value.checkNotClosed()
        Checks.checkState(!value.consumerLinked, "Consumer can only be linked once.")
        // The flag is set before the future is built, so a failure later does not allow another
        // link.
        value.consumerLinked = true
        val surface = value.settableSurface
        val future = FutureUtils.transformAsync(
            surface.surfaceFuture(),
            SurfaceOutputFunction(value, surface, format, transformation, null),
            AppExecutors.mainThreadExecutor()
        )
        val callback = LinkCallback(2, this, value)
        val executor = AppExecutors.mainThreadExecutor()
        future.addListener(CallbackRunnable(0, future, callback), executor)
    }

    override fun onSuccess() {
        when (kind){
            28 -> {
                val actor = (tertiary as AlarmMessagePresenter)
                actor.removeMessages(primary as ArrayList<DeviceAlarmMessage>?, secondary as DeviceAlarmMessage?)
                actor.view.showResult(2)
            }
        }
    }

    override fun onFailed(what: Int, s: String?) {
        when (kind){
            28 -> (tertiary as AlarmMessagePresenter).run {
                view.showError()
            }
        }
    }

    // A null object writes nothing. A class is matched exactly, so a subclass with no encoder of
    // its own fails with an EncoderException.
    @Throws(IOException::class)
    fun encode(o: Any?, out: ByteArrayOutputStream) {
        val encoders = primary as HashMap<Class<*>, *>
        val context = StreamEncodingContext(
            out,
            encoders,
            secondary as HashMap<*, *>,
            tertiary as TypeEncoder
        )
        if (o == null) {
            return
        }
        val encoderForObject: BaseEncoder = encoders[o.javaClass] as TypeEncoder?
            ?: throw EncoderException("No encoder for " + o.javaClass.toString())
        encoderForObject.encode(o, context)
    }

    fun onSuccess(s: String) {
        when (kind){
            20 -> (tertiary as DeviceCommandSender).setRoi(
                primary as RoiInfo?,
                secondary as RoiCallback?
            )
            else -> (tertiary as FenrofenDeviceController).setMusicPlayMode(
                primary as String?, secondary as CommandCallback?
            )
        }
    }

    fun onRequestFailed(source: String) {
        when (kind) {
            20 -> (secondary as RoiCallback)
                .onError(102, source)
        }
    }

    // index is an offset from startYear. The month wheel is rebuilt for the chosen year, and the
    // selected month is clamped to the new adapter's last item so it stays in range.
    override fun onItemSelected(index: Int) {
        val picker = tertiary as DatePickerWheels
        val year = index + picker.startYear
        picker.currentYear = year
        var currentItem = picker.monthWheel.getCurrentItem()
        val startYear = picker.startYear
        val endYear = picker.endYear
        // The month wheel and the day range are limited by the start and end dates of the picker.
        if (startYear == endYear) {
            picker.monthWheel.setAdapter(NumericWheelAdapter(picker.startMonth, picker.endMonth, false))
            if (currentItem > picker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = picker.monthWheel.getAdapter().getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            val startMonth = picker.startMonth
            val month = currentItem + startMonth
            val endMonth = picker.endMonth
            if (startMonth == endMonth) {
                DatePickerWheels.updateDayWheel(picker, year, month, picker.startDay, picker.endDay, primary as List<String>?, secondary as List<String>?)
                return
            }
            if (month == startMonth) {
                DatePickerWheels.updateDayWheel(picker, year, month, picker.startDay, 31, primary as List<String>?, secondary as List<String>?)
                return
            }
            if (month == endMonth) {
                DatePickerWheels.updateDayWheel(picker, year, month, 1, picker.endDay, primary as List<String>?, secondary as List<String>?)
                return
            }
            DatePickerWheels.updateDayWheel(picker, year, month, 1, 31, primary as List<String>?, secondary as List<String>?)
            return
        }
        if (year == startYear) {
            picker.monthWheel.setAdapter(NumericWheelAdapter(picker.startMonth, 12, false))
            if (currentItem > picker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = picker.monthWheel.getAdapter().getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            val startMonth = picker.startMonth
            val month = currentItem + startMonth
            if (month == startMonth) {
                DatePickerWheels.updateDayWheel(picker, year, month, picker.startDay, 31, primary as List<String>?, secondary as List<String>?)
                return
            }
            DatePickerWheels.updateDayWheel(picker, year, month, 1, 31, primary as List<String>?, secondary as List<String>?)
            return
        }
        if (year == endYear) {
            picker.monthWheel.setAdapter(NumericWheelAdapter(1, picker.endMonth, false))
            if (currentItem > picker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = picker.monthWheel.getAdapter().getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            // In the end year the month wheel starts at 1, so the month is the item index plus
            // one.
            val month = currentItem + 1
            if (month == picker.endMonth) {
                DatePickerWheels.updateDayWheel(picker, year, month, 1, picker.endDay, primary as List<String>?, secondary as List<String>?)
                return
            }
            DatePickerWheels.updateDayWheel(picker, year, month, 1, 31, primary as List<String>?, secondary as List<String>?)
            return
        }
        picker.monthWheel.setAdapter(NumericWheelAdapter(1, 12, false))
        // A year strictly between start and end allows all twelve months and every day.
        DatePickerWheels.updateDayWheel(picker, year, picker.monthWheel.getCurrentItem() + 1, 1, 31, primary as List<String>?, secondary as List<String>?)
    }

    override fun onIndexClick(position: Int) {
        when (kind){
            else -> {
                (tertiary as CameraListAdapter).itemListener?.onCameraClick(
                    primary as CameraInfo?,
                    (secondary as CameraItemHolder).content,
                    (secondary as CameraItemHolder).state
                )
            }
        }
    }
}
