package com.fenrofen.scene.view.activity

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import info.mqtt.android.service.MqttConnection
import java.io.File
import app.zaldavo.MultiLogger
import app.util3.MqttConnectListener
import app.util3.MqttConnectionTask
import com.dormelin.weeye.view.fragment.DeviceAddCallbackB
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence
import kotlinx.coroutines.Dispatchers

/**
 * Second copy of SceneCoroutineLambda, outside the build: cases 4 and 5, the MQTT service's
 * connection steps (a copy of the MQTT Android service's internals), which nothing constructs.
 */
class SceneCoroutineLambda(
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(param: Any?): Any? {
        when (caseIndex) {
            4 -> {
                val logger = MultiLogger
                // In case 4, receiver is the failure and arg2 is the callback bundle passed back
                // with it.
                val exception = receiver as MqttException
                logger.logInfo(exception.message)
                val connection = arg1 as MqttConnection
                connection.OooO0oO(false)
                connection.OooO0Oo(arg2 as Bundle?, exception)
            }

            5 -> {
                val connection = receiver as MqttConnection
                // Options and token are stored before anything below reads them.
                connection.OooOOO0 = arg1 as MqttConnectOptions?
                connection.OooOOO = arg2 as IMqttToken?
                val options = connection.OooOOO0
                if (options != null) {
                    connection.OooOOo = options.isCleanSession
                    // A clean session purges stored messages on the IO dispatcher, but only while
                    // the database is open.
                    if (options.isCleanSession) {
                        val database = connection.OooO00o.messageDatabase
                        if (database.isOpen) {
                            CoroutineScope(Dispatchers.IO).launch { MqttConnectionTask(connection, 0).run() }
                        } else {
                            MultiLogger.logWtf()
                        }
                    }
                }
                val service = connection.OooO00o
                service.traceDebug("Connecting {" + connection.OooO0O0 + "} as {" + connection.OooO0OO + "}")
                val bundle = Bundle()
                bundle.putString(".activityToken", connection.OooOOO.toString())
                bundle.putString(".invocationContext", null as String?)
                bundle.putString(".callbackAction", "connect")

                try {
                    // Persistence is chosen once per connection. It tries the private
                    // "MqttConnection" dir, then filesDir, then falls back to in-memory storage,
                    // which keeps nothing across process restarts.
                    if (connection.OooO0Oo == null) {
                        var dir: File? = null
                        try {
                            dir = connection.OooO00o.getDir("MqttConnection", Context.MODE_PRIVATE)
                        } catch (e: Exception) {
                        }

                        if (dir == null) {
                            try {
                                dir = connection.OooO00o.filesDir
                                if (dir != null) {
                                    val path = dir.absolutePath + File.separator
                                    dir = File(path)
                                    dir.mkdirs()
                                }
                            } catch (e: Exception) {
                                dir = null
                            }
                        }
                        connection.OooO0Oo = if (dir == null) MemoryPersistence() else MqttDefaultFilePersistence(dir.absolutePath)
                    }
                    val listener = MqttConnectListener(connection, bundle, 0)
                    // With no client, one is created and connected. If OooOOoo is set, it returns
                    // without a second connect. If OooOOo0 is clear, it only reports success via
                    // OooO0OO. Otherwise the existing client reconnects.
                    if (connection.OooOOOO == null) {
                        connection.OooOOOo =
                            DeviceAddCallbackB(connection.OooO00o, connection.OooO0OO, connection.OooO0o, connection.OooO0oO)
                        connection.OooO0oO(true)
                        val client = MqttAsyncClient(
                            connection.OooO0O0,
                            connection.OooO0OO,
                            connection.OooO0Oo,
                            connection.OooOOOo
                        )
                        connection.OooOOOO = client
                        // The callback is registered before connect, so this connection receives
                        // events from the first attempt.
                        connection.OooOOOO!!.setCallback(connection)
                        connection.OooO00o.traceDebug("Do Real connect!")
                        val connectingClient = connection.OooOOOO!!
                        connectingClient.connect(connection.OooOOO0, null as Any?, listener)
                    } else if (connection.OooOOoo) {
                        connection.OooO00o.traceDebug("myClient != null and the client is connecting. Connect return directly.")
                        connection.OooO00o.traceDebug("Connect return:isConnecting:" + connection.OooOOoo + ".disconnected:" + connection.OooOOo0)
                    } else if (!connection.OooOOo0) {
                        connection.OooO00o.traceDebug("myClient != null and the client is connected and notify!")
                        connection.OooO0OO(bundle)
                    } else {
                        connection.OooO00o.traceDebug("myClient != null and the client is not connected")
                        connection.OooO00o.traceDebug("Do Real connect!")
                        connection.OooO0oO(true)
                        val existingClient = connection.OooOOOO!!
                        existingClient.connect(connection.OooOOO0, null as Any?, listener)
                    }
                } catch (e: Exception) {
                    // Any failure is reported through the same bundle, as in case 4.
                    val errorService = connection.OooO00o
                    errorService.traceError("Exception occurred attempting to connect: " + e.message)
                    connection.OooO0oO(false)
                    connection.OooO0Oo(bundle, e)
                }
            }
        }
        return kotlin.Unit
    }
}
