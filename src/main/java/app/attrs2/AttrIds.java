/*
 * Holds four static arrays of integer attribute ids, with each array's ids listed in ascending
 * order. Other code reads the arrays directly. The abstract class declares nothing else.
 */
package app.attrs2;

/**
 * 样式属性 id 数组。
 */
public abstract class AttrIds {

    public static final int[] attrsFirst = new int[]{
            2130968690,
            2130968717,
            2130969309
    };

    public static final int[] attrsSecond = new int[]{
            2130969024,
            2130969310,
            2130969476,
            2130969525,
            2130969526,
            2130969543,
            2130969544
    };

    public static final int[] attrsThird = new int[]{
            2130969779,
            2130969780
    };

    public static final int[] attrsFourth = new int[]{
            2130969025,
            2130969026,
            2130969831,
            2130969832,
            2130969833,
            2130969834
    };

}
