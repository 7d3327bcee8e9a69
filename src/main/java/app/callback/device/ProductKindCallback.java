package app.callback.device;

import com.fenrofen.sdk.bean.ProductKinds;

/**
 * Delivers ProductKinds; failures reach onFailure, inherited from ErrorCallback.
 */
public interface ProductKindCallback extends ErrorCallback {

    void onProductKinds(ProductKinds productKinds);
}
