/*
 * Rebuilds ParcelableMqttMessage objects from a Parcel and creates null-filled arrays of them for
 * Android parceling.
 */
package app.util3

import android.os.Parcel
import android.os.Parcelable
import info.mqtt.android.service.ParcelableMqttMessage

class ParcelableMqttMessageCreator: Parcelable.Creator<ParcelableMqttMessage> {
    override fun createFromParcel(parcel: Parcel): ParcelableMqttMessage {
        return ParcelableMqttMessage(parcel)
    }

    override fun newArray(size: Int): Array<ParcelableMqttMessage?> {
        return arrayOfNulls(size)
    }
}
