/*
 * Model for images grouped by event. The top level holds an extra string and a list of ImgUrlsDTO.
 * Each ImgUrlsDTO holds an event time, an HD flag and a list of DataDTO entries. Each DataDTO
 * carries image and HD strings, an index and a status. All three levels implement Serializable, so
 * the whole tree can be serialized together.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BigImageListBean implements Serializable {

    /**
     * The key jpgx4Secret is read into a field named extra; the annotation string, not the Java
     * name, must match the input.
     */
    @SerializedName("jpgx4Secret")
    private String extra;
    /**
     * Has no initializer, so it stays null when the key is absent rather than becoming an empty
     * list.
     */
    @SerializedName("imgUrls")
    private List<ImgUrlsDTO> imgUrls;

    public String getExtra() {
        return extra;
    }

    public List<ImgUrlsDTO> getImgUrls() {
        return imgUrls;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImgUrls(List<ImgUrlsDTO> imgUrls) {
        this.imgUrls = imgUrls;
    }


    /**
     * Static nested, so it can be created without a BigImageListBean instance.
     */
    public static class ImgUrlsDTO implements Serializable {

        @SerializedName("data")
        private List<DataDTO> data;
        @SerializedName("eventTime")
        private String eventTime;
        /**
         * hdDownloadable exists both here and on each DataDTO, each read from its own object; a
         * missing key leaves false.
         */
        @SerializedName("hdDownloadable")
        private boolean hdDownloadable;

        public List<DataDTO> getData() {
            return data;
        }

        public String getEventTime() {
            return eventTime;
        }

        public boolean isHdDownloadable() {
            return hdDownloadable;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setHdDownloadable(boolean hdDownloadable) {
            this.hdDownloadable = hdDownloadable;
        }


        /**
         * One image entry within an event group, read from the data list.
         */
        public static class DataDTO implements Serializable {

            @SerializedName("eventTime")
            private String eventTime;
            @SerializedName("hd")
            private String hd;
            @SerializedName("hdDownloadable")
            private boolean hdDownloadable;
            @SerializedName("img")
            private String img;
            /**
             * index is a primitive int, so a missing key reads as 0 and cannot be told apart from
             * a real index of 0.
             */
            @SerializedName("index")
            private int index;

            /**
             * status has no @SerializedName, so Gson reads it under its own field name "status";
             * setStatus sets it too.
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getEventTime() {
                return eventTime;
            }

            public String getHd() {
                return hd;
            }

            public String getImg() {
                return img;
            }

            public int getIndex() {
                return index;
            }



            public boolean isHdDownloadable() {
                return hdDownloadable;
            }

            public void setEventTime(String eventTime) {
                this.eventTime = eventTime;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setHdDownloadable(boolean hdDownloadable) {
                this.hdDownloadable = hdDownloadable;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIndex(int index) {
                this.index = index;
            }


        }
    }
}
