/*
 * ARouter provider contract with two parameterless cache-deletion operations, whole-cache and
 * seven-day.
 */
package com.fenrofen.base.route_name.route_interface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CloudVideoCacheInterface extends IProvider {
    void deleteAllCache();
    void deleteCacheAfter7Days();
}
