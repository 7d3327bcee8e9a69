/*
 * Describes one device kind: a link, names, protocol, model strings, several guide image
 * addresses, a configuration mode, reset light settings, a numeric type, a route list, capability
 * flags and an app protocol version. Every field is private behind a plain getter and setter; only
 * toString builds anything, a one-line summary of part of the fields. supportQrCode and supportAp
 * start as true and every other flag as false. An object whose setters for those two are never
 * called therefore still reports both as supported.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Devices {
    private String deviceUrl;//设备链接
    private String deviceName;//设备类型名称
    private String wakeUpImage;//设备唤醒动图
    private String protocol;//协议
    private String scanQrcodeImage;//设备扫码示意图
    private String ledFlashSlowImage;//慢闪动图
    private String powerOnImage;//设备通电图
    private String resetImage;//重置图片
    private String resetApImage;//Ap重置图片
    private String ledFlashQuickImage;//设备快闪动图
    /**
     * kindDeviceType, model and fullModel are three independent strings; none is filled from
     * another, so each must be set on its own.
     */
    private String kindDeviceType;//设备型号
    private String kindDeviceIcon;//设备图标
    private String gateWayType;
    private String blueFlashImage;//设备蓝灯闪烁动图
    private String kindDeviceRelease;//设备发布时间
    private String placeholderImage;//配网过程占位图
    /**
     * configMode and configModeName are separate strings; neither is looked up from the other.
     */
    private String configMode;//配网方式
    private String configModeName;//配网方式名称
    private String model;//设备型号
    private String fullModel;//设备型号
    /**
     * Both reset light values are plain ints; no color or count range is enforced here.
     */
    private int resetStatusLightColor;//重置灯闪烁颜色
    private int resetStatusLightFrequency;//重置闪灯次数
    /**
     * An int with no range check, kept apart from the String kindDeviceType.
     */
    private int deviceType;//设备类型
    /**
     * setRoute stores the list itself and getRoute returns that same list, so changes to it after
     * either call are visible through this object; it is null until set.
     */
    private List<Route> route;
    /**
     * Starts as true, unlike most flags here, and stays true unless setSupportQrCode(false) is
     * called.
     */
    private boolean supportQrCode = true;//是否支持二维码配网
    private boolean support5G;//是否支持5G
    /**
     * Field named isIgnoreSIM with accessors isIgnoreSIM and setIgnoreSIM, so the bean property is
     * ignoreSIM; isPowerPlug follows the same pattern.
     */
    private boolean isIgnoreSIM;//是否支持跳过插入4G卡
    /**
     * Starts as true, like supportQrCode.
     */
    private boolean supportAp = true;//是否支持Ap配网
    private boolean isPowerPlug;//是否使用电源插头
    private boolean supportBluetooth;//是否支持蓝牙
    /**
     * A String here, as in DeviceUpgradeInfo, while DiscountsInfo keeps its appProtocolVersion as
     * an int, so comparing them needs a conversion.
     */
    private String appProtocolVersion;

    public void setFullModel(String fullModel) {
        this.fullModel = fullModel;
    }

    public String getFullModel() {
        return fullModel;
    }

    public void setRoute(List<Route> route) {
        this.route = route;
    }

    public List<Route> getRoute() {
        return route;
    }

    public String getAppProtocolVersion() {
        return appProtocolVersion;
    }

    public void setAppProtocolVersion(String appProtocolVersion) {
        this.appProtocolVersion = appProtocolVersion;
    }

    public String getConfigMode() {
        return configMode;
    }

    public void setConfigMode(String configMode) {
        this.configMode = configMode;
    }

    public boolean isSupportQrCode() {
        return supportQrCode;
    }

    public void setSupportQrCode(boolean supportQrCode) {
        this.supportQrCode = supportQrCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The matching setter, setPlaceholderImage, sits further down after setKindDeviceRelease; the
     * pair works like the others.
     */
    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public boolean isPowerPlug() {
        return isPowerPlug;
    }

    public void setPowerPlug(boolean powerPlug) {
        isPowerPlug = powerPlug;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getWakeUpImage() {
        return wakeUpImage;
    }

    public void setWakeUpImage(String wakeUpImage) {
        this.wakeUpImage = wakeUpImage;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getScanQrcodeImage() {
        return scanQrcodeImage;
    }

    public void setScanQrcodeImage(String scanQrcodeImage) {
        this.scanQrcodeImage = scanQrcodeImage;
    }

    public String getLedFlashSlowImage() {
        return ledFlashSlowImage;
    }

    public void setLedFlashSlowImage(String ledFlashSlowImage) {
        this.ledFlashSlowImage = ledFlashSlowImage;
    }

    public String getPowerOnImage() {
        return powerOnImage;
    }

    public void setPowerOnImage(String powerOnImage) {
        this.powerOnImage = powerOnImage;
    }

    public String getResetImage() {
        return resetImage;
    }

    public void setResetImage(String resetImage) {
        this.resetImage = resetImage;
    }

    public String getResetApImage() {
        return resetApImage;
    }

    public void setResetApImage(String resetApImage) {
        this.resetApImage = resetApImage;
    }

    public String getLedFlashQuickImage() {
        return ledFlashQuickImage;
    }

    public void setLedFlashQuickImage(String ledFlashQuickImage) {
        this.ledFlashQuickImage = ledFlashQuickImage;
    }

    public String getKindDeviceType() {
        return kindDeviceType;
    }

    public void setKindDeviceType(String kindDeviceType) {
        this.kindDeviceType = kindDeviceType;
    }

    public String getKindDeviceIcon() {
        return kindDeviceIcon;
    }

    public void setKindDeviceIcon(String kindDeviceIcon) {
        this.kindDeviceIcon = kindDeviceIcon;
    }

    public String getGateWayType() {
        return gateWayType;
    }

    public void setGateWayType(String gateWayType) {
        this.gateWayType = gateWayType;
    }

    public String getBlueFlashImage() {
        return blueFlashImage;
    }

    public void setBlueFlashImage(String blueFlashImage) {
        this.blueFlashImage = blueFlashImage;
    }

    public String getKindDeviceRelease() {
        return kindDeviceRelease;
    }

    public void setKindDeviceRelease(String kindDeviceRelease) {
        this.kindDeviceRelease = kindDeviceRelease;
    }

    public void setPlaceholderImage(String placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public String getConfigModeName() {
        return configModeName;
    }

    public void setConfigModeName(String configModeName) {
        this.configModeName = configModeName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getResetStatusLightColor() {
        return resetStatusLightColor;
    }

    public void setResetStatusLightColor(int resetStatusLightColor) {
        this.resetStatusLightColor = resetStatusLightColor;
    }

    public int getResetStatusLightFrequency() {
        return resetStatusLightFrequency;
    }

    public void setResetStatusLightFrequency(int resetStatusLightFrequency) {
        this.resetStatusLightFrequency = resetStatusLightFrequency;
    }

    /**
     * A boolean read with a get prefix rather than is; getSupportAp does the same, so bean tools
     * name these properties support5G and supportAp.
     */
    public boolean getSupport5G() {
        return support5G;
    }

    public void setSupport5G(boolean support5G) {
        this.support5G = support5G;
    }

    public boolean isIgnoreSIM() {
        return isIgnoreSIM;
    }

    public void setIgnoreSIM(boolean ignoreSIM) {
        isIgnoreSIM = ignoreSIM;
    }

    public boolean getSupportAp() {
        return supportAp;
    }

    public void setSupportAp(boolean supportAp) {
        this.supportAp = supportAp;
    }

    public boolean isSupportBluetooth() {
        return supportBluetooth;
    }

    public void setSupportBluetooth(boolean supportBluetooth) {
        this.supportBluetooth = supportBluetooth;
    }

    /**
     * Builds Devices{key=value, ...} from 21 of the fields, in an order that differs from the
     * declarations. gateWayType, resetStatusLightColor, resetStatusLightFrequency, deviceType,
     * supportQrCode, isIgnoreSIM, supportAp, isPowerPlug, supportBluetooth and appProtocolVersion
     * are left out. String values are wrapped in single quotes and a null one prints as 'null', so
     * a deviceName of Cam shows deviceName='Cam'. route prints through the list's own toString,
     * and support5G prints as true or false.
     */
    @Override
    public String toString() {
        return "Devices{" +
                "deviceUrl='" + deviceUrl + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", protocol='" + protocol + '\'' +
                ", wakeUpImage='" + wakeUpImage + '\'' +
                ", scanQrcodeImage='" + scanQrcodeImage + '\'' +
                ", kindDeviceRelease='" + kindDeviceRelease + '\'' +
                ", support5G=" + support5G +
                ", ledFlashSlowImage='" + ledFlashSlowImage + '\'' +
                ", powerOnImage='" + powerOnImage + '\'' +
                ", resetImage='" + resetImage + '\'' +
                ", kindDeviceType='" + kindDeviceType + '\'' +
                ", resetApImage='" + resetApImage + '\'' +
                ", kindDeviceIcon='" + kindDeviceIcon + '\'' +
                ", blueFlashImage='" + blueFlashImage + '\'' +
                ", placeholderImage='" + placeholderImage + '\'' +
                ", ledFlashQuickImage='" + ledFlashQuickImage + '\'' +
                ", configMode='" + configMode + '\'' +
                ", configModeName='" + configModeName + '\'' +
                ", model='" + model + '\'' +
                ", fullModel='" + fullModel + '\'' +
                ", route=" + route +
                '}';
    }
}
