/*
 * Holds fixed tables of integer ids as public static int arrays. The class is abstract and has no
 * other members, so code reads it only through static references such as AttrIds.styleableSet04.
 * Every array lists its values in ascending order, and a value's position is its index. Inserting,
 * removing or reordering an entry therefore shifts the index of every later value in that array. A
 * few values appear in more than one array.
 */
package app.attr;

public abstract class AttrIds {
    /**
     * Thirteen values, including the four consecutive ids 2130969925 to 2130969928 at indexes 6 to
     * 9.
     */
    public static final int[] styleableSet01 = {
            2130968857,
            2130968858,
            2130969006,
            2130969249,
            2130969483,
            2130969484,
            2130969925,
            2130969926,
            2130969927,
            2130969928,
            2130969947,
            2130969948,
            2130970090
    };
    /**
     * Shares 2130969104 and 2130970032 with styleableSet03, so a change to either value must be
     * made in both arrays.
     */
    public static final int[] styleableSet02 = {2130968696, 2130969104, 2130969453, 2130970032};
    public static final int[] styleableSet03 = {2130968683, 2130969104, 2130969346, 2130969348, 2130969349, 2130969781, 2130969870, 2130970032};
    /**
     * Twenty-three consecutive values, so index i holds 2130969041 + i; for example, index 5 is
     * 2130969046 and index 22 is the last, 2130969063.
     */
    public static final int[] styleableSet04 = {
            2130969041,
            2130969042,
            2130969043,
            2130969044,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969051,
            2130969052,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063
    };
    public static final int[] styleableSet05 = {2130970205, 2130970206, 2130970207, 2130970208, 2130970209};
    /**
     * Sixteen values, with the run 2130969037 to 2130969040 at indexes 1 to 4.
     */
    public static final int[] styleableSet06 = {
            2130968609,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969093,
            2130969283,
            2130969287,
            2130969289,
            2130969290,
            2130969291,
            2130969452,
            2130969455,
            2130969457,
            2130969458,
            2130970220
    };
    public static final int[] styleableSet07 = {2130969254, 2130969255, 2130969256, 2130969257, 2130969258};
    /**
     * Sixteen values, with the run 2130969477 to 2130969480 at indexes 4 to 7.
     */
    public static final int[] styleableSet08 = {
            2130968674,
            2130968868,
            2130968871,
            2130969295,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969528,
            2130969770,
            2130969776,
            2130969777,
            2130969778,
            2130969942,
            2130969943,
            2130970091
    };
    public static final int[] styleableSet09 = {2130969450, 2130969451};
    /**
     * Twenty-eight consecutive values, so index i holds 2130969638 + i and index 27 is the last,
     * 2130969665.
     */
    public static final int[] styleableSet10 = {
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649,
            2130969650,
            2130969651,
            2130969652,
            2130969653,
            2130969654,
            2130969655,
            2130969656,
            2130969657,
            2130969658,
            2130969659,
            2130969660,
            2130969661,
            2130969662,
            2130969663,
            2130969664,
            2130969665
    };
    /**
     * Eleven consecutive values ending at 2130969795, just before styleableSet13 begins at
     * 2130969796.
     */
    public static final int[] styleableSet11 = {2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795};
    /**
     * A single entry, so index 0 is its only valid position.
     */
    public static final int[] styleableSet12 = {2130969935};
    /**
     * Nineteen consecutive values, 2130969796 to 2130969814, at indexes 0 to 18.
     */
    public static final int[] styleableSet13 = {
            2130969796,
            2130969797,
            2130969798,
            2130969799,
            2130969800,
            2130969801,
            2130969802,
            2130969803,
            2130969804,
            2130969805,
            2130969806,
            2130969807,
            2130969808,
            2130969809,
            2130969810,
            2130969811,
            2130969812,
            2130969813,
            2130969814
    };
    public static final int[] styleableSet14 = {2130968926, 2130969155, 2130969864};
    /**
     * Shares 2130970154 and 2130970167 with styleableSet24.
     */
    public static final int[] styleableSet15 = {
            2130969518,
            2130969703,
            2130969705,
            2130969851,
            2130969853,
            2130969858,
            2130970051,
            2130970154,
            2130970161,
            2130970167
    };
    public static final int[] styleableSet16 = {2130969867, 2130969868};
    public static final int[] styleableSet17 = {2130969027, 2130969111};
    /**
     * Ends at 2130970358; styleableSet25 continues at 2130970359, and styleableSet27 ends with the
     * next seven values, 2130970363 to 2130970369.
     */
    public static final int[] styleableSet18 = {2130970355, 2130970356, 2130970357, 2130970358};
    /**
     * Three values that end right before styleableSet20's first value, 2130970068.
     */
    public static final int[] styleableSet19 = {2130970065, 2130970066, 2130970067};
    /**
     * Fourteen consecutive values, 2130970068 to 2130970081.
     */
    public static final int[] styleableSet20 = {
            2130970068,
            2130970069,
            2130970070,
            2130970071,
            2130970072,
            2130970073,
            2130970074,
            2130970075,
            2130970076,
            2130970077,
            2130970078,
            2130970079,
            2130970080,
            2130970081
    };
    /**
     * Sixteen values in two runs: twelve from 2130970242 to 2130970253 at indexes 0 to 11, then
     * four from 2130970385 to 2130970388 at indexes 12 to 15.
     */
    public static final int[] styleableSet21 = {
            2130970242,
            2130970243,
            2130970244,
            2130970245,
            2130970246,
            2130970247,
            2130970248,
            2130970249,
            2130970250,
            2130970251,
            2130970252,
            2130970253,
            2130970385,
            2130970386,
            2130970387,
            2130970388
    };
    public static final int[] styleableSet22 = {2130968989, 2130968990, 2130969007, 2130969182, 2130969305, 2130969306, 2130969311, 2130970278, 2130970281, 2130970282, 2130970292, 2130970293, 2130970294};
    public static final int[] styleableSet23 = {2130968872, 2130968873, 2130969067, 2130969278, 2130970296};
    public static final int[] styleableSet24 = {2130970048, 2130970125, 2130970154, 2130970167, 2130970347, 2130970349};
    public static final int[] styleableSet25 = {2130970359, 2130970360, 2130970361, 2130970362};
    public static final int[] styleableSet26 = {2130968895, 2130968896, 2130969693, 2130969694, 2130969695};
    public static final int[] styleableSet27 = {2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367, 2130970368, 2130970369};
}
