package com.elvifen.module_add_device.manager;

/**
 * 实现该接口的，表示设备添加流程中的一个页面
 */
public interface IDeviceAddPage {

    /**
     * 获取 路由路径
     */
    String getPath();
}
