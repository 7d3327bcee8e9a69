package androidx.room

import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import imageformat.CallableFactory
import app.cache3.ExtendedMessageCodec
import com.fenrofen.base.view.recyclerview.control.BasicControlClickHandler
import com.fenrofen.base.view.recyclerview.control.BasicControlRepository
import controls.ClickHandlerPair
import deployment.DeploymentTimeBinding
import responses.ResponseHolder
import session.BleSessionListener
import wheel.WheelDataFactory
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.functions.Function0

/**
 * The kinds of `oo00o_2` (src/main/java) that no file of the program constructs, or that only a
 * library copy constructs (kind 6, Fresco's image format checker copy imageformat/CallableFactory;
 * kinds 26 and 27, the message codec copy app/cache3/ExtendedMessageCodec),
 * with the constructor of kind 8: kept here, outside the build. Same selector as the class in
 * src/main/java.
 */
class oo00o_2(val o000oOoO: Int) : Function0<Object?> {

    constructor(binding: DeploymentTimeBinding, holder: ResponseHolder) : this(8)


    override fun invoke(): Object? {
        return when (o000oOoO) {
            // Kind 1: PlayCoreActivity's old view model factory pair; the screen now takes the
            // ViewModel from its own store and factory, and nothing builds this kind.
            1 -> {
                ClickHandlerPair(
                    BasicControlClickHandler(BasicControlRepository()),
                    BasicControlRepository()
                ) as Object
            }
            4 -> {
                return try {
                    // The lazy value may be null, in which case the safe calls make the result
                    // null without looking up the method.
                    val method = BleSessionListener.lazyMethod.value as Method?
                    method?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java
                    ) as Object?
                } catch (e: Throwable) {
                    null as Object?
                } as Object?
            }
            6 -> CallableFactory() as Object
            9 -> WheelDataFactory(12) as Object
            17 -> {
                ArrayList<Object>().apply {
                    for (hour in 0..23) {
                        add(String.format(Locale.CHINA, "%02d", hour))
                    }
                } as Object
            }
            21 -> {
                ClickHandlerPair(
                    BasicControlClickHandler(BasicControlRepository()),
                    BasicControlRepository()
                ) as Object
            }
            26 -> ExtendedMessageCodec(1) as Object
            27 -> ExtendedMessageCodec(0) as Object
            else -> null
        }
    }
}
