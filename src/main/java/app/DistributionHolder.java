/*
 * Holds a mutable DistributionInfo reference and a boolean flag that defaults to false.
 */
package app;

import com.fenrofen.base.entity.entity.DistributionInfo;

public final class DistributionHolder {
    public DistributionInfo distributionInfo;
    public boolean flag;
}
