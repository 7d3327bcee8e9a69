package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pet camera's vlog list as the server sends it: one entry per day with a video.
 */
public class VlogListBean {
    private List<TimeTrajectoryDTO> timeTrajectory;
    /** The images' secret, under the key that the other beans read into CameraInfo's extra. */
    @SerializedName("jpgx4Secret")
    private String extra;

    public List<TimeTrajectoryDTO> getTimeTrajectory() {
        return timeTrajectory;
    }

    public String getExtra() {
        return extra;
    }

    /** One day's vlog: its page address and its day (yyyyMMdd). */
    public static class TimeTrajectoryDTO {
        private String url;
        private String videoDay;
        private String videoDate;
        private String code;

        public String getUrl() {
            return url;
        }

        public String getVideoDay() {
            return videoDay;
        }

        /** When the video was made, for sorting. */
        public String getVideoDate() {
            return videoDate;
        }

        /** The day's status code; PetVlogActivity shows an extra hint for "1" when there is no URL. */
        public String getCode() {
            return code;
        }
    }
}
