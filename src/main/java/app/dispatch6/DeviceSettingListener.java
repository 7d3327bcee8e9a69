/*
 * Declares receivers for notify, record, tagged item, PIR and motion toggles plus sensitivity and
 * duration values.
 */
package app.dispatch6;

public interface DeviceSettingListener  {

    void setNotifyEnabled(boolean on);

    void setRecordEnabled(boolean on);

    void setItemEnabled(int tag, boolean on);

    void setSensitivity(int value);

    void setPirEnabled(boolean on);

    void setDuration(int value);

    void setMotionEnabled(boolean on);
}
