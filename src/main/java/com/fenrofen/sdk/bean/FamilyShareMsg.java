/*
 * Holds one family-share invitation message; its seven annotated fields map the listed JSON keys.
 * otherName and direction have no annotation and none of the shown code sets them.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class FamilyShareMsg {

    @SerializedName("msgType")
    public int msgType ;

    @SerializedName("msgID")
    public String msgID ;


    @SerializedName("receiver")
    public long receiver ;

    @SerializedName("inviter")
    public long inviter ;


    /**
     * The JSON key is homeName, but the value lands in familyName.
     */
    @SerializedName("homeName")
    public String familyName ;


    @SerializedName("inviterName")
    public String inviterName ;

    @SerializedName("receiverName")
    public String receiverName ;


    @SerializedName("dealFlag")
    public int dealFlag ;


    @SerializedName("date")
    public long date ;


    public String otherName ;

    public int direction ;
}
