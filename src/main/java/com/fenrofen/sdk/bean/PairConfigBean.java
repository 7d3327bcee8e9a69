/*
 * Maps a configuration JSON object through Gson: each field is bound to a numeric-string key or a
 * plain key, and nested classes hold the smart detection settings and their time windows. Gson
 * reads and writes the fields directly by reflection, so the getters and setters serve app code
 * only. Their names, such as getSmartDetDeploymentTimeDTO for the field smartDetDeploymentTime,
 * have no effect on the JSON. toString builds a readable dump, calling the nested toString methods
 * along the way.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are bound by @SerializedName names rather than field names, so renaming a field is
 * harmless but changing a key breaks the mapping.
 */
public class PairConfigBean {
    /**
     * The int fields default to 0, and Gson leaves them unchanged when a key is missing, so an
     * absent key cannot be told apart from an explicit 0.
     */
    @SerializedName("v_id")
    private    int vId      ;
    //[0x0066]画面翻转
    @SerializedName("102")
    private    int rotateEnable;
    //智能侦测 0x008D
    @SerializedName("141")
    private    SmartDetDTO smartDetDTO;
    @SerializedName("142")
    private    int smartDetFrame;
    @SerializedName("143")
    private    int smartDetSensitivity;
    /**
     * Key "144" holds a JSON array of start_time/stop_time objects. The list has no initializer,
     * so it is null when the key is absent.
     */
    @SerializedName("144")
    private    List<SmartDetDeploymentTimeDTO> smartDetDeploymentTime;
    // 推流速率
    @SerializedName("227")
    private    int imageRate;
    // 推流质量
    @SerializedName("305")
    private    int imageQuality;
    /**
     * deviceResolution and deviceResolution2 come from separate keys, "332" and "413", so one may
     * be filled while the other stays 0.
     */
    @SerializedName("332")
    private    int deviceResolution;
    @SerializedName("413")
    private    int deviceResolution2;
    // 远距离守护开关
    @SerializedName("340")
    private    int longDistanceSwitch;
    // 远距离灵敏度
    @SerializedName("346")
    private    int longDistanceSensitivity;

    public int getDeviceResolution() {
        return deviceResolution;
    }

    public int getDeviceResolution2() {
        return deviceResolution2;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public int getImageRate() {
        return imageRate;
    }

    public int getLongDistanceSensitivity() {
        return longDistanceSensitivity;
    }

    public int getLongDistanceSwitch() {
        return longDistanceSwitch;
    }

    public int getRotateEnable() {
        return rotateEnable;
    }

    /**
     * Returns null when the parsed JSON had no key "141", so check for null before calling
     * getEnable or getType.
     */
    public SmartDetDTO getSmartDetDTO() {
        return smartDetDTO;
    }

    public List<SmartDetDeploymentTimeDTO> getSmartDetDeploymentTimeDTO() {
        return smartDetDeploymentTime;
    }

    public int getSmartDetFrame() {
        return smartDetFrame;
    }

    public int getSmartDetSensitivity() {
        return smartDetSensitivity;
    }

    public int getVId() {
        return vId;
    }

    public void setDeviceResolution(int deviceResolution) {
        this.deviceResolution = deviceResolution;
    }

    public void setDeviceResolution2(int deviceResolution2) {
        this.deviceResolution2 = deviceResolution2;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setImageRate(int imageRate) {
        this.imageRate = imageRate;
    }

    public void setLongDistanceSensitivity(int longDistanceSensitivity) {
        this.longDistanceSensitivity = longDistanceSensitivity;
    }

    public void setLongDistanceSwitch(int longDistanceSwitch) {
        this.longDistanceSwitch = longDistanceSwitch;
    }

    public void setRotateEnable(int rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public void setSmartDetDTO(SmartDetDTO smartDetDTO) {
        this.smartDetDTO = smartDetDTO;
    }

    public void setSmartDetDeploymentTimeDTO(List<SmartDetDeploymentTimeDTO> smartDetDeploymentTimeDTO) {
        this.smartDetDeploymentTime = smartDetDeploymentTimeDTO;
    }

    public void setSmartDetFrame(int smartDetFrame) {
        this.smartDetFrame = smartDetFrame;
    }

    public void setSmartDetSensitivity(int smartDetSensitivity) {
        this.smartDetSensitivity = smartDetSensitivity;
    }

    public void setVId(int VId) {
        this.vId = VId;
    }

    @Override
    public String toString() {
        // String concatenation prints a null smartDetDTO or a null list as "null" rather than
        // throwing.
        return "PairConfigBean{" +
                "vId=" + vId +
                ", rotateEnable=" + rotateEnable +
                ", smartDetDTO=" + smartDetDTO +
                ", smartDetFrame=" + smartDetFrame +
                ", smartDetSensitivity=" + smartDetSensitivity +
                ", smartDetDeploymentTime=" + smartDetDeploymentTime +
                ", imageRate=" + imageRate +
                ", imageQuality=" + imageQuality +
                ", deviceResolution=" + deviceResolution +
                ", longDistanceSwitch=" + longDistanceSwitch +
                ", longDistanceSensitivity=" + longDistanceSensitivity +
                '}';
    }

    /**
     * Being static, this class needs no enclosing PairConfigBean instance, which lets Gson
     * construct it on its own from the object under key "141".
     */
    public static class SmartDetDTO {
        @SerializedName("enable")
        private     int enable;
        @SerializedName("type")
        private     TypeDTO type;

        public int getEnable() {
            return enable;
        }

        public TypeDTO getType() {
            return type;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setType(TypeDTO type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SmartDetDTO{" +
                    "enable=" + enable +
                    ", type=" + type +
                    '}';
        }

        /**
         * Holds one int per detection class; any class whose key is absent stays 0.
         */
        public static class TypeDTO {
            @SerializedName("person")
            private  int person;
            @SerializedName("pet")
            private   int pet;
            @SerializedName("car")
            private    int car;
            /**
             * "package" is a Java keyword and cannot be a field name, so the field is called
             * packageX and the annotation maps it back to the JSON key.
             */
            @SerializedName("package")
            private   int packageX;
            @SerializedName("fire")
            private     int fire;
            @SerializedName("bicycle")
            private       int bicycle;
            @SerializedName("animal")
            private  int animal;

            public int getAnimal() {
                return animal;
            }

            public int getBicycle() {
                return bicycle;
            }

            public int getCar() {
                return car;
            }

            public int getFire() {
                return fire;
            }

            public int getPackageX() {
                return packageX;
            }

            public int getPerson() {
                return person;
            }

            public int getPet() {
                return pet;
            }

            public void setAnimal(int animal) {
                this.animal = animal;
            }

            public void setBicycle(int bicycle) {
                this.bicycle = bicycle;
            }

            public void setCar(int car) {
                this.car = car;
            }

            public void setFire(int fire) {
                this.fire = fire;
            }

            public void setPackageX(int packageX) {
                this.packageX = packageX;
            }

            public void setPerson(int person) {
                this.person = person;
            }

            public void setPet(int pet) {
                this.pet = pet;
            }

            @Override
            public String toString() {
                return "TypeDTO{" +
                        "person=" + person +
                        ", pet=" + pet +
                        ", car=" + car +
                        ", packageX=" + packageX +
                        ", fire=" + fire +
                        ", bicycle=" + bicycle +
                        '}';
            }
        }
    }

    /**
     * Each window keeps start_time and stop_time as raw Strings: nothing parses them or checks
     * that start comes before stop, and either is null when its key is absent.
     */
    public static class SmartDetDeploymentTimeDTO {
        @SerializedName("start_time")
        private  String startTime;
        @SerializedName("stop_time")
        private   String stopTime;

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        @Override
        public String toString() {
            return "SmartDetDeploymentTimeDTO{" +
                    "startTime='" + startTime + '\'' +
                    ", stopTime='" + stopTime + '\'' +
                    '}';
        }
    }
}
