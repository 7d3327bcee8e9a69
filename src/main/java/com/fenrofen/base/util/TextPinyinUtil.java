/*
 * Turns Chinese text into Hanyu pinyin with pinyin4j, either as full lowercase syllables without
 * tones or as the first letter of each syllable. Characters above code 128 are looked up and all
 * others pass through unchanged. For characters with several readings, the first reading returned
 * is used.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.utils.Logger;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 描述：获取转换汉字拼音
 */

public class TextPinyinUtil {
    private static String TAG = "TextPinyinUtil";

    /**
     * 获取汉字串拼音首字母，英文字符不变
     *
     * @param chines 汉字串
     * @return 汉语拼音首字母
     */
    public static String getPinYinHeadChar(String chines) {
        StringBuffer sb = new StringBuffer();
        char[] words = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);//LOWERCASE代表小写的拼音
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//WITHOUT_TONE代表没有声调
        for (int i = 0; i < words.length; i++) {
            // Every character above 128 goes to the lookup, so a non-Chinese one such as "é" gets
            // a null array. Indexing that array throws, the exception is logged, and the character
            // is dropped from the result. For example, "客厅A" becomes "ktA".
            if (words[i] > 128) {//判断该字符是否是汉字
                try {
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(words[i], defaultFormat)[0].charAt(0));
                } catch (Exception e) {
                    Logger.e(TAG , e.getMessage());
                }
            } else {
                sb.append(words[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 获取字符串首字符的拼音首字母，非汉字字符不变
     *
     * @return 汉语拼音首字母
     */
    public static String getPinYinFirstLetter(String deviceName) {
        // The input must be non-empty: an empty string throws at charAt(0), and null throws before
        // that. Only the first character is read.
        StringBuffer sb = new StringBuffer();
        char firstChar = deviceName.charAt(0);
        // Uses pinyin4j's default output format, but only the first letter of the first reading is
        // kept, so the tone digit that format adds never reaches the result.
        String[] pinyinString = PinyinHelper.toHanyuPinyinStringArray(firstChar);
        if (pinyinString != null) {
            sb.append(pinyinString[0].charAt(0));
        } else {
            sb.append(firstChar);
        }
        return sb.toString();
    }




    /**
     * 获取汉字串拼音，英文字符不变
     *
     * @param chines 汉字串
     * @return 汉语拼音
     */
    public static String getPinYin(String chines) {
        StringBuffer sb = new StringBuffer();
        char[] words = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);//LOWERCASE代表小写的拼音
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//WITHOUT_TONE代表没有声调
        for (int i = 0; i < words.length; i++) {
            if (words[i] > 128) {//判断该字符是否是汉字
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(words[i], defaultFormat);
                    // Unlike getPinYinHeadChar, a null lookup keeps the original character, so
                    // "客厅A" becomes "ketingA" and "é" passes through; only a thrown exception
                    // drops a character.
                    if (pinyin != null) {
                        sb.append(pinyin[0]);
                    } else {
                        sb.append(words[i]);
                    }
                } catch (Exception e) {
                    Logger.e(TAG , e.getMessage());
                }
            } else {
                sb.append(words[i]);
            }
        }
        return sb.toString();
    }
}
