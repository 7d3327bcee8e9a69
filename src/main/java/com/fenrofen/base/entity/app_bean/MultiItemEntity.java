/*
 * Lets a list item report an int type, so one list can mix items of different kinds.
 */
package com.fenrofen.base.entity.app_bean;

public interface MultiItemEntity {
    int getItemType();
}
