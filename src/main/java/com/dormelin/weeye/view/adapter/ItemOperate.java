/*
 * Plain public-field holder for a channel operation; the two-argument constructor fills only
 * channelId and playModel, leaving channel as "".
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

public class ItemOperate {
    public int position;

    public String channel = "";
    public int channelId;
    public int playModel;
    public int id;
    public TextView name;

    public ItemOperate(){}

    public  ItemOperate(int channel,int playModel){
        this.channelId=channel;
        this.playModel=playModel;
    }
}
