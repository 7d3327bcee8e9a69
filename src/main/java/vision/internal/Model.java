package vision.internal;

/**
 * Base type of the models looked up by {@link ModelPreloader}.
 */
public abstract class Model {

}
