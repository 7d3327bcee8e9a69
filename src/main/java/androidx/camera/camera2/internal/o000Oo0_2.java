/*
 * A Comparator whose constructor int picks one of several orderings over unrelated element types.
 * Each branch casts both arguments to its own type, so an instance must only sort elements of the
 * matching type, or the cast throws ClassCastException. Cases 0, 2, 5–8, 10 and 12–14 have their
 * own branches. Every other value, including 1, 3, 4, 9 and 11, falls to the default branch, which
 * orders VideoTimeRecord items.
 */
package androidx.camera.camera2.internal;

import android.net.wifi.ScanResult;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Size;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import app.ruler.RulerRange;

public final class o000Oo0_2 implements Comparator {
    public final int o000oOoO;
  
    /**
     * The type is fixed for the instance's lifetime; values with no case fall through to the
     * VideoTimeRecord ordering.
     */
    public o000Oo0_2(int type) {
      this.o000oOoO = type;
    }
    
    @Override
    public final int compare(Object first, Object second) {
        switch (this.o000oOoO) {
          default: {
            VideoTimeRecord record = (VideoTimeRecord)first;
            VideoTimeRecord other = (VideoTimeRecord)second;
            // Converts each start time to seconds of the day and subtracts the first from the
            // second, so later starts sort first: other 01:00:00 (3600) against record 00:30:00
            // (1800) gives 1800, placing record after other.
            return other.StartHour * 3600 + other.StartMinute * 60 + other.StartSecond - record.StartHour * 3600 -record.StartMinute * 60 -record.StartSecond;
          }
          case 14: {
            RulerRange range = (RulerRange)first;
            RulerRange other = (RulerRange)second;
            // Ascending by scale.
            return Float.compare(range.scale, other.scale);
          }
          case 13: {
            OperationPointInfo info = (OperationPointInfo)first;
            OperationPointInfo other = (OperationPointInfo)second;
            // Orders by lower priority first; only on equal priority does createTime decide,
            // newest first.
            int i = info.getPriority() - other.getPriority();
            long l = other.getCreateTime() - info.getCreateTime();
            if (i != 0)
              return i; 
            // For equal priorities, l > 0 means the second item is newer, so the first item sorts
            // after it.
            if (l > 0L)
              return 1; 
            if (l < 0L)
              return -1; 
            return 0;
          }
          case 12: {
            StatusBarNotification notification = (StatusBarNotification)first;
            StatusBarNotification other = (StatusBarNotification)second;
            // Oldest notification first.
            return Long.compare(notification.getPostTime(), other.getPostTime());
          }
          case 10: {
            File file = (File)first;
            File other = (File)second;
            // Arguments are swapped, so names sort in reverse order, with "b.txt" before "a.txt".
            return other.getName().compareTo(file.getName());
          }
          case 8: {
            File file = (File)first;
            File other = (File)second;
            // Most recently modified file first.
            return Long.compare(other.lastModified(), file.lastModified());
          }
          case 7: {
            ScanResult result = (ScanResult)first;
            // Higher level sorts first: first at -70 and second at -40 gives 30, so the first
            // element goes after the second.
            return ((ScanResult)second).level - result.level;
          }
          case 6: {
            BaseMultiSelectBean bean = (DevicesWithNewestMsgForMultiSelect)first;
            BaseMultiSelectBean other = (DevicesWithNewestMsgForMultiSelect)second;
            String devLocalTime = ((DevicesWithNewestMsg)bean.data).devLocalTime;
            String otherLocalTime = ((DevicesWithNewestMsg)other.data).devLocalTime;
            if (!TextUtils.isEmpty(devLocalTime) && !TextUtils.isEmpty(otherLocalTime)) {
              long l;
              try {
                // Each call builds fresh formatters. Text that fails to parse makes the difference
                // 0, so the pair falls through to equal.
                l = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(devLocalTime).getTime()
                        - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(otherLocalTime).getTime();
              } catch (ParseException e) {
                e.printStackTrace();
                l = 0L;
              }
              // A positive difference means the first device's time is later, so newer times sort
              // first.
              if (l > 0L)
                return -1;
              if (l < 0L)
                return 1;
            } else {
              // A device that has a time sorts before one without; two devices without a time
              // compare as equal.
              if (!TextUtils.isEmpty(devLocalTime) && TextUtils.isEmpty(otherLocalTime))
                return -1;
              if (TextUtils.isEmpty(devLocalTime)) {
                if (!TextUtils.isEmpty(otherLocalTime))
                  return 1;
              }
            }
            return 0;
          }
          // The same ordering as case 6: newest device time first, with empty times last.
          case 5: {
            BaseMultiSelectBean bean = (DevicesWithNewestMsgForMultiSelect)first;
            BaseMultiSelectBean other = (DevicesWithNewestMsgForMultiSelect)second;
            String devLocalTime = ((DevicesWithNewestMsg)bean.data).devLocalTime;
            String otherLocalTime = ((DevicesWithNewestMsg)other.data).devLocalTime;
            if (!TextUtils.isEmpty(devLocalTime) && !TextUtils.isEmpty(otherLocalTime)) {
              long l;
              try {
                l = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(devLocalTime).getTime()
                        - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(otherLocalTime).getTime();
              } catch (ParseException e) {
                e.printStackTrace();
                l = 0L;
              }
              if (l > 0L)
                return -1;
              if (l < 0L)
                return 1;
            } else {
              if (!TextUtils.isEmpty(devLocalTime) && TextUtils.isEmpty(otherLocalTime))
                return -1;
              if (TextUtils.isEmpty(devLocalTime)) {
                if (!TextUtils.isEmpty(otherLocalTime))
                  return 1;
              }
            }
            return 0;
          }
          case 2: {
            byte[] bytes = (byte[])first;
            byte[] other = (byte[])second;
            // Arrays of equal length compare byte by byte as signed values, so 0x80 (-128) sorts
            // before 0. Arrays of different lengths never reach the content check, and the shorter
            // one sorts first.
            if (bytes.length == other.length) {
              for (int j = 0; j < bytes.length; j++) {
                byte b = bytes[j];
                byte b1 = other[j];
                if (b != b1)
                  return b - b1;
              }
              return 0;
            }
            return bytes.length - other.length;
          }
          case 0: {
            Size size = (Size)first;
            Size other = (Size)second;
            // The areas are computed as long, so the multiplication cannot overflow int, and
            // signum reduces the result to -1, 0 or 1. For example, 1920x1080 (2073600) against
            // 1280x720 (921600) gives 1.
            return Long.signum((long) size.getWidth() * size.getHeight() - (long) other.getWidth() * other.getHeight());
          }
        } 
      }
    
    }
