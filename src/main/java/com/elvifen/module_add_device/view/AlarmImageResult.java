package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.List;

/**
 * The picture an alarm message shows: its url, the AI boxes to draw on it and the index of the
 * camera it comes from (-1 when the name carries none). CommonUtils2.parseAlarmImage fills it.
 */
public class AlarmImageResult {
    public int imageIndex;
    public String imageUrl;
    public List<AiVideoInfo> aiVideoInfos;
}
