package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A feeding plan of a pet feeder: whether on, the days it repeats on, and its feeds.
 */
public class PetNewFeedPlanList implements Serializable {
    private int enable;
    private int repeat;
    private List<PetNewFeedPlanInfo> list;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public List<PetNewFeedPlanInfo> getList() {
        return list;
    }

    public void setList(List<PetNewFeedPlanInfo> list) {
        this.list = list;
    }
}
