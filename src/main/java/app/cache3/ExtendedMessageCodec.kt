/*
 * Encodes and decodes app-specific values as a tag byte followed by a payload, extending its
 * superclass through two overrides. Writing picks a tag from the value's runtime type and then
 * passes a simpler payload back into the same write method. That payload is a Long for enum-like
 * types (their raw field, or 0) or a List for records. Reading takes the value OooO0o0 returns for
 * the buffer and rebuilds the object for that tag. Tags and types this class does not know go to
 * the superclass. Tags 129 to 131 mean different types in different variants, so both ends must
 * use the same variant.
 */
package app.cache3

import app.event.CommonDataEvent
import app.event.NativePubAction
import app.event.ServeAction
import app.event.SharedPrefsKeyType
import app.event.SharedPrefsListType
import app.event.SharedPrefsValueType
import java.nio.ByteBuffer
import o0oOOoOO.t8
import o0oOOoOO.u8

// One codec class for several channels; variant selects which custom types it handles.
class ExtendedMessageCodec(@JvmField val variant: Int): u8() {
    /**
     * Read path: variant 0 knows tags 129 to 131, variant 1 hands every tag to the superclass, and
     * any other variant, 2 included, knows tags 129 to 134.
     */
    override fun OooO0o(type: Byte, buffer: ByteBuffer): Any? {
        when (variant) {
            0 -> when (type) {
                (129).toByte() -> {
                    // This is a hard cast: a null payload gives null, but a payload that is not a
                    // Long throws ClassCastException.
                    val watermarkpainter = OooO0o0(buffer) as Long?;
                    return if (watermarkpainter == null) {
                        null;
                    } else {
                        val _adaption = watermarkpainter.toInt();
                        // toInt keeps only the low 32 bits, and a raw value that matches no
                        // constant gives null rather than an error.
                        StringListLookupResultType.values().find { it.raw == _adaption };
                    };
                }
                (130).toByte() -> {
                    // Unlike the Long cases, a payload of the wrong type gives null through as?
                    // instead of throwing.
                    val panelbinding = OooO0o0(buffer) as? List<*>;
                    return if (panelbinding == null) {
                        null;
                    } else {
                        // The element order must match the write at tag 130. Index 0 is fileName
                        // and may be null. Index 1 must be a non-null Boolean, or the cast throws.
                        SharedPreferencesPigeonOptions(panelbinding[0] as String?, panelbinding[1] as Boolean);
                    };
                }
                (131).toByte() -> {
                    val refreshbinding = OooO0o0(buffer) as? List<*>;
                    return if (refreshbinding == null) {
                        null;
                    } else {
                        StringListResult(refreshbinding[0] as String?, refreshbinding[1] as StringListLookupResultType);
                    };
                }
                else -> {
                    return super.OooO0o(type, buffer);
                }
            }
            1 -> return super.OooO0o(type, buffer);
            else -> when (type) {
                (129).toByte() -> {
                    val _adaption = OooO0o0(buffer) as Long?;
                    return if (_adaption == null) {
                        null;
                    } else {
                        // The find predicate ignores the entry itself. A decoded 0 therefore gives
                        // the first constant of values(), and any other number gives null.
                        val inta = _adaption.toInt();
                        // every entry of this type is sent as 0
                        SharedPrefsKeyType.values().find { inta == 0 };
                    };
                }
                (130).toByte() -> {
                    val inta2 = OooO0o0(buffer) as Long?;
                    return if (inta2 == null) {
                        null;
                    } else {
                        val inta3 = inta2.toInt();
                        // every entry of this type is sent as 0
                        SharedPrefsValueType.values().find { inta3 == 0 };
                    };
                }
                (131).toByte() -> {
                    val loadingview = OooO0o0(buffer) as Long?;
                    return if (loadingview == null) {
                        null;
                    } else {
                        val inta4 = loadingview.toInt();
                        SharedPrefsListType.values().find { it.raw == inta4 };
                    };
                }
                (132).toByte() -> {
                    val loadingview2 = OooO0o0(buffer) as Long?;
                    return if (loadingview2 == null) {
                        null;
                    } else {
                        val inta5 = loadingview2.toInt();
                        NativePubAction.values().find { it.raw == inta5 };
                    };
                }
                (133).toByte() -> {
                    val loadingview3 = OooO0o0(buffer) as Long?;
                    return if (loadingview3 == null) {
                        null;
                    } else {
                        val inta6 = loadingview3.toInt();
                        ServeAction.values().find { it.raw == inta6 };
                    };
                }
                (134).toByte() -> {
                    val loadingview4 = OooO0o0(buffer) as? List<*>;
                    return if (loadingview4 == null) {
                        null;
                    } else {
                        // Both elements are cast as non-null. The Map cast checks only that index
                        // 1 is a Map, not its key or value types.
                        CommonDataEvent(loadingview4.get(0) as String, loadingview4.get(1) as Map<String, Any>);
                    };
                }
                else -> {
                    return super.OooO0o(type, buffer);
                }
            }
        }
    }
    /**
     * Write path: variants 0 and 2 each handle their own types, and every other variant passes all
     * values to the superclass.
     */
    override fun OooOO0O(stream: t8, value: Any?) {
        when (variant) {
            0 -> when (value) {
                is StringListLookupResultType -> {
                    // The tag goes first, then the payload goes through this same method. A Long
                    // or List matches no case here, so it ends up in the superclass branch.
                    stream.write(129);
                    OooOO0O(stream, value.raw.toLong());
                }
                is SharedPreferencesPigeonOptions -> {
                    stream.write(130);
                    OooOO0O(stream, listOf(value.fileName, value.useDataStore));
                }
                is StringListResult -> {
                    stream.write(131);
                    OooOO0O(stream, listOf(value.jsonEncodedValue, value.type));
                }
                else -> super.OooOO0O(stream, value);
            }
            2 -> when (value) {
                is SharedPrefsKeyType -> {
                    // Because every constant is written as 0, reading it back through tag 129
                    // always gives values()[0], whichever constant was written.
                    stream.write(129);
                    // every entry of this type is sent as 0
                    OooOO0O(stream, 0L);
                }
                is SharedPrefsValueType -> {
                    stream.write(130);
                    // every entry of this type is sent as 0
                    OooOO0O(stream, 0L);
                }
                is SharedPrefsListType -> {
                    stream.write(131);
                    OooOO0O(stream, value.raw.toLong());
                }
                is NativePubAction -> {
                    stream.write(132);
                    OooOO0O(stream, value.raw.toLong());
                }
                is ServeAction -> {
                    stream.write(133);
                    OooOO0O(stream, value.raw.toLong());
                }
                is CommonDataEvent -> {
                    stream.write(134);
                    OooOO0O(stream, listOf(value.type, value.data));
                }
                else -> super.OooOO0O(stream, value);
            }
            else -> super.OooOO0O(stream, value);
        }
    }
}
