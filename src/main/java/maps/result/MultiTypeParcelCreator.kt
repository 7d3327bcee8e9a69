/*
 * Decodes one of thirty Parcelable types from an Android Parcel, chosen by a kind number fixed
 * when the creator is built, and can also write a GetServiceRequest back out. createFromParcel
 * works in one of three ways: it hands the parcel to the type's own Parcel constructor, it reads
 * one bare primitive, or it runs a field loop. In a field loop, ParcelReader.readObjectHeader
 * gives an end position, and each header int names a field that is read into a local holding its
 * default. Unknown ids are skipped, ensureAtEnd is then called with the same end position, and
 * only after that is the object built from the locals. newArray maps the same kind numbers to
 * array element types, so the two switches must stay in step. writeServiceRequest emits the field
 * ids that the kind 17 branch reads back, placed between ParcelWriter.writeObjectHeader and
 * finishObjectHeader.
 */
package maps.result

import android.accounts.Account
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.PlaybackStateCompat
import android.util.SparseIntArray

import androidx.activity.result.ActivityResult
import androidx.databinding.ObservableByte
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableShort
import androidx.versionedparcelable.ParcelImpl

import com.facebook.common.callercontext.ContextChain
import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsResponse
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Claim
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zay
import com.google.android.gms.common.internal.zzai
import com.google.android.gms.common.internal.zzj
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.internal.ParcelableSparseIntArray

import java.util.ArrayList

import app.encoding.ParcelReader
import app.encoding.ParcelWriter

// Field ids are the low 16 bits of each field header.
@Suppress(
    "DEPRECATION",
    "KotlinConstantConditions",
    "UNCHECKED_CAST"
)
class MultiTypeParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position and leaves the position after this object's data.
     * The return type is Any, so callers cast the result to the type that matches kind.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // Builds a PolygonOptions. A field absent from the parcel keeps its starting value: 0
            // or 0.0f for numbers, false for flags, and null for points and strokePattern. holes
            // starts as an empty list made up front, because id 3 appends into it rather than
            // replacing it.
            0 -> {
                // The returned value is the position where this object's data ends. The loop stops
                // there, so data that follows in the parcel is never taken as polygon fields.
                val validateObjectHeader = ParcelReader.readObjectHeader(parcel)
                val holes = ArrayList<List<LatLng>>()
                var strokeWidth = 0.0f
                var strokePattern: List<PatternItem>? = null
                var strokeColor = 0
                var fillColor = 0
                var visible = false
                var geodesic = false
                var clickable = false
                var strokeJointType = 0
                var zIndex = 0.0f
                var points: List<LatLng>? = null
                // Fields may arrive in any order. Each pass reads one header int and dispatches on
                // its id, and a repeated id overwrites the earlier value, except id 3, whose lists
                // are added to holes. For example, a header of 0x00040009 masks to 9 and sets
                // geodesic.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        2 -> {
                            // Id 2 is the outline, decoded element by element with LatLng.CREATOR.
                            // Without it, points stays null rather than empty.
                            points = ParcelReader.readTypedList(parcel, readHeader, LatLng.CREATOR)
                        }
                        3 -> {
                            // readList needs a class loader to rebuild the nested lists, and this
                            // class's own loader is used.
                            val classLoader = MultiTypeParcelCreator::class.java.classLoader
                            val size = ParcelReader.readSize(parcel, readHeader)
                            val dataPosition = parcel.dataPosition()
                            // A size of 0 means there is no payload, so holes is left untouched
                            // and the position is not moved.
                            if (size != 0) {
                                parcel.readList(holes, classLoader)
                                // The position is reset from the declared size, not from how much
                                // readList consumed, so the next header is read at the end of this
                                // field. For a size of 40 starting at position 200, the next
                                // header is read at 240.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        4 -> {
                            strokeWidth = ParcelReader.readFloat(parcel, readHeader)
                        }
                        5 -> {
                            strokeColor = ParcelReader.readInt(parcel, readHeader)
                        }
                        6 -> {
                            fillColor = ParcelReader.readInt(parcel, readHeader)
                        }
                        7 -> {
                            zIndex = ParcelReader.readFloat(parcel, readHeader)
                        }
                        8 -> {
                            visible = ParcelReader.readBoolean(parcel, readHeader)
                        }
                        9 -> {
                            geodesic = ParcelReader.readBoolean(parcel, readHeader)
                        }
                        10 -> {
                            clickable = ParcelReader.readBoolean(parcel, readHeader)
                        }
                        11 -> {
                            strokeJointType = ParcelReader.readInt(parcel, readHeader)
                        }
                        12 -> {
                            // strokePattern stays null, not an empty list, when id 12 is absent.
                            strokePattern = ParcelReader.readTypedList(parcel, readHeader, PatternItem.CREATOR)
                        }
                        else -> {
                            // An unknown id is passed over using its header, so a parcel that
                            // carries extra ids still yields the known ones.
                            ParcelReader.skipUnknownField(parcel, readHeader)
                        }
                    }
                }
                // Receives the same end bound the loop ran to, once the loop has left it and
                // before the constructor runs.
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // Arguments follow the constructor, not the id order: zIndex, id 7, comes after
                // fillColor and before the three flags, and strokeJointType, id 11, comes after
                // them.
                PolygonOptions(
                    points,
                    holes,
                    strokeWidth,
                    strokeColor,
                    fillColor,
                    zIndex,
                    visible,
                    geodesic,
                    clickable,
                    strokeJointType,
                    strokePattern
                )
            }
            // Kinds 1 to 4 and 6 pass the whole parcel to the type's own Parcel constructor, which
            // reads its layout from the current position.
            1 -> {
                ActivityResult(parcel)
            }
            2 -> {
                MediaItem(parcel)
            }
            3 -> {
                MediaMetadataCompat(parcel)
            }
            4 -> {
                QueueItem(parcel)
            }
            5 -> {
                // Reads one nested Parcelable, with null given as the class loader argument, and
                // wraps whatever comes back in a Token.
                Token(parcel.readParcelable<Parcelable>(null))
            }
            6 -> {
                PlaybackStateCompat(parcel)
            }
            // Kinds 7 to 10 have no object header and no field ids. The value is a single bare
            // primitive read directly from the parcel and stored into o000oOoO on a new instance.
            7 -> {
                val readByte = parcel.readByte()
                val observableByte =
                    ObservableByte()
                observableByte.o000oOoO =
                    readByte
                observableByte
            }
            8 -> {
                val readDouble = parcel.readDouble()
                val observableDouble =
                    ObservableDouble()
                observableDouble.o000oOoO =
                    readDouble
                observableDouble
            }
            9 -> {
                val readInt = parcel.readInt()
                val observableInt =
                    ObservableInt()
                observableInt.o000oOoO =
                    readInt
                observableInt
            }
            10 -> {
                // The short travels as a full int and is narrowed here, keeping the low 16 bits.
                // For example, 70000 becomes 4464 and 40000 becomes -25536.
                val readShort = parcel.readInt().toShort()
                val observableShort =
                    ObservableShort()
                observableShort.o000oOoO =
                    readShort
                observableShort
            }
            // Builds a ClientIdentity. Id 1 is uid and id 2 the package name. If absent, uid is 0
            // and packageName null, and the constructor takes them in id order.
            11 -> {
                val validateObjectHeader2 = ParcelReader.readObjectHeader(parcel)
                var packageName: String? = null
                var uid = 0
                while (parcel.dataPosition() < validateObjectHeader2) {
                    val readHeader2 = parcel.readInt()
                    when (readHeader2 and 0xFFFF) {
                        1 -> {
                            uid = ParcelReader.readInt(parcel, readHeader2)
                        }
                        2 -> {
                            packageName = ParcelReader.readString(parcel, readHeader2)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader2)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader2)
                ClientIdentity(uid, packageName)
            }
            // Builds a TelemetryData from a version int under id 1 and a list of MethodInvocation
            // under id 2, each element decoded by MethodInvocation.CREATOR. Without id 2 the list
            // is null.
            12 -> {
                val validateObjectHeader3 = ParcelReader.readObjectHeader(parcel)
                var invocations: List<MethodInvocation>? = null
                var telemetryVersion = 0
                while (parcel.dataPosition() < validateObjectHeader3) {
                    val readHeader3 = parcel.readInt()
                    when (readHeader3 and 0xFFFF) {
                        1 -> {
                            telemetryVersion = ParcelReader.readInt(parcel, readHeader3)
                        }
                        2 -> {
                            invocations = ParcelReader.readTypedList(
                                parcel,
                                readHeader3,
                                MethodInvocation.CREATOR
                            )
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader3)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader3)
                TelemetryData(telemetryVersion, invocations)
            }
            // Builds a MethodInvocation with nine fields. latencyMillis starts at -1 rather than
            // 0, so a parcel without id 9 yields -1. Every other missing number is 0 and every
            // missing string is null.
            13 -> {
                val validateObjectHeader4 = ParcelReader.readObjectHeader(parcel)
                var latencyMillis = -1
                var methodKey = 0
                var resultStatusCode = 0
                var connectionResultStatusCode = 0
                var serviceId = 0
                var callingModuleId: String? = null
                var callingEntryPoint: String? = null
                var startTimeMillis = 0L
                var endTimeMillis = 0L
                while (parcel.dataPosition() < validateObjectHeader4) {
                    val readHeader4 = parcel.readInt()
                    when (readHeader4 and 0xFFFF) {
                        1 -> {
                            methodKey = ParcelReader.readInt(parcel, readHeader4)
                        }
                        2 -> {
                            resultStatusCode = ParcelReader.readInt(parcel, readHeader4)
                        }
                        3 -> {
                            connectionResultStatusCode = ParcelReader.readInt(parcel, readHeader4)
                        }
                        4 -> {
                            // The two timestamps under ids 4 and 5 are longs read with readLong.
                            // All other numeric fields in this branch are ints.
                            startTimeMillis = ParcelReader.readLong(parcel, readHeader4)
                        }
                        5 -> {
                            endTimeMillis = ParcelReader.readLong(parcel, readHeader4)
                        }
                        6 -> {
                            callingModuleId = ParcelReader.readString(parcel, readHeader4)
                        }
                        7 -> {
                            callingEntryPoint = ParcelReader.readString(parcel, readHeader4)
                        }
                        8 -> {
                            serviceId = ParcelReader.readInt(parcel, readHeader4)
                        }
                        9 -> {
                            latencyMillis = ParcelReader.readInt(parcel, readHeader4)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader4)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader4)
                // The locals are declared in a different order, but the arguments follow ids 1 to
                // 9 exactly.
                MethodInvocation(
                    methodKey,
                    resultStatusCode,
                    connectionResultStatusCode,
                    startTimeMillis,
                    endTimeMillis,
                    callingModuleId,
                    callingEntryPoint,
                    serviceId,
                    latencyMillis
                )
            }
            // Builds a zay from five fields: an int under id 1, a binder under id 2, a nested
            // ConnectionResult under id 3, and two flags under ids 4 and 5. Any absent field stays
            // 0, null or false.
            14 -> {
                val validateObjectHeader15 = ParcelReader.readObjectHeader(parcel)
                var version = 0
                var failedBinderStartActivity = false
                var fromCrossClientAuth = false
                var binder: IBinder? = null
                var connectionResult: ConnectionResult? = null
                while (parcel.dataPosition() < validateObjectHeader15) {
                    val readHeader5 = parcel.readInt()
                    when (readHeader5 and 0xFFFF) {
                        1 -> {
                            version = ParcelReader.readInt(parcel, readHeader5)
                        }
                        2 -> {
                            // A binder is read through readBinder, not as a Parcelable, since
                            // IBinder objects are carried as references rather than as flattened
                            // data.
                            binder = ParcelReader.readBinder(parcel, readHeader5)
                        }
                        3 -> {
                            connectionResult = ParcelReader.readParcelable(
                                parcel,
                                readHeader5,
                                ConnectionResult.CREATOR
                            )
                        }
                        4 -> {
                            failedBinderStartActivity = ParcelReader.readBoolean(parcel, readHeader5)
                        }
                        5 -> {
                            fromCrossClientAuth = ParcelReader.readBoolean(parcel, readHeader5)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader5)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader15)
                // Arguments are passed in id order, 1 to 5.
                zay(
                    version,
                    binder,
                    connectionResult,
                    failedBinderStartActivity,
                    fromCrossClientAuth
                )
            }
            // Builds a zzai, which holds one int under id 1. Every other id is skipped, a repeated
            // id 1 keeps the last value, and with no id 1 the value is 0.
            15 -> {
                val validateObjectHeader5 = ParcelReader.readObjectHeader(parcel)
                var value = 0
                while (parcel.dataPosition() < validateObjectHeader5) {
                    val readHeader6 = parcel.readInt()
                    if ((readHeader6 and 0xFFFF) != 1) {
                        ParcelReader.skipUnknownField(parcel, readHeader6)
                    } else {
                        value = ParcelReader.readInt(parcel, readHeader6)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader5)
                zzai(value)
            }
            // Builds a zzj from four fields. A new zzj is created with no arguments, and the
            // decoded values are assigned to its fields only after ensureAtEnd. Absent fields
            // assign null or 0.
            16 -> {
                val validateObjectHeader6 = ParcelReader.readObjectHeader(parcel)
                var bundle: Bundle? = null
                var configuration: ConnectionTelemetryConfiguration? = null
                var code = 0
                var features: Array<Feature>? = null
                while (parcel.dataPosition() < validateObjectHeader6) {
                    val readHeader7 = parcel.readInt()
                    when (readHeader7 and 0xFFFF) {
                        1 -> {
                            bundle = ParcelReader.readBundle(parcel, readHeader7)
                        }
                        2 -> {
                            // Feature entries are decoded one by one with Feature.CREATOR into a
                            // typed array. Without id 2 the array stays null.
                            features = ParcelReader.readTypedArray(parcel, readHeader7, Feature.CREATOR)
                        }
                        3 -> {
                            code = ParcelReader.readInt(parcel, readHeader7)
                        }
                        4 -> {
                            configuration = ParcelReader.readParcelable(
                                parcel,
                                readHeader7,
                                ConnectionTelemetryConfiguration.CREATOR
                            )
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader7)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader6)
                val zzjVar = zzj()
                zzjVar.o000oOoO = bundle
                zzjVar.OoooOOO = features
                zzjVar.OoooOOo = code
                zzjVar.OoooOo0 = configuration
                zzjVar
            }
            // Builds a GetServiceRequest, the counterpart of writeServiceRequest below. Every id
            // written there, 1 to 8 and 10 to 15, has a case here. Id 9 is neither written nor
            // read, so it would fall to skipUnknownField.
            17 -> {
                val validateObjectHeader16 = ParcelReader.readObjectHeader(parcel)
                // Unlike the other branches, absent fields here do not all default to null. extras
                // starts as an empty Bundle, and scopes and defaultFeatures start from static
                // fields of GetServiceRequest.
                var extras: Bundle? = Bundle()
                var scopes: Array<Scope>? = GetServiceRequest.Ooooooo
                var defaultFeatures: Array<Feature>? = GetServiceRequest.o0OoOo0
                var packageName: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                var callingPackage: String? = null
                var version = 0
                var serviceId = 0
                var clientPkgVer = 0
                var useGmsCore = false
                var clientTargetFeatureLevel = 0
                var fromServer = false
                // apiFeatures starts with the value defaultFeatures holds before the loop. A
                // parcel that has id 10 but no id 11 therefore leaves apiFeatures at the static
                // starting value, not at the decoded id 10 array.
                var apiFeatures: Array<Feature>? = defaultFeatures
                while (parcel.dataPosition() < validateObjectHeader16) {
                    val readHeader8 = parcel.readInt()
                    when (readHeader8 and 0xFFFF) {
                        1 -> {
                            version = ParcelReader.readInt(parcel, readHeader8)
                        }
                        2 -> {
                            serviceId = ParcelReader.readInt(parcel, readHeader8)
                        }
                        3 -> {
                            clientPkgVer = ParcelReader.readInt(parcel, readHeader8)
                        }
                        4 -> {
                            packageName = ParcelReader.readString(parcel, readHeader8)
                        }
                        5 -> {
                            binder = ParcelReader.readBinder(parcel, readHeader8)
                        }
                        6 -> {
                            scopes = ParcelReader.readTypedArray(parcel, readHeader8, Scope.CREATOR)
                        }
                        7 -> {
                            // A present id 7 replaces the empty Bundle with whatever readBundle
                            // returns.
                            extras = ParcelReader.readBundle(parcel, readHeader8)
                        }
                        8 -> {
                            account = ParcelReader.readParcelable(parcel, readHeader8, Account.CREATOR)
                        }
                        10 -> {
                            defaultFeatures = ParcelReader.readTypedArray(parcel, readHeader8, Feature.CREATOR)
                        }
                        11 -> {
                            apiFeatures = ParcelReader.readTypedArray(parcel, readHeader8, Feature.CREATOR)
                        }
                        12 -> {
                            useGmsCore = ParcelReader.readBoolean(parcel, readHeader8)
                        }
                        13 -> {
                            clientTargetFeatureLevel = ParcelReader.readInt(parcel, readHeader8)
                        }
                        14 -> {
                            fromServer = ParcelReader.readBoolean(parcel, readHeader8)
                        }
                        15 -> {
                            callingPackage = ParcelReader.readString(parcel, readHeader8)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader8)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader16)
                // Arguments follow the id order, 1 through 15 without 9, which is also the order
                // writeServiceRequest emits.
                GetServiceRequest(
                    version,
                    serviceId,
                    clientPkgVer,
                    packageName,
                    binder,
                    scopes,
                    extras,
                    account,
                    defaultFeatures,
                    apiFeatures,
                    useGmsCore,
                    clientTargetFeatureLevel,
                    fromServer,
                    callingPackage
                )
            }
            // There is no object header. The data is an int count n, then an int array of n keys
            // and one of n values, paired by index. With n = 2, keys [3, 7] and values [10, 20]
            // give 3 to 10 and 7 to 20. A negative n makes IntArray throw before anything is put.
            18 -> {
                val parcelSparseIntArray = parcel.readInt()
                val parcelableSparseIntArray: SparseIntArray =
                    ParcelableSparseIntArray(
                        parcelSparseIntArray
                    )
                val readArray3 = IntArray(parcelSparseIntArray)
                val readArray4 = IntArray(parcelSparseIntArray)
                // The first array read is used as keys and the second as values, so swapping these
                // two calls would swap keys and values in the result.
                parcel.readIntArray(readArray3)
                parcel.readIntArray(readArray4)
                // put replaces an existing key, so a key repeated in the array keeps only the
                // value paired with its last occurrence.
                for (i in 0 until parcelSparseIntArray) {
                    parcelableSparseIntArray.put(readArray3[i], readArray4[i])
                }
                parcelableSparseIntArray
            }
            // Kinds 19 and 20 pass the parcel to the type's own Parcel constructor, as kinds 1 to
            // 4 and 6 do.
            19 -> {
                ParcelImpl(
                    parcel
                )
            }
            20 -> {
                ContextChain(
                    parcel
                )
            }
            // Builds an AccountChangeEvent with six fields. changeTime under id 2 is a long, and
            // the rest are ints and strings. The constructor takes them in id order 1 to 6, and
            // absent fields stay 0 or null.
            21 -> {
                val validateObjectHeader7 = ParcelReader.readObjectHeader(parcel)
                var accountName: String? = null
                var changeData: String? = null
                var eventVersion = 0
                var changeType = 0
                var eventIndex = 0
                var changeTime = 0L
                while (parcel.dataPosition() < validateObjectHeader7) {
                    val readHeader9 = parcel.readInt()
                    when (readHeader9 and 0xFFFF) {
                        1 -> {
                            eventVersion = ParcelReader.readInt(parcel, readHeader9)
                        }
                        2 -> {
                            changeTime = ParcelReader.readLong(parcel, readHeader9)
                        }
                        3 -> {
                            accountName = ParcelReader.readString(parcel, readHeader9)
                        }
                        4 -> {
                            changeType = ParcelReader.readInt(parcel, readHeader9)
                        }
                        5 -> {
                            eventIndex = ParcelReader.readInt(parcel, readHeader9)
                        }
                        6 -> {
                            changeData = ParcelReader.readString(parcel, readHeader9)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader9)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader7)
                AccountChangeEvent(eventVersion, changeTime, accountName, changeType, eventIndex, changeData)
            }
            // Builds an AccountChangeEventsResponse from a version int and a list of
            // AccountChangeEvent, each element decoded by AccountChangeEvent.CREATOR. Without id 2
            // the list is null, not empty.
            22 -> {
                val validateObjectHeader8 = ParcelReader.readObjectHeader(parcel)
                var events: List<AccountChangeEvent>? = null
                var responseVersion = 0
                while (parcel.dataPosition() < validateObjectHeader8) {
                    val readHeader10 = parcel.readInt()
                    when (readHeader10 and 0xFFFF) {
                        1 -> {
                            responseVersion = ParcelReader.readInt(parcel, readHeader10)
                        }
                        2 -> {
                            events = ParcelReader.readTypedList(
                                parcel,
                                readHeader10,
                                AccountChangeEvent.CREATOR
                            )
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader10)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader8)
                AccountChangeEventsResponse(responseVersion, events)
            }
            // Builds an AuthorizationRequest with ten fields. The four booleans default to false
            // and the other six to null. The constructor takes them in id order 1 to 10.
            23 -> {
                val validateObjectHeader9 = ParcelReader.readObjectHeader(parcel)
                var serverAuthCodeRequested = false
                var forceCodeForRefreshToken = false
                var idTokenRequested = false
                var offlineAccess = false
                var requestedScopes: List<Scope>? = null
                var serverClientId: String? = null
                var account: Account? = null
                var hostedDomain: String? = null
                var sessionId: String? = null
                var resourceParameters: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader9) {
                    val readHeader11 = parcel.readInt()
                    when (readHeader11 and 0xFFFF) {
                        1 -> {
                            // requestedScopes is a typed list decoded with Scope.CREATOR, unlike
                            // kind 17, which reads scopes as a typed array.
                            requestedScopes = ParcelReader.readTypedList(parcel, readHeader11, Scope.CREATOR)
                        }
                        2 -> {
                            serverClientId = ParcelReader.readString(parcel, readHeader11)
                        }
                        3 -> {
                            serverAuthCodeRequested = ParcelReader.readBoolean(parcel, readHeader11)
                        }
                        4 -> {
                            forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, readHeader11)
                        }
                        5 -> {
                            account = ParcelReader.readParcelable(parcel, readHeader11, Account.CREATOR)
                        }
                        6 -> {
                            hostedDomain = ParcelReader.readString(parcel, readHeader11)
                        }
                        7 -> {
                            sessionId = ParcelReader.readString(parcel, readHeader11)
                        }
                        8 -> {
                            idTokenRequested = ParcelReader.readBoolean(parcel, readHeader11)
                        }
                        9 -> {
                            resourceParameters = ParcelReader.readBundle(parcel, readHeader11)
                        }
                        10 -> {
                            offlineAccess = ParcelReader.readBoolean(parcel, readHeader11)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader11)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader9)
                AuthorizationRequest(
                    requestedScopes,
                    serverClientId,
                    serverAuthCodeRequested,
                    forceCodeForRefreshToken,
                    account,
                    hostedDomain,
                    sessionId,
                    idTokenRequested,
                    resourceParameters,
                    offlineAccess
                )
            }
            // Builds a BeginSignInResult, which carries one PendingIntent under id 1. Every other
            // id is skipped, and without id 1 the result holds null.
            24 -> {
                val validateObjectHeader10 = ParcelReader.readObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < validateObjectHeader10) {
                    val readHeader12 = parcel.readInt()
                    if ((readHeader12 and 0xFFFF) != 1) {
                        ParcelReader.skipUnknownField(parcel, readHeader12)
                    } else {
                        pendingIntent = ParcelReader.readParcelable(parcel, readHeader12, PendingIntent.CREATOR)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader10)
                BeginSignInResult(pendingIntent)
            }
            // Builds a ClearTokenRequest from two strings, token under id 1 and sessionId under id
            // 2. Both are null when absent.
            25 -> {
                val validateObjectHeader11 = ParcelReader.readObjectHeader(parcel)
                var token: String? = null
                var sessionId: String? = null
                while (parcel.dataPosition() < validateObjectHeader11) {
                    val readHeader13 = parcel.readInt()
                    when (readHeader13 and 0xFFFF) {
                        1 -> {
                            token = ParcelReader.readString(parcel, readHeader13)
                        }
                        2 -> {
                            sessionId = ParcelReader.readString(parcel, readHeader13)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader13)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader11)
                ClearTokenRequest(token, sessionId)
            }
            // Builds a GetSignInIntentRequest with seven fields, passed in id order. The claims
            // list under id 7 is decoded with Claim.CREATOR. When absent, theme stays 0 and
            // requestPhoneNumber stays false.
            26 -> {
                val validateObjectHeader12 = ParcelReader.readObjectHeader(parcel)
                var clientId: String? = null
                var hostedDomain: String? = null
                var sessionId: String? = null
                var nonce: String? = null
                var claims: List<Claim>? = null
                var requestPhoneNumber = false
                var theme = 0
                while (parcel.dataPosition() < validateObjectHeader12) {
                    val readHeader14 = parcel.readInt()
                    when (readHeader14 and 0xFFFF) {
                        1 -> {
                            clientId = ParcelReader.readString(parcel, readHeader14)
                        }
                        2 -> {
                            hostedDomain = ParcelReader.readString(parcel, readHeader14)
                        }
                        3 -> {
                            sessionId = ParcelReader.readString(parcel, readHeader14)
                        }
                        4 -> {
                            nonce = ParcelReader.readString(parcel, readHeader14)
                        }
                        5 -> {
                            requestPhoneNumber = ParcelReader.readBoolean(parcel, readHeader14)
                        }
                        6 -> {
                            theme = ParcelReader.readInt(parcel, readHeader14)
                        }
                        7 -> {
                            claims = ParcelReader.readTypedList(parcel, readHeader14, Claim.CREATOR)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader14)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader12)
                GetSignInIntentRequest(
                    clientId,
                    hostedDomain,
                    sessionId,
                    nonce,
                    requestPhoneNumber,
                    theme,
                    claims
                )
            }
            // Builds a SaveAccountLinkingTokenRequest with six fields. The constructor takes them
            // in id order, so theme, id 6, comes last even though it is declared first.
            27 -> {
                val validateObjectHeader13 = ParcelReader.readObjectHeader(parcel)
                var theme = 0
                var pendingIntent: PendingIntent? = null
                var serviceId: String? = null
                var tokenType: String? = null
                var scopes: List<String>? = null
                var sessionId: String? = null
                while (parcel.dataPosition() < validateObjectHeader13) {
                    val readHeader15 = parcel.readInt()
                    when (readHeader15 and 0xFFFF) {
                        1 -> {
                            pendingIntent = ParcelReader.readParcelable(parcel, readHeader15, PendingIntent.CREATOR)
                        }
                        2 -> {
                            serviceId = ParcelReader.readString(parcel, readHeader15)
                        }
                        3 -> {
                            tokenType = ParcelReader.readString(parcel, readHeader15)
                        }
                        4 -> {
                            // scopes is a list of plain strings read with readStringList, not a
                            // typed list of Scope objects as in kinds 17 and 23.
                            scopes = ParcelReader.readStringList(parcel, readHeader15)
                        }
                        5 -> {
                            sessionId = ParcelReader.readString(parcel, readHeader15)
                        }
                        6 -> {
                            theme = ParcelReader.readInt(parcel, readHeader15)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader15)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader13)
                SaveAccountLinkingTokenRequest(
                    pendingIntent,
                    serviceId,
                    tokenType,
                    scopes,
                    sessionId,
                    theme
                )
            }
            // Builds a SavePasswordRequest from three fields: a nested SignInPassword, a session
            // id string and an int preference, passed in id order.
            28 -> {
                val validateObjectHeader14 = ParcelReader.readObjectHeader(parcel)
                var backgroundVerificationPreference = 0
                var signInPassword: SignInPassword? = null
                var sessionId: String? = null
                while (parcel.dataPosition() < validateObjectHeader14) {
                    val readHeader16 = parcel.readInt()
                    when (readHeader16 and 0xFFFF) {
                        1 -> {
                            signInPassword = ParcelReader.readParcelable(parcel, readHeader16, SignInPassword.CREATOR)
                        }
                        2 -> {
                            sessionId = ParcelReader.readString(parcel, readHeader16)
                        }
                        3 -> {
                            backgroundVerificationPreference = ParcelReader.readInt(parcel, readHeader16)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader16)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader14)
                SavePasswordRequest(
                    signInPassword,
                    sessionId,
                    backgroundVerificationPreference
                )
            }
            else -> {
                // Any kind other than 0 to 28, including negative ones, decodes a
                // SignInCredential. Its nine fields are strings, apart from a Uri under id 5 and a
                // nested PublicKeyCredential under id 9. All nine default to null.
                val validateObjectHeader17 = ParcelReader.readObjectHeader(parcel)
                var id: String? = null
                var displayName: String? = null
                var givenName: String? = null
                var familyName: String? = null
                var profilePictureUri: Uri? = null
                var GoogleIdToken: String? = null
                var devicePublicKey: String? = null
                var phoneNumber: String? = null
                var publicKeyCredential: PublicKeyCredential? = null
                while (parcel.dataPosition() < validateObjectHeader17) {
                    val readHeader17 = parcel.readInt()
                    when (readHeader17 and 0xFFFF) {
                        1 -> {
                            id = ParcelReader.readString(parcel, readHeader17)
                        }
                        2 -> {
                            displayName = ParcelReader.readString(parcel, readHeader17)
                        }
                        3 -> {
                            givenName = ParcelReader.readString(parcel, readHeader17)
                        }
                        4 -> {
                            familyName = ParcelReader.readString(parcel, readHeader17)
                        }
                        5 -> {
                            profilePictureUri = ParcelReader.readParcelable(parcel, readHeader17, Uri.CREATOR)
                        }
                        6 -> {
                            GoogleIdToken = ParcelReader.readString(parcel, readHeader17)
                        }
                        7 -> {
                            devicePublicKey = ParcelReader.readString(parcel, readHeader17)
                        }
                        8 -> {
                            phoneNumber = ParcelReader.readString(parcel, readHeader17)
                        }
                        9 -> {
                            publicKeyCredential = ParcelReader.readParcelable(
                                parcel,
                                readHeader17,
                                PublicKeyCredential.CREATOR
                            )
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, readHeader17)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader17)
                // Arguments follow ids 1 to 9 in order.
                SignInCredential(
                    id,
                    displayName,
                    givenName,
                    familyName,
                    profilePictureUri,
                    GoogleIdToken,
                    devicePublicKey,
                    phoneNumber,
                    publicKeyCredential
                )
            }
        }
    }

    /**
     * Returns an array of i nulls whose element type is the one createFromParcel builds for the
     * same kind. The else branch again covers every kind outside 0 to 28. A negative i makes
     * arrayOfNulls throw.
     */
    override fun newArray(i: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PolygonOptions>(i)
            1 -> arrayOfNulls<ActivityResult>(i)
            2 -> arrayOfNulls<MediaItem>(i)
            3 -> arrayOfNulls<MediaMetadataCompat>(i)
            4 -> arrayOfNulls<QueueItem>(i)
            5 -> arrayOfNulls<Token>(i)
            6 -> arrayOfNulls<PlaybackStateCompat>(i)
            7 -> arrayOfNulls<ObservableByte>(i)
            8 -> arrayOfNulls<ObservableDouble>(i)
            9 -> arrayOfNulls<ObservableInt>(i)
            10 -> arrayOfNulls<ObservableShort>(i)
            11 -> arrayOfNulls<ClientIdentity>(i)
            12 -> arrayOfNulls<TelemetryData>(i)
            13 -> arrayOfNulls<MethodInvocation>(i)
            14 -> arrayOfNulls<zay>(i)
            15 -> arrayOfNulls<zzai>(i)
            16 -> arrayOfNulls<zzj>(i)
            17 -> arrayOfNulls<GetServiceRequest>(i)
            18 -> arrayOfNulls<ParcelableSparseIntArray>(i)
            19 -> arrayOfNulls<ParcelImpl>(i)
            20 -> arrayOfNulls<ContextChain>(i)
            21 -> arrayOfNulls<AccountChangeEvent>(i)
            22 -> arrayOfNulls<AccountChangeEventsResponse>(i)
            23 -> arrayOfNulls<AuthorizationRequest>(i)
            24 -> arrayOfNulls<BeginSignInResult>(i)
            25 -> arrayOfNulls<ClearTokenRequest>(i)
            26 -> arrayOfNulls<GetSignInIntentRequest>(i)
            27 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(i)
            28 -> arrayOfNulls<SavePasswordRequest>(i)
            else -> arrayOfNulls<SignInCredential>(i)
        }
    }

    companion object {
        /**
         * Writes a GetServiceRequest in the layout kind 17 reads: an object header, then each
         * field as a header plus payload, then finishObjectHeader with the position
         * writeObjectHeader returned. Fields 1 to 8 and 10 to 15 are written in id order, and id 9
         * is never written. flags is passed on only to the nested Parcelable and Parcelable array
         * writes.
         */
        @JvmStatic fun writeServiceRequest(gr: GetServiceRequest, parcel: Parcel, flags: Int) {
            val begin = ParcelWriter.writeObjectHeader(parcel, 20293)
            val version = gr.o000oOoO
            // Fixed-width fields are written in two steps: writeHeader with the id and a size of 4
            // bytes, then the int itself. The size given must match what writeInt emits, or the
            // reader's position would drift.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(version)
            val serviceId = gr.OoooOOO
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(serviceId)
            val clientPkgVer = gr.OoooOOo
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(clientPkgVer)
            // The string, binder, array, bundle and parcelable writers take the field id as an
            // argument, so no separate writeHeader call comes before them.
            ParcelWriter.writeString(parcel, 4, gr.OoooOo0, false)
            ParcelWriter.writeBinder(parcel, 5, gr.OoooOoO)
            ParcelWriter.writeParcelableArray(parcel, 6, gr.OoooOoo, flags)
            ParcelWriter.writeBundle(parcel, 7, gr.Ooooo00)
            ParcelWriter.writeParcelable(parcel, 8, gr.Ooooo0o, flags, false)
            ParcelWriter.writeParcelableArray(parcel, 10, gr.OooooO0, flags)
            ParcelWriter.writeParcelableArray(parcel, 11, gr.OooooOO, flags)
            // Booleans travel as an int, 1 or 0, under a 4-byte header. On the read side they are
            // matched by readBoolean for ids 12 and 14.
            val useGmsCore = gr.OooooOo
            ParcelWriter.writeHeader(parcel, 12, 4)
            parcel.writeInt(if (useGmsCore) 1 else 0)
            val clientTargetFeatureLevel = gr.Oooooo0
            ParcelWriter.writeHeader(parcel, 13, 4)
            parcel.writeInt(clientTargetFeatureLevel)
            val fromServer = gr.Oooooo
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (fromServer) 1 else 0)
            ParcelWriter.writeString(parcel, 15, gr.OoooooO, false)
            // This must come last. It closes the object opened at begin, and any field written
            // after it would fall outside the end bound that readObjectHeader gives the kind 17
            // loop.
            ParcelWriter.finishObjectHeader(parcel, begin)
        }
    }
}
