/*
 * Static helpers for settings code, marked @JvmStatic so Java can call them. They set values on
 * SettingItemInfo, give a RecyclerView a grid, build RequestParams, map name strings to integer
 * codes, and append text to a StringBuilder and pass its full content to FileLogger or
 * PreferenceStore. Many functions only forward to one of a few core helpers:
 * appendObjectAndLogWarn, appendValueAndLog, appendLogAndReset, appendSnNumAndLog and
 * createWithPairs. A change to one of those core helpers changes all of its aliases. The builder
 * helpers change the builder passed in, and those that return a builder hand back a new one for
 * the caller's next message.
 */
package app.callback11

import androidx.camera.camera2.internal.o00O0O_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.bean.CameraInfo

import com.fenrofen.sdk.http.RequestParams

import app.json.SafeJsonObject

import app.device.FileLogger
import app.device.PreferenceStore
import app.core.AiFeatureHelper

object SettingsHelper {

    /**
     * The value is unwrapped with !!, so a null throws NullPointerException before the list is
     * read. The item is changed before the index lookup, so it keeps the new value even when an
     * index outside the list throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> setValueAndGet(value: Int?, item: SettingItemInfo, list: ArrayList<T>, index: Int): T {
        item.setValue(value!!)
        return list[index]
    }
    @JvmStatic
    fun setGridSpanCount(recyclerView: RecyclerView, spanCount: Int) {
        // Each call replaces any existing layout manager with a new grid. The grid is vertical by
        // default, and GridLayoutManager rejects a span count below 1 with
        // IllegalArgumentException.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }
    /**
     * The end index is exclusive: "ab123cd" with start 2 and end 5 gives "123", then 123. Text
     * that is not a plain integer throws NumberFormatException, and an out-of-range index throws
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun parseIntRange(start: Int, end: Int, string: String): Int {
        return string.substring(start, end).toInt()
    }
    @JvmStatic
    fun createSettingItem(value: Int): SettingItemInfo {
        val item = SettingItemInfo()
        item.setValue(value)
        return item
    }
    /**
     * key2 goes to the RequestParams constructor, while key1 to value1 and key3 to value2 are put
     * in that order. Nullable values are passed through as they are.
     */
    @JvmStatic
    fun createWithPairs(key1: String, value1: String?, key2: Int, key3: String, value2: String?): RequestParams {
        UserRequestManager.getInstance()
        return RequestParams(key2).also {
            it.put(key1, value1)
            it.put(key3, value2)
        }
    }
    /**
     * The caller's map gains the entry, replacing any earlier value under that key. The returned
     * SafeJsonObject is new and has no link to the map.
     */
    @JvmStatic
    fun putAndCreateResult(map: HashMap<String, String>, key: String, value: String): SafeJsonObject {
        map[key] = value
        return SafeJsonObject()
    }
    /**
     * The pattern is compiled as a regular expression on every call. For example, ",\\s*" splits
     * "a, b,c" into a, b and c, and an empty input gives one empty string. An invalid pattern
     * throws PatternSyntaxException.
     */
    @JvmStatic
    fun splitByPattern(pattern: String, input: String): List<String> {
        return Regex(pattern).split(input)
    }
    // The same split as splitByPattern, under the name its callers use.
    @JvmStatic
    fun findAllMatches(pattern: String, input: String): List<String> = splitByPattern(pattern, input)

    // The app-wide custom-AI flag is AiFeatureHelper's; this name reads and writes it.
    @JvmStatic
    var customAiEnabled: Boolean
        get() = AiFeatureHelper.customAiEnabled
        set(value) {
            AiFeatureHelper.customAiEnabled = value
        }

    /**
     * Only tag, value and suffix reach the log, which is written at warning level as value
     * followed by suffix.
     */
    @JvmStatic
    fun checkAndLog(key1: String, key2: String, value: String, suffix: String, tag: String) {
        FileLogger.logWarn(tag, value + suffix)
    }
    /**
     * The caller's builder keeps the appended value and is logged whole, so earlier content
     * appears in the log too. The returned builder is new and starts with value2.
     */
    @JvmStatic
    fun appendAndReturnBuilder(builder: StringBuilder, value: String, tag: String, value2: String): StringBuilder {
        builder.append(value)
        FileLogger.logWarn(tag, builder.toString())
        return StringBuilder().also { it.append(value2) }
    }
    /**
     * The three strings are appended in order and the whole builder is logged. The caller gets a
     * new, empty builder.
     */
    @JvmStatic
    fun appendStringsLogAndReturnBuilder(
        builder: StringBuilder,
        value1: String,
        value2: String,
        value3: String,
        tag: String
    ): StringBuilder {
        builder.append(value1)
        builder.append(value2)
        builder.append(value3)
        FileLogger.logWarn(tag, builder.toString())
        return StringBuilder()
    }
    /**
     * The int is appended as decimal text. For example, a builder holding "count=" with 5, " of"
     * and " 9" logs "count=5 of 9".
     */
    @JvmStatic
    fun appendIntAndLog(builder: StringBuilder, value: Int, text1: String, text2: String, tag: String) {
        builder.append(value)
        builder.append(text1)
        builder.append(text2)
        FileLogger.logWarn(tag, builder.toString())
    }
    @JvmStatic
    fun appendStringAndLog(builder: StringBuilder, value1: String, value2: String, value3: String, tag: String) {
        builder.append(value1)
        builder.append(value2)
        builder.append(value3)
        FileLogger.logWarn(tag, builder.toString())
    }
    /**
     * The log call gets id as its first argument along with the three strings, and an empty
     * builder is returned.
     */
    @JvmStatic
    fun logFormatted(id: Int, key1: String, value1: String, value2: String): StringBuilder {
        FileLogger.logWithLevel(id, key1, value1, value2)
        return StringBuilder()
    }
    /**
     * Unlike the other append helpers, this one logs at error level.
     */
    @JvmStatic
    fun appendIntAndLogError(builder: StringBuilder, key1: String, value: Int) {
        builder.append(value)
        FileLogger.logError(key1, builder.toString())
    }
    /**
     * Any object is appended through its string form, and a null appends the text "null".
     */
    @JvmStatic
    fun appendObjectAndLogWarn(builder: StringBuilder, obj: Any?, tag: String) {
        builder.append(obj)
        FileLogger.logWarn(tag, builder.toString())
    }
    /**
     * Nothing is written to FileLogger here. The serial number is appended, and the builder's
     * entire text is passed to PreferenceStore.appendToCommaList.
     */
    @JvmStatic
    fun appendSnNumAndLog(cameraInfo: CameraInfo, builder: StringBuilder, value: String): StringBuilder {
        builder.append(cameraInfo.snNum)
        PreferenceStore.appendToCommaList(builder.toString())
        return StringBuilder().append(value)
    }

    // Enum values are 1-based ordinals: 1 = light, 2 = dark
    @JvmStatic
    fun brightnessFromName(brightness: String?): Int {
        // Each value the call yields is mapped to a name and compared with the input. The first
        // match returns that value. A value outside 1 or 2 throws NullPointerException.
        for (value in o00O0O_2.OooOOOo(2)) {
            val name = when (value) {
                1 -> "Brightness.light"
                2 -> "Brightness.dark"
                else -> throw NullPointerException()
            }
            if (name == brightness) {
                return value
            }
        }
        // The message joins the fixed text and the input via o00O0O_2.OooO0Oo.
        throw NoSuchFieldException(o00O0O_2.OooO0Oo("No such Brightness: ", brightness))
    }

    // Ordinal 1 is the standard type, which has no name
    @JvmStatic
    fun hapticTypeFromName(hapticFeedbackType: String?): Int {
        for (value in o00O0O_2.OooOOOo(8)) {
            val name: String? = when (value) {
                // Because this value maps to null, a null input returns 1 if the sequence yields
                // it.
                1 -> null
                2 -> "HapticFeedbackType.lightImpact"
                3 -> "HapticFeedbackType.mediumImpact"
                4 -> "HapticFeedbackType.heavyImpact"
                5 -> "HapticFeedbackType.selectionClick"
                6 -> "HapticFeedbackType.successNotification"
                7 -> "HapticFeedbackType.warningNotification"
                8 -> "HapticFeedbackType.errorNotification"
                else -> throw NullPointerException()
            }
            if (name == hapticFeedbackType) {
                return value
            }
        }

        // Any other string, or a null input when 1 is not yielded, ends here.
        throw NoSuchFieldException(o00O0O_2.OooO0Oo("No such HapticFeedbackType: ", hapticFeedbackType))
    }

    @JvmStatic
    fun soundTypeFromName(soundType: String?): Int {
        // The mapping covers 1 to 3; any other yielded value throws NullPointerException.
        for (value in o00O0O_2.OooOOOo(3)) {
            val name = when (value) {
                1 -> "SystemSoundType.click"
                2 -> "SystemSoundType.tick"
                3 -> "SystemSoundType.alert"
                else -> throw NullPointerException()
            }
            if (name == soundType) {
                return value
            }
        }
        throw NoSuchFieldException(o00O0O_2.OooO0Oo("No such SoundType: ", soundType))
    }

    /**
     * Matching is exact and case-sensitive: "opaque" gives 1 and "Opaque" throws. A null input
     * throws NullPointerException with "Name is null" before any comparison.
     */
    @JvmStatic
    fun transparencyModeFromName(name: String?): Int = when (name ?: throw NullPointerException("Name is null")) {
        "opaque" -> 1
        "transparent" -> 2
        else -> throw IllegalArgumentException("No enum constant io.flutter.embedding.android.TransparencyMode.$name")
    }

    // The camera's serial number goes onto the builder, whose whole text joins the comma list;
    // the caller gets a fresh builder holding value (as appendSnNumAndLog).
    @JvmStatic
    fun appendSnAndLog(cameraInfo: CameraInfo, builder: StringBuilder, value: String): StringBuilder =
        appendSnNumAndLog(cameraInfo, builder, value)

    /**
     * Same behaviour as appendSnNumAndLog.
     */
    @JvmStatic
    fun appendDeviceKey(cameraInfo: CameraInfo, builder: StringBuilder, value: String): StringBuilder =
        appendSnNumAndLog(cameraInfo, builder, value)

    @JvmStatic
    fun appendCameraPath(cameraInfo: CameraInfo, builder: StringBuilder, value: String): StringBuilder =
        appendSnNumAndLog(cameraInfo, builder, value)

    // Appends value, logs the builder under tag and hands back a fresh builder starting with next.
    @JvmStatic
    fun appendLogAndReset(builder: StringBuilder, value: Any?, tag: String, next: String): StringBuilder {
        builder.append(value)
        FileLogger.logWarn(tag, builder.toString())
        return StringBuilder().append(next)
    }

    /**
     * These aliases all call appendLogAndReset with their arguments in the same order.
     */
    @JvmStatic
    fun logAndRestart(builder: StringBuilder, value: Any?, tag: String, next: String): StringBuilder =
        appendLogAndReset(builder, value, tag, next)

    @JvmStatic
    fun appendAll(builder: StringBuilder, value: Any?, tag: String, next: String): StringBuilder =
        appendLogAndReset(builder, value, tag, next)

    @JvmStatic
    fun logAndNewBuilder(builder: StringBuilder, value: Any?, tag: String, next: String): StringBuilder =
        appendLogAndReset(builder, value, tag, next)

    /**
     * This overload is chosen by its leading Int, and it forwards to logFormatted rather than
     * appendLogAndReset.
     */
    @JvmStatic
    fun logAndNewBuilder(priority: Int, tag: String, prefix: String, message: String): StringBuilder =
        logFormatted(priority, tag, prefix, message)

    // Appends value1, text and value2 and logs the builder under tag.
    @JvmStatic
    fun appendValueAndLog(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String) {
        builder.append(value1)
        builder.append(text)
        builder.append(value2)
        FileLogger.logWarn(tag, builder.toString())
    }

    /**
     * Each of these three aliases calls appendValueAndLog and returns Unit.
     */
    @JvmStatic
    fun appendThreeAndLog(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String) =
        appendValueAndLog(builder, value1, text, value2, tag)

    @JvmStatic
    fun logAppended(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String) =
        appendValueAndLog(builder, value1, text, value2, tag)

    @JvmStatic
    fun logConcat(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String) =
        appendValueAndLog(builder, value1, text, value2, tag)

    // Logs as appendValueAndLog; the caller gets a fresh, empty builder.
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String): StringBuilder {
        appendValueAndLog(builder, value1, text, value2, tag)
        return StringBuilder()
    }

    /**
     * Returns the empty builder from appendAndLog, not the builder that was logged.
     */
    @JvmStatic
    fun appendThreeLogReturn(builder: StringBuilder, value1: Any?, text: String, value2: Any?, tag: String): StringBuilder =
        appendAndLog(builder, value1, text, value2, tag)

    /**
     * This overload is told apart from the Int one by parameter types: an object first, then the
     * tag.
     */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, obj: Any?, tag: String) = appendObjectAndLogWarn(builder, obj, tag)

    @JvmStatic
    fun appendObjectAndLog(builder: StringBuilder, obj: Any?, tag: String) = appendObjectAndLogWarn(builder, obj, tag)

    // Here the tag comes before the value.
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    /**
     * Each Int alias here keeps the tag-first order, boxes the int, and logs the builder at
     * warning level.
     */
    @JvmStatic
    fun logAppended(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    @JvmStatic
    fun logWithValue(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    @JvmStatic
    fun logAppendedInt(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    @JvmStatic
    fun appendStringInt(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    @JvmStatic
    fun appendIntAndLogKey(builder: StringBuilder, tag: String, value: Int) = appendObjectAndLogWarn(builder, value, tag)

    /**
     * Takes Any?, so a null value logs the builder followed by "null".
     */
    @JvmStatic
    fun appendStringAndLogKey(builder: StringBuilder, tag: String, value: Any?) = appendObjectAndLogWarn(builder, value, tag)

    /**
     * These aliases take non-null strings, while createWithPairs itself also accepts null values.
     */
    @JvmStatic
    fun buildParams(key1: String, value1: String, key2: Int, key3: String, value2: String): RequestParams =
        createWithPairs(key1, value1, key2, key3, value2)

    @JvmStatic
    fun paramsOf(key1: String, value1: String, key2: Int, key3: String, value2: String): RequestParams =
        createWithPairs(key1, value1, key2, key3, value2)

    @JvmStatic
    fun createParams(key1: String, value1: String, key2: Int, key3: String, value2: String): RequestParams =
        createWithPairs(key1, value1, key2, key3, value2)

    // As putAndCreateResult: the map gets the entry, the caller a new, empty object.
    @JvmStatic
    fun putSourceApp(map: MutableMap<String, in String>, key: String, value: String): SafeJsonObject {
        // The "in String" map type also accepts maps with a wider value type, such as
        // MutableMap<String, Any>.
        map[key] = value
        return SafeJsonObject()
    }
}
