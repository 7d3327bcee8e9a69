/*
 * Plain row model holding one mutable text, null until assigned.
 */
package com.dormelin.weeye.view.pop;

/**
 * 列表项
 */

public final class ListItem {
    public String text;
}
