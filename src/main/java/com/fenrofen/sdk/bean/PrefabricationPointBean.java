/*
 * Describes one preset point: a type, a URL and image URL, an index, a nested PtzDTO with its own
 * id, p, t and zoom values, and several booleans. Gson maps most fields by @SerializedName, and
 * both classes are Serializable, so a whole point, ptz included, can pass through Java
 * serialization. toString lists every field for logging.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PrefabricationPointBean implements Serializable{
    /**
     * type and uid are boxed Integers starting at 0 and -1; Gson keeps these when a key is absent,
     * but an explicit JSON null sets them to null, so unboxing them can throw a
     * NullPointerException.
     */
    @SerializedName("type")
    private Integer type=0;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("url")
    private String url;
    @SerializedName("idx")
    private Integer idx;
    @SerializedName("ptz")
    private PtzDTO ptz;
    /**
     * The key isTemp keeps the is prefix, while its accessors are isTemp and setTemp;
     * isWatchPosition follows the same pattern with isWatchPosition and setWatchPosition.
     */
    @SerializedName("isTemp")
    private boolean isTemp;
    @SerializedName("uid")
    private Integer uid=-1;
    /**
     * check and isWatchPosition have no @SerializedName, unlike the fields above.
     */
    private boolean check;
    /**
     * With Gson's default naming these two are still read and written under their field names,
     * check and isWatchPosition.
     */
    private boolean isWatchPosition;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public PtzDTO getPtz() {
        return ptz;
    }

    public void setPtz(PtzDTO ptz) {
        this.ptz = ptz;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isWatchPosition() {
        return isWatchPosition;
    }

    public void setWatchPosition(boolean watchPosition) {
        isWatchPosition = watchPosition;
    }

    @Override
    public String toString() {
        return "PrefabricationPointBean{" +
                "type=" + type +
                ", selected=" + selected +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", idx=" + idx +
                ", ptz=" + ptz +
                ", isTemp=" + isTemp +
                ", uid=" + uid +
                ", check=" + check +
                ", isWatchPosition=" + isWatchPosition +
                '}';
    }

    /**
     * PtzDTO must stay Serializable, or serializing an outer point with a non-null ptz throws
     * NotSerializableException.
     */
    public static class PtzDTO implements Serializable {
        /**
         * The Java field vId maps to the key v_id, with accessors getVId and setVId.
         */
        @SerializedName("v_id")
        private Integer vId;
        @SerializedName("p")
        private Integer p;
        @SerializedName("t")
        private Integer t;
        @SerializedName("zoom")
        private String zoom;

        public Integer getVId() {
            return vId;
        }

        public void setVId(Integer vId) {
            this.vId = vId;
        }

        public Integer getP() {
            return p;
        }

        public void setP(Integer p) {
            this.p = p;
        }

        public Integer getT() {
            return t;
        }

        public void setT(Integer t) {
            this.t = t;
        }

        public String getZoom() {
            return zoom;
        }

        public void setZoom(String zoom) {
            this.zoom = zoom;
        }

        @Override
        public String toString() {
            return "PtzDTO{" +
                    "vId=" + vId +
                    ", p=" + p +
                    ", t=" + t +
                    ", zoom='" + zoom + '\'' +
                    '}';
        }
    }
}
