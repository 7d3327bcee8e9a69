/*
 * Callback interface whose single method receives a MeaiIotCustomerNotify value.
 */
package app.callback11;

import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;

public interface LockConfigListener {
    void onConfig(MeaiIotCustomerNotify callback);
}
