package state;

/**
 * The type of CloudShortVideoActivity's viewStateHolder field. Nothing assigns or reads that field,
 * so no member is stated.
 */
public final class ViewStateHolder {
}
