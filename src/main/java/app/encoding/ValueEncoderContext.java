/*
 * Writes exactly one value, a string or a boolean, through a field writer picked by kind, for the
 * field named by value. The shared valueWritten flag makes each context single-use, so a second
 * add call of either kind throws EncodingException.
 */
package app.encoding;

import java.io.IOException;

import app.core.FieldWriter;

import proto.ProtoFieldWriter;

import com.google.firebase.encoders.EncodingException;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;
import encoders.HeartbeatEntry;

public final class ValueEncoderContext implements HeartbeatEntry {
    /**
     * Selects the delegate cast: 0 for PasswordWatcher, 1 for FieldWriter, and anything else for
     * ProtoFieldWriter. A delegate of a different class throws ClassCastException on first use.
     */
    public final int kind;
    public boolean nullAllowed;
    public final EncodingSink delegate;
    /**
     * The field descriptor is not set by the constructor, so callers must assign it before calling
     * add.
     */
    public FieldDescriptor value;
    public boolean valueWritten;

    /**
     * Both flags start false, so a new context accepts one value and does not pass null-allowed to
     * the writer.
     */
    public ValueEncoderContext(EncodingSink encodingSink, int i) {
        this.kind = i;
        this.valueWritten = false;
        this.nullAllowed = false;
        this.delegate = encodingSink;
    }

    @Override // encoders.HeartbeatEntry
    public final HeartbeatEntry add(String str) throws IOException {
        switch (this.kind) {
            case 0:
                if (!this.valueWritten) {
                    // The flag is set before the write, so if the writer throws, the context still
                    // counts as used and a retry fails with EncodingException.
                    this.valueWritten = true;
                    ((PasswordWatcher) this.delegate).writeString(this.value, str, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            case 1:
                if (!this.valueWritten) {
                    this.valueWritten = true;
                    ((FieldWriter) this.delegate).writeString(this.value, str, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            default:
                if (!this.valueWritten) {
                    this.valueWritten = true;
                    ((ProtoFieldWriter) this.delegate).writeString(this.value, str, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
    }

    @Override // encoders.HeartbeatEntry
    public final HeartbeatEntry add(boolean z) throws IOException {
        switch (this.kind) {
            case 0:
                if (!this.valueWritten) {
                    this.valueWritten = true;
                    ((PasswordWatcher) this.delegate).writeInt(this.value, z ? 1 : 0, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            case 1:
                if (!this.valueWritten) {
                    this.valueWritten = true;
                    ((FieldWriter) this.delegate).writeInt(this.value, z ? 1 : 0, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            default:
                if (!this.valueWritten) {
                    this.valueWritten = true;
                    ((ProtoFieldWriter) this.delegate).writeInt(this.value, z ? 1 : 0, this.nullAllowed);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
    }
}
