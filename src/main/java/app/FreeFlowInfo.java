/*
 * Holds a mutable name string and a FreeFlowPackage reference, both null until assigned.
 */
package app;

import com.fenrofen.sdk.bean.Get4GStatusBean;

public final class FreeFlowInfo {
    public String name;
    public Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage;
}
