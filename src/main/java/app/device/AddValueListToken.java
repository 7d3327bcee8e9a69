package app.device;

import com.fenrofen.sdk.bean.AddValueBean;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Keeps the generic type List<AddValueBean> for deserialization.
 */
class AddValueListToken extends TypeTokenBase<List<AddValueBean>> {
    public AddValueListToken() {
    }
}
