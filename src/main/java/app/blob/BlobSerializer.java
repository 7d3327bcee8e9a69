/*
 * Encodes a BleResponseCode by writing its clear blob and then its encrypted blob to an
 * EncodingSink, each under its own fixed field descriptor; INSTANCE can be shared because the
 * class has no instance fields.
 */
package app.blob;

import java.io.IOException;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class BlobSerializer implements Encoder {

  public static final BlobSerializer INSTANCE = new BlobSerializer();
  public static final FieldDescriptor CLEAR_BLOB_KEY = FieldDescriptor.of("clearBlob");
  public static final FieldDescriptor ENCRYPTED_BLOB_KEY = FieldDescriptor.of("encryptedBlob");

  @Override
  public void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Both casts throw ClassCastException when the caller passes any other types, since encode
    // takes plain Objects to fit the Encoder interface.
    BleResponseCode blob = (BleResponseCode) obj;
    EncodingSink encoderContext = (EncodingSink) objectEncoderContext;
    encoderContext.add(CLEAR_BLOB_KEY, ((Private) blob).clearBlob);
    encoderContext.add(ENCRYPTED_BLOB_KEY, ((Private) blob).encryptedBlob);
  }
}
