/*
 * Holds one device's message state: numeric id, name, UUID, serial number, URL and user account,
 * plus flags for unread messages, deletion and system messages. It is Serializable with a fixed
 * version id, so it can be passed between components. toString prints every field for logging.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class MsgInfo implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances still load after compatible changes to
	 * the class; changing it makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	private long    deviceID;
	/**
	 * deviceName, url and userAccount start as empty strings, while deviceUUID, hasMessgFlag and
	 * snNum start as null; callers must handle both kinds of empty.
	 */
	private String  deviceName = "";
	private String deviceUUID;
	/**
	 * hasMessgFlag (a String) and bHasMsg (a boolean) are set separately and never kept in step by
	 * this class.
	 */
	private String hasMessgFlag;
	private boolean bHasMsg;
    private int delMsgFlag;
    private boolean bSysmsg;
    private String snNum;
    private String url = "";
	private String userAccount = "";

	public int getDelMsgFlag() {
		return delMsgFlag;
	}

	public long getDeviceID() {
		return deviceID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceUUID() {
		return deviceUUID;
	}

	public String getHasMessgFlag() {
		return hasMessgFlag;
	}

	public String getSnNum() {
		return snNum;
	}

	public String getUrl() {
		return url;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public boolean isSysmsg() {
		return bSysmsg;
	}

	/**
	 * The accessor pair keeps the field prefix, isbHasMsg and setbHasMsg, unlike isSysmsg and
	 * setSysmsg for bSysmsg.
	 */
	public boolean isbHasMsg() {
		return bHasMsg;
	}

	public void setDelMsgFlag(int delMsgFlag) {
		this.delMsgFlag = delMsgFlag;
	}

	public void setDeviceID(long deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	public void setHasMessgFlag(String hasMessgFlag) {
		this.hasMessgFlag = hasMessgFlag;
	}

	public void setSnNum(String snNum) {
		this.snNum = snNum;
	}

	public void setSysmsg(boolean bSysmsg) {
		this.bSysmsg = bSysmsg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setbHasMsg(boolean bHasMsg) {
		this.bHasMsg = bHasMsg;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and null ones print as null; for example a
		// fresh instance shows deviceName='' but deviceUUID='null'.
		return "MsgInfo{" +
				"deviceID=" + deviceID +
				", deviceName='" + deviceName + '\'' +
				", deviceUUID='" + deviceUUID + '\'' +
				", hasMessgFlag='" + hasMessgFlag + '\'' +
				", bHasMsg=" + bHasMsg +
				", delMsgFlag=" + delMsgFlag +
				", bSysmsg=" + bSysmsg +
				", snNum='" + snNum + '\'' +
				", url='" + url + '\'' +
				", userAccount='" + userAccount + '\'' +
				'}';
	}
}
