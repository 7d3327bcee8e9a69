package activityresult;

import resultcontract.ImageOnlyType;

/**
 * What a media picker launch asks for (the input of PickImageContract): its media type, which
 * the launching screens set to {@link ImageOnlyType#INSTANCE}.
 */
public final class PickVisualMediaRequest {
    public Object mediaType = ImageOnlyType.INSTANCE;
}
