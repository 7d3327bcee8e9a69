/*
 * Holds one device alarm or event message, with identifiers, timestamps as strings, image and
 * video links, AI detection results, flags and lock content, exposed through getters and setters.
 * Only addUrl does more than store a value: it appends to urList. The three imageUrl1, imageUrl2
 * and imageUrlHd strings start as "", and the lists are either created empty or left null. Being
 * Serializable, Java serialization succeeds only if each non-null field, including list elements
 * such as AiInfo and VideoInfo, is itself Serializable.
 */
package com.fenrofen.sdk.bean;

import com.fenrofen.sdk.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmMessage implements Serializable {
    private String relayLicenseID;
    private int channel;
    private int eventType;
    private String createDate;
    /**
     * These three image links start as "" rather than null, so reading one that was never set
     * gives an empty string; a setter or deserializer can still store null here.
     */
    private String imageUrl1 = "";
    private String eventTime;
    private String imageUrlHd = "";
    private String imageUrl2 = "";
    private double score;
    private int cloudType;
    private long msgID;
    private String snNum;
    private long userIDS;
    private long userID;
    private int messageType;
    private String descName;
    private String aiInfo;
    private String aiDescription;
    private int index;
    private String createDateReverse;
    private int msgTypeID;
    private int cloudImgType;
    private boolean issecret;
    private boolean isCloudCard;
    private boolean isFromServer;
    private String callbackUser;
    private String tumbnailPic;
    private String aiVideoInfo;
    private String faceName;
    private String alarmExtraData;
    private String imageUrl;
    private String customAiInfo;
    private String deviceUuid;
    private int aiPasswordStatus;
    private int videoDuration;
    private String imgUrl;
    private String isRead;
    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setMsgAiType.
     */
    public int msgAiType;
    private String decibel;
    private String storageType;
    /**
     * Created empty, while customAiTagList, aiVideoInfoList and aiMultiVideoInfoList below stay
     * null until set, so callers must null-check only those three.
     */
    private List<AiInfo> aiInfoList = new ArrayList<>();
    private LockMessageBean content;
    private List<String> customAiTagList;
    private int delMsgFlag;
    private long historyEventEnable;
    private List<AiVideoInfo> aiVideoInfoList;
    private String defaultImage;
    private int imageAlertType;
    private boolean hdDownloadable;
    /**
     * urList is the list addUrl fills; urList2 is only reachable through its getter and setter.
     */
    private List<String> urList = new ArrayList<>();
    private List<String> urList2 = new ArrayList<>();
    private List<AiMultiVideoInfo> aiMultiVideoInfoList;

    private List<String> aiInfoTypeList = new ArrayList<>();
    private List<VideoInfo> videoUrl = new ArrayList<>();
    private int petFoodOutCnt;
    private long deviceID;

    /**
     * Appends each array element to urList in order, keeping duplicates and nulls; for example,
     * calling it with ["x", "y"] and then ["y"] leaves x, y, y. A null array, or a urList replaced
     * with null via setUrList, throws NullPointerException.
     */
    public void addUrl(String[] ur) {
        for (String temp : ur) {
            urList.add(temp);
        }
    }

    public String getAiVideoInfo() {
        return aiVideoInfo;
    }

    public void setAiVideoInfo(String aiVideoInfo) {
        this.aiVideoInfo = aiVideoInfo;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getAlarmExtraData() {
        return alarmExtraData;
    }

    public void setAlarmExtraData(String alarmExtraData) {
        this.alarmExtraData = alarmExtraData;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getRelayLicenseID() {
        return relayLicenseID;
    }

    public void setRelayLicenseID(String relayLicenseID) {
        this.relayLicenseID = relayLicenseID;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    /**
     * The parameter is named imageUrl but is written to imageUrl1, not to the separate imageUrl
     * field.
     */
    public void setImageUrl1(String imageUrl) {
        this.imageUrl1 = imageUrl;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    /**
     * Same as above: this writes imageUrl2 and leaves the imageUrl field untouched.
     */
    public void setImageUrl2(String imageUrl) {
        this.imageUrl2 = imageUrl;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    /**
     * userID and userIDS are separate long fields; setting one does not change the other.
     */
    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserIDS() {
        return userIDS;
    }

    public void setUserIDS(long userIDS) {
        this.userIDS = userIDS;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getImageUrlHd() {
        return imageUrlHd;
    }

    public void setImageUrlHd(String imageUrlHd) {
        this.imageUrlHd = imageUrlHd;
    }

    public String getAiInfo() {
        return aiInfo;
    }

    public void setAiInfo(String aiInfo) {
        this.aiInfo = aiInfo;
    }

    public String getAiDescription() {
        return aiDescription;
    }

    public void setAiDescription(String aiDescription) {
        this.aiDescription = aiDescription;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCreateDateReverse() {
        return createDateReverse;
    }

    public void setCreateDateReverse(String createDateReverse) {
        this.createDateReverse = createDateReverse;
    }

    public int getMsgTypeID() {
        return msgTypeID;
    }

    public void setMsgTypeID(int msgTypeID) {
        this.msgTypeID = msgTypeID;
    }

    public int getCloudImgType() {
        return cloudImgType;
    }

    public void setCloudImgType(int cloudImgType) {
        this.cloudImgType = cloudImgType;
    }

    /**
     * The getter and field are both named issecret, so bean-style tools see a property named
     * issecret.
     */
    public boolean isIssecret() {
        return issecret;
    }

    public void setIssecret(boolean issecret) {
        this.issecret = issecret;
    }

    public boolean isCloudCard() {
        return isCloudCard;
    }

    /**
     * The field is isCloudCard, while the accessors drop the "is" prefix from the setter name, so
     * bean-style tools see a property named cloudCard.
     */
    public void setCloudCard(boolean cloudCard) {
        isCloudCard = cloudCard;
    }

    public boolean isFromServer() {
        return isFromServer;
    }

    public void setFromServer(boolean fromServer) {
        isFromServer = fromServer;
    }

    public String getCallbackUser() {
        return callbackUser;
    }

    public void setCallbackUser(String callbackUser) {
        this.callbackUser = callbackUser;
    }

    public String getTumbnailPic() {
        return tumbnailPic;
    }

    public void setTumbnailPic(String tumbnailPic) {
        this.tumbnailPic = tumbnailPic;
    }

    /**
     * A separate field from imageUrl1, imageUrl2, imageUrlHd and imgUrl; it has no "" default and
     * is null until set.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCustomAiInfo() {
        return customAiInfo;
    }

    public void setCustomAiInfo(String customAiInfo) {
        this.customAiInfo = customAiInfo;
    }

    public int getAiPasswordStatus() {
        return aiPasswordStatus;
    }

    public void setAiPasswordStatus(int aiPasswordStatus) {
        this.aiPasswordStatus = aiPasswordStatus;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getMsgAiType() {
        return msgAiType;
    }

    public void setMsgAiType(int msgAiType) {
        this.msgAiType = msgAiType;
    }

    public String getDecibel() {
        return decibel;
    }

    public void setDecibel(String decibel) {
        this.decibel = decibel;
    }

    /**
     * Returns the live list, so adding to it changes this message; it is null only if a setter
     * stored null.
     */
    public List<AiInfo> getAiInfoList() {
        return aiInfoList;
    }

    public LockMessageBean getContent() {
        return content;
    }

    public void setAiInfoList(List<AiInfo> aiInfoList) {
        this.aiInfoList = aiInfoList;
    }

    public void setContent(LockMessageBean content) {
        this.content = content;
    }

    public List<String> getCustomAiTagList() {
        return customAiTagList;
    }

    public void setCustomAiTagList(List<String> customAiTagList) {
        this.customAiTagList = customAiTagList;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }


    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public long getHistoryEventEnable() {
        return historyEventEnable;
    }

    public void setHistoryEventEnable(long historyEventEnable) {
        this.historyEventEnable = historyEventEnable;
    }

    public List<AiVideoInfo> getAiVideoInfoList() {
        return aiVideoInfoList;
    }

    public void setAiVideoInfoList(List<AiVideoInfo> aiVideoInfoList) {
        this.aiVideoInfoList = aiVideoInfoList;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public int getImageAlertType() {
        return imageAlertType;
    }

    public void setImageAlertType(int imageAlertType) {
        this.imageAlertType = imageAlertType;
    }

    public boolean isHdDownloadable() {
        return hdDownloadable;
    }

    public void setHdDownloadable(boolean hdDownloadable) {
        this.hdDownloadable = hdDownloadable;
    }

    /**
     * Returns the live list that addUrl appends to.
     */
    public List<String> getUrList() {
        return urList;
    }

    /**
     * Replacing the list moves where later addUrl calls append; passing null makes addUrl throw.
     */
    public void setUrList(List<String> urList) {
        this.urList = urList;
    }

    public List<String> getUrList2() {
        return urList2;
    }

    public void setUrList2(List<String> urList2) {
        this.urList2 = urList2;
    }

    public List<AiMultiVideoInfo> getAiMultiVideoInfoList() {
        return aiMultiVideoInfoList;
    }

    public void setAiMultiVideoInfoList(List<AiMultiVideoInfo> aiMultiVideoInfoList) {
        this.aiMultiVideoInfoList = aiMultiVideoInfoList;
    }

    public List<String> getAiInfoTypeList() {
        return aiInfoTypeList;
    }

    public void setAiInfoTypeList(List<String> aiInfoTypeList) {
        this.aiInfoTypeList = aiInfoTypeList;
    }

    /**
     * Despite its name, this holds VideoInfo objects rather than URL strings, and it starts as an
     * empty list.
     */
    public List<VideoInfo> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<VideoInfo> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getPetFoodOutCnt() {
        return petFoodOutCnt;
    }

    public void setPetFoodOutCnt(int petFoodOutCnt) {
        this.petFoodOutCnt = petFoodOutCnt;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }
}
