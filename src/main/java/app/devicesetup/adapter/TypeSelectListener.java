/*
 * Single-method callback that receives one chosen TypeNameValue.
 */
package app.devicesetup.adapter;

import com.fenrofen.sdk.bean.TypeNameValue;

public interface TypeSelectListener {
    void onTypeSelected(TypeNameValue type);
}
