/*
 * Rebuilds a VisionImageMetadataParcel from a Parcel by reading its tagged fields until the end
 * position given by the object header.
 */
package vision.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

import app.encoding.ParcelReader;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerEnd = ParcelReader.readObjectHeader(parcel);
    long timestampMillis = 0;
    int width = 0;
    int height = 0;
    int rotation = 0;
    int format = 0;
    while (parcel.dataPosition() < headerEnd) {
      int header = parcel.readInt();
      // The field id is the low 16 bits of the header, and the full header is passed on to each
      // read.
      int fieldId = (char) header;
      switch (fieldId) {
        case 1: // width
          width = ParcelReader.readInt(parcel, header);
          break;
        case 2: // height
          height = ParcelReader.readInt(parcel, header);
          break;
        case 3: // format (the parcel's zza)
          format = ParcelReader.readInt(parcel, header);
          break;
        case 4: // timestampMillis
          timestampMillis = ParcelReader.readLong(parcel, header);
          break;
        case 5: // rotation
          rotation = ParcelReader.readInt(parcel, header);
          break;
        default: // unknown field
          // Skipping unknown ids keeps the loop in step with the data when the parcel holds fields
          // this reader doesn't know; a field that never appears keeps its zero default.
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.validateFullyRead(parcel, headerEnd);
    // The constructor takes format before timestamp and rotation, unlike the order of the field
    // ids.
    return new VisionImageMetadataParcel(width, height, format, timestampMillis, rotation);
  }

  @Override
  public final Object[] newArray(int n) {
    return new VisionImageMetadataParcel[n];
  }
}
