/*
 * Holds one list. The no-arg constructor fills it with 48 half-hour VideoTimeRecord slots, while
 * getInstance lazily builds a single shared instance through the int constructor. updateCameraInfo
 * searches the same list, casting each element to CameraInfo, and replaces the entry whose SN
 * number matches. secondsToRecord is a standalone conversion from a seconds count to start fields.
 */
package app.util;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;

public final class TimeSlotManager {
    public static TimeSlotManager instance;
    public ArrayList timeSlots;

    public TimeSlotManager() {
        this.timeSlots = new ArrayList();
        for (int i = 0; i < 48; i++) {
            VideoTimeRecord timeSlot = new VideoTimeRecordItem();
            new ArrayList<>();
            // Slot i covers i*30 to (i+1)*30 minutes; for example, i = 1 runs from 0:30 to 1:00.
            // For i = 47 the end hour is 24, so it is clamped to 23:59:59.
            int endHour = ((i + 1) * 30) / 60;
            if (endHour == 24) {
                timeSlot.EndHour = 23;
                timeSlot.EndMinute = 59;
                timeSlot.EndSecond = 59;
            } else {
                timeSlot.EndHour = endHour;
                timeSlot.EndMinute = ((i + 1) * 30) % 60;
            }
            timeSlot.StartHour = (i * 30) / 60;
            timeSlot.StartMinute = (i * 30) % 60;
            this.timeSlots.add(timeSlot);
        }
    }


    public synchronized static TimeSlotManager getInstance() {
        if (instance == null) {
            // the shared instance starts with an empty list, not the 48 half-hour slots
            TimeSlotManager manager = new TimeSlotManager(0);
            manager.timeSlots = new ArrayList();
            instance = manager;
        }

        return instance;
    }


    /**
     * For example, 3725 seconds gives 1:02:05. With type 0, any hour 23 result resets to 00:00:00.
     * Counts of 86400 seconds or more give an hour of 24 or higher.
     */
    public static VideoTimeRecord secondsToRecord(int type, long seconds) {
        VideoTimeRecord record = new VideoTimeRecord();

        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds - hour * 3600) / 60);
        int remainingSeconds = (int) (seconds % 60);
        record.StartHour = hour;
        record.StartMinute = minute;
        record.StartSecond = remainingSeconds;
        if(type == 0) {
            if(record.StartHour == 23){
                record.StartHour = 0;
                record.StartMinute = 0;
                record.StartSecond = 0;
            }
        }
        return record;
    }


    public void updateCameraInfo(CameraInfo info) {
        if (this.timeSlots == null)
            return;
        int i = -1;
        for (int n = 0; n < this.timeSlots.size(); n++) {
            CameraInfo current = (CameraInfo) this.timeSlots.get(n);
            if (info.getSnNum().equals(current.getSnNum())) {
                i = n;
                break;
            }
        }
        // A match is replaced at the same index. When nothing matches, the list is left unchanged
        // and info is not appended.
        if (i != -1) {
            this.timeSlots.remove(i);
            this.timeSlots.add(i, info);
        }
    }

    /**
     * Leaves timeSlots null until a caller assigns it, as getInstance does.
     */
    public TimeSlotManager(int ignored) {}
}
