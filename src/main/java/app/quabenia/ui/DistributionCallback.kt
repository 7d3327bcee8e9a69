/*
 * Reacts to a distribution result for the QuabeNia view model, and acts only while the status
 * LiveData holds 0. With id 0, the parameter must be a DistributionHolder, and bind info is
 * requested only when its flag is set. Any other id requests it without checking the parameter.
 * Both requests use the host's deviceName and pass the answer to CallbackDispatcher with id 11.
 */
package app.quabenia.ui

import app.DistributionHolder
import app.callback11.DeviceManager
import app.camera.dispatch.CallbackDispatcher
import app.device.Logger2

class DistributionCallback(
    private val host: QuabeNiaViewModel,
    private val id: Int
) : (Any?) -> Unit {
	
	override fun invoke(param: Any?) {
		when (id) {
			
			0 -> {
                // A null or non-DistributionHolder param throws ClassCastException here.
                val distribution = param as DistributionHolder
                val status = host.statusLiveData.value
                // A null status, meaning the LiveData was never set, also skips the request.
                if (status == 0) {
                    if (distribution.flag) {
                        Logger2.logWarn("willow", "--->addDevice---this:")
                        distribution.distributionInfo.data.snNum
                        DeviceManager.getInstance().getBindDeviceInfo(host.deviceName, CallbackDispatcher(host, 11))
                    }
                }
			}
			
			else -> {
                val status = host.statusLiveData.value
                if (status == 0) {
                    DeviceManager.getInstance().getBindDeviceInfo(host.deviceName, CallbackDispatcher(host, 11))
                }
			}
			
		}
	}
}
