/*
 * An empty final class that declares no fields or methods.
 */
package frames;

public final class ScaleTask {

}
