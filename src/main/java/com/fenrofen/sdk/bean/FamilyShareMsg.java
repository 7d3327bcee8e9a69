package com.fenrofen.sdk.bean;

import serialization.ConfigKey;

public class FamilyShareMsg {

    @ConfigKey("msgType")
    public int msgType ;

    @ConfigKey("msgID")
    public String msgID ;


    @ConfigKey("receiver")
    public long receiver ;

    @ConfigKey("inviter")
    public long inviter ;


    /**
     * The payload key is "homeName" while the field is familyName; keep the annotation if the
     * field is renamed.
     */
    @ConfigKey("homeName")
    public String familyName ;


    @ConfigKey("inviterName")
    public String inviterName ;

    @ConfigKey("receiverName")
    public String receiverName ;


    @ConfigKey("dealFlag")
    public int dealFlag ;


    @ConfigKey("date")
    public long date ;


    public String otherName ;

    public int direction ;
}
