package com.dormelin.weeye.view.playcontrol;

/**
 * Open-ended extension point; the meaning of param and the result is set by each implementation.
 */
public interface IPlayCloudExtraControl {
    /**
     * @param param for get or set
     * @return process result
     */
    Object control(Object param);
}
