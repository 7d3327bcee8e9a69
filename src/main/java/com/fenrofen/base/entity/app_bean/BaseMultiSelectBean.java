/*
 * Wraps any item with a public selected flag for multi-select lists; the one-argument constructor
 * starts it unselected.
 */
package com.fenrofen.base.entity.app_bean;

public class BaseMultiSelectBean<T> {
    public boolean isSelected;
    public T data;
    public BaseMultiSelectBean(T data) {
        this(data, false);
    }
    public BaseMultiSelectBean(T data, boolean selected) {
        this.data = data;
        this.isSelected = selected;
    }
}
