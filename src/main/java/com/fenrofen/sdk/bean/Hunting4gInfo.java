/*
 * Bundles a Traffic4gInfo, an AiAnalyzeProjectBean and a list of AddValueBean with two int type
 * codes, each stored and returned by a plain setter and getter. The object fields and the list
 * start null and the type codes start at 0. No serialVersionUID is declared, so changing the
 * fields changes the derived stream id.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The 4G and AI services of a hunting camera.
 */
public class Hunting4gInfo implements Serializable {
    private Traffic4gInfo traffic4gInfo;
    private AiAnalyzeProjectBean aiAnalyzeProjectBean;
    private List<AddValueBean> addValueList;
    /**
     * cloudType and aiType are bare ints with no constants here, kept apart from the objects
     * above.
     */
    private int cloudType;
    private int aiType;

    public Traffic4gInfo getTraffic4gInfo() {
        return traffic4gInfo;
    }

    public void setTraffic4gInfo(Traffic4gInfo traffic4gInfo) {
        this.traffic4gInfo = traffic4gInfo;
    }

    public AiAnalyzeProjectBean getAiAnalyzeProjectBean() {
        return aiAnalyzeProjectBean;
    }

    public void setAiAnalyzeProjectBean(AiAnalyzeProjectBean aiAnalyzeProjectBean) {
        this.aiAnalyzeProjectBean = aiAnalyzeProjectBean;
    }

    public List<AddValueBean> getAddValueList() {
        return addValueList;
    }

    public void setAddValueList(List<AddValueBean> addValueList) {
        this.addValueList = addValueList;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getAiType() {
        return aiType;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }
}
