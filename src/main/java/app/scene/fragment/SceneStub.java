/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.scene.fragment;

public final class SceneStub {
}
