package com.fenrofen.base.entity.app_bean;

/**
 * One button of a device's tool grid; the tag says which tool it is (0 lens switch,
 * 1 notifications, 2 share, 3 alarm messages, 4 cloud trial, 5 cloud playback, 6 help,
 * 7 settings).
 */
public class ToolItem {
    private final int tag;

    public ToolItem(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
