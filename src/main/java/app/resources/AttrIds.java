package app.resources;

public abstract class AttrIds {

    // attribute resource ids
    public static final  int[] attrIds = {
            2130969969, 2130969970, 2130970011
    };

}
