package app.device.upgrade

import com.google.android.gms.measurement.api.AppMeasurementSdk
import app.dispatch4.ActionDispatcher

/**
 * The part of CallbackDispatcher that no file calls: the constructor that registers Firebase's
 * analytics-connector event listener (AnalyticsEventForwarder, a copy of that library's internals)
 * with the measurement service; kept out of the build.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) {

  /**
   * Registers an AnalyticsEventForwarder wrapping this instance with the measurement service, so target
   * is the dispatcher with kind 0.
   */
  constructor(service: AppMeasurementSdk, dispatcher: ActionDispatcher) : this(dispatcher, 0) {
    service.registerOnMeasurementEventListener(AppMeasurementSdk.OnEventListener(AnalyticsEventForwarder(this, 1)::logEvent))
  }
}
