package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.HashMap;

import com.alibaba.fastjson.JSONObject;
import com.fenrofen.sdk.scene.bean.SceneCondition;

public abstract class ScheduleText {


  /**
   * 计时器时间，非计时器时返回名称
   *
   * @param message 消息实体
   * @return 计时器时间（HH:mm）或名称
   */
  public static String describeTimer(SceneCondition message) {
    // Only the "timer" device carries its time in the first attachment; other messages return the
    // device name.
    if ("timer".equals(message.getEntityId())) {
      ArrayList<Object> attachments = (ArrayList<Object>) message.getExpr();
      // Empty attachments throw IndexOutOfBoundsException here.
      Object o = attachments.get(0);
      String time = "";
      if (o instanceof JSONObject) {
        time = ((JSONObject) attachments.get(0)).get("time").toString();
      } else if (o instanceof HashMap) {
        time = ((HashMap) o).get("time").toString();
      }
      // Expects "H:mm"-like text, e.g. "7:5" becomes "07:05". An attachment of another type leaves
      // time empty, and parsing then throws NumberFormatException. Uses the default locale.
      String format = String.format("%02d:%02d", Integer.valueOf(time.split(":")[0]), Integer.valueOf(time.split(":")[1]));
      return format;
    } else {
      return message.getEntityName();
    }
  }

  /**
   * 循环描述
   *
   * @param context    上下文
   * @param cameraMessage 消息实体
   * @return 计时器循环天数描述，非计时器时返回去掉空格的附加信息
   */
  public static String describeLoops(Context context, SceneCondition cameraMessage) {
    // Timer messages decode the loops mask; other messages return extra with its spaces removed.
    if ("timer".equals(cameraMessage.getEntityId())) {
      ArrayList<Object> attachments = (ArrayList<Object>) cameraMessage.getExpr();
      Object o = attachments.get(0);
      String loops = "";
      if (o instanceof JSONObject) {
        loops = ((JSONObject) attachments.get(0)).get("loops").toString();
        return describeWeekdays(context, loops);
      } else if (o instanceof HashMap) {
        loops = ((HashMap) o).get("loops").toString();
        return describeWeekdays(context, loops);
      }

    } else {
      return cameraMessage.getExprDisplay().replaceAll(" ", "");
    }
    // Reached only for a timer whose first attachment is neither type.
    return "";
  }

  /** 描述计时器循环天数 */
  public static String describeWeekdays(Context context, String loops) {
    // loops is a seven-character mask with index 0 for Sunday; empty or all zero means a one-off.
    if (TextUtils.isEmpty(loops) || loops.equals("0000000")) {
      return context.getString(R.string.device_tuya_once);
    } else if (loops.equals("1000001")) {
      return context.getString(R.string.device_tuya_setting_weekend);
    } else if (loops.equals("0111110")) {
      return context.getString(R.string.device_tuya_setting_working_day);
    } else if (loops.equals("1111111")) {
      return context.getString(R.string.device_tuya_setting_every_day);
    } else {
      String[] weeks =
          new String[] {
              context.getString(R.string.device_week_Sunday),
              context.getString(R.string.device_week_Monday),
              context.getString(R.string.device_week_Tuesday),
              context.getString(R.string.device_week_Wednesday),
              context.getString(R.string.device_week_Thursday),
              context.getString(R.string.device_week_Friday),
              context.getString(R.string.device_week_Saturday)
          };

      StringBuilder stringBuilder = new StringBuilder();
      // Iterates over the whole string, so a '1' past index 6 throws. The result keeps a trailing
      // space, e.g. "0101000" gives "Monday Wednesday ".
      for (int i = 0; i < loops.length(); i++) {
        if (loops.charAt(i) == '1') {
          stringBuilder.append(weeks[i]).append(" ");
        }
      }
      return stringBuilder.toString();
    }
  }
}
