/*
 * An empty final class with no members; FrameRenderer keeps one instance as Companion.
 */
package animation2;

public final class AnimationCompanion {}
