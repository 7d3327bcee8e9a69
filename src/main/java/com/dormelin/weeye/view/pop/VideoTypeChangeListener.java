/*
 * One-method callback that hands on the VideoTypeInfo chosen as the new video type.
 */
package com.dormelin.weeye.view.pop;

import com.fenrofen.base.entity.entity.VideoTypeInfo;

public interface VideoTypeChangeListener {
    void changeVideoType(VideoTypeInfo videoTypeInfo);
}
