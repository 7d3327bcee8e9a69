/*
 * Runs one persistence action for an MQTT connection's client handle, chosen by caseIndex when the
 * task is built. Case 1 replays every stored arrived message to the callback as a "messageArrived"
 * bundle. Every other index deletes the handle's stored records through deleteClientHandle.
 */
package app.util3

import info.mqtt.android.service.MqttConnection
import info.mqtt.android.service.Status

/**
 * Connection work selected by index: 1 redelivers every arrived message of the client,
 * all other indices delete the client's stored messages.
 */
class MqttConnectionTask( private val connection: MqttConnection,private val caseIndex: Int) {
    suspend fun run() {
        when (caseIndex) {
            0 -> connection.OooO00o.messageDatabase.persistenceDao().deleteClientHandle(connection.OooO0o0)
            1 -> {
                val dao = connection.OooO00o.messageDatabase.persistenceDao()
                val clientHandle = connection.OooO0o0
                for (message in dao.allArrived(clientHandle)) {
                    // Each stored message is rebuilt from its id, topic and message, then sent
                    // with Status.OK.
                    val data = MqttConnection.OooO0o0(message.messageId, message.topic, message.mqttMessage)
                    data.putString(".callbackAction", "messageArrived")
                    connection.OooO00o.callbackToActivity(clientHandle, Status.OK, data)
                }
            }
            2 -> connection.OooO00o.messageDatabase.persistenceDao().deleteClientHandle(connection.OooO0o0)
            else -> connection.OooO00o.messageDatabase.persistenceDao().deleteClientHandle(connection.OooO0o0)
        }
    }
}
