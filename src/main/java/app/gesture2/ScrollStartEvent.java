/*
 * Marks the start of a scroll and carries no data beyond its type.
 */
package app.gesture2;

import app.core.NoOpHolderB;

public final class ScrollStartEvent extends NoOpHolderB {
}
