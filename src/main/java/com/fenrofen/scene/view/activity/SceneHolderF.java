/*
 * Declares SceneHolderF as a final class with no members.
 */
package com.fenrofen.scene.view.activity;

public final class SceneHolderF {}
