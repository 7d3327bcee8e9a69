package app.params;

/**
 * The common request fields (see RequestParamsHelper).
 */
public abstract class RequestParamHelper extends RequestParamsHelper {
}
