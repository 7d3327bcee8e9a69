package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sign list of a hunting camera.
 */
public class HuntSignLIstBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
