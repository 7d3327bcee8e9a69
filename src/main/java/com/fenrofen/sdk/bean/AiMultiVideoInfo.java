/*
 * Pairs a camera ID with its list of detection entries; with no @SerializedName, Gson matches the
 * exact keys cameraID and result, and @Keep stops shrinking from renaming them.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AiMultiVideoInfo implements Serializable {

    private String cameraID;
    private List<AiMultiLocationInfo> result;

    public String getCameraID() {
        return cameraID;
    }

    public List<AiMultiLocationInfo> getResult() {
        return result;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setResult(List<AiMultiLocationInfo> result) {
        this.result = result;
    }


}
