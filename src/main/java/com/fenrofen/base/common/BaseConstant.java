/*
 * Three song name strings in a public static array that callers may reassign or modify.
 */
package com.fenrofen.base.common;

/**
 * 常量
 */
public class BaseConstant {

    public static String[]  songs = {
            "song1",
            "song2",
            "song3"
    } ;

}
