/*
 * Holds 53 int arrays, attrSet0 through attrSet52, as public static final fields, each assigned
 * exactly once by the static initializer and never changed by any code here. The class declares no
 * instance members or methods, so it is used only through these fields, and being abstract it
 * cannot be created with new. Java runs the static block the first time any field is read, so
 * touching one field fills all 53 at once. Each array is a separate instance, even where two of
 * them hold the same values.
 */
package app.maps.styles;

public abstract class StyleableAttributes
{
    /**
     * Declaration order does not follow the numbering and has no effect, since no field has an
     * initializer of its own; each array's contents come only from its assignment in the static
     * block.
     */
    public static final int[] attrSet12;
    public static final int[] attrSet52;
    public static final int[] attrSet18;
    public static final int[] attrSet6;
    public static final int[] attrSet49;
    public static final int[] attrSet11;
    public static final int[] attrSet29;
    public static final int[] attrSet32;
    public static final int[] attrSet35;
    public static final int[] attrSet13;
    public static final int[] attrSet5;
    public static final int[] attrSet0;
    public static final int[] attrSet15;
    public static final int[] attrSet20;
    public static final int[] attrSet33;
    public static final int[] attrSet31;
    public static final int[] attrSet22;
    public static final int[] attrSet36;
    public static final int[] attrSet1;
    public static final int[] attrSet7;
    public static final int[] attrSet24;
    public static final int[] attrSet41;
    public static final int[] attrSet17;
    public static final int[] attrSet44;
    public static final int[] attrSet50;
    public static final int[] attrSet8;
    public static final int[] attrSet9;
    public static final int[] attrSet30;
    public static final int[] attrSet28;
    public static final int[] attrSet19;
    public static final int[] attrSet16;
    public static final int[] attrSet4;
    public static final int[] attrSet10;
    public static final int[] attrSet48;
    public static final int[] attrSet14;
    public static final int[] attrSet26;
    public static final int[] attrSet46;
    public static final int[] attrSet47;
    public static final int[] attrSet2;
    public static final int[] attrSet39;
    public static final int[] attrSet42;
    public static final int[] attrSet43;
    public static final int[] attrSet51;
    public static final int[] attrSet23;
    public static final int[] attrSet27;
    public static final int[] attrSet3;
    public static final int[] attrSet37;
    public static final int[] attrSet21;
    public static final int[] attrSet38;
    public static final int[] attrSet34;
    public static final int[] attrSet40;
    public static final int[] attrSet45;
    public static final int[] attrSet25;
    
    static {
        // Every array in this block lists its values in strictly ascending order with no repeats.
        // A value's position is its index: here 2130969098 sits at index 3, while in attrSet4 the
        // same value is at index 1, so an index found in one array means nothing in another.
        attrSet0 = new int[] { 16842964, 16843919, 16844096, 2130969098, 2130969127, 2130969447, 2130969448, 2130970045 };
        attrSet1 = new int[] { 2130969441, 2130969442 };
        attrSet2 = new int[] { 2130968699, 2130968710, 2130968712, 2130969252, 2130969522, 2130969666, 2130970295 };
        attrSet3 = new int[] { 16843065, 2130969223, 2130969283, 2130969542, 2130969913, 2130969915, 2130970225, 2130970228, 2130970230 };
        attrSet4 = new int[] { 2130968708, 2130969098, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969226, 2130969683, 2130969685, 2130969686 };
        attrSet5 = new int[] { 2130968708, 2130969098, 2130969315, 2130969318, 2130969320, 2130969321, 2130969324, 2130969336, 2130969337, 2130969338, 2130969350, 2130969533 };
        attrSet6 = new int[] { 16843840, 2130968708, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130969200, 2130969906, 2130969909 };
        attrSet7 = new int[] { 16843071, 16843072, 2130968804, 2130968805, 2130968806, 2130968808, 2130968809, 2130968810, 2130968945, 2130968946, 2130968948, 2130968949, 2130968951 };
        // attrSet8 holds 42 values, so its valid indices run from 0 to 41; inserting a value
        // anywhere shifts every later index up by one.
        attrSet8 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968830, 2130968831, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968852, 2130968853, 2130968854, 2130968856, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969114, 2130969224, 2130969260, 2130969265, 2130969843, 2130969906, 2130969909, 2130969920, 2130970157, 2130970168 };
        attrSet9 = new int[] { 2130968829, 2130968848, 2130968849, 2130968850, 2130969898, 2130969931, 2130969933 };
        attrSet10 = new int[] { 2130969285, 2130969288, 2130969291 };
        attrSet11 = new int[] { 2130968883, 2130968886 };
        attrSet12 = new int[] { 2130968884, 2130969513, 2130969901 };
        attrSet13 = new int[] { 2130968900, 2130968901, 2130968952, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969527, 2130969882, 2130969884, 2130970046, 2130970194, 2130970195, 2130970210 };
        attrSet14 = new int[] { 2130969364, 2130969365 };
        attrSet15 = new int[] { 2130968899, 2130969098, 2130969136, 2130969224, 2130969920, 2130969929 };
        attrSet16 = new int[] { 2130968718, 2130968719 };
        attrSet17 = new int[] { 16842766, 2130968708, 2130968709, 2130968735, 2130969098, 2130969114, 2130969143, 2130969144, 2130969224, 2130969253, 2130969524, 2130969768, 2130969843, 2130969906, 2130969909, 2130969920, 2130970286 };
        // attrSet18 repeats only the first value of attrSet16, yet it is a separate array, so
        // writing into one never changes the other.
        attrSet18 = new int[] { 2130968718 };
        attrSet19 = new int[] { 2130969332, 2130969456 };
        attrSet20 = new int[] { 16843017, 16843264, 2130969196 };
        // attrSet21 holds the same three values that end attrSet4, at indices 0 to 2 here but at 8
        // to 10 in attrSet4, which has 11 values.
        attrSet21 = new int[] { 2130969683, 2130969685, 2130969686 };
        attrSet22 = new int[] { 2130969280, 2130969286 };
        // attrSet23 is one of eight single-value arrays, along with attrSet18, 35, 37, 39, 40, 45
        // and 49; index 0 is the only valid index in each.
        attrSet23 = new int[] { 16843296 };
        attrSet24 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968708, 2130968709, 2130968961, 2130969098, 2130969259, 2130969261, 2130969262, 2130969263, 2130969266, 2130969267, 2130969843, 2130969906, 2130969909, 2130970048, 2130970049 };
        attrSet25 = new int[] { 2130968828, 2130969898, 2130969933 };
        attrSet26 = new int[] { 16843277, 2130969002, 2130969003, 2130969004, 2130969005, 2130969599, 2130969823, 2130970381, 2130970382, 2130970383 };
        attrSet27 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969316, 2130969325, 2130969326, 2130969333, 2130969334, 2130969338 };
        attrSet28 = new int[] { 16843237, 2130968807, 2130968830, 2130968832, 2130968833, 2130968834, 2130969843, 2130969906, 2130969909, 2130970041, 2130970048, 2130970049 };
        attrSet29 = new int[] { 2130968794, 2130970288 };
        // attrSet29 and attrSet30 hold identical values but are distinct arrays, so comparing them
        // with == gives false while Arrays.equals gives true.
        attrSet30 = new int[] { 2130968794, 2130970288 };
        // The pair 2130969906, 2130969909 also appears adjacent and in this order inside attrSet6,
        // attrSet8, attrSet17, attrSet24, attrSet28, attrSet36, attrSet42 and attrSet50, each time
        // at a different index.
        attrSet31 = new int[] { 2130969906, 2130969909 };
        attrSet32 = new int[] { 16843958, 16844159, 2130969454 };
        attrSet33 = new int[] { 16842804, 16844159, 2130969454 };
        attrSet34 = new int[] { 2130968885, 2130969342 };
        attrSet35 = new int[] { 2130969593 };
        attrSet36 = new int[] { 16842964, 16842973, 16843039, 2130969098, 2130969217, 2130969315, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969335, 2130969338, 2130969533, 2130969906, 2130969909 };
        // Its one value is also the value at index 1 of attrSet12.
        attrSet37 = new int[] { 2130969513 };
        attrSet38 = new int[] { 2130969545, 2130970291 };
        attrSet39 = new int[] { 2130969307 };
        attrSet40 = new int[] { 2130968725 };
        attrSet41 = new int[] { 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966 };
        attrSet42 = new int[] { 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130969906, 2130969909, 2130970048, 2130970049 };
        attrSet43 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969215, 2130969216, 2130969345, 2130969347, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970184, 2130970185, 2130970186, 2130970190, 2130970225, 2130970226, 2130970227, 2130970229 };
        attrSet44 = new int[] { 16843039, 2130968646, 2130968675, 2130968705, 2130968708, 2130968709, 2130969098, 2130969520 };
        // Its one value is also the value at index 1 of both attrSet29 and attrSet30.
        attrSet45 = new int[] { 2130970288 };
        attrSet46 = new int[] { 16842754, 16842994, 16843087 };
        // Index i holds 2130970092 plus i only for i from 0 to 22; 2130970115 is absent, so index
        // 23 holds 2130970116 and the array has 26 values, not 27.
        attrSet47 = new int[] { 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970116, 2130970117, 2130970118 };
        attrSet48 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969184, 2130969194, 2130970126, 2130970162 };
        attrSet49 = new int[] { 2130970159 };
        // attrSet50 is the largest array, with 63 values at indices 0 to 62; its first three
        // values are the only ones below 2130968000.
        attrSet50 = new int[] { 16842766, 16842906, 16843088, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969128, 2130969219, 2130969220, 2130969221, 2130969222, 2130969227, 2130969228, 2130969229, 2130969230, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969743, 2130969744, 2130969745, 2130969763, 2130969764, 2130969765, 2130969906, 2130969909, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970058, 2130970059, 2130970060 };
        attrSet51 = new int[] { 16842804, 2130969112, 2130969113 };
        // Its last value, 2130968708, is also the first value of attrSet4 and attrSet5 and the
        // value at index 1 of attrSet6.
        attrSet52 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968708 };
    }
}
