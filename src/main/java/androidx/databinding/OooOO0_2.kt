/*
 * Rebuilds objects from a Parcel and allocates typed arrays for them. The integer passed to the
 * constructor picks one of twenty-nine cases in both createFromParcel and newArray. Low ids read
 * values straight from the parcel in a fixed order, or hand off to another creator or constructor.
 * Most higher ids read a tagged layout through ParcelReader: a header gives an end offset, and
 * each field header is dispatched by its low 16 bits until that offset is reached. Any id outside
 * 0 to 28 falls to the last branch of both switches, so the two must keep the same numbering.
 */
package androidx.databinding

import android.accounts.Account
import android.app.PendingIntent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.OooO00o_2
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.os.ResultReceiver
import android.util.SparseBooleanArray

import androidx.activity.result.IntentSenderRequest

import androidx.databinding.RemoteCallback
import androidx.databinding.RemoteCallbackProxy
import callback.RemoteCallbackStub

import com.darsh.multipleimageselect.models.Image
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Claim
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.RevokeAccessRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.zaaa
import com.google.android.gms.common.internal.zab
import com.google.android.gms.common.internal.zaw
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.firebase.messaging.RemoteMessage

import app.encoding.ParcelReader

/**
 * Parcelable creator shared by several types; the id given at construction selects
 * which type is read from or allocated for a parcel.
 */
class OooOO0_2(@JvmField val OooO00o: Int) : Parcelable.Creator<Any> {
   /**
    * Builds the object for the configured id. The parcel must be positioned at data written in
    * that id's layout, because each branch reads from the current position and leaves it after
    * what it consumed. Branch 3 yields null when the framework MediaDescription creator does.
    * Tagged branches still return an object when fields are absent, using the defaults set before
    * their loops.
    */
   override fun createFromParcel(parcel: Parcel): Any? {
      // Each branch, the else branch included, assigns this exactly once, which Kotlin's
      // definite-assignment check requires before the return.
      val result: Any?
      when (OooO00o) {
         0 -> {
            // The nested parcelable is resolved with this class's class loader, so a type from the
            // app's own loader can be found, and is then wrapped.
            val parcelable = parcel.readParcelable<Parcelable>(OooOO0_2::class.java.classLoader)
            result = ObservableParcelable(parcelable)
         }
         1 -> {
            // The receiver is built empty, and only its mReceiver is filled from the binder. If
            // the parcel holds a null binder, mReceiver stays null.
            val receiver = ResultReceiver()
            val binder = parcel.readStrongBinder()
            // read only so that the stub class gets initialized
            val transactionCode = RemoteCallbackStub.TRANSACTION_CODE
            var callback: RemoteCallback? = null
            if (binder != null) {
               // queryLocalInterface returns the in-process object when the binder belongs to this
               // process, and it is then used directly. Otherwise a proxy is created and pointed
               // at the binder, so calls cross the process boundary.
               val local = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR)
               if (local != null && local is RemoteCallback) {
                  callback = local
               } else {
                  val proxy = RemoteCallbackProxy()
                  callback = proxy
                  proxy.binder = binder
               }
            }
            receiver.mReceiver = callback
            result = receiver
         }
         2 -> {
            // The whole read is delegated to IntentSenderRequest's own creator, so the layout is
            // whatever that creator expects.
            result = IntentSenderRequest.CREATOR.createFromParcel(parcel)
         }
         3 -> {
            // The framework creator reads the description first, and all compat fields are then
            // copied from it. If it returns null, compat stays null and null is returned.
            val frameworkDescription = MediaDescription.CREATOR.createFromParcel(parcel)
            var compat: MediaDescriptionCompat? = null
            if (frameworkDescription != null) {
               val mediaId = frameworkDescription.mediaId
               val title = frameworkDescription.title
               val subtitle = frameworkDescription.subtitle
               val descriptionText = frameworkDescription.description
               val iconBitmap = frameworkDescription.iconBitmap
               val iconUri = frameworkDescription.iconUri
               var extras = frameworkDescription.extras
               var mediaUri: Uri? = null
               if (extras != null) {
                  // The extras bundle gets a class loader before anything is read from it, so
                  // getParcelable can resolve the stored value.
                  extras.classLoader = OooO00o_2::class.java.classLoader
                  mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                  // the media uri travelled inside the extras; take it and the marker keys back out
                  if (mediaUri != null) {
                     // Example: extras holding only the MEDIA_URI and NULL_BUNDLE_FLAG keys, size
                     // 2, become null, because they carried nothing else. Extras holding MEDIA_URI
                     // plus one other key lose both marker keys and keep the other one. When no
                     // MEDIA_URI is present, the extras are left untouched.
                     if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        && extras.size() == 2
                     ) {
                        extras = null
                     } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                     }
                  }
               }
               // A uri found in the extras takes precedence; otherwise the framework object's own
               // mediaUri is used.
               val uri = if (mediaUri == null) frameworkDescription.mediaUri else mediaUri
               compat = MediaDescriptionCompat(
                  mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, uri
               )
               // The framework object that was just read is stored on the compat object alongside
               // the copied fields.
               compat.mDescriptionFwk = frameworkDescription
            }
            result = compat
         }
         4 -> {
            // The style int is read before the float value, so the writer must use the same order.
            val ratingStyle = parcel.readInt()
            val rating = parcel.readFloat()
            result = RatingCompat(ratingStyle, rating)
         }
         5 -> {
            val wrapper = MediaSessionCompat.ResultReceiverWrapper()
            // The framework ResultReceiver creator reads the payload, and the wrapper only holds
            // the result.
            wrapper.mResultReceiver = android.os.ResultReceiver.CREATOR.createFromParcel(parcel)
            result = wrapper
         }
         6 -> {
            // ParcelableVolumeInfo reads its own fields through its parcel constructor.
            result = ParcelableVolumeInfo(parcel)
         }
         7 -> {
            // Only the exact value 1 gives true. For example, 0 and 2 both give false.
            result = ObservableBoolean(parcel.readInt() == 1)
         }
         8 -> {
            // toChar keeps the low 16 bits of the int. For example, 65 becomes 'A'.
            result = ObservableChar(parcel.readInt().toChar())
         }
         9 -> {
            result = ObservableFloat(parcel.readFloat())
         }
         10 -> {
            result = ObservableLong(parcel.readLong())
         }
         11 -> {
            // readObjectHeader returns the offset where this object's data ends. The loop below
            // reads field headers until the read position reaches it, so fields can arrive in any
            // order.
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var uri: Uri? = null
            var width = 0
            var height = 0

            // Field ids 1 to 4 fill versionCode, uri, width and height. Any other id goes to
            // skipUnknownField rather than stopping the read. Missing fields keep their defaults,
            // 0 or null.
            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // toChar keeps only the low 16 bits of the header, and those bits select the field.
               // The full header is still passed to each reader call.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> uri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR) as Uri?
                  '\u0003' -> width = ParcelReader.readInt(parcel, header)
                  '\u0004' -> height = ParcelReader.readInt(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            // ensureAtEnd is given the same end offset that bounded the loop, after all fields
            // have been consumed.
            ParcelReader.ensureAtEnd(parcel, end)
            result = WebImage(versionCode, uri, width, height)
         }
         12 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var firstValue = 0
            var secondValue = 0
            var scopes: Array<Scope>? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Ids 1 to 3 are ints, and id 4 is a Scope array built through Scope.CREATOR.
               // Unknown ids are skipped.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> firstValue = ParcelReader.readInt(parcel, header)
                  '\u0003' -> secondValue = ParcelReader.readInt(parcel, header)
                  '\u0004' -> scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The arguments follow field-id order: version, the two ints, then the scopes, which
            // stay null if field 4 is absent.
            result = zaaa(versionCode, firstValue, secondValue, scopes)
         }
         13 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var intValue = 0
            var flag = false
            var text: String? = null
            var longValue = 0L

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Here the field ids do not follow constructor order. Text is id 2, the long is id
               // 3, the int is id 4 and the flag is id 5, while the constructor takes int, long,
               // text, flag. Each value is matched by variable, not by position.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> text = ParcelReader.createString(parcel, header)
                  '\u0003' -> longValue = ParcelReader.readLong(parcel, header)
                  '\u0004' -> intValue = ParcelReader.readInt(parcel, header)
                  '\u0005' -> flag = ParcelReader.readBoolean(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // Absent fields reach the constructor as 0, 0L, null or false.
            result = zab(versionCode, intValue, longValue, text, flag)
         }
         14 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var account: Account? = null
            var intValue = 0
            var signInAccount: GoogleSignInAccount? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Id 2 is an Account and id 4 a GoogleSignInAccount, each read through its own
               // CREATOR. Both stay null when missing.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                  '\u0003' -> intValue = ParcelReader.readInt(parcel, header)
                  '\u0004' -> signInAccount = ParcelReader.createParcelable(
                     parcel, header, GoogleSignInAccount.CREATOR
                  ) as GoogleSignInAccount?
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The arguments are in field-id order: version, account, int, sign-in account.
            result = zaw(versionCode, account, intValue, signInAccount)
         }
         15 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var firstValue = 0
            var secondValue = 0
            var firstFlag = false
            var secondFlag = false

            // Both flags default to false and both ints to 0 when their fields are absent.
            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Both flags come before the two ints on the wire, as in the constructor.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> firstFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0003' -> secondFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0004' -> firstValue = ParcelReader.readInt(parcel, header)
                  '\u0005' -> secondValue = ParcelReader.readInt(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            result = RootTelemetryConfiguration(versionCode, firstFlag, secondFlag, firstValue, secondValue)
         }
         16 -> {
            result = BinderWrapper(parcel)
         }
         17 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var firstFlag = false
            var secondFlag = false
            var intValue = 0
            var rootConfiguration: RootTelemetryConfiguration? = null
            var firstIds: IntArray? = null
            var secondIds: IntArray? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Id 1 holds a nested RootTelemetryConfiguration, read through its CREATOR, which
               // is the object branch 15 builds.
               when (header.toChar()) {
                  '\u0001' -> rootConfiguration = ParcelReader.createParcelable(
                     parcel, header, RootTelemetryConfiguration.CREATOR
                  ) as RootTelemetryConfiguration?
                  '\u0002' -> firstFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0003' -> secondFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0004' -> firstIds = ParcelReader.createIntArray(parcel, header)
                  '\u0005' -> intValue = ParcelReader.readInt(parcel, header)
                  '\u0006' -> secondIds = ParcelReader.createIntArray(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // Either int array stays null when its field is absent. Field 5, the int, sits between
            // the two arrays, matching the constructor.
            result = ConnectionTelemetryConfiguration(
               rootConfiguration, firstFlag, secondFlag, firstIds, intValue, secondIds
            )
         }
         18 -> {
            // The count written first sizes both arrays, which are then filled in place, keys
            // before values. For example, a count of 2 with keys [3, 7] and values [true, false]
            // gives put(3, true) and put(7, false).
            val size = parcel.readInt()
            val array: SparseBooleanArray = ParcelableSparseBooleanArray(size)
            val keys = IntArray(size)
            val values = BooleanArray(size)
            parcel.readIntArray(keys)
            parcel.readBooleanArray(values)

            // Entries are put in parcel order, so a repeated key keeps the value of its last
            // occurrence.
            for (index in 0 until size) {
               array.put(keys[index], values[index])
            }

            result = array
         }
         19 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var bundle: Bundle? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Only field id 2 is read, as a Bundle. Every other id is skipped, and a missing
               // field leaves bundle null.
               if (header.toChar() != '\u0002') {
                  ParcelReader.skipUnknownField(parcel, header)
               } else {
                  bundle = ParcelReader.createBundle(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // RemoteMessage receives the bundle as read, which is null if field 2 never appeared.
            result = RemoteMessage(bundle)
         }
         20 -> {
            val image = Image()
            // One long and then two strings are read in this order into the Image fields, so the
            // writer must match it exactly.
            image.o000oOoO = parcel.readLong()
            image.OoooOOO = parcel.readString()
            image.OoooOOo = parcel.readString()
            result = image
         }
         21 -> {
            val entry = Entry()
            entry.o000oOoO = 0.0F
            entry.OoooOOO = null
            entry.OoooOOo = 0.0F
            // Two floats are read, the first into OoooOOo and the second into o000oOoO.
            entry.OoooOOo = parcel.readFloat()
            entry.o000oOoO = parcel.readFloat()
            // A flag int comes next. Only the value 1 means a parcelable follows. Any other value
            // leaves OoooOOO null and reads nothing more.
            if (parcel.readInt() == 1) {
               entry.OoooOOO = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
            }

            result = entry
         }
         22 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var intValue = 0
            var account: Account? = null
            var name: String? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Id 2 is the int, id 3 the name string and id 4 the Account. Unknown ids are
               // skipped.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> intValue = ParcelReader.readInt(parcel, header)
                  '\u0003' -> name = ParcelReader.createString(parcel, header)
                  '\u0004' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The arguments follow field-id order: version, int, name, account.
            result = AccountChangeEventsRequest(versionCode, intValue, name, account)
         }
         23 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var versionCode = 0
            var firstFlag = false
            var secondFlag = false
            var firstText: String? = null
            // This is a nullable Long, so a missing field 3 stays null instead of becoming 0,
            // unlike the int fields.
            var longValue: Long? = null
            var stringList: ArrayList<String>? = null
            var secondText: String? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Ids 2 and 7 are strings, 3 the optional long, 4 and 5 booleans, and 6 a string
               // list.
               when (header.toChar()) {
                  '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                  '\u0002' -> firstText = ParcelReader.createString(parcel, header)
                  '\u0003' -> longValue = ParcelReader.readLongObject(parcel, header)
                  '\u0004' -> firstFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0005' -> secondFlag = ParcelReader.readBoolean(parcel, header)
                  '\u0006' -> stringList = ParcelReader.createStringList(parcel, header)
                  '\u0007' -> secondText = ParcelReader.createString(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The arguments follow field ids 1 to 7 in order.
            result = TokenData(versionCode, firstText, longValue, firstFlag, secondFlag, stringList, secondText)
         }
         24 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var firstText: String? = null
            var secondText: String? = null
            var thirdText: String? = null
            var stringList: ArrayList<String>? = null
            var signInAccount: GoogleSignInAccount? = null
            var pendingIntent: PendingIntent? = null

            // All six fields are nullable and stay null when absent. This object has no version
            // field.
            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               when (header.toChar()) {
                  '\u0001' -> firstText = ParcelReader.createString(parcel, header)
                  '\u0002' -> secondText = ParcelReader.createString(parcel, header)
                  '\u0003' -> thirdText = ParcelReader.createString(parcel, header)
                  '\u0004' -> stringList = ParcelReader.createStringList(parcel, header)
                  '\u0005' -> signInAccount = ParcelReader.createParcelable(
                     parcel, header, GoogleSignInAccount.CREATOR
                  ) as GoogleSignInAccount?
                  '\u0006' -> pendingIntent = ParcelReader.createParcelable(
                     parcel, header, PendingIntent.CREATOR
                  ) as PendingIntent?
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The arguments follow field ids 1 to 6 in order.
            result = AuthorizationResult(firstText, secondText, thirdText, stringList, signInAccount, pendingIntent)
         }
         25 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var text: String? = null
            var flag = false

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               when (header.toChar()) {
                  '\u0001' -> text = ParcelReader.createString(parcel, header)
                  '\u0002' -> flag = ParcelReader.readBoolean(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // Without field 1 the text is null, and without field 2 the flag is false.
            result = Claim(text, flag)
         }
         26 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var value = 0

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Only field id 1 is read. Its absence gives 0 to the constructor.
               if (header.toChar() != '\u0001') {
                  ParcelReader.skipUnknownField(parcel, header)
               } else {
                  value = ParcelReader.readInt(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            result = GetPhoneNumberHintIntentRequest(value)
         }
         27 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var scopes: ArrayList<Scope>? = null
            var account: Account? = null
            var text: String? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Id 1 is a Scope list built through Scope.CREATOR, id 2 an Account and id 3 a
               // string.
               when (header.toChar()) {
                  '\u0001' -> scopes = ParcelReader.createTypedArrayList(parcel, header, Scope.CREATOR)
                  '\u0002' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                  '\u0003' -> text = ParcelReader.createString(parcel, header)
                  else -> ParcelReader.skipUnknownField(parcel, header)
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // Each of the three arguments stays null if its field is missing.
            result = RevokeAccessRequest(scopes, account, text)
         }
         28 -> {
            val end = ParcelReader.readObjectHeader(parcel)
            var pendingIntent: PendingIntent? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               // Only field id 1, a PendingIntent, is read. Other ids are skipped.
               if (header.toChar() != '\u0001') {
                  ParcelReader.skipUnknownField(parcel, header)
               } else {
                  pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The PendingIntent is null when field 1 is absent.
            result = SaveAccountLinkingTokenResult(pendingIntent)
         }
         else -> {
            // This branch catches every id not listed above, for example 29 or -1. It reads a
            // single PendingIntent field exactly as branch 28 does.
            val end = ParcelReader.readObjectHeader(parcel)
            var pendingIntent: PendingIntent? = null

            while (parcel.dataPosition() < end) {
               val header = parcel.readInt()
               if (header.toChar() != '\u0001') {
                  ParcelReader.skipUnknownField(parcel, header)
               } else {
                  pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
               }
            }

            ParcelReader.ensureAtEnd(parcel, end)
            // The same layout as branch 28 produces a different result type here.
            result = SavePasswordResult(pendingIntent)
         }
      }

      // The object returned has the concrete type chosen by the id, though the declared type is
      // Any.
      return result
   }

   /**
    * Allocates an array of nulls whose element type matches what createFromParcel returns for the
    * same id. For example, id 11 with size 3 gives an array of three null WebImage slots. The
    * return type is covariant, so each typed array can be returned as Array of Any.
    */
   override fun newArray(size: Int): Array<out Any?> {
      val array: Array<out Any?>
      // The ids must line up with createFromParcel. As there, any id outside 0 to 28 falls to the
      // else branch and gets a SavePasswordResult array.
      when (OooO00o) {
         0 -> array = arrayOfNulls<ObservableParcelable<*>>(size)
         1 -> array = arrayOfNulls<ResultReceiver>(size)
         2 -> array = arrayOfNulls<IntentSenderRequest>(size)
         3 -> array = arrayOfNulls<MediaDescriptionCompat>(size)
         4 -> array = arrayOfNulls<RatingCompat>(size)
         5 -> array = arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
         6 -> array = arrayOfNulls<ParcelableVolumeInfo>(size)
         7 -> array = arrayOfNulls<ObservableBoolean>(size)
         8 -> array = arrayOfNulls<ObservableChar>(size)
         9 -> array = arrayOfNulls<ObservableFloat>(size)
         10 -> array = arrayOfNulls<ObservableLong>(size)
         11 -> array = arrayOfNulls<WebImage>(size)
         12 -> array = arrayOfNulls<zaaa>(size)
         13 -> array = arrayOfNulls<zab>(size)
         14 -> array = arrayOfNulls<zaw>(size)
         15 -> array = arrayOfNulls<RootTelemetryConfiguration>(size)
         16 -> array = arrayOfNulls<BinderWrapper>(size)
         17 -> array = arrayOfNulls<ConnectionTelemetryConfiguration>(size)
         // Branch 18 builds a ParcelableSparseBooleanArray, so that type is used here rather than
         // the plain SparseBooleanArray declared on the local in branch 18.
         18 -> array = arrayOfNulls<ParcelableSparseBooleanArray>(size)
         19 -> array = arrayOfNulls<RemoteMessage>(size)
         20 -> array = arrayOfNulls<Image>(size)
         21 -> array = arrayOfNulls<Entry>(size)
         22 -> array = arrayOfNulls<AccountChangeEventsRequest>(size)
         23 -> array = arrayOfNulls<TokenData>(size)
         24 -> array = arrayOfNulls<AuthorizationResult>(size)
         25 -> array = arrayOfNulls<Claim>(size)
         26 -> array = arrayOfNulls<GetPhoneNumberHintIntentRequest>(size)
         27 -> array = arrayOfNulls<RevokeAccessRequest>(size)
         28 -> array = arrayOfNulls<SaveAccountLinkingTokenResult>(size)
         else -> array = arrayOfNulls<SavePasswordResult>(size)
      }

      // Each slot starts as null, and the caller fills the array itself.
      return array
   }
}
