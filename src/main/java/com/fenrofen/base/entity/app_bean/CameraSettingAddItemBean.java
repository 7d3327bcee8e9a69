/*
 * Describes one row of a camera settings list: an id, a title, up to two image resources, an
 * optional description and group id, and a target given either as a Class or as a route string. It
 * also holds a request code and switch state. Nine constructors fill different subsets. No
 * constructor sets both cls and routePager, and requestCode stays -1 unless the caller supplies
 * one. isShow changes only through setShow.
 */
package com.fenrofen.base.entity.app_bean;

public class CameraSettingAddItemBean {
    private String id;
    private String title;
    private int picRes;

    private int picRes2;
    private String routePager;
    private Class<?> cls;
    /**
     * Stays -1 for every constructor without a requestCode argument, so -1 marks rows built
     * without one.
     */
    private int requestCode = -1;
    private boolean isShowSwitch = false; //是否显示开关
    private boolean switchValue = false;  //开关值
    private boolean isShow = false;

    /**
     * Set only by the three constructors that take groupId second, or by setGroupId; all other
     * rows keep 0.
     */
    private int groupId;

    private String des;

    /**
     * Class target with a request code; routePager stays null.
     */
    public CameraSettingAddItemBean(String id, String title, int picRes, Class<?> cls, int requestCode){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.cls = cls;
        this.requestCode = requestCode;
    }

    /**
     * Only constructor that takes a route string; cls stays null, so getCls returns null for these
     * rows.
     */
    public CameraSettingAddItemBean(String id, String title, int picRes, String routePager, int requestCode){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.routePager = routePager;
        this.requestCode = requestCode;
    }

    /**
     * Switch row that also opens a Class target with a request code.
     */
    public CameraSettingAddItemBean(String id, String title, int picRes, boolean isShowSwitch, boolean value, Class<?> cls, int requestCode){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.isShowSwitch = isShowSwitch;
        this.switchValue = value;
        this.cls = cls;
        this.requestCode = requestCode;
    }

    /**
     * Switch-only row: neither cls nor routePager is set, so it has no target, and requestCode
     * stays -1.
     */
    public CameraSettingAddItemBean(String id, String title, int picRes, boolean isShowSwitch, boolean value){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.isShowSwitch = isShowSwitch;
        this.switchValue = value;
    }

    /**
     * From here on the constructors take no request code, so requestCode keeps -1.
     */
    public CameraSettingAddItemBean(String id, String title, int picRes, int picRes2, Class<?> cls){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.cls = cls;
        this.picRes2 = picRes2;
    }
    /**
     * Argument order differs from the fields: groupId comes second and des before picRes, and the
     * two adjacent int image arguments are easy to swap unnoticed.
     */
    public CameraSettingAddItemBean(String id, int groupId, String title, String des, int picRes, int picRes2, Class<?> cls){
        this.id = id;
        this.title = title;
        this.des = des;
        this.picRes = picRes;
        this.cls = cls;
        this.picRes2 = picRes2;
        this.groupId = groupId;
    }

    /**
     * Same as the previous form but without des, which stays null.
     */
    public CameraSettingAddItemBean(String id, int groupId, String title, int picRes, int picRes2, Class<?> cls){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.cls = cls;
        this.picRes2 = picRes2;
        this.groupId = groupId;
    }

    /**
     * Grouped switch row with two images and no target, so both cls and routePager stay null.
     */
    public CameraSettingAddItemBean(String id, int groupId, String title, int picRes, int picRes2, boolean isShowSwitch, boolean value){
        this.id = id;
        this.title = title;
        this.picRes = picRes;
        this.picRes2 = picRes2;
        this.isShowSwitch = isShowSwitch;
        this.switchValue = value;
        this.groupId = groupId;
    }

    /**
     * Leaves every field at its default, with requestCode -1 and both switch flags false; fill it
     * through setters.
     */
    public CameraSettingAddItemBean(){

    }

    public Class<?> getCls() {
        return cls;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getTitle() {
        return title;
    }

    public int getPicRes() {
        return picRes;
    }

    public boolean isSwitchValue() {
        return switchValue;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicRes(int picRes) {
        this.picRes = picRes;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public void setSwitchValue(boolean switchValue) {
        this.switchValue = switchValue;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getId() {
        return id;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getRoutePager() {
        return routePager;
    }

    public void setRoutePager(String routePager) {
        this.routePager = routePager;
    }

    public int getPicRes2() {
        return picRes2;
    }

    public void setPicRes2(int picRes2) {
        this.picRes2 = picRes2;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
