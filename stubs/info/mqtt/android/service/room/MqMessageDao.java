// Stand-in for the Android MQTT service's MqMessageDao: the stored arrived messages of each client.
package info.mqtt.android.service.room;

import info.mqtt.android.service.room.entity.MqMessageEntity;

import java.util.List;

public interface MqMessageDao {
    long insert(MqMessageEntity entity);

    /** The client's stored messages, oldest first. */
    List<MqMessageEntity> allArrived(String clientHandle);

    /** Deletes one message of the client; the count deleted. */
    int deleteId(String clientHandle, String messageId);

    /** Deletes all the client's messages; the count deleted. */
    int deleteClientHandle(String clientHandle);
}
