/*
 * One-method callback that hands on a VideoAOVTypeInfo when the AOV type changes.
 */
package com.dormelin.weeye.view.pop;

import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;

public interface AovTypeChangeListener {
    void onAovTypeChanged(VideoAOVTypeInfo aovTypeInfo);
}
