/*
 * Declares a single-method callback that receives one String argument.
 */
package com.dormelin.weeye;

public interface OnLayoutClickListener {
    void onClick(String tv);
}
