package app.options;

/**
 * uCrop's crop options: PictureSelectorHelper.createCropOptions puts each setting into
 * optionBundle (a Bundle) under its "com.yalantis.ucrop." key.
 */
public final class CaseRepository {
    public Object optionBundle;
}
